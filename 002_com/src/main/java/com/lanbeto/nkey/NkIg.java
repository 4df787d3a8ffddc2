/*
 * Natural key made of the domain alone, with no numbers.
 */
package com.lanbeto.nkey;

/**
 * Natural key of an intersection group (IG): the domain the group's central serves.
 */
public class NkIg extends NkSystem {
    private static final long serialVersionUID = 1L;

    public NkIg(String domainShortName) {
        // No numbers are passed, so equality and toStr depend only on the domain, as in "(D1)".
        super(domainShortName);
    }
}
