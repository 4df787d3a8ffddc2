/*
 * Immutable holder of one topic reference read from a dashboardItem element; toString returns just
 * that reference.
 */
package com.siemens.lanbeto.concert.framework.toca.dashboard;

public class DashboardItem {

    private final String topicRef;

    public DashboardItem(String topicRef) {
        this.topicRef = topicRef;
    }

    public String getTopicRef() {
        return topicRef;
    }

    public String toString() {
        return topicRef;
    }
}
