package com.siemens.lanbeto.concert.tsc.gui.tristate;

import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicRadioButtonUI;

/**
 * The TriStateBox provides a JCheckBox with two or three states.
 * 
 */
public class TriStateBox extends JCheckBox
{
    private static final long serialVersionUID = 1L;

    /**
     * @param text of the TriStateBox
     * @param type of the TriStateBox
     */
    public TriStateBox(String text, TriStateType type)
    {
        super(text);
        // The model is replaced after JCheckBox is built. Every accessor below casts the model to
        // TriStateModel, so installing another model later makes them throw ClassCastException.
        setModel(new TriStateModel(type));
    }

    /**
     * @param type of the TriStateBox
     */
    public TriStateBox(TriStateType type)
    {
        this(null, type);
    }

    @Override
    public void updateUI()
    {
        // Called first so that ui holds the new delegate. The wrapper icon is rebuilt on every
        // look-and-feel change, so it always wraps the current default icon.
        super.updateUI();

        Icon icon;
        if (ui instanceof BasicRadioButtonUI)
        {
            icon = ((BasicRadioButtonUI) ui).getDefaultIcon();
        }
        else
        {
            icon = UIManager.getIcon("CheckBox.icon");
        }
        setIcon(new TriStateIcon(icon));
    }

    /**
     * @param state new state
     */
    public void setState(TriStateValue state)
    {
        TriStateModel triStateButtonModel = (TriStateModel) model;
        triStateButtonModel.setState(state);
    }

    /**
     * @return current state
     */
    public TriStateValue getState()
    {
        TriStateModel triStateButtonModel = (TriStateModel) model;
        return triStateButtonModel.getState();
    }

    /**
     * @param listener to add (called each time state is changed)
     */
    public void addTriStateChangeListener(TriStateChangeListenerIF listener)
    {
        TriStateModel triStateButtonModel = (TriStateModel) model;
        triStateButtonModel.addTriStateChangeListener(listener);
    }

    /**
     * @param listener to remove
     */
    public void removeTriStateChangeListener(TriStateChangeListenerIF listener)
    {
        TriStateModel triStateButtonModel = (TriStateModel) model;
        triStateButtonModel.removeTriStateChangeListener(listener);
    }
}
