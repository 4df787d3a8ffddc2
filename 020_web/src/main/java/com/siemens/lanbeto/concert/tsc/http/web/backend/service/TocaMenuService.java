/*
 * Turns the menu definitions held by TocaAccess into a JSON tree for one user. process collects
 * the user's language, country, permission set and group set. getTypes then walks every menu type,
 * keeps only the items whose required permission and group list the user satisfies, and adds the
 * list-view column layout. The result has the shape {"types":[{"type","menus","listView"}]}. The
 * request text is only logged, and any exception yields the text "null".
 */
package com.siemens.lanbeto.concert.tsc.http.web.backend.service;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.siemens.lanbeto.concert.framework.auth.UserIF;
import com.siemens.lanbeto.concert.framework.toca.TocaAccess;
import com.siemens.lanbeto.concert.framework.toca.TocaParam;
import com.siemens.lanbeto.concert.framework.toca.menus.ListViewConfig;
import com.siemens.lanbeto.concert.framework.toca.menus.MenuItem;
import com.siemens.lanbeto.concert.framework.util.ProjectType;
import com.siemens.lanbeto.concert.framework.util.StringUtil;

import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class TocaMenuService {

    private static final Logger LOG = LoggerFactory.getLogger(TocaMenuService.class.getName());

    private static TocaMenuService instance = null;

    private TocaMenuService() {
    }

    /**
     * Creates the instance lazily; being synchronized, two first callers cannot each create one.
     */
    public static synchronized TocaMenuService getInstance() {
        if (instance == null) {
            instance = new TocaMenuService();
        }
        return instance;
    }

    /**
     * Returns the serialized menu tree; response starts as "null", so an exception anywhere before
     * serialization returns that text.
     */
    public String process(UserIF user, String request) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("process " + request);
        }
        String response = "null";
        try {
            ObjectMapper mapper = new ObjectMapper();
            String language = user.getLanguage();
            String country = user.getCountry();
            String permissions = user.getPermissions();
            String userCustomerIds = user.getTid();
            // Permissions and groups arrive as strings and are turned into sets by StringUtil, so
            // the visibility checks are set lookups.
            Set<String> permissionIds = StringUtil.stringToSet(permissions);
            Set<String> userGroups = StringUtil.stringToSet(user.getGroups());
            String projectType = ProjectType.getInstance().getProjectType();
            ObjectNode jsonResponse = getTocaMenu(language, country, permissionIds, userCustomerIds, projectType, mapper, userGroups);
            response = mapper.writeValueAsString(jsonResponse);

        } catch (Exception ex) {
            LOG.error("process exception", ex);
        }
        return response;
    }

    private ObjectNode getTocaMenu(String language, String country, Set<String> userPermissionIds, String userCustomerIds, String projectType, ObjectMapper mapper, Set<String> userGroups) {
        ObjectNode jsonToca = mapper.createObjectNode();
        ArrayNode jsonTypes = getTypes(language, country, userPermissionIds, userCustomerIds, projectType, mapper, userGroups);
        jsonToca.put("types", jsonTypes);
        return jsonToca;
    }

    private ArrayNode getTypes(String language, String country, Set<String> userPermissionIds, String userCustomerIds, String projectType, ObjectMapper mapper, Set<String> userGroups) {
        ArrayNode jsonTypes = mapper.createArrayNode();
        // When there are no menu types, the "types" array is left empty.
        String[] menuTypes = TocaAccess.getInstance().getMenuTypes();
        if (menuTypes != null) {
            for (String menuType : menuTypes) {
                ObjectNode jsonType = jsonTypes.addObject();
                jsonType.put("type", menuType);
                MenuItem[] menuItems = TocaAccess.getInstance().getMenuItems(menuType);
                // A type with a non-null item list always gets a "menus" array, even if filtering
                // leaves it empty; a type with a null list gets no "menus" field.
                if (menuItems != null) {
                    ArrayNode jsonMenuItems = mapper.createArrayNode();
                    jsonType.put("menus", jsonMenuItems);
                    for (MenuItem menuItem : menuItems) {
                        String requiredPermission = menuItem.getRequiredPermission();
                        // An item is kept only when both the permission check and the group check
                        // pass; because only such items are added, the "enabled" flag written for
                        // each of them is true.
                        boolean enabled = isVisible(requiredPermission, userPermissionIds)
                                && isVisible(StringUtil.stringToSet(menuItem.getUserGroups()), userGroups);
                        if (enabled) {
                            addMenuItem(language, country, mapper, jsonMenuItems, menuItem, enabled);
                        }
                    }
                }

                ListViewConfig listViewConfig = TocaAccess.getInstance().getListViewConfig(menuType);
                if (listViewConfig != null) {
                    Set<String> columnNames = listViewConfig.getColumnNames();
                    // The list view is emitted only for a non-empty column set. Each column
                    // becomes one entry with its name, attribute name and type, in the set's
                    // iteration order.
                    if (columnNames != null && columnNames.size() > 0) {
                        ArrayNode jsonListView = mapper.createArrayNode();
                        jsonType.put("listView", jsonListView);

                        for (String colName : columnNames) {
                            ListViewConfig.Entry columEntry = listViewConfig.getEntry(colName);
                            ObjectNode jsonListViewItem = jsonListView.addObject();
                            jsonListViewItem.put("columnName", colName);
                            jsonListViewItem.put("attributeName", columEntry.getAttributeName());
                            jsonListViewItem.put("type", columEntry.getType().toString());
                        }
                    }
                }
            }
        }
        return jsonTypes;
    }

    /**
     * Copies one item's fields into a new object appended at the end of destArray.
     */
    private void addMenuItem(String language, String country, ObjectMapper mapper, ArrayNode destArray, MenuItem menuItem, boolean enabled) {
        ObjectNode jsonMenuItem = destArray.addObject();
        jsonMenuItem.put("id", menuItem.getId());
        jsonMenuItem.put("parentId", menuItem.getParentId());
        jsonMenuItem.put("globalId", menuItem.getGlobalId());
        jsonMenuItem.put("source", menuItem.getSource());
        jsonMenuItem.put("type", menuItem.getType());
        jsonMenuItem.put("subtype", menuItem.getSubtype());
        jsonMenuItem.put("caption", menuItem.getCaption(language, country));
        jsonMenuItem.put("enabled", enabled);
        jsonMenuItem.put("isDblClick", menuItem.isDblClick());
        jsonMenuItem.put("callType", menuItem.getCallType().toString());
        jsonMenuItem.put("multiSelMode", menuItem.getMultiSelMode().toString());
        jsonMenuItem.put("multiSelMergeId", menuItem.getMultiSelMergeId());
        jsonMenuItem.put("detailsType", menuItem.getDetailsType().toString());
        jsonMenuItem.put("showInList", menuItem.isShowInList());
        // The "clazz" field is left out when null, while the other string fields are written as
        // JSON null when their value is null.
        if (menuItem.getClazz() != null) {
            jsonMenuItem.put("clazz", menuItem.getClazz());
        }
        jsonMenuItem.put("condition", menuItem.getCondition());
        jsonMenuItem.put("conditionType", menuItem.getConditionType());
        TocaParam[] parameters = menuItem.getParameters();
        if (parameters != null) {
            ArrayNode jsonParameters = mapper.createArrayNode();
            jsonMenuItem.put("params", jsonParameters);
            for (TocaParam parameter : parameters) {
                ObjectNode jsonParam = jsonParameters.addObject();
                jsonParam.put("name", parameter.getName());
                jsonParam.put("value", parameter.getValue());
                // The append and repeat flags are written only when true, so a missing flag means
                // false.
                if (parameter.isAppend()) {
                    jsonParam.put("append", parameter.isAppend());
                }
                if (parameter.isRepeat()) {
                    jsonParam.put("repeat", parameter.isRepeat());
                }
            }
        }
        String[] args = menuItem.getArgs();
        // The "params" and "args" arrays appear only when the item has them; an array that is
        // present but empty is still written.
        if (args != null) {
            ArrayNode jsonArgs = mapper.createArrayNode();
            jsonMenuItem.put("args", jsonArgs);
            for (String arg : args) {
                jsonArgs.add(arg);
            }
        }
    }

    /**
     * Permission check: a null or empty required permission, or the wildcard "*", lets everyone
     * see the item; otherwise the exact id must be in the user's set. Example: required "admin"
     * with user set {"view","admin"} gives true, and with {"view"} gives false.
     */
    private boolean isVisible(String objectPermission, Set<String> userPermissionIds) {
        if (objectPermission != null && objectPermission.length() > 0) {
            if (objectPermission.equals("*")) {
                return true;
            } else {
                if (userPermissionIds.contains(objectPermission)) {
                    return true;
                } else {
                    return false;
                }
            }
        } else {
            return true;
        }
    }

    /**
     * Group check: an item with no groups is visible to all; otherwise it is visible when at least
     * one non-null user group appears in its group set. Example: item groups {"ops","dev"} with
     * user groups {"dev"} give true, and an empty user group set gives false.
     */
    private boolean isVisible(Set<String> objectGroups, Set<String> userGroups) {
        boolean objectGroupsVisible = false;
        if (objectGroups.isEmpty()) {
            objectGroupsVisible = true;
        } else {
            for (String userGroup : userGroups) {
                // After a match is found, the remaining user groups are still iterated but no
                // longer tested.
                if (!objectGroupsVisible) {
                    if (userGroup != null && !objectGroups.isEmpty() && objectGroups.contains(userGroup)) {
                        objectGroupsVisible = true;
                    }
                }
            }
        }
        return objectGroupsVisible;
    }
}
