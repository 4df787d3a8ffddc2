package com.siemens.lanbeto.concert.tsc.filtereditor.data;

/**
 * Represents a Filterable element in a Dialog layout.
 */
public class FilterElement {

    /** Type typesafe enum class */
    public enum Type {
        /**
         * BUTTON_INVISIBLE has its own type text but shares the button icon.
         */
        TAB, BUTTON, BUTTON_INVISIBLE, COLUMN, PANEL
    }

    /** Type of this element. */
    private Type type = null;

    /**
     * OperationId of this element
     */
    private String operationId = null;

    /**
     * SequenceId of this element
     */
    private String sequenceId = null;

    /**
     * FilterId of this element
     */
    private String filterId = null;

    /**
     * The text or symbol for this element.
     */
    private String text = null;

    /**
     * Constructor
     * @param type type
     * @param operationId operationId
     * @param sequenceId sequenceId
     * @param filterId filterId
     * @param text text or symbol
     */
    public FilterElement(Type type, String operationId, String sequenceId, String filterId, String text) {
        // Values are stored as given, with no null or empty checks.
        this.type = type;
        this.operationId = operationId;
        this.sequenceId = sequenceId;
        this.filterId = filterId;
        this.text = text;
    }

    public Type getType() {
       return type;
    }

    /**
     * Gets the filter icon depending on FilterElement.Type.
     * @return the icon data
     */
    public String getTypeIcon() {
        // Both button types map to the same icon. A null type yields an empty string rather than
        // an exception.
        if (type == Type.TAB) {
            return "ref:Tab";
        } else if (type == Type.BUTTON) {
           return "ref:Button";
        } else if (type == Type.BUTTON_INVISIBLE) {
            return "ref:Button";
        } else if (type == Type.COLUMN) {
            return "ref:Column";
        } else if (type == Type.PANEL) {
            return "ref:Panel";
        }
        return "";
    }

    /**
     * Gets the filter text depending on FilterElement.Type.
     * @return the text
     */
    public String getTypeText(String language, String country) {
        // A null type returns an empty string without an NLS lookup. Every other type resolves its
        // own key in the editor's bundle.
        if (type == Type.TAB) {
           return Util.getNlsText(language, country, "tscfiltereditor.string.typeTab");
        } else if (type == Type.BUTTON) {
           return Util.getNlsText(language, country, "tscfiltereditor.string.typeButton");
        } else if (type == Type.BUTTON_INVISIBLE) {
            return Util.getNlsText(language, country, "tscfiltereditor.string.typeButtonInvisible");
        } else if (type == Type.COLUMN) {
            return Util.getNlsText(language, country, "tscfiltereditor.string.typeColumn");
        } else if (type == Type.PANEL) {
            return Util.getNlsText(language, country, "tscfiltereditor.string.typePanel");
        }
        return "";
    }

    public String getOperationId() {
        return operationId;
    }

    public String getSequenceId() {
        return sequenceId;
    }

    public String getFilterId() {
        return filterId;
    }

    public String getText() {
        return text;
    }

    /**
     * Returns a string that concatenates the FilterElement values
     * @return OperationId.SequenceId.FilterId Type Text
     */
    @Override
    public String toString() {
        // Null fields print as "null". For example, "Op.Seq.F1 TAB Filter text". This string is
        // for display only, since the element map is keyed by filterId alone.
        return operationId + "." + sequenceId + "." + filterId + " " + type + " " + text;
    }
}
