package app.ads.proto;

/**
 * Holds an {@link InnerBuilder}.
 */
public final class BuilderHolder {
    /**
     * The held builder.
     */
    public final InnerBuilder builder;
    
    /**
     * Constructs a new {@code BuilderHolder} instance.
     *
     * @param builder the {@link InnerBuilder} to hold
     */
    public BuilderHolder(InnerBuilder builder) {
        this.builder = builder;
    }

}
