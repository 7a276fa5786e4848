package app.ads.proto;

/**
 * Builder for {@link SharedPayload}.
 */
public final class SharedPayloadBuilder extends D1.A_2 {

    /**
     * Constructs a new SharedPayloadBuilder instance.
     *
     * @param defaultInstance default instance of the built message
     */
    public SharedPayloadBuilder(D1.C_2 defaultInstance) {
        super(defaultInstance);
    }
}
