/*
 * Renders a Label layout element as one of three Swing views and fills it from layout and dialog
 * data. createView chooses a read-only borderless JTextField, a vertical Box or a JLabel, and each
 * later method branches on the runtime type of the component it finds. loadDialogLayout applies
 * font, text, tooltip and alignment, then links a JLabel to its target control; loadDialogData
 * then overwrites text and tooltip from static text or date and time values. For the Box, text is
 * split on newlines, wrapped to a fixed width and shown as one JLabel per line.
 */
package com.siemens.lanbeto.concert.tsc.gui.impl;

import com.siemens.lanbeto.concert.framework.util.StringUtil;
import com.siemens.lanbeto.concert.tsc.common.Util;
import com.siemens.lanbeto.concert.tsc.gui.DialogContext;
import com.siemens.lanbeto.concert.tsc.gui.helper.InputTypeHelper;
import com.siemens.lanbeto.concert.tsc.gui.user.UserSettings;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DateInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DateTimeInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Label;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.StaticText;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.TimeInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.UtcTime;

import java.awt.Component;
import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextAttribute;
import java.text.AttributedString;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.UIManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reads the inherited dialogLayout as a Label and the inherited component as whichever of the
 * three views createView built.
 */
public class LabelImpl extends ComponentImpl {
    /**
     * Logger of this class
     */
    private static final Logger LOG = LoggerFactory.getLogger(LabelImpl.class.getName());

    /**
     * Wrap limit passed to LineBreakMeasurer.nextLayout, measured in the identity-transform units
     * of the FontRenderContext built in wrapText.
     */
    private static final int LINE_WIDTH = 400;

    public LabelImpl(DialogContext context, Label label, String parentId) {
        super(context, "LabelImpl", label, parentId);
    }

    /* (non-Javadoc)
     * @see com.siemens.lanbeto.concert.tsc.gui.impl.ComponentImpl#createView(java.awt.Component)
     */
    public void createView(Component container) {
        LOG.debug("createView");
        Label labelLayout = (Label) dialogLayout;
        // A flag counts only when it is both set and true; if useTextField and multiline are both
        // true, the text field wins.
        if (labelLayout.isSetUseTextField() && labelLayout.isUseTextField()) {
            JTextField textField = new JTextField();
            textField.setEditable(false);
            // With no border and no opaque background, the non-editable field looks like a label,
            // but its text can still be selected.
            textField.setBorder(null);
            textField.setOpaque(false);
            textField.setFont(context.getClientConfig().getFont("Normal"));
            create(container, textField, true);
        } else if (labelLayout.isSetMultiline() && labelLayout.isMultiline()) {
            Box labelBox = Box.createVerticalBox();
            // fillLabelBox reads this Box font both to measure wrapping and to style each line
            // label, so it must be set before any text is filled in.
            labelBox.setFont(context.getClientConfig().getFont("Normal"));
            create(container, labelBox, true);
        } else {
            JLabel label = new JLabel();
            label.setFont(context.getClientConfig().getFont("Normal"));
            create(container, label, true);
        }
    }

    /* (non-Javadoc)
     * @see com.siemens.lanbeto.concert.tsc.gui.impl.ComponentImpl#loadDialogData(
     * boolean, com.siemens.lanbeto.concert.tsc.gui.user.UserSettings)
     */
    @Override
    public void loadDialogData(boolean firstUpdate, UserSettings userSettings) {
        LOG.debug("loadDialogData firstUpdate=" + firstUpdate);
        // The cast holds because all three views from createView are JComponents.
        JComponent jc = (JComponent) component;

        if (dialogdataRef != null) {
            // The casts through Object let instanceof test types that the declared type of
            // dialogdataRef cannot be checked against directly.
            if ((Object) dialogdataRef instanceof StaticText) {
                StaticText labelData = (StaticText) (Object) dialogdataRef;
                if (jc instanceof JLabel) {
                    ((JLabel) jc).setText(Util.getStringWithoutMnemonics(labelData.getValue()));
                } else if (jc instanceof JTextField) {
                    ((JTextField) jc).setText(Util.getStringWithoutMnemonics(labelData.getValue()));
                } else if (jc instanceof Box) {
                    // In the Box view the text is unescaped rather than stripped of mnemonics, and
                    // it is then split into line labels.
                    fillLabelBox((Box) jc, StringUtil.unEscape(labelData.getValue()),
                            labelData.getTooltip());
                }
                if (labelData.isSetTooltip()) {
                    jc.setToolTipText(labelData.getTooltip());
                }
            } else if (dialogdataRef instanceof TimeInput
                    || dialogdataRef instanceof DateInput
                    || dialogdataRef instanceof DateTimeInput) {

                // Date and time values are formatted into one string; a Box view receives no text
                // on this path.
                String text = InputTypeHelper.inputTypeToString(
                        dialogdataRef, null, true);
                if (jc instanceof JLabel) {
                    ((JLabel) jc).setText(text);
                } else if (jc instanceof JTextField) {
                    ((JTextField) jc).setText(text);
                }
            } else if ((Object) dialogdataRef instanceof UtcTime) {
                String text = InputTypeHelper.getUtcTimeText((UtcTime) (Object) dialogdataRef);
                if (jc instanceof JLabel) {
                    ((JLabel) jc).setText(text);
                } else if (jc instanceof JTextField) {
                    ((JTextField) jc).setText(text);
                }
            }

            // The tooltip from the data is always applied last, so it replaces any tooltip from
            // the layout or from the branches above, and a null value clears it.
            String tooltip = dialogdataRef.getTooltip();
            if ((Object) dialogdataRef instanceof UtcTime) {
                // For UtcTime the tooltip is derived from the value and the dialog's time zone
                // instead of the stored tooltip.
                tooltip = InputTypeHelper.getUtcTimeTooltip((UtcTime) (Object) dialogdataRef, 
                                                                context.getTimezone());
            }
            jc.setToolTipText(tooltip);
        }
    }

    /* (non-Javadoc)
     * @see com.siemens.lanbeto.concert.tsc.gui.impl.ComponentImpl#loadDialogLayout(
     * java.util.Hashtable)
     */
    @Override
    public void loadDialogLayout(Hashtable<String, ComponentImpl.IdButtonGroup> buttonGroups) {
        LOG.debug("loadDialogLayout " + buttonGroups.size());
        Label labelLayout = (Label) dialogLayout;
        JComponent jc = (JComponent) component;

        // The font is applied before the text, so a Box is wrapped and rebuilt with the new font
        // rather than the default one.
        if (labelLayout.isSetFont()) {
            if (jc instanceof JLabel) {
                ((JLabel) jc).setFont(context.getClientConfig().getFont(labelLayout.getFont()));
            } else if (jc instanceof JTextField) {
                ((JTextField) jc).setFont(context.getClientConfig().getFont(labelLayout.getFont()));
            } else if (jc instanceof Box) {
                ((Box) jc).setFont(context.getClientConfig().getFont(labelLayout.getFont()));
            }
        }

        if (labelLayout.isSetText()) {
            if (jc instanceof JLabel) {
                ((JLabel) jc).setText(Util.getStringWithoutMnemonics(labelLayout.getText()));
            } else if (jc instanceof JTextField) {
                ((JTextField) jc).setText(Util.getStringWithoutMnemonics(labelLayout.getText()));
            } else if (jc instanceof Box) {
                fillLabelBox((Box) jc, StringUtil.unEscape(labelLayout.getText()),
                        labelLayout.getTooltip());
            }
        }

        if (labelLayout.isSetTooltip()) {
            jc.setToolTipText(labelLayout.getTooltip());
        }

        // Only JLabel and JTextField take an alignment; lines in a Box are always left-aligned.
        if (labelLayout.isSetHorizontalAlignment()) {
            if (jc instanceof JLabel) {
                ((JLabel) jc).setHorizontalAlignment(convertHorizontalAlignment(labelLayout));
            } else if (jc instanceof JTextField) {
                ((JTextField) jc).setHorizontalAlignment(convertHorizontalAlignment(labelLayout));
            }
        }

        // Runs after the rest of the layout so the target component can be found from the root by
        // the time it is linked.
        updateLabelForProperty();
    }

    public void updateLabelForProperty() {
        Label labelLayout = (Label) dialogLayout;
        JComponent jc = (JComponent) component;

        // Only a JLabel supports setLabelFor, so other views skip the link even when a target id
        // is configured.
        if (jc instanceof JLabel && labelLayout.isSetLabelForId()) {
            String labelForId = labelLayout.getLabelForId();
            // The configured id goes through makeAbsolutId before it is looked up in the tree
            // under getImplRoot.
            labelForId = makeAbsolutId(labelForId);
            ComponentImpl labelFor = getImplRoot().findComponent(labelForId);
            if (labelFor != null) {
                Component componentTemp = labelFor.getComponent();
                // When the target is wrapped in a scroll pane, as ListBoxImpl does, the label is
                // linked to the control inside the viewport, not to the pane.
                if (componentTemp instanceof JScrollPane) {
                    // access viewport view
                    componentTemp = ((JScrollPane) componentTemp).getViewport().getView();
                }
                ((JLabel) jc).setLabelFor(componentTemp);
            } else {
                LOG.error("updateLabelForProperty: can't find labelFor component id=" + labelForId);
            }
        }
    }

    @Override
    public void collectSizeGroups(Map<String, List<Component>> groups) {
        Label labelLayout = (Label) dialogLayout;
        if (labelLayout.isSetSizeGroupId()) {
            String sizeGroupId = labelLayout.getSizeGroupId();
            // Groups are keyed by sizeGroupId, and the list is created the first time an id
            // appears; for example, two labels with id "w" end up together in one list under "w".
            List<Component> group = groups.get(sizeGroupId);
            if (group == null) {
                group = new ArrayList<Component>();
                groups.put(sizeGroupId, group);
            }
            group.add(component);
        }
        super.collectSizeGroups(groups);
    }

    /**
     * Wraps the lines so every line has maximum LINE_WIDTH
     * 
     * @param lines Lines to wrap
     * @param font Font
     * @return String array with every line as an element
     */
    private String[] wrapText(String[] lines, Font font) {
        ArrayList<String> wrappedLines = new ArrayList<String>();
        for (String line : lines) {
            // Empty lines skip the measurer, because AttributedString.addAttribute rejects empty
            // text, and they are kept as empty strings so blank lines survive.
            if (line.length() > 0) {
                AttributedString paragraphText = new AttributedString(line);

                paragraphText.addAttribute(TextAttribute.FONT, font);

                LineBreakMeasurer lineBreaker = new LineBreakMeasurer(
                        paragraphText.getIterator(),
                        new FontRenderContext(null, true, true));

                int start = 0;
                // Each nextLayout call takes as much text as fits in LINE_WIDTH, breaking at word
                // boundaries where possible; for a 10-character line that fits, the position moves
                // from 0 to 10 and one piece, substring(0, 10), is added.
                while (lineBreaker.getPosition() < line.length()) {
                    lineBreaker.nextLayout(LINE_WIDTH);
                    int end = lineBreaker.getPosition();
                    wrappedLines.add(line.substring(start, end));
                    start = lineBreaker.getPosition();
                }
            } else {
                wrappedLines.add(line);
            }
        }
        return wrappedLines.toArray(new String[wrappedLines.size()]);
    }

    /**
     * Fills the labelBox with labels for the text
     * 
     * @param box Box to fill
     * @param text Text for the labels
     * @param tooltip Tooltip for the labels
     */
    private void fillLabelBox(Box box, String text, String tooltip) {
        // The old line labels are removed first so that reloading replaces them; null or empty
        // text leaves the box empty.
        box.removeAll();
        if (text != null && text.length() > 0) {
            Font font = box.getFont();
            // split drops trailing empty strings, so "a\n\nb" gives "a", "" and "b", while "a\n"
            // gives only "a".
            String[] lines = wrapText(text.split("\\n"), font);
            for (String line : lines) {
                if (line.length() == 0) {
                    // A single space stands in for an empty line so that its label still takes up
                    // a row in the box.
                    line = " ";
                }
                JLabel label = new JLabel();
                label.setText(line);
                label.setToolTipText(tooltip);
                // Left alignment keeps every line flush to the same edge inside the vertical Box.
                label.setAlignmentX(Component.LEFT_ALIGNMENT);
                label.setFont(font);
                label.setForeground(UIManager.getColor("optionPane.messageForeground"));
                box.add(label);
            }
        }
    }
}
