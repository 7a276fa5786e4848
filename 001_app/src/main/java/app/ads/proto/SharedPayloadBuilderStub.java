package app.ads.proto;

/**
 * Message builder.
 */
public final class SharedPayloadBuilderStub extends D1.A_2 {

    /**
     * Constructs a new SharedPayloadBuilderStub instance.
     *
     * @param defaultInstance default instance of the built message
     */
    public SharedPayloadBuilderStub(D1.C_2 defaultInstance) {
        super(defaultInstance);
    }
}
