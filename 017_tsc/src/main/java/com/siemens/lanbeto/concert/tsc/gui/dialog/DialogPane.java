/*
 * Lays out a dialog's content as a vertical box: an optional top toolbar, the content RootPanel,
 * and an optional bottom toolbar. The RootPanel is added either directly or inside a scroll pane
 * that has no border of its own. The whole pane is framed by a line border in the
 * client-configured "Border" colour on a "GradientBright" background. Toolbars are created lazily
 * on first request through getToolbar, which inserts the top one at index 0, appends the bottom
 * one and then redraws the separator lines. The window classes in this package install it as their
 * content pane and reach the content through getRootPanel.
 */
package com.siemens.lanbeto.concert.tsc.gui.dialog;

import com.siemens.lanbeto.concert.framework.guiutil.lookandfeel.ClientConfig;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.ToolbarTypeEnum;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DialogPane extends JPanel {

	private static final Logger LOG = LoggerFactory.getLogger(DialogPane.class.getName());

    private static final long serialVersionUID = 1L;

    /**
     * Fixed at construction; it decides whether the RootPanel or its scroll pane carries the
     * separator border drawn by updateBorder.
     */
    private final boolean useScrollPane;
    private final RootPanel rootPanel;
    private final Color borderColor;

    private JPanel topToolbar = null;
    private JPanel bottomToolbar = null;
    /**
     * Stays null unless useScrollPane is true, so it may only be read behind that flag, as
     * updateBorder does.
     */
    private JScrollPane scrollPane = null;
    

    public DialogPane(RootPanel rootPanel, boolean useScrollPane, String customerIds) {
    	this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    	this.useScrollPane = useScrollPane;
    	this.rootPanel = rootPanel;
    	
        ClientConfig clientConfig = ClientConfig.getInstance(customerIds);
        borderColor = clientConfig.getColor("Border");
        
        setBackground(clientConfig.getColor("GradientBright"));
        setBorder(BorderFactory.createLineBorder(borderColor));

        if (useScrollPane) {
            scrollPane = new JScrollPane(rootPanel);
            scrollPane.setBorder(null);
            scrollPane.setAlignmentX(Component.LEFT_ALIGNMENT);
            add(scrollPane);
        }
        else {
            rootPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
            add(rootPanel);
        }
    }

    public boolean isUseScrollPane() {
        return useScrollPane;
    }

    public RootPanel getRootPanel() {
        return rootPanel;
    }

    /**
     * Draws a one-pixel line above the content when a top toolbar exists and below it when a
     * bottom toolbar exists. The line goes on the scroll pane if one wraps the content, else on
     * the RootPanel. For example, with only a bottom toolbar the matte insets are top 0, bottom 1.
     * With neither toolbar all insets are zero. Called each time a toolbar is first created.
     */
    private void updateBorder() {
        int top = 0;
        int bottom = 0;
        if (topToolbar != null) {
            top = 1;
        }
        if (bottomToolbar != null) {
            bottom = 1;
        }

        if (useScrollPane) {
            scrollPane.setBorder(BorderFactory.createMatteBorder(top,0,bottom,0,borderColor));
        }
        else {
            rootPanel.setBorder(BorderFactory.createMatteBorder(top,0,bottom,0,borderColor));
        }
    }

	private JPanel getTopToolbar() {
        if (topToolbar == null) {
            topToolbar = new JPanel();
            topToolbar.setOpaque(false);
            topToolbar.setLayout(new BoxLayout(topToolbar, BoxLayout.X_AXIS));
            topToolbar.setAlignmentX(Component.LEFT_ALIGNMENT);
            // Index 0 keeps the top toolbar above the content, even though the constructor added
            // the content earlier.
            add(topToolbar, 0);
            updateBorder();
        }
        return topToolbar;
    }

    private JPanel getBottomToolbar() {
        if (bottomToolbar == null) {
            bottomToolbar = new JPanel();
            bottomToolbar.setOpaque(false);
            bottomToolbar.setLayout(new BoxLayout(bottomToolbar, BoxLayout.X_AXIS));
            bottomToolbar.setAlignmentX(Component.LEFT_ALIGNMENT);
            // Appended, so it always sits below the content and below any top toolbar.
            add(bottomToolbar);
            updateBorder();
        }
        return bottomToolbar;
    }
    
    /**
     * Returns null for NONE and for any unrecognised value, including a null argument, which falls
     * through every comparison; only the latter case logs an error. Callers must therefore handle
     * a null result.
     */
    public JPanel getToolbar(ToolbarTypeEnum toolbarType) {
        if (toolbarType == ToolbarTypeEnum.TOP) {
            return getTopToolbar();
        }
        if (toolbarType == ToolbarTypeEnum.BOTTOM) {
            return getBottomToolbar();
        }
        if (toolbarType == ToolbarTypeEnum.NONE) {
            return null;
        }

        LOG.error("getToolbar invalid type" + toolbarType);
        return null;
    }

    /**
     * Empties the toolbars but leaves the panels in the layout. The separator lines set by
     * updateBorder therefore stay, and later getToolbar calls reuse the same panels.
     */
    public void clearToolbars() {
        if (topToolbar != null) {
            topToolbar.removeAll();
        }
        if (bottomToolbar != null) {
            bottomToolbar.removeAll();
        }
    }
}
