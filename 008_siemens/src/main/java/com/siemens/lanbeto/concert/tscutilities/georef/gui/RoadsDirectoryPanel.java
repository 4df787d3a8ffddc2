/*
 * Shows a single-selection list with a search field above it, used both for road names and for
 * crossing names. Each edit in the field searches the current model and selects and scrolls to the
 * first match. When a row is selected, the SelectionIF receives the road name and Road for a
 * RoadsModel, or the row text and null for a StringListModel. loadCrossings swaps in a
 * StringListModel and keeps the listModel field equal to the list's model, and onSearch relies on
 * that.
 */
package com.siemens.lanbeto.concert.tscutilities.georef.gui;

import com.siemens.lanbeto.concert.framework.guiutil.lookandfeel.ClientConfig;
import com.siemens.lanbeto.concert.framework.guiutil.lookandfeel.GuiUtil;
import com.siemens.lanbeto.concert.tscutilities.common.Util;
import com.siemens.lanbeto.concert.tscutilities.streetlist.Road;

import java.awt.Color;
import java.awt.Dimension;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RoadsDirectoryPanel extends JPanel
{
	private static final Logger LOG = LoggerFactory.getLogger(RoadsDirectoryPanel.class.getName());
	
	/**
	 * Optional; with no listener set, selection changes are simply not reported.
	 */
	private RoadsSelectionPanel.SelectionIF selectionIF = null;
	
	private JTextField roadTextField;
	private ListModel  listModel = null;
	private JListEx    roadList = null;
	
	
	public RoadsDirectoryPanel (String customerIds, ListModel listModel)
	{
		this.listModel = listModel;
		
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		setBackground (ClientConfig.getInstance(customerIds).getPanelBgColor("PanelBgColor-1"));
		
		
		JLabel roadLabel = new JLabel (Util.getNlsText("tscutilities.string.roadName"));
		roadLabel.setAlignmentX(0f);
		add(roadLabel);
				
				
		roadTextField = new JTextField();
		roadTextField.setMinimumSize(new Dimension(100, 20));
		roadTextField.setPreferredSize(new Dimension(100, 20));
		roadTextField.setMaximumSize(new Dimension(30000, 20));
		roadTextField.setAlignmentX(0f);
		add(roadTextField);
		
		
		// All three document callbacks run the same search, so it also runs when loadCrossings
		// clears the field.
		roadTextField.getDocument().addDocumentListener(new DocumentListener() 
		{
			public void changedUpdate (DocumentEvent e) 
			{
				onSearch();
			}

			public void insertUpdate (DocumentEvent e) 
			{
				onSearch();
			}

			public void removeUpdate (DocumentEvent e) 
			{
				onSearch();
			}
		});
		
		
		add(Box.createVerticalStrut(5));
		
		roadList = new JListEx (listModel);
		roadList.setCellRenderer(new RoadsRenderer());
		
		
		// A prototype cell is set only for a RoadsModel that reports a widest road, which sizes
		// the cells from that one road.
		if (listModel instanceof RoadsModel) {
			RoadsModel roadsModel = (RoadsModel)listModel;
			Road       road = roadsModel.getWidestRoad();
			
			if (road != null) {
				LOG.debug("RoadsDirectoryPanel setPrototypeCellValue for " + road.getRoadName());
				roadList.setPrototypeCellValue(road);
			}
		}
		
		roadList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		JScrollPane scrollPane = new JScrollPane (roadList);
		scrollPane.setAlignmentX(0f);
		
		add(scrollPane);
		scrollPane.setMinimumSize(new Dimension(100, 200));
		scrollPane.setPreferredSize(new Dimension(100, 200));
		
		roadList.addListSelectionListener(new ListSelectionListener()
		{
			public void valueChanged (ListSelectionEvent e)
			{
				if (selectionIF != null) {
					int index = roadList.getSelectedIndex();
					
					// An index of -1 (no selection) is ignored, and models other than the two
					// handled types send no notification.
					if ((index != -1) && (roadList.getModel() instanceof RoadsModel)) {
						RoadsModel roadsModel = (RoadsModel)roadList.getModel();
						Road       road = roadsModel.getRoad(index);
						selectionIF.selectionChanged(road.getRoadName(), road);
					}
					else if ((index != -1) && (roadList.getModel() instanceof StringListModel)) {
						StringListModel stringListModel = (StringListModel)roadList.getModel();
						String          text            = (String)stringListModel.getElementAt(index);
						selectionIF.selectionChanged(text, null);
					} 
				}
			}
		});
		
		GuiUtil.setMargin (this, 5);
	}
	

	/**
	 * Selects the first index the search returns; with no match, the current selection is left as
	 * it was.
	 */
	private void onSearch()
	{
		String text = roadTextField.getText();
		
		if (listModel instanceof RoadsModel) {
			RoadsModel roadsModel = (RoadsModel)listModel;
			Integer[]  indices = roadsModel.searchForRoadNames(text, true, false);
			
			if (indices.length > 0) {
				int index = indices [0];
				roadList.setSelectedIndex(index);
				roadList.ensureIndexIsVisible(index);
			}
		}
		else if (listModel instanceof StringListModel) {
			StringListModel stringListModel = (StringListModel)listModel;
			Integer[]  indices = stringListModel.search(text, true, false);
			
			if (indices.length > 0) {
				int index = indices [0];
				roadList.setSelectedIndex(index);
				roadList.ensureIndexIsVisible(index);
			}
		}
	}
	
	
	/**
	 * Selects the row equal to the given value; when selectDefault is true and nothing matched, it
	 * falls back to the first row.
	 */
	public void setSelection (String selection, boolean selectDefault)
	{
		roadList.setSelectedValue(selection, true);
		
		if (selectDefault && (roadList.getSelectedIndex() == -1)) {
			roadList.setSelectedIndex(0);
		}
	}
	
	
	public void setSelectionListener (RoadsSelectionPanel.SelectionIF selectionIF)
	{
		this.selectionIF = selectionIF;
	}
	
	
	/**
	 * The model is replaced before the field is cleared, so the search triggered by clearing runs
	 * against the new crossing list. A selectionIndex of -1 leaves the list with no selection.
	 */
	public void loadCrossings (ArrayList crossingNames, int selectionIndex)
	{
		listModel = new StringListModel(crossingNames);
		roadList.setModel(listModel);
		roadTextField.setText(null);
		
		if (selectionIndex != -1) {
			roadList.setSelectedIndex(selectionIndex);
		}
	}
	
	
	/**
	 * A disabled list takes the panel background color so it looks inactive; an enabled list takes
	 * the standard list background color.
	 */
	public void setReadOnly(boolean readOnly) 
	{
		roadList.setEnabled(!readOnly);
		
		if (readOnly) {
			Color color = (Color)UIManager.get("Panel.background");
			roadList.setBackground(color);
		}
		else {
			Color color = (Color)UIManager.get("List.background");
			roadList.setBackground(color);
		}
		
		roadTextField.setEnabled(!readOnly);
	}
	
	
	public void setInitialFocus()
	{
		roadTextField.requestFocus();
	}

}
