package mediasink

/** The output of an export: the file the encoded video is written to. */
class MediaSourceBuilder(val outputPath: String)
