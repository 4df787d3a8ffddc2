package com.siemens.lanbeto.concert.tsc.http.web.table.common;

import java.util.HashMap;

/**
 * THIS CLASS IS RESPONSIBLE FOR HOLDING COLUMN VALUE FROM A TABLE CELL.
 */
public class ColumnValue extends HashMap<String, Object> {
    private static final long serialVersionUID = 1L;

    /**
     * ALL PROPERTIES SHARE THIS MAP, SO THESE KEYS ARE RESERVED. PUTTING THEM DIRECTLY BYPASSES
     * THE TYPED ACCESSORS.
     */
    private static final String KEY_VALUE = "value";
    private static final String KEY_TYPE = "type";

    private static final String KEY_MISSING = "missing";

    /**
     * RETURN VALUE OF A TABLE CELL.
     *
     * @return VALUE OF A TABLE CELL
     */
    public Object getValue() {
        return get(KEY_VALUE);
    }

    /**
     * SET VALUE OF A TABLE CELL.
     *
     * @param value TABLE CELL VALUE
     */
    public void setValue(Object value) {
        put(KEY_VALUE, value);
    }

    /**
     * RETURN TYPE OF A TABLE CELL AS A STRING.
     *
     * @return TYPE OF A TABLE CELL AS A STRING
     */
    public String getType() {
        // THIS CAST FAILS IF A NON-STRING WAS PUT UNDER THE TYPE KEY DIRECTLY.
        return (String) get(KEY_TYPE);
    }

    /**
     * SET TYPE OF A TABLE CELL AS A STRING.
     *
     * @param type TYPE OF A TABLE CELL AS A STRING
     */
    public void setType(String type) {
        put(KEY_TYPE, type);
    }

    /**
     * SIGNALIZES THAT A CELL VALUE IS MISSING.
     */
    public void setMissing() {
        put(KEY_MISSING, Boolean.TRUE);
    }

    /**
     * VERIFIES WHETHER A CELL VALUE IS MARKED AS MISSING.
     *
     * @return TRUE, IF VALUE IN A COLUMN IS MISSING
     */
    public boolean isMissing() {
        // ONLY THE PRESENCE OF THE KEY IS TESTED, NOT ITS VALUE. THIS CLASS OFFERS NO WAY TO CLEAR
        // THE MARK.
        return containsKey(KEY_MISSING);
    }

}
