package app.ads.proto;

/**
 * Message builder.
 */
public final class OneOfValueBuilder extends D1.A_2 {

    /**
     * Constructs a new OneOfValueBuilder instance.
     *
     * @param defaultInstance default instance of the built message
     */
    public OneOfValueBuilder(D1.C_2 defaultInstance) {
        super(defaultInstance);
    }

}
