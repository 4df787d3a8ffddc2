/*
 * Builds the merged blob meta info for one element from its per-source descriptions; the
 * superclass does the shared work.
 */
package com.siemens.lanbeto.csc.dal.metainfo.metainfomaster;

import com.siemens.lanbeto.csc.dal.metainfo.MetaInfoBlob;
import com.siemens.lanbeto.csc.dal.metainfo.MetaInfoCompound;

import java.util.HashMap;
import java.util.Iterator;

public class MetaInfoBlobMaster extends MetaInfoSimpleMaster implements MetaInfoBlob {

    private static final long serialVersionUID = 1L;

    public MetaInfoBlobMaster(String basicObjType, MetaInfoCompound parent, long modelVersion, HashMap metaInfos)
            throws MetaInfoMasterException {
        super(basicObjType, parent, modelVersion, metaInfos);
        Iterator iter = metaInfos.values().iterator();
        // The loop only casts each source, so a value that does not implement MetaInfoBlob fails
        // here with a ClassCastException.
        while (iter.hasNext()) {
            MetaInfoBlob element = (MetaInfoBlob) iter.next();
        }
    }
}
