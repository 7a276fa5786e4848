package paths;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import share.ShareState;

/**
 * A path of content names into an animation (as Lottie's KeyPath): "*" matches one level, "**"
 * any number; a resolved path also holds the element it reached.
 */
public final class NamePath {
    public final List<String> keys;
    public ShareState element;

    public NamePath(String... keys) {
        this.keys = new ArrayList<String>(Arrays.asList(keys));
    }

    public NamePath(NamePath other) {
        this.keys = new ArrayList<String>(other.keys);
        this.element = other.element;
    }

    /** Whether the key at this depth names the given content (or is a wildcard). */
    public boolean matches(int depth, String key) {
        if ("__container".equals(key)) {
            return true;
        }
        if (depth >= keys.size()) {
            return false;
        }
        String k = keys.get(depth);
        return k.equals(key) || k.equals("**") || k.equals("*");
    }
}
