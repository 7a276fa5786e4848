package app.privario;

/**
 * Told the outcome of an avatar load chain (FaceCallback, HairCallback, ContourCallback,
 * BeardCallback, FaceDetectCallback pass it along to the step that posts the result). The outcome
 * is DeleteCallback's: finishDelete with the loaded avatar, or cancelDelete on a failure.
 */
public interface LoadCallback extends DeleteCallback {
}
