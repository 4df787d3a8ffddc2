/*
 * Builds a live preview of a dialog from its bound layout and data objects and renders it into a
 * RootPanel. create must succeed first, because it builds the DialogLayoutImpl that every other
 * method hands its work to. Only getTitle checks whether that object exists. To keep the chosen
 * tabs across a rebuild, call saveTabSelections before create and loadTabSelections after it, both
 * with the same table. The table maps component ids to tab indexes.
 */
package com.siemens.lanbeto.concert.tsc.gui.dialog;

import com.siemens.lanbeto.concert.tsc.common.ErrorItem;
import com.siemens.lanbeto.concert.tsc.gui.ComponentIF;
import com.siemens.lanbeto.concert.tsc.gui.DialogContext;
import com.siemens.lanbeto.concert.tsc.gui.PreviewDialogIF;
import com.siemens.lanbeto.concert.tsc.gui.ViewEventIF;
import com.siemens.lanbeto.concert.tsc.gui.impl.ComponentImpl;
import com.siemens.lanbeto.concert.tsc.gui.impl.DialogLayoutImpl;
import com.siemens.lanbeto.concert.tsc.gui.impl.tabbed.JTabbedPaneEx;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DialogData;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DialogLayout;

import java.awt.Color;
import java.util.Hashtable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PreviewDialogImpl
    implements PreviewDialogIF
{
    private static final Logger LOG = LoggerFactory.getLogger(PreviewDialogImpl.class.getName());
    
    /**
     * Set on every create call and null after a failed creation; getTitle returns "" in that case,
     * while the other methods dereference it directly.
     */
    private DialogLayoutImpl dialogLayoutImpl;
    

    /**
     * Builds a DialogContext that carries only the permissions and showInvisible, with
     * placeholders in every other slot, then creates the implementation tree from the layout
     * binding and wires it up step by step.
     */
    @Override
    public boolean create(RootPanel container, DialogData dialogData, DialogLayout dialogLayout,
                          boolean showInvisible, Hashtable<String, ComponentImpl.IdButtonGroup> buttonGroups,
                          String permissions)
    {
        LOG.debug("create dialogdata=" + dialogData.getName() + " dialogLayout=" + dialogLayout.getName());
        // fill parameters of DialogContext that are needed 
        DialogContext context =
                         new DialogContext(null, "", "", permissions, "", null, "", false, false, null,
                                           "", "", "", "", "", "", "", true, showInvisible);
        // (re)create all Impl objects
        this.dialogLayoutImpl =
            (DialogLayoutImpl) ComponentImpl.createImplObjectFromXMLBindingObject(context, dialogLayout, "");
        // On failure the container is left untouched and false is returned, so the caller keeps
        // whatever was displayed before.
        if(this.dialogLayoutImpl != null)
        {
            // Old preview components and the border are removed before createView adds the new
            // ones; without this the panels would pile up.
            container.clearContainerPanel();
            // The data reference is attached before createView and loadAll, which come after it in
            // this method.
            this.dialogLayoutImpl.setDialogDataRef(dialogData);
            this.dialogLayoutImpl.createView(container);
            // The caller's table is emptied so that loadAll fills it only with groups from this
            // layout, not those of an earlier preview.
            buttonGroups.clear();
            this.dialogLayoutImpl.loadAll(true, false, buttonGroups, null);
            // Enable links are created before initializeEnabled runs, and sizing and startup
            // follow once the whole tree is loaded.
            this.dialogLayoutImpl.createEnableLinks();
            this.dialogLayoutImpl.initializeEnabled(true);
            this.dialogLayoutImpl.sizeGroups();
            this.dialogLayoutImpl.startup();
            return true;
        }
        LOG.error("Create: createImplObjectFromXMLBindingObject failed");
        return false;
    }

    @Override
    public void advise(ViewEventIF eventHandler, Object param)
    {
        LOG.debug("advise");
        // The trailing true is passed through unchanged to the layout's advise.
        this.dialogLayoutImpl.advise(eventHandler, param, true);
    }

    @Override
    public ComponentIF findComponent(String id)
    {
        return this.dialogLayoutImpl.findComponent(id);
    }

    @Override
    public void setSelected(boolean selected, Color color)
    {
        this.dialogLayoutImpl.setSelected(selected, true, color);
    }

    /**
     * Depth-first walk that records the selected index of each tabbed pane under its component id;
     * if two panes share an id, the one visited later overwrites the earlier entry.
     */
    private void saveTabSelections(ComponentImpl component, Hashtable<String, Integer> selectedTabs)
    {
        if(component == null)
        {
            return;
        }
        // pre: save tab index in parent variable for later use with newly created implementation objects
        if(component.getComponent() instanceof JTabbedPaneEx)
        {
            String id = component.getId();
            int index = ((JTabbedPaneEx) component.getComponent()).getSelectedIndex();
            selectedTabs.put(id, index);
            LOG.debug("saveTabSelections tab saved: " + id + " " + index);
        }
        // recurse to all childs
        for(int i = 0; i < component.getChildCount(); i++)
        {
            ComponentImpl child = component.getChildAt(i);
            saveTabSelections(child, selectedTabs);
        }
    }
    
    @Override
    public void saveTabSelections(Hashtable<String, Integer> selectedTabs)
    {
        LOG.debug("saveTabSelections");
        saveTabSelections(this.dialogLayoutImpl, selectedTabs);
    }

    /**
     * Mirror of the save walk: for each tabbed pane whose id is in the table, it reselects the
     * stored index. An index that is too large for the new pane is skipped; for example, a stored
     * 3 on a pane with 2 tabs leaves the current selection in place.
     */
    private void loadTabSelections(ComponentImpl component, Hashtable<String, Integer> selectedTabs)
    {
        if(component == null)
        {
            return;
        }
        // recreate tabs to same index
        if(component.getComponent() instanceof JTabbedPaneEx)
        {
            JTabbedPaneEx tabbedPane = (JTabbedPaneEx) component.getComponent();
            String id = component.getId();
            Integer index = selectedTabs.get(id);
            if(index != null)
            {
                int i = index.intValue();
                if(i < tabbedPane.getTabCount())
                {
                    tabbedPane.setSelectedIndex(i);
                }
            }
            // Also logged when no index was saved, in which case it prints null.
            LOG.debug("loadTabSelections tab loaded: " + id + " " + index);
        }
        // recurse to all childs
        for(int i = 0; i < component.getChildCount(); i++)
        {
            ComponentImpl child = component.getChildAt(i);
            loadTabSelections(child, selectedTabs);
        }
    }
    
    @Override
    public void loadTabSelections(Hashtable<String, Integer> selectedTabs)
    {
        LOG.debug("loadTabSelections");
        loadTabSelections(this.dialogLayoutImpl, selectedTabs);
    }

    @Override
    public String getTitle()
    {
        if(dialogLayoutImpl != null)
        {
            return this.dialogLayoutImpl.getTitle();
        }
        return "";
    }

    @Override
    public ErrorItem validateAllData(boolean validateChildren)
    {
        ErrorItem error = null;
        // A null result means every checked component passed; otherwise the first error item found
        // is returned to the caller.
        error = this.dialogLayoutImpl.validateAllData(validateChildren);
        if(error == null)
        {
            LOG.debug("validateAllData successful validation");
        }
        else
        {
            LOG.debug("validateAllData invalid data found");
        }
        return error;
    }

    @Override
    public void saveAll(boolean saveChildren, boolean dirty)
    {
        this.dialogLayoutImpl.saveAll(saveChildren, dirty);
    }
}
