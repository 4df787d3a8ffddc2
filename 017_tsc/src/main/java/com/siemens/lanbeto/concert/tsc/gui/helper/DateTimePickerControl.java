package com.siemens.lanbeto.concert.tsc.gui.helper;

import com.klg.jclass.field.JCInvalidInfo;
import com.klg.jclass.field.JCPopupField;
import com.klg.jclass.field.JCSpinField;
import com.klg.jclass.field.validate.JCDateTimeValidator;
import com.klg.jclass.field.validate.JCDateValidator;
import com.klg.jclass.field.validate.JCTimeValidator;
import com.klg.jclass.field.validate.JCValidator;
import com.klg.jclass.field.validate.PopupFieldEditor;
import com.klg.jclass.util.calendar.DayTable;
import com.klg.jclass.util.calendar.JCDateChooser;
import com.klg.jclass.util.value.CalendarValueModel;
import com.klg.jclass.util.value.DateValueModel;
import com.klg.jclass.util.value.JCValueListener;
import com.siemens.lanbeto.concert.framework.util.DateUtil;
import com.siemens.lanbeto.concert.tsc.common.ErrorItem;
import com.siemens.lanbeto.concert.tsc.common.Util;
import com.siemens.lanbeto.concert.tsc.gui.ComponentIF;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DateInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.InputType;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.TimeInput;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Helper class. Abstract UI dependencies from the specific UI control elements
 * used for input of date and time values.
 * 
 */
public final class DateTimePickerControl {

    private static final Logger LOG = LoggerFactory
            .getLogger(DateTimePickerControl.class.getName());

    /**
     * Adds a button 'today' to the calendar dialog, to select a value which is
     * just fixed at the current day.
     * 
     * 
     */
    private static class DateTodayValidator extends JCDateValidator {
        private static final long serialVersionUID = 1L;

        // reference to the popup field for setting the fixed value
        private JCPopupField popup = null;

        /**
         * The popup is kept so the today button can write into the field this validator belongs
         * to. getComponent creates both together.
         */
        public DateTodayValidator(final JCPopupField popup) {
            super();
            this.popup = popup;
        }

        /**
         * The cast assumes the default editor is a DateTimeChooser; any other editor fails here.
         */
        @Override
        public PopupFieldEditor createPopupComponent() {
            // the default implementation
            PopupFieldEditor ret = super.createPopupComponent();

            // the editor component of the default implementation is the
            // date time chooser
            JCDateTimeValidator.DateTimeChooser chooser = (JCDateTimeValidator.DateTimeChooser) ret
                    .getEditorComponent();
            // the new button which later is added to the calendar dialog
            JButton todayBtn = new JButton(
                    Util.getNlsText("tscclient.string.today"));
            // now we add the button to the dialog
            chooser.add(todayBtn);
            todayBtn.addActionListener(new ActionListener() {
                /**
                 * If clicked, the today button advices to set the value to
                 * current date
                 */
                public void actionPerformed(final ActionEvent ev) {

                    // Sets the current date and time in the default time zone. commitEdit then
                    // runs it through the value model and validation, and saveValue later drops
                    // the time part.
                    popup.setValue(Calendar.getInstance());
                    // commit the new value
                    popup.commitEdit();
                }
            });

            // with the Windows look and feel, we fix the widths of the day
            // columns
            String theme = UIManager.getLookAndFeel().getName();

            // Only the look and feel named exactly "Windows" gets fixed columns; others keep the
            // library layout.
            if (theme != null && theme.equals("Windows")) {
                fixDayColumns(chooser);
            }

            return ret;
        }

        /**
         * Retrieves the table of days from the date chooser and sets all its
         * columns to the width of the widest column header.
         * 
         */
        private void fixDayColumns(final JCDateTimeValidator.DateTimeChooser dateTimeChooser) {
            // Expects the day table's first child to be a viewport holding a JTable. If it is not,
            // nothing is changed.
            JCDateChooser dateChooser = dateTimeChooser.getDateChooser();

            DayTable table = dateChooser.getDayComponent();
            if (table.getComponent(0) instanceof JViewport) {
                JViewport port = (JViewport) table.getComponent(0);
                if (port.getComponent(0) instanceof JTable) {
                    JTable dayTable = (JTable) port.getComponent(0);
                    // first, we compute the max width of de columns
                    // according to the current layout
                    TableColumnModel colModel = dayTable.getColumnModel();
                    int maxWidth = 0;
                    for (int i = 0; i < colModel.getColumnCount(); i++) {
                        TableColumn col = colModel.getColumn(i);
                        // if no renderer is set, we use the default header
                        // renderer for getting the size
                        TableCellRenderer renderer = col.getHeaderRenderer();
                        // Columns without their own header renderer are measured with the header's
                        // default renderer, the one that paints them.
                        if (renderer == null) {
                            renderer = dayTable.getTableHeader()
                                    .getDefaultRenderer();
                        }
                        // Row 0, not selected and not focused; only the preferred size of the
                        // result is used.
                        Component headerComp = renderer
                                .getTableCellRendererComponent(dayTable, col
                                        .getHeaderValue(), false, false, 0, i);
                        int preferredWidth = headerComp.getPreferredSize().width;
                        maxWidth = Math.max(preferredWidth, maxWidth);
                    }
                    // got the total maximum width
                    if (maxWidth > 0) {
                        // set all columns to this preferred width
                        for (int i = 0; i < colModel.getColumnCount(); i++) {
                            TableColumn col = colModel.getColumn(i);
                            // Min, max and preferred are all equal, so neither the user nor the
                            // layout can resize a day column.
                            col.setPreferredWidth(maxWidth);
                            col.setMinWidth(maxWidth);
                            col.setMaxWidth(maxWidth);
                        }

                        // so we also must reset the preferred width for the
                        // date
                        // chooser control
                        Dimension prefComp = dateChooser.getPreferredSize();
                        // we set the total size if we still have
                        // less dimension
                        int requiredWidth = 7 * maxWidth;
                        // Seven day columns, e.g. header width 30 gives 210. The chooser never
                        // shrinks below its own preferred width, and pinning min, max and
                        // preferred stops the layout from squeezing it.
                        int widthPref = Math.max(prefComp.width, requiredWidth);
                        prefComp.setSize(widthPref, prefComp.getHeight());
                        dateChooser.setMinimumSize(prefComp);
                        dateChooser.setMaximumSize(prefComp);
                        dateChooser.setPreferredSize(prefComp);

                    }
                }
            }
        }
    }

    /**
     * Private default constructor
     */
    private DateTimePickerControl() {

    }

    /**
     * Creates the control for editing, which is depending on the input type.
     * Basically we differ on a spinbox for time values and the datechooser for
     * dates.
     * 
     * @return - the control for editing, or null for other input types
     */
    public static JComponent getComponent(final Object inputType) {
        // Returns a new control on each call, or null after logging for any type other than time
        // or date. Callers must handle null.
        JComponent picker = null;
        if (inputType instanceof TimeInput) {

            // unique instance for each call
            JCSpinField spin = new JCSpinField();
            spin.setContinuousScroll(true);

            JCTimeValidator validator = new JCTimeValidator();
            // The model starts at the current time until setValue is called.
            CalendarValueModel model = new CalendarValueModel(Calendar
                    .getInstance());
            TimeInput timeInput = (TimeInput) inputType;
            String timeFormat = InputTypeHelper.getDateTimeFormat(timeInput)
                    .getPattern();

            // so that the edit component shows as constantly editable
            // but the time is localized
            validator.setFormat(timeFormat);
            // The format comes from the input type, so the mask follows that pattern and not a
            // fixed one.
            validator.setMaskInput(true);
            spin.setValidator(validator);
            spin.setValueModel(model);
            picker = spin;

        } else if (inputType instanceof DateInput) {
            // we return the date picker
            JCPopupField popup = new JCPopupField();
            // Starts at today until setValue is called.
            DateValueModel model = new DateValueModel(new Date());
            DateTodayValidator today = new DateTodayValidator(popup);
            DateInput dateInput = (DateInput) inputType;
            String dateFormat = InputTypeHelper.getDateTimeFormat(dateInput)
                    .getPattern();
            today.setFormat(dateFormat);
            today.setMaskInput(true);
            popup.setValueModel(model);
            popup.setValidator(today);
            picker = popup;
        } else {
            LOG.error("getComponent invalid input types");
        }

        return picker;
    }

    /**
     * Sets a tooltip to the components text control
     * 
     * @param component
     *            - the
     *            {@link com.siemens.lanbeto.concert.tsc.gui.helper.DateTimePickerControl
     * #getComponent(Object)}
     * 
     * @param text
     *            - the new tooltip text
     */
    public static void setTooltip(final Component component, final String text) {
        // The tooltip goes on the inner text field, which is the part under the mouse. The cast
        // assumes the editor component is a JTextField.
        if (component instanceof JCSpinField) {
            JCSpinField spinField = (JCSpinField) component;
            JTextField jText = (JTextField) spinField.getEditor()
                    .getEditorComponent();
            jText.setToolTipText(text);
        } else if (component instanceof JCPopupField) {
            JCPopupField popup = (JCPopupField) component;
            JTextField jText = (JTextField) popup.getEditor()
                    .getEditorComponent();
            jText.setToolTipText(text);
        } else {
            LOG.error("setTooltip invalid input types");
        }

    }

    /**
     * Sets the text alignment of the components text control
     * 
     * @param component
     *            - the
     *            {@link com.siemens.lanbeto.concert.tsc.gui.helper.DateTimePickerControl
     * #getComponent(Object)}
     * 
     * @param alignment
     *            - the new alignment
     */
    public static void setHorizontalAlignment(final Component component,
            final int alignment) {
        // Alignment applies to the inner text field, as for the tooltip.
        if (component instanceof JCSpinField) {
            JCSpinField spinField = (JCSpinField) component;
            JTextField jText = (JTextField) spinField.getEditor()
                    .getEditorComponent();
            jText.setHorizontalAlignment(alignment);
        } else if (component instanceof JCPopupField) {
            JCPopupField popup = (JCPopupField) component;
            JTextField jText = (JTextField) popup.getEditor()
                    .getEditorComponent();
            jText.setHorizontalAlignment(alignment);
        } else {
            LOG.error("setHorizontalAlignment invalid input types");
        }

    }

    /**
     * Sets a value to the control
     * 
     * @param component
     *            the
     *            {@link com.siemens.lanbeto.concert.tsc.gui.helper.DateTimePickerControl
     * #getComponent(Object)}
     * @param input
     *            the value to set
     */
    public static void setValue(final Component component,
            final InputType input) {
        // Input and component type must match. A mismatched pair only logs and leaves the control
        // unchanged.
        if (input instanceof TimeInput && component instanceof JCSpinField) {
            TimeInput timeInput = (TimeInput) input;
            JCSpinField jSpin = (JCSpinField) component;

            // set the value to the gui
            jSpin.setValue(timeInput.getValue());
        } else if (input instanceof DateInput
                && component instanceof JCPopupField) {
            DateInput dateInput = (DateInput) input;
            JCPopupField jDate = (JCPopupField) component;

            // set the value to the gui
            jDate.setValue(dateInput.getValue());
        } else {
            LOG.error("setValue invalid input types");
        }

    }

    /**
     * Converts the value handed over from the editor (a Date or a
     * GregorianCalendar) to a Date which keeps only the date part.
     * 
     * @param time
     *            the value to convert
     * @return the converted Value
     */
    private static Date objToDate(final Object time) {
        // Null from the editor stays null, so an empty field stores null.
        if (time == null) {
            return null;
        }

        Date ret = null;
        if (time instanceof Date) {
            Date flightTime = (Date) time;
            ret = flightTime;
        } else if (time instanceof GregorianCalendar) {
            // The calendar handed over is changed in place: its milliseconds are cleared before
            // conversion.
            GregorianCalendar c = (GregorianCalendar) time;
            c.set(Calendar.MILLISECOND, 0);
            ret = c.getTime();
        } else {
            LOG.error("objToDate Invalid result type" + time.getClass());
        }

        // keep only the date part
        Calendar cal1 = DateUtil.getCalendarFromDate(ret);
        Calendar cal2 = DateUtil.getDateOnly(cal1);
        ret = cal2.getTime();

        return ret;
    }

    /**
     * Converts the value handed over from the editor (a Date or a
     * GregorianCalendar) to a Date which keeps only the time part.
     * 
     * @param time
     *            the value to convert
     * @return the converted Value
     */
    private static Date objToTime(final Object time) {
        // Same conversion as objToDate, except the date part is dropped and the time of day is
        // kept.
        if (time == null) {
            return null;
        }

        Date ret = null;
        if (time instanceof Date) {
            Date flightTime = (Date) time;
            ret = flightTime;
        } else if (time instanceof GregorianCalendar) {
            GregorianCalendar c = (GregorianCalendar) time;
            c.set(Calendar.MILLISECOND, 0);
            ret = c.getTime();
        } else {
            LOG.error("objToDate Invalid result type" + time.getClass());
        }

        // keep only the time part
        Calendar cal1 = DateUtil.getCalendarFromDate(ret);
        Calendar cal2 = DateUtil.getTimeOnly(cal1);
        ret = cal2.getTime();

        return ret;
    }

    /**
     * Store the gui value to the datatype
     * 
     * @param component
     *            the
     *            {@link com.siemens.lanbeto.concert.tsc.gui.helper.DateTimePickerControl
     * #getComponent(Object)}
     * @param input
     *            - the inputtype to be saved
     */
    public static void saveValue(final Component component,
            final InputType input) {
        // Time values are stored time-only and then passed through correctDateTimeInput. Date
        // values get no such correction.
        if (input instanceof TimeInput && component instanceof JCSpinField) {
            TimeInput timeInput = (TimeInput) input;
            JCSpinField jSpin = (JCSpinField) component;
            // convert the time value back
            Date value = objToTime(jSpin.getValue());
            timeInput.setValue(value);
            InputTypeHelper.correctDateTimeInput(timeInput);
        } else if (input instanceof DateInput
                && component instanceof JCPopupField) {
            DateInput dateInput = (DateInput) input;
            JCPopupField jDate = (JCPopupField) component;
            // convert the date value back
            Date value = objToDate(jDate.getValue());
            dateInput.setValue(value);
        } else {
            LOG.error("saveValue invalid input types");
        }

    }

    /**
     * Validates the data according to internal validation and according to
     * external use.
     * 
     * @param controller
     *            - the requesting controller (which validates the data)
     * @param component
     *            the
     *            {@link com.siemens.lanbeto.concert.tsc.gui.helper.DateTimePickerControl
     * #getComponent(Object)}
     * @param additionalRange
     *            - if we have additional internal rules which need to validate
     *            the data we use the additionalRange parameter
     * @param input
     *            - the validated inputtype
     * @return null if there was no error or the ErrorItem that fully describes
     *         the input error
     */
    public static ErrorItem validateData(final ComponentIF controller,
            final Component component, final boolean additionalRange,
            final InputType input) {

        // differ for valid component and input types
        if (input instanceof TimeInput && component instanceof JCSpinField) {
            // The error argument is the raw text of the field, so the message shows exactly what
            // was typed.
            JCSpinField jSpin = (JCSpinField) component;

            // we must commit edit to edit internal validation
            jSpin.commitEdit();

            // if we have not reached the valid state (1)
            if (jSpin.getState() != 1) {
                String key = null;
                String argument = ((JTextField) jSpin.getEditor()
                        .getEditorComponent()).getText();

                JCDateTimeValidator val = (JCDateTimeValidator) jSpin
                        .getValidator();
                String format = val.getDefaultFormat();

                return ErrorItem.createErrorInvalidDateTime(controller, key,
                        argument, format);
            }

            if (additionalRange) {
                // A new TimeInput carries the typed value, so it is checked against the rules in
                // input without changing input itself.
                TimeInput timeInput = new TimeInput();
                Date value = objToTime(jSpin.getValue());
                timeInput.setValue(value);

                return InputTypeHelper.validateValue(timeInput, input,
                        controller, null);
            }

        } else if (input instanceof DateInput
                && component instanceof JCPopupField) {
            // Same flow as for time: commit, check the state, then optionally check range.
            JCPopupField jDate = (JCPopupField) component;

            // we must commit edit in order to get internal validation
            jDate.commitEdit();

            // if we have not reached the valid state (1)
            if (jDate.getState() != 1) {
                String key = null;
                String argument = ((JTextField) jDate.getEditor()
                        .getEditorComponent()).getText();

                JCDateValidator val = (JCDateValidator) jDate.getValidator();
                String format = val.getDefaultFormat();

                return ErrorItem.createErrorInvalidDateTime(controller, key,
                        argument, format);
            }

            if (additionalRange) {
                // A new DateInput carries the date-only value for the range check; input stays
                // unchanged.
                DateInput dateInput = new DateInput();
                Date value = objToDate(jDate.getValue());
                dateInput.setValue(value);

                return InputTypeHelper.validateValue(dateInput, input,
                        controller, null);
            }

        } else {
            LOG.error("validateData invalid input types");
        }

        // Also reached for a mismatched input and component pair, after logging, so the caller
        // treats that as valid.
        return null;
    }

    /**
     * Sets the focus to the control
     * 
     * @param component
     *            - the
     *            {@link com.siemens.lanbeto.concert.tsc.gui.helper.DateTimePickerControl
     * #getComponent(Object)}
     */
    public static void setFocus(final Component component) {
        if (component instanceof JCSpinField) {
            JCSpinField spinField = (JCSpinField) component;

            JTextField jText = (JTextField) spinField.getEditor()
                    .getEditorComponent();
            jText.requestFocus();

        } else if (component instanceof JCPopupField) {
            JCPopupField popup = (JCPopupField) component;
            JTextField jText = (JTextField) popup.getEditor()
                    .getEditorComponent();
            jText.requestFocus();
        } else {
            LOG.error("setFocus invalid input types");
        }

    }

    /**
     * Set the background color that represents an invalid input.
     * 
     * @param component
     *            - the
     *            {@link com.siemens.lanbeto.concert.tsc.gui.helper.DateTimePickerControl
     * #getComponent(Object)}
     * 
     * @param color
     *            - the new color
     */
    public static void setInvalidColor(final Component component,
            final Color color) {
        if (component instanceof JCSpinField) {
            JCSpinField spinField = (JCSpinField) component;
            // The info object is read, changed and set back, so the field takes up the new policy
            // and color.
            JCInvalidInfo invInfo = spinField.getInvalidInfo();
            invInfo.setInvalidPolicy(1);
            invInfo.setInvalidBackground(color);
            spinField.setInvalidInfo(invInfo);

        } else if (component instanceof JCPopupField) {
            JCPopupField popup = (JCPopupField) component;

            JCInvalidInfo invInfo = popup.getInvalidInfo();
            invInfo.setInvalidPolicy(1);
            invInfo.setInvalidBackground(color);
            popup.setInvalidInfo(invInfo);

        } else {
            LOG.error("setInvalidColor invalid input types");
        }

    }

    /**
     * Stop editing on the input types.
     * 
     * @param component
     *            - the
     *            {@link com.siemens.lanbeto.concert.tsc.gui.helper.DateTimePickerControl
     * #getComponent(Object)}
     */
    public static void stopEditing(final Component component) {
        // Commits the typed text into the value model. The result is not checked here;
        // validateData does that.
        if (component instanceof JCSpinField) {
            JCSpinField spinField = (JCSpinField) component;
            spinField.commitEdit();
        } else if (component instanceof JCPopupField) {
            JCPopupField popup = (JCPopupField) component;
            popup.commitEdit();
        } else {
            LOG.error("stopEditing invalid input types");
        }

    }

    /**
     * Add the listener for changes on value components
     * 
     * @param component
     *            - the
     *            {@link com.siemens.lanbeto.concert.tsc.gui.helper.DateTimePickerControl
     * #getComponent(Object)}
     * @param listener
     *            - listener to process the value changes
     */
    public static void addValueListener(final Component component,
            final JCValueListener listener) {
        // A listener passed with any other component is dropped after logging.
        if (component instanceof JCSpinField) {
            JCSpinField spinField = (JCSpinField) component;
            spinField.addValueListener(listener);
        } else if (component instanceof JCPopupField) {
            JCPopupField popup = (JCPopupField) component;
            popup.addValueListener(listener);
        } else {
            LOG.error("addValueListener invalid input types");
        }

    }

    /**
     * Removes a prior registered listener for the component
     * @param component - the component for which to remove the listener
     * @param listener - the listener to be removed
     */
    public static void removeValueListener(final Component component,
            final JCValueListener listener) {
        // Must be given the same component the listener was added to.
        if (component instanceof JCSpinField) {
            JCSpinField spinField = (JCSpinField) component;
            spinField.removeValueListener(listener);
        } else if (component instanceof JCPopupField) {
            JCPopupField popup = (JCPopupField) component;
            popup.removeValueListener(listener);
        } else {
            LOG.error("removeValueListener invalid input types");
        }

    }

    /**
     * Switch the component to a duration input, means it allows seconds or not.
     * 
     * @param component
     *            - the
     *            {@link com.siemens.lanbeto.concert.tsc.gui.helper.DateTimePickerControl
     * #getComponent(Object)}
     * 
     * @param input
     *            - the set value to derermine the switch
     */
    public static void setDurationInput(final Component component,
            final InputType input) {
        // Replaces the format taken from the input type with a fixed 24-hour pattern.
        if (input instanceof TimeInput && component instanceof JCSpinField) {
            JCSpinField spin = (JCSpinField) component;
            JCValidator validator = spin.getValidator();
            if (validator instanceof JCTimeValidator) {
                TimeInput timeInput = (TimeInput) input;
                String timeFormat = "HH:mm:ss";
                // Seconds are dropped only if excludeSeconds is set and true; when unset, seconds
                // are shown. E.g. 7:05:30 shows as "07:05" with "HH:mm".
                if (timeInput.isSetExcludeSeconds() && timeInput.isExcludeSeconds()) {
                    timeFormat = "HH:mm";
                }
                JCTimeValidator timeValidator = (JCTimeValidator) validator;
                timeValidator.setFormat(timeFormat);
            } else {
                LOG.error("setDurationInput invalid validator");
            }
        } else {
            LOG.error("setDurationInput invalid input types");
        }

    }
}
