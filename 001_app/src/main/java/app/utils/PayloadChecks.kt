package app.utils

/** Whether a partial bind's payloads ask for the item's state views to be redrawn. */
fun MutableList<*>.containsStatePayload(): Boolean = TextFilterUtils.containsStatePayload(this)

/** Whether a partial bind's payloads ask for the item's content to be reloaded. */
fun MutableList<*>.containsContentPayload(): Boolean = TextFilterUtils.containsContentPayload(this)
