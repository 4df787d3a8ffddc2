/*
 * Stacks child components over one another in a JLayeredPane and raises one of them to the top
 * according to the selected index in SelectionList dialog data. assignLayers gives each child a
 * layer number equal to its position after the chosen child is swapped into the last slot. It can
 * also hide every child but the top one. loadDialogLayout reads no settings.
 */
package com.siemens.lanbeto.concert.tsc.gui.impl;

import com.siemens.lanbeto.concert.tsc.gui.DialogContext;
import com.siemens.lanbeto.concert.tsc.gui.user.UserSettings;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.OverlayPane;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.SelectionList;

import java.awt.Component;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JLayeredPane;
import javax.swing.OverlayLayout;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *  Implementation of OverlayPane
 */
public class OverlayPaneImpl extends ComponentImpl
{
  private static final Logger LOG = LoggerFactory.getLogger(OverlayPaneImpl.class.getName());   
  
  public OverlayPaneImpl(DialogContext context, OverlayPane dialogLayout, String parentId) 
  {
    super(context, "OverlayPaneImpl", dialogLayout, parentId);
  }
  
 
  public void createView (Component parentView)
  {  
    LOG.debug("createView");
    
    JLayeredPane layeredPane = new JLayeredPane();
    // OverlayLayout gives all children the same area, so only the layer order decides which child
    // is in front.
    layeredPane.setLayout(new OverlayLayout(layeredPane));

    create(parentView, layeredPane, false);    
    // The children are created after this pane is registered, so they have it as their container.
    createChildren();
  }

  
  /**
   * Copies the children into a Vector so the swap does not reorder the real child list. Example:
   * with children A, B and C and index 0, the order becomes C, B, A, so C gets layer 0, B layer 1
   * and A layer 2, the top. An index of -1 or one out of range skips the swap, which leaves the
   * last child on top.
   */
  private void assignLayers(int index) 
  {     
    JLayeredPane layeredPane = (JLayeredPane) component;
    Vector<ComponentImpl> vecChildren = new Vector<ComponentImpl>();
    vecChildren.addAll(children);
    int topLayer = vecChildren.size()-1;
    
    // the chosen layer is swapped with the intended top level
    if (index>=0 && index<=topLayer) 
    {
      Collections.swap(vecChildren, index, topLayer);
    }
    for (int i=0; i< vecChildren.size(); i++) 
    {
      ComponentImpl childImpl = vecChildren.get(i);
      Component childComponent = childImpl.getComponent();
      layeredPane.setLayer(childComponent, i);
    }
    
    OverlayPane layout = (OverlayPane) dialogLayout;
    // Visibility is touched only when the layout asks for lower layers to be hidden; otherwise
    // each child keeps its current visibility.
    if (layout.isSetSetLowerLayersInvisible() && layout.isSetLowerLayersInvisible()) 
    {
      for (int i=0; i< vecChildren.size(); i++) 
      {
        ComponentImpl childImpl = vecChildren.get(i);
        Component childComponent = childImpl.getComponent();
        if (i ==  vecChildren.size()-1) 
        {
          // top layer is visible
          childComponent.setVisible(true);
        }
        else
        {
          // lower layers are invisible
          childComponent.setVisible(false);
        }
      }
    }
  }

  
  public void loadDialogData(boolean forceReload, UserSettings userSettings) 
  {     
    LOG.debug("loadDialogData firstUpdate=" + forceReload);    
    if (dialogdataRef != null && dialogdataRef instanceof SelectionList)
    {
      SelectionList dialogData = (SelectionList) dialogdataRef;
      // The selection string must hold a single integer: "2" selects child 2, while "1,2" throws
      // NumberFormatException, which is logged and leaves the layers unchanged.
      String index = dialogData.getSelectedIndices();
      if (index != null && index.length()>0) 
      {
        try 
        {        
          int iIndex = Integer.parseInt(index);
          if (iIndex >=0 && iIndex < children.size()) 
          {
            assignLayers(iIndex);
          }
          else
          {
            // An index out of range is only logged, and the previous layering stays in place.
            LOG.error("loadDialogData invalid index " + iIndex);
          }
        }
        catch (NumberFormatException ex) 
        {
          LOG.error("loadDialogData invalid index " + index, ex);
        }
      }
      else
      {
        // With no selection, the default order applies and the last child ends up on top.
        assignLayers(-1);
      }
    }
  }
  
  
  public void loadDialogLayout(Hashtable<String, IdButtonGroup> buttonGroups)
  {
    
  }
}
