/*
 * Provides a spacer of exact size. With show-invisible on, it is a blue-bordered JPanel; otherwise
 * it is a 0x0 rigid area from Box. loadDialogLayout sets the minimum, preferred and maximum size
 * all to the layout's width and height, so the layout can neither stretch nor shrink it. For
 * example, width 10 and height 5 pin it at 10x5.
 */
package com.siemens.lanbeto.concert.tsc.gui.impl;

import com.siemens.lanbeto.concert.tsc.gui.DialogContext;
import com.siemens.lanbeto.concert.tsc.gui.user.UserSettings;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.FixedSpacer;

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
 * Implementation of a FixedSpacer.
 */
public class FixedSpacerImpl extends ComponentImpl {
    private static final Logger LOG = LoggerFactory.getLogger(FixedSpacerImpl.class.getName());

    public FixedSpacerImpl(DialogContext context, FixedSpacer spacer, String parentId) {
        super(context, "FixedSpacer", spacer, parentId);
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
        } else {
            // The rigid area starts at zero size and keeps it unless loadDialogLayout finds both
            // dimensions set.
            create(container, Box.createRigidArea(new Dimension(0, 0)), false);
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
        LOG.debug("loadDialogLayout " + buttonGroups.size());

        FixedSpacer spacer = (FixedSpacer) dialogLayout;

        if (component instanceof Box.Filler) {
            Box.Filler filler = (Box.Filler) component;
            // Width and height must both be set; if only one is given, no size is applied at all.
            if (spacer.isSetWidth() && spacer.isSetHeight()) {
                Dimension dim = new Dimension(spacer.getWidth(), spacer.getHeight());
                filler.changeShape(dim, dim, dim);
            }
        } else if (component instanceof JPanel) {
            JPanel panel = (JPanel) component;
            if (spacer.isSetWidth() && spacer.isSetHeight()) {
                Dimension dim = new Dimension(spacer.getWidth(), spacer.getHeight());
                // Setting all three sizes equal is what fixes the panel's size under layouts that
                // honour minimum and maximum.
                panel.setPreferredSize(dim);
                panel.setMinimumSize(dim);
                panel.setMaximumSize(dim);
            }
        }
    }

    /**
     * Applies nothing, so this spacer's size comes only from loadDialogLayout.
     */
    public void loadCommonLayoutAttributes() {
        LOG.debug("loadCommonLayoutAttributes");

        // just do nothing
    }
}
