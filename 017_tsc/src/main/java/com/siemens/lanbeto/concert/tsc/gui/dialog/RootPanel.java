/*
 * Stacks a status strip above a background content panel that holds the dialog's components.
 * setStatusText turns the strip into a coloured info or error banner, and clearStatusText empties
 * it again. The image and gradient methods pass straight through to the content panel.
 */
package com.siemens.lanbeto.concert.tsc.gui.dialog;

import com.siemens.lanbeto.concert.framework.guiutil.lookandfeel.ClientConfig;
import com.siemens.lanbeto.concert.framework.guiutil.lookandfeel.JBackgroundPanel;
import com.siemens.lanbeto.concert.tsc.gui.helper.JMultiLineToolTip;
import com.siemens.lanbeto.concert.tsc.gui.helper.SyncImageIcon;
import com.siemens.lanbeto.concert.tsc.gui.icons.Icons;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToolTip;

/**
 * Root panel for dialog containing a status panel and the content panel.
 */
public class RootPanel extends JPanel
{
    private static final long serialVersionUID = 1L;

    /**
     * Each icon comes in 16 and 32 pixel variants and is loaded once for all instances;
     * setStatusText picks the size from the panel height.
     */
    private static final SyncImageIcon ICON_INFO16 = Icons.getInstance().getSyncImageIconRes("Info16.png");
    private static final SyncImageIcon ICON_INFO32 = Icons.getInstance().getSyncImageIconRes("Info32.png");
    private static final SyncImageIcon ICON_ERROR16 = Icons.getInstance().getSyncImageIconRes("Error16.png");
    private static final SyncImageIcon ICON_ERROR32 = Icons.getInstance().getSyncImageIconRes("Error32.png");

    
    /**
     * Status strip whose tooltip wraps over several lines at a fixed width of 300 pixels, so long
     * messages stay readable.
     */
    private static class StatusPanel extends JPanel
    {
        private static final long serialVersionUID = 1L;
        
        @Override
        public JToolTip createToolTip()
        {
            JMultiLineToolTip toolTip = new JMultiLineToolTip();
            toolTip.setFixedWidth(300);
            return toolTip;
        }
    }
    
    
    private final JPanel statusPanel = new StatusPanel();
    private final JBackgroundPanel containerPanel = new JBackgroundPanel();
    private final JLabel statusLabel = new JLabel();
    
    
    public RootPanel()
    {
        // Every child is left-aligned because BoxLayout positions children by their alignmentX,
        // and mixed values would shift the strip and the content apart.
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        statusPanel.setLayout(new BoxLayout(statusPanel, BoxLayout.X_AXIS));
        statusPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        add(statusPanel);
        
        statusLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
        statusPanel.add(statusLabel);
        
        containerPanel.setAlignmentX(Component.LEFT_ALIGNMENT); 
        // The glue after the label takes up the spare width, so the label stays at the left edge.
        statusPanel.add(Box.createHorizontalGlue());
        add(containerPanel);
    }

    
    /**
     * Configures a status panel message
     * @param text The text to display
     * @param tooltip The tooltip to display (can be null)
     * @param error Text is type ERROR (otherwise its INFO)
     * @param customerIds customer ids for the client configuration (color and fonts)
     */
    public void setStatusText(String text, String tooltip, boolean error, String customerIds)
    {
        ClientConfig clientConfig = ClientConfig.getInstance(customerIds);
        // Wrapping the text in html lets the label show several lines, for example "a\nb" becomes
        // "<html>a<br>b</html>"; text must not be null, since replaceAll is called on it.
        String htmlText = "<html>" + text.replaceAll("\n", "<br>") + "</html>";

        statusLabel.setText(htmlText);
        // Errors and info messages share the same "Warning" background and differ only in icon.
        Color color = clientConfig.getColor("Warning");
        statusPanel.setBackground(color);
        // Uses the height of the whole RootPanel: 32 pixels or more selects the large font and 32
        // pixel icons; smaller heights, including 0 before layout, select the 16 pixel ones.
        if (getHeight() >= 32)
        {
            statusLabel.setFont(clientConfig.getFont("LargeBold"));
            if (error)
            {
                statusLabel.setIcon(ICON_ERROR32);
            }
            else
            {
                statusLabel.setIcon(ICON_INFO32);
            }
        }
        else
        {
            statusLabel.setFont(clientConfig.getFont("NormalBold"));
            if (error)
            {
                statusLabel.setIcon(ICON_ERROR16);
            }
            else
            {
                statusLabel.setIcon(ICON_INFO16);
            }
        }
        // The 4 pixel padding gives the banner its spacing; clearStatusText removes it again so
        // that an empty strip takes no extra space.
        statusPanel.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
        statusPanel.setToolTipText(tooltip);
    }
    
    
    /**
     * Removes the status message
     */
    public void clearStatusText()
    {
        // The background colour set by setStatusText is not reset here; with an empty label and no
        // border the strip collapses.
        statusLabel.setText(null);
        statusLabel.setIcon(null);
        statusPanel.setBorder(null);
        statusPanel.setToolTipText(null);
    }


    /**
     * This and the following image and gradient methods only forward to the content panel, which
     * paints the background behind the dialog components.
     */
    public void setImage(String imageFilename)
    {
        containerPanel.setImage(imageFilename);
    }


    public void setImageMode(String imageMode)
    {
        containerPanel.setImageMode(imageMode);
    }


    public void clearImageMode()
    {
        containerPanel.clearImageMode();
    }

    
    public void setGradientFill(String gradientFillName, String customerIds)
    {
        containerPanel.setGradientFill(gradientFillName, customerIds);
    }


    public void clearGradientFill()
    {
        containerPanel.clearGradientFill();
    }


    public void clearImage()
    {
        containerPanel.clearImage();
    }


    public JBackgroundPanel getContainerPanel()
    {
        return containerPanel;
    }
    
    public void clearContainerPanel()
    {
        // The border is reset too, so a rebuilt view does not inherit the previous dialog's
        // border.
        containerPanel.removeAll();
        containerPanel.setBorder(null);
    }
}
