/*
 * Checks how DateTimePickerControl moves values between a bound input and its picker. setValue
 * formats the value into the picker's text field. validateData returns null for parseable text, or
 * an ErrorItem naming the text. saveValue writes the parsed text back. A last case checks that
 * InputTypeHelper.compare orders an empty date before a set one.
 */
package com.siemens.lanbeto.concert.tsc.gui.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.siemens.lanbeto.concert.tsc.common.ErrorItem;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DateInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.TimeInput;

import java.text.Collator;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JTextField;

import org.junit.Test;

/**
 * The date and time editors of dialogs and table cells: value in, typed text out, invalid text refused; a date cell
 * without value sorts before a dated one.
 */
public class DateTimePickerControlTest {

    /**
     * Reaches the plain text field inside the picker by casting to the field component type, which
     * relies on getComponent returning that type.
     */
    private static JTextField textField(JComponent picker) {
        return (JTextField) ((com.klg.jclass.field.JCField) picker).getEditor().getEditorComponent();
    }

    @Test
    public void timeIsShownEditedAndSavedWithoutItsDate() throws Exception {
        TimeInput input = new TimeInput();
        input.setValue(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2020-05-06 07:08:09"));
        JComponent picker = DateTimePickerControl.getComponent(input);
        // Called before setValue, so the picker is set up for the time input before the value is
        // shown.
        DateTimePickerControl.setDurationInput(picker, input);
        DateTimePickerControl.setValue(picker, input);
        assertEquals("07:08:09", textField(picker).getText());

        textField(picker).setText("18:30:00");
        // Null means the text was accepted; saveValue is only called after that.
        assertNull(DateTimePickerControl.validateData(null, picker, false, input));
        DateTimePickerControl.saveValue(picker, input);
        Calendar saved = Calendar.getInstance();
        saved.setTime(input.getValue());
        assertEquals(18, saved.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, saved.get(Calendar.MINUTE));
        // The year comes back as the epoch year, not the year of the original value, so the date
        // part is dropped on save.
        assertEquals(1970, saved.get(Calendar.YEAR));
    }

    @Test
    public void invalidDateTextIsAnError() {
        DateInput input = new DateInput();
        input.setValue(new Date());
        JComponent picker = DateTimePickerControl.getComponent(input);
        DateTimePickerControl.setValue(picker, input);
        textField(picker).setText("99.99.x");
        ErrorItem error = DateTimePickerControl.validateData(null, picker, false, input);
        assertNotNull(error);
        // The message is passed as assertion text so that a failure shows it.
        assertTrue(error.getNlsMessage(), error.getNlsMessage().contains("99.99.x"));
    }

    @Test
    public void dateCellWithoutValueSortsBeforeADatedOne() {
        DateInput dated = new DateInput();
        dated.setValue(new Date());
        // A negative result means the DateInput without a value sorts before the dated one.
        assertTrue(InputTypeHelper.compare(Collator.getInstance(), new DateInput(), dated, null, false) < 0);
    }
}
