/*
 * Builds a dialog panel as a JPanel with a BoxLayout, which either serves as a page of a parent
 * tabbed pane or stands alone with a titled border. loadDialogLayout chooses the axis and applies
 * title, icon, tooltip, transparency and background from the Panel definition. loadDialogData then
 * overrides title, icon, tooltip and tab enabled state from Frame dialog data. When the parent is
 * a TabbedPaneImpl, these values go onto the tab at this panel's index instead of onto the panel.
 * setTitleBorder only edits a TitledBorder already on the panel and never creates one.
 */
package com.siemens.lanbeto.concert.tsc.gui.impl;

import com.siemens.lanbeto.concert.tsc.common.Util;
import com.siemens.lanbeto.concert.tsc.gui.DialogContext;
import com.siemens.lanbeto.concert.tsc.gui.helper.ImageHandler;
import com.siemens.lanbeto.concert.tsc.gui.helper.SyncImageIcon;
import com.siemens.lanbeto.concert.tsc.gui.impl.tabbed.JTabbedPaneEx;
import com.siemens.lanbeto.concert.tsc.gui.user.UserSettings;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Frame;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.HorizontalAlignmentEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Panel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.util.Hashtable;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.TitledBorder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *  Implementation for Panel
 */
public class PanelImpl extends ComponentImpl
{  
  private static final Logger LOG = LoggerFactory.getLogger(PanelImpl.class.getName());   
   
  /**
   * Constructor.
   * 
   * @param context dialog context
   * @param dialogLayout Panel from XML definition
   * @param parentId id of the parent component
   */
  public PanelImpl(DialogContext context, Panel dialogLayout, String parentId) 
  {
    super(context, "PanelImpl", dialogLayout, parentId);  // name of implementation    
  }

  
  public void createView (Component parentView)
  {
    LOG.debug("createView");
    JPanel panel = new JPanel ();
    create(parentView, panel, true);
    // The children are created after the panel is registered, so they are added into this panel.
    createChildren();
  }

  
    /**
     * Finds the title border either directly or as the outside part of a CompoundBorder; with any
     * other border, tborder stays null and all title styling below is skipped.
     */
    private void setTitleBorder(String text, Panel dialogLayout)
    {
      LOG.debug("setTitleBorder title=" + text);   
          
      HorizontalAlignmentEnum horizontalAlignment = dialogLayout.getHorizontalAlignment();   
      JPanel panel = (JPanel) component;

      Border border = panel.getBorder();
      TitledBorder tborder = null;
      if (border instanceof CompoundBorder)
      {
        CompoundBorder cborder =  (CompoundBorder) border;
        if (cborder.getOutsideBorder() instanceof TitledBorder)
        {
          tborder = (TitledBorder) cborder.getOutsideBorder();          
          tborder.setTitle(text);
          setBorderTitleJustification(horizontalAlignment, tborder);
        }
      }
      else if (border instanceof TitledBorder)
      {
        tborder = (TitledBorder) border;
        tborder.setTitle(text);
        setBorderTitleJustification(horizontalAlignment, tborder);        
      }

      // Title colour is applied only when the layout names one and the client config turns panel
      // text colours on.
      if (tborder != null && dialogLayout.isSetTextColor() && context.getClientConfig().isUsePanelTextColor())
      {
        String colorStr = dialogLayout.getTextColor();
        Color color = context.getClientConfig().getPanelTextColor(colorStr);
        tborder.setTitleColor(color);
      }
      // A layout font is used only when client config allows it; otherwise the existing title font
      // is left alone.
      if (tborder != null && dialogLayout.isSetTextFont() && context.getClientConfig().isUsePanelTextFont())
      {
        String fontName = dialogLayout.getTextFont();
        Font font = context.getClientConfig().getPanelTextFont(fontName);
        tborder.setTitleFont(font);
      }
      // Example: with no textFont in the layout, the title gets the "Normal" font, whatever the
      // client config flag says.
      if (tborder != null && !dialogLayout.isSetTextFont())
      {
        // set default font for panel titles
        tborder.setTitleFont(context.getClientConfig().getFont("Normal"));
      }
    }
  
  
  public void loadDialogData(boolean forceReload, UserSettings userSettings) 
  {
    LOG.debug("loadDialogData firstUpdate=" + forceReload);
    JPanel panel = (JPanel) component;
    Panel dialogLayout = (Panel) this.dialogLayout;
    
    // Only Frame dialog data is applied; other data types just lead to the repaint at the end.
    if (dialogdataRef != null && (Object) dialogdataRef instanceof Frame)
    {
      Frame textDialogData = (Frame) (Object) dialogdataRef;

      if (parent instanceof TabbedPaneImpl) // embedded in TabbedPane
      {   
        JTabbedPaneEx tabbed = (JTabbedPaneEx) ((TabbedPaneImpl) parent).component;
        int index = tabbed.indexOfComponent(component);
       
        if (textDialogData.isSetText() && textDialogData.getText().length() >0)
        {          
          tabbed.setTitleAt(index, Util.getStringWithoutMnemonics(textDialogData.getText()));
        }
        if (textDialogData.isSetIcon() && textDialogData.getIcon().length() >0)
        {
          String iconName = textDialogData.getIcon();
          SyncImageIcon icon = ImageHandler.getImageIcon(getImplRoot(), iconName);
          tabbed.setIconAt(index, icon);
        }
        if (textDialogData.isSetTooltip() && textDialogData.getTooltip().length() >0)
        {
          tabbed.setToolTipTextAt(index, textDialogData.getTooltip());
        }
        // Enabled defaults to true when unset, so each data load re-enables the tab unless the
        // data explicitly disables it.
        boolean enabled = true;
        if (textDialogData.isSetEnabled())
        {
          enabled = textDialogData.isEnabled();
        }
        tabbed.setEnabledAt(index, enabled);
      }
      else // Panel in dialog with border
      {
        // An empty or unset title leaves the title from loadDialogLayout in place.
        if (textDialogData.isSetText() && textDialogData.getText().length() >0)
        {          
          setTitleBorder(textDialogData.getText(), dialogLayout);
        }
        if (textDialogData.isSetTooltip() && textDialogData.getTooltip().length() >0)
        {
          panel.setToolTipText(textDialogData.getTooltip());
        }
      }
    }
    // The repaint makes border title changes visible even when the layout itself did not change.
    panel.repaint();
  }  
   
  
  public void loadDialogLayout(Hashtable<String, IdButtonGroup> buttonGroups) 
  {
    LOG.debug("loadDialogLayout " + buttonGroups.size());
    Panel dialogLayout = (Panel) this.dialogLayout;   
    JPanel panel = (JPanel) component;

    // axis is an inherited field: X is the default, and Y is used only when verticalLayout is set
    // and true.
    axis = BoxLayout.X_AXIS;
    if (dialogLayout.isSetVerticalLayout() && dialogLayout.isVerticalLayout())
    {
      axis = BoxLayout.Y_AXIS;
    }
    panel.setLayout(new BoxLayout(panel, axis));

    if (parent instanceof TabbedPaneImpl) // embedded in TabbedPane
    {
      JTabbedPaneEx tabbed = (JTabbedPaneEx) ((TabbedPaneImpl) parent).component;
      int index = tabbed.indexOfComponent(component);
      
      if (dialogLayout.isSetText() && dialogLayout.getText().length() >0)
      {        
        // In a tabbed parent, the layout title goes onto the tab, not onto a border.
        tabbed.setTitleAt(index, Util.getStringWithoutMnemonics(dialogLayout.getText()));
      }

      if (dialogLayout.isSetImage() && dialogLayout.getImage().length() >0)
      {
        String iconName = dialogLayout.getImage();
        SyncImageIcon icon = ImageHandler.getImageIcon(getImplRoot(), iconName);
        tabbed.setIconAt(index, icon);
      }

      if (dialogLayout.isSetTooltip() && dialogLayout.getTooltip().length() >0)
      {
        tabbed.setToolTipTextAt(index, dialogLayout.getTooltip()); 
      }
    }
    else // Panel in dialog with border
    {
      // Standalone panels show their title through the existing titled border.
      if (dialogLayout.isSetText() && dialogLayout.getText().length() >0)
      {        
        setTitleBorder(dialogLayout.getText(), dialogLayout);
      }
      if (dialogLayout.isSetTooltip() && dialogLayout.getTooltip().length() >0)
      {
        panel.setToolTipText(dialogLayout.getTooltip());
      }
    }
    if (dialogLayout.isSetTransparent())
    {
      // A transparent panel is made non-opaque; when the attribute is unset, the opacity stays
      // unchanged.
      panel.setOpaque(!dialogLayout.isTransparent());
    }

    // set background color
    if (dialogLayout.isSetBgColor() && context.getClientConfig().isUsePanelBgColor())
    {
      String colorStr = dialogLayout.getBgColor();
      Color color = context.getClientConfig().getPanelBgColor(colorStr);    
      panel.setBackground(color);

    }
  }
}
