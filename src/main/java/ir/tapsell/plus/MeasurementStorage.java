package ir.tapsell.plus;

import android.os.Bundle;
import android.util.SparseArray;

/** The measurement state that outlives a single registration. */
public final class MeasurementStorage {
    public final TriggerUriStore triggerUriStore = new TriggerUriStore();

    /** The timestamps of the registered trigger URIs by source, as last written to triggerUriStore. */
    public SparseArray<Long> readTriggerUris() {
        SparseArray<Long> uris = new SparseArray<>();
        Bundle stored = triggerUriStore.stored;
        if (stored != null) {
            int[] sources = stored.getIntArray("uriSources");
            long[] timestamps = stored.getLongArray("uriTimestamps");
            for (int i = 0; i < sources.length; i++) {
                uris.put(sources[i], timestamps[i]);
            }
        }
        return uris;
    }

    public static final class TriggerUriStore {
        private volatile Bundle stored;

        public void write(Bundle bundle) {
            stored = bundle;
        }
    }
}
