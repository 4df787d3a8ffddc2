package com.siemens.lanbeto.concert.guirequestprocessor.deltarefresh.omaccess;

import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRow;

/**
 * Interface that has to be implemented by any object that
 * should be handled by TSCTableDeltaBuffer
 */
public interface TSCTableObjectIF {

    /**
     * Return XML row
     * @return XMLRow
     */
    public XMLRow getRow();

    /**
     * Return the row subtype of this object
     * @return String
     */
    public String getRowSubtype();

}
