package com.lanbeto.archive.databundle;

import com.lanbeto.archive.dto.ArchivableOnlineKey;
import com.lanbeto.archive.dto.ObjectKey;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the client connection to the DataBundle service, another program of the system that
 * is not part of this project. Without that service, nothing is archived there: every request is
 * answered with no data, so callers fall back to their substitutes (e.g. intersection names made
 * from the numbers).
 */
public final class DataBundleClient implements DataBundleProvider.Comm {
    private static final DataBundleClient INSTANCE = new DataBundleClient();

    private DataBundleClient() {
    }

    public static DataBundleProvider.Comm getInstance() {
        return INSTANCE;
    }

    @Override
    public Map<ObjectKey, List<Data>> archivedData(ArchivableOnlineKey key, long start, long end) {
        return new HashMap<>();
    }

    @Override
    public String toString() {
        return "DataBundleClient (stand-in: no DataBundle service)";
    }
}
