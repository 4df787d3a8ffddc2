// Stand-in for the commercial JClass field library (not served by any registry): the component a popup field shows.
package com.klg.jclass.field.validate;

import java.awt.Component;
import java.util.Calendar;

public class PopupFieldEditor {
    private final Component editorComponent;
    private final JCDateTimeValidator.DateTimeChooser chooser;

    public PopupFieldEditor(JCDateTimeValidator.DateTimeChooser chooser) {
        this.editorComponent = chooser;
        this.chooser = chooser;
    }

    public Component getEditorComponent() {
        return editorComponent;
    }

    public Calendar getValue() {
        return chooser.getDateChooser().getValue();
    }

    public void setValue(Calendar value) {
        chooser.getDateChooser().setValue(value);
    }
}
