package app.ads.proto;

/**
 * Message whose {@code value_} holds one of several message types, selected by {@code valueCase_}.
 */
public final class AdLogger extends D1.C_2 {

    /**
     * Lazily created parser, see {@link #m(int)}.
     */
    public static volatile D1.B_2 PARSER;

    /**
     * Shared default instance, registered in the static initializer.
     */
    public static final AdLogger DEFAULT_INSTANCE;

    /**
     * Currently set oneof value.
     */
    public D1.C_2 value_;

    /**
     * Current oneof case.
     */
    public int valueCase_ = 0;

    /**
     * Returns a new {@link ValueHolderBuilder} created from the default instance of {@link AdLogger}.
     *
     * @return new {@link ValueHolderBuilder}
     */
    public static ValueHolderBuilder newBuilder() {
        return (ValueHolderBuilder) DEFAULT_INSTANCE.l();
    }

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
                Object[] objects = new Object[]{
                        "value_",
                        "valueCase_",
                        ConsentState.class,
                        ShareState.class,
                        ScalarType.class,
                        SaveStartedEvent.class,
                        NativeAdHolder.class,
                        ThemeState.class,
                        LocaleState.class,
                        BannerAdRegistry.class,
                        RegionState.class,
                        UserState.class
                };
                return new D1.i0_2(
                        DEFAULT_INSTANCE,
                        "",
                        objects);

            case 3:
                return new AdLogger();

            case 4:
                return new ValueHolderBuilder(DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;

            case 6:
                D1.B_2 local;
                if ((local = PARSER) == null) {
                    synchronized (AdLogger.class) {
                        if ((local = PARSER) == null) {
                            PARSER = local = new D1.B_2();
                        }
                    }
                }
                return local;

            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        DEFAULT_INSTANCE = new AdLogger();
        D1.C_2.z(
                AdLogger.class,
                DEFAULT_INSTANCE);
    }
}
