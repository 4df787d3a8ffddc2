/*
 * Draws a passive separator line in a dialog. createView puts a custom JSeparator panel into the
 * parent. loadDialogLayout sets its direction and caps its thickness at two pixels to match the
 * two lines it paints. The component carries no data, so loading data does nothing.
 */
package com.siemens.lanbeto.concert.tsc.gui.impl;

import com.siemens.lanbeto.concert.tsc.gui.DialogContext;
import com.siemens.lanbeto.concert.tsc.gui.user.UserSettings;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Separator;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.SeparatorDirectionEnum;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.Hashtable;

import javax.swing.JPanel;
import javax.swing.SwingConstants;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Passive component drawing a horizontal or vertical separator line.
 */
public class SeparatorImpl extends ComponentImpl
{
   private static final Logger LOG = LoggerFactory.getLogger( SeparatorImpl.class.getName() );
   
   /**
    * Panel that paints its own separator. Despite the name it extends JPanel, not the Swing
    * separator class.
    */
   static public class JSeparator extends JPanel
   {
      private static final long serialVersionUID = 1L;
      public static final int HORIZONTAL = SwingConstants.HORIZONTAL;
      public static final int VERTICAL = SwingConstants.VERTICAL;      
      /**
       * Any value other than VERTICAL is painted as horizontal.
       */
      private int orientation = HORIZONTAL;
      
      @Override
      public void paint(Graphics g)
      {
         // Colours derive from the current background: one line darker and one lighter next to it
         // give an etched look two pixels thick.
         Dimension size = this.getSize();
         Color light = getBackground().brighter();
         Color dark = getBackground().darker();

         if (orientation == VERTICAL)
         {
            g.setColor(dark);  
            // The vertical line sits on the left edge at x 0 and 1, whatever the panel width.
            g.drawLine(0, 0, 0, size.height);
            g.setColor(light);  
            g.drawLine(1, 0, 1, size.height);
         }
         else
         {
            g.setColor(dark);  
            // The horizontal line sits on the top edge at y 0 and 1, whatever the panel height.
            g.drawLine(0, 0, size.width, 0);
            g.setColor(light);  
            g.drawLine(0, 1, size.width, 1);
         }
      }
      
      public void setOrientation(int orientation)
      {
         this.orientation = orientation;
      }
   }
   
   public SeparatorImpl(DialogContext context, Separator the_dialogLayoutProduct, String the_parentID)
   {
      super(context, "Separator", the_dialogLayoutProduct, the_parentID);
   }
   
   /*
    *  BEGIN ComponentImpl 
    */
   @Override
   public void createView(Component parentView)
   {
      LOG.debug("createView");
      JSeparator s = new JSeparator();
      create(parentView, s, false);
   }
   
   @Override
   public void loadDialogData( final boolean firstUpdate, final UserSettings userSettings )
   {
   }   
   
   /**
    * Updates attributes from layout file.
    */
   @Override 
   public void loadDialogLayout(Hashtable<String, ComponentImpl.IdButtonGroup> buttonGroups)
   {
      LOG.debug("loadDialogLayout "+buttonGroups.size());
      Separator separatorLayout = (Separator)dialogLayout;
      // Without a direction attribute the panel keeps its horizontal default and no maximum size
      // is set.
      if (separatorLayout.isSetDirection())
      {
         JSeparator separator = (JSeparator)component;
         SeparatorDirectionEnum dir = separatorLayout.getDirection();
         if (dir == SeparatorDirectionEnum.HORIZONTAL)
         {
            separator.setOrientation(JSeparator.HORIZONTAL);
            // Width is unbounded and height is capped at 2, the two painted lines.
            separator.setMaximumSize(new Dimension(Integer.MAX_VALUE, 2));
         }
         else if (dir == SeparatorDirectionEnum.VERTICAL)
         {
            separator.setOrientation(JSeparator.VERTICAL);
            // Height is unbounded and width is capped at 2.
            separator.setMaximumSize(new Dimension(2, Integer.MAX_VALUE));
         }
      }
   }
   
   /**
    * Loads no common layout attributes, only logs the call.
    */
   public void loadCommonLayoutAttributes()
   {
      LOG.debug("loadCommonLayoutAttributes");
   }
   
   /*
    *  END ComponentImpl 
    */
}
