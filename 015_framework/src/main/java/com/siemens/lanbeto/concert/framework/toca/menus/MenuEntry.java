package com.siemens.lanbeto.concert.framework.toca.menus;

import com.siemens.lanbeto.concert.framework.toca.TocaAccess;
import com.siemens.lanbeto.concert.framework.toca.TocaParam;
import com.siemens.lanbeto.concert.framework.tsc.Params;
import com.siemens.lanbeto.concert.framework.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Pairs one menu item definition with the objects it was selected for. The item is shared and only
 * read here, while the object list belongs to this entry.
 */
public class MenuEntry {
    private static final Logger LOG = LoggerFactory.getLogger(MenuEntry.class.getName());

    private MenuItem menuItem = null;                   // menu item definition
    /**
     * Starts empty and is filled by callers through getObjects().
     */
    private ArrayList<MenuObject> objects = new ArrayList<>(); // object for which menu item is selected

    /**
     * MenuEntry: wrapper for gis menu item and related objects (objects for which menu of gis menu item is selected).
     * @param gisMenuItem
     */
    public MenuEntry(MenuItem gisMenuItem) {
        // keep reference to menu item
        menuItem = gisMenuItem;
    }

    /**
     * Get new instance of menu entry without objects.
     * @return
     */
    public MenuEntry getCopyWithNoObjects() {
        // The copy shares the same MenuItem instance but gets its own empty object list.
        return new MenuEntry(menuItem);
    }

    /**
     * Get global ID (unique ID) of menu item.
     * @return
     */
    public String getGlobalId() {
        return menuItem.getGlobalId();
    }

    /**
     * Get caption of menu item.
     * @return
     */
    public String getText() {
        return menuItem.getCaption();
    }

    /**
     * Get permission to execute menu item.
     * @return
     */
    public String getRequiredPermission() {
        return menuItem.getRequiredPermission();
    }

    /**
     * Execute menu item on doubleclick?
     * @return
     */
    public boolean isDblClick() {
        return menuItem.isDblClick();
    }

    /**
     * Get multi-selection mode.
     * @return
     */
    public MenuItem.MultiSelMode getMultiSelMode() {
        return menuItem.getMultiSelMode();
    }

    /**
     * Get mult-selection merge ID.
     * @return
     */
    public String getMultiSelMergeId() {
        return menuItem.getMultiSelMergeId();
    }

    /**
     * Get call type.
     * @return
     */
    public TocaAccess.CallType getCallType() {
        return menuItem.getCallType();
    }

    /**
     * Get arguments for execution.
     * @return
     */
    public String[] getArgs() {
        return menuItem.getArgs();
    }

    /**
     * Get parameters for execution.
     * @return
     */
    public TocaParam[] getParameters() {
        return menuItem.getParameters();
    }

    /**
     * Get class for execution.
     * @return
     */
    public String getClazz() {
        return menuItem.getClazz();
    }

    /**
     * Get list of associated observed objects.
     * @return
     */
    public ArrayList<MenuObject> getObjects() {
        // Returns the live list, so changes made by the caller are seen by exec().
        return objects;
    }

    /**
     * Execute menu item. For multiselection, the objects are executed one by one or together depending on the multi-selection mode.
     * @param userId
     * @param customerIds
     * @param actualPermissions
     * @param menuExecIf interface to execute the menu item.
     */
    public void exec(String userId, String customerIds, String actualPermissions, MenuExecIF menuExecIf) {
        // If the mode is null or unmatched, no branch runs and nothing is executed.
        MenuItem.MultiSelMode multiSelMode = getMultiSelMode();

        if (multiSelMode == MenuItem.MultiSelMode.SEQUENTIAL) {
            // execute single for each selected object
            for (int i = 0; i < objects.size(); i++) {
                MenuObject object = objects.get(i);
                // SEQUENTIAL gives one execSingle call per object, each with a one-element array,
                // in list order.
                MenuObject[] objectArray = new MenuObject[1];
                objectArray[0] = object;
                execSingle(objectArray, userId, customerIds, actualPermissions, menuExecIf);
            }
        } else if (multiSelMode == MenuItem.MultiSelMode.COMBINED) {
            // COMBINED makes a single execSingle call with all objects in list order. An empty
            // list still makes one call with an empty array.
            MenuObject[] objectArray = new MenuObject[objects.size()];
            objectArray = objects.toArray(objectArray);
            execSingle(objectArray, userId, customerIds, actualPermissions, menuExecIf);
        } else if (multiSelMode == MenuItem.MultiSelMode.NONE) {
            // NONE uses only the first object and ignores the rest. An empty list throws
            // IndexOutOfBoundsException here.
            MenuObject object = objects.get(0);
            MenuObject[] objectArray = new MenuObject[1];
            objectArray[0] = object;
            execSingle(objectArray, userId, customerIds, actualPermissions, menuExecIf);
        }
    }

    /**
     * Replace attribute reference by attribute value.
     * @param variable
     * @param object menu object
     * @param userId current user (for user dependent menus)
     * @param actualPermissions user's permissions (that may be needed for decisions)
     * @return
     */
    private String replaceObjectParameter(String variable, MenuObject object, String userId, String actualPermissions) {
        String prefix = "VisAttribute.";

        if (variable.equals("short")) {
            // replace short by shortName
            variable = prefix + "shortName";
        }

        // "VisAttribute.<name>" is looked up in the object's attribute map. A missing attribute is
        // logged and gives null, so the caller keeps the reference text.
        if (variable.startsWith(prefix)) {
            String name = variable.substring(prefix.length());
            String value = object.getAttributes().get(name);
            if (value != null) {
                return value;
            } else {
                LOG.error("replaceObjectParameters unknown attribute " + name);
                return null;
            }
        } else if (variable.equals("System.AktUser")) {
            return userId;
        } else if (variable.equals("System.Permissions")) {
            return actualPermissions;
        }

        // Any other variable gives null, so the caller leaves it in the text as "%variable%".
        return null;
    }

    /**
     * Replace all attribute parameters in a string by the corresponding attribute values
     * @param arg
     * @param object menu object
     * @param userId current user (for user dependent menus)
     * @param actualPermissions user's permissions (that may be needed for decisions)
     * @return
     */
    private String replaceObjectParameters(String arg, MenuObject object, String userId, String actualPermissions) {
        if (arg == null) {
            return null;
        }

        // Replaces each %variable% pair in turn. For example, "-id %VisAttribute.id% -u
        // %System.AktUser%" with attribute id=17 and user "op" becomes "-id 17 -u op", while
        // "%foo%" stays "%foo%".
        StringBuffer result = new StringBuffer();
        int index = 0;
        int lastRight = 0;
        int left = arg.indexOf('%', index);
        int right;
        while ((left != -1) && (index < arg.length())) {
            // copy up to %
            result.append(arg.substring(lastRight, left));

            // find right % that ends variable
            right = arg.indexOf('%', left + 1);
            // An unmatched percent sign ends the scan. Only the text before it is returned.
            if (right == -1) {
                LOG.error("replaceObjectParameters missing right percent sign in " + arg);
                return result.toString();
            }
            String variable = arg.substring(left+1, right);

            // replace variable
            String replacement = replaceObjectParameter(variable, object, userId, actualPermissions);
            if (replacement != null) {
                result.append(replacement);
            } else {
                // Unresolved variables are written back with their percent signs, so later steps
                // such as the TSC context replacement can still find them.
                result.append("%");
                result.append(variable);
                result.append("%");
            }

            // search next variable
            index = right+1;
            left = arg.indexOf('%', index);
            // The next copy starts right after the closing percent sign. Text between two
            // variables is appended on the next loop pass, or by the rest step below.
            lastRight = right+1;
        }
        // append rest
        if (index < arg.length()) {
            // With "a%x%" the index ends at 4, which equals the length, so nothing more is
            // appended.
            result.append(arg.substring(index));
        }

        return result.toString();
    }

    /**
     * Replace all parameters in command arguments (strings) by the corresponding attribute values
     * @param args
     * @param object menu object
     * @param userId current user (for user dependent menus)
     * @param actualPermissions user's permissions (that may be needed for decisions)
     */
    private void replaceObjectParameters(String[] args, MenuObject object, String userId, String actualPermissions) {
        // Replaces the array entries in place. Null entries stay null.
        for (int i = 0; i < args.length; i++) {
            String arg = args[i];
            String newArg = replaceObjectParameters(arg, object, userId, actualPermissions);
            args[i] = newArg;
        }
    }

    /**
     * Get arguments (tsc parameters or commandline parameters) (from list of arbitrary menu items, e.g. for multi-selection).
     * @param object
     * @param id
     * @param repeat
     * @return
     */
    private String[] getObjectArgs(MenuObject object, String id, MenuItem.GetArgsMode repeat) {
        // Looks for the menu item with the same id among those defined for this object's type.
        // This lets objects of different types each use their own parameter list.
        MenuItem[] menuItems = TocaAccess.getInstance().getMenuItems(object.getType());
        for (MenuItem tmpMenuItem : menuItems) {
            if (tmpMenuItem.getId().equals(id)) {
                TocaParam[] parameters = tmpMenuItem.getParameters();
                // MenuItem.getArgs builds a new array, so the in-place replacement done later does
                // not change the stored parameters.
                return MenuItem.getArgs(parameters, repeat);
            }
        }

        LOG.error("getObjectArgs can't find menu item " + id + " for " + object);
        // An unknown id is logged and adds no arguments for this object.
        return new String[0];
    }

    /**
     * Get actual arguments (command line parameters or TSC parameters).
     * Since observed objects can be of different type it is not possible to use the entry's parameters. Instead the parameters of the correct menu entry are needed.
     * This is typically used for multiselection, where the same menu entry on different types are selected.
     * @param object
     * @param userId
     * @param customerIds
     * @param actualPermissions
     * @param tsc if true TSC parameters else command line arguments
     * @param useTscDefaultParams use or not the default parameters of the corresponding TSC file.
     * @param repeat
     * @return
     */
    private String[] getObjectArgs(MenuObject object, String userId, String customerIds , String actualPermissions, boolean tsc, boolean useTscDefaultParams, MenuItem.GetArgsMode repeat) {
        String[] args = getObjectArgs(object, menuItem.getId(), repeat);
        // Object attributes, user and permissions are filled in first. %System.CustomerIds% is not
        // handled at this step, so for PROCESS and CLASS calls it stays as literal text.
        replaceObjectParameters(args, object, userId, actualPermissions);

        if (tsc) {
            // tsc files
            Params params = new Params(useTscDefaultParams);
            // If parsing fails, the object-substituted args are returned without any of the TSC
            // replacements below.
            if (!params.parseArgs(args, true)) {
                LOG.error("getObjectArgs error in arguments " + StringUtil.toString(getArgs()));
                return args;
            }
            params.replaceTopicRef();
            params.replaceTocaVariables();
            // Context variables are replaced after the topic and TOCA variables. This covers any
            // %System...% references that are still left in the arguments.
            params.replaceContextVariable("uid", "%System.AktUser%", userId);
            params.replaceContextVariable("cids", "%System.CustomerIds%", customerIds);
            params.replaceContextVariable("perm", "%System.Permissions%", actualPermissions);
            args = params.getArgs();
        }

        return args;
    }

    /**
     * Get multi (for each entry) individual entry arguments (see {@link #getObjectArgs(MenuObject, String, String, String, boolean, boolean, MenuItem.GetArgsMode)}).
     * For the first entry also its default parameters are added.
     * @param objectArray
     * @param tsc
     * @param userId
     * @param customerIds
     * @param actualPermissions
     * @return
     */
    private String[] getObjectsArgs(MenuObject[] objectArray, boolean tsc, String userId, String customerIds, String actualPermissions) {
        ArrayList<String> args = new ArrayList<>();
        for (int i = 0; i < objectArray.length; i++) {
            MenuObject object = objectArray[i];

            // first time get all arguments including default arguments, for following objects get only repeated arguments
            MenuItem.GetArgsMode repeat = MenuItem.GetArgsMode.REPEAT;
            // For example, with parameters "-a 1" (not repeated) and "-d %VisAttribute.id%"
            // (repeated), objects with ids 5 and 6 give "-a 1 -d 5 -d 6".
            if (i == 0) {
                repeat = MenuItem.GetArgsMode.ALL;
            }
            // TSC default parameters are added only once, for the first object, so they are not
            // repeated for each object.
            boolean useTscDefaultParams = (i == 0);

            String[] objectArgs = getObjectArgs(object, userId, customerIds, actualPermissions, tsc, useTscDefaultParams, repeat);
            args.addAll(Arrays.asList(objectArgs));
        }

        // convert list to array
        String[] argsArray = new String[args.size()];
        argsArray = args.toArray(argsArray);

        return argsArray;
    }

    /**
     * Execute menu.
     * @param objectArray - (list of) objects of menu entry.
     * @param userId - login/user ID
     * @param customerIds - customer IDs as present for logged user
     * @param actualPermissions - current permissions (needed for some menu items)
     * @param menuExecIf - interface to execute the menu item.
     */
    private void execSingle(MenuObject[] objectArray, String userId, String customerIds, String actualPermissions, MenuExecIF menuExecIf) {
        // Execute menu!
        TocaAccess.CallType callType = getCallType();

        // A null or unmatched call type executes nothing.
        if (callType == TocaAccess.CallType.TSC) {
            // parameters are saved in a tsc - execute with TSC
            String args[] = getObjectsArgs(objectArray, true, userId, customerIds, actualPermissions);
            menuExecIf.execTsc(menuItem.getCaption(), args);
        } else if (callType == TocaAccess.CallType.PROCESS) {
            // parameters are command line arguments - execute as process
            String args[] = getObjectsArgs(objectArray, false, userId, customerIds, actualPermissions);
            menuExecIf.execProcess(menuItem.getCaption(), args);
        } else if (callType == TocaAccess.CallType.CLASS) {
            // CLASS arguments are built like PROCESS arguments, without TSC parameter handling.
            String clazz = getClazz();
            // mix parameters of all selected objects (in case object can have different parameters)
            String args[] = getObjectsArgs(objectArray, false, userId, customerIds, actualPermissions);
            menuExecIf.execClazz(menuItem.getCaption(), clazz, args);
        }
    }

    /**
     * ToString: returns global ID, caption and associated objects.
     * @return
     */
    @Override
    public String toString() {
        // Fails with NullPointerException if the entry was built with a null MenuItem.
        return getGlobalId() + " " + getText() + ": " + objects.toString();
    }
}
