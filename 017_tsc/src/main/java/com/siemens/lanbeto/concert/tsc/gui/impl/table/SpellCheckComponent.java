/*
 * Adapts one table cell to the spell-check interface, holding the dictionary type, mode, label and
 * value given at construction. Text is read by rendering the value with InputTypeHelper against
 * the column's selection list. Writing has an effect only when the value is a SelectionList, where
 * a changed text is added as an item through SelectionListHelper; for any other value type setText
 * does nothing.
 */
package com.siemens.lanbeto.concert.tsc.gui.impl.table;

import com.siemens.lanbeto.concert.tsc.gui.helper.InputTypeHelper;
import com.siemens.lanbeto.concert.tsc.gui.helper.SelectionListHelper;
import com.siemens.lanbeto.concert.tsc.gui.spellcheck.SpellCheckComponentIF;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.InputType;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.SelectionList;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.SpellCheckModeEnum;

/**
 * Implementation of SpellCheckComponentIF.
 */
public class SpellCheckComponent implements SpellCheckComponentIF {

    /**
     * Dictionary type.
     */
    private String spellCheckDictionaryType = null;

    /**
     * Spell check mode.
     */
    private SpellCheckModeEnum spellCheckMode = null;

    /**
     * Label of the field.
     */
    private String label = null;

    /**
     * Value of the field.
     */
    private InputType value = null;

    /**
     * True in case of selection list.
     */
    private boolean cellSelectionList = false;

    /**
     * Column selection list.
     */
    private SelectionList columnSelectionList = null;

    /**
     * Constructor.
     */
    public SpellCheckComponent(String spellCheckDictionaryType, SpellCheckModeEnum spellCheckMode, String label, InputType value,
        boolean cellSelectionList, SelectionList columnSelectionList) {
        this.spellCheckDictionaryType = spellCheckDictionaryType;
        this.spellCheckMode = spellCheckMode;
        this.label = label;
        this.value = value;
        this.cellSelectionList = cellSelectionList;
        this.columnSelectionList = columnSelectionList;
    }

    @Override
    public String getSpellCheckDictionaryType() {
        return spellCheckDictionaryType;
    }

    @Override
    public SpellCheckModeEnum getSpellCheckMode() {
        return spellCheckMode;
    }

    @Override
    public String getText() {
        // The value is rendered with the column selection list, and the true flag is passed on to
        // InputTypeHelper as given.
        return InputTypeHelper.inputTypeToString(value, columnSelectionList, true);
    }

    @Override
    public void setText(String text) {
        // Only selection list values can be written; any other InputType value leaves setText with
        // no effect.
        if (value instanceof SelectionList) {
            SelectionList selection = (SelectionList)value;
            String oldText = InputTypeHelper.inputTypeToString(value, columnSelectionList, true);
            // Comparing against the current rendered text stops an unchanged text from being added
            // again; text must not be null here, or equals throws.
            if (!text.equals(oldText)) {
                SelectionListHelper.addItem(text, cellSelectionList, columnSelectionList, selection);
            }
        }
    }

    @Override
    public String getLabel() {
        return label;
    }
}
