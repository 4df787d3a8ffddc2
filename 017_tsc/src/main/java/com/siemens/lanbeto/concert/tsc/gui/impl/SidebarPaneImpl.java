/*
 * Shows a sidebar as a horizontal JSplitPane whose child components are created right after the
 * pane itself. The layout step removes the border, enables continuous layout and, under the basic
 * split pane UI, makes the pane and its divider transparent. saveData resets the command of a
 * SidebarInput to NONE and writes nothing else.
 */
package com.siemens.lanbeto.concert.tsc.gui.impl;

import com.siemens.lanbeto.concert.tsc.gui.DialogContext;
import com.siemens.lanbeto.concert.tsc.gui.user.UserSettings;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.SidebarCmdEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.SidebarInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.SidebarPane;

import java.awt.Color;
import java.awt.Component;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.JSplitPane;
import javax.swing.plaf.SplitPaneUI;
import javax.swing.plaf.basic.BasicSplitPaneUI;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Sidebar pane shown as a horizontal split pane with a transparent divider.
 */
public class SidebarPaneImpl extends ComponentImpl
{
   private static final Logger LOG = LoggerFactory.getLogger( SidebarPaneImpl.class.getName() );
     

   public SidebarPaneImpl(DialogContext context, SidebarPane the_dialogLayoutProduct, String the_parentID)
   {
      super(context, "SplitPaneImpl", the_dialogLayoutProduct, the_parentID);
   }
   

   /*
    *  BEGIN ComponentImpl 
    */
   @Override
   public void createView(final Component parentView)
   {
      LOG.debug("createView");
      JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
      create(parentView, splitPane, false);
      // Children are created only after create has registered the split pane as this component's
      // view.
      createChildren();
   }
   
   
   @Override
   public void loadDialogData(boolean firstUpdate, final UserSettings userSettings )
   {
   }
   
   @Override
   public void saveData()
   {
      if ((Object)dialogdataRef instanceof SidebarInput)
      {
         SidebarInput sidebarInput = (SidebarInput)(Object)dialogdataRef;
         // Each save leaves the command at NONE, whatever value it held before.
         sidebarInput.setCmd(SidebarCmdEnum.NONE);
      }
   }
   
   
   @Override 
   public void loadDialogLayout(Hashtable<String, ComponentImpl.IdButtonGroup> buttonGroups)
   {
      LOG.debug("loadDialogLayout "+buttonGroups.size());
      JSplitPane splitPane = (JSplitPane)component;
      // The children are re-laid out while the divider is being dragged, not only once it is
      // released.
      splitPane.setContinuousLayout(true);
      splitPane.setBorder(BorderFactory.createEmptyBorder());
      SplitPaneUI ui = splitPane.getUI();
      // getDivider exists only on BasicSplitPaneUI, so other UIs keep their own divider and
      // opacity.
      if (ui instanceof BasicSplitPaneUI)
      {
         BasicSplitPaneUI bspui = (BasicSplitPaneUI)ui;         
         splitPane.setOpaque(false);



         // An alpha of 0 makes the divider background fully transparent.
         bspui.getDivider().setBackground(new Color(0,0,0,0));
      }
   }
   
   /*
    *  END ComponentImpl 
    */
}
