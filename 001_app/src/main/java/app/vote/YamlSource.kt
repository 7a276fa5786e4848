package app.vote

/** The emotion of a sticker pose: where its yaml is downloaded from and where it is stored. */
interface YamlSource
