/*
 * Supplies the row and row subtype for container objects; TSCTableType uses it ahead of
 * TSCTableObjectIF.
 */
package com.siemens.lanbeto.concert.guirequestprocessor.deltarefresh.omaccess;

import com.siemens.lanbeto.concert.omaccess.container.ObjectIF;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRow;

public interface TSCTableViewIF {

    public XMLRow getRow(ObjectIF obj);

    public String getRowSubtype(ObjectIF obj);

}
