/*
 * Shows the datapoints of an XMLMDViewerResponse in a read-only table whose columns come from
 * DATAPOINT_ATTRIBUTES. The id column is kept only in the service view. The Refresh button sends
 * "refresh" with ALL through CmdIF, and processResponse replaces all rows with those of the next
 * response.
 */
package com.siemens.lanbeto.concert.mdviewer.gui;

import com.siemens.lanbeto.concert.mdviewer.protocol.ViewerProtocol;
import com.siemens.lanbeto.concert.mdviewer.protocol.XMLMDViewerResponse;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Panel of the MD viewer: a table of the measured values of the last response and a refresh
 * button, which sends its command through the CmdIF. The service view also shows the datapoint ids.
 */
public class ViewerPanel extends JPanel
{
    /**
     * Receiver of the panel's commands.
     */
    public interface CmdIF
    {
        void sendCmd( String cmd, String[] params );
    }

    private final CmdIF cmdIF;
    private final boolean service;
    private final DefaultTableModel model;
    private final JLabel statusLabel = new JLabel();

    public ViewerPanel( CmdIF cmdIF, String customerIds, boolean service )
    {
        super(new BorderLayout());
        this.cmdIF = cmdIF;
        this.service = service;
        List<String> columns = Arrays.asList(XMLMDViewerResponse.DATAPOINT_ATTRIBUTES);
        // The service flag drops column 0 ("id") here; processResponse uses the same flag to trim
        // each row, which keeps the row width equal to the column count.
        model = new DefaultTableModel(service ? columns.toArray() : columns.subList(1, columns.size()).toArray(), 0)
        {
            @Override
            public boolean isCellEditable( int row, int column )
            {
                // Every cell is read-only, so the table only displays what a response brings.
                return false;
            }
        };
        add(new JScrollPane(new JTable(model)), BorderLayout.CENTER);
        JPanel south = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JButton refresh = new JButton("Refresh");
        // The single parameter is the enum name, "ALL".
        refresh.addActionListener(e -> this.cmdIF.sendCmd("refresh",
                new String[] { ViewerProtocol.RefreshType.ALL.name() }));
        south.add(refresh);
        south.add(statusLabel);
        // The customer ids are only shown in the label and are not sent with commands.
        statusLabel.setText("customers: " + customerIds);
        add(south, BorderLayout.SOUTH);
    }

    /**
     * Shows the datapoints of the response in place of the former ones.
     */
    public void processResponse( XMLMDViewerResponse response )
    {
        // Clearing first means an empty response leaves an empty table.
        model.setRowCount(0);
        for (String[] row : response.getDatapoints())
            model.addRow(service ? row : Arrays.copyOfRange(row, 1, row.length));
    }
}
