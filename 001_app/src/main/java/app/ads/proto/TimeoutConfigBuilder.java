package app.ads.proto;

/**
 * Builder for {@link TimeoutConfig}.
 */
public final class TimeoutConfigBuilder extends D1.A_2 {

    /**
     * Constructs a new TimeoutConfigBuilder instance.
     *
     * @param defaultInstance default instance of the built message
     */
    public TimeoutConfigBuilder(D1.C_2 defaultInstance) {
        super(defaultInstance);
    }

}
