/*
 * Builds sets of Entry values, each an id with an optional English tooltip, for a drill-down from
 * hostnames to subsystems, then to the operations of one subsystem, the sequences of one operation
 * and the action ids of one sequence. All data is read from the TSCServer singleton and its
 * subsystem descriptions. Each getter returns a new HashSet, and that set is empty when a required
 * argument is null or when the description, operation or sequence is not found. Tooltips come from
 * an element's textNlsId looked up in that subsystem's NLS store. Action ids come from walking a
 * sequence's layout and data trees and matching each element against TAGS.
 */
package com.siemens.lanbeto.concert.tsc.logging;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;
import com.siemens.lanbeto.concert.tsc.server.NlsAccess;
import com.siemens.lanbeto.concert.tsc.server.TSCServer;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogDataSequence;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDlg;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTrafficSubControlDescription;

import java.util.HashSet;
import java.util.Set;

/**
 * Collects hostnames, subsystems, operations, sequences and actions (ids with
 * tooltips) from the server and its subsystem descriptions.
 * 
 */
public final class LogTscd {

    // pairs of tag name and the attribute names holding action ids
    private static final Object[] TAGS = {
            "action", new String[] { "actionId" },
            "dialogDataType",
            new String[] { "refreshActionId" },
            "colorInput", new String[] { "actionId" },
            "componentType",
            new String[] { "submitOnSelectActionId" },
            "table",
            new String[] { "submitOnDoubleClickActionId",
                    "submitOnPasteActionId",
                    "submitOnCutActionId",
                    "submitOnCopyActionId" },
            "listBox",
            new String[] { "submitOnDoubleClickActionId" },
            "iconView",
            new String[] { "submitOnDoubleClickActionId" },
            "tree",
            new String[] { "submitOnDoubleClickActionId",
                    "submitOnPasteActionId",
                    "submitOnCutActionId",
                    "submitOnCopyActionId" }, };

    /**
     * An id with an optional tooltip, where a null tooltip means none was found. equals and
     * hashCode are inherited, so two Entries with the same id are both kept in the HashSets built
     * here.
     */
    public static class Entry implements Comparable<Entry> {

        private String id         = null;

        private String tooltip    = null;

        public Entry(String id, String tooltip) {
            this.id = id;
            this.tooltip = tooltip;
        }

        public String getId() {
            return id;
        }

        public String getTooltip() {
            return tooltip;
        }

        public String toString() {
            return id;
        }

        /**
         * Orders by id alone and throws NullPointerException when this id is null, because
         * String.compareTo is called on it.
         */
        public int compareTo(Entry o) {
            return id.compareTo(o.getId());
        }

    }

    /**
     * Only static methods are offered, so no instance is ever needed.
     */
    private LogTscd() {
    }

    /**
     * Hostnames carry no NLS text, so every Entry here gets a null tooltip.
     */
    public static Set<Entry> getHostnames() {
        Set<String> hostnameSet = TSCServer.getServer().getHostnames();
        Set<Entry> hostnames = new HashSet<Entry>();
        for (String hostname : hostnameSet) {
            Entry entry = new Entry(hostname, null);
            hostnames.add(entry);
        }
        return hostnames;
    }

    /**
     * Returns null when the element has no textNlsId attribute or the subsystem has no NLS store;
     * otherwise it asks for the "en" text with an empty second argument.
     */
    private static String getTooltip(String subsystemId, XmlBindBase elem) {
        String nlsId = elem.getValueString("textNlsId");
        if (nlsId == null) {
            return null;
        }
        NlsAccess nls = TSCServer.getServer().getNls(subsystemId);
        if (nls == null) {
            return null;
        }
        return nls.getNlsText("en", "", nlsId);
    }

    /**
     * The tooltip stays null for a subsystem id that has no description, but that id is still
     * listed.
     */
    public static Set<Entry> getSubsystems() {
        Set<String> subsystemIds = TSCServer.getServer().getSubstemIds();
        Set<Entry> subsystems = new HashSet<Entry>();
        for (String subsystemId : subsystemIds) {
            String tooltip = null;
            XMLTrafficSubControlDescription tscd = TSCServer.getServer()
                    .getDescription(subsystemId);
            if (tscd != null) {
                tooltip = getTooltip(subsystemId, tscd);
            }
            Entry subsystem = new Entry(subsystemId, tooltip);
            subsystems.add(subsystem);
        }
        return subsystems;
    }

    /**
     * Each dialog data sequence of the subsystem becomes one operation, with its operationId as id
     * and its own textNlsId as tooltip.
     */
    public static Set<Entry> getOperations(String subsystemId) {
        Set<Entry> operations = new HashSet<Entry>();
        if (subsystemId != null) {
            XMLTrafficSubControlDescription tscd = TSCServer.getServer()
                    .getDescription(subsystemId);
            if (tscd != null) {
                XMLDialogDataSequence[] xmlOperations = tscd
                        .getAllDialogDataSequence();
                for (XMLDialogDataSequence xmlOperation : xmlOperations) {
                    String operationId = xmlOperation.getOperationId();
                    String tooltip = getTooltip(subsystemId, xmlOperation);
                    Entry operation = new Entry(operationId, tooltip);
                    operations.add(operation);
                }
            }
        }
        return operations;
    }

    /**
     * Looks up the operation by its operationId attribute and lists its Dlg children as sequences,
     * using each sequenceId as id.
     */
    public static Set<Entry> getSequences(String subsystemId, String operationId) {
        Set<Entry> sequences = new HashSet<Entry>();
        if (subsystemId != null && operationId != null) {
            XMLTrafficSubControlDescription tscd = TSCServer.getServer()
                    .getDescription(subsystemId);
            if (tscd != null) {
                XMLDialogDataSequence xmlOperation = tscd
                        .findDialogDataSequence("operationId",
                                operationId);
                // A null result and an object that reports isNull() are both treated as not found.
                if (xmlOperation == null || xmlOperation.isNull()) {
                    return sequences;
                }

                XMLDlg[] xmlSequences = xmlOperation.getAllDlg();
                for (XMLDlg xmlSequence : xmlSequences) {
                    String sequenceId = xmlSequence.getSequenceId();
                    String tooltip = getTooltip(subsystemId, xmlSequence);
                    Entry sequence = new Entry(sequenceId, tooltip);
                    sequences.add(sequence);
                }
            }
        }
        return sequences;
    }

    /**
     * Walks the element tree depth first and adds one Entry, without a tooltip, for each action-id
     * attribute found on an element whose tag is listed in TAGS. For example, a "table" element
     * with submitOnCopyActionId and submitOnPasteActionId set adds two Entries, and its children
     * are then searched too.
     */
    private static void collectActionIds(XmlBindBase root, Set<Entry> actions) {
        // TAGS alternates tag name and attribute array, so i steps by 2: TAGS[i] is the tag and
        // TAGS[i+1] holds its attributes.
        for (int i = 0; i < TAGS.length; i = i + 2) {
            String tagName = (String) TAGS[i];
            if (root.getTagName().equals(tagName)) {
                String[] attributeNames = (String[]) TAGS[i + 1];
                for (int j = 0; j < attributeNames.length; j++) {
                    String actionId = root.getValueString(attributeNames[j]);
                    // An attribute absent from this element yields null and is skipped.
                    if (actionId != null) {
                        Entry action = new Entry(actionId, null);
                        actions.add(action);
                    }
                }
            }
        }
        // Recursion happens whether or not the tag matched, so actions nested inside unlisted
        // elements are still found.
        XmlBindBase[] allBaseContent = root.getAllBaseContent();
        for (XmlBindBase child : allBaseContent) {
            collectActionIds(child, actions);
        }

    }

    /**
     * Needs all three ids, because the path goes from the description to the operation and then to
     * the sequence before any tree is scanned.
     */
    public static Set<Entry> getActions(String subsystemId, String operationId,
            String sequenceId) {
        Set<Entry> actions = new HashSet<Entry>();
        if (subsystemId != null && operationId != null && sequenceId != null) {
            XMLTrafficSubControlDescription tscd = TSCServer.getServer()
                    .getDescription(subsystemId);
            if (tscd != null) {
                XMLDialogDataSequence xmlOperation = tscd
                        .findDialogDataSequence("operationId",
                                operationId);
                if (xmlOperation == null || xmlOperation.isNull()) {
                    return actions;
                }
                XMLDlg xmlSequence = xmlOperation.findDlg("sequenceId",
                        sequenceId);
                if (xmlSequence == null || xmlSequence.isNull()) {
                    return actions;
                }
                // The layout tree and the data tree are both scanned into the same set, so ids
                // from either appear together.
                collectActionIds(xmlSequence.getFirstDialogLayout(false),
                        actions);
                collectActionIds(xmlSequence.getFirstDialogData(false), actions);
            }
        }
        return actions;
    }

}
