package events

// The datatransport API's classes under the names TopicQueue imports them by.
typealias Encoding = com.google.android.datatransport.Encoding
typealias Priority = com.google.android.datatransport.Priority
typealias Transformer<T, U> = com.google.android.datatransport.Transformer<T, U>
