package com.siemens.lanbeto.concert.tscutilities.georef.gui;

import com.siemens.lanbeto.concert.framework.guiutil.lookandfeel.ClientConfig;
import com.siemens.lanbeto.concert.tscutilities.common.Util;

import java.util.ArrayList;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.ListModel;

/**
 * Panel providing a roads selection panel.
 */
public class RoadsSelectionPanel extends JPanel
{
    private RoadsDirectoryPanel roadsDirectoryPanel = null; // select roads by name
    private RoadsSearchPanel roadsSearchPanel = null;       // select roads by search
    
    private JTabbedPane tabbedPane = null;  // for all tab panels 
    
    private final boolean webGIS;

    /**
     * Constructor
     * @param customerIds customer ids 
     * @param listModel the ListModel for roads (RoadsModel) or crossings
     * @param enableDirectory shows the directory tab panel
     * @param webGIS true: web edit
     */
    public RoadsSelectionPanel(String customerIds, ListModel listModel, boolean enableDirectory, boolean webGIS)
    {
        this.webGIS = webGIS;
        
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        setOpaque(false);

        setBackground(ClientConfig.getInstance(customerIds).getPanelBgColor("PanelBgColor-1"));

        // Create the tabbed pane and add the road directory and search panels
        {
            // Tab order is fixed: 0 is the directory and 1 is the search. setTitleAt,
            // setSelectedIndex and setEnabledAt rely on these indices.
            tabbedPane = new JTabbedPane();
            add(tabbedPane);
            {
                // First select road name from a directory
                roadsDirectoryPanel = new RoadsDirectoryPanel(customerIds, listModel);
                tabbedPane.add(roadsDirectoryPanel);
                tabbedPane.setTitleAt(0, Util.getNlsText("tscutilities.string.directory"));

                // Then select from a search result
                roadsSearchPanel = new RoadsSearchPanel(customerIds, listModel, webGIS);
                tabbedPane.add(roadsSearchPanel);
                tabbedPane.setTitleAt(1, Util.getNlsText("tscutilities.string.search"));
            }
            if ( enableDirectory )
            {
                tabbedPane.setSelectedIndex(0);
            }
            else
            {
                // The disabled directory tab is still built and still receives the listener,
                // setSelection and loadCrossings calls.
                tabbedPane.setEnabledAt(0, false);
                tabbedPane.setSelectedIndex(1);
            }
        }
    }

    /**
     * Sets the selection listener.
     * @param selectionIF SelectionIF
     */
    public void setSelectionListener(SelectionIF selectionIF)
    {
        // Both tabs report to the same listener, so the last selection in either tab wins.
        roadsDirectoryPanel.setSelectionListener(selectionIF);
        roadsSearchPanel.setSelectionListener(selectionIF);
    }

     /**
     * Sets the selection of the panel.
     * @param text text to be selected, e.g. a road name
     * @param selectDefault selects the default if the text cannot be selected
     */
    public void setSelection(String text, boolean selectDefault)
    {
        // Only the directory tab takes a preset selection; the search tab's result list is left as
        // it is.
        roadsDirectoryPanel.setSelection(text, selectDefault);
    }
    
    /**
     * Loads the crossings list.
     * @param crossingNames names of crossings
     */
    public void loadCrossings(ArrayList crossingNames, int selectionIndex)
    {
        roadsDirectoryPanel.loadCrossings(crossingNames, selectionIndex);
        // Both tabs get the same crossing names, and the search tab drops its previous results.
        roadsSearchPanel.loadCrossings(crossingNames);

        // Select the first panel: the Crossing list
        tabbedPane.setSelectedIndex(0);
    }

    /*
     * Sets the component read only.
     */
    public void setReadOnly(boolean readOnly)
    {
        // Disabling the tabbed pane blocks tab switching; each tab disables its own controls.
        tabbedPane.setEnabled(!readOnly);
        roadsDirectoryPanel.setReadOnly(readOnly);
        roadsSearchPanel.setReadOnly(readOnly);
    }

    /**
     * Requests input focus for the crossing list.
     */
    public void setInitialFocus()
    {
        roadsDirectoryPanel.setInitialFocus();
    }

    // SelectionIF *************************************************************************************

    /**
     * Selection interface 
     */
    public interface SelectionIF
    {
        /**
         * road is the display text. selectedRoad is a Road, a Street, or null for plain crossing
         * names.
         */
        public void selectionChanged(String road, Object selectedRoad);
    }
}
