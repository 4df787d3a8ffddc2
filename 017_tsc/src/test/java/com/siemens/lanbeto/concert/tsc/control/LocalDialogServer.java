package com.siemens.lanbeto.concert.tsc.control;

import com.siemens.lanbeto.concert.framework.tsc.RefreshJob;
import com.siemens.lanbeto.concert.framework.tsc.TSCServiceIF;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Request;
import com.siemens.lanbeto.concert.tsc.jaxb.util.JaxbConverter;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Test double of a TSC server for the local protocol (LocalDataImpl calls getServer): answers every dialog request
 * with one dialog (a text field, a date picker, an OK, a hardcopy and a spell-check button; sequence TableSeq: a typed
 * table; TreeSeq: a tree; SlowSeq: the same dialog three seconds late), action "spell" with a spell-check result, and
 * records the action ids it was sent.
 */
public class LocalDialogServer implements TSCServiceIF {
    static final List<String> ACTIONS = new CopyOnWriteArrayList<String>();
    /** The requests sent, as XML text. */
    static final List<String> REQUESTS = new CopyOnWriteArrayList<String>();
    private static final LocalDialogServer INSTANCE = new LocalDialogServer();

    static final String DIALOG =
        "<response result=\"success\"><dialogExchangeResponse operationId=\"Op\" sequenceId=\"Seq\" dialogId=\"d1\">"
        + "<dialogData dialogType=\"modeless\">"
        + "<textInput name=\"Name\" value=\"first\"/>"
        + "<dateInput name=\"Day\" value=\"2020-05-06\"/>"
        + "<action name=\"Ok\" actionType=\"submit\" actionId=\"ok\"/>"
        + "<action name=\"Hardcopy\" actionType=\"hardcopy\"/>"
        + "<action name=\"Spell\" actionType=\"submit\" actionId=\"spell\"/>"
        + "</dialogData>"
        + "<dialogLayout name=\"Dlg\" text=\"Local test dialog\">"
        + "<singleLineText name=\"name\" dialogDataElementRef=\"Name\"/>"
        + "<dateTimePicker name=\"day\" dialogDataElementRef=\"Day\"/>"
        + "<button name=\"ok\" text=\"OK\" dialogDataElementRef=\"Ok\"/>"
        + "<button name=\"hardcopy\" text=\"Hardcopy\" dialogDataElementRef=\"Hardcopy\"/>"
        + "<button name=\"spell\" text=\"Spell\" dialogDataElementRef=\"Spell\"/>"
        + "</dialogLayout></dialogExchangeResponse></response>";

    /**
     * The answer to action "spell": the spell-check result the TSC server's SpellCheckOp gives for "Helo wrld", as a
     * spell-check dialog.
     */
    static final String SPELL_CHECK =
        "<response result=\"success\"><dialogExchangeResponse operationId=\"Op\" sequenceId=\"Seq\" dialogId=\"d1\">"
        + "<dialogData dialogType=\"spellCheck\"><spellCheckInput name=\"spell\" result=\"misspelled\" okActionId=\"spellOk\">"
        + "<spellCheckText name=\"0\" mode=\"check\" value=\"Helo wrld\" result=\"misspelled\">"
        + "<word value=\"Helo\" status=\"misspelled\"><suggestion value=\"help\"/><suggestion value=\"hello\"/></word>"
        + "<filler value=\" \"/><word value=\"wrld\" status=\"misspelled\"/></spellCheckText></spellCheckInput>"
        + "</dialogData></dialogExchangeResponse></response>";

    /** The dialog of sequence TableSeq: a table of three rows with text, date and duration columns. */
    static final String TABLE_DIALOG =
        "<response result=\"success\"><dialogExchangeResponse operationId=\"Op\" sequenceId=\"TableSeq\" dialogId=\"d2\">"
        + "<dialogData dialogType=\"modeless\"><tableInput name=\"Rows\"><columns>"
        + "<textInput name=\"Name\" value=\"\"/><dateInput name=\"Day\" value=\"2020-01-01\"/>"
        + "<durationInput name=\"Dur\" value=\"0\" format=\"HH:mm\"/></columns><tableData>"
        + row("r1", "beta", "2020-03-01", 90) + row("r2", "alpha", "2020-01-15", 30) + row("r3", "gamma", "2020-02-10", 60)
        + "</tableData></tableInput></dialogData>"
        + "<dialogLayout name=\"TableDlg\" text=\"Local test table\"><table name=\"tab\" dialogDataElementRef=\"Rows\" tableConfSaveKey=\"tab\">"
        + "<column name=\"Name\" text=\"Name\" dialogDataElementRef=\"Name\" sortable=\"true\" editable=\"true\" autoFilter=\"true\"/>"
        + "<column name=\"Day\" text=\"Day\" dialogDataElementRef=\"Day\" sortable=\"true\" editable=\"true\" autoFilter=\"true\"/>"
        + "<column name=\"Dur\" text=\"Duration\" dialogDataElementRef=\"Dur\" sortable=\"true\" editable=\"true\" autoFilter=\"true\"/>"
        + "</table></dialogLayout></dialogExchangeResponse></response>";

    /** The dialog of sequence TreeSeq: a tree of a group with two leaves, the second selected, and an OK button. */
    static final String TREE_DIALOG =
        "<response result=\"success\"><dialogExchangeResponse operationId=\"Op\" sequenceId=\"TreeSeq\" dialogId=\"d3\">"
        + "<dialogData dialogType=\"modeless\"><treeInput name=\"Toca\" text=\"Root\" selectedNames=\"b\">"
        + "<subTreeInput name=\"g\" text=\"Group\"><textInput name=\"a\" text=\"A\" value=\"\"/>"
        + "<textInput name=\"b\" text=\"B\" value=\"\"/></subTreeInput></treeInput>"
        + "<action name=\"Ok\" actionType=\"submit\" actionId=\"ok\"/></dialogData>"
        + "<dialogLayout name=\"TreeDlg\" text=\"Local test tree\"><tree name=\"toca\" dialogDataElementRef=\"Toca\" expand=\"expandAll\"/>"
        + "<button name=\"ok\" text=\"OK\" dialogDataElementRef=\"Ok\"/></dialogLayout></dialogExchangeResponse></response>";

    private static String row(String name, String text, String day, int minutes) {
        return "<row name=\"" + name + "\"><textInput name=\"Name\" value=\"" + text + "\"/><dateInput name=\"Day\" value=\""
            + day + "\"/><durationInput name=\"Dur\" value=\"" + (minutes * 60) + "\" format=\"HH:mm\"/></row>";
    }

    public static TSCServiceIF getServer() {
        return INSTANCE;
    }

    public byte[] invoke(byte[] packet, RefreshIF refreshCallback) {
        String dialog = DIALOG;
        try {
            Request request = (Request) JaxbConverter.getInstance().bytesToObject(packet, true);
            ACTIONS.add(request.getDialogExchangeRequest().getActionId());
            REQUESTS.add(new String(packet, StandardCharsets.UTF_8));
            if ("TreeSeq".equals(request.getDialogExchangeRequest().getSequenceId())) {
                dialog = TREE_DIALOG;
            } else if ("TableSeq".equals(request.getDialogExchangeRequest().getSequenceId())) {
                dialog = TABLE_DIALOG;
            } else if ("SlowSeq".equals(request.getDialogExchangeRequest().getSequenceId())) {
                Thread.sleep(3000);
            } else if ("spell".equals(request.getDialogExchangeRequest().getActionId())) {
                dialog = SPELL_CHECK;
            }
        } catch (Exception ex) {
            ACTIONS.add("invalid request: " + ex);
        }
        return dialog.getBytes(StandardCharsets.UTF_8);
    }

    public RefreshJob[] getRefreshJobs(String vmId, String dialogId, long position, long mtime) {
        return new RefreshJob[0];
    }
}
