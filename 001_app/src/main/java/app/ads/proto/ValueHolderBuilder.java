package app.ads.proto;

/**
 * Builder for {@link AdLogger}.
 */
public final class ValueHolderBuilder extends D1.A_2 {

    /**
     * Constructs a new instance of ValueHolderBuilder.
     *
     * @param defaultInstance default instance of the built message
     */
    public ValueHolderBuilder(D1.C_2 defaultInstance) {
        super(defaultInstance);
    }

}
