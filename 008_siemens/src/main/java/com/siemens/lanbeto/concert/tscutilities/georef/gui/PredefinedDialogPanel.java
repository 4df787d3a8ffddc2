/*
 * Shows a sortable, single-selection table of predefined locations read from a file, filtered by
 * the allowed point, line and area modes, next to OK, GIS and Cancel buttons. Each button stores a
 * result code in the shared dialog parameter object and then forwards an ActionEvent to the
 * listener registered at that time. getGeoRefDlgParam turns the selected row into a geo reference
 * element and imports it into that same parameter object. initGUI must run before
 * getGeoRefDlgParam, because the table and sorter fields stay null until then.
 */
package com.siemens.lanbeto.concert.tscutilities.georef.gui;

import com.siemens.lanbeto.concert.framework.guiutil.lookandfeel.ColoredRowsTable;
import com.siemens.lanbeto.concert.framework.guiutil.lookandfeel.TableSorter;
import com.siemens.lanbeto.concert.framework.util.StringUtil;
import com.siemens.lanbeto.concert.tscutilities.common.Util;
import com.siemens.lanbeto.concert.tscutilities.georef.StaticGeoRefs;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLGeoRefDlgParam;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLGeoRefFieldArrElem;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLGeoSymbol;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLGeoSymbolArrElem;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLPoints;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLPointsArrElem;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Point2D;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * Panel for selecting a predefined location.
 *
 */
public class PredefinedDialogPanel
    extends JPanel
{
  /** GUI parameters and handed data. */
  private XMLGeoRefDlgParam geoRefDlgParam = null;

  /** ActionListener responsible for the dialog panel. */
  private ActionListener actionListener = null;

  /** Table view of the locations. */
  private ColoredRowsTable locationsTable = null;

  /** Sorted table model. */
  private TableSorter sortedLocationsTableModel = null;

  /** Id for OK button. */
  public static final int ID_OK = 1;
  /** Id for CANCEL button. */
  public static final int ID_CANCEL = 2;
  /** Id for GIS button. */
  public static final int ID_GIS = 3;

  /**
   * Constructor.
   */
  public PredefinedDialogPanel(XMLGeoRefDlgParam geoRefDlgParam)
  {
    // The buttons and getGeoRefDlgParam write into this same object, so callers see the results in
    // the instance they passed in.
    this.geoRefDlgParam = geoRefDlgParam;
  }

  /**
   * Set the active ActionListener.
   */
  public void setActionListener(ActionListener actionListener)
  {
    // The button handlers read this field when they fire, so it may be set before or after
    // initGUI; while it is null, clicks only store the result.
    this.actionListener = actionListener;
  }

  /**
   * Create GUI components.
   *
   * @param customerId Customer ID.
   * @param filename File the locations are loaded from.
   */
  public void initGUI(String customerId, String filename)
  {
    setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
    setOpaque(false);

    // Read-only disables OK and GIS, but Cancel stays enabled.
    boolean readOnly = geoRefDlgParam.getReadOnly();
    int allowedModes = geoRefDlgParam.getAllowedModes();

    // set table renderer
    locationsTable = new ColoredRowsTable(2, customerId);
    locationsTable.getTableHeader().setReorderingAllowed(false);

    // allowed modes bits: 1 = points, 2 = lines, 4 = areas
    boolean loadPoints = (allowedModes & 1) != 0;
    // For example, allowedModes 5 (binary 101) loads points and areas but not lines.
    boolean loadLines = (allowedModes & 2) != 0;
    boolean loadAreas = (allowedModes & 4) != 0;

    LocationsTableModel locationsTableModel =
      new LocationsTableModel(filename, loadPoints, loadLines, loadAreas);
    sortedLocationsTableModel = new TableSorter(locationsTableModel);
    // Column 0 is sorted from the start, so view row order can differ from model order; getGeoRef
    // maps the index back.
    sortedLocationsTableModel.setSortingStatus(0, 1);
    locationsTable.setModel(sortedLocationsTableModel);
    sortedLocationsTableModel.setTableHeader(locationsTable.getTableHeader());

    // Single selection matters because getGeoRef reads only getSelectedRow.
    locationsTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    JScrollPane locationsTableScrollPane = new JScrollPane(locationsTable);
    locationsTableScrollPane.setAlignmentY(TOP_ALIGNMENT);
    add(locationsTableScrollPane);
    add(Box.createHorizontalStrut(10));

    // build right side buttons
    Box buttonBox = Box.createVerticalBox();
    buttonBox.setAlignmentY(TOP_ALIGNMENT);
    add(buttonBox);

    JButton okButton = new JButton(Util.getNlsText("tscutilities.string.ok"));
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
        if (actionListener != null)
        {
          // The event source is this anonymous listener, not the button or the panel, so receivers
          // should use the id or the command.
          ActionEvent event =
              new ActionEvent(this, ID_OK, "OK");
          actionListener.actionPerformed(event);
        }
      }
    });
    // OK is also disabled later when the table has no rows, so there is nothing to accept.
    okButton.setEnabled(!readOnly);
    
    buttonBox.add(Box.createRigidArea(new Dimension(0, 5)));

    JButton gisButton =
        new JButton(Util.getNlsText("tscutilities.string.gisSelection"));
    gisButton.setOpaque(false);
    gisButton.setPreferredSize(new Dimension(120, 27));
    gisButton.setMinimumSize(new Dimension(120, 27));
    gisButton.setMaximumSize(new Dimension(120, 27));
    buttonBox.add(gisButton);
    gisButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // GIS stores ID_OK, the same as OK, so only the event id ID_GIS and the command "GIS" tell
        // the listener which button was pressed.
        geoRefDlgParam.setResult(ID_OK);
        if (actionListener != null)
        {
          ActionEvent event =
              new ActionEvent(this, ID_GIS, "GIS");
          actionListener.actionPerformed(event);
        }
      }
    });
    // For example, allowedModes 0x11 enables GIS when not read-only, while 0x01 leaves it
    // disabled.
    gisButton.setEnabled(!readOnly && ((allowedModes & 0x10) != 0));
    

    buttonBox.add(Box.createRigidArea(new Dimension(0, 5)));

    JButton cancelButton =
      new JButton(Util.getNlsText("tscutilities.string.cancel"));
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
        if (actionListener != null)
        {
          ActionEvent event =
              new ActionEvent(this, ID_CANCEL, "CANCEL");
          actionListener.actionPerformed(event);
        }
      }
    });

    // select the first entry in table
    if (locationsTable.getRowCount() > 0)
      locationsTable.getSelectionModel().setSelectionInterval(0, 0);
    else
      okButton.setEnabled(false);
  }

  /**
   * Rebuilds the symbol from scratch: clear, then the points container, geo type, one X/Y pair per
   * point, rotation "0" and the id as name.
   */
  private void setGeoSymbol(XMLGeoSymbolArrElem xmlGeoSymbol, StaticGeoRefs.GeoRef geoRef)
  {
    xmlGeoSymbol.clear();

    XMLPoints geoPoints = xmlGeoSymbol.appendPoints();

    int gisType = 1;
    // Any type other than "line" or "area" maps to 1, matching the points bit of allowedModes; a
    // null type throws here.
    if (geoRef.getType().equals("line"))
      gisType = 2;
    else if (geoRef.getType().equals("area"))
      gisType = 4;
    xmlGeoSymbol.appendGeoType().setText(StringUtil.toOMBinary(gisType, 3));

    for (int i = 0; i < geoRef.getPoints().size(); i++)
    {
      // The cast assumes the list holds Point2D.Double objects; any other element type throws
      // ClassCastException.
      Point2D.Double point = (Point2D.Double) geoRef.getPoints().get(i);

      XMLPointsArrElem xmlGeoPoint = geoPoints.appendPointsArrElem();
      xmlGeoPoint.appendX().setText(String.valueOf(point.getX()));
      xmlGeoPoint.appendY().setText(String.valueOf(point.getY()));
    }

    xmlGeoSymbol.appendRotation().setText("0");

    xmlGeoSymbol.appendName().setText(geoRef.getId());
  }

  /**
   * Road, from-road and to-road are appended empty; only the selected row fills the geo symbol and
   * the first road's text.
   */
  private XMLGeoRefFieldArrElem getGeoRef()
  {
    XMLGeoRefFieldArrElem result = new XMLGeoRefFieldArrElem();

    result.appendRoad();
    result.appendFromRoad();
    result.appendToRoad();

    XMLGeoSymbol xmlGeoSymbol = result.appendMapRef().appendGeoSymbol();

    LocationsTableModel locationsTableModel = (LocationsTableModel) sortedLocationsTableModel.getTableModel();
    int viewRow = locationsTable.getSelectedRow();
    // With no selection the geo symbol gets no array element and the road text stays unset, but
    // the remaining fields are still written.
    if (viewRow != -1)
    {
      // Converts the sorted view row to the model row, for example view row 0 to model row 3 when
      // row 3 sorts first; using viewRow directly would return the wrong location.
      int rowIndex = sortedLocationsTableModel.modelIndex(viewRow);

      StaticGeoRefs.GeoRef geoRef = locationsTableModel.getGeoRef(rowIndex);
      XMLGeoSymbolArrElem xmlGeoSymbolArrElem = xmlGeoSymbol.appendGeoSymbolArrElem();
      setGeoSymbol(xmlGeoSymbolArrElem, geoRef);

      String name = geoRef.getName();
      // The road text is set only when the location has a name.
      if (name != null)
        result.getFirstRoad(true).setText(name);
    }

    result.appendLinkIds();
    result.appendDirection().setText(String.valueOf(5));

    result.appendDistanceFromRoad().setText("0");
    result.appendDistanceToRoad().setText("0");

    int iGISControlInfo = 0;

    // set bits 4 and 8, clear bits 1, 2, 0x10 and 0x20
    iGISControlInfo |= 4;
    iGISControlInfo |= 8;
    // Starting from 0, the two ORs give 12 (4 + 8), and these clears leave 12 unchanged because
    // none of those bits were set.
    iGISControlInfo   &= ~1;
    iGISControlInfo   &= ~2;
    iGISControlInfo   &= ~0x10;
    iGISControlInfo   &= ~0x20;

    result.appendGISControlInfo().setText(StringUtil.toOMBinary(iGISControlInfo, 10));

    return result;
  }

  public XMLGeoRefDlgParam getGeoRefDlgParam()
  {
    //
    // Write results to xml object
    //
    XMLGeoRefFieldArrElem geoRef = getGeoRef();

    // Every call rebuilds the element from the current selection and imports it into the first
    // geo-reference field entry, replacing what the earlier call imported there.
    geoRefDlgParam.getFirstGeoRef(true).getFirstGeoRefField(true).getFirstGeoRefFieldArrElem(true).importXMLGeoRefFieldArrElem(geoRef, true);

    return geoRefDlgParam;
  }
}
