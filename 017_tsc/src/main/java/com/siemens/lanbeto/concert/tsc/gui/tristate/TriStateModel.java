package com.siemens.lanbeto.concert.tsc.gui.tristate;

import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JToggleButton;

/**
 * Extended ToggleButtonModel with two states and three states.
 * 
 */
class TriStateModel extends JToggleButton.ToggleButtonModel
{
    private static final long serialVersionUID = 1L;

    private final TriStateType type;
    private TriStateValue state = TriStateValue.UNCHECKED;
    private final CopyOnWriteArrayList<TriStateChangeListenerIF> listeners = new CopyOnWriteArrayList<>();

    /**
     * @param type type of state
     */
    public TriStateModel(TriStateType type)
    {
        super();
        this.type = type;
    }

    /** Advances to the next state of the cycle. */
    private void toggleState()
    {
        switch (getState())
        {
        case UNCHECKED:
            setState(TriStateValue.CHECKED);
            break;
        case CHECKED:
            if (this.type == TriStateType.TWO_STATE)
            {
                setState(TriStateValue.UNCHECKED);
            }
            else
            {
                setState(TriStateValue.INDETERMINATE);
            }
            break;
        case INDETERMINATE:
            setState(TriStateValue.UNCHECKED);
            break;
        default:
            break;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setSelected(boolean selected)
    {
        // The argument is ignored: each call, such as the one made on a click, advances the cycle
        // by exactly one step.
        toggleState();
    }

    /**
     * @param newState to set
     */
    public void setState(TriStateValue newState)
    {
        TriStateValue oldState = getState();

        // Setting the same state fires no model events and calls no listeners.
        if (oldState == newState)
        {
            return;
        }

        // Assigned before the superclass calls, so listeners notified by them already see the new
        // state through getState.
        this.state = newState; // set new state
        boolean selected = isSelected();
        // The first toggle ensures a change event even when the final selected value stays the
        // same, as from CHECKED to INDETERMINATE.
        super.setSelected(!selected); // toggle once so the selection change logic is triggered
        // INDETERMINATE counts as selected.
        super.setSelected(newState == TriStateValue.CHECKED || newState == TriStateValue.INDETERMINATE); // force selected state

        // The copy-on-write list lets a listener add or remove listeners during notification
        // without ConcurrentModificationException.
        for (TriStateChangeListenerIF listener : listeners)
        {
            listener.triStateChanged(this.state, oldState);
        }
    }

    /**
     * @return current state
     */
    public TriStateValue getState()
    {
        return this.state;
    }

    /**
     * @param listener to add
     */
    public void addTriStateChangeListener(TriStateChangeListenerIF listener)
    {
        listeners.add(listener);
    }

    /**
     * @param listener to remove
     */
    public void removeTriStateChangeListener(TriStateChangeListenerIF listener)
    {
        listeners.remove(listener);
    }
}
