// Stand-in for the commercial JClass field library (not served by any registry): the value event of a field.
package com.klg.jclass.util.value;

import java.util.EventObject;

public class JCValueEvent extends EventObject {
    private static final long serialVersionUID = 1L;
    private final Object oldValue;
    private final Object newValue;

    public JCValueEvent(Object source, Object oldValue, Object newValue) {
        super(source);
        this.oldValue = oldValue;
        this.newValue = newValue;
    }

    public Object getOldValue() {
        return oldValue;
    }

    public Object getNewValue() {
        return newValue;
    }
}
