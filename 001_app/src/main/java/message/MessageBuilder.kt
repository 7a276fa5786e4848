package message

/** A reusable string builder for one log message; pooled by its owner. */
class MessageBuilder {
    @JvmField
    val builder = StringBuilder()
}
