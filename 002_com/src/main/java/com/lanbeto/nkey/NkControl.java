/*
 * Natural key of one quality control: three intersection numbers plus object type and internal
 * number, kept in NkSystem's number array.
 */
package com.lanbeto.nkey;

/**
 * Natural key of one quality control of an intersection: the intersection's numbers, the object
 * type (OITD) of the control and its internal number (instance).
 */
public class NkControl extends NkSystem {
    private static final long serialVersionUID = 1L;

    public NkControl(String domainShortName, int znr, int fnr, int relKnotenNr, int oitd, int interneNr) {
        super(domainShortName, znr, fnr, relKnotenNr, oitd, interneNr);
    }

    /**
     * Indices 0 to 4 follow the order in which the constructor passes the numbers to NkSystem.
     */
    public int getZNR() {
        return number(0);
    }

    public int getFNR() {
        return number(1);
    }

    public int getrelKnotenNr() {
        return number(2);
    }

    public int getOitd() {
        return number(3);
    }

    public int getInterneNr() {
        return number(4);
    }
}
