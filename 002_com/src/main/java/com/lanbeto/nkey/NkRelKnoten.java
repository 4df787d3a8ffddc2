/*
 * Natural key of an intersection: three numbers after the domain, read back by index from
 * NkSystem.
 */
package com.lanbeto.nkey;

/**
 * Natural key of an intersection (Knoten): domain, central number (ZNR), field device number (FNR)
 * and the intersection's number on that device.
 */
public class NkRelKnoten extends NkSystem {
    private static final long serialVersionUID = 1L;

    public NkRelKnoten(String domainShortName, int znr, int fnr, int relKnotenNr) {
        super(domainShortName, znr, fnr, relKnotenNr);
    }

    /**
     * Lets subclasses pass more numbers than three; the getters still read indices 0 to 2, so the
     * first three must keep this order.
     */
    protected NkRelKnoten(String domainShortName, int... numbers) {
        super(domainShortName, numbers);
    }

    public int getZNR() {
        return number(0);
    }

    public int getFNR() {
        return number(1);
    }

    public int getrelKnotenNr() {
        return number(2);
    }
}
