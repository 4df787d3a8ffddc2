/*
 * Builds an in-memory tree of dashboard panels from an XML file and picks the first panel that
 * applies to a given project type. load uses dataFile whenever it exists, even if it then fails to
 * parse; cfgFile is read only when dataFile is absent. Each top-level dashboardPanel element
 * becomes a DashboardPanel whose items are nested panels and items in document order.
 * getDashboardPanel searches what load collected, so it finds nothing until load has run. Calling
 * load again appends the panels a second time.
 */
package com.siemens.lanbeto.concert.framework.toca.dashboard;

import com.siemens.lanbeto.concert.framework.toca.dashboard.xmlbind.XMLDashboardItem;
import com.siemens.lanbeto.concert.framework.toca.dashboard.xmlbind.XMLDashboardPanel;
import com.siemens.lanbeto.concert.framework.toca.dashboard.xmlbind.XMLDashboards;
import com.siemens.lanbeto.concert.framework.util.StringUtil;
import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Dashboard {

    private static final Logger LOG = LoggerFactory.getLogger(Dashboard.class.getName());

    /**
     * Filled by load in file order; getDashboardPanel returns the first matching entry, so this
     * order decides which panel wins.
     */
    private final List<DashboardPanel> dashboardPanels = new ArrayList<>();

    public void load(File cfgFile, File dataFile) {

        XMLDashboards xmlDashboards = new XMLDashboards();
        // If the data file exists but cannot be loaded, the method returns with no panels added
        // and does not fall back to the default file.
        if(dataFile.exists()){
            if(!xmlDashboards.load(dataFile.getPath())) {
                LOG.error("load can't load data file " + dataFile);
                return;
            }
        }
        else {
            if (!cfgFile.exists()) {
                LOG.debug("load default file " + cfgFile + " does not exist");
                return;
            }
            if (!xmlDashboards.load(cfgFile.getPath())) {
                LOG.error("load can't load default file " + cfgFile);
                return;
            }
        }

        for (XMLDashboardPanel xmlDashboardPanel : xmlDashboards.getAllDashboardPanel()) {
            DashboardPanel dashboardPanel = loadDashboardPanel(xmlDashboardPanel);
            dashboardPanels.add(dashboardPanel);
        }
    }

    /**
     * Recursively converts one panel. Child elements that are neither panels nor items are
     * skipped. The resulting items array mixes DashboardPanel and DashboardItem, so readers must
     * test each entry with instanceof.
     */
    private DashboardPanel loadDashboardPanel(XMLDashboardPanel xmlDashboardPanel) {
        List<Object> items = new ArrayList<>();
        for (XmlBindBase xmlChild : xmlDashboardPanel.getAllContent()) {
            if (xmlChild instanceof XMLDashboardPanel) {
                items.add(loadDashboardPanel((XMLDashboardPanel) xmlChild));
            }
            else if (xmlChild instanceof XMLDashboardItem) {
                items.add(loadDashboardItem((XMLDashboardItem) xmlChild));
            }
        }

        // Horizontal is the fallback: a missing orientation attribute or any value other than
        // "vertical" yields HORIZONTAL.
        DashboardPanel.Orientation orientation = DashboardPanel.Orientation.HORIZONTAL;
        if (xmlDashboardPanel.isOrientationVertical()) {
            orientation = DashboardPanel.Orientation.VERTICAL;
        }
        DashboardPanel dashboardPanel = new DashboardPanel(orientation,
                                                           xmlDashboardPanel.getSplitterDividerLocation(),
                                                           xmlDashboardPanel.getProjects(),
                                                           items.toArray(new Object[items.size()]) );
        return dashboardPanel;
    }

    private DashboardItem loadDashboardItem(XMLDashboardItem xmlDashboardItem) {
        return new DashboardItem(xmlDashboardItem.getTopicRef() );
    }

    /**
     * Returns the first panel that has no project list, an empty list or "*", or whose
     * comma-separated list contains projectType. A null projectType matches the first panel
     * whatever its list says. If no panel matches, it returns null. Example: projects "a,b" with
     * projectType "b" splits into "a" and "b" and matches on "b"; projectType "c" skips the panel
     * and tries the next.
     */
    public DashboardPanel getDashboardPanel(String projectType) { // toca project type or null for a project independent
        for (DashboardPanel dashboardPanel : dashboardPanels) {
            boolean projectVisible = true;
            // object tag projects separated by ','
            String objectProjects = dashboardPanel.getProjects();
            if (projectType != null) {
                if (objectProjects != null && objectProjects.length() > 0 && !objectProjects.equals("*")) {
                    projectVisible = false;
                    String[] objectProjectArray = StringUtil.split(objectProjects, ",");
                    for (String objectProject : objectProjectArray) {
                        // The comparison is exact and case-sensitive, so "A" does not match "a".
                        if (projectType.equals(objectProject)) {
                            projectVisible = true;
                            break;
                        }
                    }
                }
            }
            if (projectVisible) {
                return dashboardPanel;
            }
        }
        return null;
    }
}
