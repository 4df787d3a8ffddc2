package com.siemens.lanbeto.concert.tsc.gui;

import com.siemens.lanbeto.concert.tsc.common.ErrorItem;

import javax.swing.JComponent;

import org.dom4j.Element;

/**
 * Interface for custom components.
 */
public interface CustomComponentIF {
    /**
     * Top level GUI container.
     */
    public interface ContainerIF {
        /** Submit operation */
        public void submit(String operation);

        /** Print */
        public void print();

        /** Print on hardcopy device */
        public void printHardcopy();

        /** @return User ID */
        public String getUserId();

        /** @return Customer IDs */
        public String getCustomerIds();

        /** @return Object ID */
        public String getOperationObjectId();

        /** @return Permissions */
        public String getPermissions();

        /** @return View. */
        public OperationDialogIF getOperationDialog();
    }

    /**
     * Creates the Swing component defined by this interface.
     * @param container Container as defined by equivalent interface.
     * @param layoutXML XML with layout parameters
     * @param dataXML XML with data
     * @param readOnly <code>true</code> for read-only mode
     * @return created Swing component
     */
    public JComponent createComponent(ContainerIF container, Element layoutXML, Element dataXML, boolean readOnly);

    /**
     * Client is ready to retrieve the component, start background activity if necessary.
     */
    public void startup();

    /** Refresh data */
    public void refresh(Element dataXML);

    /** Enable component */
    public void enable(boolean enabled);

    /** Set focus */
    public void setFocus(Object partToFocusOnTag);

    // Validate data of the component. Returns an ErrorItem if invalid.
    public ErrorItem validateData();

    // Save data of the component as an XML element.
    public Element saveData();

    /**
     * Client is closing the component, stop background activity.
     */
    public void shutdown();
}
