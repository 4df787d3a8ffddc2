/*
 * Builds dialog component trees from layout XML with ComponentImpl and checks behaviour that only
 * shows once the tree is wired. The cases are enable links from a requires attribute, a button
 * group firing its submit-on-select action, a field disabled in the layout staying disabled after
 * refresh, a failing custom component, and caret positions past the text. The design-mode test
 * only builds the tree and its links. open runs the full client sequence of binding data, creating
 * views, loading and linking, and the later tests rely on that order.
 */
package com.siemens.lanbeto.concert.tsc.gui.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.siemens.lanbeto.concert.tsc.control.ActionParams;
import com.siemens.lanbeto.concert.tsc.common.ErrorItem;
import com.siemens.lanbeto.concert.tsc.gui.ComponentIF;
import com.siemens.lanbeto.concert.tsc.gui.CustomComponentIF;
import com.siemens.lanbeto.concert.tsc.gui.DialogContext;
import com.siemens.lanbeto.concert.tsc.gui.ViewEventIF;
import com.siemens.lanbeto.concert.tsc.gui.dialog.RootPanel;
import com.siemens.lanbeto.concert.tsc.gui.user.UserSettings;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.ActionTypeEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.ComponentType;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DialogData;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DialogLayout;
import com.siemens.lanbeto.concert.tsc.jaxb.util.JaxbConverter;

import java.awt.event.MouseEvent;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import org.dom4j.Element;
import org.junit.Test;

/**
 * A requires as the server writes it, below the dialog layout (018 XMLComponentType.getRolename), links the button
 * to the component whose id begins with the layout's name (headless).
 */
public class ComponentImplTest {

    @Test
    public void requiresBelowTheLayoutFindsTheComponent() throws Exception {
        // The requires value Tabs.Name is relative to the layout; the button's link target
        // resolves to Dlg.Tabs.Name.
        DialogLayout layout = (DialogLayout) JaxbConverter.getInstance().bytesToObject(("<dialogLayout name=\"Dlg\">"
            + "<panel name=\"Tabs\"><singleLineText name=\"Name\"/><button name=\"Ok\" requires=\"Tabs.Name\"/></panel>"
            + "</dialogLayout>").getBytes(StandardCharsets.UTF_8), false);
        ComponentImpl root = ComponentImpl.createImplObjectFromXMLBindingObject(DialogContext.createDesign(false), layout, "");
        // Enable links are built as a separate step over the finished tree, before any enable
        // state is checked.
        root.createEnableLinks();
        // Full ids are the layout name followed by each container's name, joined with dots.
        ComponentImpl name = root.findComponent("Dlg.Tabs.Name");
        ComponentImpl ok = root.findComponent("Dlg.Tabs.Ok");

        // Disabling the required field disables Ok, and enabling it enables Ok again, so the link
        // follows the change both ways.
        name.setEnabledFromGui(false);
        assertFalse(ok.isEnabled());
        name.setEnabledFromGui(true);
        assertTrue(ok.isEnabled());
    }

    /** The dialog of the layout with its data, loaded as the client opens it (not in design mode). */
    private static ComponentImpl open(String layout, String data) throws Exception {
        // A runtime context with user "user" and the other arguments empty, null or false, so the
        // dialog is not in design mode.
        ComponentImpl root = ComponentImpl.createImplObjectFromXMLBindingObject(new DialogContext(null, "user", "", "", "",
            null, "", false, false, null, "", "", "", "", "", "", "", false, false),
            (DialogLayout) JaxbConverter.getInstance().bytesToObject(layout.getBytes(StandardCharsets.UTF_8), false), "");
        // Data is bound before createView and loadAll, so the load step finds the values.
        root.setDialogDataRef((DialogData) JaxbConverter.getInstance().bytesToObject(data.getBytes(StandardCharsets.UTF_8), false));
        root.createView(new RootPanel());
        // A fresh button-group table and new UserSettings keep groups and saved settings from
        // carrying over between tests.
        root.loadAll(true, false, new Hashtable<String, ComponentImpl.IdButtonGroup>(), new UserSettings());
        root.createEnableLinks();
        return root;
    }

    @Test
    public void buttonGroupWithButtonsPerRowSubmitsOnSelect() throws Exception {
        // Three items with numberOfButtons 2 need more than one row, so the third button clicked
        // below sits on the second row.
        ComponentImpl root = open("<dialogLayout name=\"Dlg\"><buttonGroup name=\"Mode\" dialogDataElementRef=\"Mode\" "
            + "numberOfButtons=\"2\" submitOnSelect=\"true\" submitOnSelectActionId=\"mode\"/></dialogLayout>",
            "<dialogData><selectionList name=\"Mode\"><selectionItem name=\"a\" text=\"A\"/>"
            + "<selectionItem name=\"b\" text=\"B\"/><selectionItem name=\"c\" text=\"C\"/></selectionList></dialogData>");
        final List<String> submitted = new ArrayList<String>();
        // The listener records every action id the dialog fires.
        root.advise(new ViewEventIF() {
            public void mouseClicked(Object view, ComponentType event, ComponentIF component, String id, MouseEvent mouseEvent) {
            }

            public void actionPerformed(Object view, ComponentType event, ComponentIF component, String id,
                ActionTypeEnum actionType, String actionId, ActionParams params, String modifiers, boolean invokeLater,
                boolean sendDialogLayout) {
                submitted.add(actionId);
            }
        }, null, false);
        ComponentImpl group = root.findComponent("Dlg.Mode");
        ((JRadioButton) group.getButtons((JPanel) group.getComponent()).get(2)).doClick();
        // Exactly one submit with the group's action id, so the click is not reported twice.
        assertEquals(Arrays.asList("mode"), submitted);
    }

    @Test
    public void layoutDisabledStaysDisabledWhenTheDataLeavesItOpen() throws Exception {
        ComponentImpl root = open("<dialogLayout name=\"Dlg\"><singleLineText name=\"Name\" dialogDataElementRef=\"Name\" "
            + "enabled=\"false\"/></dialogLayout>", "<dialogData><textInput name=\"Name\" value=\"first\"/></dialogData>");
        // The layout's enabled=false wins even though the data leaves the field open, both after
        // load and after refresh.
        assertFalse(root.findComponent("Dlg.Name").isEnabled());
        root.refresh();
        assertFalse(root.findComponent("Dlg.Name").isEnabled());
    }

    /** A custom component whose creation fails. */
    public static class FailingCustomComponent implements CustomComponentIF {
        /**
         * Always throws, so the dialog has to fall back; the other methods do nothing.
         */
        public JComponent createComponent(ContainerIF container, Element layoutXML, Element dataXML, boolean readOnly) {
            throw new IllegalStateException("no view");
        }

        public void startup() {
        }

        public void refresh(Element dataXML) {
        }

        public void enable(boolean enabled) {
        }

        public void setFocus(Object partToFocusOnTag) {
        }

        public ErrorItem validateData() {
            return null;
        }

        public Element saveData() {
            return null;
        }

        public void shutdown() {
        }
    }

    @Test
    public void customComponentThatFailsShowsThePlaceholder() throws Exception {
        ComponentImpl root = open("<dialogLayout name=\"Dlg\"><customComponent name=\"Custom\" dialogDataElementRef=\"Custom\" "
            + "clazz=\"" + FailingCustomComponent.class.getName() + "\"/></dialogLayout>",
            "<dialogData><customInput name=\"Custom\"/></dialogData>");
        // A non-null component shows that loading survived the exception and put something in its
        // place.
        assertNotNull(root.findComponent("Dlg.Custom").getComponent());
    }

    @Test
    public void multiLineTextOpensWithACaretPositionPastItsText() throws Exception {
        // Position 10 lies past the end of the three-character value abc; opening must still
        // succeed and the component must exist.
        ComponentImpl root = open("<dialogLayout name=\"Dlg\"><multiLineText name=\"Note\" dialogDataElementRef=\"Note\" "
            + "usePos=\"true\"/></dialogLayout>", "<dialogData><textInput name=\"Note\" value=\"abc\" pos=\"10\"/></dialogData>");
        assertNotNull(root.findComponent("Dlg.Note"));
    }

    @Test
    public void singleLineTextOpensWithACaretPositionPastItsText() throws Exception {
        ComponentImpl root = open("<dialogLayout name=\"Dlg\"><singleLineText name=\"Name\" dialogDataElementRef=\"Name\" "
            + "usePos=\"true\"/></dialogLayout>", "<dialogData><textInput name=\"Name\" value=\"abc\" pos=\"10\"/></dialogData>");
        assertNotNull(root.findComponent("Dlg.Name"));
    }
}
