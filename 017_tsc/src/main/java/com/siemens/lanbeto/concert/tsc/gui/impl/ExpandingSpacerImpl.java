/*
 * Provides a spacer that soaks up extra space along one axis or both. With show-invisible on, it
 * is a blue-bordered JPanel; otherwise it is Box glue. createView sets glueMin, and
 * loadDialogLayout later reads it to build the maximum size while the minimum and preferred sizes
 * stay 0x0. For example, show-invisible with VERTICAL gives a maximum of 4x32767, and any other
 * direction gives 32767x32767.
 */
package com.siemens.lanbeto.concert.tsc.gui.impl;

import com.siemens.lanbeto.concert.tsc.gui.DialogContext;
import com.siemens.lanbeto.concert.tsc.gui.user.UserSettings;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.ExpandDirectionEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.ExpandingSpacer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JPanel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of an ExpandingSpacer.
 */
public class ExpandingSpacerImpl extends ComponentImpl {
    private static final Logger LOG = LoggerFactory.getLogger(ExpandingSpacerImpl.class.getName());

    /**
     * Maximum size across the expand direction: 4 for the bordered panel, so it keeps some
     * thickness, and 0 for glue. It is only valid after createView.
     */
    private int glueMin = 0;

    public ExpandingSpacerImpl(DialogContext context, ExpandingSpacer spacer, String parentId) {
        super(context, "ExpandingSpacerImpl", spacer, parentId);
    }

    /**
     * @see ComponentImpl#createView(java.awt.Component)
     */
    @Override
    public void createView(Component container) {
        LOG.debug("createView");

        // show invisible
        if (context.isShowInvisible()) {
            create(container, new JPanel(), true);
            ((JPanel) component).setBorder(BorderFactory.createLineBorder(Color.blue));
            glueMin = 4;
        } else {
            create(container, Box.createGlue(), false);
            glueMin = 0;
        }
    }

    @Override
    public void loadDialogData(boolean firstUpdate, UserSettings userSettings) {
        // empty
    }

    /**
     * @see ComponentImpl#loadDialogLayout(java.util.Hashtable)
     */
    @Override
    public void loadDialogLayout(Hashtable<String, IdButtonGroup> buttonGroups) {
        // buttonGroups must be non-null because size() is called here.
        LOG.debug("loadDialogLayout " + buttonGroups.size());

        ExpandingSpacer spacer = (ExpandingSpacer) dialogLayout;
        ExpandDirectionEnum dir = spacer.getExpandDirection();

        // Short.MAX_VALUE acts as an unbounded maximum in Swing layouts; a direction other than
        // VERTICAL or HORIZONTAL keeps both axes unbounded.
        Dimension dim = new Dimension(Short.MAX_VALUE, Short.MAX_VALUE);
        if (dir == ExpandDirectionEnum.VERTICAL) {
            dim.setSize(new Dimension(glueMin, Short.MAX_VALUE));
        } else if (dir == ExpandDirectionEnum.HORIZONTAL) {
            dim.setSize(new Dimension(Short.MAX_VALUE, glueMin));
        }

        // The component type depends on the branch taken in createView. Both kinds get a zero
        // minimum and preferred size, so the spacer only grows when space is left over.
        if (component instanceof Box.Filler) {
            Box.Filler filler = (Box.Filler) component;
            filler.changeShape(new Dimension(0, 0), new Dimension(0, 0), dim);
        } else if (component instanceof JPanel) {
            JPanel panel = (JPanel) component;
            panel.setPreferredSize(new Dimension(0, 0));
            panel.setMinimumSize(new Dimension(0, 0));
            panel.setMaximumSize(dim);
        }
    }

    /**
     * Applies nothing, so this spacer's sizes come only from loadDialogLayout.
     */
    public void loadCommonLayoutAttributes() {
        LOG.debug("loadCommonLayoutAttributes");

        // just do nothing
    }
}
