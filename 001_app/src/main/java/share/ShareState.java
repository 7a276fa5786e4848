package share;

/** An element a NamePath can reach (as Lottie's KeyPathElement): it has a content name. */
public interface ShareState {
    String getName();
}
