// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.core;

/** The numbers of the SDK's logged event types. */
public final class EventType {
    public static final int NETWORK_REQUEST = 3001;
    public static final int PACKAGE_INFO_ERROR = 3002;
    public static final int BATTERY_INFO_ERROR = 3003;
    public static final int MESSENGER_BIND_FAILED = 3004;
    public static final int MESSENGER_SEND_FAILED = 3005;
    public static final int SDK_NOT_INITIALIZED = 3006;
    public static final int ACTIVITY_NOT_FOUND = 3007;
    public static final int CONFIG_PARSE_FAILED = 3008;
    public static final int FIRST_TREE_EMPTY = 3009;
    public static final int SECOND_TREE_EMPTY = 3010;
    public static final int FIRST_TREE_PARSE_FAILED = 3011;
    public static final int SECOND_TREE_PARSE_FAILED = 3012;
}
