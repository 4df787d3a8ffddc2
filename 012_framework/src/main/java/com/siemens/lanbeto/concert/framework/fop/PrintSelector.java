/*
 * Shows a frame where the user picks a print template and starts print, preview, PDF, XML or CSV
 * export, note or help actions. Every button and the template combo box carries a PrintSelectorCmd
 * name as its action command and reports to one MyActionListener, which relays each event to the
 * single ActionListener set through addListener. Closing the window is relayed the same way as an
 * exit command. The constructor builds, packs, centres and shows the frame, so any event that
 * arrives before addListener is called is dropped while the listener is still null.
 */
package com.siemens.lanbeto.concert.framework.fop;

import com.siemens.lanbeto.concert.framework.guiutil.lookandfeel.JBackgroundPanel;
import com.siemens.lanbeto.concert.framework.print.templateeditor.dataModel.Template;
import com.siemens.lanbeto.concert.framework.util.Application;

import java.awt.Dimension;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Arrays;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.WindowConstants;
import javax.swing.border.Border;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PrintSelector extends JFrame {
  private static final long serialVersionUID = 1L;

  private static final Logger LOG = LoggerFactory.getLogger(PrintSelector.class);

  private final JComboBox<String> templateSelector;

  private final JButton          xmlExportButton;

  private final JButton          csvExportButton;

  private final MyActionListener myListener;

  /**
   * Each constant name serves as an action command and as part of text keys, e.g. pdf gives the
   * label key PrintSelectorButton_pdf.
   */
  public static enum PrintSelectorCmd {
    choose,
    print,
    preview,
    pdf,
    xml,
    csv,
    help,
    close,
    note,
    exit
  }

  /**
   * Relays button, combo box and window events to the outer listener field, so callers can
   * register or replace their listener after the controls are built.
   */
  private final class MyActionListener extends WindowAdapter implements ActionListener {

    @Override
    public void actionPerformed(ActionEvent e) {
      if (listener != null) {
        listener.actionPerformed(e);
      }
    }

    @Override
    public void windowClosing(WindowEvent we) {
      // Reuses the window event's source and ID but sets the exit command, so the receiver handles
      // closing through the same command switch as the buttons.
      ActionEvent ev = new ActionEvent(we.getSource(), we.getID(), PrintSelectorCmd.exit.name());
      this.actionPerformed(ev);
    }
  }

  /**
   * Holds at most one receiver, and addListener replaces any earlier one; events are ignored while
   * it is null.
   */
  private ActionListener listener = null;

  /**
   * enableCSV and enableXML only set whether the two export buttons can be pressed. Both buttons
   * must exist before createContentPane runs, because createFunctionPanel places these fields in
   * the button column.
   */
  public PrintSelector(boolean enableCSV, boolean enableXML) throws HeadlessException {
    super();
    myListener = new MyActionListener();
    setTitle(NewFOPViewer.getNLSText("PrintSelectorDlgTitle00", null));
    templateSelector = new JComboBox<String>();
    csvExportButton = createButton(myListener, PrintSelectorCmd.csv.name());
    csvExportButton.setEnabled(enableCSV);
    xmlExportButton = createButton(myListener, PrintSelectorCmd.xml.name());
    xmlExportButton.setEnabled(enableXML);
    setContentPane(createContentPane(myListener));
    setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    pack();

    Dimension paneSize = getSize();
    Dimension screenSize = getToolkit().getScreenSize();
    // Centres the packed frame: with a 1920x1080 screen and a 400x300 frame, the location is (760,
    // 390).
    this.setLocation((screenSize.width - paneSize.width) / 2, (screenSize.height - paneSize.height) / 2);
    setVisible(true);
    this.addWindowListener(myListener);
  }

  public void addListener(ActionListener aListener) {
    listener = aListener;
  }

  /**
   * The combo box starts with the master template selected, so this gives the master template's
   * name until the user picks another.
   */
  public String getSelectedTemplate() {
    return templateSelector.getSelectedItem().toString();
  }

  /**
   * Lays out the function panel and the action panel side by side with a 5-pixel gap. Both get
   * alignmentY 1, so they line up along their bottom edges. All images are read from the images
   * folder under the application's configuration directory.
   */
  private JPanel createContentPane(ActionListener aListener) {
    JBackgroundPanel ret = new JBackgroundPanel();
    ret.setLayout(new BoxLayout(ret, BoxLayout.X_AXIS));
    ret.setAlignmentX(0.5f);
    ret.setAlignmentY(0.5f);
    ret.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
    ret.setGradientFill("horizontal", "");

    File cfgDir = Application.getCfgDir();
    File imgDir = new File(cfgDir, "images");

    JPanel funcPane = createFunctionPanel(imgDir, aListener);
    funcPane.setAlignmentY(1f);
    ret.add(funcPane);
    JPanel actionPane = createActionPanel(imgDir, aListener);
    actionPane.setAlignmentY(1f);
    ret.add(Box.createRigidArea(new Dimension(5, 0)));
    ret.add(actionPane);

    // set the icon image of the frame
    File iconDir = new File(imgDir, "IconPool");
    File iconFile = new File(iconDir, "print_24.png");
    ImageIcon icon = new ImageIcon(iconFile.getAbsolutePath());
    setIconImage(icon.getImage());
    if (LOG.isDebugEnabled()) {
      LOG.debug("contentPane: " + ret.toString());
    }
    return ret;
  }

  /**
   * The left column holds the logo with the note button below it, pushed down by vertical glue.
   * Horizontal glue pushes the column of template chooser and command buttons to the right edge.
   */
  private JPanel createFunctionPanel(File imgDir, ActionListener aListener) {
    JPanel fp = createHorizontalPanel();

    Border title = BorderFactory.createTitledBorder(NewFOPViewer.getNLSText("PrintSelectorFrameTitle00", null));
    Border inner = BorderFactory.createEmptyBorder(5, 5, 5, 5);
    fp.setBorder(BorderFactory.createCompoundBorder(title, inner));
    fp.setOpaque(false);

    // logo and note button on the left
    File logo = new File(imgDir, "logo_right.gif");
    ImageIcon logoIcon = new ImageIcon(logo.getAbsolutePath());

    Box logoBox = Box.createVerticalBox();
    logoBox.setAlignmentY(0f);
    JLabel label = new JLabel(logoIcon);
    label.setBorder(BorderFactory.createEmptyBorder(0, 5, 5, 5));
    logoBox.add(label);
    logoBox.add(Box.createVerticalGlue());
    // The note button is 35x27, wider than the 28x27 default of the three-argument
    // createIconButton.
    logoBox.add(createIconButton(aListener, new File(imgDir, "Note.gif"), PrintSelectorCmd.note.name(),
        new Dimension(35, 27)));
    fp.add(logoBox);
    fp.add(Box.createHorizontalStrut(6));

    // Buttons, right aligned
    fp.add(Box.createHorizontalGlue());
    // Fills and wires the template combo box; this must happen before templateSelector is added to
    // buttonBox.
    fillSelectTemplateComboBox(aListener, PrintSelectorCmd.choose.name());
    Dimension space = new Dimension(0, 5);

    Box buttonBox = Box.createVerticalBox();
    buttonBox.setAlignmentY(0f);
    buttonBox.add(templateSelector);
    buttonBox.add(Box.createRigidArea(space));
    buttonBox.add(createButton(aListener, PrintSelectorCmd.print.name()));
    buttonBox.add(Box.createRigidArea(space));
    buttonBox.add(createButton(aListener, PrintSelectorCmd.preview.name()));
    buttonBox.add(Box.createRigidArea(space));
    buttonBox.add(createButton(aListener, PrintSelectorCmd.pdf.name()));
    buttonBox.add(Box.createRigidArea(space));
    buttonBox.add(xmlExportButton);
    buttonBox.add(Box.createRigidArea(space));
    buttonBox.add(csvExportButton);
    buttonBox.add(Box.createRigidArea(space));
    fp.add(buttonBox);
    return fp;
  }

  /**
   * Load all template names, sort them and put them into the template combo box.
   * 
   * @param aListener
   *          Listener notified when a template is chosen.
   * @param cmd
   *          Action command of the combo box.
   */
  private void fillSelectTemplateComboBox(ActionListener aListener, String cmd) {
    // Reloads the templates before reading their names. The master template is taken out and
    // placed first, "preview" is left out, and the rest are sorted. Example: master "Std" and
    // names {Std, preview, B, A} give the list Std, A, B.
    Template.loadFromFile();
    Set<String> names = Template.getTemplateNames();
    String nameOfMasterTemplate = Template.getMasterTemplate().getName();
    names.remove(nameOfMasterTemplate);
    names.remove("preview");
    String[] namesArr = names.toArray(new String[names.size()]);
    Arrays.sort(namesArr);

    Dimension dim = new Dimension(200, 27);
    templateSelector.setPreferredSize(dim);
    templateSelector.setMaximumSize(dim);
    templateSelector.setMaximumSize(dim);

    // the master template is always the first in the combo box
    templateSelector.addItem(nameOfMasterTemplate);
    templateSelector.setSelectedItem(nameOfMasterTemplate);
    for (String name : namesArr) {
      templateSelector.addItem(name);
    }

    // The listener is attached only after the items are added, so filling the list sends no choose
    // events to the caller.
    templateSelector.addActionListener(aListener);
    templateSelector.setActionCommand(cmd);

    templateSelector.setAlignmentX(0f);
  }

  private JPanel createActionPanel(File imgDir, ActionListener aListener) {
    File iconDir = new File(imgDir, "IconPool");

    JPanel actionPane = createHorizontalPanel();
    actionPane.setOpaque(false);

    // The help button is built with the help command but starts disabled, so it sends nothing.
    JButton btn = createIconButton(aListener, new File(iconDir, "help_24.png"), PrintSelectorCmd.help.name());
    btn.setEnabled(false);
    actionPane.add(btn);

    return actionPane;
  }

  private JPanel createHorizontalPanel() {
    return createPanel(BoxLayout.X_AXIS);
  }

  /**
   * Gives a BoxLayout panel along the given axis with centred alignment in both directions.
   */
  private JPanel createPanel(final int axis) {
    JPanel pane = new JPanel();
    pane.setLayout(new BoxLayout(pane, axis));
    pane.setAlignmentX(0.5f);
    pane.setAlignmentY(0.5f);
    return pane;
  }

  /**
   * Label and tooltip come from the keys PrintSelectorButton_<cmd> and
   * PrintSelectorButton_<cmd>_Tooltip. The fixed 200x27 minimum, preferred and maximum sizes give
   * every button the same width as the combo box inside the vertical BoxLayout.
   */
  private JButton createButton(ActionListener aListener, String cmd) {
    String nlsId = "PrintSelectorButton_" + cmd;
    JButton button = new JButton(NewFOPViewer.getNLSText(nlsId, null));
    button.setToolTipText(NewFOPViewer.getNLSText(nlsId + "_Tooltip", null));
    button.addActionListener(aListener);
    button.setActionCommand(cmd);
    Dimension dim = new Dimension(200, 27);
    button.setPreferredSize(dim);
    button.setMaximumSize(dim);
    button.setMinimumSize(dim);
    return button;
  }

  private JButton createIconButton(ActionListener aListener, File iconFile, String cmd) {
    return createIconButton(aListener, iconFile, cmd, new Dimension(28, 27));
  }

  /**
   * Only a tooltip is looked up, under PrintSelectorIconButton_<cmd>_Tooltip, because the icon
   * replaces the label text; the size is fixed to dim in all three size properties.
   */
  private JButton createIconButton(ActionListener aListener, File iconFile, String cmd, Dimension dim) {
    ImageIcon icon = new ImageIcon(iconFile.getAbsolutePath());
    JButton button = new JButton(icon);
    button.setToolTipText(NewFOPViewer.getNLSText("PrintSelectorIconButton_" + cmd + "_Tooltip", null));
    button.addActionListener(aListener);
    button.setActionCommand(cmd);
    button.setPreferredSize(dim);
    button.setMaximumSize(dim);
    button.setMinimumSize(dim);
    return button;
  }

}
