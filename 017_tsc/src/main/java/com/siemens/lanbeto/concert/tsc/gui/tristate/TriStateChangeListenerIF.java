package com.siemens.lanbeto.concert.tsc.gui.tristate;

/**
 * Internal interface for tri state button. Called from tri state button model.
 */
public interface TriStateChangeListenerIF
{
    /**
     * Called when the state was changed.
     * 
     * @param newState current state
     * @param oldState state before
     */
    public void triStateChanged(TriStateValue newState, TriStateValue oldState);
}
