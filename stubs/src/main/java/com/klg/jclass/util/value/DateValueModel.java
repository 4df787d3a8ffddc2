// Stand-in for the commercial JClass field library (not served by any registry): a value model holding a Date.
package com.klg.jclass.util.value;

import java.util.Date;

public class DateValueModel extends JCValueModel {
    public DateValueModel(Date value) {
        super(null);
        setValue(value);
    }

    @Override
    public Object getValue() {
        return value == null ? null : value.getTime();
    }
}
