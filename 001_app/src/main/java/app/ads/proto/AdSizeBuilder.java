package app.ads.proto;

/**
 * Builder for {@link AdSize}.
 */
public final class AdSizeBuilder extends D1.A_2 {

    /**
     * Constructs a new AdSizeBuilder instance.
     *
     * @param defaultInstance default instance of the built message
     */
    public AdSizeBuilder(D1.C_2 defaultInstance) {
        super(defaultInstance);
    }

}
