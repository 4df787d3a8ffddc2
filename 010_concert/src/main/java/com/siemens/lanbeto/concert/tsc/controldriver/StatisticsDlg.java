/*
 * Shows the server's request statistics in the table of the AdminOp StatisticsSeq dialog. onStart
 * loads the dialog data from the description and fills the table. onRefresh copies the dialog
 * data, refills the table, and returns it as a set-dialog for AdminOp/StatisticsSeq. onClear
 * resets the server statistics and then refreshes. fillTable rebuilds every row from the current
 * entries each time it is called.
 */
package com.siemens.lanbeto.concert.tsc.controldriver;

import com.siemens.lanbeto.concert.framework.localization.DateTimeFormat;
import com.siemens.lanbeto.concert.framework.localization.Localization;
import com.siemens.lanbeto.concert.framework.util.StringUtil;
import com.siemens.lanbeto.concert.tsc.logging.StatisticsEntry;
import com.siemens.lanbeto.concert.tsc.server.TSCServer;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogExchangeResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLNumberInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLStaticText;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTableInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTrafficSubControlDescription;

import java.util.ArrayList;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StatisticsDlg extends AdminOp {

  private static final Logger LOG = LoggerFactory.getLogger(StatisticsDlg.class.getName());

  /**
   * Constructor of the statistics dialog.
   *
   * @param request
   * @param response
   * @param tscd
   */
  public StatisticsDlg(XMLRequest request, XMLResponse response,
    XMLTrafficSubControlDescription tscd) {
    super(request, response, tscd);
  }

  public void onStart() {
    LOG.debug("onStart");
        
    XMLDialogExchangeResponse dialogExchangeResponse
      = response.getFirstDialogExchangeResponse(true);

    // The table is filled only if the dialog data loaded. Otherwise the response carries no table
    // rows.
    if (dialogExchangeResponse.loadDialogData(tscd,
      "AdminOp", "StatisticsSeq")) {
      fillTable();
    } /* if */
  } /* onStart() */

  private void fillTable() {
    // The data access reads from the response, so the dialog data must already be in the response
    // (loaded or copied) before this runs.
    AdminOp.StatisticsSeq dataAccess = new AdminOp.StatisticsSeq(getFindResponse());
    ArrayList<StatisticsEntry> statisticsEntries = TSCServer.getServer().getStatistics().
      getStatisticsEntries();
        
    XMLTableInput table = dataAccess.getTable();
    // Removing all rows first keeps a refresh from appending duplicates of earlier rows.
    table.removeAllRows();
        
    DateTimeFormat dateTimeFormat = Localization.getInstance(request.getLanguage(),
      request.getCountry()).getDateTimeFormat();

    for (int i = 0; i < statisticsEntries.size(); i++) {
      StatisticsEntry entry = statisticsEntries.get(i);

      String key = entry.getKey();
      // The key also serves as the row id. The parts[0] to parts[3] lookups below need a key with
      // at least three hyphens, otherwise the array index is out of range.
      int rowIndex = table.appendRow(key);
            
      // key has the form SubsystemId-OperationId-SequenceId-ActionId
      String[] parts = StringUtil.split(key, "-");
      ((XMLStaticText)table.getValue(rowIndex, "SubsystemId", true)).
        setValue(parts[0]);
      ((XMLStaticText)table.getValue(rowIndex, "OperationId", true)).
        setValue(parts[1]);
      ((XMLStaticText)table.getValue(rowIndex, "SequenceId", true)).
        setValue(parts[2]);
      ((XMLStaticText)table.getValue(rowIndex, "ActionId", true)).
        setValue(parts[3]);

      ((XMLNumberInput)table.getValue(rowIndex, "Count", true)).
        setValue(entry.getCount());
      ((XMLNumberInput)table.getValue(rowIndex, "AvgDuration", true)).
        setValue((int)entry.getAvgDuration());
      ((XMLNumberInput)table.getValue(rowIndex, "MinDuration", true)).
        setValue((int)entry.getMinDuration());
      ((XMLNumberInput)table.getValue(rowIndex, "MaxDuration", true)).
        setValue((int)entry.getMaxDuration());
      // The average, minimum and maximum durations above are cut to int. The interval cell is kept
      // in a variable because it also gets the timestamp tooltip.
      XMLNumberInput xmlInterval = (XMLNumberInput)table.getValue(rowIndex, "Interval", true);
      xmlInterval.setValue(entry.getInterval());

      StringBuilder buffer = new StringBuilder();
      ArrayList<Long> timestamps = entry.getTimestamps();
      // The timestamps are formatted in the request's locale, one per line. Two entries give
      // "t1\nt2", and an empty list gives an empty tooltip.
      for (Long timestamp : timestamps) {
        if (buffer.length() > 0) {
          buffer.append('\n');
        } /* if */
        buffer.append(dateTimeFormat.format(new Date(timestamp)));
      } /* for */
      xmlInterval.setTooltip(StringUtil.escape(buffer.toString()));
    } /* for */

    // An empty string clears the selected indices after the rebuild, so old indices cannot point
    // at new rows.
    table.setSelectedIndices("");
  } /* fillTable() */

  public void onRefresh() {
    LOG.debug("onRefresh");
    // Copying comes before fillTable, which reads the table from the response.
    copyDialogData();
    fillTable();

    XMLDialogExchangeResponse dialogExchangeResponse
      = response.getFirstDialogExchangeResponse(true);
    dialogExchangeResponse.getFirstDialogData(true).setDialogTypeSetDialog();
            
    dialogExchangeResponse.setOperationId("AdminOp");
    dialogExchangeResponse.setSequenceId("StatisticsSeq");
  } /* onRefresh() */

  public void onClear() {
    LOG.debug("onClear");
    // The reset happens first, so the refresh shows the entries that remain after clearing.
    TSCServer.getServer().getStatistics().resetStatisticsEntries();
    onRefresh();
  } /* onClear() */

} // class StatisticsDlg
