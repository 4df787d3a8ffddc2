package com.siemens.lanbeto.concert.guirequestprocessor.deltarefresh.tsctable;

import com.siemens.lanbeto.concert.guirequestprocessor.accessible.AccessibleIF;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRow;

/**
 * A model for one TSC table. Its type is also the delta buffer type, and type plus "#Subtypes"
 * names its subtype register.
 */
public interface TSCTableModelIF extends AccessibleIF
{
    /** Symbol name (Type of the TableInput)*/
    public String getType();

    /** The row values from the database. This row will be stored in the {@link TSCTableDeltaBuffer}.
	It <b>can not</b> contain any information about a accessible loading.
	The row has to remain the same between database reoloadings (to be result in a correct
	delta refresh).*/
    public XMLRow getRow();

    /** The subtype of the row. The rows subtype is used to filter the rows when delivering
	the delta refresh.*/
    public String getRowSubtype();
}
