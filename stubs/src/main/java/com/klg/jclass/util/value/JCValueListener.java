// Stand-in for the commercial JClass field library (not served by any registry): listener of a field's value.
package com.klg.jclass.util.value;

import java.util.EventListener;

public interface JCValueListener extends EventListener {
    /** A value is about to change (the user is still editing). */
    void valueChanging(JCValueEvent event);

    /** A value was committed. */
    void valueChanged(JCValueEvent event);
}
