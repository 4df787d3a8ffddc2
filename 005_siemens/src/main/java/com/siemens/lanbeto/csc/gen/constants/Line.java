package com.siemens.lanbeto.csc.gen.constants;

/**
 * Line - contains the line separator string for output
 */
public class Line {

    /**
     * Falls back to "\n" when the line.separator property is absent.
     */
    public static final String SEP = System.getProperty("line.separator", "\n");
    
}
