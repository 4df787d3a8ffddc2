package com.siemens.lanbeto.concert.tsc.gui;

import com.siemens.lanbeto.concert.tsc.control.ActionParams;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.ActionTypeEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.ComponentType;

import java.awt.event.MouseEvent;

/**
 * Interface for events handled by the view.
 */
public interface ViewEventIF {
    /** Refresh event. */
    public static final int REFRESH = 1;

    /** Submit on select event. */
    public static final int SUBMITONSELECT = 2;

    /** Button pressed event. */
    public static final int BUTTON = 3;

    /**
     * Mouse button event in component.
     * 
     * @param view The view receiving the event.
     * @param event Event tag.
     * @param component The component raising the event.
     * @param param1 The first parameter.
     * @param param2 The second parameter.
     */
    public void mouseClicked(Object view, ComponentType event, ComponentIF component, String param1, MouseEvent param2);

    /**
     * Action performed event in component.
     * 
     * @param view The view receiving the event.
     * @param event Event tag.
     * @param component The component raising the event.
     * @param param1 The first parameter.
     * @param actionType Action type enum of the event.
     * @param param3 The third parameter.
     * @param param4 The fourth parameter.
     * @param param5 The fifth parameter.
     * @param param6 The sixth parameter.
     * @param param7 The seventh parameter.
     */
    public void actionPerformed(Object view, ComponentType event, ComponentIF component, String param1, ActionTypeEnum actionType, String param3, ActionParams param4, String param5, boolean param6, boolean param7);
}
