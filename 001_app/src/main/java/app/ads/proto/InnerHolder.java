package app.ads.proto;

/**
 * Holds an {@link InnerPayload}.
 */
public final class InnerHolder {
    /**
     * The held payload.
     */
    public final InnerPayload inner;

    /**
     * Constructs a new InnerHolder instance.
     *
     * @param inner the {@link InnerPayload} to hold
     */
    public InnerHolder(InnerPayload inner) {
        this.inner = inner;
    }
}
