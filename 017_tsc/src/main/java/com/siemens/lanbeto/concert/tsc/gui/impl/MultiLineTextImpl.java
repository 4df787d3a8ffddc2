/*
 * Shows editable or read-only multi-line text in a JTextArea wrapped in a JScrollPane, filled from
 * the MultiLineText layout definition and from TextInput dialog data. createView builds the scroll
 * pane, which becomes the inherited component field, so it must run before any other method. Every
 * later method reaches the text area as the viewport's view. loadDialogLayout applies the static
 * settings, loadDialogData puts in the text and caret, saveData writes the escaped text and caret
 * back, and validateData checks length bounds. While advised, the component listens to its own
 * document and reports whether the text is empty.
 */
package com.siemens.lanbeto.concert.tsc.gui.impl;

import com.siemens.lanbeto.concert.framework.util.StringUtil;
import com.siemens.lanbeto.concert.tsc.common.ErrorItem;
import com.siemens.lanbeto.concert.tsc.gui.DialogContext;
import com.siemens.lanbeto.concert.tsc.gui.ViewEventIF;
import com.siemens.lanbeto.concert.tsc.gui.helper.LineNumber;
import com.siemens.lanbeto.concert.tsc.gui.spellcheck.SpellCheckComponentIF;
import com.siemens.lanbeto.concert.tsc.gui.user.UserSettings;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.MultiLineText;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.SpellCheckModeEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.TextInput;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.TextField;
import java.util.Hashtable;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * implementation for MultilineTextImpl
 */
public class MultiLineTextImpl extends ComponentImpl implements DocumentListener, SpellCheckComponentIF
{
  private static final Logger LOG = LoggerFactory.getLogger(MultiLineTextImpl.class.getName());   
      
  public MultiLineTextImpl(DialogContext context, MultiLineText dialogLayout, String parentId) 
  {
    // The literal string is the implementation name handed to the superclass.
    super(context, "MultiLineTextImpl", dialogLayout, parentId);  // name of implementation    
  }
  

  public void createView (Component parentView)
  {  
    LOG.debug("createView");
    JTextArea rtaComponent = new JTextArea();
    // Passing null makes the text area inherit its forward and backward traversal key sets from
    // its parent instead of keeping its own.
    rtaComponent.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS,null);
    rtaComponent.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS,null);    
    JScrollPane rspComponent = new JScrollPane(rtaComponent);
    
    // The scroll pane, not the text area, is what gets registered, which is why every other method
    // unwraps the viewport view.
    create(parentView, rspComponent, true);
  }
  
   
  public void loadDialogLayout(Hashtable<String, IdButtonGroup> buttonGroups) 
  { 
    LOG.debug("loadDialogLayout " + buttonGroups.size());    
    MultiLineText textLayout = (MultiLineText) dialogLayout;
    JScrollPane rspComponent = (JScrollPane) component;
    JTextArea rtaComponent = (JTextArea) rspComponent.getViewport().getView();

    if (textLayout.isSetText())
    {
      String value = textLayout.getText();
      // Layout text is stored escaped, and StringUtil.unEscape turns it back into display text.
      String text = StringUtil.unEscape(value);
      rtaComponent.setText(text);
    }
    // Only an explicit editable=false makes the area read-only; when the attribute is unset, the
    // area stays editable.
    if (textLayout.isSetEditable() && !textLayout.isEditable())
    {
      rtaComponent.setEditable(false);
      if (textLayout.isSetGreyOutReadOnly() && textLayout.isGreyOutReadOnly())
      {
        // A throwaway non-editable AWT TextField supplies the read-only background colour, which
        // is also kept in the inherited defaultBackgroundColor.
        TextField tfHelp = new TextField();
        tfHelp.setEditable(false);
        defaultBackgroundColor = tfHelp.getBackground();
        rtaComponent.setBackground(defaultBackgroundColor);
      }
      else
      {
        // Without grey-out, the area's own current background is recorded as the default instead.
        defaultBackgroundColor = rtaComponent.getBackground();
      }
    }
    if (textLayout.isSetTooltip())
    {
      rtaComponent.setToolTipText(textLayout.getTooltip());
    }
    if (textLayout.isSetLineWrap())
    {
      rtaComponent.setLineWrap(textLayout.isLineWrap());
      // Word-wrap style is only looked at when lineWrap is set, and it is only ever switched on
      // here, never off.
      if (textLayout.isSetWordWrapStyle() && textLayout.isWordWrapStyle())
      {
        rtaComponent.setWrapStyleWord(true);
      }
    }
    rtaComponent.setFont(context.getClientConfig().getFont("Normal"));
    if (textLayout.isSetShowLineNumbers() && textLayout.isShowLineNumbers())
    {
      // A LineNumber view bound to this text area becomes the scroll pane's row header, so it
      // stays aligned vertically with the text.
      LineNumber linenumbers = new LineNumber(rtaComponent);
      rspComponent.setRowHeaderView(linenumbers);
    }       
  }
    
      
  public void loadDialogData(boolean forceReload, UserSettings userSettings) 
  {  
    LOG.debug("loadDialogData firstUpdate=" + forceReload);
    JScrollPane rspComponent = (JScrollPane) component;
    JTextArea rtaComponent = (JTextArea) rspComponent.getViewport().getView();
    // Only TextInput data carries a value and caret; with any other data type, the text is left as
    // it is, but the tooltip below still applies.
    if ((dialogdataRef != null) && (Object) dialogdataRef instanceof TextInput)
    {
      TextInput textDialogData = (TextInput) (Object) dialogdataRef;
      if (textDialogData.isSetValue())
      {
        String value = textDialogData.getValue();
        String text = StringUtil.unEscape(value);
        rtaComponent.setText(text);
        MultiLineText textLayout = (MultiLineText) dialogLayout;
        // The stored caret position is restored only when the layout asks for it. Positions
        // outside the text are skipped because setCaretPosition rejects them.
        if (textLayout.isSetUsePos() && textLayout.isUsePos()
            && textDialogData.isSetPos() && textDialogData.getPos() >= 0
            && textDialogData.getPos() <= rtaComponent.getDocument().getLength())
        {
          // Example: for the text "abc" (length 3), pos 3 puts the caret after the last character,
          // while pos 4 fails the check above and is skipped.
          rtaComponent.setCaretPosition(textDialogData.getPos());
        }
      }
    }
    // A tooltip from the dialog data replaces the one that loadDialogLayout set from the layout.
    if ((dialogdataRef) != null && dialogdataRef.isSetTooltip())
    {
      rtaComponent.setToolTipText(dialogdataRef.getTooltip());
    }         
    // set caret position to 0 to align the view to the beginning
    MultiLineText textLayout = (MultiLineText) dialogLayout;
    if (textLayout.isSetEditable() && !textLayout.isEditable())
    {
      // This runs after the caret restore, so for read-only areas it overrides any stored
      // position.
      rtaComponent.setCaretPosition(0);
    }
    // The enabled state follows from whether the text is empty; empty text passes false.
    setEnabledFromGui(rtaComponent.getText().length() > 0);
  }
  
    
  public void saveData()
  { 
    LOG.debug("saveData");
    JScrollPane rspComponent = (JScrollPane) component;
    JTextArea rtaComponent = (JTextArea) rspComponent.getViewport().getView();    
    String text = rtaComponent.getText();
    if ((dialogdataRef) != null) 
    {    
      if ((Object) dialogdataRef instanceof TextInput)
      { 
        TextInput textDialogData = (TextInput) (Object) dialogdataRef;
        // Escaping here mirrors the StringUtil.unEscape in loadDialogData, so a save followed by a
        // load gives back the same text.
        text = StringUtil.escape(text);
        textDialogData.setValue(text);
        MultiLineText textLayout = (MultiLineText) dialogLayout;
        // The caret is saved only under the same usePos flag that loadDialogData checks before
        // restoring it.
        if (textLayout.isSetUsePos() && textLayout.isUsePos())
        {
          textDialogData.setPos(rtaComponent.getCaretPosition());
        }
      }
    }
  }
    
   
  /**
   * Checks the current text length against the TextInput bounds and returns the first failure,
   * minimum before maximum, or null when both pass or the data is not a TextInput. Example:
   * minChars 5 with the text "abc" gives a below-minimum error because 3 < 5.
   */
  public ErrorItem validateData()
  {
    LOG.debug("validateData");
    JScrollPane rspComponent = (JScrollPane) component;
    JTextArea rtaComponent = (JTextArea) rspComponent.getViewport().getView();
    String text = rtaComponent.getText();

    if ((dialogdataRef) != null && (Object) dialogdataRef instanceof TextInput)
    {
      TextInput textDialogData = (TextInput) (Object) dialogdataRef;
      if (textDialogData.isSetMinChars())
      {
        if (text.length() < textDialogData.getMinChars())
        {
          return ErrorItem.createErrorBelowMinChars(this, text, textDialogData.getMinChars());
        }
      }
      if (textDialogData.isSetMaxChars())
      {
        // Length is measured on the displayed text, before escaping.
        if (text.length() > textDialogData.getMaxChars())
        {
          return ErrorItem.createErrorAboveMaxChars(this, null, text, textDialogData.getMaxChars());
        }
      }
    }
    return null;
  }
  
    
  public void insertUpdate(DocumentEvent e)
  {
    JScrollPane rspComponent = (JScrollPane) component;
    JTextArea rtaComponent = (JTextArea) rspComponent.getViewport().getView();
    // Insertions can turn empty text into non-empty text, so the enabled state is recomputed from
    // the full length.
    updateEnabledFromGUI(rtaComponent.getText().length() > 0);
  }
    
  
  public void removeUpdate(DocumentEvent e)
  {
    JScrollPane rspComponent = (JScrollPane) component;
    JTextArea rtaComponent = (JTextArea) rspComponent.getViewport().getView();
    // Removals can empty the text, which passes false.
    updateEnabledFromGUI(rtaComponent.getText().length() > 0);
  }
   
  
  public void changedUpdate(DocumentEvent e)
  {
    JScrollPane rspComponent = (JScrollPane) component;
    JTextArea rtaComponent = (JTextArea) rspComponent.getViewport().getView();
    // Attribute changes do not alter the length, but they are handled the same way for uniformity.
    updateEnabledFromGUI(rtaComponent.getText().length() > 0);
  }
  
  
  public void advise(ViewEventIF eventHandler, Object handle, boolean advise)
  {   
    super.advise(eventHandler, handle, advise);   
    JScrollPane rspComponent = (JScrollPane) component;
    JTextArea rtaComponent = (JTextArea) rspComponent.getViewport().getView();   
    // The document listener is added after the superclass registration, so the insert, remove and
    // change callbacks above run while the component is advised.
    rtaComponent.getDocument().addDocumentListener(this);
  }
  
  
  public void unadvise()
  {
    super.unadvise();
    JScrollPane rspComponent = (JScrollPane) component;
    JTextArea rtaComponent = (JTextArea) rspComponent.getViewport().getView();
    // This removes the listener added in advise, so later edits no longer update the enabled
    // state.
    rtaComponent.getDocument().removeDocumentListener(this);
  }
 

  // Implementation of SpellCheckComponentIF
  
  public SpellCheckComponentIF[] getSpellCheckComponents()
  {
    JScrollPane rspComponent = (JScrollPane) component;
    JTextArea rtaComponent = (JTextArea) rspComponent.getViewport().getView();
    // The area offers itself for spell checking only when it is both enabled and editable;
    // otherwise it returns null and offers nothing.
    if (rtaComponent.isEnabled() && rtaComponent.isEditable())
    {
      SpellCheckComponentIF[] checkers = new SpellCheckComponentIF[1];
      checkers[0] = this;
      return checkers;
    }
    return null;
  }
  
    public String getText()
  {
    JScrollPane rspComponent = (JScrollPane) component;
    JTextArea rtaComponent = (JTextArea) rspComponent.getViewport().getView();
    return rtaComponent.getText();
  }
  

  public void setText(String text)
  {
    JScrollPane rspComponent = (JScrollPane) component;
    JTextArea rtaComponent = (JTextArea) rspComponent.getViewport().getView();
    // Replacing the text fires the document listener while advised, so the enabled state follows
    // this call too.
    rtaComponent.setText(text);
  }
      
 
  public String getLabel()
  {
    JScrollPane rspComponent = (JScrollPane) component;
    JTextArea rtaComponent = (JTextArea) rspComponent.getViewport().getView();
    // "labeledBy" is the client property that Swing's JLabel.setLabelFor stores, so the label text
    // is returned only when a JLabel was linked; otherwise the result is null.
    Object labelJComponent = rtaComponent.getClientProperty("labeledBy");
    if (labelJComponent instanceof JLabel)
    {
      JLabel labelComponent = (JLabel) labelJComponent;
      return labelComponent.getText();
    }
    return null;
  }
 
  public String getSpellCheckDictionaryType()
  {
    MultiLineText textLayout = (MultiLineText) dialogLayout;
    // The dictionary type is read straight from the layout definition, not from dialog data.
    return textLayout.getSpellCheckDictionaryType();
  }

  public SpellCheckModeEnum getSpellCheckMode()
  {
    MultiLineText textLayout = (MultiLineText) dialogLayout;
    return textLayout.getSpellCheckMode();
  } 
}
