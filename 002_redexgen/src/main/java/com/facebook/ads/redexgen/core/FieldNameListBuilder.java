/*
 * Produces a list signal of service names. With no service array it returns the collector's
 * default result. Otherwise it takes at most the configured maximum number of names, sorts them
 * and passes the list to createSignalFromList.
 */
package com.facebook.ads.redexgen.core;

import java.util.ArrayList;
import java.util.Collections;

public final class FieldNameListBuilder implements ResultBuilder {
    public final ServiceSignalCollector holder;

    public FieldNameListBuilder(ServiceSignalCollector holder) {
        this.holder = holder;
    }

    @Override
    public final Result createResult() {
        if (ServiceSignalCollector.getServices(this.holder) == null) {
            return this.holder.createResult(ResultSource.DEFAULT);
        }
        ArrayList arrayList = new ArrayList();
        // The cut happens before sorting. With 10 services and a maximum of 4, the first four in
        // array order are kept and only then sorted.
        int i = Math.min(ServiceSignalCollector.getServices(this.holder).length, ServiceSignalCollector.getConfig(this.holder).getMaxItemCount());
        for (int i2 = 0; i2 < i; i2++) {
            arrayList.add(ServiceSignalCollector.getServices(this.holder)[i2].name);
        }
        Collections.sort(arrayList);
        return this.holder.createSignalFromList(arrayList);
    }
}
