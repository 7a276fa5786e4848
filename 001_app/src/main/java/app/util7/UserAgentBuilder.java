/*
 * Builds a user-agent string of space-separated "name/version" tokens. The part from the
 * constructor's set is formatted once and kept. getUserAgent appends a second part from the shared
 * store only when the store's target set is non-empty.
 */
package app.util7;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class UserAgentBuilder {
    public final String versionString;
    public final ChallengeSelectionListener store;

    public UserAgentBuilder(Set set, ChallengeSelectionListener challengeSelectionListener) {
        this.versionString = buildVersionString(set);
        this.store = challengeSelectionListener;
    }

    /**
     * Tokens follow the set's iteration order. For {(core, 1.0), (ui, 2.1)} the result is
     * "core/1.0 ui/2.1". An empty set gives "".
     */
    public static String buildVersionString(Set set) {
        StringBuilder stringBuilder = new StringBuilder();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            LibraryVersion libraryVersion = (LibraryVersion) it.next();
            stringBuilder.append(libraryVersion.libraryName).append('/').append(libraryVersion.version);
            if (it.hasNext()) {
                stringBuilder.append(' ');
            }
        }
        return stringBuilder.toString();
    }

    public final String getUserAgent() {
        ChallengeSelectionListener challengeSelectionListener = this.store;
        Set registered;
        // The lock guards the moment the view is taken, but Collections.unmodifiableSet wraps the
        // live set. The isEmpty check below therefore reads current contents without holding the
        // lock.
        synchronized ((HashSet) challengeSelectionListener.target) {
            registered = Collections.unmodifiableSet((HashSet) challengeSelectionListener.target);
        }
        boolean empty = registered.isEmpty();
        String str = this.versionString;
        // With nothing registered in the store, the fixed string is returned without a trailing
        // space.
        if (empty) {
            return str;
        }
        return str + " " + buildVersionString(challengeSelectionListener.getSynchronizedSet());
    }
}
