package flags;

/** One named on/off flag of the remote config (a key of its JSON object and its boolean). */
public final class FlagEntry {
    public final String key;
    public final Boolean enabled;

    public FlagEntry(String key, Boolean enabled) {
        this.key = key;
        this.enabled = enabled;
    }
}
