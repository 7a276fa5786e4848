/*
 * Holds channel bundles keyed by string, one bundle per key.
 */
package app.model2;

import java.util.Map;

public final class ConfigHolder {

    public Map<String, ChannelBundle> entries;
}
