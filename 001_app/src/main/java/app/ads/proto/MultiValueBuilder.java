package app.ads.proto;

/**
 * Message builder.
 */
public final class MultiValueBuilder extends D1.A_2 {

    /**
     * Constructs a new MultiValueBuilder instance.
     *
     * @param defaultInstance default instance of the built message
     */
    public MultiValueBuilder(D1.C_2 defaultInstance) {
        super(defaultInstance);
    }

}
