// Stand-in for the commercial JClass field library (not served by any registry): a time of day, HH:mm:ss unless set.
package com.klg.jclass.field.validate;

public class JCTimeValidator extends JCDateTimeValidator {
    public JCTimeValidator() {
        super("HH:mm:ss");
    }

    /** A time field has no popup. */
    @Override
    public PopupFieldEditor createPopupComponent() {
        return null;
    }
}
