package network

// The upload client's result callback (DispatchingAdapter kind 14 answers it from OkHttp)
typealias RequestCallback = network.upload.UploadCallback
