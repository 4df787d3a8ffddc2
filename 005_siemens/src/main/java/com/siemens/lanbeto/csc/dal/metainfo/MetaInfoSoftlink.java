package com.siemens.lanbeto.csc.dal.metainfo;

/**
 * Meta info for obsolete softlinks.
 *
 */
public interface MetaInfoSoftlink extends MetaInfoSimple {

    /**
     * Softlinks are created for elements that have no type and have maxOccurs "0".
     */
    String getSoftlink();
}
