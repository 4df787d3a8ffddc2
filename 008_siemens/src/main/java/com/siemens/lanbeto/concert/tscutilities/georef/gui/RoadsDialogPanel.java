/*
 * Builds the road part of a geo-reference dialog: a road list, a "from" crossing list and a "to"
 * crossing list side by side, plus OK, GIS and Cancel buttons. The XMLGeoRefDlgParam given to the
 * constructor is shared state. initGUI reads its read-only flag, allowed modes, default direction
 * and first geo-reference field to fill the panels. The buttons write a result code into it, and
 * getGeoRefDlgParam writes the user's choice back into that first field. Choosing a road or street
 * reloads both crossing lists, and getGeoRef turns the three selections, the direction and the
 * distances into a geo-reference element with map coordinates. The constructor and initGUI must
 * run before any of the other methods, since the sub-panels exist only after initGUI.
 */
package com.siemens.lanbeto.concert.tscutilities.georef.gui;

import com.siemens.lanbeto.concert.framework.util.StringUtil;
import com.siemens.lanbeto.concert.tscutilities.common.Util;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLGeoRefDlgParam;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLGeoRefFieldArrElem;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLGeoSymbol;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLGeoSymbolArrElem;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLPoints;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLPointsArrElem;
import com.siemens.lanbeto.concert.tscutilities.streetlist.Point;
import com.siemens.lanbeto.concert.tscutilities.streetlist.Road;
import com.siemens.lanbeto.concert.tscutilities.streetlist.Sector;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RoadsDialogPanel extends JPanel
{
	private static final Logger LOG = LoggerFactory.getLogger(RoadsDialogPanel.class.getName());
	
	private XMLGeoRefDlgParam     geoRefDlgParam     = null;
	/**
	 * Created with the field so the constructor can load a street list into it before initGUI
	 * builds the panels that show it.
	 */
	private RoadsModel            roadsModel         = new RoadsModel();
	private RoadsPanel            roadPanel          = null;
	private CrossingsPanel        fromCrossingPanel  = null;
	private CrossingsPanel        toCrossingPanel    = null;
	private ActionListener        actionListener     = null;

	
	/**
	 * These codes are stored as the dialog result and are also used as the id of the ActionEvent
	 * passed to the listener.
	 */
	public static final int ID_OK       = 1;
	public static final int ID_CANCEL   = 2;
	public static final int ID_GIS      = 3;
	
	
	public RoadsDialogPanel (XMLGeoRefDlgParam geoRefDlgParam, String streetlist)
	{
		this.geoRefDlgParam = geoRefDlgParam;

		// With a null street list nothing is loaded, and the model is used as it stands.
		if (streetlist != null) {
			roadsModel.loadStreetlist(streetlist);
		}
	}


	/**
	 * Optional: every button handler checks it for null, so the buttons still record their result
	 * when no listener is set.
	 */
	public void setActionListener (ActionListener actionListener)
	{
		this.actionListener = actionListener;
	}


	/**
	 * Must be called before setGeoRef, getGeoRef or setInitialFocus, because it creates the three
	 * sub-panels those methods use.
	 */
	public void initGUI (String customerIds)
	{
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		setOpaque(false);
		boolean readOnly       = geoRefDlgParam.getReadOnly();
		int     allowedModes   = geoRefDlgParam.getAllowedModes();
		
		// The third argument is the negation of isStreetlistLoaded, so it reflects whether the
		// constructor managed to load a street list.
		roadPanel = new RoadsPanel (customerIds, roadsModel, !roadsModel.isStreetlistLoaded(), geoRefDlgParam.getDefaultDirection());
		roadPanel.setAlignmentY(0f);
		add(roadPanel);
		
		add(Box.createHorizontalStrut(5));
		add(new JSeparator(SwingConstants.VERTICAL));
		add(Box.createHorizontalStrut(5));
		
		fromCrossingPanel  = new CrossingsPanel (customerIds, true, !roadsModel.isStreetlistLoaded());
		fromCrossingPanel.setAlignmentY(0f);
		add(fromCrossingPanel);
		
		add(Box.createHorizontalStrut(5));
		add(new JSeparator(SwingConstants.VERTICAL));
		add(Box.createHorizontalStrut(5));
		
		toCrossingPanel    = new CrossingsPanel (customerIds, false, !roadsModel.isStreetlistLoaded());
		toCrossingPanel.setAlignmentY(0f);
		add(toCrossingPanel);
		add(Box.createHorizontalStrut(10));
		
		
		Box buttonBox = Box.createVerticalBox();
		buttonBox.setAlignmentY(0f);
		add(buttonBox);
		
		
		// Gap above the first button.
		buttonBox.add(Box.createRigidArea(new Dimension(0, 15)));

		// Preferred, minimum and maximum sizes are all set to 120 by 27 so the vertical box
		// neither stretches nor shrinks the button; the other two buttons repeat this.
		JButton okButton = new JButton (Util.getNlsText("tscutilities.string.ok"));
		okButton.setOpaque(false);
		okButton.setPreferredSize(new Dimension(120, 27));
		okButton.setMinimumSize(new Dimension(120, 27));
		okButton.setMaximumSize(new Dimension(120, 27));
		buttonBox.add(okButton);
		okButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				geoRefDlgParam.setResult(ID_OK);
				
				if (actionListener != null) {
					// The event source is this anonymous listener, not the panel, so receivers
					// must tell the buttons apart by id or command string.
					ActionEvent event = new ActionEvent (this, ID_OK, "OK");
					actionListener.actionPerformed(event);
				}
			}
		});
		okButton.setEnabled(!readOnly);
		
		
		buttonBox.add(Box.createRigidArea(new Dimension(0, 5)));

		JButton gisButton = new JButton (Util.getNlsText("tscutilities.string.gisSelection"));
		gisButton.setOpaque(false);
		gisButton.setPreferredSize(new Dimension(120, 27));
		gisButton.setMinimumSize(new Dimension(120, 27));
		gisButton.setMaximumSize(new Dimension(120, 27));
		buttonBox.add(gisButton);
		gisButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// GIS stores ID_OK as the dialog result; only the event id ID_GIS tells the
				// listener that GIS selection was asked for.
				geoRefDlgParam.setResult(ID_OK);
				
				if (actionListener != null) {
					ActionEvent event = new ActionEvent (this, ID_GIS, "GIS");
					actionListener.actionPerformed(event);
				}
			}
		});
		// Enabled only when the dialog is editable and bit 0x10 of the allowed modes is set; for
		// example 0x13 enables it and 0x0F does not.
		gisButton.setEnabled(!readOnly && ((allowedModes & 0x10) != 0));
		
		
		
		buttonBox.add(Box.createRigidArea(new Dimension(0, 5)));
		
		// Cancel gets no setEnabled call, so it stays usable in read-only mode.
		JButton cancelButton = new JButton (Util.getNlsText("tscutilities.string.cancel"));
		cancelButton.setOpaque(false);
		cancelButton.setPreferredSize(new Dimension(120, 27));
		cancelButton.setMinimumSize(new Dimension(120, 27));
		cancelButton.setMaximumSize(new Dimension(120, 27));
		buttonBox.add(cancelButton);
		cancelButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				geoRefDlgParam.setResult(ID_CANCEL);
				
				if (actionListener != null) {
					ActionEvent event = new ActionEvent (this, ID_CANCEL, "CANCEL");
					actionListener.actionPerformed(event);
				}
			}
		});
		
		
		// Only Road and Street objects trigger a reload of the crossing lists; any other object,
		// including null, is ignored.
		roadPanel.setSelectionListener(new RoadsSelectionPanel.SelectionIF() 
		{
			public void selectionChanged(String selection, Object object) 
			{
				if (object instanceof Road) {
					onRoadChanged((Road)object);
				} 
				else if (object instanceof Street) {
					onStreetChanged((Street)object);
				} 
			}
		});
		
		// Applied before the first geo reference is loaded; onRoadChanged and onStreetChanged
		// later reapply it to the crossing panels.
		roadPanel.setReadOnly(readOnly);
		fromCrossingPanel.setReadOnly(readOnly);
		toCrossingPanel.setReadOnly(readOnly);		
		
		//init panels with first geo ref
		setGeoRef (geoRefDlgParam.getFirstGeoRef(true).getFirstGeoRefField(true).getFirstGeoRefFieldArrElem(true));
	}
	
	
	/**
	 * For a normal road, the first crossing is preselected as "from" and the last as "to"; with
	 * crossings [A, B, C] that is index 0 (A) and index 2 (C). For a special-case road, the "from"
	 * list shows the message instead, neither list gets a selection (-1), and direction input is
	 * turned off.
	 */
	private void onRoadChanged (Road road)
	{
		ArrayList crossingNames = road.getCrossingNames();
		
		if (!road.isSpecialCaseRoad()) {
			fromCrossingPanel.loadCrossings (crossingNames, 0);
			toCrossingPanel.loadCrossings (crossingNames, crossingNames.size()-1);
			roadPanel.enableDirection(true);
		}
		else {
			//special case road, crossing check is not correct, ignore
			String msg = Util.getNlsText("tscutilities.msg.specialCaseRoad");
			// Each line of the localized message becomes its own list entry.
			String [] lines = msg.split ("\n");
			ArrayList msgLines = new ArrayList();
			
			for (int i = 0; i < lines.length; i++) {
				msgLines.add(lines [i]);
			}
			
			fromCrossingPanel.loadCrossings (msgLines, -1);
			toCrossingPanel.loadCrossings (crossingNames, -1);
			roadPanel.enableDirection(false);
		}
		
		// The crossing panels stay locked for special-case roads even when the dialog itself is
		// editable.
		boolean readOnly = geoRefDlgParam.getReadOnly();
		fromCrossingPanel.setReadOnly(readOnly || road.isSpecialCaseRoad());
		toCrossingPanel.setReadOnly(readOnly || road.isSpecialCaseRoad());
	}
	
	
	/**
	 * Crossings are searched only when the street has none yet, so a street that is selected again
	 * reuses the crossings it already holds.
	 */
	private void onStreetChanged (Street street)
	{
		StreetSearch streetSearch = new StreetSearch();
		
		if (!street.containsCrossings()) {
			streetSearch.fillIntersections(street);
			street.processCrossings();
		}
		
		if (LOG.isDebugEnabled()) {
			LOG.debug("onStreetChanged " + street.dump());
		}
		
		ArrayList<String> crossingNames = street.getCrossings();
		
		// A from/to span needs at least two crossings; with zero or one, both lists show the
		// noRoadNames message, nothing is selected, direction input is turned off, and both panels
		// become read-only.
		if (crossingNames.size() > 1) {
			fromCrossingPanel.loadCrossings (crossingNames, 0);
			toCrossingPanel.loadCrossings (crossingNames, crossingNames.size()-1);
			roadPanel.enableDirection(true);
		}
		else {
			//not enough crossings, show a message instead
			String msg = Util.getNlsText("tscutilities.msg.noRoadNames");
			ArrayList msgLines = new ArrayList();
			msgLines.add(msg);
			
			fromCrossingPanel.loadCrossings (msgLines, -1);
			toCrossingPanel.loadCrossings (msgLines, -1);
			roadPanel.enableDirection(false);
		}
		
		boolean readOnly = geoRefDlgParam.getReadOnly();
		fromCrossingPanel.setReadOnly(readOnly || (crossingNames.size() < 2));
		toCrossingPanel.setReadOnly(readOnly || (crossingNames.size() < 2));
	}
	
	
	/**
	 * Converts text to int, logging and returning 0 for anything Integer.parseInt rejects; for
	 * example "12" gives 12 and "12m" gives 0.
	 */
	private int atoi (String str)
	{
		try {
			return Integer.parseInt(str);
		}
		catch (Exception ex) {
			LOG.error("atoi invalid integer number: " + str);
			return 0;
		}
	}
	
	
	/**
	 * Loads one stored geo-reference field into the three panels; the reverse of getGeoRef.
	 */
	public void setGeoRef (XMLGeoRefFieldArrElem geoRef)
	{
		String road = geoRef.getFirstRoad(true).getText();
		// The road is passed with true as the second argument, while both crossings below are
		// passed with false.
		roadPanel.setSelection(road, true);
		
		// Only the exact text "5" counts as single direction; any other value, such as "6",
		// selects both directions.
		boolean isSingleDirection = geoRef.getFirstDirection(true).getText().equals(String.valueOf(5));
		roadPanel.setDirection (isSingleDirection);
		
		String fromRoad = geoRef.getFirstFromRoad(true).getText();
		fromCrossingPanel.setSelection(fromRoad, false);
		
		String toRoad = geoRef.getFirstToRoad(true).getText();
		toCrossingPanel.setSelection(toRoad, false);
		
		// Bits 0x40 and 0x80 of the parsed control info are the from and to meter flags that
		// getGeoRef sets. For example, 0xCB sets both flags and 0x4B sets only the "from" one.
		int     gisControlInfo = StringUtil.fromOMBinary(geoRef.getFirstGISControlInfo(true).getText());
		boolean isFromDistanceInMeter = (gisControlInfo & 0x40) > 0;
		int     fromDistance = atoi(geoRef.getFirstDistanceFromRoad(true).getText());
		fromCrossingPanel.setDistance(isFromDistanceInMeter, fromDistance);
		
		boolean isToDistanceInMeter = (gisControlInfo & 0x80) > 0;
		int     toDistance = atoi(geoRef.getFirstDistanceToRoad(true).getText());
		toCrossingPanel.setDistance(isToDistanceInMeter, toDistance);
	}
	
	
	/**
	 * Appends one XMLPoints block holding the points from fromIndex to toIndex inclusive, walking
	 * backwards when toIndex is smaller; from 3 to 1 writes points 3, 2, 1. Both indices must lie
	 * within the list.
	 */
	private void appendPoints (ArrayList points, int fromIndex, int toIndex, XMLGeoSymbolArrElem coordinates)
	{
		XMLPoints xmlPoints = coordinates.appendPoints();
		Point     point;
		
		if (toIndex >= fromIndex) {
			for (int nIndex = fromIndex; nIndex <= toIndex; nIndex++) {
				point = (Point)points.get(nIndex);
				XMLPointsArrElem xmlPoint = xmlPoints.appendPointsArrElem();
				xmlPoint.appendX().setText(String.valueOf(point.getX()));
				xmlPoint.appendY().setText(String.valueOf(point.getY()));
			}
		}
		else {
			//reverse
			for (int nIndex = fromIndex; nIndex >= toIndex; nIndex--) {
				point = (Point)points.get(nIndex);
				XMLPointsArrElem xmlPoint = xmlPoints.appendPointsArrElem();
				xmlPoint.appendX().setText(String.valueOf(point.getX()));
				xmlPoint.appendY().setText(String.valueOf(point.getY()));
			}
		}

		// The geo type, rotation and name are written after the points, for every symbol this
		// method builds.
		String geoTypeLine = StringUtil.toOMBinary (2, 3);
		coordinates.appendGeoType().setText(geoTypeLine);
		coordinates.appendRotation().setText("0");
		coordinates.appendName().setText("");
	}
	
	
	/**
	 * Appends one geo symbol to mapRef for each span found between the two crossings, plus a
	 * reversed copy when direction is 6. Spans that cannot be found are only logged, so mapRef can
	 * end up with fewer symbols or none.
	 */
	private void getCoordinates (String roadName, String fromRoad, String toRoad, int direction, XMLGeoSymbol mapRef)
	{
		if (roadPanel.getSelectedRoad() instanceof Road) {
			Road road = (Road)roadPanel.getSelectedRoad();
			
			if (road.getSectors().size() <= 0) {
				LOG.error("getCoordinates road " + roadName + " contains no sectors");
				return;
			}
			
			for (int i = 0; i < road.getSectors().size(); i++) {
				Sector sector = road.getSectors().get(i);
				int fromIndex = -1;
				int toIndex   = -1;
				
				if (!road.isSpecialCaseRoad()) {
					int index = 0;
					
					// index always equals j; if a crossing name appears on several points, the
					// last match wins, so matches at points 1 and 4 give index 4.
					for (int j = 0; j < sector.getPoints().size(); j++) {
						Point point = sector.getPoints().get(j);
						
						if (point.containsCrossing(fromRoad)) {
							fromIndex = index;
						}
						
						if (point.containsCrossing(toRoad)) {
							toIndex = index;
						}
						
						index++;
					}
				}
				else {
					//special case, get all points
					fromIndex = 0;
					toIndex   = sector.getPoints().size() - 1;
				}
				
				// A sector that lacks either crossing gets no symbol, but the loop still goes on
				// to the remaining sectors.
				if ((fromIndex != -1) && (toIndex != -1)) {
					XMLGeoSymbolArrElem forwardCoordinates = mapRef.appendGeoSymbolArrElem();
					appendPoints (sector.getPoints(), fromIndex, toIndex, forwardCoordinates);
					
					// Direction 6 adds a second symbol with the same points in reverse order.
					if (direction == 6) {
						XMLGeoSymbolArrElem backwardCoordinates = mapRef.appendGeoSymbolArrElem();
						appendPoints (sector.getPoints(), toIndex, fromIndex, backwardCoordinates);
					}
				}
				else {
					LOG.error("getCoordinates can't find crossing roads roadName=" + roadName + " fromRoad=" + fromRoad + " toRoad=" + toRoad);
				}
			}
		}
		else if (roadPanel.getSelectedRoad() instanceof Street) {
			Street street = (Street)roadPanel.getSelectedRoad();
			// Both indices refer to the list returned by getUTMPoints, which is the list passed to
			// appendPoints.
			int fromIndex = street.findPoints(fromRoad);
			int toIndex   = street.findPoints(toRoad);
			
			if ((fromIndex != -1) && (toIndex != -1)) {
				XMLGeoSymbolArrElem forwardCoordinates = mapRef.appendGeoSymbolArrElem();
				appendPoints (street.getUTMPoints(), fromIndex, toIndex, forwardCoordinates);
				
				if (direction == 6) {
					XMLGeoSymbolArrElem backwardCoordinates = mapRef.appendGeoSymbolArrElem();
					appendPoints (street.getUTMPoints(), toIndex, fromIndex, backwardCoordinates);
				}
			}
			else {
				LOG.error("getCoordinates can't find crossing roads roadName=" + roadName + " fromRoad=" + fromRoad + " toRoad=" + toRoad);
			}
		}
		else {
			LOG.error("getCoordinates invalid road " + roadName);
		}
	}
	

	/**
	 * Builds a new element from the current panel state without touching geoRefDlgParam; the
	 * append calls fix the order of the child elements.
	 */
	public XMLGeoRefFieldArrElem getGeoRef()
	{
		XMLGeoRefFieldArrElem geoRef = new XMLGeoRefFieldArrElem();
		String road = roadPanel.getSelection();
		geoRef.appendRoad().setText(road);
		int gisControlInfo = 0;
		
		String fromRoad = fromCrossingPanel.getSelection();
		geoRef.appendFromRoad().setText(fromRoad);
		
		String toRoad = toCrossingPanel.getSelection();
		geoRef.appendToRoad().setText(toRoad);

		XMLGeoSymbol mapRef = geoRef.appendMapRef().appendGeoSymbol();
		
		// 6 = both directions, 5 = single direction
		int direction = 6;
		
		if (roadPanel.isSingleDirection()) {
			direction = 5;
		}
		
		// The coordinates are computed from the road currently selected in roadPanel, not from the
		// road text read above.
		getCoordinates (road, fromRoad, toRoad, direction, mapRef);
		
		geoRef.appendLinkIds();
		geoRef.appendDirection().setText(String.valueOf(direction));
		
		int fromDistance = fromCrossingPanel.getDistance();
		geoRef.appendDistanceFromRoad().setText(String.valueOf(fromDistance));
		
		if (fromCrossingPanel.isDistanceInMeter()) {
			gisControlInfo |= 0x40;
		}

		int toDistance = toCrossingPanel.getDistance();
		geoRef.appendDistanceToRoad().setText(String.valueOf(toDistance));
		
		if (toCrossingPanel.isDistanceInMeter()) {
			gisControlInfo |= 0x80;
		}

		// Bits 1, 2 and 8 are always set on top of the meter flags. For example, with only the
		// "from" distance in meters, the value is 0x40 | 0x0B = 0x4B, which toOMBinary writes with
		// a width of 10.
		gisControlInfo |= 1;
		gisControlInfo |= 2;
		gisControlInfo |= 8;
		
		geoRef.appendGISControlInfo().setText(StringUtil.toOMBinary(gisControlInfo, 10));
		
		return geoRef;
	}
	
	
	/**
	 * Merges the current choice into the first geo-reference field of the shared parameter object
	 * and returns that same object, so the caller's copy is changed in place.
	 */
	public XMLGeoRefDlgParam getGeoRefDlgParam()
	{
		XMLGeoRefFieldArrElem savedGeoRef = getGeoRef();
		
		geoRefDlgParam.getFirstGeoRef(true).getFirstGeoRefField(true).getFirstGeoRefFieldArrElem(true).importXMLGeoRefFieldArrElem(savedGeoRef, true);
		
		return geoRefDlgParam;
	}
	
	
	public void setInitialFocus()
	{
		roadPanel.setInitialFocus();
	}

}
