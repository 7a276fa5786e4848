package app.ads.proto;

/**
 * Holds a shared {@code D1.V_2} built from a string key kind, a message value kind
 * and the {@link AdFormat} default instance.
 */
public abstract class AdSchemas {

    /**
     * Shared entry built with {@link AdFormat#DEFAULT_INSTANCE} as the default value.
     */
    public static final D1.V_2 SCHEMA;

    static {
        SCHEMA = new D1.V_2(
                D1.L0_2.STRING,
                D1.L0_2.MESSAGE,
                AdFormat.DEFAULT_INSTANCE);
    }
}
