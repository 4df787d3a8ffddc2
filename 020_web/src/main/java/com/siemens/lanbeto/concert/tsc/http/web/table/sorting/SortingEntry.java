package com.siemens.lanbeto.concert.tsc.http.web.table.sorting;

import java.util.Objects;

/**
 * Contains information about sorting (only for a column). 
 */
public class SortingEntry implements Cloneable {
    
    private SortingEnum sortDirection;

    private boolean mixedMode;
        
    /**
     * Default constructor - sets the direction to ascending
     * and the mixed mode to false.
     */
    public SortingEntry() {
        this(SortingEnum.ASCENDING, false);
    }

    /**
     * Parametrized constructor.
     * 
     * @param sortDirection The sort direction; {@code null} is replaced by ascending.
     * @param mixedMode The state of mixed mode.
     */
    public SortingEntry(SortingEnum sortDirection, boolean mixedMode) {
        // Replacing null here keeps the comparator's switch on the direction from failing for
        // constructed entries. setSortDirection does not apply this replacement, so callers must
        // pass a non-null value there.
        if (sortDirection == null) {
            sortDirection = SortingEnum.ASCENDING;
        }
        
        this.sortDirection = sortDirection;
        this.mixedMode = mixedMode;
    }

    /**
     * Gets the sort direction.
     * @return Sort direction.
     */
    public SortingEnum getSortDirection() {
        return this.sortDirection;
    }

    /**
     * Sets the sort direction.
     * @param sortDirection Sort direction.
     */
    public void setSortDirection(SortingEnum sortDirection) {
        this.sortDirection = sortDirection;
    }

    /**
     * Determines the mixed mode.
     * @return {@code true} if the mixed mode is active.
     */
    public boolean isMixedMode() {
        return this.mixedMode;
    }

    /**
     * The mixed mode setter.
     * @param mixedMode {@code true} to enable the mixed mode.
     */
    public void setMixedMode(boolean mixedMode) {
        this.mixedMode = mixedMode;
    }
    
    /**
     * Uses the same two fields as equals, so equal entries always hash alike.
     */
    @Override
    public int hashCode() {
        int hash = 5;
        hash = 89 * hash + Objects.hashCode(this.sortDirection);

        if (this.mixedMode) {
            hash = 89 * hash + 1;
        } else {
            hash = 89 * hash + 0;
        }
        
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final SortingEntry other = (SortingEntry) obj;
        // Reference comparison is enough because enum constants are singletons.
        if (this.sortDirection != other.sortDirection) {
            return false;
        }
        return this.mixedMode == other.mixedMode;
    }    
    
    /**
     * A shallow copy is complete, since the fields are an enum constant and a boolean.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
    
    @Override
    public String toString() {
        return "SortingEntry [sortDirection=" + sortDirection + ", mixedMode=" + mixedMode + ']';
    }
    
}
