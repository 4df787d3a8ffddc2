/*
 * Shows an image, with an optional caption, in a label that may sit inside a scroll pane. Animated
 * GIFs are played frame by frame with a Swing timer. createView reads the scroll and scale flags
 * and builds the label. The image arrives later through setImage, called from loadDialogLayout and
 * loadDialogData. setImage decodes the base64 text into an animated or a static icon, scales it
 * when both preferred dimensions are set, and starts a one-shot timer for animations. Each tick of
 * that timer shows the next frame and schedules the following one. saveData writes the inner size
 * back to the data, and shutdown stops the timer.
 */
package com.siemens.lanbeto.concert.tsc.gui.impl;

import com.siemens.lanbeto.concert.tsc.gui.DialogContext;
import com.siemens.lanbeto.concert.tsc.gui.helper.AnimatedImageIcon;
import com.siemens.lanbeto.concert.tsc.gui.helper.ImageHandler;
import com.siemens.lanbeto.concert.tsc.gui.helper.SyncImageIcon;
import com.siemens.lanbeto.concert.tsc.gui.user.UserSettings;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Bitmap;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.StaticBitmap;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.SwingConstants;
import javax.swing.Timer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BitmapImpl extends ComponentImpl implements ActionListener
{
    //-------------------------------------------------------------------------
    // Static members

    private final static Logger LOG = LoggerFactory.getLogger(BitmapImpl.class.getName());

    //-------------------------------------------------------------------------
    // Private members

    private boolean scroll = true;
    /**
     * Like scroll, this stays true unless createView finds it explicitly set to false in the
     * layout.
     */
    private boolean scale  = true;
    /**
     * The unscaled image last loaded, or the first frame of an animation; getImage returns it. If
     * a static image fails to load, the previous value is kept.
     */
    private Image   image  = null;
    /**
     * One-shot timer for the next frame. A new timer is made for every frame, and only the latest
     * one is held here and stopped.
     */
    private Timer timer = null;
    /**
     * Non-null only while an animated GIF is shown; actionPerformed does nothing while it is null.
     */
    private AnimatedImageIcon animatedImageIcon = null;
    
    //-------------------------------------------------------------------------
    // Public members

    public BitmapImpl(DialogContext context, Bitmap layout, String parentId)
    {
        super(context, "BitmapImpl", layout, parentId);
    }

    //-------------------------------------------------------------------------

    @Override
    public void createView(final Component parentComp)
    {
        LOG.debug("createView");

        Bitmap bitmapLayout = (Bitmap) dialogLayout;

        // Only an explicit false turns scrolling off; a missing attribute keeps the default of
        // true.
        if (bitmapLayout.isSetScroll() && bitmapLayout.isScroll() == false)
        {
            this.scroll = false;
        }
        
        if(bitmapLayout.isSetScale() && bitmapLayout.isScale() == false)
        {
            this.scale = false;
        }

        JLabel label = new JLabel();
        label.setFont(context.getClientConfig().getFont("Normal"));

        Component comp = label;
        // When scrolling, component becomes the scroll pane with the label as its view. That is
        // why getLabel and loadDialogLayout unwrap it.
        if (scroll)
        {
            comp = new JScrollPane(label)
            {
                private static final long serialVersionUID = 1L;

                @Override
                public void updateUI()
                {
                    // JScrollPane's constructor calls updateUI while no UI exists, so it is
                    // installed then. Later look-and-feel updates skip the call and keep the UI
                    // that was first installed.
                    if (getUI() == null)
                    {
                        super.updateUI();
                    }
                }
            };
        }

        // An invisible bitmap is passed to create with null in place of the parent.
        if (bitmapLayout.isSetInvisible() && bitmapLayout.isInvisible())
        {
            create(null, comp, true);
        }
        else
        {
            create(parentComp, comp, true);
        }
    }

    //-------------------------------------------------------------------------

    private JLabel getLabel()
    {
        if (scroll)
        {
            // Assumes createView has already run and wrapped the label. Called earlier, component
            // would not be the scroll pane this cast expects.
            return (JLabel) ((JScrollPane) component).getViewport().getView();
        }

        return (JLabel) component;
    }

    //-------------------------------------------------------------------------

    private void setImage(String imageBase64encoded)
    {
        try
        {
            JLabel label = getLabel();

            Bitmap  bitmapLayout = (Bitmap)dialogLayout;
            SyncImageIcon icon = null;
            // Cleared first so that a static or failed load leaves no earlier animation for the
            // timer code below to restart.
            this.animatedImageIcon = null;
            
            // Animated decoding is tried only when the layout marks the image as an animated GIF.
            // If that returns null, the static decoder is used instead.
            if(bitmapLayout.isSetAnimatedGif() && bitmapLayout.isAnimatedGif()) 
            {
                this.animatedImageIcon = AnimatedImageIcon.createInstance(imageBase64encoded);
            }
            
            if(this.animatedImageIcon != null)
            {
                this.image = this.animatedImageIcon.getFirstImage();
                icon = new SyncImageIcon(this.image);
            }
            else 
            {
                icon = ImageHandler.getImageIcon(getImplRoot(), imageBase64encoded);
                
                if(icon != null) 
                {
                    this.image = icon.getImage();
                }
            }

            // Scaling needs both preferred width and height; with only one of them set, the image
            // keeps its own size. Example: a preferred size of 32 by 32 turns a 64 by 48 image
            // into 32 by 32, without keeping the aspect ratio.
            if (this.scale && icon != null && icon.getImage() != null && bitmapLayout.isSetPreferredWidth() && bitmapLayout.isSetPreferredHeight())
            {
                int width = bitmapLayout.getPreferredWidth();
                int height = bitmapLayout.getPreferredHeight();
                Image scaledImage = icon.getImage().getScaledInstance(width, height, Image.SCALE_SMOOTH);
                SyncImageIcon scaledIcon = new SyncImageIcon(scaledImage);

                label.setIcon(scaledIcon);
            }
            else
            {
                label.setIcon(icon);
            }
            
            // Stops any animation from the previous image, so two timer chains never update the
            // same label.
            if(this.timer != null) 
            {
                this.timer.stop();
                this.timer = null;
            }
            
            if(this.animatedImageIcon != null) 
            {
                int delay = this.animatedImageIcon.getDelay();

                // Repeats are off and getDelay is read again for every frame. actionPerformed
                // starts a fresh timer after showing each frame.
                this.timer  = new Timer(delay, this);
                this.timer.setRepeats(false);
                this.timer.start();
            }
        }
        catch (Exception ex)
        {
            // Any failure is only logged, so the view keeps whatever icon it last received.
            LOG.error("setImage exception", ex);
        }
    }

    //-------------------------------------------------------------------------

    @Override
    public void actionPerformed(ActionEvent e)
    {
        if(this.animatedImageIcon != null) 
        {
            JLabel label = getLabel();
            Bitmap  bitmapLayout = (Bitmap)dialogLayout;
            
            Image animatedFrame = this.animatedImageIcon.getNextImage();

            // The same scaling rule as in setImage, applied to each frame so the animation keeps
            // the preferred size.
            if (this.scale && bitmapLayout.isSetPreferredWidth() && bitmapLayout.isSetPreferredHeight())
            {
                int width = bitmapLayout.getPreferredWidth();
                int height = bitmapLayout.getPreferredHeight();
                Image scaledImage = animatedFrame.getScaledInstance(width, height, Image.SCALE_SMOOTH);
                SyncImageIcon scaledIcon = new SyncImageIcon(scaledImage);

                label.setIcon(scaledIcon);
            }
            else
            {
                SyncImageIcon icon = new SyncImageIcon(animatedFrame);
                label.setIcon(icon);
            }
            
            // Schedules exactly one further tick, so the chain continues until setImage or
            // shutdown stops the timer.
            int delay = this.animatedImageIcon.getDelay();
            this.timer  = new Timer(delay, this);
            this.timer.setRepeats(false);
            this.timer.start();
        }
    }
    
    //-------------------------------------------------------------------------

    @Override
    public void loadDialogData(boolean updateView, final UserSettings userSettings)
    {
        LOG.debug("loadDialogData firstUpdate=" + updateView);

        JLabel label = getLabel();

        // The cast to Object lets instanceof compile whatever type dialogdataRef is declared as.
        // Only StaticBitmap data is applied.
        if (dialogdataRef != null && (Object) dialogdataRef instanceof StaticBitmap)
        {
            StaticBitmap bitmapData = (StaticBitmap) (Object) dialogdataRef;

            if (bitmapData.isSetTooltip())
            {
                label.setToolTipText(bitmapData.getTooltip());
            }

            if (bitmapData.isSetValue())
            {
                // A data value replaces the image and goes through setImage, which starts or stops
                // animation as needed.
                setImage(bitmapData.getValue());
            }

            if (bitmapData.isSetText())
            {
                label.setText(bitmapData.getText());
                // Places the caption centered below the image rather than beside it.
                label.setHorizontalTextPosition(SwingConstants.CENTER);
                label.setVerticalTextPosition(SwingConstants.BOTTOM);
            }
        }
    }

    //-------------------------------------------------------------------------

    @Override
    public void loadDialogLayout(Hashtable<String, IdButtonGroup> buttonGroups)
    {
        LOG.debug("loadDialogLayout " + buttonGroups.size());

        Bitmap  bitmapLayout = (Bitmap)dialogLayout;
        JLabel  label        = getLabel();

        if (bitmapLayout.isSetTooltip())
        {
            label.setToolTipText(bitmapLayout.getTooltip());
        }

        if (bitmapLayout.isSetHorizontalAlignment())
        {
            label.setHorizontalAlignment(convertHorizontalAlignment(bitmapLayout));
        }

        if (bitmapLayout.isSetImage())
        {
            setImage(bitmapLayout.getImage());
        }

        if (bitmapLayout.isSetText())
        {
            label.setText(bitmapLayout.getText());
            label.setHorizontalTextPosition(SwingConstants.CENTER);
            label.setVerticalTextPosition(SwingConstants.BOTTOM);
        }

        // The label, and when scrolling also its viewport and scroll pane, are made transparent so
        // the parent's background shows around the image.
        label.setOpaque(false);

        if (scroll)
        {
            // The label's parent is the viewport because createView passed the label to the
            // JScrollPane constructor.
            JViewport  viewport  = (JViewport)label.getParent();
            viewport.setOpaque(false);

            JScrollPane scrollpane = (JScrollPane)viewport.getParent();
            scrollpane.setOpaque(false);
        }
    }

    //-------------------------------------------------------------------------

    @Override
    public void saveData()
    {
        LOG.debug("saveData");

        if (dialogdataRef != null && (Object) dialogdataRef instanceof StaticBitmap)
        {
            StaticBitmap bitmapData = (StaticBitmap) (Object) dialogdataRef;
            // Stores the drawable area, which is the size minus the border insets. Example: a 100
            // by 80 component with 2-pixel insets on each side stores 96 by 76.
            Dimension    size       = component.getSize();
            // component is either the scroll pane or the label, and both are JComponents, so this
            // cast holds.
            Insets       insets     = ((JComponent) component).getInsets();

            bitmapData.setActualWidth(size.width - insets.left - insets.right);
            bitmapData.setActualHeight(size.height - insets.top - insets.bottom);
        }
    }

    //-------------------------------------------------------------------------

    public Image getImage()
    {
        return this.image;
    }
    
    //-------------------------------------------------------------------------
    
    @Override
    public void shutdown() 
    {
        // Stops the frame timer and drops the animation before the base class shuts down.
        if(this.timer != null) 
        {
            this.timer.stop();
            this.timer = null;
        }
         
        this.animatedImageIcon = null;
        
        super.shutdown();
    }
}
