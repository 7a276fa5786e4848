package challenge.photo

/** Marks a handler of loaded resources. */
interface ResourceHandler
