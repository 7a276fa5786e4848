package app.ads.proto;

/**
 * Message builder held by {@link BuilderHolder}.
 */
public final class InnerBuilder extends D1.A_2 {

    /**
     * Constructs a new InnerBuilder instance.
     *
     * @param defaultInstance default instance of the built message
     */
    public InnerBuilder(D1.C_2 defaultInstance) {
        super(defaultInstance);
    }
}
