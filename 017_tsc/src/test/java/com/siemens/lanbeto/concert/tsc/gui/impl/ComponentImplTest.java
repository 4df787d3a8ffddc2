package com.siemens.lanbeto.concert.tsc.gui.impl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.siemens.lanbeto.concert.tsc.gui.DialogContext;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DialogLayout;
import com.siemens.lanbeto.concert.tsc.jaxb.util.JaxbConverter;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

/**
 * A requires as the server writes it, below the dialog layout (018 XMLComponentType.getRolename), links the button
 * to the component whose id begins with the layout's name (headless).
 */
public class ComponentImplTest {

    @Test
    public void requiresBelowTheLayoutFindsTheComponent() throws Exception {
        DialogLayout layout = (DialogLayout) JaxbConverter.getInstance().bytesToObject(("<dialogLayout name=\"Dlg\">"
            + "<panel name=\"Tabs\"><singleLineText name=\"Name\"/><button name=\"Ok\" requires=\"Tabs.Name\"/></panel>"
            + "</dialogLayout>").getBytes(StandardCharsets.UTF_8), false);
        ComponentImpl root = ComponentImpl.createImplObjectFromXMLBindingObject(DialogContext.createDesign(false), layout, "");
        root.createEnableLinks();
        ComponentImpl name = root.findComponent("Dlg.Tabs.Name");
        ComponentImpl ok = root.findComponent("Dlg.Tabs.Ok");

        name.setEnabledFromGui(false);
        assertFalse(ok.isEnabled());
        name.setEnabledFromGui(true);
        assertTrue(ok.isEnabled());
    }
}
