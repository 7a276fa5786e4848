// Stand-in for an internal class of Google Play Billing (com.android.billingclient:billing 5+, not served),
// under the name the app imports (billing.BillingLogger): the library's usage logger, which sends
// usage-log events (zzhe) over Data Transport. The stand-in sends nothing: log() is a no-op.
package billing;

import com.google.android.datatransport.Transport;
import com.google.android.gms.internal.play_billing.zzhe;

public final class BillingLogger {
    /** The caller's kind number (AvatarHelper passes 5). */
    public final int kind;
    /** The transport the events would go over; set by the caller. */
    public Transport<zzhe> transport;
    /** Set when the transport could not be set up. */
    public boolean failed;

    public BillingLogger(int kind) {
        this.kind = kind;
    }

    /** Logs one usage event: the stand-in sends nothing. */
    public void log(zzhe event) {
    }
}
