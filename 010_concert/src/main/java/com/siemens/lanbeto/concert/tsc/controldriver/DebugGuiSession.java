/*
 * Keeps per-session state for a debug GUI session: the session id passed to onCreate, which
 * toString returns, and a list of menu entries that callers store and read back. The delete and
 * extend callbacks only log.
 */
package com.siemens.lanbeto.concert.tsc.controldriver;

import com.siemens.lanbeto.concert.framework.guiutil.MenuRegistry;
import com.siemens.lanbeto.concert.tsc.session.SessionListenerIF;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Session listener holding the menu entries of a debug GUI session.
 */
public class DebugGuiSession implements SessionListenerIF {
    
    private static final Logger LOG = LoggerFactory.getLogger(DebugGuiSession.class.getName());
    
    /**
     * Null until setMenuEntries is called and again after clear(), so callers of getMenuEntries
     * must handle null.
     */
    private ArrayList<MenuRegistry.MenuEntry> menuEntries = null;
    
    /**
     * Set only by onCreate, so toString returns null for a session that has not been created yet.
     */
    private String sessionId;

    public DebugGuiSession() {
    }
    
    @Override
    public void onCreate(String sessionId) {
        LOG.debug("onCreate " + sessionId);
        this.sessionId = sessionId;
    }

    @Override
    public void onDelete(String reason) {
        LOG.debug("onDelete " + reason);
    }

    @Override
    public void onExtend(String reason) {
        LOG.debug("onExtend " + reason);
    }
    
    public synchronized void clear() {
        menuEntries = null;
    }
    
    public void setMenuEntries(ArrayList<MenuRegistry.MenuEntry> menuEntries) {
        // Stores the caller's list reference as given, so later changes the caller makes to that
        // list show up here.
        this.menuEntries = menuEntries;
    }
    
    public ArrayList<MenuRegistry.MenuEntry> getMenuEntries() {
        return this.menuEntries;
    }
    
    @Override
    public String toString() {
        return sessionId;
    }
}
