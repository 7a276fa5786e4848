package tracing;

/**
 * The end of a traced section in PathUtils (Lottie's L.endSection). Tracing is off in this app and
 * PathUtils opens no section, so ending one does nothing.
 */
public final class TraceSection {
    private TraceSection() {
    }

    public static void end() {
    }
}
