/*
 * Paints each TreeImplNode row of a JTree as a panel holding an icon, an optional "text:" label
 * and a table cell renderer component chosen from the node's input type. getRenderer picks the
 * table renderer. getIcon supplies the icon, either from the input's own icon string or from the
 * look and feel. getTreeCellRendererComponent combines them with the selection colors and the
 * cell's tooltip. getIcon is public and is also called by CustomTreeCellEditor, so editing and
 * rendering show the same icon. New panels and renderers are built on every call; nothing is
 * reused from one row to the next.
 */
package com.siemens.lanbeto.concert.tsc.gui.impl.tree;

import com.siemens.lanbeto.concert.tsc.gui.DialogContext;
import com.siemens.lanbeto.concert.tsc.gui.helper.ImageHandler;
import com.siemens.lanbeto.concert.tsc.gui.helper.SyncImageIcon;
import com.siemens.lanbeto.concert.tsc.gui.impl.DialogLayoutImpl;
import com.siemens.lanbeto.concert.tsc.gui.impl.table.view.BooleanInputView;
import com.siemens.lanbeto.concert.tsc.gui.impl.table.view.DateTimeInputView;
import com.siemens.lanbeto.concert.tsc.gui.impl.table.view.DoubleInputView;
import com.siemens.lanbeto.concert.tsc.gui.impl.table.view.FloatInputView;
import com.siemens.lanbeto.concert.tsc.gui.impl.table.view.NumberInputView;
import com.siemens.lanbeto.concert.tsc.gui.impl.table.view.SelectionListView;
import com.siemens.lanbeto.concert.tsc.gui.impl.table.view.StaticBitmapView;
import com.siemens.lanbeto.concert.tsc.gui.impl.table.view.TextInputView;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.BooleanInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DateInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DateTimeInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DoubleInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.FloatInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.InputType;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.NumberInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.SelectionList;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.StaticBitmap;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.StaticText;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.SubTreeInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.TextInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.TimeInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.TreeInput;

import java.awt.Color;
import java.awt.Component;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.DefaultTreeCellRenderer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Class CustomTreeCellRenderer.
 */
public class CustomTreeCellRenderer extends DefaultTreeCellRenderer {

  /** The Constant serialVersionUID. */
  private static final long serialVersionUID = 1L;

  /** The Logger. */
  private static final Logger LOG = LoggerFactory.getLogger(
          CustomTreeCellRenderer.class.getName());

  /** The root dialog layout impl. */
  private DialogLayoutImpl rootDialogLayoutImpl;

  /** The context. */
  private DialogContext context;

  /**
   * Instantiates a new custom tree cell renderer.
   * 
   * @param context
   *          the context
   * @param rootDialogLayoutImpl
   *          the root dialog layout impl
   */
  public CustomTreeCellRenderer(final DialogContext context,
      final DialogLayoutImpl rootDialogLayoutImpl) {
    // Both values are kept for later: the context supplies fonts and is passed to every table
    // renderer, and the layout is used for icon images and bitmap rendering.
    this.context = context;
    this.rootDialogLayoutImpl = rootDialogLayoutImpl;
  }

  /**
   * depending on the input (elementary parameter) type, return the cell
   * renderer to be used.
   * 
   * @param context
   *          the context
   * @param input
   *          the input
   * @return the renderer
   * @see TableCellRenderer
   */
  private TableCellRenderer getRenderer(final DialogContext context,
      final InputType input) {
    // Stays null for unknown types, and the caller then shows only the icon and label.
    TableCellRenderer result = null;

    // Plain text, static text and both tree node types share one text renderer built with the same
    // fixed arguments.
    if (input instanceof TextInput || input instanceof StaticText
        || input instanceof TreeInput || input instanceof SubTreeInput) {
      result = new TextInputView.Renderer(context,
          0,
          2, false, false, false);
    } else if (input instanceof NumberInput) {
      result = new NumberInputView.IntegerRenderer((NumberInput) input,
          context, 0,
          4, false);
    } else if (input instanceof FloatInput) {
      result = new FloatInputView.Renderer((FloatInput) input,
          context, 0,
          4, false);
    } else if (input instanceof DoubleInput) {
      result =
          new DoubleInputView.Renderer((DoubleInput) input, context,
              0,
              4, false);
    } else if (input instanceof BooleanInput) {
      result = new BooleanInputView.Renderer(context, false,
          true);
    } else if (input instanceof SelectionList) {
      result =
          new SelectionListView.Renderer(context,
              (SelectionList) input, false,
              0,
              2, true, false);
    } else if (input instanceof StaticBitmap) {
      result = new StaticBitmapView.Renderer(context,
          rootDialogLayoutImpl, 0,
          2, false, false);
    }

    else if (input instanceof TimeInput) {
      // TimeInput, DateInput and DateTimeInput use the same renderer class and differ only in its
      // first int argument, 1, 2 and 3 respectively.
      result = new DateTimeInputView.Renderer(context,
          1,
          0,
          4, false, false);
    } else if (input instanceof DateInput) {
      result = new DateTimeInputView.Renderer(context,
          2,
          0,
          4, false, false);
    } else if (input instanceof DateTimeInput) {
      result = new DateTimeInputView.Renderer(context,
          3,
          0,
          4, false, false);
    }

    else {
      // Unmatched types are only logged; the method still returns null.
      LOG.error("getRenderer no renderer for type "
          + input.getClass().getName());
    }

    return result;
  }

  /**
   * returns an icon depending on the type of the input block (used for openIcon,
   * closedIcon, leafIcon).
   *
   * @param inputType
   *          the input
   * @param expanded
   *          the expanded
   * @param leaf
   *          the leaf
   * @return the icon
   */
  public JLabel getIcon(final InputType inputType, final boolean expanded,
      final boolean leaf) {
    // A new label is made on each call, so the caller owns it and can add it to its own panel.
    JLabel iconLabel = new JLabel();
    // An icon set on the input takes precedence over the look-and-feel icons, whatever the
    // expanded and leaf flags say.
    if (inputType != null && inputType.isSetIcon()) {
      // use node icon
      String imageBase64encoded = inputType.getIcon();
      // The icon string is turned into an image through ImageHandler, using the root layout.
      SyncImageIcon imageIcon =
          ImageHandler.getImageIcon(rootDialogLayoutImpl, imageBase64encoded);
      iconLabel.setIcon(imageIcon);
      return iconLabel;
    } else {
      // Leaf is tested first, so a leaf gets the leaf icon even when expanded is true; only
      // non-leaf nodes choose between the open and closed icons by the expanded flag.
      if (leaf) {
        iconLabel.setIcon(UIManager.getIcon("Tree.leafIcon"));
      } else if (expanded) {
        iconLabel.setIcon(UIManager.getIcon("Tree.openIcon"));
      } else {
        iconLabel.setIcon(UIManager.getIcon("Tree.closedIcon"));
      }
      return iconLabel;
    }
  }

  // implements method of class DefaultTreeCellRenderer

  /*
   * (non-Javadoc)
   * @see javax.swing.tree.DefaultTreeCellRenderer#
   * getTreeCellRendererComponent(javax.swing.JTree, java.lang.Object, boolean,
   * boolean, boolean, int, boolean)
   */
  public Component getTreeCellRendererComponent(final JTree tree,
      final Object value, final boolean selected, final boolean expanded,
      final boolean leaf, final int row, final boolean hasFocus) {

    // Logs, at debug level, the tree's hash code in hex and the row for each paint request.
    LOG.debug("getTreeCellRendererComponent tree="
            + Integer.toHexString(tree.hashCode()) + " row=" + row);

    // if no node selected do nothing
    if (value == null) {
      return null;
    }

    // The default colors come from the tree itself; selection swaps them for the look-and-feel
    // selection colors, which are cast to ColorUIResource.
    Color backgroundColor = tree.getBackground();
    Color foreColor = tree.getForeground();

    // if node is selected paint with selection colors
    if (selected) {
      backgroundColor = (ColorUIResource) UIManager.get("Tree.selectionBackground");
      foreColor = (ColorUIResource) UIManager.get("Tree.selectionForeground");
    }

    if (value instanceof TreeImplNode) {
      TreeImplNode node = (TreeImplNode) value;

      JPanel panel = new JPanel();
      // The outer panel lines up the icon and the selection panel horizontally and stays
      // transparent; only the text label and the selection panel carry the computed background.
      panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
      panel.setOpaque(false);
      JLabel iconLabel = getIcon(node.getInput(), expanded, leaf);
      panel.add(iconLabel);
      
      JPanel selectionPanel = new JPanel();
      selectionPanel.setLayout(new BoxLayout(selectionPanel, BoxLayout.X_AXIS));

      // paint label text
      JLabel textLabel = new JLabel();
      // The label is opaque, so the selection background fills the area behind the text; its font
      // is the client configuration's "Normal" font.
      textLabel.setFont(context.getClientConfig().getFont("Normal"));
      textLabel.setOpaque(true);
      textLabel.setBackground(backgroundColor);
      textLabel.setForeground(foreColor);
      // Sub-tree nodes get no label text here. Other nodes with non-empty text get it with a colon
      // appended, for example "Speed:", after a 5 pixel gap.
      if (!node.isSubTree()) {
        String text = node.toString();
        if (text.length() > 0) {
          textLabel.setText(text + ":");
          selectionPanel.add(Box.createHorizontalStrut(5));
          selectionPanel.add(textLabel);
        }
      }

      // paint table cell
      InputType input = node.getInput();
      // A new table renderer is created for every row that is painted.
      TableCellRenderer cellRenderer = getRenderer(context, input);
      if (cellRenderer != null) {
        selectionPanel.add(Box.createHorizontalStrut(5));
        // The table renderer needs a JTable, so a throwaway one is used with row and column 0, and
        // the InputType itself is passed as the cell value along with the selection and focus
        // flags.
        JTable table = new JTable();
        // paint cell and add
        Component rendererComponent =
            cellRenderer.getTableCellRendererComponent(table, input,
                selected, hasFocus, 0, 0);
        selectionPanel.add(rendererComponent);

        // take over the tooltip of the cell
        if (rendererComponent instanceof JComponent) {
          // JTree asks the returned component for its tooltip, so the cell's tooltip is copied
          // onto the outer panel, which is the component actually returned.
          panel.setToolTipText(((JComponent) rendererComponent)
                  .getToolTipText());
        }
      }
      
      // The selection panel's background follows the selection state worked out above.
      selectionPanel.setBackground(backgroundColor);
      panel.add(selectionPanel);
      return panel;
    } else {
      // Values that are not a TreeImplNode are logged and yield null, just as a null value does.
      LOG
          .error("getTreeCellRendererComponent wrong type " + value.getClass().getName());
    }

    return null;
  }
}
