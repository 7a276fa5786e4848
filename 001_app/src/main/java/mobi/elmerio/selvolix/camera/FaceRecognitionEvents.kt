package mobi.elmerio.selvolix.camera

import app.dispatch3.AnalyticsLogger

/** The face-recognition events of the camera and photo pages: the outcome of a recognition and a photo that cannot be used (no face found, or no picture). */
object FaceRecognitionEvents {
    @JvmStatic
    fun photoUnusable() = AnalyticsLogger.logEvent("App_FaceRecognition_PhotoUnusable")

    @JvmStatic
    fun result(statusCode: Int, message: String?, success: Boolean, multiFace: Boolean) =
        AnalyticsLogger.logEvent(
            "App_FaceRecognition_Result", "Result", if (success) "Success" else "Fail",
            "Code", statusCode.toString(), "Message", message ?: "", "MultiFace", multiFace.toString()
        )
}
