package app.url

/** [base] and [path] joined by exactly one "/". */
fun joinUrl(base: String, path: String): String = base.trimEnd('/') + "/" + path.trimStart('/')
