/*
 * Immutable archived value of the names type: an intersection's name and number.
 */
package com.lanbeto.archive.dto;

import java.io.Serializable;

/**
 * Archived configuration of an intersection: its name and its number.
 */
public final class RelknotenConfig implements Archivable, Serializable {
    private static final long serialVersionUID = 1L;
    private final String name;
    private final int nr;

    public RelknotenConfig(String name, int nr) {
        this.name = name;
        this.nr = nr;
    }

    public String getName() {
        return name;
    }

    public int getNr() {
        return nr;
    }

    @Override
    public String toString() {
        // Number first, then name, as in "5 North".
        return nr + " " + name;
    }
}
