package com.siemens.lanbeto.concert.tsc.gui.user;

import com.siemens.lanbeto.concert.framework.tsc.Params;
import com.siemens.lanbeto.concert.framework.winconfig.WinConfig;
import com.siemens.lanbeto.concert.framework.winconfig.xmlbind.XMLHeight;
import com.siemens.lanbeto.concert.framework.winconfig.xmlbind.XMLLocationOnScreen;
import com.siemens.lanbeto.concert.framework.winconfig.xmlbind.XMLObject;
import com.siemens.lanbeto.concert.framework.winconfig.xmlbind.XMLSize;
import com.siemens.lanbeto.concert.framework.winconfig.xmlbind.XMLStyle;
import com.siemens.lanbeto.concert.framework.winconfig.xmlbind.XMLWidth;
import com.siemens.lanbeto.concert.framework.winconfig.xmlbind.XMLX;
import com.siemens.lanbeto.concert.framework.winconfig.xmlbind.XMLY;
import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;
import com.siemens.lanbeto.concert.tsc.gui.DialogContext;
import com.siemens.lanbeto.concert.tsc.gui.window.ExternalWindowIF;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.TableConf;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.WinPosTypeEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.util.JaxbConverter;

import java.awt.Frame;
import java.awt.Window;

import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @file UserSettingsUtil.java
 *
 * Util to deal with user specific settings (xml).
 *
 * The structure of a unique key for a user setting is:
 * Optional(hierarchical) dashboardId,subsystemId, operationId, sequenceId, type, [, key]
 *
 * If the key contains at least one '.' character, then it is used as is without
 * the subsystem/operation/sequence/type prefix.
 *
 */
public final class UserSettingsUtil {

    /** Logger */
    private final static Logger LOG = LoggerFactory.getLogger(UserSettingsUtil.class.getName());

    /** Types for settings, handle them special */
    public static enum Type
    {
        WINDOW("Window"),
        SPLIT_PANE("SplitPane"),
        TABLE("Table"),
        TABBED_PANE("TabbedPane"),
        SETTINGS("Settings");

        private String key = null;

        Type(String key)
        {
            this.key = key;
        }

        public String getKey()
        {
            return key;
        }

        @Override
        public String toString()
        {
            return key;
        }
    }

    /** No instances */
    private UserSettingsUtil()
    {
    }

    /**
     * Builds "[dashboardId.]subsystemId.operationId.sequenceId.typeKey[.key]". For example,
     * dashboard "D1", ids "S", "O" and "Q", type TABLE and key "alarms" give
     * "D1.S.O.Q.Table.alarms". A null key yields null, and every caller treats that as failure.
     * The type is only read when the key contains no '.'.
     */
    private static String getUniqueKey(String dashboardId, String subsystemId, String operationId, String sequenceId, Type type, String key)
    {

        if (LOG.isDebugEnabled())
            LOG.debug("getUniqueKey dashboardId=" + dashboardId + " subsystemId=" + subsystemId +
            		" operationId=" + operationId + " sequenceId=" + sequenceId + " type=" + type + " key=" + key);

        if (key == null)
        {
            LOG.error("getUniqueKey null key");
            return null;
        }

        // A key with a dot is taken as already qualified. Only the dashboard prefix is put in
        // front of it, so "a.b" under dashboard "D1" becomes "D1.a.b".
        boolean noPrefix = key.indexOf('.') != -1;

        final StringBuilder uniqueKey = new StringBuilder();

        /**
         * a leading dashboard Id is sometimes expected
         */
        if (dashboardId != null && dashboardId.length() > 0)
        {
            uniqueKey.append(dashboardId);
            uniqueKey.append('.');
        }

        if (noPrefix)
        {
            uniqueKey.append(key);
            return uniqueKey.toString();
        }

        uniqueKey.append(subsystemId);
        uniqueKey.append('.');
        uniqueKey.append(operationId);
        uniqueKey.append('.');
        uniqueKey.append(sequenceId);
        uniqueKey.append('.');

        uniqueKey.append(type.getKey());
        // An empty key ends the result at the type, with no trailing dot. For example,
        // "S.O.Q.Window".
        if (key.length() == 0)
            return uniqueKey.toString();

        uniqueKey.append('.');
        uniqueKey.append(key);

        return uniqueKey.toString();
    }

    /**
     * Create a unique key for user settings
     *
     * @param dialogContext current params
     * @param type settings type (windows, splitPane, table)
     * @param key additional key (e.g. used by table name)
     * @param ignoreDashboard ignore DashboardParam dashboard id
     * @return the unique key
     */
    public static String getUniqueKey(DialogContext dialogContext, Type type, String key, boolean ignoreDashboard)
    {
        // The dashboard id is used only for a dashboard context that is not told to ignore it.
        // Passing true gives the plain subsystem key that loadUserSettings tries as a fallback.
        String dashboardId = null;
        if (dialogContext.isDashboard() && !ignoreDashboard)
            dashboardId = dialogContext.getDashboardId();
        return getUniqueKey(dashboardId, dialogContext.getSubsystemId(), dialogContext.getOperationId(),
                dialogContext.getSequenceId(), type, key);
    }

    /**
     * Create a unique key for user settings
     *
     * @param params current params
     * @param type settings type (windows, splitPane, table)
     * @param key additional key (e.g. used by table name)
     * @param ignoreDashboard ignore DashboardParam dashboard id
     * @return the unique key
     */
    private static String getUniqueKey(Params params, Type type, String key, boolean ignoreDashboard)
    {
        // Same rule as the DialogContext variant.
        String dashboardId = null;
        if (params.isDashboard() && !ignoreDashboard)
            dashboardId = params.getDashboardId();
        return getUniqueKey(dashboardId, params.getSubsystemId(), params.getOperationId(),
                params.getSequenceId(), type, key);
    }

    /**
     * Save user specific settings.
     *
     * @param dialogContext Dialog context
     * @param type type property (either Window, SplitPane or Table)
     * @param key additional key (e.g. used by table name)
     * @param XMLElement the DOM element to be saved
     * @return true on success
     */
    public static boolean saveUserSettings(DialogContext dialogContext, Type type, String key,
            XmlBindBase XMLElement)
    {
        // Saving always uses the dashboard-qualified key. The fallback keys are used only when
        // loading, so a setting read from a fallback is written back under the qualified key.
        final String uniqueKey = getUniqueKey(dialogContext, type, key, false);
        if (uniqueKey != null)
            return WinConfig.getWinConfig().saveElement(XMLElement.getDomElement(),
                    dialogContext.getUserId(), uniqueKey);
        else
            return false;
    }

    /**
     * Load user specific settings.
     *
     * @param dialogContext Dialog context
     * @param type type property (either Window, SplitPane or Table)
     * @param key additional key (e.g. used by table name)
     * @param XMLObject the DOM element to be loaded
     * @return true on success
     */
    public static boolean loadUserSettings(DialogContext dialogContext, Type type, String key,
            XmlBindBase XMLObject)
    {
        // Lookup order is: the full key including the dashboard, then the key without the
        // dashboard (dashboards only), then the raw key as given. The first hit wins and all
        // attempts load into the same XMLObject.
        String uniqueKey = getUniqueKey(dialogContext, type, key, false);
        if (uniqueKey != null)
        {
            if (WinConfig.getWinConfig().loadElement(XMLObject.getDomElement(), dialogContext.getUserId(),
                    uniqueKey))
            {
                return true;
            }

            // if dashboard get object for subsystem
            if (dialogContext.isDashboard())
            {
                uniqueKey = getUniqueKey(dialogContext, type, key, true);
                if (WinConfig.getWinConfig().loadElement(XMLObject.getDomElement(), dialogContext.getUserId(),
                        uniqueKey))
                    return true;
            }

            // may be still an old setting with given key exists
            if (WinConfig.getWinConfig().loadElement(XMLObject.getDomElement(), dialogContext.getUserId(), key))
                return true;

            return false;
        }
        else
            return false;
    }

    /**
     * Load a jaxb table configuration.
     *
     * @param dialogContext Dialog context
     * @param type type property (either Window, SplitPane or Table)
     * @param key additional key (e.g. used by table name)
     * @return the table configuration or null on error
     */
    public static TableConf loadTableConf(DialogContext dialogContext, Type type, String key)
    {
        // "TableConf" is the root tag the stored element is loaded into.
        final XmlBindBase XMLObject = new XmlBindBase("TableConf");
        if (loadUserSettings(dialogContext, type, key, XMLObject))
        {
            // The objectId attribute is stripped, so the JAXB conversion sees the element without
            // it.
            XMLObject.removeAttribute("objectId");
            final Object obj = JaxbConverter.getInstance().dom4jToObject(XMLObject.getDomElement());
            // If the conversion returns null or another type, the result is null, the same as when
            // nothing was found.
            if (obj instanceof TableConf)
                return (TableConf)obj;
        }
        return null;
    }

    /**
     * Save a jaxb table configuration.
     *
     * @param dialogContext Dialog context
     * @param type type property (either Window, SplitPane or Table)
     * @param key additional key (e.g. used by table name)
     * @param tableConf the table configuration to be saved
     * @return true on success
     */
    public static boolean saveTableConf(DialogContext dialogContext, Type type, String key,
            TableConf tableConf)
    {
        // If the conversion fails, nothing is written and false is returned.
        final Element domElem = JaxbConverter.getInstance().objectToDom4j(tableConf);
        if (domElem != null)
            return saveUserSettings(dialogContext, type, key, new XmlBindBase(domElem));
        else
            return false;
    }

    /**
     * Load user specific settings.
     *
     * @param params Dialog params
     * @param type type property (either Window, SplitPane or Table)
     * @param key additional key (e.g. used by table name)
     * @param XMLObject the DOM element to be loaded
     * @return true if found settings
     */
    public static boolean loadUserSettings(Params params, Type type, String key, XmlBindBase XMLObject)
    {
        // Unlike the DialogContext variant, a missing or empty user id returns false without
        // touching the store. The lookup order is otherwise the same.
        if (params.getUserId() == null || params.getUserId().length() == 0)
            return false;

        String uniqueKey = getUniqueKey(params, type, key, false);
        if (uniqueKey != null)
        {
            if (WinConfig.getWinConfig().loadElement(XMLObject.getDomElement(), params.getUserId(), uniqueKey))
                return true;

            // if dashboard get object for subsystem
            if (params.isDashboard())
            {
                uniqueKey = getUniqueKey(params, type, key, true);
                if (WinConfig.getWinConfig().loadElement(XMLObject.getDomElement(), params.getUserId(),
                        uniqueKey))
                    return true;
            }

            // may be still an old setting with given key exists
            if (WinConfig.getWinConfig().loadElement(XMLObject.getDomElement(), params.getUserId(), key))
                return true;

            return false;
        }
        else
            return false;
    }

    /**
     * Get an element from the winPos object
     *
     * @param XMLWinPos objectcontaining the winPos
     * @param parentTag tag to get beneath winPos
     * @param childTag tag for which the integervalue is returned
     * @return integer value on success
     * @throws IllegalArgumentException on error
     */
    private static int parseWinPos(XMLObject XMLWinPos, String parentTag, String childTag) throws IllegalArgumentException
    {
        // Every failure surfaces as an IllegalArgumentException. Integer.parseInt throws
        // NumberFormatException, which is a subclass, for non-numeric text.
        final Element parentElem = XMLWinPos.getDomElement().element(parentTag);
        if (parentElem == null)
            throw new IllegalArgumentException("missing element " + parentTag);

        final Element childElem = parentElem.element(childTag);
        if (childElem == null)
            throw new IllegalArgumentException("missing element " + parentTag + "/" + childTag);

        return Integer.parseInt(childElem.getText());
    }

    /**
     * Get window position from configuration file
     *
     * @param dialogContext Dialog context
     * @param key unique key to search for
     * @return window position or null on error
     */
    public static WinConfig.WinPos getWinPos(DialogContext dialogContext, String key)
    {
        try
        {
            // Any missing or non-numeric field makes the whole result null. A partial position is
            // never returned. The tags read here must match those written by saveWinPos.
            final XMLObject XMLWinPos = new XMLObject();
            if (!loadUserSettings(dialogContext, Type.WINDOW, key, XMLWinPos))
                return null;

            int x = parseWinPos(XMLWinPos, "LocationOnScreen", "x");
            int y = parseWinPos(XMLWinPos, "LocationOnScreen", "y");
            int style = parseWinPos(XMLWinPos, "LocationOnScreen", "style");
            int width = parseWinPos(XMLWinPos, "Size", "width");
            int height = parseWinPos(XMLWinPos, "Size", "height");

            return new WinConfig.WinPos(x, y, width, height, style);
        }
        catch (Exception ex)
        {
            LOG.error("getWinPos exception key=" + key, ex);
            return null;
        }
    }

    /**
     * Restore window position and state from configuration
     *
     * @param window window to be restored
     * @param dialogContext Dialog context
     * @param key the key to be used
     * @param type which parts to restore (location, size or both; null means both)
     * @return true on success
     */
    public static boolean restoreWinPos(final Window window, DialogContext dialogContext, String key,
                WinPosTypeEnum type)
    {
        try
        {
            final WinConfig.WinPos winPos = getWinPos(dialogContext, key);
            if (winPos == null)
                return false;

            // A null type restores both location and size.
            final boolean setLocation = type == null || type == WinPosTypeEnum.BOTH || type == WinPosTypeEnum.LOCATION;
            final boolean setSize = type == null || type == WinPosTypeEnum.BOTH || type == WinPosTypeEnum.SIZE;
            if (setLocation)
                window.setLocation(winPos.getX(), winPos.getY());

            if (setSize)
                window.setSize(winPos.getWidth(), winPos.getHeight());

            // The stored bounds are the normal (non-maximized) bounds, so they are applied before
            // the extended state is set. The style value is used directly as the Frame extended
            // state.
            if (window instanceof Frame)
            {
                final Frame frame = (Frame)window;
                frame.setExtendedState(winPos.getStyle());
            }
            else if (window instanceof ExternalWindowIF)
            {
                ExternalWindowIF ExternalWindow = (ExternalWindowIF)window;

                // any maximized bit (horizontal or vertical) maximizes the window
                if ((winPos.getStyle() & 6) != 0)
                    ExternalWindow.setMaximized(true);
            }
            return true;
        }
        catch (Exception ex)
        {
            LOG.error("restoreWinPos exception key=" + key, ex);
            return false;
        }
    }

    /**
     * Store window position and state to configuration
     *
     * @param window window to be stored
     * @param dialogContext Dialog context
     * @param key the key to be used
     * @return true on success
     */
    public static boolean saveWinPos(Window window, DialogContext dialogContext, String key)
    {
        try
        {
            final XMLObject XMLWinPos = new XMLObject();
            // Windows that are neither a Frame nor an ExternalWindowIF are always stored with
            // style 0.
            int style = 0;
            if (window instanceof Frame)
            {
                Frame frame = (Frame)window;
                // Saving has a visible side effect: the frame or external window is left in the
                // normal state after this call.
                style = frame.getExtendedState();

                // the iconified bit is never stored: iconified is stored as normal, iconified and
                // maximized as maximized
                style &= ~Frame.ICONIFIED;

                // reset to normal so that the normal bounds are read below
                frame.setExtendedState(0);
            }
            else if (window instanceof ExternalWindowIF)
            {
                ExternalWindowIF ExternalWindow = (ExternalWindowIF)window;

                if (ExternalWindow.isMaximized())
                {
                    // reset to normal so that the normal bounds are read below
                    ExternalWindow.setMaximized(false);

                    // stored as maximized in both directions
                    style = 6;
                }
            }

            // These are read only after the state reset above, so they are the normal bounds and
            // not the maximized ones.
            final int x = window.getX();
            final int y = window.getY();
            final int width = window.getWidth();
            final int height = window.getHeight();

            // getFirst...(true) creates each child if it is absent. The resulting layout is
            // LocationOnScreen{x, y, style} and Size{width, height}, and style sits under
            // LocationOnScreen.
            final XMLLocationOnScreen XMLLocationOnScreen = XMLWinPos.getFirstLocationOnScreen(true);
            final XMLX XMLX = XMLLocationOnScreen.getFirstX(true);
            final XMLY XMLY = XMLLocationOnScreen.getFirstY(true);
            final XMLStyle XMLStyle = XMLLocationOnScreen.getFirstStyle(true);

            XMLX.setText(String.valueOf(x));
            XMLY.setText(String.valueOf(y));
            XMLStyle.setText(String.valueOf(style));
            final XMLSize XMLSize = XMLWinPos.getFirstSize(true);
            final XMLWidth XMLWidth = XMLSize.getFirstWidth(true);
            final XMLHeight XMLHeight = XMLSize.getFirstHeight(true);
            XMLWidth.setText(String.valueOf(width));
            XMLHeight.setText(String.valueOf(height));

            return saveUserSettings(dialogContext, Type.WINDOW, key, XMLWinPos);
        }
        catch (Exception ex)
        {
            LOG.error("saveWinPos exception key=" + key, ex);
            return false;
        }
    }


}
