/*
 * Config key of an intersection; as a separate class it never equals the NkRelKnoten with the same
 * numbers.
 */
package com.lanbeto.nkey;

/**
 * Natural key of an intersection's configuration (its name and number), with the numbers of the
 * intersection itself.
 */
public class NkvRelKnotenConfig extends NkRelKnoten {
    private static final long serialVersionUID = 1L;

    public NkvRelKnotenConfig(String domainShortName, int znr, int fnr, int relKnotenNr) {
        super(domainShortName, znr, fnr, relKnotenNr);
    }
}
