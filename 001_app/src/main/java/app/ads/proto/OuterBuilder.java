package app.ads.proto;

/**
 * Message builder.
 */
public final class OuterBuilder extends D1.A_2 {

    /**
     * Constructs a new OuterBuilder instance.
     *
     * @param defaultInstance default instance of the built message
     */
    public OuterBuilder(D1.C_2 defaultInstance) {
        super(defaultInstance);
    }

}
