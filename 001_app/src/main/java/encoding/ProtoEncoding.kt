package encoding

import com.google.android.datatransport.Encoding

/** Data transport's payload encoding by name ("proto" for protocol buffers); Encoding.of under the name the loggers call. */
fun ProtoEncoding(name: String): Encoding = Encoding.of(name)
