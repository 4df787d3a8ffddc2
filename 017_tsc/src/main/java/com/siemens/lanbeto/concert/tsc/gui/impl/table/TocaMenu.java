/*
 * Builds context-menu entries for the selected rows of a JTreeTable and runs the commands they
 * request. createTocaMenu turns each selected row into a MenuObject whose type, subtype, objectId
 * and attributes come from the row's model values, mapped through the ListViewConfig for the row's
 * type, then asks TocaAccess for matching JMenuItems and appends them to the popup. The instance
 * passes itself to TocaAccess as the MenuExecIF, whose execClazz, execProcess and execTsc start a
 * class, an external process or a call through InternalClient. The table, model, layout and dialog
 * are fixed at construction and shared by all methods.
 */
package com.siemens.lanbeto.concert.tsc.gui.impl.table;

import com.siemens.lanbeto.concert.framework.guiutil.messagebox.MessageBoxIF;
import com.siemens.lanbeto.concert.framework.toca.TocaAccess;
import com.siemens.lanbeto.concert.framework.toca.launch.Launch;
import com.siemens.lanbeto.concert.framework.toca.menus.ListViewConfig;
import com.siemens.lanbeto.concert.framework.toca.menus.MenuExecIF;
import com.siemens.lanbeto.concert.framework.toca.menus.MenuObject;
import com.siemens.lanbeto.concert.framework.tsc.Params;
import com.siemens.lanbeto.concert.framework.util.StringUtil;
import com.siemens.lanbeto.concert.tsc.common.Util;
import com.siemens.lanbeto.concert.tsc.control.CommunicationException;
import com.siemens.lanbeto.concert.tsc.control.InternalClient;
import com.siemens.lanbeto.concert.tsc.gui.DialogContext;
import com.siemens.lanbeto.concert.tsc.gui.OperationDialogIF;
import com.siemens.lanbeto.concert.tsc.gui.impl.table.model.OrderedListSelectionModel;
import com.siemens.lanbeto.concert.tsc.gui.impl.table.model.TableImplModel;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Row;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Table;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Map;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
* Class for TOCA-Menu handling 
*  
*
*/
public class TocaMenu implements MenuExecIF 
{
  private static final Logger LOG = LoggerFactory.getLogger(TocaMenu.class.getName());

  private final JTreeTable    table;
  private final TableImplModel tableModel; 
  private final Table   tableLayout;
  private final OperationDialogIF dialog; 

  public TocaMenu(JTreeTable table, TableImplModel tableModel, Table tableLayout, OperationDialogIF dialog)
  {
    this.table = table;
    this.tableModel = tableModel;
    this.tableLayout = tableLayout;
    this.dialog = dialog;
  }
  
  /**
   * Selected view rows whose model index converts to -1 are skipped, and rows whose type resolves
   * to null add no MenuObject, so the object array can be shorter than the selection.
   */
  public void createTocaMenu(boolean addSeparator, JPopupMenu popupMenu)
  {
    final String type = tableLayout.getTocaMenuType();
    final String dataSourceId = dialog.getDialogContext().getDefaultDataSourceId();

    ArrayList<MenuObject> menuObjects = new ArrayList<MenuObject>();
    // The cast requires the table to use an OrderedListSelectionModel; any other selection model
    // fails here with a ClassCastException.
    OrderedListSelectionModel listSelectionModel = (OrderedListSelectionModel)table.getSelectionModel();

    int[] selection = listSelectionModel.getSelectedIndices();
    for (int i = 0; i < selection.length; i++) {
      int viewRowIndex = selection[i];

      int rowIndex = table.convertRowIndexToModelIndex(viewRowIndex);
      if (rowIndex != -1) {
        final Row row = tableModel.getRow(rowIndex);

        Map<String, String> attributes = new Hashtable<String, String>();
        String rowType = type; 
        String rowSubtype = "";
        // With layout type "Row", each row supplies its own type from its "tocaMenuType" cell;
        // with any other type, every row shares the layout's type.
        if (type != null && type.equals("Row")) {
          // get row type (= tocaMenuType)
          rowType = tableModel.getValueAt(rowIndex, "tocaMenuType", null, true);
        }
        if (rowType != null) {
          ListViewConfig rowListViewConfig = TocaAccess.getInstance().getListViewConfig(rowType);

          String objectId = row.getName();
          if (rowListViewConfig != null) {
            // Each configured column's cell value is converted and stored under the entry's
            // attribute name, while "rowName" stores the row's name instead. A column mapped to
            // "objectId" or "subtype" also replaces the corresponding MenuObject field.
            for (String columnName : rowListViewConfig.getColumnNames()) {
              ListViewConfig.Entry entry = rowListViewConfig.getEntry(columnName);

              if (columnName.equals("rowName")) {
                if (entry != null) {
                  String attributeName = entry.getAttributeName();
                  attributes.put(attributeName, objectId);
                }
              } else {
                String value = tableModel.getValueAt(rowIndex, columnName, null, false);

                if (value != null && entry != null) {
                  String attributeName = entry.getAttributeName();
                  value = entry.convertValue(value);

                  attributes.put(attributeName, value);
                  if (attributeName.equals("objectId")) {
                    objectId = value;
                  } else if (attributeName.equals("subtype")) {
                    rowSubtype = value;
                  }
                }
              }
            }
          }
          // These four keys are written last, so they overwrite any attributes of the same name
          // collected from columns; for example, a column mapped to "type" is replaced by rowType.
          attributes.put("type", rowType);
          attributes.put("subtype", rowSubtype);
          attributes.put("objectId", objectId);
          attributes.put("dataSourceId", dataSourceId);
          if (LOG.isDebugEnabled()) {
            LOG.debug("createTocaMenu rowType=" + rowType + " rowSubtype=" + rowSubtype + " dataSourceId=" + dataSourceId + " objectId=" + objectId + " attributes=" + attributes);
          }

          MenuObject menuObject = new MenuObject(rowType, rowSubtype, dataSourceId, objectId, attributes);
          menuObjects.add(menuObject);
        }
      }
    }

    // TOCA menu
    DialogContext context = dialog.getDialogContext();    
    final MenuObject[] menuObjectsArray = menuObjects.toArray(new MenuObject[menuObjects.size()]);

    JMenuItem[] popupMenuEntries = TocaAccess.getInstance().getMenuItems(
        menuObjectsArray, context.getUserId(), context.getCustomerIds(), 
        context.getPermissions(), false, true, this);
    // The separator is added only when both the caller asks for it and at least one entry was
    // returned, so an empty menu gains no stray separator.
    if (popupMenuEntries.length > 0 && addSeparator) {
      popupMenu.addSeparator();
    }
    for (JMenuItem popupMenuEntry : popupMenuEntries) {
      popupMenu.add(popupMenuEntry);
    }
  }

  /**
   * The launch runs on a new thread so the caller is not blocked. On failure the error box is
   * posted with invokeLater, because Swing components must be used on the event dispatch thread.
   */
  public void execClazz(final String text, final String clazz, final String[] args)
  {
    if (LOG.isDebugEnabled()) {
      LOG.debug("execClazz text=" + text + " clazz=" + clazz + " args=" + StringUtil.toString(args));
    }
    Thread t = new Thread("ExecClazzThread") {
      @Override
      public void run()
      {
        if (!Launch.execClazz(clazz, args, null)) {
          // execution problem => inform user
          SwingUtilities.invokeLater( 
              new Runnable() {
                public void run() {
                  String title = Util.getNlsText("tscclient.title.error");
                  String message = Util.getNlsText("tscclient.msg.failedToExecClass", text);
                  Util.showMessageBox(dialog, MessageBoxIF.IconType.ERROR, MessageBoxIF.ButtonType.OK, title, message);
                }
              }
            );
        }
      }
    };
    t.start();
  }

  /**
   * Follows the same thread and error pattern as execClazz, but starts an external process from
   * args and uses the failedToExecProcess message.
   */
  public void execProcess(final String text, final String[] args)
  {
    if (LOG.isDebugEnabled()) {
      LOG.debug("execProcess text=" + text + " " + StringUtil.toString(args));
    }
    Thread t = new Thread("ExecProcessThread") {
      @Override
      public void run()
      {
        if (!Launch.execProcess(args, true)) {
          // execution problem => inform user
          SwingUtilities.invokeLater(
              new Runnable() {
                public void run() {
                  String title = Util.getNlsText("tscclient.title.error");
                  String message = Util.getNlsText("tscclient.msg.failedToExecProcess", text);
                  Util.showMessageBox(dialog, MessageBoxIF.IconType.ERROR, MessageBoxIF.ButtonType.OK, title, message);
                }
              }
          );
        }
      }
    };
    t.start();
  }

  /**
   * Unlike the other two exec methods, this one runs on the calling thread. Invalid arguments show
   * an error naming the argument list and return without contacting anything. A
   * CommunicationException from the client is logged and then shown through the view's
   * communication error display.
   */
  public void execTsc(final String text, final String[] args)
  {
    if (LOG.isDebugEnabled()) {
      LOG.debug("execTsc text=" + text + " " + StringUtil.toString(args));
    }
    Params params = new Params(false);
    if (!params.parseArgs(args, true)) {
      LOG.error("execTsc invalid arguments " + StringUtil.toString(args));
      
      String title = Util.getNlsText("tscclient.title.error");
      String message = Util.getNlsText("tscclient.msg.failedToExecClass", Arrays.toString(args));
      Util.showMessageBox(dialog, MessageBoxIF.IconType.ERROR, MessageBoxIF.ButtonType.OK, title, message);
      return;
    }
    
    try {
      InternalClient client = new InternalClient(dialog.getView());
      client.invoke(dialog, null, params);
    
    } catch (CommunicationException ex) {
      LOG.error("execTsc exception", ex);
      dialog.getView().showCommunicationError(dialog, dialog.getDialogContext().getCustomerIds(), ex);
    }
  }
}
