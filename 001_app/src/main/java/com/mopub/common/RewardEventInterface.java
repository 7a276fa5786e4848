/*
 * Declares one callback reporting that a named event started for a unit, with string parameters.
 */
package com.mopub.common;

import java.util.Map;

public interface RewardEventInterface {
    void trackEventStart(String eventName, String unitId, Map<String, String> param);
}
