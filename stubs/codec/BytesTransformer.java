// Stand-in for an internal class of Google Play Billing (com.android.billingclient:billing 5+, not served),
// under the name the app imports (codec.BytesTransformer): the Data Transport payload transformer of the
// library's usage log, an event (zzhe) to its wire bytes.
package codec;

import com.google.android.datatransport.Transformer;
import com.google.android.gms.internal.play_billing.zzhe;

public final class BytesTransformer implements Transformer<zzhe, byte[]> {
    @Override
    public byte[] apply(zzhe event) {
        return event.zzc();
    }
}
