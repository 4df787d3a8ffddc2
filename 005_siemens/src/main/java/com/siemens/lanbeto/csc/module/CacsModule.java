package com.siemens.lanbeto.csc.module;

/**
 * The CacsModule represents a module of the CSC framework targeted for specific
 * customer requirements. One CSC module aggregates all special functions which
 * may be required for a specific part of customers system configuration.
 * <p>
 * A module may provide a datamodel, DaoPlugin extensions and a GUI to access
 * the module specific applications/frames.
 */
public interface CacsModule {

    /**
     * Gets GUI access.
     *
     * @return ModuleGUI the gui
     */
    ModuleGUI getModuleGUI();

    /**
     * Gets datamodel access.
     *
     * @return ModuleDatamodel the datamodel
     */
    ModuleDatamodel getModuleDatamodel();

    /**
     * Gets the dal-plugin access.
     *
     * @return ModuleDalPlugin
     */
    ModuleDalPlugin getModuleDalPlugin();

}
