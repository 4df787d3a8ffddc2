/*
 * Builds a Swing message panel and records how the user ended it. Setters collect the title,
 * message, icon type and font key (customerIds). Buttons are created and stored as soon as
 * setButtonType or addCustomButton is called. getPanel then lays out the icon, the wrapped message
 * labels and those buttons. A button press or onClose stores a ResultType (and for custom buttons
 * an id), then forwards the event to every registered listener. Set customerIds before adding
 * buttons, because each button takes its font when it is created.
 */
package com.siemens.lanbeto.concert.framework.guiutil.messagebox;

import com.siemens.lanbeto.concert.framework.guiutil.lookandfeel.ClientConfig;
import com.siemens.lanbeto.concert.framework.guiutil.lookandfeel.GuiUtil;
import com.siemens.lanbeto.concert.framework.guiutil.lookandfeel.JBackgroundPanel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextAttribute;
import java.text.AttributedString;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.UIManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of the MessageBox interface. Create this object with a static create() method.
 */
public final class MessageBoxImpl implements MessageBoxIF {

    private static final Logger LOG = LoggerFactory.getLogger(MessageBoxImpl.class.getName());

    /**
     * Key passed to ClientConfig for the font and to the panel's gradient fill, so it decides the
     * look of buttons, labels and background.
     */
    private String customerIds = "";
    private String title = "";
    /**
     * While null or empty, fillLabels adds no labels and the panel shows only the icon and
     * buttons.
     */
    private String message = null;
    private IconType iconType = IconType.PLAIN;
    /**
     * Only records the type; the button list stays empty until setButtonType is called. This
     * default also makes addCustomButton throw.
     */
    private ButtonType buttonType = ButtonType.OK;

    /**
     * Pixel width handed to LineBreakMeasurer.nextLayout; wrapped pieces are at most about this
     * wide unless a single word is longer.
     */
    private static final int LINE_WIDTH = 400; // line width in pixel

    private final ArrayList<JButton> buttons = new ArrayList<JButton>();

    /**
     * Copy-on-write lets a listener remove itself (or others) while an event is being dispatched,
     * without breaking the loop that is iterating.
     */
    private List<ActionListener> actionListeners = new CopyOnWriteArrayList<ActionListener>();
    /**
     * Starts as CLOSE, so getResult reports CLOSE until a button is pressed.
     */
    private ResultType result = ResultType.CLOSE;
    private String buttonId = null;

    private MessageBoxImpl() {
        // no public access
    }

    /**
     * Create a new MessageBox object.
     * 
     * @return the new MessageBox object
     */
    public static MessageBoxIF create() {
        return new MessageBoxImpl();
    }

    @Override
    public void setTitle(final String title) {
        this.title = title;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setMessage(final String message) {
        this.message = message;
    }

    @Override
    public void setCustomerIds(final String customerIds) {
        this.customerIds = customerIds;
    }

    @Override
    public String getCustomerIds() {
        return customerIds;
    }

    @Override
    public void setIconType(final IconType iconType) {
        this.iconType = iconType;
    }

    /**
     * Get the Normal Font of the client configuration.
     * 
     * @return the normal font
     */
    private Font getFont() {
        // Looked up on every call, so the font follows whatever customerIds holds at that moment.
        return ClientConfig.getInstance(customerIds).getFont("Normal");
    }

    @Override
    public void setButtonType(final ButtonType buttonType) {
        this.buttonType = buttonType;

        // Each call appends buttons to the existing list; nothing removes earlier ones. CUSTOM
        // falls to the default branch and adds none.
        switch (this.buttonType) {
        case OK:
            addButton(null, "OptionPane.okButtonText", "OptionPane.okButtonMnemonic", ResultType.OK, null);
            break;

        case OK_CANCEL:
            addButton(null, "OptionPane.okButtonText", "OptionPane.okButtonMnemonic", ResultType.OK, null);
            addButton(null, "OptionPane.cancelButtonText", "OptionPane.cancelButtonMnemonic", ResultType.CANCEL, null);
            break;

        case CANCEL:
            addButton(null, "OptionPane.cancelButtonText", "OptionPane.cancelButtonMnemonic", ResultType.CANCEL, null);
            break;

        case YES_NO:
            addButton(null, "OptionPane.yesButtonText", "OptionPane.yesButtonMnemonic", ResultType.YES, null);
            addButton(null, "OptionPane.noButtonText", "OptionPane.noButtonMnemonic", ResultType.NO, null);
            break;

        case YES_NO_CANCEL:
            addButton(null, "OptionPane.yesButtonText", "OptionPane.yesButtonMnemonic", ResultType.YES, null);
            addButton(null, "OptionPane.noButtonText", "OptionPane.noButtonMnemonic", ResultType.NO, null);
            addButton(null, "OptionPane.cancelButtonText", "OptionPane.cancelButtonMnemonic", ResultType.CANCEL, null);
            break;

        default:
            break;
        }
    }

    /**
     * Wrap the text to a text array with max line width.
     * 
     * @param lines
     *            input line array
     * @return output line array each with a maximum width in pixel
     */
    private String[] wrapText(final String[] lines) {
        ArrayList<String> result = new ArrayList<String>();

        // Empty input lines are kept as empty entries, so blank lines in the message survive as
        // blank labels.
        for (String line : lines) {
            if (line.length() > 0) {
                AttributedString paragraphText = new AttributedString(line);
                paragraphText.addAttribute(TextAttribute.FONT, getFont());
                // The FontRenderContext uses the identity transform, with antialiasing and
                // fractional metrics on; widths are measured with these settings.
                LineBreakMeasurer lineBreaker = new LineBreakMeasurer(paragraphText.getIterator(),
                        new FontRenderContext(null, true, true));
                int start = 0;
                // Each nextLayout consumes as much text as fits in LINE_WIDTH, and the position
                // moves forward. For example, a line measuring about 900 pixels comes out as three
                // pieces: two of up to 400 pixels and a remainder.
                while (lineBreaker.getPosition() < line.length()) {
                    lineBreaker.nextLayout(MessageBoxImpl.LINE_WIDTH);
                    int end = lineBreaker.getPosition();
                    result.add(line.substring(start, end));
                    start = lineBreaker.getPosition();
                }
            } else {
                result.add(line);
            }
        }

        return result.toArray(new String[result.size()]);
    }

    /**
     * Get the icon for the set icon type.
     * 
     * @return the icon
     */
    private Icon getIcon() {

        switch (iconType) {
        case INFO:
            return UIManager.getIcon("OptionPane.informationIcon");

        case WARNING:
            return UIManager.getIcon("OptionPane.warningIcon");

        case ERROR:
            return UIManager.getIcon("OptionPane.errorIcon");

        case QUESTION:
            return UIManager.getIcon("OptionPane.questionIcon");

        default:
            return null;
        }
    }

    /**
     * Fill the message box label area with the custom message. This is line wrapped and broken to
     * lines if it contains \n characters.
     * 
     * @param box
     *            the Box containing the message labels
     */
    private void fillLabels(final Box box) {
        if (message != null && message.length() > 0) {
            // The message is split on newline first, then each part is wrapped. "a\n\nb" gives
            // "a", "" and "b". String.split drops trailing empty strings, so trailing newlines add
            // no labels.
            String[] lines = wrapText(message.split("\\n"));
            for (String line : lines) {
                // A 3-pixel gap is placed before every label except the first.
                if (box.getComponentCount() > 0) {
                    box.add(Box.createRigidArea(new Dimension(0, 3)));
                }
                JLabel label = new JLabel(line);
                label.setAlignmentX(Component.LEFT_ALIGNMENT);
                label.setFont(getFont());
                label.setForeground(UIManager.getColor("optionPane.messageForeground"));
                box.add(label);
            }
        }
    }

    /**
     * Add a button of a standard type.
     * 
     * @param buttonCaption
     *            Optional caption for the button. Set to null to get the platform specific standard
     *            for that button type (recommended).
     * @param textKey
     *            the UIManger text key for this button type
     * @param mnemonicKey
     *            the UIManger mnemonic key for this button type
     * @param result
     *            the button result code
     * @param buttonId
     *            the resultId for this button
     */
    private void addButton(final String buttonCaption, final String textKey, final String mnemonicKey,
            final ResultType result, final String buttonId) {
        // -1 means no mnemonic; setMnemonic is only called for values above zero.
        int mnemonic = -1;

        String caption = buttonCaption;

        // A null caption means a standard button, whose text and mnemonic come from the
        // look-and-feel defaults. Custom buttons pass a caption and null keys.
        if (caption == null) {
            caption = (String) UIManager.get(textKey);
            String mnemString = (String) UIManager.get(mnemonicKey);
            if (mnemString != null) {
                try {
                    // The mnemonic default is read as a decimal key code. If it is not a number,
                    // the error is logged and the button is created without a mnemonic.
                    mnemonic = Integer.parseInt(mnemString);
                } catch (NumberFormatException ex) {
                    LOG.error("addButton exception", ex);
                }
            }
        }

        final JButton button = new JButton(caption);
        button.setOpaque(false);
        button.setAlignmentY(0.0f);
        button.setFont(getFont());
        if (mnemonic > 0) {
            button.setMnemonic(mnemonic);
        }
        buttons.add(button);

        button.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(final ActionEvent e) {
                // result and buttonId are stored before the listeners run, so a listener calling
                // getResult or getButtonId sees this button's values.
                MessageBoxImpl.this.result = result;
                MessageBoxImpl.this.buttonId = buttonId;

                for (ActionListener actionListener : actionListeners) {
                    actionListener.actionPerformed(e);
                }
            }
        });

        // Cancel buttons get an Escape binding that works anywhere in the focused window. It calls
        // doClick, so Escape follows the same path as a mouse press and yields CANCEL, not CLOSE.
        if (result == ResultType.CANCEL) {
            InputMap inputMap = button.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
            KeyStroke escKey = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
            inputMap.put(escKey, "escPressed");
            button.getActionMap().put("escPressed", new AbstractAction("escPressed") {
                private static final long serialVersionUID = 1L;

                @Override
                public void actionPerformed(final ActionEvent actionEvent) {
                    button.doClick();
                }
            });
        }
    }

    /**
     * Fill the buttons of the message box.
     * 
     * @param box
     *            the Box containing the message box buttons
     */
    private void fillButtons(final Box box) {

        // Buttons are laid out left to right in creation order, with a 6-pixel gap between
        // neighbours.
        for (int i = 0; i < buttons.size(); i++) {
            if (i > 0) {
                box.add(Box.createRigidArea(new Dimension(6, 0)));
            }
            box.add(buttons.get(i));
        }
    }

    /**
     * Resize all buttons of the message box to equal size. Up to two buttons get a wider margin.
     */
    private void resizeButtons() {

        // The margin is set first because it changes each preferred size. The largest width and
        // height are then found. For example, buttons of 60x24 and 80x26 both become 80x26.
        Dimension size = new Dimension(0, 0);
        int padSize = 4;

        if (buttons.size() <= 2) {
            padSize = 8;
        }

        for (JButton button : buttons) {
            button.setMargin(new Insets(2, padSize, 2, padSize));
            Dimension preferredSize = button.getPreferredSize();
            size.width = Math.max(size.width, preferredSize.width);
            size.height = Math.max(size.height, preferredSize.height);
        }

        // Fixing minimum, preferred and maximum to the same size stops BoxLayout from stretching
        // or shrinking any button, so all buttons stay equal.
        for (JButton button : buttons) {
            button.setMinimumSize(size);
            button.setPreferredSize(size);
            button.setMaximumSize(size);
        }
    }

    @Override
    public void addCustomButton(final String caption, final String buttonId) {
        // setButtonType(CUSTOM) must be called first; any other type raises
        // IllegalArgumentException.
        if (buttonType != ButtonType.CUSTOM) {
            throw new IllegalArgumentException("button type not custom");
        }
        // The null keys are never read because a caption is given. The buttonId is what
        // getButtonId later returns for this button.
        addButton(caption, null, null, ResultType.CUSTOM, buttonId);
    }

    @Override
    public JPanel getPanel() {
        // Each call builds a new panel: a top row (icon, 16-pixel gap, message column), an 8-pixel
        // gap, then the button row. The stored JButton instances are added again on every call.
        JBackgroundPanel panel = new JBackgroundPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        panel.setGradientFill("unicolored", customerIds);

        Box topBox = Box.createHorizontalBox();
        topBox.setAlignmentX(Component.CENTER_ALIGNMENT);
        panel.add(topBox);

        JLabel iconLabel = new JLabel();
        iconLabel.setAlignmentY(Component.TOP_ALIGNMENT);
        topBox.add(iconLabel);

        Box labelBox = Box.createVerticalBox();
        labelBox.setAlignmentY(Component.TOP_ALIGNMENT);

        topBox.add(Box.createRigidArea(new Dimension(16, 0)));
        topBox.add(labelBox);

        Box bottomBox = Box.createHorizontalBox();
        bottomBox.setAlignmentX(Component.CENTER_ALIGNMENT);

        panel.add(Box.createRigidArea(new Dimension(0, 8)));
        panel.add(bottomBox);

        GuiUtil.setMargin(panel, 8);

        // For PLAIN, getIcon returns null and the icon label stays empty but still takes its place
        // in the row.
        iconLabel.setIcon(getIcon());
        fillLabels(labelBox);
        fillButtons(bottomBox);
        // Runs after the buttons are placed, so the sizes reflect the current button list and
        // font.
        resizeButtons();

        return panel;
    }

    @Override
    public void addActionListener(final ActionListener actionListener) {
        actionListeners.add(actionListener);
    }

    @Override
    public void removeActionListener(final ActionListener actionListener) {
        actionListeners.remove(actionListener);
    }

    @Override
    public void onClose(final ActionEvent event) {
        // The close path notifies the same listeners as a button press. Listeners tell the two
        // apart only through getResult (CLOSE) and a null getButtonId.
        result = ResultType.CLOSE;
        buttonId = null;

        for (ActionListener actionListener : actionListeners) {
            actionListener.actionPerformed(event);
        }
    }

    @Override
    public ResultType getResult() {
        return result;
    }

    @Override
    public String getButtonId() {
        return buttonId;
    }
}
