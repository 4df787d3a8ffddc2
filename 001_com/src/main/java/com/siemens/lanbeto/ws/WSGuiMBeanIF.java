/*
 * Management interface whose isVisible getter JMX exposes as the read-only attribute Visible.
 */
package com.siemens.lanbeto.ws;

/**
 * JMX interface of the web-service GUI: shows or hides the GUI of the web services.
 */
public interface WSGuiMBeanIF
{
    public void show();

    public void hide();

    public boolean isVisible();
}
