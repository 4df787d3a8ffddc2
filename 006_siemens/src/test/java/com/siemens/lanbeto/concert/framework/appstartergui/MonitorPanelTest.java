/*
 * Checks the monitor panel headlessly. ServiceListModel receives components in start order, then a
 * state and a startup time are set on one of them. The label that the list's cell renderer
 * produces for that row must show the time. findList locates the JList by searching the panel's
 * component tree depth first.
 */
package com.siemens.lanbeto.concert.framework.appstartergui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;

import org.junit.Test;

/**
 * The startup list of the monitor window as MsgDialog fills it from the AppStarter's messages
 * (headless: the panel only, without its frame).
 */
public class MonitorPanelTest
{
    private static JList<?> findList(Container container)
    {
        for (Component child : container.getComponents())
        {
            if (child instanceof JList)
            {
                return (JList<?>) child;
            }
            if (child instanceof Container)
            {
                // The first JList found wins, and null means the subtree holds none.
                JList<?> list = findList((Container) child);
                if (list != null)
                {
                    return list;
                }
            }
        }
        return null;
    }

    @Test
    public void startedComponentIsShownWithItsStartupTime()
    {
        ServiceListModel model = new ServiceListModel();
        MonitorPanel panel = new MonitorPanel(model);
        model.add("StartHTTPServer", "Starting StartHTTPServer", 0);
        model.add("Last Component", "Starting Last Component", 0);
        // find returns the index in insertion order, or -1 for an unknown name.
        assertEquals(1, model.find("Last Component"));
        assertEquals(-1, model.find("Unknown"));

        model.setState("StartHTTPServer", Service.ServiceState.RUNNING);
        // The time is shown with the unit passed in: 12.5 and millis give "started in 12.5
        // millis".
        model.setStartupTime("StartHTTPServer", 12.5, "millis");

        JList<?> list = findList(panel);
        assertNotNull(list);
        @SuppressWarnings("unchecked")
        JPanel cell = (JPanel) ((JList<Object>) list).getCellRenderer().getListCellRendererComponent(
                (JList<Object>) list, model.getElementAt(0), 0, false, false);
        JLabel label = (JLabel) cell.getComponent(0);
        assertEquals("StartHTTPServer started in 12.5 millis", label.getText());
        // The icon is expected to be one pixel wide.
        assertEquals(1, label.getIcon().getIconWidth());
    }
}
