package app.ads.proto;

/**
 * Message builder held by {@link ResultHolder}.
 */
public final class InnerMessageBuilder extends D1.A_2 {

    /**
     * Constructs a new {@code InnerMessageBuilder} instance.
     *
     * @param defaultInstance default instance of the built message
     */
    public InnerMessageBuilder(D1.C_2 defaultInstance) {
        super(defaultInstance);
    }

}
