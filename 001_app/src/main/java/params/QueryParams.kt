package params

/** A request's query parameters, by name. */
class QueryParams {
    val values = HashMap<String, String>()
}
