package app.ads.proto;

/**
 * Message whose info lists a {@code value_} oneof over several message types.
 */
public final class MultiValue extends D1.C_2 {
    /**
     * Shared default instance, registered in the static initializer.
     */
    public static final MultiValue DEFAULT_INSTANCE;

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
                Object[] objects = new Object[]{ "value_", "valueCase_", ReplyState.class,
                        DailySignInCallback.class, AvatarViewModel.class, ValueMessage.class, DetailState.class, };
                return new D1.i0_2(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new MultiValue();
            case 4:
                return new BaseItemAdapter(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                D1.B_2 localParser;
                if ((localParser = PARSER) == null) {
                    synchronized (MultiValue.class) {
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
        DEFAULT_INSTANCE = new MultiValue();
        D1.C_2.z(
                MultiValue.class, DEFAULT_INSTANCE);
    }

    public static volatile D1.B_2 PARSER;
}
