package app.ads.proto;

/**
 * Message whose info lists {@code width_} and {@code height_}.
 */
public final class AdSize extends D1.C_2 {
    /**
     * Shared default instance, registered in the static initializer.
     */
    public static final AdSize DEFAULT_INSTANCE = new AdSize();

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
                Object[] objects = new Object[]{ "width_", "height_", };
                return new D1.i0_2(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new AdSize();
            case 4:
                return new AdSizeBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                D1.B_2 localParser;
                if ((localParser = PARSER) == null) {
                    synchronized (AdSize.class) {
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
        D1.C_2.z(
                AdSize.class, DEFAULT_INSTANCE);
    }

    public static volatile D1.B_2 PARSER;
}
