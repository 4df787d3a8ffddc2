package com.siemens.lanbeto.concert.tsc.http.web.backend.interfaces;

import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogData;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogLayout;

/**
 * Callback for handing over a table (layout and data) to be printed.
 */

public interface TablePrintCallbackIF {

    /**
     * Receives the layout and the data of one table together, keyed by the vmId it belongs to.
     */
    public void setPrintTable(String vmId, XMLDialogLayout xmlDialogLayout, XMLDialogData xmlDialogData);

}
