package com.siemens.lanbeto.concert.tsc.gui.tristate;

/**
 * Type of a TriStateBox. There are two different types possible: TWO_STATE and TRI_STATE.
 */
public enum TriStateType
{
    /**
     * TWO_STATE has two states (CHECKED or UNCHECKED)
     */
    TWO_STATE,
    /**
     * TRI_STATE has three states (CHECKED, UNCHECKED or INDETERMINATE)
     */
    TRI_STATE;
}
