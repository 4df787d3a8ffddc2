/*
 * Holds a three-level record of filtered elements: subsystem id to dialog id to a sorted set of
 * filter ids, plus an active flag and a file name used as a label. fromXml replaces the whole
 * record from XMLTSCFilter entries and asXml writes it back as one entry per filter id.
 * setFiltered adds or removes single ids and prunes dialogs and subsystems that become empty. The
 * query methods return copies. apply strips from a dialog layout every panel, button and column
 * whose filter id is recorded for that subsystem and dialog. Every public method except the
 * accessors, apply and toString locks on this instance.
 */
package com.siemens.lanbeto.concert.tsc.filter;

import com.siemens.lanbeto.concert.framework.util.StringUtil;
import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLButton;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLColumn;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLComponentType;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogLayout;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLPanel;

import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.TreeSet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LayoutFilter
{
    private static final Logger LOG = LoggerFactory.getLogger(LayoutFilter.class.getName());

    /**
     * Only a label, returned by toString and getFilename; it is not used to load or save anything
     * here.
     */
    private String filename = null;
    /**
     * Starts true and is replaced by the file's value in fromXml.
     */
    private boolean active = true;

    static class DialogEntry extends TreeSet<String> // filter-ids of one dialog (operation.sequence)
    {
        private static final long serialVersionUID = 1L;
    }

    /**
     * Maps a dialog id of the form operationId.sequenceId to the filter ids recorded for that
     * dialog.
     */
    static class SubsystemEntry extends TreeMap<String, DialogEntry>
    {
        private static final long serialVersionUID = 1L;
    }

    private SortedMap<String, SubsystemEntry> subsystems = new TreeMap<>(); // subsystem-ids -> dialogs

    public LayoutFilter(String filename)
    {
        this.filename = filename;
    }

    public void setFilename(String filename)
    {
        this.filename = filename;
    }

    public String getFilename()
    {
        return filename;
    }

    public void setActive(boolean active)
    {
        this.active = active;
    }

    public boolean isActive()
    {
        return active;
    }

    /**
     * Returns the live map, not a copy, and without taking the lock, so changes made through it
     * alter this filter directly.
     */
    public SortedMap<String, SubsystemEntry> getSubsystems()
    {
        return subsystems;
    }

    //-------------------------------------------------------------------------

    public synchronized Set<String> getSubsystemIds()
    {
        // Returns a copy, so callers can iterate it while another thread changes this filter.
        return new TreeSet<>(subsystems.keySet());
    }

    public synchronized Set<String> getDialogIds(String subsystemId)
    {
        SubsystemEntry subsystemEntry = subsystems.get(subsystemId);
        if (subsystemEntry == null)
            return new TreeSet<>();
        return new TreeSet<>(subsystemEntry.keySet()); // dialogIds
    }

    public synchronized Set<String> getFilterIds(String subsystemId, String dialogId)
    {
        SubsystemEntry subsystemEntry = subsystems.get(subsystemId);
        if (subsystemEntry == null)
            return new TreeSet<>();
        DialogEntry dialogEntry = subsystemEntry.get(dialogId);
        if (dialogEntry == null)
            return new TreeSet<>();
        return new TreeSet<>(dialogEntry);
    }

    //-------------------------------------------------------------------------

    public synchronized void fromXml(XMLTSCFilter xmlLayoutFilter)
    {
        // The map is cleared first, so loading replaces earlier content rather than merging with
        // it.
        subsystems.clear();

        XMLTSCFilterEntry []xmlFilterEntries = xmlLayoutFilter.getAllTSCFilterEntry();
        active = xmlLayoutFilter.getActive();

        for (XMLTSCFilterEntry xmlFilterEntry : xmlFilterEntries)
        {
            String subsystemId = xmlFilterEntry.getSubsystemId();
            SubsystemEntry subsystemEntry = subsystems.get(subsystemId);
            if (subsystemEntry == null)
            {
                subsystemEntry = new SubsystemEntry();
                subsystems.put(subsystemId, subsystemEntry);
            }

            // For example, operation "12" and sequence "3" give "12.3". asXml and
            // getFilteredDialogs later split this key on '.' and expect exactly two parts.
            String dialogId = xmlFilterEntry.getOperationId() + "." + xmlFilterEntry.getSequenceId();
            DialogEntry dialogEntry = subsystemEntry.get(dialogId);
            if (dialogEntry == null)
            {
                dialogEntry = new DialogEntry();
                subsystemEntry.put(dialogId, dialogEntry);
            }

            // Being a set, the dialog entry ignores duplicate filter ids from the XML.
            dialogEntry.add(xmlFilterEntry.getFilterId());
        }
    }

    public synchronized XMLTSCFilter asXml()
    {
        XMLTSCFilter xmlLayoutFilter = new XMLTSCFilter();

        xmlLayoutFilter.setActive(active);

        for (Map.Entry<String, SubsystemEntry> subsystemEntry : subsystems.entrySet())
        {
            String subsystemId = subsystemEntry.getKey();

            for (Map.Entry<String, DialogEntry> dialogEntry : subsystemEntry.getValue().entrySet())
            {
                String dialogId = dialogEntry.getKey();

                // One XML entry is appended per filter id, so a dialog with three ids produces
                // three entries that share the same subsystem, operation and sequence.
                for(String filterId: dialogEntry.getValue())
                {
                    String parts [] = StringUtil.split(dialogId, ".");
                    // A key that does not split into exactly two parts is logged and its ids are
                    // left out of the XML, and therefore also out of any copy made through asXml.
                    if (parts != null && parts.length == 2)
                    {
                        XMLTSCFilterEntry xmlFilterEntry = xmlLayoutFilter.appendTSCFilterEntry();

                        xmlFilterEntry.setSubsystemId(subsystemId);
                        xmlFilterEntry.setOperationId(parts[0]);
                        xmlFilterEntry.setSequenceId(parts[1]);
                        xmlFilterEntry.setFilterId(filterId);
                    }
                    else
                    {
                        LOG.error("asXml invalid dialogId "+dialogId);
                    }
                }
            }
        }

        return xmlLayoutFilter;
    }

    //-------------------------------------------------------------------------

    /**
     * For the given subsystem, collect the dialog operation and sequence ids that have filtered elements.
     */
    public synchronized void getFilteredDialogs(String subsystemId, Set<String> operationIds, Set<String> sequenceIds)
    {
        // A null subsystem or an unknown one leaves both sets unchanged.
        if (subsystemId != null)
        {
            SubsystemEntry subsystemEntry = subsystems.get(subsystemId);
            if (subsystemEntry != null)
            {
                for (Map.Entry<String, DialogEntry> dialogEntry : subsystemEntry.entrySet())
                {
                    String dialogId = dialogEntry.getKey();
                    String parts [] = StringUtil.split(dialogId, ".");
                    if (parts != null && parts.length == 2)
                    {
                        operationIds.add(parts[0]);
                        // The full dialog key goes into sequenceIds, not the sequence alone; for
                        // example "12.3" adds "12" to operationIds and "12.3" to sequenceIds.
                        sequenceIds.add(parts[0]+'.'+parts[1]);
                    }
                    else
                    {
                        LOG.error("getFilteredDialogs invalid dialogId "+dialogId);
                    }
                }
            }
        }
    }

    //-------------------------------------------------------------------------

    public synchronized void setFiltered(String filterId, boolean filtered)
    {
        // Expects subsystem.operation.sequence.filter; for example "S1.12.3.btnOk" splits into
        // four parts. Any other count is logged and ignored.
        String []parts = StringUtil.split(filterId, ".");
        if (parts != null && parts.length == 4)
        {
            setFiltered(parts[0], parts[1], parts[2], parts[3], filtered);
        }
        else
        {
            LOG.error("setFiltered invalid filterId "+filterId);
        }
    }

    public synchronized void setFiltered(String subsystemId, String operationId, String sequenceId, String filterId, boolean filtered)
    {
        SubsystemEntry subsystemEntry = subsystems.get(subsystemId);
        // Containers are created only when adding. Removing an id from an unknown subsystem or
        // dialog returns early and creates nothing.
        if (subsystemEntry == null && filtered)
        {
            subsystemEntry = new SubsystemEntry();
            subsystems.put(subsystemId, subsystemEntry);
        }
        if (subsystemEntry == null)
            return;

        String dialogId = operationId + '.' + sequenceId;
        DialogEntry dialogEntry = subsystemEntry.get(dialogId);
        if (dialogEntry == null && filtered)
        {
            dialogEntry = new DialogEntry();
            subsystemEntry.put(dialogId, dialogEntry);
        }
        if (dialogEntry == null)
            return;

        if (filtered)
        {
            dialogEntry.add(filterId);
        }
        else
        {
            dialogEntry.remove(filterId);
            // Pruning keeps an invariant: a subsystem is present only while at least one of its
            // dialogs holds a filter id. isFiltered(subsystemId) relies on this.
            if (dialogEntry.isEmpty()) // no more filter entries
            {
                subsystemEntry.remove(dialogId); // remove dialog
                if (subsystemEntry.isEmpty()) // no more dialogs
                {
                    subsystems.remove(subsystemId); // remove subsystem
                }
            }
        }
    }

    public synchronized boolean isFiltered(String subsystemId, String operationId, String sequenceId, String filterId)
    {
        SubsystemEntry subsystemEntry = subsystems.get(subsystemId);
        if (subsystemEntry == null)
            return false;

        String dialogId = operationId + '.' + sequenceId;
        DialogEntry dialogEntry = subsystemEntry.get(dialogId);
        if (dialogEntry == null)
            return false;

        return dialogEntry.contains(filterId);
    }

    /**
     * Returns true when any filter id is recorded for the subsystem, given the pruning in
     * setFiltered.
     */
    public synchronized boolean isFiltered(String subsystemId)
    {
        return subsystems.containsKey(subsystemId);
    }

    //-------------------------------------------------------------------------

    private void applyFilter(String subsystemId, String operationId, String sequenceId, XmlBindBase root)
    {
        XmlBindBase[] allContent = root.getAllContent();
        for (int i = allContent.length - 1; i >= 0; i--)
        {
            XmlBindBase child = allContent[i]; // iterate backwards so removing the current element is safe
            if (child instanceof XMLComponentType)
            {
                XMLComponentType component = (XMLComponentType) child;
                // Components without a filter id, or with an empty one, are never removed.
                if (component.hasFilterId() && component.getFilterId().length() > 0)
                {
                    String filterId = component.getFilterId();
                    if (isFiltered(subsystemId, operationId, sequenceId, filterId))
                    {
                        if (component instanceof XMLPanel)
                        {
                            component.getParent().removeChild(component);
                        }
                        else if (component instanceof XMLButton)
                        {
                            component.getParent().removeChild(component);
                        }
                        else if (component instanceof XMLColumn)
                        {
                            component.getParent().removeChild(component);
                        }
                    }
                }
            }
            // Recursion also runs into a child that was just removed, and into non-component
            // children, so filtered elements at any depth are found.
            applyFilter(subsystemId, operationId, sequenceId, child);
        }
    }

    /**
     * The layout is only the starting point: its children are checked, but the layout itself is
     * never removed.
     */
    public void apply(String subsystemId, String operationId, String sequenceId, XMLDialogLayout dialogLayout)
    {
        applyFilter(subsystemId, operationId, sequenceId, dialogLayout);
    }

    @Override
    public String toString()
    {
        return filename;
    }
}
