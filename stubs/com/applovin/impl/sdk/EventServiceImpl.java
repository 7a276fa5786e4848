// Stand-in for the AppLovin MAX SDK (its internals are not served): its event service, with the shrunk
// lambda body that the app's merged dispatch branch names (a no-op: no event is ever tracked).
package com.applovin.impl.sdk;

import com.applovin.impl.t7_2;
import java.util.Map;

public class EventServiceImpl {
    public static void a(EventServiceImpl service, t7_2 event, Map<?, ?> properties, boolean flag) {
    }
}
