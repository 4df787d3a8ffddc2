package com.siemens.lanbeto.csc.dal;

/**
 * Estimation result of a DaoPlugin: plugin, costs and plugin context.
 */
public class PluginEstimateResult {
    private DaoPlugin m_plugin;
    private int m_costs;
    private Object m_pluginContext;
    /**
     * @param plugin
     * @param costs estimated costs
     * @param pluginContext context object of the plugin, may be null
     */
    public PluginEstimateResult(DaoPlugin plugin, int costs, Object pluginContext) {
        m_plugin = plugin;
        m_costs = costs;
        m_pluginContext = pluginContext;
    }
    /**
     * Creates a PluginEstimateResults with costs==0, pluginCtxt==null
     * @param preferredPlugin
     */
    public PluginEstimateResult(DaoPlugin preferredPlugin) {
        // Zero costs and a null context.
        m_costs = 0;
        m_plugin = preferredPlugin;
        m_pluginContext = null;
    }
    /**
     * @param ejob the estimate job whose costs, plugin and plugin context are taken
     */
    public PluginEstimateResult(DalEstimateJob ejob) {
        // Costs, plugin and context are read once here. Later reassignments on the job are not
        // seen by this result.
        m_costs = ejob.getCosts();
        m_plugin = ejob.getPlugin();
        m_pluginContext = ejob.getPluginContext();
    }
    /**
     * @return Returns m_plugin
     */
    public DaoPlugin getPlugin() {
        return m_plugin;
    }
    /**
     * @return Returns m_pluginContext
     */
    Object getPluginContext() {
        return m_pluginContext;
    }

    /**
     * @return Returns m_costs
     */
    int getCosts() {
        return m_costs;
    }

    public String toString() {
        // A null plugin or context prints as "null".
        return super.toString() + " costs=" + m_costs + " Plugin=" + m_plugin + " PluginCtxt=" + m_pluginContext;
    }

}
