// Stand-in for the commercial JClass field library (not served by any registry): a date in the locale's short date form.
package com.klg.jclass.field.validate;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class JCDateValidator extends JCDateTimeValidator {
    public JCDateValidator() {
        super(((SimpleDateFormat) DateFormat.getDateInstance(DateFormat.SHORT)).toPattern());
    }
}
