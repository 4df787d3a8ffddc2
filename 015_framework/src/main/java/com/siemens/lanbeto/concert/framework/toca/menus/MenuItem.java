package com.siemens.lanbeto.concert.framework.toca.menus;

import com.siemens.lanbeto.concert.framework.toca.TocaAccess;
import com.siemens.lanbeto.concert.framework.toca.TocaParam;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Immutable description of one configured menu item. MenuEntry reads it, and the same instance may
 * be shared by several entries.
 */
public class MenuItem {
    /**
     * MenuItem: details of a menu item.
     */

    /**
     * Enum, describing how multiple objects (multi-selection e.g. of detectors) have to be treated.
     */
    public enum MultiSelMode {
        /**
         * With NONE, MenuEntry.exec uses only the first selected object.
         */
        NONE,       // single object menu item
        SEQUENTIAL, // execute menu item for each selected object
        COMBINED    // execute menu item with all selected objects together
    }

    /**
     * Mode to get arguments.
     */
    public enum GetArgsMode {
        ALL,        // add all arguments
        /**
         * REPEAT selects the parameters that are added again for each further object in a combined
         * selection.
         */
        REPEAT,     // add only repeat arguments
        NO_REPEAT   // add arguments that are not repeated
    }

    /**
     * Type for DetailsType.
     */
    public enum DetailsType {
        DETAILS,
        EDIT,
        CONTROL,
        ACCEPT,
        OTHER
    }

    private String parentId;
    private String id;
    private String source;
    private String type;
    private String subtype;
    private String caption;
    private String captionNlsId;
    private String nlsProject;
    private String requiredPermission;
    private boolean dblClick;
    private TocaAccess.CallType callType;
    private TocaParam[] params;
    private String clazz;
    private String condition;
    private String conditionType;
    private MultiSelMode multiSelMode;
    private String multiSelMergeId;
    private DetailsType detailsType;
    private boolean showInList;
    private String userGroups;

    /**
     * MenuItem: full content of a menu entry.
     * @param parentId
     * @param id
     * @param source
     * @param type
     * @param subtype
     * @param caption
     * @param captionNlsId
     * @param nlsProject
     * @param requiredPermission
     * @param dblClick
     * @param callType
     * @param params
     * @param clazz
     * @param condition
     * @param conditionType
     * @param multiSelMode
     * @param multiSelMergeId
     * @param detailsType
     * @param showInList
     * @param userGroups
     */
    public MenuItem(String parentId, String id, String source, String type, String subtype, String caption, String captionNlsId, String nlsProject,
            String requiredPermission, boolean dblClick, TocaAccess.CallType callType, TocaParam[] params, String clazz,
            String condition, String conditionType, MultiSelMode multiSelMode, String multiSelMergeId, DetailsType detailsType,
            boolean showInList, String userGroups) {
        this.parentId = parentId;
        this.id = id;
        this.source = source;
        this.type = type;
        this.subtype = subtype;
        this.caption = caption;
        this.captionNlsId = captionNlsId;
        this.nlsProject = nlsProject;
        this.requiredPermission = requiredPermission;
        this.dblClick = dblClick;
        this.callType = callType;
        this.params = params;
        this.clazz = clazz;
        this.condition = condition;
        this.conditionType = conditionType;
        this.multiSelMode = multiSelMode;
        this.multiSelMergeId = multiSelMergeId;
        this.detailsType = detailsType;
        this.showInList = showInList;
        this.userGroups = userGroups;
    }

    /**
     * Getter for menu ID.
     */
    public String getId() {
        return id;
    }

    /**
     * Getter for parent component ID.
     */
    public String getParentId() {
        return parentId;
    }

    /**
     * Getter for global ID (parentId + menu ID).
     */
    public String getGlobalId() {
        // For example, parentId "gis" and id "detail" give "gis.detail". A null part shows up as
        // "null" through string concatenation.
        return parentId + "." + id;
    }

    /**
     * Getter for source.
     */
    public String getSource() {
        return source;
    }

    /**
     * Getter for object type.
     */
    public String getType() {
        return type;
    }

    /**
     * Getter for object subtype.
     */
    public String getSubtype() {
        return subtype;
    }

    /**
     * Getter for caption.
     * @param language
     * @param country
     * @return
     */
    public String getCaption(String language, String country) {
        return TocaAccess.getNlsText(language, country, captionNlsId, nlsProject, caption);
    }

    /**
     * Getter for caption with actual language and country set by JVM (user.language, user.country).
     * @return
     */
    public String getCaption() {
        // Uses the JVM default locale, so the result depends on user.language and user.country.
        String language = Locale.getDefault().getLanguage();
        String country = Locale.getDefault().getCountry();
        return getCaption(language, country);
    }

    /**
     * Getter for NLS ID.
     */
    public String getCaptionNlsId() {
        return captionNlsId;
    }

    /**
     * Getter for NLS project.
     */
    public String getNlsProject() {
        return nlsProject;
    }

    /**
     * Getter for required permissions.
     */
    public String getRequiredPermission() {
        return requiredPermission;
    }

    /**
     * Getter for double-click flag.
     */
    public boolean isDblClick() {
        return dblClick;
    }

    /**
     * Getter for toca call type.
     */
    public TocaAccess.CallType getCallType() {
        return callType;
    }

    /**
     * Method to get arguments for tsc or as command line arguments.
     * @param parameters
     * @param repeat
     * @return
     */
    public static String[] getArgs(TocaParam[] parameters, MenuItem.GetArgsMode repeat) {
        // Each selected parameter adds "-name" and then its value, or only the value when the name
        // is null. For example, (id, 5) and (null, x) give "-id", "5", "x".
        ArrayList<String> args = new ArrayList<>();
        // A null parameter array throws NullPointerException. getArgs() hits this when params is
        // null.
        for (int i = 0; i < parameters.length; i++) {
            TocaParam parameter = parameters[i];
            boolean add = false;
            // A null mode selects nothing and gives an empty array.
            if (repeat == MenuItem.GetArgsMode.ALL) {
                add = true;
            } else if ((repeat == MenuItem.GetArgsMode.REPEAT) && parameter.isRepeat()) {
                add = true;
            } else if ((repeat == MenuItem.GetArgsMode.NO_REPEAT) && !parameter.isRepeat()) {
                add = true;
            }
            if (add) {
                if (parameter.getName() != null) {
                    args.add("-" + parameter.getName());
                }
                args.add(parameter.getValue());
            }
        }

        // convert list to array
        String[] argsArray = new String[args.size()];
        return args.toArray(argsArray);
    }

    /**
     * Getter for all arguments to execute the menu item (as command line or tsc arguments).
     * The arguments are stored in a string array.
     */
    public String[] getArgs() {
        // ALL includes repeated and non-repeated parameters alike.
        return getArgs(params, GetArgsMode.ALL);
    }

    /**
     * Getter for parameters (saved as parameter list).
     */
    public TocaParam[] getParameters() {
        return params;
    }

    /**
     * Getter for class name.
     */
    public String getClazz() {
        return clazz;
    }

    /**
     * Getter for condition.
     */
    public String getCondition() {
        return condition;
    }

    /**
     * Getter for condition type.
     */
    public String getConditionType() {
        return conditionType;
    }

    /**
     * Getter for multi-selection mode.
     */
    public MultiSelMode getMultiSelMode() {
        return multiSelMode;
    }

    /**
     * Getter for muilt-selection merge ID.
     */
    public String getMultiSelMergeId() {
        return multiSelMergeId;
    }

    /**
     * Getter for details type.
     */
    public DetailsType getDetailsType() {
        return detailsType;
    }

    /**
     * Getter for showInList.
     */
    public boolean isShowInList() {
        return showInList;
    }

    /**
     * Getter for user groups.
     */
    public String getUserGroups() {
        return userGroups;
    }

    /**
     * ToString: simple ToString
     */
    @Override
    public String toString() {
        return "id=" + id + ", source=" + source + ", type=" + type + ", subtype=" + subtype + ", caption=" + caption +
                ", requiredPermission=" + requiredPermission + ", dblClick=" + dblClick + ", callType=" + callType + ", clazz=" + clazz + ", condition=" + condition +
                ", multiSelMode=" + multiSelMode + ", multiSelMergeId=" +  multiSelMergeId + ", detailsType=" + detailsType +
                ", params: " + TocaParam.toString(params) + userGroups;
    }
}
