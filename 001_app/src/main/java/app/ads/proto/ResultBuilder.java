package app.ads.proto;

/**
 * Message builder.
 */
public final class ResultBuilder extends D1.A_2 {

    /**
     * Constructs a new ResultBuilder instance.
     *
     * @param defaultInstance default instance of the built message
     */
    public ResultBuilder(D1.C_2 defaultInstance) {
        super(defaultInstance);
    }

}
