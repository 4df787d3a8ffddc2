package com.siemens.lanbeto.concert.tsc.filtereditor.data;

import com.siemens.lanbeto.concert.framework.nls.NLSAccess;
import com.siemens.lanbeto.concert.framework.util.Application;
import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLButton;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLColumn;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLComponentType;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogDataSequence;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogLayout;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDlg;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLPanel;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTabbedPane;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTrafficSubControlDescription;

import java.io.File;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Extension for XMLTrafficSubControlDescription. Provides easy access to all for
 * this utility application relevant information.
 */
public class XMLFilterableTscd extends XMLTrafficSubControlDescription {
    private static final long serialVersionUID = 1L;

    /**
     * Used for logging.
     */
    private static final Logger LOG = LoggerFactory.getLogger(XMLFilterableTscd.class.getName());

    /**
     * Only the presence of the NLS base attribute is checked here. getNlsText also rejects an
     * empty value.
     */
    public boolean isFilterable() {
        return hasNlsPropertiesFileBase();
    }

    /**
     * Get the NLS text for a key. Returns passed 'default' value if there is an error or no nlsId
     * @return the NLS text
     */
    public String getNlsText(String language, String country, String defaultText, String nlsId) {
        // defaultText is returned without a lookup when there is no NLS id, no application root
        // path, or a missing or empty NLS base.
        if (nlsId == null) {
            return defaultText;
        }
        String rootpath = Application.getRootDir(Application.Root.APP).getPath();
        if (rootpath == null) {
            LOG.error("getNlsText missing application rootpath system property");
            return defaultText;
        }

        if (!hasNlsPropertiesFileBase() || getNlsPropertiesFileBase().length() == 0) {
            LOG.error("getNlsText missing nlsPropertiesFileBase attribute");
            return defaultText;
        }

        // The NLS base is resolved relative to the application root. For example, root "/app" and
        // base "nls/sub" give "/app/nls/sub".
        File root = new File(rootpath);
        File nls = new File(root, getNlsPropertiesFileBase());
        // defaultText is not passed on, so once this lookup runs its result is returned as is.
        return NLSAccess.getNLSAccess().getNlsTextExt(language, country,
                                                    nls.getPath(),
                                                    nlsId, null);
    }

    /**
     * Gets the subsystem text for language and country.
     * @return  the subsystem text
     */
    public String getSubsystemText(String language, String country) {
        // The subsystem's own text attribute serves as the fallback when no translation applies.
        return getNlsText(language, country, getText(), getTextNlsId());
    }

    /**
     * Fills the passed map with FilterElements created from the passed Dialog layout.
     * @param language
     * @param country
     * @param operationId
     * @param sequenceId
     * @param dialogLayout
     * @param elements
     */
    public void getFilterElements(String language, String country, String operationId, String sequenceId, XMLDialogLayout dialogLayout, Map<String, FilterElement>elements) {
        // The map is not cleared first. An entry whose filterId is already present is replaced.
        findFilterElements(language, country, operationId, sequenceId, dialogLayout, elements);
    }

    /**
     * Fills the passed map with FilterElements created from the Dialog layout of the given operation and sequence.
     * @param language
     * @param country
     * @param operationId
     * @param sequenceId
     * @param elements
     */
    public void getFilterElements(String language, String country, String operationId, String sequenceId, Map<String, FilterElement>elements) {
        // An unknown operation or sequence leaves the map unchanged.
        XMLDialogDataSequence dds = findDialogDataSequence("operationId", operationId);
        if (dds == null) {
            return;
        }
        XMLDlg dlg = dds.findDlg("sequenceId", sequenceId);
        if (dlg == null) {
            return;
        }
        XMLDialogLayout dialogLayout = dlg.getFirstDialogLayout(true);
        getFilterElements(language, country, operationId, sequenceId, dialogLayout, elements);
    }

    /**
     * Helper method fills the passed map with FilterElements created from the passed root.
     * @param language
     * @param country
     * @param operationId
     * @param sequenceId
     * @param root root to start with filtering
     * @param elements map to fill with FilterElement
     */
    private void findFilterElements(String language, String country, String operationId, String sequenceId, XmlBindBase root, Map<String, FilterElement>elements) {
        // Depth-first walk over the whole layout. Recursion also enters components that were just
        // collected, so filterable columns or buttons nested inside a panel are found too. Entries
        // are keyed by filterId alone, so a later component with the same filterId overwrites an
        // earlier one.
        for (int i = 0; i < root.size(); ++i) {
            FilterElement element = null;
            XmlBindBase child = root.getContentAt(i);
            if (child instanceof XMLComponentType) {
                XMLComponentType component = (XMLComponentType)child;
                // An empty filterId counts as no filterId.
                if (component.hasFilterId() && component.getFilterId().length() > 0) {
                    String filterId = component.getFilterId();
                    // This test must stay ahead of the plain panel branch, because a panel
                    // directly under a tabbed pane is classified as a tab.
                    if (component instanceof XMLPanel && component.getParent() instanceof XMLTabbedPane) {
                        XMLPanel panel = (XMLPanel) component;
                        String text = getNlsText(language, country, panel.getText(), panel.getTextNlsId());
                        element = new FilterElement(FilterElement.Type.TAB, operationId, sequenceId, filterId, text);
                    } else if (component instanceof XMLPanel) {
                        XMLPanel panel = (XMLPanel) component;
                        String text = getNlsText(language, country, panel.getText(), panel.getTextNlsId());
                        element = new FilterElement(FilterElement.Type.PANEL, operationId, sequenceId, filterId, text);
                    } else if (component instanceof XMLButton) {
                        XMLButton button = (XMLButton) component;
                        String text = getNlsText(language, country, button.getText(), button.getTextNlsId());
                        // A button counts as invisible only when the attribute is present and
                        // true.
                        if (button.hasInvisible() && button.getInvisible()) {
                            element = new FilterElement(FilterElement.Type.BUTTON_INVISIBLE, operationId, sequenceId, filterId, text);
                        } else {
                            element = new FilterElement(FilterElement.Type.BUTTON, operationId, sequenceId, filterId, text);
                        }
                    } else if (component instanceof XMLColumn) {
                        XMLColumn column = (XMLColumn) component;
                        String text = getNlsText(language, country, column.getText(), column.getTextNlsId());
                        element = new FilterElement(FilterElement.Type.COLUMN, operationId, sequenceId, filterId, text);
                    }

                    // Filterable components of other types get no entry, but their children are
                    // still searched.
                    if (element != null) {
                        elements.put(filterId, element);
                    }
                }
            }
            findFilterElements(language, country, operationId, sequenceId, child, elements);
        }
    }

    /**
     * Returns true if root contains elements with a filterId.
     * @param root
     * @return true, if root contains any filterId
     */
    private boolean containsFilterId(XmlBindBase root) {
        // Returns on the first component with a non-empty filterId. An empty tree yields false.
        XmlBindBase[] xmlChildren = root.getAllContent();

        for (XmlBindBase xmlChild : xmlChildren) {
            if (xmlChild instanceof XMLComponentType) {
                XMLComponentType component = (XMLComponentType)xmlChild;
                if (component.hasFilterId() && component.getFilterId().length() > 0) {
                    return true;
                }
            }
            if (containsFilterId(xmlChild)) {
                return true;
            }
        }

        return false;

    }

    /**
     * Returns true, if this TSCD contains any filterId
     * @return true, if this TSCD contains any filterId
     */
    public boolean containsFilterId() {
        // Only the descendants of this description are searched, not the description object
        // itself.
        return containsFilterId(this);
    }

}
