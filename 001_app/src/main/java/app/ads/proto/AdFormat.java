package app.ads.proto;

/**
 * Message whose info lists {@code adFormat_}; its default instance backs {@link AdSchemas#SCHEMA}.
 */
public final class AdFormat extends D1.C_2 {
    /**
     * Shared default instance, registered in the static initializer.
     */
    public static final AdFormat DEFAULT_INSTANCE;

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
                Object[] objects = new Object[]{ "adFormat_", };
                return new D1.i0_2(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new AdFormat();
            case 4:
                return new BaseItemAdapter(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                D1.B_2 localParser;
                if ((localParser = PARSER) == null) {
                    synchronized (AdFormat.class) {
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
        DEFAULT_INSTANCE = new AdFormat();
        D1.C_2.z(
                AdFormat.class, DEFAULT_INSTANCE);
    }
}
