package com.siemens.lanbeto.concert.tsc.http.web.backend.service;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.siemens.lanbeto.concert.framework.auth.UserIF;
import com.siemens.lanbeto.concert.framework.customer.CustomerIds;
import com.siemens.lanbeto.concert.framework.nls.Language;
import com.siemens.lanbeto.concert.framework.nls.NLSAccess;
import com.siemens.lanbeto.concert.framework.toca.TocaAccess;
import com.siemens.lanbeto.concert.framework.toca.TocaParam;
import com.siemens.lanbeto.concert.framework.toca.dashboard.Dashboard;
import com.siemens.lanbeto.concert.framework.toca.dashboard.DashboardItem;
import com.siemens.lanbeto.concert.framework.toca.dashboard.DashboardPanel;
import com.siemens.lanbeto.concert.framework.toca.env.SystemProperty;
import com.siemens.lanbeto.concert.framework.toca.items.Item;
import com.siemens.lanbeto.concert.framework.toca.modules.Group;
import com.siemens.lanbeto.concert.framework.toca.modules.Module;
import com.siemens.lanbeto.concert.framework.toca.modules.Topic;
import com.siemens.lanbeto.concert.framework.toca.modules.Topics;
import com.siemens.lanbeto.concert.framework.toca.modules.TreeItem;
import com.siemens.lanbeto.concert.framework.util.ProjectType;
import com.siemens.lanbeto.concert.framework.util.StringUtil;
import com.siemens.lanbeto.concert.framework.web.Util;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Set;
import java.util.TreeSet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Abstraction for the TOCA; generates the JSON to be sent to the client.
 */
public final class TocaService {

    private static final String TYPE_DASHBOARD = "dashboard";
    private static final String TYPE_PROPERTIES = "properties";
    private static final String TYPE_VARIABLES = "variables";
    private static final String TYPE_ITEMS = "items";
    private static final String TYPE_GROUPS = "groups";
    private static final String TYPE_LANGUAGES = "languages";
    /**
     * Default used when the request has no "types" key. Output keys follow the order of the
     * requested types, so this order is also the default key order.
     */
    private static final String ALL_TYPES = TYPE_DASHBOARD + "," + TYPE_PROPERTIES + "," + TYPE_VARIABLES + "," + TYPE_ITEMS + "," + TYPE_GROUPS + "," + TYPE_LANGUAGES;

    private static final Logger LOG = LoggerFactory.getLogger(TocaService.class.getName());

    /** Instance */
    private static TocaService instance = null;

    /** Private contructor */
    private TocaService() {
    }

    /** Singleton method that returns the instance.
     * @return instance of TocaService
     */
    public static synchronized TocaService getInstance() {
        // Lazy creation. The method is synchronized so that concurrent first calls still get a
        // single instance.
        if (instance == null) {
            instance = new TocaService();
        }
        return instance;
    }

    /** Get Tree Items via Recursion
     * @param language
     * @param country
     * @param jsonNode
     * @param treeItems
     * @param userPermissionIds
     * @param userCustomerIds
     * @param projectType
     * @param mapper
     * @param userGroups single user groups which is used to check the group visibilty.
     */      
    private void getTreeItems(String language, String country, ObjectNode jsonNode, TreeItem[] treeItems, Set<String> userPermissionIds, String userCustomerIds, String projectType, ObjectMapper mapper, Set<String> userGroups) {
        // Null or empty input adds no "treeItems" key at all, not an empty array. A parent whose
        // children are all hidden still gets "treeItems": [].
        if(treeItems == null || treeItems.length == 0) {
            return;
        }
        ArrayNode jsonTreeItems = mapper.createArrayNode();
        for(TreeItem treeItem : treeItems) {
            // Only Topics and Topic entries are emitted; any other TreeItem kind is skipped. A
            // hidden Topics hides its whole subtree without its children being checked.
            if(treeItem instanceof Topics) {
                Topics topics = (Topics) treeItem;
                if( isVisible( topics, userPermissionIds, userCustomerIds, projectType, userGroups ) ) {
                    ObjectNode jsonTopics = jsonTreeItems.addObject();
                    jsonTopics.put("tocaId", topics.getTocaId());
                    jsonTopics.put("type", "topics");
                    if(topics.getTitle(language, country) != null) {
                        jsonTopics.put("title", topics.getTitle(language, country));
                    }
                    if(topics.getTooltip(language, country) != null) {
                        jsonTopics.put("tooltip", topics.getTooltip(language, country));
                    }
                    if(topics.getIcon() != null) {
                        jsonTopics.put("icon", topics.getIcon());
                    }
                    // Recurses into the child list with the same user context; the result is
                    // attached to jsonTopics as "treeItems".
                    getTreeItems(language, country, jsonTopics, topics.getTreeItems(), userPermissionIds, userCustomerIds, projectType, mapper, userGroups);
                }
            } else if(treeItem instanceof Topic) {
                Topic topic = (Topic) treeItem;
                if( isVisible( topic, userPermissionIds, userCustomerIds, projectType, userGroups ) ) {
                    String refItemId = topic.getRefItemId();
                    Item item = TocaAccess.getInstance().getItem(refItemId);
                    // An unknown reference drops only this topic; its siblings are still
                    // processed.
                    if(item == null) {
                        LOG.error("getTreeItems unknown refItemId " + refItemId);
                    } else {
                        String requiredPermission = item.getRequiredPermission();
                        // A topic needs both its own visibility and the permission of the item it
                        // references.
                        if( isVisible( requiredPermission, userPermissionIds ) ) {
                            ObjectNode jsonTopic = jsonTreeItems.addObject();
                            jsonTopic.put("tocaId", topic.getTocaId());
                            jsonTopic.put("type", "topic");
                            if(topic.getTitle(language, country) != null) {
                                jsonTopic.put("title", topic.getTitle(language, country));
                            }
                            if(topic.getTooltip(language, country) != null) {
                                jsonTopic.put("tooltip", topic.getTooltip(language, country));
                            }
                            if(refItemId != null) {
                                jsonTopic.put("refItemId", refItemId);
                            }
                            if(topic.getIcon() != null) {
                                jsonTopic.put("icon", topic.getIcon());
                            }                            
                            TocaParam[] params = topic.getAddOnParams();
                            if(params != null && params.length > 0) {
                                ArrayNode jsonParams = mapper.createArrayNode();
                                // The array is attached before it is filled; later addObject calls
                                // still appear because the node is held by reference.
                                jsonTopic.put("params", jsonParams);
                                for(TocaParam param : params) {
                                    ObjectNode jsonParam = jsonParams.addObject();                        
                                    if(param.getName() != null) {
                                        jsonParam.put("name", param.getName());
                                    }
                                    // Written even when null, which gives a JSON null; the name,
                                    // by contrast, is omitted when null.
                                    jsonParam.put("value", param.getValue());
                                    jsonParam.put("append", param.isAppend());
                                }
                            }
                        }
                    }
                }
            }
        }
        // Replaces any existing "treeItems" on jsonNode.
        jsonNode.put("treeItems", jsonTreeItems);
        return;
    }

    /** Get Groups
     * @param language
     * @param country
     * @param userPermissionIds
     * @param userCustomerIds
     * @param projectType
     * @param mapper
     * @param userGroups single user groups which is used to check the group visibilty.
     * @return JSON array of the groups with their visible modules
     */      
    private ArrayNode getGroups(String language, String country, Set<String> userPermissionIds, String userCustomerIds, String projectType, ObjectMapper mapper, Set<String> userGroups) {
        ArrayNode jsonGroups = mapper.createArrayNode(); // []
        // Every group yields an entry, even when all its modules are hidden ("modules": []). A
        // group carries no fields other than its modules.
        for(Group group : TocaAccess.getInstance().getModules().getGroups()) {
            ObjectNode jsonGroup = jsonGroups.addObject();
            ArrayNode jsonModules = mapper.createArrayNode();
            jsonGroup.put("modules", jsonModules);
            for(Module module : group.getModules()) {
                if( isVisible( module, userPermissionIds, userCustomerIds, projectType, userGroups ) ) {
                    String refItemId = module.getRefItemId();
                    // Modules without a reference skip the item permission check. An unknown
                    // reference drops the module.
                    if(refItemId != null) {
                        Item item = TocaAccess.getInstance().getItem(refItemId);
                        if(item == null) {
                            LOG.error("getGroups unknown refItemId " + refItemId);
                            continue;
                        }
                        String requiredPermission = item.getRequiredPermission();
                        if( ! isVisible( requiredPermission, userPermissionIds) ) {
                            continue;
                        }
                    }
                    ObjectNode jsonModule = jsonModules.addObject();
                    jsonModule.put("tocaId", module.getTocaId()); 
                    // getType() must be non-null. A NullPointerException here aborts the whole
                    // request, and process returns "null".
                    jsonModule.put("type", module.getType().name().toLowerCase());
                    // Unlike tooltip and icon, title is always written; a missing title becomes
                    // JSON null.
                    jsonModule.put("title", module.getTitle(language, country));
                    if(module.getTooltip(language, country) != null) {
                        jsonModule.put("tooltip", module.getTooltip(language, country));
                    }
                    if(module.getIcon() != null) {
                        jsonModule.put("icon", module.getIcon());
                    }
                    if(module.getSmallIcon() != null) {
                        jsonModule.put("smallIcon", module.getSmallIcon());
                    }
                    if(refItemId != null) {
                        jsonModule.put("refItemId", refItemId);
                    }
                    TreeItem[] treeItems = module.getTreeItems();
                    getTreeItems(language, country, jsonModule, treeItems, userPermissionIds, userCustomerIds, projectType, mapper, userGroups);
                }
            }
        }
        return jsonGroups;
    }

    /** Get Items
     * @param language
     * @param country
     * @param mapper
     * @return JSON array of the items
     */      
    private ArrayNode getItems(String language, String country, ObjectMapper mapper) {
        ArrayNode jsonItems = mapper.createArrayNode();
        // Unlike groups, items are not filtered by the user's permissions, customers or groups;
        // every known id is listed. Ids whose lookup returns null are skipped.
        Set<String> itemIds = TocaAccess.getInstance().getItemIds();
        for(String itemId : itemIds) {
            Item item = TocaAccess.getInstance().getItem(itemId);
            if(item != null) {
                ObjectNode jsonItem = jsonItems.addObject();
                jsonItem.put("id", item.getId());
                if(item.getTitle(language, country) != null) {
                    jsonItem.put("title", item.getTitle(language, country));
                }
                if(item.getTooltip(language, country) != null) {
                    jsonItem.put("tooltip", item.getTooltip(language, country));
                }
                if(item.getIcon() != null) {
                    jsonItem.put("icon", item.getIcon());
                }                
                if(item.getClazz() != null) {
                    jsonItem.put("clazz", item.getClazz());
                }
                if(item.getCallType() != null) {
                    jsonItem.put("callType", item.getCallType().name().toLowerCase());
                }
                TocaParam[] params = item.getParams();
                if(params != null && params.length > 0) {
                    ArrayNode jsonParams = mapper.createArrayNode();
                    jsonItem.put("params", jsonParams);
                    for(TocaParam param : params) {
                        String name = param.getName();
                        // Because && binds tighter than ||, a param is kept if it has no name, or
                        // if its name is none of port, uid, prot, cids or perm. Params with those
                        // five names never reach the client.
                        if(name == null || ! name.equals("port") && ! name.equals("uid") && ! name.equals("prot") && ! name.equals("cids") && ! name.equals("perm")) {
                            ObjectNode jsonParam = jsonParams.addObject();                        
                            if(name != null) {
                                jsonParam.put("name", name);
                            }
                            jsonParam.put("value", param.getValue());
                            jsonParam.put("append", param.isAppend());
                        }
                    }
                }
            }
        }
        return jsonItems;
    }

    /** Get Variables
     * @param mapper
     * @return JSON object of the web variables
     */      
    private ObjectNode getVariables(ObjectMapper mapper) {
        ObjectNode jsonVariables = mapper.createObjectNode();
        Hashtable<String,String> variableMap = TocaAccess.getInstance().getVariableMap();
        // Copied into a TreeSet so variables come out in sorted name order. Only names flagged for
        // web are included.
        TreeSet<String> names = new TreeSet<String>(variableMap.keySet());
        for(String name : names) {
            if(TocaAccess.getInstance().isVariableWeb(name)) {
                String value = variableMap.get(name);
                jsonVariables.put(name, value);
            }
        }
        return jsonVariables;
    }

    /** Get Properties
     * @param mapper
     * @return JSON array of the system properties
     */      
    private ArrayNode getProperties(ObjectMapper mapper) {
        ArrayNode jsonProperties = mapper.createArrayNode();
        ArrayList<SystemProperty> properties = TocaAccess.getInstance().getProperties();
        for(SystemProperty property : properties) {
            ObjectNode jsonProperty = jsonProperties.addObject();
            jsonProperty.put("name", property.getName());
            jsonProperty.put("value", property.getValue());
            jsonProperty.put("overwrite", property.isOverwrite());
        }
        return jsonProperties;
    }

    /** Get Dashboard Panel
     * @param dashboardPanel
     * @param mapper
     * @return JSON object of the dashboard panel
     */      
    private ObjectNode getDashboardPanel(DashboardPanel dashboardPanel, ObjectMapper mapper) {
        ObjectNode jsonPanel = mapper.createObjectNode();
        // Orientation must be non-null. Its enum name is lower-cased, so a constant named VERTICAL
        // is sent as "vertical".
        jsonPanel.put("orientation", dashboardPanel.getOrientation().name().toLowerCase());
        jsonPanel.put("splitterDividerLocation", dashboardPanel.getSplitterDividerLocation());
        if(dashboardPanel.getProjects() != null) {
            jsonPanel.put("projects", dashboardPanel.getProjects());
        }
        ArrayNode jsonItems = mapper.createArrayNode();
        // Child items keep their order. Panels recurse into nested panel objects, DashboardItems
        // become {"topicRef": ...}, and anything else is dropped.
        for(Object item : dashboardPanel.getItems()) {
            if (item instanceof DashboardItem) {
                DashboardItem dashboardItem = (DashboardItem) item;
                ObjectNode jsonItem = jsonItems.addObject();
                jsonItem.put("topicRef", dashboardItem.getTopicRef());
            } else if (item instanceof DashboardPanel) {
                DashboardPanel childDashboardPanel = (DashboardPanel) item;            
                ObjectNode jsonChildPanel = getDashboardPanel(childDashboardPanel, mapper);
                jsonItems.add(jsonChildPanel);
            }
        }
        jsonPanel.put("items", jsonItems);
        return jsonPanel;
    }

    /** Get Dashboard
     * @param projectType
     * @param mapper
     * @return JSON object of the dashboard panel for the project type
     */      
    private ObjectNode getDashboard(String projectType, ObjectMapper mapper) {
        Dashboard dashboard = TocaAccess.getInstance().getDashboard();
        // The panel is chosen by project type, which may be null for multi-project setups.
        DashboardPanel dashboardPanel = dashboard.getDashboardPanel(projectType);
        return getDashboardPanel(dashboardPanel, mapper);
    }

    /** Get languages
     * @param mapper
     * @return JSON array of the available languages
     */      
    private ArrayNode getLanguages(ObjectMapper mapper) {
        ArrayNode jsonLanguages = mapper.createArrayNode();
        for(Language language : NLSAccess.getAvailableLanguages()) {
            ObjectNode jsonLanguage = jsonLanguages.addObject();
            jsonLanguage.put("locale", language.getLocale());
            jsonLanguage.put("language", language.getLanguage());
            jsonLanguage.put("country", language.getCountry());
            jsonLanguage.put("displayName", language.getDisplayName());
        }
        return jsonLanguages;
    }

    /** Main method for the TOCA detection.
     * @param types filter for typs
     * @param language UI language
     * @param country country
     * @param userPermissionIds user's permission ids
     * @param userCustomerIds user's customer's ids
     * @param projectType project type
     * @param mapper
     * @param userGroups single user groups
     * @return JSON object with one entry per requested type
     */    
    private ObjectNode getToca(String types, String language, String country, Set<String> userPermissionIds, String userCustomerIds, String projectType, ObjectMapper mapper, Set<String> userGroups) {
        ObjectNode jsonToca = mapper.createObjectNode();
        // The configuration is reloaded on every request, so every section below reads the
        // reloaded data.
        TocaAccess.reload();
        // Each entry must equal one of the TYPE_ constants exactly, case included; unrecognised
        // entries add no key. A repeated type is computed again and overwrites the same key.
        String[] typesArr = StringUtil.split(types, ",");
        for(String type : typesArr) {
            if(type.equals(TYPE_GROUPS)) {
                ArrayNode jsonGroups = getGroups(language, country, userPermissionIds, userCustomerIds, projectType, mapper, userGroups);
                jsonToca.put(TYPE_GROUPS, jsonGroups);
            } else if(type.equals(TYPE_ITEMS)) {
                ArrayNode jsonItems = getItems(language, country, mapper);
                jsonToca.put(TYPE_ITEMS, jsonItems);
            } else if(type.equals(TYPE_VARIABLES)) {
                ObjectNode jsonVariables = getVariables(mapper);
                jsonToca.put(TYPE_VARIABLES, jsonVariables);
            } else if(type.equals(TYPE_PROPERTIES)) {
                ArrayNode jsonProperties = getProperties(mapper);
                jsonToca.put(TYPE_PROPERTIES, jsonProperties);
            } else if(type.equals(TYPE_DASHBOARD)) {
                ObjectNode jsonDashboard = getDashboard(projectType, mapper);
                jsonToca.put(TYPE_DASHBOARD, jsonDashboard);
            } else if(type.equals(TYPE_LANGUAGES)) {
                ArrayNode jsonLanguages = getLanguages(mapper);
                jsonToca.put(TYPE_LANGUAGES, jsonLanguages);
            }
        }
        return jsonToca;
    }

    /** Process call via JSON
     * @param user
     * @param request // JSON parameter String
     * @return JSON response string, or "null" on error
     */    
    public String process(UserIF user, String request) {
        if(LOG.isDebugEnabled()) {
            LOG.debug("process " + request);
        }
        // The literal "null" is valid JSON and is returned on any failure, including unparsable
        // requests.
        String response = "null";
        try {
            ObjectMapper mapper = new ObjectMapper();
            JsonNode jsonRequest = mapper.readTree(request);
            String types = Util.getValueString(jsonRequest, "types"/*KEY*/, ALL_TYPES/*DEFAULT*/);
            String language = user.getLanguage();
            String country = user.getCountry();
            String permissions = user.getPermissions();
            // The user's tid is what is matched against object customer ids.
            String userCustomerIds = user.getTid();
            Set<String> permissionIds = StringUtil.stringToSet(permissions);
            Set<String> userGroups = StringUtil.stringToSet(user.getGroups());
            // May be null; isVisible then treats every project restriction as satisfied.
            String projectType = ProjectType.getInstance().getProjectType();
            ObjectNode jsonResponse = getToca(types, language, country, permissionIds, userCustomerIds, projectType, mapper, userGroups);
            response = mapper.writeValueAsString(jsonResponse);
        } catch(Exception ex) {
            LOG.error("process exception", ex);
        }
        return response;
    }

    /** Returns true if the given object permission grants a visibility for the given user permission IDs.
     * @param objectPermission object permission
     * @param userPermissionIds user permission IDs
     * @return true if the given object permission grants a visibility for the given user permission IDs, otherwise false.
     */
    private boolean isVisible(String objectPermission, Set<String> userPermissionIds) {
        // Null, empty or "*" means no restriction. Otherwise the user must hold exactly this
        // single id; the value is not split on commas.
        if( objectPermission == null         ||
            objectPermission.length() <= 0   ||
            objectPermission.equals("*")     ||
            userPermissionIds.contains(objectPermission) ) {
            
            return true;
            
        } else {
            
            return false;
            
        }
    }

    /** Returns true if the given object has the required project, permission and customer association for the given user.
     * @param treeItem Object
     * @param userPermissionIds user permission IDs
     * @param userCustomerIds user customer IDs
     * @param projectType project type or null if multi project or error occured.
     * @param userGroups single user groups which is used to check the group visibilty.
     * @return true if the given object has the required project, permission and customer association for the given user, otherwise false.
     */
    private boolean isVisible( TreeItem treeItem, Set<String> userPermissionIds, String userCustomerIds, String projectType, Set<String> userGroups ) {
        
        // Projects... if no project type is defined, then all projects are visible.
        String objectProjects = treeItem.getProjects();
        boolean projectVisible = true;
        // The object's projects form a comma list; an empty list or "*" means all projects.
        // Example: "P1,P2" with project type "P2" is visible, while with "P3" it is hidden.
        if(projectType != null && objectProjects != null && objectProjects.length() > 0 && ! objectProjects.equals("*") ) { // also visible if objectProjects is empty
            String[] objectProjectArray = StringUtil.split( objectProjects, "," );
            projectVisible = false;
            for( String objectProject : objectProjectArray ) {
                if( projectType.equals(objectProject) ) {
                    projectVisible = true;
                    break;
                }
            }
        }
        if( ! projectVisible ) {
            // The no-argument getTitle() is used only for logging.
            LOG.debug("isVisible hide " + treeItem.getTitle() + ", projectType=" + projectType + " objectProjects=" + objectProjects);
            return false;
        }
        
        // Permissions... granted if the object requires no permission, requires "*" or the user has the required permission.
        String objectPermission = treeItem.getRequiredPermission();
        boolean permissionGranted = true;
        if( objectPermission == null         ||
            objectPermission.length() <= 0   ||
            objectPermission.equals("*")     ||
            userPermissionIds.contains(objectPermission) ) {
            
            permissionGranted = true;
            
        } else {
            
            permissionGranted = false;
                  
        }
        if( ! permissionGranted ) {
            LOG.debug("isVisible hide " + treeItem.getTitle() + ", objectPermission=" + objectPermission);
            return false;
        }        
        
        // Customers... the object's customer ids are checked against the user's customer ids
        String objectCustomerIds = treeItem.getCustomerIds();
        // This result is held until the group check below has run. Both checks must pass, but a
        // failing group check returns first.
        boolean customerVisible = CustomerIds.isVisible(objectCustomerIds, userCustomerIds);
        if( ! customerVisible ) {
            LOG.debug("isVisible hide " + treeItem.getTitle() + ", userCustomerIds=" + userCustomerIds + " objectCustomerIds=" + objectCustomerIds);
        }        
        
        // Groups... if the object defines no group, it is visible for everyone, otherwise the user must be in one of its groups.
        Set<String> objectGroups = StringUtil.stringToSet(treeItem.getUserGroups());
        // Object groups are a list; one common entry with the user's groups is enough. Example:
        // object "ops,admin" and user {admin} is visible, user {guest} is hidden.
        boolean objectGroupsVisible = false;
        if (objectGroups.isEmpty()) {
            //TOCA does not define a group, so accessible for everyone
            objectGroupsVisible = true;
        } else {
            //group is defined in TOCA, so we check if this user matches to it
            for  (String userGroup : userGroups) {   
                if(objectGroupsVisible == false && userGroup != null && !objectGroups.isEmpty() && objectGroups.contains(userGroup)) 
                    objectGroupsVisible = true;
            }
        }
        
        if(!objectGroupsVisible) {
            LOG.debug("isVisible hide " + treeItem.getTitle() + ", userGroups=" + objectGroups);
            return false;
        }       
        // Reached only when the project, permission and group checks have passed, so the customer
        // check decides the result.
        return customerVisible;
    }

}
