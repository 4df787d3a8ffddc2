package com.siemens.lanbeto.concert.tscutilities.georef.gui;

import com.siemens.lanbeto.concert.framework.guiutil.lookandfeel.GuiUtil;
import com.siemens.lanbeto.concert.framework.guiutil.lookandfeel.JBackgroundPanel;
import com.siemens.lanbeto.concert.framework.util.Report;
import com.siemens.lanbeto.concert.tscutilities.georef.GeoRefOptimizer;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLGeoRefDlgParam;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLGeoRefFieldArrElem;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.UIManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Main dialog for altering location point coordinates.
 */
public class RoadsDialog extends JFrame
{
    private static final Logger LOG = LoggerFactory.getLogger(RoadsDialog.class.getName());

      /** The panel showing the main dialog. */
  private RoadsDialogPanel roadsDialogPanel = null;

  /**
   * Constructs the dialog object.
   *
   * @param streetRefDlgParam Dialog parameters.
   */
  public RoadsDialog(XMLGeoRefDlgParam streetRefDlgParam)
  {
    super();
    // The constructor only sets the title. initGUI must run before any method that uses
    // roadsDialogPanel, or a NullPointerException follows.
    setTitle(streetRefDlgParam.getCaption());
  }

  /**
   * Initializes the GUI objects.
   *
   * @param customerId Current customer ID.
   * @param streetRefDlgParam Dialog parameter structure.
   * @param streetlistFilename File name of streetlist.
   */
  public void initGUI(String customerId,
      XMLGeoRefDlgParam streetRefDlgParam, String streetlistFilename)
  {
    // set wait cursor
    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

    // use a content pane with a gradient background
    JBackgroundPanel contentPane = new JBackgroundPanel();

    contentPane.setGradientFill("horizontal", customerId);
    contentPane.setLayout(new BoxLayout(contentPane, BoxLayout.X_AXIS));
    setContentPane(contentPane);

    // build dialog panel
    roadsDialogPanel = new RoadsDialogPanel(streetRefDlgParam, streetlistFilename);
    roadsDialogPanel.initGUI(customerId);
    contentPane.add(roadsDialogPanel);

    // set margin around dialog panel
    GuiUtil.setMargin(contentPane, 5);

    // set default cursor
    setCursor(Cursor.getDefaultCursor());

    // windowClosed fires only once the frame is disposed. At that point the result is optimized
    // and saved.
    addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosed(WindowEvent e)
      {
        onActionPeformed();
      }
    });

    // pack runs after all content is added, so the frame size fits the panel.
    pack();
  }

  /**
   * Set the ActionListener responsible for this object.
   * Used for reacting on XMLGeoRefDlgParam modal result.
   */
  public void setActionListener(ActionListener actionListener)
  {
    roadsDialogPanel.setActionListener(actionListener);
  }

  /**
   * Set the new logical position parameter.
   */
  public void setGeoRef(final XMLGeoRefFieldArrElem geoRef)
  {
    roadsDialogPanel.setGeoRef(geoRef);
  }

  /**
   * Get the resulting logical position.
   *
   * @return The resulting logical position.
   */
  public XMLGeoRefFieldArrElem getGeoRef()
  {
    return roadsDialogPanel.getGeoRef();
  }

  /**
   * Optimizes the resulting geo reference and saves it to a file.
   */
  private void onActionPeformed()
  {
    // Reads one parameter file and writes the result to a second file, so the input file is never
    // overwritten.
    XMLGeoRefDlgParam streetRefDlgParam = new XMLGeoRefDlgParam();
    streetRefDlgParam.load("D:\\x\\out.xml");

    XMLGeoRefFieldArrElem geoRef = getGeoRef();

    // Optimization runs before the copy below, so the saved file holds the optimized result.
    GeoRefOptimizer.optimizeGeoRef(geoRef);

    // copy into the dialog parameters
    streetRefDlgParam.getFirstGeoRef(true).getFirstGeoRefField(true).getFirstGeoRefFieldArrElem(true).importXMLGeoRefFieldArrElem(geoRef, true);

    streetRefDlgParam.save("D:\\x\\java.xml");
  }

  /**
   * Set the initial focus.
   */
  public void setInitialFocus()
  {
    roadsDialogPanel.setInitialFocus();
  }

  /**
   * Application start.
   *
   * @param args Command line
   */
  public static void main(String[] args)
  {
    try
    {
      Report.initialize();

      // The look and feel is set before any component is created, so every component uses it.
      UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());

      String streetlistFilename = "N:/vtm/data/gravis/concert/Map/streetlist.txt";
      XMLGeoRefDlgParam streetRefDlgParam = new XMLGeoRefDlgParam();

      streetRefDlgParam.load("N:\\vtm\\dvp\\java\\tsc\\Utilities\\src\\com\\siemens\\lanbeto\\concert\\tscutilities\\georef\\in.xml");

      final RoadsDialog roadsDialog = new RoadsDialog(streetRefDlgParam);
      roadsDialog.initGUI("", streetRefDlgParam, streetlistFilename);
      // The panel's actions and the window close both call onActionPeformed, so one session can
      // save more than once.
      roadsDialog.setActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          roadsDialog.onActionPeformed();
        }
      });
      roadsDialog.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      GuiUtil.centerWindowToDesktop(roadsDialog);

      XMLGeoRefFieldArrElem geoRef =  streetRefDlgParam.getFirstGeoRef(true).getFirstGeoRefField(true).getFirstGeoRefFieldArrElem(true);

      roadsDialog.setGeoRef(geoRef);
      roadsDialog.setVisible(true);

      // This comes after setVisible, because Swing focus requests only take effect on a showing
      // window.
      roadsDialog.setInitialFocus();
    }
    catch (Exception exception)
    {
      // Any startup failure is only logged. main then returns, and the window may never appear.
      LOG.error("main unknown exception", exception);
    }
  }

}
