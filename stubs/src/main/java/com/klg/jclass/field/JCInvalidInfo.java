// Stand-in for the commercial JClass field library (not served by any registry): how a field shows an invalid entry.
package com.klg.jclass.field;

import java.awt.Color;

public class JCInvalidInfo implements Cloneable {
    /** Policy: show the invalid text as typed, the field keeps its colours. */
    public static final int SHOW_INVALID = 0;
    /** Policy: mark the invalid text with the invalid background. */
    public static final int SHOW_HIGHLIGHT = 1;

    private int invalidPolicy = SHOW_INVALID;
    private Color invalidBackground = Color.pink;

    public int getInvalidPolicy() {
        return invalidPolicy;
    }

    public void setInvalidPolicy(int invalidPolicy) {
        this.invalidPolicy = invalidPolicy;
    }

    public Color getInvalidBackground() {
        return invalidBackground;
    }

    public void setInvalidBackground(Color invalidBackground) {
        this.invalidBackground = invalidBackground;
    }
}
