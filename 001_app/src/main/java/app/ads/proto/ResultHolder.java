package app.ads.proto;

/**
 * Holds an {@link InnerMessageBuilder}.
 */
public final class ResultHolder {
    /**
     * The held builder.
     */
    public final InnerMessageBuilder inner;

    /**
     * Creates a new {@code ResultHolder} with the given builder.
     *
     * @param inner the {@link InnerMessageBuilder} to hold
     */
    public ResultHolder(InnerMessageBuilder inner) {
        this.inner = inner;
    }
}
