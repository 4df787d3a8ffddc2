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
     * @param objectId The id of the component object.
     * @param mouseEvent The mouse event.
     */
    public void mouseClicked(Object view, ComponentType event, ComponentIF component, String objectId, MouseEvent mouseEvent);

    /**
     * Action performed event in component.
     * 
     * @param view The view receiving the event.
     * @param event Event tag.
     * @param component The component raising the event.
     * @param objectId The id of the component object.
     * @param actionType Action type enum of the event.
     * @param actionId The id of the action.
     * @param actionParams The parameters of the action.
     * @param modifiers The modifier keys of the action event as text.
     * @param invokeLater Whether the action is performed later on the event thread.
     * @param sendDialogLayout Whether the dialog layout is sent with the action.
     */
    public void actionPerformed(Object view, ComponentType event, ComponentIF component, String objectId, ActionTypeEnum actionType, String actionId, ActionParams actionParams, String modifiers, boolean invokeLater, boolean sendDialogLayout);
}
