/*
 * Renders a live preview of a dialog definition as a custom component. Each dom4j element it
 * receives holds a Dlg, whose layout and data are built into a RootPanel and shown inside a scroll
 * pane. createComponent must run before refresh, because refresh writes into the scroll pane and
 * reads the container that createComponent sets. refresh lays out the preview in a temporary
 * JFrame to measure it, then moves it into the scroll view. The sequence id of the last refresh
 * decides whether the scroll position is kept. The component never collects input.
 */
package com.siemens.lanbeto.concert.tsc.gui.impl;

import com.siemens.lanbeto.concert.framework.guiutil.lookandfeel.JBackgroundPanel;
import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;
import com.siemens.lanbeto.concert.tsc.common.ErrorItem;
import com.siemens.lanbeto.concert.tsc.control.CommunicationException;
import com.siemens.lanbeto.concert.tsc.gui.CustomComponentIF;
import com.siemens.lanbeto.concert.tsc.gui.PreviewDialogIF;
import com.siemens.lanbeto.concert.tsc.gui.ViewIF;
import com.siemens.lanbeto.concert.tsc.gui.dialog.RootPanel;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DialogData;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DialogLayout;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Dlg;
import com.siemens.lanbeto.concert.tsc.jaxb.util.JaxbConverter;

import java.awt.Dimension;
import java.awt.Point;
import java.util.Hashtable;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Preview usable as a CustomComponent
 */
public class PreviewCustomComponent implements CustomComponentIF
{  
  private static final Logger LOG = LoggerFactory.getLogger(PreviewCustomComponent.class.getName());  
  /**
   * Kept for the permissions that refresh passes to the preview.
   */
  private ContainerIF container = null;
  private DialogLayout dialogLayout = null;
  private DialogData dialogData = null;
  private JScrollPane scrollPane = null;
  /**
   * Sequence id of the last shown dialog; it is null until the first refresh.
   */
  private String sequenceId = null;
  
  /**
   * Create component
   */
  
  public JComponent createComponent(ContainerIF container, Element dialogLayout,
      Element dialogData, boolean designMode)
  {
    // The container must be stored before refresh, which reads its permissions.
    this.container = container;
    scrollPane = new JScrollPane();
    refresh(dialogData);
    return scrollPane;
  }

  
  

  /**
   * Refresh dialogdata
   */
  
  public void refresh(Element customDialogData)
  {    
    // Anything that does not convert to a Dlg is logged and leaves the current view untouched.
    Object xmlObject = JaxbConverter.getInstance().dom4jToObject(customDialogData);
    if (xmlObject instanceof Dlg)
    {            
      Dlg dialog = (Dlg) xmlObject;      
      LOG.debug("refresh " + dialog.getSequenceId());
      dialogLayout = dialog.getDialogLayout();
      dialogData = dialog.getDialogData();      
      
      JBackgroundPanel panel = new JBackgroundPanel();
      panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
      // If layout or data is missing, an empty panel replaces the view.
      if (dialogData != null && dialogLayout != null)
      {
        ViewIF view = SwingViewImpl.getInstance();
        PreviewDialogIF preview = view.createPreview();        
        // The temporary frame gives the root panel a window, so pack can lay it out and give it a
        // real size.
        JFrame frame = new JFrame();
        RootPanel dialogPanel = SwingViewImpl.createRootPanel();
        frame.setContentPane(dialogPanel);
        try
        {  
          preview.create(dialogPanel, dialogData, dialogLayout, false, new Hashtable<String, ComponentImpl.IdButtonGroup>(), container.getPermissions());          
        }
        catch (CommunicationException ex)
        {
          // A communication failure is only logged; whatever the preview built is still packed and
          // shown.
          LOG.error("refresh exception", ex);
        }   
        frame.pack();        
        Dimension size = dialogPanel.getSize();        
        // The layout size overrides the packed size only when both width and height are set; a
        // width of 400 alone keeps the packed size.
        if (dialogLayout.isSetPreferredWidth() && dialogLayout.isSetPreferredHeight())
        {          
          size = new Dimension(dialogLayout.getPreferredWidth(), dialogLayout.getPreferredHeight());
        }
        panel.setPreferredSize(size);
        panel.removeAll();
        panel.add(dialogPanel);
        // The frame is disposed only after its content has moved into the new panel.
        frame.dispose();
      }       
      // Example: refreshing with the same non-null id "7" as before keeps the scroll position; a
      // new or null id shows the new panel without restoring the old position.
      if (dialog.getSequenceId() != null && dialog.getSequenceId().equals(sequenceId))
      {                          
        // just view refresh - keep viewport position
        Point point = scrollPane.getViewport().getViewPosition();
        scrollPane.getViewport().setView(panel);
        scrollPane.getViewport().setViewPosition(point);                
      }
      else
      {
        // replace
        scrollPane.getViewport().setView(panel);
      }
      // The id is stored even when null, so the next refresh can never match it.
      sequenceId = dialog.getSequenceId();
    }
    else
    {
      LOG.error("refresh can't convert dialogData");
    }
  }
  
  

  /**
   * Enable component
   */
  
  public void enable(boolean bEnable)
  {
  }
  
  

  /**
   * Save user input
   */
  public Element saveData()
  {
    // An empty "dlg" element is returned, so no user input is ever saved.
    XmlBindBase jaxbBase = new XmlBindBase("dlg");
    return jaxbBase.getDomElement();
  }
  
  /**
   * Validate data
   */
  
  public ErrorItem validateData()
  {
    // Nothing is entered in a preview, so validation always passes.
    return null;
  }

  
  /**
   * Set focus with optional hint
   */
  
  public void setFocus(Object param)
  {
  }
 
  /**
   * Start up
   */
  
  public void startup()
  {
  }

  /**
   * Shut down
   */  
  public void shutdown()
  {
  }
}
