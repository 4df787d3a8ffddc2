/*
 * Runs the layout filter checker over every tscd file and compares its findings for one file at a
 * time. Setup copies the filter editor's own description and NLS texts. It also writes a
 * description that repeats a filter id and names an NLS key that is absent from those properties;
 * teardown deletes only that written file. Findings are turned into "kind
 * operation|sequence|message" strings in the checker's order, so a whole expected list can be
 * compared at once.
 */
package com.siemens.lanbeto.concert.tsc.filtereditor.controldriver;

import static org.junit.Assert.assertEquals;

import com.siemens.lanbeto.concert.framework.util.Application;
import com.siemens.lanbeto.concert.framework.util.ResourceCopy;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The layout filter check over the tscd files of the application root: a filterable dialog needs unique filter
 * ids and its texts in the default, German and English NLS files; dialogs without filter ids are not checked.
 */
public class CheckerTest {

    /**
     * The copied and the written descriptions land here, and the findings expected below come from
     * these files.
     */
    private static final File TSCD_DIR = new File(Application.getCfgDir(), "tscd");

    private static final File BROKEN = new File(TSCD_DIR, "CheckerBroken.tscd.xml");

    @BeforeClass
    public static void writeTscdFiles() throws Exception {
        // the filter editor's own description and texts, as TSCFilterEditorService.startup copies them
        ResourceCopy.copyTscdResource(ControlDriver.class, "TSCFilterEditor.tscd.xml");
        ResourceCopy.copyAllNlsResources(ControlDriver.class, "tscfilter_editor.properties");
        // The dlg Seq has two buttons with filterId F, one of them nested in a verticalBox, so the
        // duplicate is found across nesting. Its textNlsId names the key broken, which none of the
        // filter editor's properties files holds. The dialogDataSequence has an empty text and no
        // textNlsId. The dlg Plain has no filter ids at all.
        Files.write(BROKEN.toPath(), ("<trafficSubControlDescription subsystemId=\"Broken\" text=\"Broken\" textNlsId=\"broken\""
                + " nlsPropertiesFileBase=\"nls/tscfilter_editor/tscfilter_editor\">"
                + "<dialogDataSequence operationId=\"Op\" text=\"\"><dlg sequenceId=\"Seq\" text=\"Seq\" textNlsId=\"EditorOp_text\">"
                + "<dialogData/><dialogLayout name=\"L\"><button name=\"A\" filterId=\"F\"/><verticalBox name=\"B\"><button name=\"C\" filterId=\"F\"/>"
                + "</verticalBox></dialogLayout></dlg><dlg sequenceId=\"Plain\"><dialogData/><dialogLayout name=\"P\"/></dlg>"
                + "</dialogDataSequence></trafficSubControlDescription>").getBytes(StandardCharsets.UTF_8));
    }

    @AfterClass
    public static void removeBrokenTscd() {
        BROKEN.delete();
    }

    /**
     * Runs a fresh checker over all files and keeps only the entries whose name equals the given
     * file. Info entries are reduced to the word "checking", so their message text does not
     * matter. Example: the repeated id F becomes "error Op|Op.Seq|Duplicate filterId F".
     */
    private static List<String> findings(String file) {
        ArrayList<Checker.Error> errors = new ArrayList<Checker.Error>();
        new Checker().run(errors);
        List<String> lines = new ArrayList<String>();
        for (Checker.Error error : errors) {
            if (error.getName().equals(file)) {
                lines.add((error.isError() ? "error " : "info ") + error.getOperationId() + "|" + error.getSequenceId() + "|"
                        + (error.isError() ? error.getMsg() : "checking"));
            }
        }
        return lines;
    }

    @Test
    public void filterEditorDescriptionPassesTheCheck() {
        List<String> expected = new ArrayList<String>();
        // A single info line and no error line is the passing result.
        expected.add("info EditorOp|EditorOp.EditorSeq|checking");
        assertEquals(expected, findings("TSCFilterEditor.tscd.xml"));
    }

    @Test
    public void duplicateFilterIdsAndMissingTextsAreErrorsOfTheFilterableDialogOnly() {
        List<String> expected = new ArrayList<String>();
        // The order is the checker's. The duplicate is reported before the info line. The
        // attribute errors carry an empty sequence id, because they concern the operation. One NLS
        // error follows for each of the default, _de and _en files. Plain produces no line,
        // because it has no filter ids.
        expected.add("error Op|Op.Seq|Duplicate filterId F");
        expected.add("info Op|Op.Seq|checking");
        expected.add("error Op||Missing text attribute");
        expected.add("error Op||Missing textNlsId attribute");
        expected.add("error Op|Op.Seq|Missing NLS text broken in .properties");
        expected.add("error Op|Op.Seq|Missing NLS text broken in _de.properties");
        expected.add("error Op|Op.Seq|Missing NLS text broken in _en.properties");
        assertEquals(expected, findings("CheckerBroken.tscd.xml"));
    }
}
