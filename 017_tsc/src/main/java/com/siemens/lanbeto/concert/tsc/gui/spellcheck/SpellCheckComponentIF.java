package com.siemens.lanbeto.concert.tsc.gui.spellcheck;

import com.siemens.lanbeto.concert.tsc.jaxb.bind.SpellCheckModeEnum;

/**
 * The interface defines dialog components whose text can be spell checked.
 */
public interface SpellCheckComponentIF
{
  /**
   * Gets the dictionaryType for the spell check
   *
   * @return the dictionaryType
   */
  public String getSpellCheckDictionaryType();

  /**
   * Gets the mode for the spell check
   *
   * @return the mode
   */
  public SpellCheckModeEnum getSpellCheckMode();

  /**
   * Returns the current text value of the text component
   *
   * @return the text
   */
  public String getText();

  /**
   * Sets the new text value of the text component
   *
   * @param text the new text
   */
  public void setText(String text);

  /**
   * Gets the label string for the spell check text entry
   *
   * @return the label
   */
  public String getLabel();
}
