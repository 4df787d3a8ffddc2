package com.siemens.lanbeto.concert.framework.toca;

import com.siemens.lanbeto.concert.framework.nls.NLSAccess;
import com.siemens.lanbeto.concert.framework.properties.DynamicProperties;
import com.siemens.lanbeto.concert.framework.toca.dashboard.Dashboard;
import com.siemens.lanbeto.concert.framework.toca.dashboard.xmlbind.XMLDashboards;
import com.siemens.lanbeto.concert.framework.toca.env.Environment;
import com.siemens.lanbeto.concert.framework.toca.env.SystemProperty;
import com.siemens.lanbeto.concert.framework.toca.env.xmlbind.XMLEnvironment;
import com.siemens.lanbeto.concert.framework.toca.env.xmlbind.XMLParam;
import com.siemens.lanbeto.concert.framework.toca.items.Item;
import com.siemens.lanbeto.concert.framework.toca.items.Items;
import com.siemens.lanbeto.concert.framework.toca.items.xmlbind.XMLItem;
import com.siemens.lanbeto.concert.framework.toca.items.xmlbind.XMLItems;
import com.siemens.lanbeto.concert.framework.toca.menus.ContextMenuEntry;
import com.siemens.lanbeto.concert.framework.toca.menus.ContextMenus;
import com.siemens.lanbeto.concert.framework.toca.menus.ListViewConfig;
import com.siemens.lanbeto.concert.framework.toca.menus.MenuExecIF;
import com.siemens.lanbeto.concert.framework.toca.menus.MenuItem;
import com.siemens.lanbeto.concert.framework.toca.menus.MenuObject;
import com.siemens.lanbeto.concert.framework.toca.menus.Menus;
import com.siemens.lanbeto.concert.framework.toca.menus.xmlbind.XMLMenus;
import com.siemens.lanbeto.concert.framework.toca.modules.Group;
import com.siemens.lanbeto.concert.framework.toca.modules.Module;
import com.siemens.lanbeto.concert.framework.toca.modules.Modules;
import com.siemens.lanbeto.concert.framework.toca.modules.Topic;
import com.siemens.lanbeto.concert.framework.toca.modules.Topics;
import com.siemens.lanbeto.concert.framework.toca.modules.TreeItem;
import com.siemens.lanbeto.concert.framework.toca.modules.xmlbind.XMLModule;
import com.siemens.lanbeto.concert.framework.toca.modules.xmlbind.XMLModules;
import com.siemens.lanbeto.concert.framework.toca.modules.xmlbind.XMLTopic;
import com.siemens.lanbeto.concert.framework.toca.modules.xmlbind.XMLTopics;
import com.siemens.lanbeto.concert.framework.tsc.Params;
import com.siemens.lanbeto.concert.framework.util.Application;
import com.siemens.lanbeto.concert.framework.util.StringUtil;
import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Zugriff auf Unterklassen
 *
 */
public final class TocaAccess {

    private static final Logger LOG = LoggerFactory.getLogger(
            TocaAccess.class.getName());

    /**
     * Instanz des "Singleton".
     */
    private static TocaAccess instance = null;

    /**
     * Aufrufart einer Klasse/Ausprogrammierung.
     *
     * Tsc       = liefert die Argumente fuer eine Tsc-Activity<br>
     * Process   = liefert die Argumente fuer eine Java-Prozess-Aktivierung<br>
     * Class     = wird nur intern verwendet
     */
    public static enum CallType {
        /**
         * Tsc = liefert die Argumente fuer eine Tsc-Activity<br>
         */
        TSC,
        /**
         * Process = liefert die Argumente fuer eine Java-Prozess-Aktivierung<br>
         */
        PROCESS,
        /**
         * Class = wird nur intern verwendet
         */
        CLASS
    };

    /** Name der Einstellung im Custom-Dashboard: Aktueller User (Login). */
    public static final String PARAM_ACT_USER = "%System.AktUser%";
    /** Name der Einstellung im Custom-Dashboard: CustomerIds des aktuellen Users (Login). */
    public static final String PARAM_CUSTOMER_IDS = "%System.CustomerIds%";
    /** Name der Einstellung im Custom-Dashboard: Erlaubte Rechte (Permissions) des Users (Login). */
    public static final String PARAM_PERMISSIONS = "%System.Permissions%";
    /** Name der Einstellung im Custom-Dashboard: DataSourceId des Systems. */
    public static final String PARAM_DATA_SOURCE_ID = "%System.DataSourceId%";

    /** NlsProject: Nls-File ohne Zusatz */
    private static final String NLS_PROJECT = "tocatree";

    private Environment environment = new Environment();
    private Items items = new Items();
    private Menus menus = new Menus();
    private ContextMenus contextMenus = new ContextMenus(menus);
    private final Modules modules = new Modules(items);
    private final Dashboard dashboard = new Dashboard();

    /** App-Verzeichnis des Toca-Konfigurations */
    private File cfgTocaDir = null;
    /** Data-Verzeichnis des Toca-Konfigurations */
    private File dataTocaDir = null;

    /**
     * These lists are static, so they outlive reload() and are shared by every instance that
     * load() builds, including createInstance ones. They only grow, so calling createCustomItems
     * twice registers its items and module twice.
     */
    private static List<XMLItems> xmlCustomItems = new ArrayList<XMLItems>();
    private static List<XMLModule> xmlCustomModules = new ArrayList<XMLModule>();

    /**
     * Konstruktor.
     */
    private TocaAccess() {
    }

    /**
     * Liefert die Instanz des Konfigurationsobjektes. Das Verzeichnis zu den
     * Konfigurationsdaten wird aus Application bestimmt.
     *
     * @return Config Instanz des Konfigurationsobjektes
     */
    public static synchronized TocaAccess getInstance() {
        // All later calls return the same object until reload() clears it.
        if (instance != null) {
            return instance;
        }
        File cfgDir = Application.getCfgDir(Application.Root.APP);
        File cfgTocaDir = new File(cfgDir, "toca");
        if (!cfgTocaDir.exists()) {
            // A failed mkdirs is only logged. Creation continues, and the exists check below
            // decides whether anything is loaded.
            if (!cfgTocaDir.mkdirs()) {
                LOG.error("createInstance can't create directory " + cfgTocaDir);
            }
        }
        File dataDir = Application.getDataDir(Application.Root.APP);
        File dataTocaDir = new File(dataDir, "toca");
        if (!dataTocaDir.exists()) {
            if (!dataTocaDir.mkdirs()) {
                LOG.error("createInstance can't create directory " + dataTocaDir);
            }
        }
        if (LOG.isDebugEnabled()) {
            LOG.debug("createInstance cfg=" + cfgTocaDir + "  data=" + dataTocaDir);
        }
        // The instance is assigned before load, and the lock is reentrant. A getInstance call made
        // on this thread during load, such as Server.createServer, therefore gets this partly
        // loaded instance rather than building another.
        instance = new TocaAccess();
        // When the toca config directory is missing, callers still get a non-null instance, whose
        // components were created but never loaded.
        if (cfgTocaDir.exists()) {
            instance.load(cfgTocaDir, dataTocaDir);
        } else {
            LOG.error("createInstance " + cfgTocaDir.getPath() + " does not exist");
        }
        return instance;
    }

    /**
     * Ladet die Instanz des Konfigurationsobjektes neu.
     */
    public static synchronized void reload() {
        // References to the old instance that callers still hold keep the old configuration. Login
        // data set with setLoginData stays in the old environment object, and the new instance
        // does not have it.
        instance = null;
        getInstance();
    }

    /**
     * Liefert eine neue Instanz des Konfigurationsobjektes. Das Verzeichnis zu den
     * Konfigurationsdaten wird uebergeben. <br>
     * Kann verwendet werden, um Testkonfigurationen zu verwenden.
     *
     * @param cfgTocaDir Datenverzeichnis der TOCA-Konfiguration (App-Verzeichnis)
     * @param dataTocaDir Datenverzeichnis der TOCA-Konfiguration (Data-Verzeichnis)
     *
     * @return Config Instanz des Konfigurationsobjektes
     */
    public static TocaAccess createInstance(File cfgTocaDir, File dataTocaDir) {
        // This never touches the singleton and creates no directories. A missing cfgTocaDir leaves
        // the returned instance unloaded.
        TocaAccess newInstance = new TocaAccess();
        if (cfgTocaDir.exists()) {
            newInstance.load(cfgTocaDir, dataTocaDir);
        } else {
            LOG.error("createInstance " + cfgTocaDir.getPath() + " does not exist");
        }
        return newInstance;
    }

    /**
     * Ladet die TOCA-Konfiguration (Environment, Items, Menus, Module, Dashboard).
     *
     * @param cfgTocaDir TOCA-Konfigurationsdaten (App-Verzeichnis)
     * @param dataTocaDir TOCA-Konfigurationsdaten (Data-Verzeichnis)
     */
    private void load(File cfgTocaDir, File dataTocaDir) {
        this.cfgTocaDir = cfgTocaDir;
        this.dataTocaDir = dataTocaDir;

        // Each part is read from a file pair of the same name: first the App directory, then the
        // Data directory. Modules additionally takes modules_changes.xml from the Data directory.
        // The static custom lists go to items and modules.
        environment.load(new File(cfgTocaDir, "env.xml"), new File(dataTocaDir, "env.xml"));

        items.load(new File(cfgTocaDir, "items.xml"), new File(dataTocaDir, "items.xml"), xmlCustomItems);

        menus.load(new File(cfgTocaDir, "menus.xml"), new File(dataTocaDir, "menus.xml"));

        modules.load(new File(cfgTocaDir, "modules.xml"), new File(dataTocaDir, "modules.xml"),
                new File(dataTocaDir, "modules_changes.xml"), xmlCustomModules);

        dashboard.load(new File(cfgTocaDir, "dashboard.xml"), new File(dataTocaDir, "dashboard.xml"));
    }

    /**
     * Erstellt (bei Bedarf) die TOCA-Testkonfiguration.
     */
    public static void createTestConfiguration() {
        // The same App directory as getInstance is used. Only files that do not exist yet are
        // written, so an existing configuration is never overwritten, and the Data directory is
        // left alone.
        File cfgDir = Application.getCfgDir(Application.Root.APP);
        File cfgTocaDir = new File(cfgDir, "toca");
        if (!cfgTocaDir.exists()) {
            if (!cfgTocaDir.mkdirs()) {
                LOG.error("createTestConfiguration can't create directory " + cfgTocaDir);
            }
        }
        File fileEnv = new File(cfgTocaDir, "env.xml");
        if (!fileEnv.exists()) {
            // xmlEnvironment erzeugen und speichern
            XMLEnvironment xmlEnvironment = new XMLEnvironment();
            XMLParam xmlParamHost = xmlEnvironment.appendParam();
            xmlParamHost.setName("guiServerHost");
            xmlParamHost.setValue("main");
            xmlParamHost.setWeb(true);
            XMLParam xmlParamPort = xmlEnvironment.appendParam();
            xmlParamPort.setName("guiServerRmiPort");
            xmlParamPort.setValue("38200:8088");
            xmlParamPort.setWeb(true);
            xmlEnvironment.save(fileEnv.getAbsolutePath());
        }
        File fileItems = new File(cfgTocaDir, "items.xml");
        if (!fileItems.exists()) {
            // leeres Items-XML erzeugen und speichern
            XMLItems xmlItems = new XMLItems();
            xmlItems.save(fileItems.getAbsolutePath());
        }
        File fileMenus = new File(cfgTocaDir, "menus.xml");
        if (!fileMenus.exists()) {
            // leeres Menus-XML erzeugen und speichern
            XMLMenus xmlMenus = new XMLMenus();
            xmlMenus.save(fileMenus.getAbsolutePath());
        }
        File fileModules = new File(cfgTocaDir, "modules.xml");
        if (!fileModules.exists()) {
            // leeres Modules-XML erzeugen und speichern
            XMLModules xmlModules = new XMLModules();
            xmlModules.save(fileModules.getAbsolutePath());
        }
        File fileDashboard = new File(cfgTocaDir, "dashboard.xml");
        if (!fileDashboard.exists()) {
            // leeres Dashboard-XML erzeugen und speichern
            XMLDashboards xmlDashboards = new XMLDashboards();
            xmlDashboards.save(fileDashboard.getAbsolutePath());
        }
    }

    /**
     * Fuegt einen Item-Eintrag hinzu.
     *
     * @param xmlItems Items-XML
     * @param itemId Id
     * @param host Host
     * @param subsystemdId SS
     * @param operationId OP
     * @param sequenceId SEQ
     */
    private static void appendItem(XMLItems xmlItems, String itemId,
            String host, String subsystemdId, String operationId, String sequenceId) {
        // ss and ssName both get the subsystem id, and op and opName both get the operation id.
        // cmd is always "start".
        XMLItem xmlItem = xmlItems.appendItem();
        xmlItem.setId(itemId);
        xmlItem.setIcon("svg:svg-TrafficSystem-view_16");
        xmlItem.setRequiredPermission("Basic_Visualize");
        com.siemens.lanbeto.concert.framework.toca.items.xmlbind.XMLParam paramHost = xmlItem.appendParam();
        paramHost.setName("host");
        paramHost.setValue(host);
        com.siemens.lanbeto.concert.framework.toca.items.xmlbind.XMLParam paramSubsystem = xmlItem.appendParam();
        paramSubsystem.setName("ss");
        paramSubsystem.setValue(subsystemdId);
        com.siemens.lanbeto.concert.framework.toca.items.xmlbind.XMLParam paramSubsystemName = xmlItem.appendParam();
        paramSubsystemName.setName("ssName");
        paramSubsystemName.setValue(subsystemdId);
        com.siemens.lanbeto.concert.framework.toca.items.xmlbind.XMLParam paramOperation = xmlItem.appendParam();
        paramOperation.setName("op");
        paramOperation.setValue(operationId);
        com.siemens.lanbeto.concert.framework.toca.items.xmlbind.XMLParam paramOperationName = xmlItem.appendParam();
        paramOperationName.setName("opName");
        paramOperationName.setValue(operationId);
        com.siemens.lanbeto.concert.framework.toca.items.xmlbind.XMLParam paramSequence = xmlItem.appendParam();
        paramSequence.setName("seq");
        paramSequence.setValue(sequenceId);
        com.siemens.lanbeto.concert.framework.toca.items.xmlbind.XMLParam paramCmd = xmlItem.appendParam();
        paramCmd.setName("cmd");
        paramCmd.setValue("start");
    }

    /**
     * Erstellt Custom-Items.
     */
    public static void createCustomItems() {
        createTestConfiguration();

        XMLModule xmlModule = new XMLModule();
        xmlModule.setId("test");
        xmlModule.setTypeTree();
        xmlModule.setTitle("Test");
        xmlModule.setIcon("svg:svg-AppMenu-appmenu_tools_24");
        xmlModule.setRequiredPermission("Test_Visualize");

        XMLItems xmlItems = new XMLItems();

        DynamicProperties itemsProperties = DynamicProperties.getDynamicProperties("CustomItems.properties");

        // First pass: only the keys "0" to "99" are read, and gaps are allowed. An item line has
        // exactly six "_" parts. For example, "Net_North_host1_5_7_9" gives item "test.Net.North",
        // topics "test.Net" and topic "test.Net.North".
        for (int i = 0; i < 100; ++i) {
            String property = itemsProperties.getProperty("" + i);
            if (property != null) {
                String[] parts = property.split("_");
                if (parts.length == 6) {
                    String topicsTitle = parts[0];
                    String topicTitle = parts[1];
                    String host = parts[2];
                    String subsystemdId = parts[3];
                    String operationId = parts[4];
                    String sequenceId = parts[5];
                    String itemId = "test." + topicsTitle + "." + topicTitle;
                    appendItem(xmlItems, itemId, host, subsystemdId, operationId, sequenceId);

                    String topicsId = "test." + topicsTitle;
                    XMLTopics xmlTopics = xmlModule.findTopics("id", topicsId);
                    // Topics with the same first part share one topics folder. Each item line
                    // still appends its own topic, even when a title repeats.
                    if (xmlTopics == null || xmlTopics.isNull()) {
                        xmlTopics = xmlModule.appendTopics();
                        xmlTopics.setId(topicsId);
                        xmlTopics.setTitle(topicsTitle);
                        xmlTopics.setIcon("svg:svg-Common-folder_24");
                    }
                    String topicId = topicsId + "." + topicTitle;
                    XMLTopic xmlTopic = xmlTopics.appendTopic();
                    xmlTopic.setId(topicId);
                    xmlTopic.setRefItemId(itemId);
                    xmlTopic.setTitle(topicTitle);
                    xmlTopic.setIcon("svg:svg-TrafficSystem-view_16");
                }
            }
        }

        // Second pass: parameter lines look up items built by the first pass, so the passes must
        // stay in this order. For example, "Net_North_mode=fast" adds param mode=fast to item
        // "test.Net.North". Only the text before the first '=' is split, so the value may hold "_"
        // and "=".
        for (int i = 0; i < 100; ++i) {
            String property = itemsProperties.getProperty("" + i);
            if (property != null) {
                int pos = property.indexOf('=');
                if (pos != -1) {
                    String[] parts = property.substring(0, pos).split("_");
                    if (parts.length == 3) {
                        String topicsTitle = parts[0];
                        String topicTitle = parts[1];
                        String name = parts[2];
                        String value = property.substring(pos + 1);
                        String itemId = "test." + topicsTitle + "." + topicTitle;
                        XMLItem xmlItem = xmlItems.findItem("id", itemId);
                        // A parameter line whose item was not created is logged and dropped.
                        if (xmlItem != null && !xmlItem.isNull()) {
                            com.siemens.lanbeto.concert.framework.toca.items.xmlbind.XMLParam xmlParam = xmlItem.appendParam();
                            xmlParam.setName(name);
                            xmlParam.setValue(value);
                        } else {
                            LOG.error("createCustomItems cannot find item " + itemId);
                        }
                    }
                }
            }
        }

        LOG.debug("items: " + xmlItems.toFormatedString());
        LOG.debug("module: " + xmlModule.toFormatedString());

        // Items und Module eintragen
        addCustomItems(xmlItems);
        // Registration must come before reload(), because only load() of the new instance feeds
        // the static custom lists into items and modules.
        addCustomModule(xmlModule);
        // Items laden (inclusive Custom-Items)
        reload();
    }

    /**
     * Traegt zusaetzliche (Custom-)Items in die Items ein.
     *
     * @param xmlItems XML-Objekt fuer Items
     */
    public static void addCustomItems(XmlBindBase xmlItems) {
        // Custom items only take effect on the next load, such as a reload().
        xmlCustomItems.add(new XMLItems(xmlItems));
    }

    /**
     * Traegt zusaliches (Custom-)Modul ein.
     *
     * @param xmlModule XML-Objekt fuer das Modul
     */
    public static void addCustomModule(XmlBindBase xmlModule) {
        // As with custom items, the module only appears after the next load.
        xmlCustomModules.add(new XMLModule(xmlModule));
    }

    /**
     * Erzeugt einen Eintrag mit den Login-Daten.
     *
     * @param user Aktueller User
     * @param permissions Erlaubte Rechte
     * @param customerIds Erlaubte Nutzer
     */
    public void setLoginData(String user, String permissions, String customerIds) {
        // The keys are stored without percent signs, so "%System.AktUser%" becomes
        // "System.AktUser". The variables are a Hashtable, so none of the three values may be
        // null.
        String nameActUser = StringUtil.replace(PARAM_ACT_USER, "%", "");
        String namePermissions = StringUtil.replace(PARAM_PERMISSIONS, "%", "");
        String nameCustomerIds = StringUtil.replace(PARAM_CUSTOMER_IDS, "%", "");
        environment.getVariables().put(nameActUser, user);
        environment.getVariables().put(namePermissions, permissions);
        environment.getVariables().put(nameCustomerIds, customerIds);
    }

    /**
     * Liefert alle Systemvariablen.
     *
     * @return alle Systemvariablen
     */
    public Hashtable<String, String> getVariableMap() {
        return environment.getVariables();
    }

    /**
     * Ist die Variable fuer die Web-Anwendung noetig.
     *
     * @param name Name der Variable
     * @return TRUE: Variable fuer die Web-Anwendung noetig
     */
    public boolean isVariableWeb(String name) {
        return environment.isWeb(name);
    }

    /**
     * Liefert alle Eigenschaften der Systemvariablen.
     *
     * @return Eigenschaften aller Systemvariablen
     */
    public ArrayList<SystemProperty> getProperties() {
        return environment.getProperties();
    }

    /**
     * Ersetzt die Systemvariablen vom Standard-Typ (%NAME%).
     *
     * @param text Text mit Parametern die nicht ersetzt wurden
     * @return Text mit ersetzten Parametern
     */
    public String replacePercentVariables(String text) {
        return environment.replacePercentVariables(text);
    }

    /**
     * Ersetzt die Systemvariablen vom Standard-Typ (%NAME%).
     *
     * @param params Liste der Parameter
     */
    public void replacePercentVariables(String[] params) {
        // A null array is ignored. The elements are replaced in place.
        if (params != null) {
            for (int i = 0; i < params.length; ++i) {
                params[i] = replacePercentVariables(params[i]);
            }
        }
    }

    /**
     * Ersetzt die Systemvariablen vom Array-Typ (@VarName,ArrayName,ElementName@)
     * oder ($VarName,ArrayName,ElementName$).
     *
     * @param text Text mit Parametern die nicht ersetzt wurden
     * @param useDefaultArrayVariable TRUE: Array-Variablen in Klammern werden ersetzt
     * @return Text mit ersetzten Parametern
     */
    public String replaceArrayVariables(String text, boolean useDefaultArrayVariable) {
        return environment.replaceArrayVariables(text, useDefaultArrayVariable);
    }

    /**
     * Liefert einen Item-Eintrag aus der TOCA-Konfiguration.
     *
     * @param itemId Item-Id
     * @return den Item-Eintrag
     */
    public Item getItem(String itemId) {
        return items.getItem(itemId);
    }

    /**
     * Liefert die Parameter eines TOCA-Items mit ersetzten Systemvariablen.
     *
     * @param itemId Toca-Item-Id
     *
     * @return Parameter
     */
    public String[] getParametersOfTopic(String itemId) {
        // Substitution writes into the very array that getItemParams returned.
        String[] params = items.getItemParams(itemId);
        replacePercentVariables(params);
        return params;
    }

    /**
     * Liefert die komplette Definition der Argumente des Aufrufs durch Tsc oder als Einzelprozess.
     *
     * Wenn nichts gefunden wurde, wird null geliefert.
     *
     * @param type xy_Tsc oder xy_Process oder xy_Class
     * @param subType evtl. genaue Beschreibung
     * @param detailsType Liste Details-Eintraege (if da werden z.B. Fenster angezeigt)
     * @param actualPermissions Aktuelle Berechtigungen
     *
     * @return Definition der Argumente des Aufrufs durch Tsc oder als Einzelprozess
     * @throws SecurityException Keine Berechtigung
     */
    public Params getTscInvokeArgs(String type, String subType, MenuItem.DetailsType detailsType,
            String actualPermissions) throws SecurityException {
        return menus.getTscInvokeArgs(type, subType, detailsType, actualPermissions);
    }

    /**
     * Liefert alle Menu-Eintraege fuer die Menu-Liste zu sub-type.
     *
     * @param subType Nur Entries mit diesem sub-type werden gebraucht.
     *
     * @return alle Menu-Eintraege
     */
    public MenuItem[] getMenuItems(String subType) {
        return menus.getMenuItems(subType);
    }

    /**
     * Liefert die Menuids aller Menus.
     *
     * @return alle Menu-Ids
     */
    public String[] getMenuTypes() {
        return menus.getMenuTypes();
    }

    /**
     * Liefert die List-View-Konfiguration.
     *
     * @param menuId Id des Menueintrags
     * @return die Config oder null wenn nichts gefunden wurde
     */
    public ListViewConfig getListViewConfig(String menuId) {
        return menus.getListViewConfig(menuId);
    }

    /**
     * Ladet die Konfiguration und MenuEntry fuer einen MenuObjekt-Eintrag.
     *
     * @param menuObject informationen oder null
     * @param actualPermissions aktuelle Berechtigungen
     * @param checkPermission Berechtigung pruefen?
     * @return MenuEntry and configuration oder null wenn es kein Default gibt
     */
    public ContextMenuEntry getDefaultMenuEntry(MenuObject[] menuObject, String actualPermissions,
            boolean checkPermission) {
        return contextMenus.getDefaultMenuEntry(menuObject, actualPermissions, checkPermission);
    }

    /**
     * Ladet die Konfiguration und MenuItems fuer einen MenuObjekt-Eintrag.
     *
     * @param menuObjects informationen oder null
     * @param userId Benutzerkennung
     * @param customerIds Identifikationsnummern der Customer
     * @param actualPermissions aktuelle Berechtigungen
     * @param menuExecIf Interface fuer zu benachrichtigde Menu-Ausfuehrungen
     * @return PopupMenu mit allen MenuItems oder null
     */
    public JPopupMenu getMenu(MenuObject[] menuObjects, String userId, String customerIds,
            String actualPermissions, MenuExecIF menuExecIf) {
        return getMenu(menuObjects, userId, customerIds, actualPermissions, false, menuExecIf);
    }

    /**
     * Ladet die Konfiguration und MenuItems fuer einen MenuObjekt-Eintrag.
     *
     * @param menuObjects informationen oder null
     * @param userId Benutzerkennung
     * @param customerIds Identifikationsnummern der Customer
     * @param actualPermissions aktuelle Berechtigungen
     * @param removeDetails Details-Eintraege entfernen?
     * @param menuExecIf Interface fuer zu benachrichtigde Menu-Ausfuehrungen
     * @return PopupMenu mit allen MenuItems oder null
     */
    public JPopupMenu getMenu(MenuObject[] menuObjects, String userId, String customerIds,
            String actualPermissions, boolean removeDetails, MenuExecIF menuExecIf) {
        return contextMenus.getMenu(menuObjects, userId, customerIds, actualPermissions, removeDetails, menuExecIf);
    }

    /**
     * Ladet die Konfiguration und MenuItems fuer einen MenuObjekt-Eintrag und liefert diese in geordneter Reihenfolge.
     *
     * ACHTUNG: Wenn man MenuItems aus Server- und Desktop-Aufrufen mit MenuObjects erzeugt, gibt es immer nur ein
     * Selektiertes Element. Bei Multiselection (Desktop) wird davor ein Dialog angezeigt, um ein Element
     * auszuwählen.
     *
     * @param menuObjects informationen oder null
     * @param userId Benutzerkennung
     * @param customerIds Identifikationsnummern der Customer
     * @param actualPermissions aktuelle Berechtigungen
     * @param formatDblClick Menue-Eintrag besonders formatieren, der bei Doppelklick genutzt wird
     * @param listView TRUE: ListView-Menu (Nur diese und keine besonderen Eintraege verwenden)
     * @param menuExecIf Interface fuer zu benachrichtigde Menu-Ausfuehrungen
     * @return Array aller MenuItems oder null wenn keine angezeigt werden
     */
    public JMenuItem[] getMenuItems(MenuObject[] menuObjects, String userId, String customerIds,
            String actualPermissions, boolean formatDblClick, boolean listView, MenuExecIF menuExecIf) {
        return getMenuItems(menuObjects, userId, customerIds, actualPermissions, false,
                formatDblClick, listView, menuExecIf);
    }

    /**
     * Ladet die Konfiguration und MenuItems fuer einen MenuObjekt-Eintrag und liefert diese in geordneter Reihenfolge.
     *
     * ACHTUNG: Wenn man MenuItems aus Server- und Desktop-Aufrufen mit MenuObjects erzeugt, gibt es immer nur ein
     * Selektiertes Element. Bei Multiselection (Desktop) wird davor ein Dialog angezeigt, um ein Element
     * auszuwählen.
     *
     * @param menuObjects informationen oder null
     * @param userId Benutzerkennung
     * @param customerIds Identifikationsnummern der Customer
     * @param actualPermissions aktuelle Berechtigungen
     * @param removeDetails Details-Eintraege entfernen?
     * @param formatDblClick Menue-Eintrag besonders formatieren, der bei Doppelklick genutzt wird
     * @param listView TRUE: ListView-Menu (Nur diese und keine besonderen Eintraege verwenden)
     * @param menuExecIf Interface fuer zu benachrichtigde Menu-Ausfuehrungen
     * @return Array aller MenuItems oder null wenn keine angezeigt werden
     */
    public JMenuItem[] getMenuItems(MenuObject[] menuObjects, String userId, String customerIds,
            String actualPermissions, boolean removeDetails, boolean formatDblClick,
            boolean listView, MenuExecIF menuExecIf) {
        return contextMenus.getMenuItems(menuObjects, userId, customerIds, actualPermissions,
                removeDetails, formatDblClick, listView, menuExecIf);
    }

    /**
     * Liefert die Module anhand der Custom-Konfiguration.
     *
     * @return Gruppen in der Baumstruktur
     */
    public Modules getModules() {
        return modules;
    }

    /**
     * Liefert den Dashboard.
     *
     * @return Dashboard des Benutzers
     */
    public Dashboard getDashboard() {
        return dashboard;
    }

    /**
     * Liefert den Nls-Text.
     *
     * @param language Sprache
     * @param country Land
     * @param nlsId NlsId fuer den Text
     * @param nlsProject Nls-Projekt (null: default)
     * @param defaultText Alternativtext
     *
     * @return Nls-Text oder defaultText
     */
    public static String getNlsText(String language, String country, String nlsId, String nlsProject,
            String defaultText) {
        String text;
        // The project name is passed in both project positions. Without a project, the default
        // tocatree project fills both.
        if (nlsProject != null) {
            text = NLSAccess.getNLSAccess().getNlsTextExt(language, country, nlsProject, nlsProject, nlsId, null);
        } else {
            text = NLSAccess.getNLSAccess().getNlsTextExt(language, country, NLS_PROJECT, NLS_PROJECT, nlsId, null);
        }
        if (text != null) {
            return text;
        }
        return defaultText;
    }

    /**
     * Liefert den Titel.
     *
     * @param language Sprache
     * @param country Land
     * @param nlsId NlsId fuer den Titel ohne Ending ".title" (null liefert defaultText)
     * @param nlsProject Nls-Projekt (null: default)
     * @param defaultText Alternativtext
     *
     * @return Titel
     */
    public static String getNlsTitle(String language, String country, String nlsId, String nlsProject,
            String defaultText) {
        if (nlsId == null) {
            return defaultText;
        }
        if (nlsProject != null) {
            return getNlsText(language, country, nlsId + ".title", nlsProject, defaultText);
        }
        // Without a project, the id gets a prefix: "net" looks up "toca.tree.title.net". With
        // project "p" it looks up "net.title" instead.
        return getNlsText(language, country, "toca.tree.title." + nlsId, NLS_PROJECT, defaultText);
    }

    /**
     * Liefert den Tooltip.
     *
     * @param language Sprache
     * @param country Land
     * @param nlsId NlsId fuer den Tooltip ohne Ending ".tooltip" (null liefert defaultText)
     * @param nlsProject Nls-Projekt (null: default)
     * @param defaultText Alternativtext
     *
     * @return Tooltip
     */
    public static String getNlsTooltip(String language, String country, String nlsId, String nlsProject,
            String defaultText) {
        if (nlsId == null) {
            return defaultText;
        }
        if (nlsProject != null) {
            return getNlsText(language, country, nlsId + ".tooltip", nlsProject, defaultText);
        }
        // The same scheme as the title: "net" looks up "toca.tree.tooltip.net" by default, or
        // "net.tooltip" when a project is given.
        return getNlsText(language, country, "toca.tree.tooltip." + nlsId, NLS_PROJECT, defaultText);
    }

    /**
     * Liefert den TocaTreeItem.
     *
     * @param tocaId ID des Eintrags
     * @return TocaTreeItem
     */
    public TreeItem getTreeItem(String tocaId) {
        // Groups and modules are searched in their given order and the first match wins. null
        // means no module knows the id.
        for (Group group : modules.getGroups()) {
            for (Module module : group.getModules()) {
                TreeItem treeItem = module.getTreeItem(tocaId);
                if (treeItem != null) {
                    return treeItem;
                }
            }
        }
        return null;
    }

    /**
     * Liefert alle Items zu Topic-Elementen aus dem Baum.
     *
     * @param treeItems Items der aktuellen Ebene
     * @param refItemIds gesammelte Item-Ids
     */
    private void getRefItemIds(TreeItem[] treeItems, Set<String> refItemIds) {
        // Only Topic entries contribute, and Topics are descended into. Other tree item kinds are
        // skipped, and the set drops repeated ids.
        for (TreeItem treeItem : treeItems) {
            if (treeItem instanceof Topic) {
                refItemIds.add(((Topic) treeItem).getRefItemId());
            } else if (treeItem instanceof Topics) {
                getRefItemIds(((Topics) treeItem).getTreeItems(), refItemIds);
            }
        }
    }

    /**
     * Liefert alle Items zu Topic-Elementen aus dem Baum.
     *
     * @return Items zu Topic-Elementen aus dem Baum
     */
    public Set<String> getRefItemIds() {
        // Collects the referenced item ids of all modules in all groups. It is empty when there
        // are no groups.
        Set<String> refItemIds = new HashSet<String>();
        for (Group group : modules.getGroups()) {
            for (Module module : group.getModules()) {
                getRefItemIds(module.getTreeItems(), refItemIds);
            }
        }
        return refItemIds;
    }

    /**
     * Liefert ItemIds der Items.
     *
     * @return alle ItemIds
     */
    public Set<String> getItemIds() {
        return items.getItemIds();
    }

    /**
     * Speichert die Modul-Aenderungen anhand des aktuellen User.
     *
     * @param customerIdsMap Liste der Customer des Users zu unterschiedlichen Ausgaenden
     */
    public void saveModules(Map<String, String> customerIdsMap) {
        LOG.debug("saveModules");
        modules.saveCustomerIds(customerIdsMap);
    }

    @Override
    public String toString() {
        // Both directories are null on an instance whose load never ran.
        return cfgTocaDir + " " + dataTocaDir;
    }


}
