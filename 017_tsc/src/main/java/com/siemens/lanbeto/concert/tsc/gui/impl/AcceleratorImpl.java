/*
 * Binds a keyboard shortcut from the layout to the dialog's root panel, so that pressing it
 * behaves like clicking a button. advise puts the key stroke into the root panel's focused-window
 * input map under the accelerator's name. It also maps that name to an action that hands off to
 * ButtonImpl.actionPerformed. unadvise removes both entries. createView passes no component of its
 * own to create, and loading data or layout does nothing. The key works only after advise has run.
 */
package com.siemens.lanbeto.concert.tsc.gui.impl;

import com.siemens.lanbeto.concert.tsc.gui.DialogContext;
import com.siemens.lanbeto.concert.tsc.gui.ViewEventIF;
import com.siemens.lanbeto.concert.tsc.gui.dialog.RootPanel;
import com.siemens.lanbeto.concert.tsc.gui.user.UserSettings;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Accelerator;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.Hashtable;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AcceleratorImpl extends ComponentImpl
{
    //-------------------------------------------------------------------------
    // Static members

    private final static Logger LOG = LoggerFactory.getLogger(AcceleratorImpl.class.getName());

    //-------------------------------------------------------------------------
    // Public members

    public AcceleratorImpl(DialogContext context, Accelerator layout, String parentId)
    {
        super(context, "DropDownButtonImpl", layout, parentId);
    }

    //-------------------------------------------------------------------------

    @Override
    public void createView(final Component parentComp)
    {
        LOG.debug("createView");
        create(parentComp, null, false);
    }

    //-------------------------------------------------------------------------

    @Override
    public void advise(final ViewEventIF eventHandler, Object eventParam, boolean updateProcess)
    {
        super.advise(eventHandler, eventParam, updateProcess);

        final Accelerator accelerator = (Accelerator) dialogLayout;

        if (accelerator.isSetKeyStroke() && accelerator.isSetKeyStroke())
        {
            String strKeyStroke = accelerator.getKeyStroke();
            // KeyStroke.getKeyStroke parses text such as "ctrl S" or "F5". Text it cannot parse
            // gives null, which is logged below and nothing is registered.
            KeyStroke keyStroke = KeyStroke.getKeyStroke(strKeyStroke);

            if (keyStroke != null)
            {
                RootPanel rootPanel = getImplRoot().getRootPanel();

                // WHEN_IN_FOCUSED_WINDOW fires the binding while any component in the root panel's
                // window has focus. The accelerator name links this input-map entry to the
                // action-map entry below.
                rootPanel.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(keyStroke, accelerator.getName());

                // Putting an action under a name that is already present replaces the earlier
                // action. Two accelerators with the same name therefore share whichever one was
                // added last.
                rootPanel.getActionMap().put(accelerator.getName(), new AbstractAction()
                {
                    private static final long serialVersionUID = 1L;

                    @Override
                    public void actionPerformed(ActionEvent e)
                    {
                        // Check if Action requires Spell Check.
                        boolean spellCheck = false;
                        // Spell check is requested only when the layout sets the flag explicitly
                        // to true. An unset flag counts as false.
                        if (accelerator.isSetSpellCheck() && accelerator.isSpellCheck())
                        {
                            spellCheck = true;
                        }

                        // Uses the same handler as a button click, with this accelerator as the
                        // source. It passes the event handler given to advise and the eventParam
                        // field as it stands when the key is pressed.
                        ButtonImpl.actionPerformed(component, AcceleratorImpl.this, id, dialogLayout, dialogdataRef, eventHandler, AcceleratorImpl.this.eventParam, e, spellCheck);
                    }
                });
            }
            else
            {
                LOG.error("advise keyStroke is null");
            }
        }
    }

    //-------------------------------------------------------------------------

    @Override
    public void unadvise()
    {
        super.unadvise();

        final Accelerator accelerator = (Accelerator) dialogLayout;

        if (accelerator.isSetKeyStroke() && accelerator.isSetKeyStroke())
        {
            String strKeyStroke = accelerator.getKeyStroke();
            // The key stroke is parsed again from the layout text. Removal finds the same entry
            // only if that text has not changed since advise ran.
            KeyStroke keyStroke = KeyStroke.getKeyStroke(strKeyStroke);

            if (keyStroke != null)
            {
                RootPanel rootPanel = getImplRoot().getRootPanel();

                rootPanel.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).remove(keyStroke);

                // The action is removed by name, the same key used when advise put it in.
                rootPanel.getActionMap().remove(accelerator.getName());
            }
            else
            {
                LOG.error("unadvise keyStroke is null");
            }
        }
    }

    //-------------------------------------------------------------------------

    @Override
    public void loadDialogData(boolean updateView, final UserSettings userSettings)
    {
    }

    //-------------------------------------------------------------------------

    @Override
    public void loadDialogLayout(Hashtable<String, IdButtonGroup> buttonGroups)
    {
    }
}
