package deviceinfo

/** The device and SDK description of an App Center error report (its sdkName tells native crashes apart). */
typealias SdkInfo = com.microsoft.appcenter.ingestion.models.Device
