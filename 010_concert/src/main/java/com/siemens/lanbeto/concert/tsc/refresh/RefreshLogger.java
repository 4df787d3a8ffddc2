/*
 * Keeps an in-memory trace of dialog lifecycle and refresh events as XML table rows. DialogGroup
 * calls log for creates, removals and refresh requests, and only calls made while logging is
 * enabled are recorded. fillTable later moves all buffered rows into a table. The events list is
 * shared by both methods under a lock, and the buffer is capped by MAX_LOG.
 */
package com.siemens.lanbeto.concert.tsc.refresh;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlDateTime;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDateTimeInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLNumberInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRow;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLStaticText;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTableData;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTableInput;

import java.util.ArrayList;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RefreshLogger {
  // Logger
  private static final Logger LOG = LoggerFactory.getLogger(RefreshLogger.class.getName());

  /**
   * Upper bound on buffered rows; going past it clears the buffer and turns logging off.
   */
  private static final int MAX_LOG = 10000;

  private boolean loggingEnabled = false;
  private ArrayList<XMLRow> events = new ArrayList<XMLRow>();
  /**
   * Row counter, only ever incremented; clearing or draining the events does not reset it, so ids
   * keep rising across drains.
   */
  private int id = 0;

  public enum EventType {
    NONE("None"),
    CREATE("Create"),
    UPDATE("Update"),
    REMOVE_DIALOG("RemoveDialog"),
    REMOVE_CLIENT("RemoveClient"),
    REMOVE_ERROR("RemoveError"),
    @Deprecated
    REMOVE_ALL("RemoveAll"),
    @Deprecated
    REMOVE_TIMEOUT("RemoveTimeout"),
    REFRESH_REQUEST_OBJ("Request"),
    REFRESH_REQUEST_ADD("RequestAdd"),
    REFRESH_REQUEST_ALL("RequestAll"),
    REFRESH_HOLD("Refresh"),
    REFRESH_MAX("RefreshMax"),
    ;

    /**
     * Event description text.
     */
    private String text = null;

    /**
     * Constructor
     */
    private EventType(String s) {
      // The text is what toString returns, and it is the value log writes into the Type column.
      text = s;
    }

    /**
     * To string method
     */
    public String toString() {
      return text;
    }
  }

  public boolean isLoggingEnabled() {
    return loggingEnabled;
  }

  public void setLoggingEnabled(boolean loggingEnabled) {
    this.loggingEnabled = loggingEnabled;
  }

  public void log(EventType type, String subsystemId, String operationId, String sequenceId, String objectId, String hostname,
          String dialogId) {
    // Rows are skipped when logging is off, when the type is NONE, or for the "TSCServer"
    // subsystem. subsystemId must not be null because equals is called on it.
    if (!loggingEnabled || type == EventType.NONE || subsystemId.equals("TSCServer")) {
      return;
    }

    XMLRow row = new XMLRow();

    // Pre-increment makes the first row's name and Id both 1.
    row.setName(String.valueOf(++id));
    row.setMergeTypeCreateOrUpdate();

    XMLNumberInput xmlId = row.appendNumberInput();
    xmlId.setName("Id");
    xmlId.setValue(id);

    XMLDateTimeInput xmlTime = row.appendDateTimeInput();
    xmlTime.setName("Time");
    xmlTime.setValue(new XmlDateTime(new Date(), 2));

    XMLStaticText xmlType = row.appendStaticText();
    xmlType.setName("Type");
    xmlType.setValue(type.toString());

    XMLStaticText xmlSubsystemId = row.appendStaticText();
    xmlSubsystemId.setName("SubsystemId");
    xmlSubsystemId.setValue(subsystemId);

    XMLStaticText xmlOperationId = row.appendStaticText();
    xmlOperationId.setName("OperationId");
    xmlOperationId.setValue(operationId);

    XMLStaticText xmlSequenceId = row.appendStaticText();
    xmlSequenceId.setName("SequenceId");
    xmlSequenceId.setValue(sequenceId);

    // Optional columns are left out of the row when their value is null.
    if (objectId != null) {
      XMLStaticText xmlObjectId = row.appendStaticText();
      xmlObjectId.setName("ObjectId");
      xmlObjectId.setValue(objectId);
    }

    if (hostname != null) {
      XMLStaticText xmlHostname = row.appendStaticText();
      xmlHostname.setName("Hostname");
      xmlHostname.setValue(hostname);
    }

    if (dialogId != null) {
      XMLStaticText xmlDialogId = row.appendStaticText();
      xmlDialogId.setName("DialogId");
      xmlDialogId.setValue(dialogId);
    }

    // Locking on events keeps log from adding rows while fillTable is removing them.
    synchronized (events) {
      events.add(row);

      // With MAX_LOG at 10000, adding the 10001st row clears every row, including the new one, and
      // turns logging off until setLoggingEnabled(true) is called.
      if (events.size() > MAX_LOG) {
        events.clear();
        loggingEnabled = false;
        LOG.error("log exceeded " + MAX_LOG + " entries, logging is now disabled");
      }
    }
  }

  public void fillTable(XMLTableInput table) {
    XMLTableData tableData = table.getFirstTableData(true);

    synchronized (events) {
      // Moves rows out in insertion order and empties the buffer, so each row is delivered to a
      // table only once.
      while (events.size() > 0) {
        XMLRow row = events.remove(0);
        tableData.appendChild(row);
      }
    }
  }

}
