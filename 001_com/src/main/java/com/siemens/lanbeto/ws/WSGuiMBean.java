/*
 * Exposes show, hide and the Visible attribute over JMX by delegating to WSGui's static methods;
 * the management interface is taken from WSGuiMBeanIF, which is passed to the StandardMBean
 * constructor.
 */
package com.siemens.lanbeto.ws;

import javax.management.NotCompliantMBeanException;
import javax.management.StandardMBean;

/**
 * MBean "WS:name=WSGuiMBean" that WSManager registers: shows or hides the web-service GUI (WSGui).
 */
public class WSGuiMBean extends StandardMBean implements WSGuiMBeanIF
{
    public WSGuiMBean() throws NotCompliantMBeanException
    {
        super(WSGuiMBeanIF.class);
    }

    public void show()
    {
        WSGui.setVisible(true);
    }

    public void hide()
    {
        WSGui.setVisible(false);
    }

    public boolean isVisible()
    {
        return WSGui.isVisible();
    }
}
