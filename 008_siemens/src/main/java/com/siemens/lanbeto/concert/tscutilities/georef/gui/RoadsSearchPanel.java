/*
 * A search tab for roads or crossings: the user types text and presses the search button, onSearch
 * filters listModel and puts the matches into roadList as a new model. Choosing an entry reports
 * its name and object to the selection listener. With a RoadsModel, the search goes through
 * StreetSearch in web mode, which yields Street objects. Otherwise it runs a local search over the
 * road names. loadCrossings replaces listModel with a StringListModel of crossing names, so later
 * searches take the crossing branch. The original model is only read, never changed, so it stays
 * whole for the next search.
 */
package com.siemens.lanbeto.concert.tscutilities.georef.gui;

import com.siemens.lanbeto.concert.framework.guiutil.lookandfeel.ClientConfig;
import com.siemens.lanbeto.concert.framework.guiutil.lookandfeel.GuiUtil;
import com.siemens.lanbeto.concert.tscutilities.common.Util;
import com.siemens.lanbeto.concert.tscutilities.streetlist.Road;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Panel providing a roads search panel.
 */
public class RoadsSearchPanel extends JPanel
{
    /**
     * Searched by onSearch but never shown directly; roadList only ever shows result models built
     * from it.
     */
    private ListModel listModel = null;  // the list model
    
    private RoadsSelectionPanel.SelectionIF selectionIF = null;

    private JTextField roadTextField = null; // edit: search text 
    private JListEx roadList = null;         // JListEx for rendering search result of roads + crossings
    private JButton searchButton = null;     // button for searching

    /**
     * Decides in onSearch whether roads are searched through StreetSearch or through the local
     * road list.
     */
    private final boolean webGIS; // web edit

    /**
     * Constructor
     * @param customerIds customer ids 
     * @param listModel the ListModel for roads (RoadsModel) or crossings
     * @param webGIS true: web edit
     */
    public RoadsSearchPanel(String customerIds, ListModel listModel, boolean webGIS)
    {
        this.listModel = listModel;
        this.webGIS = webGIS;

        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        setBackground(ClientConfig.getInstance(customerIds).getPanelBgColor("PanelBgColor-1"));

        // search text field and button
        {
            JLabel roadLabel = new JLabel(Util.getNlsText("tscutilities.string.searchText"));
            roadLabel.setAlignmentX(LEFT_ALIGNMENT);
            add(roadLabel);

            Box searchBox = Box.createHorizontalBox();
            searchBox.setAlignmentX(LEFT_ALIGNMENT);
            add(searchBox);

            {
                roadTextField = new JTextField();

                roadTextField.setMinimumSize(new Dimension(100, 20));
                roadTextField.setPreferredSize(new Dimension(100, 20));
                roadTextField.setMaximumSize(new Dimension(30000, 20));

                roadTextField.setAlignmentX(LEFT_ALIGNMENT);
                searchBox.add(roadTextField);

                searchBox.add(Box.createRigidArea(new Dimension(5, 0)));
            }
            {
                searchButton = new JButton(Util.getNlsText("tscutilities.string.search"));
                searchButton.setOpaque(false);
                searchBox.add(searchButton);

                searchButton.addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        onSearch();
                    }
                });
            }
            add(Box.createVerticalStrut(5));	
        }

        // JListEx for rendering search result of roads + crossings
        {
            roadList = new JListEx();

            // Result models here are never a RoadsModel, so Road values get an icon while Street
            // and String values show their toString text without one.
            roadList.setCellRenderer(new RoadsRenderer());
            // Single selection, so getSelectedValue in the listener returns the one chosen entry.
            roadList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

            JScrollPane scrollPane = new JScrollPane(roadList);

            scrollPane.setAlignmentX(LEFT_ALIGNMENT);
            add(scrollPane);

            scrollPane.setMinimumSize(new Dimension(100, 100));
            scrollPane.setPreferredSize(new Dimension(100, 100));

            // Translates the selected value by its type: a Road reports its road name, a Street
            // its name, and a String reports the text with a null object. A cleared selection or a
            // value of any other type is not reported.
            roadList.addListSelectionListener(new ListSelectionListener() 
            {
                public void valueChanged(ListSelectionEvent e)
                {
                    if ( selectionIF != null )
                    {
                        Object value = roadList.getSelectedValue();
                        
                        if ( value instanceof Road )
                        {
                            Road road = (Road) value;
                            
                            selectionIF.selectionChanged(road.getRoadName(), road);
                        }
                        else if ( value instanceof Street )
                        {
                            Street street = (Street) value;
                            
                            selectionIF.selectionChanged(street.getName(), street);
                        }
                        else if ( value instanceof String )
                        {
                            String text = (String) value;
                            
                            selectionIF.selectionChanged(text, null);
                        }
                    }
                }
            });
        }

        GuiUtil.setMargin(this, 5);
    }

    /**
     * Searches for roads.
     */
    private void onSearch()
    {
        String text = roadTextField.getText(); // search text
        
        // If listModel is neither a RoadsModel nor a StringListModel, pressing search does
        // nothing.
        if ( listModel instanceof RoadsModel )
        {
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            
            // Web search builds its results with StreetSearch, and the first entry is not selected
            // afterwards.
            if ( webGIS )
            {
                RoadsModel roadsModel = (RoadsModel) listModel;
                
                StreetSearch streetSearch = new StreetSearch();
                
                List<Street> streets = streetSearch.search(text);
                
                roadList.setModel(new StreetListModel(streets));
            }
            else
            {
                // search the roadlist and create a new ListModel containing the search resuls
                RoadsModel roadsModel = (RoadsModel) listModel;
                // Flags false and true ask for every road name that contains the text, not only
                // the first one or names that start with it.
                Integer[] selectedIndices = roadsModel.searchForRoadNames(text, false, true);
                
                ArrayList<Road> roads = roadsModel.getRoads(selectedIndices);
                
                roadList.setModel(new StringListModel(roads));
                
                // Selecting index 0 fires the list selection listener, so the first match is
                // reported right away; with no matches the list is just left empty.
                if ( selectedIndices.length > 0 )
                {
                    roadList.setSelectedIndex(0);
                }
            }
            setCursor(Cursor.getDefaultCursor());
        }
        else if ( listModel instanceof StringListModel )
        {
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            
            StringListModel stringListModel = (StringListModel)listModel;
                
            // searche the crossings and create a new ListModel
            Integer[] selectedIndices = stringListModel.search(text, false, true);
            
            // Collects the matched crossing entries from the full model by index, keeping the
            // search order, so the result list holds the same element objects.
            ArrayList texts = new ArrayList();
            
            for ( int i=0; i<selectedIndices.length; i++ )
            {
                texts.add(stringListModel.getElementAt(selectedIndices[i]));
            }
            
            roadList.setModel(new StringListModel(texts));
            
            if ( selectedIndices.length > 0 )
            {
                roadList.setSelectedIndex(0);
            }
            setCursor(Cursor.getDefaultCursor());
        }
    }

    /**
     * Sets the selection listener.
     * @param selectionIF SelectionIF
     */
    public void setSelectionListener(RoadsSelectionPanel.SelectionIF selectionIF)
    {
        this.selectionIF = selectionIF;
    }

    /**
     * Loads the crossings list.
     * @param crossingNames names of crossings
     */
    public void loadCrossings(ArrayList crossingNames)
    {
        // After this, searches run over the crossing names instead of roads; the old results and
        // search text are cleared so stale road matches don't remain.
        listModel = new StringListModel(crossingNames);

        // reset the list
        roadList.setModel(new StringListModel());    

        // Null empties the text field.
        roadTextField.setText(null);
    }
    
    /*
     * Sets the component read only.
     */
    public void setReadOnly(boolean readOnly)
    {
        roadList.setEnabled(!readOnly);

        // Read-only sets the panel background so the list looks inactive; leaving read-only
        // restores the look-and-feel list background.
        if ( readOnly )
        {
            Color color = (Color)UIManager.get("Panel.background");
            roadList.setBackground(color);
        }
        else
        {
            Color color = (Color)UIManager.get("List.background");
            roadList.setBackground(color);
        }

        roadTextField.setEnabled(!readOnly);
        searchButton.setEnabled(!readOnly);
    }
}
