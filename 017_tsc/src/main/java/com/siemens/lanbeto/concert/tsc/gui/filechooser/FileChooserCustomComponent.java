/*
 * Builds a Swing chooser for files or directories. Its settings come from dialog data that JAXB
 * turns into a FileChooserTask. The user can browse directories, filter files by extension and
 * pick or type an entry; the chosen path is written back into the task and the task's OK action is
 * submitted through the container. createComponent builds the widgets and keeps them in fields,
 * and startup then runs onStart, which fills the search combo and the filter list and makes the
 * first listing, so startup must come after createComponent. The search combo, up, home, double
 * click, filter change and directory creation all lead to fillFiles, which rewrites the path
 * field, the table contents and the up button state. The path field text is the shared current
 * directory that the other handlers read back.
 */
package com.siemens.lanbeto.concert.tsc.gui.filechooser;

import com.siemens.lanbeto.concert.framework.guiutil.lookandfeel.ColoredRowsTable;
import com.siemens.lanbeto.concert.framework.guiutil.lookandfeel.GuiUtil;
import com.siemens.lanbeto.concert.framework.guiutil.lookandfeel.TableSorter;
import com.siemens.lanbeto.concert.framework.util.Application;
import com.siemens.lanbeto.concert.framework.util.StringUtil;
import com.siemens.lanbeto.concert.tsc.common.ErrorItem;
import com.siemens.lanbeto.concert.tsc.common.Util;
import com.siemens.lanbeto.concert.tsc.gui.CustomComponentIF;
import com.siemens.lanbeto.concert.tsc.gui.helper.ComboBoxItem;
import com.siemens.lanbeto.concert.tsc.gui.helper.ComboBoxRenderer;
import com.siemens.lanbeto.concert.tsc.gui.icons.Icons;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.FileChooserFileFilter;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.FileChooserTask;
import com.siemens.lanbeto.concert.tsc.jaxb.util.JaxbConverter;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.filechooser.FileSystemView;
import javax.swing.table.TableModel;

import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * File requester component.
 */
public class FileChooserCustomComponent implements CustomComponentIF {
    /**
     * Shared by all instances; only debug traces and failures are logged through it.
     */
    private static final Logger LOG = LoggerFactory.getLogger(FileChooserCustomComponent.class.getName());

    /** File operation: Create directory. */
    protected static final int CREATE_DIR = 1;

    /** File operation: Create new file. */
    protected static final int NEW_FILE = 2;

    /** File operation: Open dialog. */
    protected static final int OPEN_DIALOG = 4;

    /** File operation: Save dialog. */
    protected static final int SAVE_DIALOG = 8;

    /** Site interface. */
    private ContainerIF container = null;

    /** Dialog data. */
    private FileChooserTask fileChooserTask = null;

    /** The main panel. */
    private JPanel panel = null;

    /** The search in combo box. */
    private JComboBox searchComboBox = null;

    /** The up button. */
    private JButton upButton = null;

    /** The ok button. */
    private JButton okButton = null;

    /** The table. */
    private JTable table = null;

    /** The path field. */
    private JTextField pathField = null;

    /** The filename field. */
    private JTextField filenameField = null;

    /** The file extension filter. */
    private JComboBox fileFilterComboBox = null;

    /** Determines if tooltips in the file chooser are shown or not. */
    private static final boolean SHOW_TOOLTIPS = Util.getDynamicProperty("TscClient.fileChooserToolTips", false);

    /**
     * {@inheritDoc}
     */
    public JComponent createComponent(ContainerIF container, Element dialogLayout, Element dialogData, boolean designMode) {
        LOG.debug("createComponent");
        // Kept because later handlers use it to get customer ids, submit the OK action and close
        // the operation dialog.
        this.container = container;
        // convert data to java classes via JAXB
        Object xmlObject = JaxbConverter.getInstance().dom4jToObject(dialogData);
        // When the data does not convert to a FileChooserTask, null is returned and no panel is
        // built.
        if (!(xmlObject instanceof FileChooserTask)) {
            LOG.error("createComponent can't convert dialogData");
            return null;
        }
        fileChooserTask = (FileChooserTask) xmlObject;
        // The flags are a bit mask tested against CREATE_DIR, NEW_FILE and SAVE_DIALOG with
        // bitwise and; for example 10 means NEW_FILE plus SAVE_DIALOG.
        int flags = fileChooserTask.getFlags();
        // create top control panel
        panel = new JPanel();
        // Rows made by createBox stack top to bottom, so the order of the calls below is the
        // visual order of the rows.
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        panel.setOpaque(false);

        searchComboBox = new JComboBox();
        searchComboBox.setRenderer(new ComboBoxRenderer(2));
        // The minimum width is 100 and the maximum is 30000, so the combo stretches across the
        // row, while equal minimum and maximum heights fix it at 22 pixels.
        setSize(searchComboBox, 100, 22, 30000, 22, 100, 22);
        // createBox returns the row box, so the image buttons created next land on the same row,
        // to the right of the combo.
        Box searchBox = createBox(panel, "tscclient.string.searchIn", searchComboBox);
        // Kept in a field because fillFiles enables it only when the current directory has a
        // parent.
        upButton = createImageButton(searchBox, "Up.png", "tscclient.tooltip.up", new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onUp();
            }
        });
        createImageButton(searchBox, "Home.png", "tscclient.tooltip.home", new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onHome();
            }
        });
        // Offered only when the CREATE_DIR bit is set; for example flags 3 include it and flags 2
        // do not.
        if ((flags & CREATE_DIR) != 0) {
            createImageButton(searchBox, "FolderNew.png", "tscclient.tooltip.create", new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    onCreateDir();
                }
            });
        }
        pathField = new JTextField();
        setSize(pathField, 40, 20, 30000, 20, 100, 20);
        // Read-only for the user; only fillFiles writes it, and other handlers read it as the
        // current directory.
        pathField.setEditable(false);
        createBox(panel, "tscclient.string.directory", pathField);
        // A local field that is not kept: it only displays the local host name. If the lookup
        // fails, the error is logged and the field stays empty while the panel is still built.
        JTextField host = new JTextField();
        setSize(host, 40, 20, 30000, 20, 100, 20);
        host.setEditable(false);
        createBox(panel, "tscclient.string.host", host);
        try {
            host.setText(Util.getLocalHostname());
        } catch (Exception ex) {
            LOG.error("createComponent exception", ex);
        }
        panel.add(Box.createRigidArea(new Dimension(0, 5)));
        // create file table
        table = new ColoredRowsTable(2, container.getCustomerIds());
        // Starts with an empty list; the first real listing is made by fillFiles during startup.
        TableModel tableModel = new FileTableModel(new ArrayList());
        // The sorter wraps the file model, so view rows can differ from model rows, and
        // getSelectedFile has to map between them.
        TableSorter sortedTableModel = new TableSorter(tableModel);
        table.setModel(sortedTableModel);
        table.getColumnModel().getColumn(0).setCellRenderer(new FileTableRenderer(container.getCustomerIds()));
        // Attaching the header lets clicks on column headers change the sort order.
        sortedTableModel.setTableHeader(table.getTableHeader());
        // getSelectedFile returns a file only when exactly one row is selected, which single
        // selection keeps true.
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        JScrollPane scrollPane = new JScrollPane(table);
        scrollPane.setMinimumSize(new Dimension(300, 150));
        scrollPane.setPreferredSize(new Dimension(300, 150));
        scrollPane.setAlignmentX(Component.LEFT_ALIGNMENT);
        panel.add(scrollPane);
        // A single click copies the name into the filename field, and a double click opens a
        // directory. The first click of a double click arrives with count 1, so the name is copied
        // before navigating.
        table.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2) {
                    onFileDoubleClicked();
                } else {
                    onFileSelected();
                }
            }
        });
        table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                onSelectionChanged(e);
            }
        });
        // create filename entry
        boolean hasFilenameEntry = (fileChooserTask.isSetFileMode() && fileChooserTask.isFileMode() && ((flags & NEW_FILE) != 0));
        if (hasFilenameEntry) {
            filenameField = new JTextField();
            setSize(filenameField, 40, 20, 30000, 20, 100, 20);
            createBox(panel, "tscclient.string.filename", filenameField);
        }
        // create filename filter
        if (fileChooserTask.isSetFileMode() && fileChooserTask.isFileMode()) {
            fileFilterComboBox = new JComboBox();
            fileFilterComboBox.setRenderer(new ComboBoxRenderer(2));
            setSize(fileFilterComboBox, 150, 22, 30000, 22, 150, 22);
            createBox(panel, "tscclient.string.extension", fileFilterComboBox);
        }
        // create ok/cancel buttons
        Box buttonBox = createBox(panel, null, null);
        buttonBox.add(Box.createHorizontalGlue());
        // Kept in a field so updateOkButton can enable or disable it.
        okButton = createButton(buttonBox, "tscclient.string.ok", new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onOk();
            }
        });
        createButton(buttonBox, "tscclient.string.cancel", new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onCancel();
            }
        });
        buttonBox.add(Box.createHorizontalGlue());
        // The combos and the table are still empty here; startup fills them.
        return panel;
    }

    /**
     * Sets a JComponent's size.
     * @param component the component
     * @param minW minimum width
     * @param minH minimum height
     * @param maxW maximum width
     * @param maxH maximum height
     * @param preW preferred width
     * @param preH preferred height
     */
    private void setSize(JComponent component, int minW, int minH, int maxW, int maxH, int preW, int preH) {
        // BoxLayout honors minimum, maximum and preferred sizes, so all three are set; equal
        // values, as for buttons, fix a component's size exactly.
        component.setMinimumSize(new Dimension(minW, minH));
        component.setMaximumSize(new Dimension(maxW, maxH));
        component.setPreferredSize(new Dimension(preW, preH));
    }

    /**
     * Creates a new Box.
     * @param container the parent container
     * @param nlsId NLS id for a label, may be null
     * @param component the component, may be null
     * @return new Box object
     */
    private Box createBox(Container container, String nlsId, Component component) {
        // A 5-pixel spacer goes in only when the container already has children, so the gaps
        // appear between rows and not above the first one.
        if (container.getComponentCount() > 0) {
            container.add(Box.createRigidArea(new Dimension(0, 5)));
        }
        Box box = Box.createHorizontalBox();
        box.setAlignmentX(Component.LEFT_ALIGNMENT);
        container.add(box);
        // only create label if nlsId given
        if (nlsId != null) {
            // The colon is appended to the localized text, and the fixed 70-pixel width lines up
            // the components of all labelled rows.
            JLabel label = new JLabel(Util.getNlsText(nlsId) + ":");
            setSize(label, 70, 20, 70, 20, 70, 20);
            box.add(label);
        }
        if (component != null) {
            box.add(component);
        }
        return box;
    }

    /**
     * Creates a button.
     * @param container the parent container
     * @param nlsId NLS id for the button
     * @param actionListener the ActionListener object
     * @return new JButton object
     */
    private JButton createButton(Container container, String nlsId, ActionListener actionListener) {
        // Puts a 5-pixel gap before each button. In the button row the leading glue is already a
        // child, so even the OK button gets the gap.
        if (container.getComponentCount() > 0) {
            container.add(Box.createRigidArea(new Dimension(5, 0)));
        }
        JButton button = new JButton(Util.getNlsText(nlsId));
        // Every text button is fixed at 110 by 27 pixels.
        setSize(button, 110, 27, 110, 27, 110, 27);
        container.add(button);
        button.addActionListener(actionListener);
        return button;
    }

    /**
     * Creates a button with image.
     * @param container the parent container
     * @param imageFilename image filename of the button
     * @param tooltipNlsId NLS id for tooltip of the button
     * @param actionListener the ActionListener object
     * @return new JButton object
     */
    private JButton createImageButton(Container container, String imageFilename, String tooltipNlsId,
            ActionListener actionListener) {
        // Puts a 3-pixel gap before each button. In the search row the label and combo come first,
        // so each image button is spaced from its neighbour.
        if (container.getComponentCount() > 0) {
            container.add(Box.createRigidArea(new Dimension(3, 0)));
        }
        JButton button = new JButton();
        button.setToolTipText(Util.getNlsText(tooltipNlsId));
        // Image buttons are fixed 27-pixel squares with no text, and their tooltip carries the
        // meaning.
        setSize(button, 27, 27, 27, 27, 27, 27);
        button.setOpaque(false);
        container.add(button);
        Icon icon = Icons.getInstance().getSyncImageIconRes(imageFilename);
        button.setIcon(icon);
        button.addActionListener(actionListener);
        return button;
    }

    /**
     * {@inheritDoc}
     */
    public void enable(boolean enabled) {
    }

    /**
     * {@inheritDoc}
     */
    public void refresh(Element dialogData) {
    }

    /**
     * {@inheritDoc}
     */
    public Element saveData() {
        LOG.debug("saveData");
        // The returned data holds the path that onOk last stored in the selection; if OK was never
        // pressed, it still holds the incoming selection.
        return JaxbConverter.getInstance().objectToDom4j(fileChooserTask);
    }

    /**
     * {@inheritDoc}
     */
    public void setFocus(Object hint) {
    }

    /**
     * {@inheritDoc}
     */
    public void startup() {
        LOG.debug("startup");
        // onStart uses the widgets built by createComponent.
        onStart();
    }

    /**
     * {@inheritDoc}
     */
    public void shutdown() {
        LOG.debug("shutdown");
    }

    /**
     * {@inheritDoc}
     */
    public ErrorItem validateData() {
        // nothing to check here
        return null;
    }
    
    /**
     * Returns the tooltip for a file.
     * @param file the File object
     * @return the tooltip string
     */
    private String getFileTooltip(File file) {
        LOG.debug("getFileTooltip " + file);
        // Returns null when tooltips are turned off through the dynamic property or when no file
        // is given. If the system display name lookup throws, the plain file name is used instead.
        if (SHOW_TOOLTIPS && file != null) {
            try {
                FileSystemView fs = FileSystemView.getFileSystemView();
                String systemDisplayName = fs.getSystemDisplayName(file);
                LOG.debug("getFileTooltip succeeded " + systemDisplayName);
                return systemDisplayName;
            } catch (Exception ex) {
                LOG.error("getFileTooltip exception: file=" + file + " ex=" + ex.getLocalizedMessage());
                return file.getName();
            }
        }
        return null;
    }

    /**
     * Initializes the search locations, the file filters and the file list.
     */
    private void onStart() {
        LOG.debug("onStart");
        File preselectedFile = null;
        // Percent variables in the configured selection are expanded first; a null or empty result
        // means there is no preselection.
        String preselectedFilename = fileChooserTask.getSelection();
        preselectedFilename = StringUtil.replacePercentVariables(preselectedFilename);
        if (preselectedFilename != null && preselectedFilename.length() > 0) {
            preselectedFile = new File(preselectedFilename);
        }
        // go home
        File rootPath = Application.getRootDir(Application.Root.APP);
        String path = rootPath.getPath();
        ComboBoxItem homeItem = new ComboBoxItem(path, Util.getNlsText("tscclient.string.home"), getFileTooltip(rootPath));
        searchComboBox.addItem(homeItem);
        // An existing preselection clears the combo selection because the start directory may be
        // neither home nor a root. In file mode a preselected directory is opened itself;
        // otherwise its parent is opened so the entry appears in the list; a file system root has
        // no parent and is opened itself.
        if (preselectedFile != null && preselectedFile.exists()) {
            searchComboBox.setSelectedIndex(-1);
            if (fileChooserTask.isSetFileMode() && fileChooserTask.isFileMode() && preselectedFile.isDirectory()) {
                path = preselectedFile.getPath();
            } else {
                path = preselectedFile.getParent() != null ? preselectedFile.getParent() : preselectedFile.getPath();
            }
        } else if (preselectedFile != null && fileChooserTask.isSetFileMode() && fileChooserTask.isFileMode()
                && preselectedFile.getParentFile() != null && preselectedFile.getParentFile().exists()) {
            // A preselected file that does not exist yet opens its parent in file mode when the
            // parent exists, so a new name can be typed there; for example, "/data/new.txt" with
            // an existing "/data" opens "/data".
            path = preselectedFile.getParent();
        } else {
            // Without a usable preselection, the listing starts in the home directory.
            searchComboBox.setSelectedItem(path);
        }
        // Registered only after the initial selection has been set, so the setup changes do not
        // trigger listings; the first listing comes from fillFiles at the end.
        searchComboBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                onSearchSelected();
            }
        });
        if (filenameField != null) {
            // Each edit of the filename re-evaluates the OK button, since in NEW_FILE mode its
            // state depends only on this text.
            filenameField.getDocument().addDocumentListener(new DocumentListener() {
                public void insertUpdate(DocumentEvent e) {
                    updateOkButton();
                }
                public void removeUpdate(DocumentEvent e) {
                    updateOkButton();
                }
                public void changedUpdate(DocumentEvent e) {
                    updateOkButton();
                }
            });
        }
        // One item is added per file system root, using the root path as both its name and its
        // label.
        File[] rootFiles = File.listRoots();
        for (int i = 0; i < rootFiles.length; i++) {
            File file = rootFiles[i];
            ComboBoxItem item = new ComboBoxItem(file.getPath(), file.getPath(), getFileTooltip(file));
            searchComboBox.addItem(item);
        }
        // fill file filter list
        if (fileChooserTask.isSetFileMode() && fileChooserTask.isFileMode()) {
            // "ALL" is a marker name checked in fillFiles and appendExtension. It cannot clash
            // with a real filter, because FilterEntry.toString output always contains a comma.
            ComboBoxItem allItem = new ComboBoxItem("ALL", Util.getNlsText("tscclient.string.allFiles"), null);
            fileFilterComboBox.addItem(allItem);
            for (int i = 0; i < fileChooserTask.getFileChooserFileFilter().size(); i++) {
                FileChooserFileFilter fileChooserFileFilter =
                        fileChooserTask.getFileChooserFileFilter().get(i);
                // The configured extensions come as one comma-separated string.
                String[] extensions = StringUtil.split(fileChooserFileFilter.getExtensions(), ",");
                FileFilter.FilterEntry filterEntry = new FileFilter.FilterEntry(extensions,
                        fileChooserFileFilter.getDescription());
                // The item name is the filter's toString; for example, extensions ".txt" and
                // ".log" with description "Text" give ".txt,.log,Text", which parseString turns
                // back into the same entry because the constructor strips commas from the
                // description.
                ComboBoxItem item = new ComboBoxItem(filterEntry.toString(), fileChooserFileFilter.getDescription(), null);
                fileFilterComboBox.addItem(item);
                // The first filter is selected, and each later filter that accepts the preselected
                // file replaces it, so the last match wins; for example, filters ".txt" then
                // ".csv" with "a.csv" end on ".csv".
                if (i == 0 || filterEntry.accept(preselectedFile)) {
                    fileFilterComboBox.setSelectedItem(item);
                }
            }
            // Added after the initial selection so that filling the list does not trigger
            // listings.
            fileFilterComboBox.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    onFilterChanged();
                }
            });
        }
        // The only listing made during startup; the OK state is then set from the filename or the
        // table selection.
        fillFiles(path, preselectedFilename);
        updateOkButton();
    }

    /**
     * Fills the file list table.
     * @param root the root directory
     * @param preselection a preselection file
     */
    private void fillFiles(String root, String preselection) {
        // Written first because the path field is the current directory that later handlers read
        // back.
        pathField.setText(root);
        File rootFile = new File(root);
        // listFiles returns null when the path is not a readable directory; the table is then
        // emptied.
        File[] files = rootFile.listFiles();
        if (preselection != null && preselection.length() > 0) {
            File preselectedFile = new File(preselection);
            // Normalizing through File makes the comparisons below match listed paths; for
            // example, "/data//a.txt" becomes "/data/a.txt".
            preselection = preselectedFile.getPath();
        }
        ArrayList<File> list = new ArrayList<File>();
        int selectionIndex = -1;
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                // Directories are listed first and are never filtered, so navigation works
                // whatever filter is chosen.
                if (file.isDirectory()) {
                    list.add(file);
                    if (file.getPath().equals(preselection)) {
                        selectionIndex = list.size() - 1;
                    }
                }
            }
            // add files
            if (fileChooserTask.isSetFileMode() && fileChooserTask.isFileMode()) {
                // The listing is redone, and it is replaced by a filtered one when a filter other
                // than "ALL" parses. FilterEntry.accept rejects directories, so only plain files
                // remain there.
                files = rootFile.listFiles();
                Object selectedItem = fileFilterComboBox.getSelectedItem();
                if (selectedItem instanceof ComboBoxItem) {
                    ComboBoxItem selection = (ComboBoxItem) selectedItem;
                    if (!selection.getName().equals("ALL")) {
                        FileFilter.FilterEntry filter = FileFilter.FilterEntry.parseString(selection.getName());
                        if (filter != null) {
                            files = rootFile.listFiles(filter);
                        }
                    }
                }
                if (files != null) {
                    for (int i = 0; i < files.length; i++) {
                        File file = files[i];
                        if (!file.isDirectory()) {
                            list.add(file);
                            // A preselected file found in the listing gets its row index, and its
                            // name goes into the filename field when that field exists.
                            if (file.getPath().equals(preselection)) {
                                selectionIndex = list.size() - 1;
                                if (filenameField != null) {
                                    filenameField.setText(file.getName());
                                }
                            }
                        }
                    }
                }
            }
        }
        // set preselection
        if (fileChooserTask.isSetFileMode() && fileChooserTask.isFileMode() && ((fileChooserTask.getFlags() & NEW_FILE) != 0)
                && preselection != null && preselection.length() > 0 && filenameField.getText().length() == 0) {
            File preselectedFile = new File(preselection);
            if (!preselectedFile.isDirectory()) {
                filenameField.setText(preselectedFile.getName());
            }
        }
        // At a file system root there is no parent, so the up button is disabled.
        upButton.setEnabled(rootFile.getParentFile() != null);
        TableSorter sortedTableModel = (TableSorter) table.getModel();
        // The file model is reached through the sorter so its list can be replaced; firing the
        // change makes the table redraw.
        FileTableModel tableModel = (FileTableModel) sortedTableModel.getTableModel();
        tableModel.setFiles(list);
        tableModel.fireTableDataChanged();
        // select new entry
        if (selectionIndex != -1) {
            // Selecting the row also fires the selection listener, which updates the OK button; -1
            // leaves no row selected.
            table.addRowSelectionInterval(selectionIndex, selectionIndex);
        }
    }

    /**
     * File filter has changed.
     */
    private void onFilterChanged() {
        LOG.debug("onFilterChanged");
        // The current directory is listed again with the new filter and without a preselection.
        fillFiles(pathField.getText(), null);
    }

    /**
     * Search selected.
     */
    private void onSearchSelected() {
        LOG.debug("onSearchSelected");
        Object selectedItem = searchComboBox.getSelectedItem();
        if (selectedItem instanceof ComboBoxItem) {
            ComboBoxItem selection = (ComboBoxItem) selectedItem;
            // The item name carries the path, for both the home item and the root items.
            String path = selection.getName();
            fillFiles(path, null);
        }
    }

    /**
     * Go to parent directory.
     */
    private void onUp() {
        LOG.debug("onUp");
        File path = new File(pathField.getText());
        // A root has no parent, so nothing happens there.
        File parent = path.getParentFile();
        if (parent != null) {
            fillFiles(parent.getPath(), null);
        }
    }

    /**
     * Go to home directory.
     */
    private void onHome() {
        LOG.debug("onHome");
        // Selecting index 0 (home) lists that directory through the item listener; if home is
        // already selected, it is listed directly.
        if (searchComboBox.getSelectedIndex() == 0) {
            onSearchSelected();
        } else {
            searchComboBox.setSelectedIndex(0);
        }
    }

    /**
     * Updates the state of OK button.
     */
    private void updateOkButton() {
        // check filename field if active
        int flags = fileChooserTask.getFlags();
        // In NEW_FILE file mode, OK depends only on a non-empty typed name; in every other mode a
        // selected table row is required.
        if (fileChooserTask.isSetFileMode() && fileChooserTask.isFileMode() && (flags & NEW_FILE) != 0) {
            // a file: name is required
            okButton.setEnabled(filenameField != null && filenameField.getText().length() > 0);
        } else {
            // check the file list
            int viewRowIndex = table.getSelectedRow();
            // getSelectedRow returns -1 when no row is selected.
            okButton.setEnabled(viewRowIndex != -1);
        }
    }

    /**
     * The selection has changed.
     * @param event the ListSelectionEvent object
     */
    private void onSelectionChanged(ListSelectionEvent event) {
        LOG.debug("onSelectionChanged");
        // Intermediate events fired while the selection is still changing are skipped, so the OK
        // state is computed once for the final selection.
        if (event.getValueIsAdjusting()) {
            return;
        }
        updateOkButton();
    }

    /**
     * Returns the selected File object.
     * @return the selected File object
     */
    private File getSelectedFile() {
        TableSorter sortedTableModel = (TableSorter) table.getModel();
        FileTableModel tableModel = (FileTableModel) sortedTableModel.getTableModel();
        int[] selectedRows = table.getSelectedRows();
        if (selectedRows.length == 1) {
            // The view row is mapped through the sorter because the sorted order can differ from
            // the model's list order.
            int modelIndex = sortedTableModel.modelIndex(selectedRows[0]);
            return tableModel.getFile(modelIndex);
        }
        return null;
    }

    /**
     * The file has been selected.
     */
    private void onFileSelected() {
        LOG.debug("onFileSelected");
        // update filename only if not in choose dir mode
        if (filenameField != null) {
            // Clearing the field when nothing is selected also disables OK in NEW_FILE mode,
            // through the document listener.
            File file = getSelectedFile();
            if (file != null) {
                filenameField.setText(file.getName());
            } else {
                filenameField.setText("");
            }
        }
    }

    /**
     * The file has been double clicked: Open subdir.
     */
    private void onFileDoubleClicked() {
        LOG.debug("onFileDoubleClicked");
        File file = getSelectedFile();
        // Double clicks on plain files are ignored; only directories are opened.
        if (file != null && file.isDirectory()) {
            fillFiles(file.getPath(), null);
        }
    }

    /**
     * Create new directory button.
     */
    private void onCreateDir() {
        LOG.debug("onCreateDir");
        // The modal dialog needs an owning window; when the panel has none, the button does
        // nothing.
        Window window = SwingUtilities.windowForComponent(panel);
        if (window != null) {
            CreateDirectoryDialog dlg = new CreateDirectoryDialog(window, container.getCustomerIds());
            GuiUtil.centerComponent(window, dlg);
            dlg.setModal(true);
            // Showing a modal dialog blocks until it closes, so the entered directory name is read
            // only after the user has finished.
            dlg.setVisible(true);
            String directory = dlg.getDirectory();
            // Null is taken as cancellation, and the listing is left unchanged.
            if (directory != null) {
                String path = pathField.getText();
                File dir = new File(path, directory);
                // An existing directory is not created again, and a failed creation is only
                // logged; the current directory is listed again in both cases.
                if (!dir.exists() && !dir.mkdir()) {
                    LOG.error("onCreateDir can't cretae directory " + dir);
                }
                fillFiles(path, null);
            }
        }
    }
    
    /**
     * Appends the default extension of the current filter if the file doesn't match any extension filter.
     * @param filename the filename
     * @return the corrected filename with extension
     */
    private String appendExtension(String filename) {
        // A name that any configured filter accepts is returned unchanged; the "ALL" item is
        // skipped because it does not parse as a filter.
        for (int i = 0; i < fileFilterComboBox.getItemCount(); i++) {
            Object item = fileFilterComboBox.getItemAt(i);
            if (item instanceof ComboBoxItem) {
                ComboBoxItem filterItem = (ComboBoxItem) item;
                if (filterItem.getName().equals("ALL")) {
                    continue;
                }
                FileFilter.FilterEntry filter = FileFilter.FilterEntry.parseString(filterItem.getName());
                if (filter != null && filter.accept(new File(filename))) {
                    return filename;
                }
            }
        }
        // Otherwise the first extension of the selected filter is appended; for example,
        // "/data/report" with ".txt,.log,Text" selected becomes "/data/report.txt". With "ALL"
        // selected, the name stays as it is.
        Object selectedItem = fileFilterComboBox.getSelectedItem();
        if (selectedItem instanceof ComboBoxItem) {
            ComboBoxItem selection = (ComboBoxItem) selectedItem;
            if (!selection.getName().equals("ALL")) {
                FileFilter.FilterEntry filter = FileFilter.FilterEntry.parseString(selection.getName());
                if (filter != null) {
                    return filename + filter.getDefaultExtension();
                }
            }
        }
        return filename;
    }

    /**
     * OK pressed.
     */
    private void onOk() {
        LOG.debug("onOk");
        // The current directory is taken from the path field, which fillFiles keeps in step with
        // the listing.
        File dir = new File(pathField.getText());
        int flags = fileChooserTask.getFlags();
        if (fileChooserTask.isSetFileMode() && fileChooserTask.isFileMode() && (flags & NEW_FILE) != 0) {
            // create new file
            String filename = filenameField.getText();
            // The typed name is resolved against the current directory.
            File file = new File(dir, filename);
            // The extension is appended only in save dialogs; other NEW_FILE dialogs keep the name
            // exactly as typed.
            if ((flags & SAVE_DIALOG) != 0) {
                fileChooserTask.setSelection(appendExtension(file.getPath()));
            } else {
                fileChooserTask.setSelection(file.getPath());
            }
            // The selection is stored in the task before submitting, so saveData returns the
            // chosen path.
            container.submit(fileChooserTask.getOkActionId());
        } else {
            // get selected File
            File file = getSelectedFile();
            // With no single selected row, OK does nothing; updateOkButton normally keeps it
            // disabled then.
            if (file != null) {
                fileChooserTask.setSelection(file.getPath());
                container.submit(fileChooserTask.getOkActionId());
            }
        }
    }

    /**
     * Cancel pressed.
     */
    private void onCancel() {
        LOG.debug("onCancel");
        // The dialog is closed with false, and the selection in the task is left unchanged.
        container.getOperationDialog().closeDialog(false);
    }
}
