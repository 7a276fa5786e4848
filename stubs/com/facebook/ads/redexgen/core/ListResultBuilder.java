// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.core;

import java.util.HashMap;
import java.util.List;

/** Builds the file signal: a FileStamp of each source's path (placeholders expanded). */
public final class ListResultBuilder implements ResultBuilder {
    public final FileSignalCollector collector;
    public final List<SignalSource> sources;
    public ListResultBuilder(FileSignalCollector collector, List<SignalSource> sources) {
        this.collector = collector;
        this.sources = sources;
    }
    @Override
    public Result createResult() {
        HashMap<String, FileStamp> map = new HashMap<>();
        for (SignalSource source : this.sources) {
            map.put(source.path, new FileStamp(FileSignalCollector.getFile(FileSignalCollector.accessExpandPath(source.path))));
        }
        return FileSignalCollector.accessCreateSignal(this.collector, map);
    }
}
