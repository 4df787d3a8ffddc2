/*
 * Tests the comment-history panel from both ends of a dialog exchange. It fills a panel, turns the
 * response's dialog data into a follow-up request as a client would, and checks the detail dialog
 * and the entries that come back. A class rule provides a temporary application root holding a
 * copied dialog definition; it is installed before the tests and undone after them. The last two
 * tests store entries through CommentHistoryAccess, once in an object-model unit and once in a
 * bare element, and read them back.
 */
package com.siemens.lanbeto.concert.tscutilities.commenthistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.siemens.lanbeto.concert.md.server.data.MDDataValue;
import com.siemens.lanbeto.concert.md.server.data.MDDatapoint;
import com.siemens.lanbeto.concert.md.server.data.MDStringValue;
import com.siemens.lanbeto.concert.md.server.data.MDUnit;
import com.siemens.lanbeto.concert.md.server.data.UnitFactory;
import com.siemens.lanbeto.concert.omaccess.OMAccess;
import com.siemens.lanbeto.concert.omaccess.OMAccessSource;
import com.siemens.lanbeto.concert.omaccess.OMCollectionWriteIF;
import com.siemens.lanbeto.concert.omaccess.OMUnitIF;
import com.siemens.lanbeto.concert.tsc.jaxb.util.JaxbConverter;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogLayout;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLPanel;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job: the comment history panel shows an object's comments and opens the dialog that adds one. */
public class TscCommentHistoryPanelTest {

    /**
     * Because it is a static class rule, JUnit creates this folder once before the class and
     * deletes it after all tests.
     */
    @ClassRule
    public static TemporaryFolder root = new TemporaryFolder();
    /**
     * The property's value before the tests, or null if it was unset.
     */
    private static String rootPath;

    @BeforeClass
    public static void copyDialogs() throws Exception {
        rootPath = System.getProperty("application.rootpath");
        // newFolder creates the nested folders cfg and tscd below the temporary root in one call.
        File tscd = root.newFolder("cfg", "tscd");
        // The dialog definition is read from the test classpath; try-with-resources closes the
        // stream even if the copy fails.
        try (InputStream in = TscCommentHistoryPanelTest.class.getResourceAsStream(
                "/com/siemens/lanbeto/concert/tscutilities/controldriver/ObjectDialog.tscd.xml")) {
            Files.copy(in, new File(tscd, "ObjectDialog.tscd.xml").toPath());
        }
        // From here on, every read of application.rootpath in this JVM gets the temporary folder,
        // so all tests of the class share it.
        System.setProperty("application.rootpath", root.getRoot().getPath());
    }

    @AfterClass
    public static void resetRoot() {
        // System.setProperty rejects a null value, so a property that was missing before is
        // cleared instead of restored.
        if (rootPath == null)
            System.clearProperty("application.rootpath");
        else
            System.setProperty("application.rootpath", rootPath);
    }

    /**
     * Runs the text through the same converter a client uses, so a response the protocol model
     * rejects fails the test with an exception. The text is returned for the contains checks.
     */
    private static String asClient(XMLResponse response) throws Exception {
        String text = response.toString();
        JaxbConverter.getInstance().bytesToObject(text.getBytes(StandardCharsets.UTF_8));
        return text;
    }

    @Test
    public void showsCommentsAndOpensNewComment() throws Exception {
        // The first constructor argument is the original date; 0 here means the entry has none.
        CommentHistoryList comments = new CommentHistoryList();
        comments.add(new CommentHistoryEntry(0, 1700000000000L, "Lamp replaced", "detail", "ann"));
        // In Java source "\\n" is a backslash followed by n, so this comment holds four lines
        // joined by two-character separators.
        comments.add(new CommentHistoryEntry(1690000000000L, 1700000100000L, "Pole\\nbent\\nagain\\nand more", "detail", "bob"));

        // Builds by hand the response an operation would send: operation and sequence ids, a
        // modeless dialog, and a layout with one panel named Comments.
        XMLResponse response = XMLResponse.fromStringXMLResponse("<response result=\"success\"/>");
        response.getFirstDialogExchangeResponse(true).setOperationId("Op");
        response.getFirstDialogExchangeResponse(true).setSequenceId("Seq");
        response.getFirstDialogExchangeResponse(true).getFirstDialogData(true).setDialogTypeModeless();
        XMLDialogLayout layout = response.getFirstDialogExchangeResponse(true).appendDialogLayout();
        layout.setName("ObjectDlg");
        XMLPanel panel = layout.appendPanel();
        panel.setName("Comments");
        TscCommentHistoryPanel.initPanel(response, panel, "en", "", false, comments, "detail", null, null, "Basic_Visualize");
        String text = asClient(response);
        // The comment text appears in the user1 attribute of the panel's output.
        assertTrue(text, text.contains("user1=\"Lamp replaced\""));
        // The user of an entry appears as a plain value attribute.
        assertTrue(text, text.contains("value=\"bob\""));
        // a long comment (lines separated by the two characters \n) is cut after its third line in the table
        assertTrue(text, text.contains("again...\""));

        // New: the detail dialog for the comment of the user
        String data = response.getFirstDialogExchangeResponse(true).getFirstDialogData(true).toString();
        // The data the panel wrote is sent back inside a request with action HistoryCommentNew, as
        // a client would. The request's userId is ann, the user the detail dialog must name.
        XMLRequest request = XMLRequest.fromStringXMLRequest("<request userId=\"ann\" customerIds=\"1\" permissions=\"Basic_Visualize\""
                + " language=\"en\" country=\"\"><dialogExchangeRequest subsystemId=\"Test\" operationId=\"Op\" sequenceId=\"Seq\""
                + " actionId=\"HistoryCommentNew\">" + data + "</dialogExchangeRequest></request>");
        XMLResponse detail = XMLResponse.fromStringXMLResponse("<response/>");
        // True means the panel recognised the action and wrote the detail dialog into detail.
        assertTrue(TscCommentHistoryPanel.isProcessed(request, detail));
        text = asClient(detail);
        // The User field is filled from the request's userId, not from any stored entry.
        assertEquals("ann", detail.getFirstDialogExchangeResponse(true).getFirstDialogData(true)
                .findStaticText("name", "User").getValue());
        assertTrue(text, text.contains("name=\"Comment\""));
    }

    /** Job: Apply in the detail dialog adds the comment to the panel, and CommentHistoryAccess stores it in the object model and reads it. */
    @Test
    public void addsCommentAndStoresItThroughCommentHistoryAccess() throws Exception {
        // Unlike the first test, the layout has no name and no dialog type is set; initPanel still
        // fills the panel.
        XMLResponse response = XMLResponse.fromStringXMLResponse("<response result=\"success\"/>");
        response.getFirstDialogExchangeResponse(true).setOperationId("Op");
        response.getFirstDialogExchangeResponse(true).setSequenceId("Seq");
        XMLPanel panel = response.getFirstDialogExchangeResponse(true).appendDialogLayout().appendPanel();
        panel.setName("Comments");
        TscCommentHistoryPanel.initPanel(response, panel, "en", "", false, new CommentHistoryList(), "detail", null, null, "Basic_Visualize");
        // Request prefix shared by both steps; each call appends its action id and dialog content.
        String head = "<request userId=\"ann\" customerIds=\"1\" permissions=\"Basic_Visualize\" language=\"en\" country=\"\">"
                + "<dialogExchangeRequest subsystemId=\"Test\" operationId=\"Op\" sequenceId=\"Seq\" actionId=\"";
        XMLResponse detail = XMLResponse.fromStringXMLResponse("<response/>");
        // Opens the detail dialog first, as in the first test, so there is a dialog whose input
        // can be applied.
        TscCommentHistoryPanel.isProcessed(XMLRequest.fromStringXMLRequest(head + "HistoryCommentNew\">"
                + response.getFirstDialogExchangeResponse(true).getFirstDialogData(true) + "</dialogExchangeRequest></request>"), detail);
        // Puts the comment text into the detail dialog's Comment input, as the user would type it.
        detail.getFirstDialogExchangeResponse(true).getFirstDialogData(true).findTextInput("name", "Comment").setValue("Door open");

        XMLResponse back = XMLResponse.fromStringXMLResponse("<response/>");
        // Apply-and-close sends the detail dialog's data together with the cookie that came with
        // it, and the panel must claim the action.
        assertTrue(TscCommentHistoryPanel.isProcessed(XMLRequest.fromStringXMLRequest(head + "HistoryCommentAddClose\">"
                + detail.getFirstDialogExchangeResponse(true).getFirstDialogData(true)
                + detail.getFirstDialogExchangeResponse(true).getFirstCookie(true) + "</dialogExchangeRequest></request>"), back));
        asClient(back);
        // The answer goes back to the object dialog's sequence, Seq.
        assertEquals("Seq", back.getFirstDialogExchangeResponse(true).getSequenceId());
        // Reads from the returned dialog data the entries added in this exchange; the one typed
        // comment gives exactly one entry.
        List<CommentHistoryEntry> added = TscCommentHistoryPanel.getNewDataFromPanel(back.getFirstDialogExchangeResponse(true).getFirstDialogData(true));
        assertEquals(1, added.size());

        // the object's description datapoint in the object model
        LinkedHashMap<String, MDDataValue> values = new LinkedHashMap<>();
        values.put("ShortName", new MDStringValue("L7"));
        // Registers a unit Lamp7 of type Lamp whose DescriptionDP datapoint holds only ShortName,
        // so there is a description to write the history into.
        UnitFactory.getInstance().addUnit(new MDUnit("Lamp7", "Lamp", "None",
                Collections.singletonMap("DescriptionDP", new MDDatapoint(values, null, null, null))), false, 0);
        OMUnitIF unit = OMAccess.getInstance(OMAccessSource.EXT_IF).getUnit("Lamp7");
        // The history is written into this write collection, which is handed back to the unit
        // before the read collection is taken, so the read sees the new entry.
        OMCollectionWriteIF write = unit.getWriteCollection("DescriptionDP");
        CommentHistoryList list = new CommentHistoryList();
        list.addAll(added);
        CommentHistoryAccess.write(write, list);
        unit.setWriteCollection(write);
        CommentHistoryList stored = CommentHistoryAccess.read(unit.getReadCollection("DescriptionDP"));
        assertEquals(1, stored.size());
        // The user is ann because the detail dialog took it from the request's userId.
        assertEquals("Door open", stored.get(0).getComment());
        assertEquals("ann", stored.get(0).getUser());
    }

    /** Job: a history written to a description element, with a comment that has no original date, is read back. */
    @Test
    public void historyWithoutOriginalDateIsReadBackFromTheElement() throws Exception {
        // Builds the smallest description element by hand: a DataType text naming Lamp, and an
        // element of that name holding an empty comment-history role element.
        Element descriptionDp = DocumentHelper.createElement("DescriptionDP");
        descriptionDp.addElement("DataType").setText("Lamp");
        descriptionDp.addElement("Lamp").addElement(CommentHistoryAccess.ROLE_COMMENT_HISTORY);
        CommentHistoryList list = new CommentHistoryList();
        list.add(new CommentHistoryEntry(0, 1700000000000L, "Lamp replaced", "detail", "ann"));
        // The same write and read as above, using the element overloads instead of object-model
        // collections.
        CommentHistoryAccess.write(descriptionDp, list);
        CommentHistoryList stored = CommentHistoryAccess.read(descriptionDp);
        assertEquals(1, stored.size());
        assertEquals("Lamp replaced", stored.get(0).getComment());
        // An original date of 0 survives the round trip as 0.
        assertEquals(0, stored.get(0).getOriginalDate());
    }
}
