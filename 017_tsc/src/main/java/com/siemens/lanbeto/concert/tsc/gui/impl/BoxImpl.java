/*
 * Builds a panel that arranges its children in a row or a column with a BoxLayout; which
 * constructor ran sets the direction. If the layout names a toolbar type other than NONE and the
 * root has an operation dialog, that dialog pane's toolbar is used as the panel in place of a new
 * JPanel. createView sets up the panel and then creates the children. loadDialogLayout then turns
 * the layout margin into an empty border. When the context shows invisible elements, it also draws
 * an outline whose color tells vertical boxes from horizontal ones. The box holds no data of its
 * own.
 */
package com.siemens.lanbeto.concert.tsc.gui.impl;

import com.siemens.lanbeto.concert.tsc.common.ClientConstants;
import com.siemens.lanbeto.concert.tsc.gui.DialogContext;
import com.siemens.lanbeto.concert.tsc.gui.dialog.DialogPane;
import com.siemens.lanbeto.concert.tsc.gui.user.UserSettings;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.HorizontalBox;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.ToolbarTypeEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.VerticalBox;

import java.awt.Color;
import java.awt.Component;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.border.Border;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BoxImpl extends ComponentImpl
{
    //-------------------------------------------------------------------------
    // Static members

    private final static Logger LOG = LoggerFactory.getLogger(BoxImpl.class.getName());

    //-------------------------------------------------------------------------
    // Public members

    public BoxImpl(DialogContext context, VerticalBox layout, String parentId)
    {
        super(context, "VerticalBox", layout, parentId);

        // Y_AXIS stacks the children from top to bottom.
        this.axis = BoxLayout.Y_AXIS;
    }

    //-------------------------------------------------------------------------

    public BoxImpl(DialogContext context, HorizontalBox layout, String parentId)
    {
        super(context, "HorizontalBox", layout, parentId);

        // X_AXIS places the children left to right.
        this.axis = BoxLayout.X_AXIS;
    }

    //-------------------------------------------------------------------------

    @Override
    public void createView(final Component parentComp)
    {
        LOG.debug("createView");

        DialogPane dialogPane = null;
        final ToolbarTypeEnum toolbarType = getToolbarType();
        // The toolbar is reused only if the root has an operation dialog. Otherwise dialogPane
        // stays null and a plain panel is created.
        if(toolbarType != null && toolbarType != ToolbarTypeEnum.NONE)
        {
            if (getImplRoot().getOperationDialog() != null)
            {
                dialogPane = getImplRoot().getOperationDialog().getDialog().getDialogPane();
            }
        }

        if(dialogPane != null)
        {
            // The JPanel casts below require the toolbar returned here to be a JPanel.
            create(parentComp, dialogPane.getToolbar(toolbarType), true);
        }
        else
        {
            create(parentComp, new JPanel(), true);
        }

        ((JPanel) component).setLayout(new BoxLayout((JPanel) component, axis));

        // Each box sets its center alignment only along its own axis, which controls how an
        // enclosing BoxLayout places it.
        if (axis == BoxLayout.X_AXIS)
        {
            ((JPanel) component).setAlignmentX(Component.CENTER_ALIGNMENT);
        }

        if (axis == BoxLayout.Y_AXIS)
        {
            ((JPanel) component).setAlignmentY(Component.CENTER_ALIGNMENT);
        }

        // Children are created after the layout manager is set, so they are laid out along axis as
        // soon as they are added.
        createChildren();
    }

    //-------------------------------------------------------------------------

    public void loadCommonLayoutAttributes()
    {
        LOG.debug("loadCommonLayoutAttributes");
    }
    
    //-------------------------------------------------------------------------

    @Override
    public void loadDialogData(boolean updateView, final UserSettings userSettings)
    {
    }

    //-------------------------------------------------------------------------

    @Override
    public void loadDialogLayout(Hashtable<String, IdButtonGroup> buttonGroups)
    {
        LOG.debug("loadDialogLayout " + buttonGroups.size());
        JPanel panel = (JPanel) component;

        boolean hasMargin = false;
        int margin = 0;
        // Red remains only when dialogLayout is neither box type.
        Color borderColor = Color.red;

        if (dialogLayout instanceof VerticalBox)
        {
            borderColor = ClientConstants.COLOR_VBOX;
            VerticalBox verticalBox = (VerticalBox) dialogLayout;

            if (verticalBox.isSetLayoutMargin())
            {
                margin = verticalBox.getLayoutMargin();
                hasMargin = true;
            }
        }

        if (dialogLayout instanceof HorizontalBox)
        {
            borderColor = ClientConstants.COLOR_HBOX;
            HorizontalBox horizontalBox = (HorizontalBox) dialogLayout;

            if (horizontalBox.isSetLayoutMargin())
            {
                margin = horizontalBox.getLayoutMargin();
                hasMargin = true;
            }
        }

        if (hasMargin)
        {
            // show margin for debugging
            if (context.isShowInvisible())
            {
                // The inner gap is one pixel smaller than the margin to make room for the
                // one-pixel line, so the total inset is unchanged. Example: a margin of 5 gives a
                // 1-pixel line plus a 4-pixel gap, 5 pixels per side.
                Border insideBorder = BorderFactory.createEmptyBorder(margin - 1, margin - 1, margin - 1, margin - 1);
                Border outsideBorder = BorderFactory.createLineBorder(borderColor, 1);

                panel.setBorder(BorderFactory.createCompoundBorder(outsideBorder, insideBorder));
            }
            else
            {
                // Without debugging, the margin is a plain empty border of the same width on all
                // four sides.
                panel.setBorder(BorderFactory.createEmptyBorder(margin, margin, margin, margin));
            }
        }
        else
        {
            // Without a margin, only the debug outline is drawn; otherwise the panel's border is
            // left untouched.
            if (context.isShowInvisible())
            {
                ((JPanel) component).setBorder(BorderFactory.createLineBorder(borderColor));
            }
        }

        // Transparent, so the parent's background shows through, including when a toolbar was
        // reused as the panel.
        panel.setOpaque(false);
    }
}
