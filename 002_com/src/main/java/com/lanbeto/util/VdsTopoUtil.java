/*
 * Singleton that reports the intersection groups served here, derived from the topology's region.
 */
package com.lanbeto.util;

import com.lanbeto.nkey.NkIg;
import com.siemens.lanbeto.ws.helper.topology.TopologyFactory;

import java.util.Collection;
import java.util.Collections;

/**
 * The parts of the topology that this VM serves.
 */
public final class VdsTopoUtil {
    private static final VdsTopoUtil INSTANCE = new VdsTopoUtil();

    private VdsTopoUtil() {
    }

    public static VdsTopoUtil instance() {
        return INSTANCE;
    }

    /** the intersection group of this central: the region (domain) of the topology */
    public Collection<NkIg> getOwnIgs() {
        // Builds a new NkIg on each call and returns an immutable single-element list.
        return Collections.singletonList(new NkIg(TopologyFactory.getTopology().getRegion()));
    }
}
