package com.siemens.lanbeto.concert.tscutilities.georef.gui;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Point of a street with crossing strings.
 */
public class StreetPoint {
    private final String x;
    private final String y;
    /**
     * LinkedHashSet keeps crossings in the order they were added and stores each name once,
     * however often it is added.
     */
    private Set<String> crossings = new LinkedHashSet<String>();

    /**
     * StreetPoint
     * @param x longitude
     * @param y latitude
     */
    public StreetPoint(String x, String y) {
        this.x = x;
        this.y = y;
    }

    /**
     * getX
     * @return longitude
     */
    public String getX() {
        return x;
    }

    /**
     * getY
     * @return latitude
     */
    public String getY() {
        return y;
    }

    /**
     * getCrossings
     * @return crossings
     */
    public Set<String> getCrossings() {
        // Returns a read-only view, so callers can change the crossings only through addCrossing.
        return Collections.unmodifiableSet(crossings);
    }

    /**
     * addCrossing
     * @param crossing crossing
     */
    public void addCrossing(String crossing) {
        crossings.add(crossing);
    }

    /**
     * containsCrossing
     * @param crossing crossing
     * @return true when crossings already contains crossing
     */
    public boolean containsCrossing(String crossing) {
        return crossings.contains(crossing);
    }

    /**
     * countCrossings
     * @param crossingsCount counter for crossings names
     */
    public void countCrossings(Map<String, AtomicInteger> crossingsCount) {
        // A set holds each name once, so each point adds at most one per name. The final count is
        // the number of points that have that crossing.
        for (String name: crossings) {
            AtomicInteger count = crossingsCount.get(name);
            if (count == null) {
                count = new AtomicInteger(0);
                crossingsCount.put(name, count);
            }
            count.incrementAndGet();
        }
    }

    /**
     * makeUniqueCrossings
     * @param crossingsCount counter for crossings names
     * @param uniqueCrossings already used unique crossings
     */
    public void makeUniqueCrossings(Map<String, AtomicInteger> crossingsCount, Set<String> uniqueCrossings) {
        Set<String> newCrossings = new LinkedHashSet<String>();

        for (String name : crossings) {
            AtomicInteger count = crossingsCount.get(name);
            // A name counted at exactly one point, or not counted at all, keeps its plain name.
            // Any other count gets a numbered suffix. Example: "A" counted 2 gives "A (1)" at the
            // first point and "A (2)" at the second, if both points share uniqueCrossings.
            if (count != null && count.get() != 1) {
                // Only suffixes 1 to 99 are tried. If all of them are already in uniqueCrossings,
                // the name is not put into the new set.
                for (int i = 1; i < 100; ++i) {
                    String uniqueName = name + " (" + i + ")";
                    if (!uniqueCrossings.contains(uniqueName)) {
                        newCrossings.add(uniqueName);
                        uniqueCrossings.add(uniqueName);
                        break;
                    }
                }
            } else {
                newCrossings.add(name);
                uniqueCrossings.add(name);
            }
        }
        // The whole set is replaced, so a later countCrossings counts the suffixed names.
        crossings = newCrossings;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override public String toString() {
        return "x=" + x + " y=" + y + " " + crossings.size() + " crossings";
    };
}
