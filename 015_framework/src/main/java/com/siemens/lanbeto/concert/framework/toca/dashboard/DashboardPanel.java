/*
 * Value object for one dashboard panel: split orientation, divider position, the comma-separated
 * project list used by Dashboard to pick a panel, and child items. The fields are final, but the
 * items array is stored and returned as given, without a copy.
 */
package com.siemens.lanbeto.concert.framework.toca.dashboard;

public class DashboardPanel {

    public enum Orientation {
        HORIZONTAL,
        VERTICAL
    }

    private final Orientation orientation;
    private final int splitterDividerLocation;
    private final String projects;
    /**
     * Holds DashboardPanel and DashboardItem objects in document order, as built by Dashboard.
     */
    private final Object[] items;

    public DashboardPanel(Orientation orientation, int splitterDividerLocation, String projects, Object[] items) {
        this.orientation = orientation;
        this.splitterDividerLocation = splitterDividerLocation;
        this.projects = projects;
        this.items = items;
    }

    public Orientation getOrientation() {
        return orientation;
    }

    public int getSplitterDividerLocation() {
        return splitterDividerLocation;
    }

    public String getProjects() {
        return projects;
    }

    public Object[] getItems() {
        return items;
    }

    /**
     * Leaves the items out, so nested content does not show in the text.
     */
    public String toString() {
        return "orientation=" + orientation +
               " splitterDividerLocation=" + splitterDividerLocation +
               " projects=" + projects;
    }
}
