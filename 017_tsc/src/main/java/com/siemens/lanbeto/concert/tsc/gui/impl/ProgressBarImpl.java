/*
 * Shows a number input as a Swing progress bar. createView builds the JProgressBar and registers
 * it through create. loadDialogLayout applies text, tooltip, string painting and orientation from
 * the layout. loadDialogData then applies the text, tooltip, range and value from the NumberInput
 * data, and may switch the bar to indeterminate mode.
 */
package com.siemens.lanbeto.concert.tsc.gui.impl;

import com.siemens.lanbeto.concert.tsc.gui.DialogContext;
import com.siemens.lanbeto.concert.tsc.gui.helper.InputTypeHelper;
import com.siemens.lanbeto.concert.tsc.gui.helper.UnitConversionHelper;
import com.siemens.lanbeto.concert.tsc.gui.user.UserSettings;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.NumberInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.ProgressBar;

import java.awt.Component;
import java.util.Hashtable;

import javax.swing.JProgressBar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Tag:
 * ProgressBar
 */
public class ProgressBarImpl extends ComponentImpl
{
   private static final Logger LOG = LoggerFactory.getLogger( ProgressBarImpl.class.getName() );

   public ProgressBarImpl(DialogContext context, ProgressBar the_dialogLayoutProduct, String the_parentID)
   {
      super(context, "ProgressBarImpl", the_dialogLayoutProduct, the_parentID);
   }

   /*
    *  BEGIN ComponentImpl  
    */
   @Override
   public void createView(Component parentView)
   {
      LOG.debug("createView");
      JProgressBar progressBar = new JProgressBar();        
      progressBar.setFont(context.getClientConfig().getFont("Normal"));
      create(parentView, progressBar, true);
   }
   
   @Override
   public void loadDialogData(final boolean firstUpdate, final UserSettings userSettings )
   {
      LOG.debug("loadDialogData firstUpdate="+firstUpdate);
      // Assumes createView has already stored the JProgressBar in component.
      JProgressBar progressBar = (JProgressBar)component;
      if ( dialogdataRef != null && dialogdataRef instanceof NumberInput )
      {
         NumberInput n = (NumberInput)dialogdataRef;
         if (n.isSetText())
         {
            // The data text overrides any text set from the layout; it is drawn only when string
            // painting is enabled.
            progressBar.setString(n.getText());
         }
         if (n.isSetTooltip())
         {
            progressBar.setToolTipText(n.getTooltip());
         } 
         // With no value in the data the bar shows 0, or the minimum if that is higher.
         int value = 0;
         if (n.isSetValue())
         {
            value = UnitConversionHelper.getValue(n, n);
         }
         // Minimum and maximum are set before the value because JProgressBar clamps the value into
         // its current range, so an earlier setValue could be cut off by the old bounds.
         progressBar.setMinimum(InputTypeHelper.getMinValue(n));
         progressBar.setMaximum(InputTypeHelper.getMaxValue(n));
         progressBar.setValue(value);
         
         ProgressBar progressBarLayout = (ProgressBar)dialogLayout;
         // The test uses the unclamped local value. With a maximum of 100 and a value of
         // Integer.MAX_VALUE, the bar is clamped to 100 but still turns indeterminate, provided
         // the layout has useIndeterminate set.
         progressBar.setIndeterminate(progressBarLayout.isSetUseIndeterminate() && value == Integer.MAX_VALUE);
         LOG.debug("setNumberData value="+value+" minValue="+progressBar.getMinimum()+" maxValue="+progressBar.getMaximum());
      }
   }   

   
   /**
    * Updates attributes from layout file.
    */
   @Override 
   public void loadDialogLayout(Hashtable<String, ComponentImpl.IdButtonGroup> buttonGroups)
   {
      LOG.debug("loadDialogLayout "+buttonGroups.size());
      ProgressBar progressBarLayout = (ProgressBar)dialogLayout;
      JProgressBar progressBar = (JProgressBar)component;
      if (progressBarLayout.isSetText())
      {
         progressBar.setString(progressBarLayout.getText());
      }
      if (progressBarLayout.isSetTooltip())
      {
         progressBar.setToolTipText(progressBarLayout.getTooltip());
      }
      if (progressBarLayout.isSetStringPainted())
      {
         progressBar.setStringPainted(progressBarLayout.isStringPainted());
      }
      // When the layout has no orientation attribute, the bar is horizontal.
      boolean verticalOrientation = false;
      if (progressBarLayout.isSetVerticalOrientation())
      {
         verticalOrientation = progressBarLayout.isVerticalOrientation();
      }
      if (verticalOrientation)
      {
         progressBar.setOrientation(JProgressBar.VERTICAL);
      }
      else
      {
         progressBar.setOrientation(JProgressBar.HORIZONTAL);
      }
   }

   
   /*
    *  END ComponentImpl 
    */
}
