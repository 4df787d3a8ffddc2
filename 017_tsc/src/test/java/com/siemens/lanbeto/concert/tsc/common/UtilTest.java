/*
 * Unit tests for Util: finding a dialog data element by a dotted path through frames, the errors
 * verifyInputData appends for data and layout names, and the lookups of localized texts,
 * mnemonic-free strings and modifier names. The builder helpers make a fresh small data tree for
 * each test, so tests share no state; only the default locale is changed, and it is restored.
 */
package com.siemens.lanbeto.concert.tsc.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.siemens.lanbeto.concert.tsc.jaxb.bind.DialogData;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DialogLayout;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Frame;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Label;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Panel;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.TextInput;

import java.util.Locale;
import java.util.Vector;

import org.junit.Test;

/** The check of the dialog data a server response brings, and the client texts. */
public class UtilTest {

    private static TextInput text(String name) {
        TextInput input = new TextInput();
        input.setName(name);
        return input;
    }

    private static Label label(String name, String ref) {
        Label label = new Label();
        label.setName(name);
        // The reference is the dotted path into the dialog data, which verifyInputData must
        // resolve.
        label.setDialogDataElementRef(ref);
        return label;
    }

    /** dialog data: Name, and the frame Address holding Street. */
    private static DialogData data() {
        DialogData data = new DialogData();
        data.setName("Data");
        data.getContent().add(text("Name"));
        Frame frame = new Frame();
        frame.setName("Address");
        frame.getContent().add(text("Street"));
        data.getContent().add(frame);
        return data;
    }

    @Test
    public void layoutReferencesResolveIntoFrames() {
        DialogData data = data();
        Frame address = (Frame) data.getContent().get(1);
        // A top-level name matches directly, while a field inside a frame needs the frame's name
        // as a prefix, as in Address.Street.
        assertSame(data.getContent().get(0), Util.findDialogData(data, "", "Name"));
        assertSame(address.getContent().get(0), Util.findDialogData(data, "", "Address.Street"));
        assertNull("a frame's field is not found without the frame", Util.findDialogData(data, "", "Street"));
        assertNull(Util.findDialogData(data, "", "Address.Missing"));
    }

    @Test
    public void verifiedDataAndLayoutGiveNoErrors() {
        DialogLayout layout = new DialogLayout();
        layout.setName("Dlg");
        Panel panel = new Panel();
        panel.setName("Box");
        panel.getContent().add(label("street", "Address.Street"));
        layout.getContent().add(label("name", "Name"));
        layout.getContent().add(panel);
        Vector<ErrorItem> errors = new Vector<ErrorItem>();
        // Both labels resolve (Name at the top, Address.Street through the frame), and all names
        // are distinct even with layout names checked, so nothing is reported.
        Util.verifyInputData(data(), layout, true, errors);
        assertTrue(errors.toString(), errors.isEmpty());
    }

    @Test
    public void emptyDuplicateAndUnresolvedNamesAreErrors() {
        DialogData data = data();
        // A second Name and an empty name are added to the data, giving one duplicate and one
        // empty-name error.
        data.getContent().add(text("Name"));
        data.getContent().add(text(""));
        DialogLayout layout = new DialogLayout();
        layout.setName("Dlg");
        Panel panel = new Panel();
        panel.setName("Box");
        panel.getContent().add(label("missing", "Address.Nothing"));
        layout.getContent().add(panel);
        // This label reuses the panel's name Box, which counts as a duplicate only when layout
        // names are checked.
        layout.getContent().add(label("Box", "Name"));

        Vector<ErrorItem> errors = new Vector<ErrorItem>();
        Util.verifyInputData(data, layout, false, errors);
        // With the flag false, the data errors come first in data order, then the one unresolved
        // layout reference: 2 + 1 = 3.
        assertEquals(3, errors.size());
        assertEquals(ErrorItem.DUPLICATE_NAME, errors.get(0).type);
        assertEquals(ErrorItem.EMPTY_NAME, errors.get(1).type);
        assertEquals(ErrorItem.MISSING_DATA, errors.get(2).type);
        assertTrue(errors.get(2).getNlsMessage(), errors.get(2).getNlsMessage().contains("Address.Nothing"));

        // with the layout names checked, the second "Box" is a duplicate too
        errors.clear();
        Util.verifyInputData(data, layout, true, errors);
        // The layout duplicate is appended after the three errors above, so it sits at index 3.
        assertEquals(4, errors.size());
        assertEquals(ErrorItem.DUPLICATE_NAME, errors.get(3).type);
    }

    @Test
    public void textsTakeTheirArgumentsAndMnemonicsAreStripped() {
        Locale locale = Locale.getDefault();
        // The English default makes the formatted text come from the English texts; the finally
        // block restores the locale so later tests see the original default.
        Locale.setDefault(Locale.ENGLISH);
        try {
            assertEquals("The command cmd cannot be run: denied", Util.getNlsText("tscclient.msg.cantExecCmd", "cmd", "denied"));
        } finally {
            Locale.setDefault(locale);
        }
        // An unknown key comes back as the key itself instead of failing.
        assertEquals("tscclient.no.such.text", Util.getNlsText("tscclient.no.such.text"));
        // A single ampersand marks a mnemonic and is dropped; a doubled one stands for a literal
        // ampersand.
        assertEquals("Save & close", Util.getStringWithoutMnemonics("&Save && close"));
        assertEquals("shift,ctrl", Util.getModifiersAsText(java.awt.event.InputEvent.SHIFT_DOWN_MASK | java.awt.event.InputEvent.CTRL_DOWN_MASK));
    }
}
