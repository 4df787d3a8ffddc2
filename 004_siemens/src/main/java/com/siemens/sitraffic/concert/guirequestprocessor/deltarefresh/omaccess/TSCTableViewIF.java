package com.siemens.sitraffic.concert.guirequestprocessor.deltarefresh.omaccess;

import com.siemens.sitraffic.concert.omaccess.container.ObjectIF;
import com.siemens.sitraffic.concert.tsc.xmlapi.XMLRow;

/**
 * When given, this supplies rows and subtypes instead of TSCTableObjectIF; a null row hides the
 * object.
 */
public interface TSCTableViewIF {

    public XMLRow getRow(ObjectIF obj);

    public String getRowSubtype(ObjectIF obj);

}
