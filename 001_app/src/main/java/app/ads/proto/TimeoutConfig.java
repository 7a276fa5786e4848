package app.ads.proto;

/**
 * Message whose info lists load, show and get-token timeouts in milliseconds.
 */
public final class TimeoutConfig extends D1.C_2 {
    /**
     * Shared default instance, registered in the static initializer.
     */
    public static final TimeoutConfig DEFAULT_INSTANCE;

    /**
     * Load timeout in milliseconds.
     */
    public int loadTimeoutMs_;

    /**
     * Show timeout in milliseconds.
     */
    public int showTimeoutMs_;

    /**
     * Get-token timeout in milliseconds.
     */
    public int getTokenTimeoutMs_;

    /**
     * Lazily created parser, see {@link #m(int)}.
     */
    public static volatile D1.B_2 PARSER;

    /**
     * Answers the runtime's requests by operation: initialization state, message info,
     * new instance, new builder, default instance and parser.
     *
     * @param method operation code
     * @return the requested object
     */
    @Override
    public final Object m(int method) {
        switch (g.u_2.c(method)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = new Object[]{ "loadTimeoutMs_", "showTimeoutMs_", "getTokenTimeoutMs_", };
                return new D1.i0_2(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new TimeoutConfig();
            case 4:
                return new TimeoutConfigBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                D1.B_2 localParser;
                if ((localParser = PARSER) == null) {
                    synchronized (TimeoutConfig.class) {
                        if ((localParser = PARSER) == null) {
                            PARSER = localParser = new D1.B_2();
                        }
                    }
                }
                return localParser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        DEFAULT_INSTANCE = new TimeoutConfig();
        D1.C_2.z(
                TimeoutConfig.class, DEFAULT_INSTANCE);
    }
}
