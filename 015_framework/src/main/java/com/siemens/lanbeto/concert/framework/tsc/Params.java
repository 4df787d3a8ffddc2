/*
 * Holds the options of one launch request, reads them from "-name value" argument pairs or a
 * command line, resolves placeholders in their values, checks required ones and writes them back
 * out as an argument array, a command line or a log string. Each instance keeps its own Param
 * objects in a map keyed by lowercased name, built from the static PARAM_SET table; that table's
 * order decides the order in which verify, getArgs, getCommandLine and toString visit the options.
 * Explicit arguments should be parsed before replaceTopicRef runs, because it parses the topic's
 * arguments without overwrite and so leaves modified values in place. Typed getters and setters
 * wrap the private getValue and setValue.
 */
package com.siemens.lanbeto.concert.framework.tsc;

import com.siemens.lanbeto.concert.framework.toca.TocaAccess;
import com.siemens.lanbeto.concert.framework.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Params {
    private static final Logger LOG = LoggerFactory.getLogger(Params.class.getName());
    /**
     * Option names as written after the leading "-"; getParam and putParam lowercase every name,
     * so input such as "-SSNAME" or "-ssname" reaches the same entry as "ssName".
     */
    public final static String PARAM_HOST = "host";
    public final static String PARAM_SERVER_NAME = "server";
    public final static String PARAM_PORT = "port";
    public final static String PARAM_TIMEOUT = "timeout";
    public final static String PARAM_USERID = "uid";
    public final static String PARAM_CUSTOMERIDS = "cids";
    public final static String PARAM_CTL_USERID = "cuid";
    public final static String PARAM_CTL_PASSWORD = "cpw";
    public final static String PARAM_PROTOCOL = "prot";
    public final static String PARAM_PROTOCOL_SOAP = "soap";
    public final static String PARAM_PROTOCOL_WEB = "web";
    public final static String PARAM_PROTOCOL_RMI = "rmi";
    public final static String PARAM_PROTOCOL_LOCAL = "local";
    public final static String PARAM_SUBSYSTEM_ID = "ss";
    public final static String PARAM_SUBSYSTEM_NAME = "ssName";
    public final static String PARAM_OPERATION_ID = "op";
    public final static String PARAM_OPERATION_NAME = "opName";
    public final static String PARAM_SEQUENCE_ID = "seq";
    public final static String PARAM_OBJECT_ID = "obj";
    public final static String PARAM_OBJECT_NAME = "objName";
    public final static String PARAM_CMD = "cmd";
    public final static String PARAM_CMD_MENU = "menu";
    public final static String PARAM_CMD_START = "start";
    public final static String PARAM_PARAM = "par";
    public final static String PARAM_PARAM_REFRESH = "parRefresh";
    public final static String PARAM_TITLE = "title";
    public final static String PARAM_PERMISSIONS = "perm";
    public final static String PARAM_POPUP = "popup";
    public final static String PARAM_EXIT = "exit";
    public final static String PARAM_EXIT_IF_FAILED = "eif";
    public final static String PARAM_TOCA_ID = "tocaId";
    public final static String PARAM_IGNORE_ERROR = "ignoreError";
    public final static String PARAM_TOPIC_REF = "topicRef";
    public final static String PARAM_PREF = "pref";
    public final static String PARAM_NOMSG = "noMsg";
    public final static String PARAM_DASHBOARD_ADD = "dashboardAdd";
    public final static String PARAM_DASHBOARD = "dashboard";
    public final static String PARAM_DASHBOARD_ID = "dashboardId";
    public final static String PARAM_STARTUP = "startup";
    public final static String PARAM_EXTERNAL = "external";
    public final static String PARAM_LAUNCH_EXTERNAL = "launchExternal";
    public final static String PARAM_SERVER_CLASS = "serverClass";
    /**
     * Placeholders that replaceContextVariables swaps only when they make up an option's whole
     * value, e.g. uid "%uid%" becomes the passed user id while "x%uid%" is left as it is.
     */
    public final static String SUBST_USERID = "%uid%";
    public final static String SUBST_CUSTOMERIDS = "%cids%";
    public final static String SUBST_CTL_USERID = "%cuid%";
    public final static String SUBST_CTL_PASSWORD = "%cpw%";
    public final static String SUBST_PERMISSIONS = "%perm%";
    public final static String SUBST_SERVER_NAME = "%server%";
    public final static String SUBST_HOST = "%host%";
    public final static String SUBST_PORT = "%port%";
    public final static String SUBST_PROTOCOL = "%prot%";
    public final static String SUBST_SUBSYSTEM_ID = "%ss%";
    /**
     * Each of these six values embeds the literal %System.DataSourceId% inside an @...@
     * expression; replaceDataSourceId substitutes that literal first and then runs the
     * array-variable pass over the result.
     */
    public final static String SUBST_MYGS_SERVER_NAME = "@%System.DataSourceId%,dataSourceIds,guiServerNames@";
    public final static String SUBST_MYGS_HOST = "@%System.DataSourceId%,dataSourceIds,guiServerHosts@";
    public final static String SUBST_MYGS_PORT = "@%System.DataSourceId%,dataSourceIds,guiServerPorts@";
    public final static String SUBST_MYAS_SERVER_NAME = "@%System.DataSourceId%,dataSourceIds,appServerNames@";
    public final static String SUBST_MYAS_HOST = "@%System.DataSourceId%,dataSourceIds,appServerHosts@";
    public final static String SUBST_MYAS_PORT = "@%System.DataSourceId%,dataSourceIds,appServerPorts@";
    /**
     * Requirement levels checked by verify: ALWAYS for every command, MENU only when cmd is
     * "menu", START only when cmd is "start", OPTIONAL never.
     */
    private final static int MAND_OPTIONAL = 0;
    private final static int MAND_ALWAYS = 1;
    private final static int MAND_MENU = 2;
    private final static int MAND_START = 3;
    /**
     * Choice list for the prot option; besides the four protocol names it holds the %prot%
     * placeholder that replaceContextVariables can later swap for a real protocol.
     */
    private final static String PROTS[] = { "soap", "web", "rmi", "local", "%prot%" };
    /**
     * Choices for cmd; verify compares cmd against "menu" and "start" to decide which MAND_MENU or
     * MAND_START options become required.
     */
    private final static String CMDS[] = { "menu", "start" };
    // Param types: 1 string, 2 timeout, 3 boolean, 4 choice list, 5 argument array
    private final static Param PARAM_SET[] = { 
        new Param(PARAM_PROTOCOL, 4, PROTS, MAND_OPTIONAL, "soap", null, null),
        new Param(PARAM_HOST, 1, null, MAND_ALWAYS, null, null, null), 
        new Param(PARAM_SERVER_NAME, 1, null, MAND_OPTIONAL, null, null, null), 
        new Param(PARAM_PORT, 1, null, MAND_OPTIONAL, "-1", null, null),
        new Param(PARAM_TIMEOUT, 2, null, MAND_OPTIONAL, "60", null, null),
        new Param(PARAM_USERID, 1, null, MAND_ALWAYS, null, null, null),
        new Param(PARAM_CUSTOMERIDS, 1, null, MAND_ALWAYS, "", null, null), 
        new Param(PARAM_CTL_USERID, 1, null, MAND_OPTIONAL, null, null, null), 
        new Param(PARAM_CTL_PASSWORD, 1, null, MAND_OPTIONAL, null, null, null), 
        new Param(PARAM_SUBSYSTEM_ID, 1, null, MAND_START, null, null, null), 
        new Param(PARAM_SUBSYSTEM_NAME, 1, null, MAND_START, null, null, null), 
        new Param(PARAM_OPERATION_ID, 1, null, MAND_START, null, null, null), 
        new Param(PARAM_OPERATION_NAME, 1, null, MAND_START, null, null, null), 
        new Param(PARAM_SEQUENCE_ID, 1, null, MAND_START, null, null, null), 
        new Param(PARAM_OBJECT_ID, 1, null, MAND_OPTIONAL, null, null, null), 
        new Param(PARAM_OBJECT_NAME, 1, null, MAND_OPTIONAL, null, null, null), 
        new Param(PARAM_CMD, 4, CMDS, MAND_ALWAYS, null, null, null), 
        new Param(PARAM_PARAM, 5, null, MAND_OPTIONAL, null, null, null), 
        new Param(PARAM_PARAM_REFRESH, 3, null, MAND_OPTIONAL, null, null, null), 
        new Param(PARAM_TITLE, 1, null, MAND_OPTIONAL, null, null, null), 
        new Param(PARAM_PERMISSIONS, 1, null, MAND_ALWAYS, null, null, null), 
        new Param(PARAM_EXIT, 3, null, MAND_OPTIONAL, null, null, null), 
        new Param(PARAM_EXIT_IF_FAILED, 3, null, MAND_OPTIONAL, null, null, null), 
        new Param(PARAM_POPUP, 1, null, MAND_OPTIONAL, null, null, null), 
        new Param(PARAM_IGNORE_ERROR, 3, null, MAND_OPTIONAL, null, null, null), 
        new Param(PARAM_TOCA_ID, 1, null, MAND_OPTIONAL, null, null, null), 
        new Param(PARAM_TOPIC_REF, 1, null, MAND_OPTIONAL, null, null, null), 
        new Param(PARAM_PREF, 1, null, MAND_OPTIONAL, null, null, null),
        new Param(PARAM_NOMSG, 3, null, MAND_OPTIONAL, null, null, null), 
        new Param(PARAM_DASHBOARD_ADD, 3, null, MAND_OPTIONAL, null, null, null), 
        new Param(PARAM_DASHBOARD, 3, null, MAND_OPTIONAL, null, null, null), 
        new Param(PARAM_DASHBOARD_ID, 1, null, MAND_OPTIONAL, null, null, null), 
        new Param(PARAM_STARTUP, 3, null, MAND_OPTIONAL, null, null, null), 
        new Param(PARAM_EXTERNAL, 3, null, MAND_OPTIONAL, null, null, null), 
        new Param(PARAM_LAUNCH_EXTERNAL, 3, null, MAND_OPTIONAL, null, null, null), 
        new Param(PARAM_SERVER_CLASS, 1, null, MAND_OPTIONAL, null, null, null) 
    };
    /**
     * Per-instance options keyed by lowercased name; the LinkedHashMap keeps insertion order,
     * although output methods walk PARAM_SET rather than this map.
     */
    private final Map<String, Param> params;

    /**
     * Used by copy; the map is adopted as given, so its keys must already be lowercased for
     * getParam to find them.
     */
    private Params(Map<String, Param> params) {
        this.params = params;
    }

    /**
     * Builds one Param per PARAM_SET entry; with useDefaultParams false no definition default is
     * applied, so for example cids starts out null and verify then fails until it is set.
     */
    public Params(boolean useDefaultParams) {
        this(new LinkedHashMap<String, Param>());
        // create params from PARAM_SET
        for (int i = 0; i < PARAM_SET.length; i++) {
            Param definition = PARAM_SET[i];
            // Each instance gets its own Param taken from the definition, so later setValue calls
            // do not change the shared static table.
            Param param = definition.copy(false);
            if (useDefaultParams) {
                String defValue = definition.getDefault();
                if (defValue != null) {
                    // defaults set by definition are never modified
                    param.setValue(defValue);
                }
            }
            // Clearing the flag after any default is applied lets a later parseArgs with overwrite
            // false still replace defaults such as timeout "60" or port "-1".
            param.setModified(false);
            putParam(param.getName(), param);
        }
    }

    public Params() {
        this(true);
    }

    /**
     * Builds a new instance whose map holds one copied Param per PARAM_SET name, taken from this
     * instance's current entries, including a par entry swapped in by overwriteParams.
     */
    public Params copy() {
        Map<String, Param> copiedParams = new LinkedHashMap<>();
        for (int i = 0; i < PARAM_SET.length; i++) {
            Param param = getParam(PARAM_SET[i].getName());
            Param copiedParam = param.copy(true);
            // Keys are lowercased here as putParam would do, since the private constructor stores
            // the map without changing it.
            copiedParams.put(copiedParam.getName().toLowerCase(), copiedParam);
        }
        return new Params(copiedParams);
    }

    /**
     * Lowercasing the name makes every lookup case-insensitive, matching how putParam stores keys.
     */
    private Param getParam(String name) {
        return this.params.get(name.toLowerCase());
    }

    private void putParam(String name, Param param) {
        this.params.put(name.toLowerCase(), param);
    }

    /**
     * An unknown name is logged and ignored instead of throwing, and the boolean returned by
     * Param.setValue is dropped, so the public setters never report a failed set.
     */
    private void setValue(String name, String value) {
        Param param = getParam(name);
        if (param == null) {
            LOG.error("setValue " + name + " not found");
            return;
        }
        param.setValue(value);
    }

    /**
     * Returns null both for an unknown name and for an option that has no value.
     */
    private String getValue(String name) {
        Param param = getParam(name);
        return (param != null) ? param.getValue() : null;
    }

    /**
     * Logs the arguments as pairs, stepping two at a time; for {"-host","h1","-cmd"} it logs
     * "arg[0]=-host h1" and then "arg[2]=-cmd" for the unpaired last entry.
     */
    public static void log(String[] args) {
        for (int i = 0; i < args.length; i++) {
            if (i < args.length - 1) {
                LOG.debug("arg[" + i + "]=" + args[i] + " " + args[i + 1]);
                i++;
            } else {
                LOG.debug("arg[" + i + "]=" + args[i]);
            }
        }
    }

    /**
     * Returns false on the first missing required option, logging its name; options with an empty
     * but non-null value, such as the default cids "", pass the check.
     */
    public boolean verify() {
        // mandatory parameters depend on cmd
        Param cmdParam = getParam(PARAM_CMD);
        // cmd has to be read first because it decides which MAND_MENU and MAND_START options count
        // as required.
        if (cmdParam == null || cmdParam.getValue() == null) {
            LOG.error("verify missing mandatory parameter " + PARAM_CMD);
            return false;
        }
        String cmd = cmdParam.getValue();
        for (int j = 0; j < PARAM_SET.length; j++) {
            Param param = getParam(PARAM_SET[j].getName());
            // Example: with cmd "start", the ALWAYS options host, uid, cids, cmd and perm plus the
            // START options ss, ssName, op, opName and seq all need values; with cmd "menu" only
            // the ALWAYS options do, since no table entry is MAND_MENU.
            boolean mandatory = ((param.getMandatory() == MAND_ALWAYS)
                || ((param.getMandatory() == MAND_MENU) && cmd.equals(PARAM_CMD_MENU))
                || ((param.getMandatory() == MAND_START) && cmd.equals(PARAM_CMD_START)));
            if (mandatory) {
                if (param.getValue() == null) {
                    LOG.error("verify missing mandatory parameter " + PARAM_SET[j].getName());
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Consumes args strictly as "-name value" pairs; it stops with false on a token that does not
     * start with "-", on an option with no value after it, or when Param.setValue rejects a value,
     * leaving values set by earlier pairs in place.
     */
    public boolean parseArgs(String args[], boolean overwrite) {
        int i = 0;
        while (i < args.length) {
            // option is being parsed in next lines
            String arg = args[i++];
            // A bare value where an option is expected, e.g. {"h1"}, ends parsing at once.
            if (!arg.startsWith("-")) {
                LOG.error("parseArgs option must start with \"-\"");
                return false;
            }
            String name = arg.substring(1);
            // The lookup strips only the first "-", so "--host" searches for "-host" and is
            // treated as unknown.
            Param param = getParam(name);
            // option argument is expected now
            if (i >= args.length) {
                LOG.error("parseArgs missing option argument");
                return false;
            }
            String value = args[i++];
            // With overwrite false an option already marked modified keeps its value, but type 5
            // (par) still takes every value; e.g. -uid from topic arguments does not replace a uid
            // given on the command line.
            if (param != null) {
                // without overwrite, modified values are kept; par values are always added
                if ((overwrite || ((!param.isModified()) || (param.getType() == 5)))
                    && !param.setValue(value)) {
                    return false;
                }
            } else {
                // An unknown option only warns; its value has already been consumed, so parsing
                // goes on at the next pair.
                LOG.warn("parseArgs invalid option " + name);
            }
        }
        return true;
    }

    /**
     * oldVal is used only in the debug log; the option is set to newVal whatever its current
     * value, and an unknown name does nothing.
     */
    public void replaceVariable(String name, String newVal, String oldVal) {
        Param param = getParam(name);
        if (param != null) {
            LOG.debug("replaceVariable name=" + name + " new=" + newVal + " old=" + oldVal);
            param.setValue(newVal);
        }
    }

    /**
     * Resolves percent variables and then array variables in every option value; the array pass
     * runs on the output of the percent pass, so a value assembled by the first pass can still be
     * resolved by the second.
     */
    public void replaceTocaVariables() {
        TocaAccess toca = TocaAccess.getInstance();
        if (toca == null) {
            LOG.error("replaceTocaVariables TocaAccess.getInstance() returned null");
            return;
        }
        for (int i = 0; i < PARAM_SET.length; i++) {
            Param param = getParam(PARAM_SET[i].getName());
            // par holds a list instead of a single value, so its elements are rewritten one by one
            // in place.
            if (!PARAM_PARAM.equals(param.getName())) {
                String value = param.getValue();
                if (value != null) {
                    // Options whose value is null are skipped, so only options that were set or
                    // given a default get resolved.
                    String newValue = TocaAccess.getInstance().replacePercentVariables(value);
                    newValue = TocaAccess.getInstance().replaceArrayVariables(newValue, true);
                    param.setValue(newValue);
                }
            } else {
                // special handling for ARRAY type
                ArrayList<String> array = param.getArray();
                // Each list element is replaced at its own index, so the order of par entries is
                // kept.
                for (int j=0; j<array.size(); j++) {
                    String value = array.get(j);
                    String newValue = TocaAccess.getInstance().replacePercentVariables(value);
                    newValue = TocaAccess.getInstance().replaceArrayVariables(newValue, true);
                    array.set(j, newValue);
                }
            }
        }
    }

    /**
     * Replaces a topicRef value with the arguments stored for that topic, merged without
     * overwriting values that are already modified.
     */
    public void replaceTopicRef() {
        Param param = getParam(PARAM_TOPIC_REF);
        if ((param != null) && (param.getValue() != null)) {
            String topicId = param.getValue();
            // topicRef is cleared before the lookup, so it is consumed only once and stays null
            // even if the instance is null or the topic has no parameters.
            param.setValue(null);
            TocaAccess toca = TocaAccess.getInstance();
            if (toca == null) {
                LOG.error("replaceTopicRef TocaAccess.getInstance() returned null");
                return;
            }
            // A null result means there is nothing to merge, and the options are left as they are.
            String[] topicParams = toca.getParametersOfTopic(topicId);
            // the topic parameters must be parsed with overwrite = false, because current explicit args 
            // have higher priority: e.g. command line parameters like user or customer must override
            // topic definitions in toca
            if (topicParams != null) {
                // The result of parseArgs is not checked; pairs parsed before a failing pair stay
                // applied.
                parseArgs(topicParams, false);
            }
        }
    }

    /**
     * Only an exact match swaps the value: with subst "%host%", a host of "%host%" becomes newVal,
     * while "%host%:1235" is left alone.
     */
    public void replaceContextVariable(String name, String subst, String newVal) {
        Param param = getParam(name);
        if (param != null) {
            String value = param.getValue();
            if (value != null) {
                if (value.equals(subst)) {
                    replaceVariable(name, newVal, subst);
                }
            }
        }
    }

    private void replaceDataSourceId(String name, String dataSourceId) {
        // if command line contains explicit DataSourceId like @myDS5, eval value in %System.DataSourceId%
        if (LOG.isDebugEnabled()) {
            LOG.debug("replaceDataSourceId name=" + name + " dataSourceId=" + dataSourceId);
        }
        Param param = getParam(name);
        if (param != null) {
            String value = param.getValue();
            if (value != null) {
                // The replacement covers every occurrence anywhere in the value, unlike the
                // whole-value match in replaceContextVariable.
                String newVal = StringUtil.replace(value, "%System.DataSourceId%", dataSourceId);
                newVal = TocaAccess.getInstance().replaceArrayVariables(newVal, true);
                replaceVariable(name, newVal, value);
            }
        }
    }

    /**
     * Fills options whose whole value is a known placeholder with the passed context values, then
     * resolves %System.DataSourceId% in server, host and port.
     */
    public void replaceContextVariables(String protocol, String userId, String customerIds, 
            String controlUserId, String controlPassword, String permissions, 
            String serverGuiName, String serverHostname, String port, 
            String subsystemId, String dataSourceId) {
        replaceContextVariable(PARAM_USERID, SUBST_USERID, userId);
        replaceContextVariable(PARAM_CUSTOMERIDS, SUBST_CUSTOMERIDS, customerIds);
        replaceContextVariable(PARAM_CTL_USERID, SUBST_CTL_USERID, controlUserId);
        replaceContextVariable(PARAM_CTL_PASSWORD, SUBST_CTL_PASSWORD, controlPassword);
        replaceContextVariable(PARAM_PERMISSIONS, SUBST_PERMISSIONS, permissions);
        replaceContextVariable(PARAM_SERVER_NAME, SUBST_SERVER_NAME, serverGuiName);
        replaceContextVariable(PARAM_HOST, SUBST_HOST, serverHostname);
        replaceContextVariable(PARAM_PORT, SUBST_PORT, port);
        replaceContextVariable(PARAM_PROTOCOL, SUBST_PROTOCOL, protocol);
        replaceContextVariable(PARAM_SUBSYSTEM_ID, SUBST_SUBSYSTEM_ID, subsystemId);
        // alternative system variables for user and customer ids
        replaceContextVariable(PARAM_USERID, "%System.AktUser%", userId);
        replaceContextVariable(PARAM_CUSTOMERIDS, "%System.CustomerIds%", customerIds);
        // if command line contains explicit DataSourceId like @myDS5, eval value in %System.DataSourceId%
        replaceDataSourceId(PARAM_SERVER_NAME, dataSourceId);
        replaceDataSourceId(PARAM_HOST, dataSourceId);
        replaceDataSourceId(PARAM_PORT, dataSourceId);
    }

    /**
     * Same data-source pass as the end of replaceContextVariables, but a null or empty id is
     * logged as an error and leaves all three values unchanged.
     */
    public void replaceDataSourceIds(String dataSourceId) {
        // if command line contains explicit DataSourceId like @myDS5, eval value in %System.DataSourceId%
        if ((dataSourceId != null) && (dataSourceId.length() > 0)) {
            replaceDataSourceId(PARAM_SERVER_NAME, dataSourceId);
            replaceDataSourceId(PARAM_HOST, dataSourceId);
            replaceDataSourceId(PARAM_PORT, dataSourceId);
        } else {
            LOG.error("replaceDataSourceIds invalid dataSourceId " + dataSourceId);
        }
    }

    /**
     * CommandLine.parseCommandline splits the text into tokens, which then go through parseArgs
     * with the same overwrite rule and result.
     */
    public boolean parseCommandLine(String cmdLine, boolean overwrite) {
        LOG.debug("parseCommandline " + cmdLine);
        String args[] = CommandLine.parseCommandline(cmdLine);
        return parseArgs(args, overwrite);
    }

    /**
     * Writes the options in PARAM_SET order as "-name value" pairs, leaves out null values and
     * joins them with CommandLine.getCommandLine; unlike getArgs, an empty value is passed on as
     * an empty token.
     */
    public String getCommandLine() {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < PARAM_SET.length; i++) {
            Param param = getParam(PARAM_SET[i].getName());
            if (param.getType() != 5) {
                if (param.getValue() != null) {
                    list.add("-" + param.getName());
                    list.add(param.getValue());
                }
            } else {
                // Each par element becomes its own pair, e.g. ["a=1","b=2"] gives "-par a=1 -par
                // b=2", which parseArgs reads back into the list.
                for (String string: param.getArray()) {
                    list.add("-" + param.getName());
                    list.add(string);
                }
            }
        }
        String args[] = list.toArray(new String[list.size()]);
        return CommandLine.getCommandLine(args);
    }

    /**
     * Builds the same pairs as getCommandLine as a plain array, in PARAM_SET order, leaving out
     * null values.
     */
    public String[] getArgs() {
        ArrayList<String> args = new ArrayList<>();
        for (int i = 0; i < PARAM_SET.length; i++) {
            Param param = getParam(PARAM_SET[i].getName());
            if (param.getType() != 5) {
                String value = param.getValue();
            	if(value != null) {
    	            args.add("-" + param.getName());
                    if(value.length() > 0) {
                        args.add(value);
                    } else {
                        // empty values are written as "" so each option keeps its argument
                        args.add("\"\"");
                    }
            	}
            } else {
                // par elements are added as given, without the empty-value handling used for
                // single-value options.
                for (String string: param.getArray()) {
                    args.add("-" + param.getName());
                    args.add(string);
                }
            }
        }
        String argsArray[] = new String[args.size()];
        return args.toArray(argsArray);
    }

    /**
     * Builds "name=value" entries joined by ';' for logging, in PARAM_SET order, leaving out null
     * values.
     */
    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < PARAM_SET.length; i++) {
            Param param = getParam(PARAM_SET[i].getName());
            String value = param.getValue();
            // Arrays.toString never yields null, so par always appears, e.g. "par=[]" for an empty
            // list or "par=[a=1, b=2]".
            if (param.getType() == 5) {
                value = Arrays.toString(param.getArray().toArray());
            }
            if (value != null) {
                // A separator is added only before the second and later entries, so the string
                // never starts with ';'.
                if (buffer.length() > 0) {
                    buffer.append(';');
                }
                buffer.append(param.getName());
                buffer.append('=');
                // reduce long permission string to 40 chars + "..."
                if ((param.getName().equals(PARAM_PERMISSIONS)) && (value.length() > 40)) {
                    buffer.append(value.substring(0, 40) + "...");
                } else {
                    buffer.append(value);
                }
            }
        }
        return buffer.toString();
    }

    public void setHost(String host) {
        setValue(PARAM_HOST, host);
    }

    public String getHost() {
        return getValue(PARAM_HOST);
    }

    public void setServerName(String server) {
        setValue(PARAM_SERVER_NAME, server);
    }

    public String getServerName() {
        return getValue(PARAM_SERVER_NAME);
    }

    /**
     * Stores the number as text; e.g. setPort(1234) stores "1234", which getPort and
     * getOverridePort parse back.
     */
    public void setPort(int port) {
        setValue(PARAM_PORT, String.valueOf(port));
    }

    public void setPort(String port) {
        setValue(PARAM_PORT, port);
    }

    /**
     * Returns the part before the first ':' as a number, or -1 if that fails: "1234" gives 1234,
     * "1234:1235" gives 1234, and "ping.local.connection:1235" or a null value gives -1.
     */
    public int getPort() {
        try {
            String text = getValue(PARAM_PORT);
            String[] parts = text.split(":");
            return Integer.parseInt(parts[0]);
        } catch (Exception ex) {
            return -1;
        }
    }

    /**
     * Returns the raw stored text, null included; getPort and getOverridePort do the parsing.
     */
    public String getPortString() {
        try {
            return getValue(PARAM_PORT);
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * With exactly one ':' the part after it is returned, otherwise the first part: "x:1235" gives
     * "1235", "1234" gives "1234", and "a:b:c" gives "a".
     */
    public static String getOverrideString(String string) {
        // 1234 or ping.local.connection:1235 (override) 
        String[] parts = string.split(":");
        if (parts.length == 2) {
            return parts[1];
        } else {
            return parts[0];
        }
    }

    /**
     * Parses the override part of the port: "ping.local.connection:1235" gives 1235, "1234" gives
     * 1234; a null or non-numeric value is logged and gives -1.
     */
    public int getOverridePort() {
        // 1234 or ping.local.connection:1235 (override) 
        String text = getValue(PARAM_PORT);
        try {
            String override = getOverrideString(text);
            return Integer.parseInt(override);
        } catch (Exception ex) {
            LOG.error("getServerPort exception text=" + text, ex);
            return -1;
        }
    }

    public void setTimeout(int timeout) {
        setValue(PARAM_TIMEOUT, String.valueOf(timeout));
    }

    /**
     * No fallback as in getPort: a null or non-numeric timeout lets NumberFormatException reach
     * the caller; the default is "60".
     */
    public int getTimeout() {
        return Integer.parseInt(getValue(PARAM_TIMEOUT));
    }

    public void setUserId(String userId) {
        setValue(PARAM_USERID, userId);
    }

    public String getUserId() {
        return getValue(PARAM_USERID);
    }

    public void setCustomerIds(String customerIds) {
        setValue(PARAM_CUSTOMERIDS, customerIds);
    }

    public String getCustomerIds() {
        return getValue(PARAM_CUSTOMERIDS);
    }

    public void setControlUserId(String controlUserId) {
        setValue(PARAM_CTL_USERID, controlUserId);
    }

    public String getControlUserId() {
        return getValue(PARAM_CTL_USERID);
    }

    public void setControlPassword(String controlPassword) {
        setValue(PARAM_CTL_PASSWORD, controlPassword);
    }

    public String getControlPassword() {
        return getValue(PARAM_CTL_PASSWORD);
    }

    public void setProtocol(String protocol) {
        setValue(PARAM_PROTOCOL, protocol);
    }

    public String getProtocol() {
        return getValue(PARAM_PROTOCOL);
    }

    public void setSubsystemId(String subsystemId) {
        setValue(PARAM_SUBSYSTEM_ID, subsystemId);
    }

    public String getSubsystemId() {
        return getValue(PARAM_SUBSYSTEM_ID);
    }

    public void setSubsystemName(String subsystemName) {
        setValue(PARAM_SUBSYSTEM_NAME, subsystemName);
    }

    public String getSubsystemName() {
        return getValue(PARAM_SUBSYSTEM_NAME);
    }

    public void setOperationId(String operationId) {
        setValue(PARAM_OPERATION_ID, operationId);
    }

    public String getOperationId() {
        return getValue(PARAM_OPERATION_ID);
    }

    public void setOperationName(String operationName) {
        setValue(PARAM_OPERATION_NAME, operationName);
    }

    public String getOperationName() {
        return getValue(PARAM_OPERATION_NAME);
    }

    public void setSequenceId(String sequenceId) {
        setValue(PARAM_SEQUENCE_ID, sequenceId);
    }

    public String getSequenceId() {
        return getValue(PARAM_SEQUENCE_ID);
    }

    public void setObjectId(String objectId) {
        setValue(PARAM_OBJECT_ID, objectId);
    }

    public String getObjectId() {
        return getValue(PARAM_OBJECT_ID);
    }

    public void setObjectName(String objectName) {
        setValue(PARAM_OBJECT_NAME, objectName);
    }

    public String getObjectName() {
        return getValue(PARAM_OBJECT_NAME);
    }

    public void setCommand(String command) {
        setValue(PARAM_CMD, command);
    }

    public String getCommand() {
        return getValue(PARAM_CMD);
    }

    /**
     * Hands the array to the existing par Param; does nothing if no par entry exists.
     */
    public void setParameters(String array[]) {
        Param param = getParam(PARAM_PARAM);
        if (param != null) {
            param.setArray(array);
        }
    }

    /**
     * Adds one entry to the par list through Param.addParam, keeping entries already there.
     */
    public void addParam(String param) {
        Param parameters = getParam(PARAM_PARAM);
        if (parameters != null) {
            parameters.addParam(param);
        }
    }

    /**
     * Puts a new par Param under the key "par", so the previous list and its Param object are no
     * longer reachable from this instance.
     */
    public void overwriteParams(String array[]) {
        Param par = new Param(PARAM_PARAM, 5, null, MAND_OPTIONAL, null, null, null);
        par.setArray(array);
        putParam(PARAM_PARAM, par);
    }

    /**
     * Stored as one "name=value" entry, e.g. addParam("k","v") adds "k=v".
     */
    public void addParam(String name, String value) {
        addParam(name + "=" + value);
    }

    /**
     * toArray with a sized array gives a new array, so changing the result does not change the
     * stored list; null only when no par entry exists.
     */
    public String[] getParameters() {
        Param param = getParam(PARAM_PARAM);
        if (param != null) {
            ArrayList<String> array = param.getArray();
			return array.toArray(new String[array.size()]);
        }
        return null;
    }

    public void setParamRefresh(boolean paramRefresh) {
        setValue(PARAM_PARAM_REFRESH, String.valueOf(paramRefresh));
    }

    /**
     * Boolean.valueOf yields true only for "true" in any letter case, so a null or unset value
     * reads as false; the same holds for every boolean getter below.
     */
    public boolean isParamRefresh() {
        return Boolean.valueOf(getValue(PARAM_PARAM_REFRESH));
    }

    public void setTitle(String title) {
        setValue(PARAM_TITLE, title);
    }

    public String getTitle() {
        return getValue(PARAM_TITLE);
    }

    /**
     * Accepts the call and ignores the value; nothing is stored.
     */
    public void setNoBema(boolean noBema) {
        // no-op
    }

    public void setPermissions(String permissions) {
        setValue(PARAM_PERMISSIONS, permissions);
    }

    public String getPermissions() {
        return getValue(PARAM_PERMISSIONS);
    }

    public void setVerify(boolean verify) {
        // no-op
    }

    public void setPopup(String popup) {
        setValue(PARAM_POPUP, popup);
    }

    public String getPopup() {
        return getValue(PARAM_POPUP);
    }

    /**
     * Returns null when popup is unset and "" when it is empty or a literal pair of quotes as
     * written by getArgs; otherwise joins the non-empty ss, op and seq values, the popup value and
     * a non-empty obj with '.', e.g. ss "S1", op "O2", empty seq, popup "p", obj "7" gives
     * "S1.O2.p.7".
     */
    public String getPopupUnique() {
        String popup = getPopup();
        if (popup == null) {
            // no -popup given
            return null;
        } else if (popup.length() == 0 || popup.equals("\"\"")) { // an empty arg may arrive as "\"\""
            // -popup "" given
            return "";
        }
        StringBuilder buffer = new StringBuilder();
        String subsystemId = getSubsystemId();
        if ((subsystemId != null) && (subsystemId.length() > 0)) {
            // The dot goes in only before the second and later parts, so the key never starts with
            // '.'.
            if (buffer.length() > 0) buffer.append('.');
            buffer.append(subsystemId);
        }
        String operationId = getOperationId();
        if ((operationId != null) && (operationId.length() > 0)) {
            if (buffer.length() > 0) buffer.append('.');
            buffer.append(operationId);
        }
        String sequenceId = getSequenceId();
        if ((sequenceId != null) && (sequenceId.length() > 0)) {
            if (buffer.length() > 0) buffer.append('.');
            buffer.append(sequenceId);
        }
        // additional param popup, if not empty
        if (buffer.length() > 0) {
            // The popup value follows a dot only when some id came before it; with no ids the key
            // starts with the popup value itself.
            buffer.append('.');
        }
        buffer.append(popup);
        String objectId = getObjectId();
        if ((objectId != null) && (objectId.length() > 0)) {
            if (buffer.length() > 0) buffer.append('.');
            buffer.append(objectId);
        }
        return buffer.toString();
    }

    public void setExit(boolean exit) {
        setValue(PARAM_EXIT, String.valueOf(exit));
    }

    public boolean isExit() {
        return Boolean.valueOf(getValue(PARAM_EXIT));
    }

    public void setExitIfFailed(boolean exitIfFailed) {
        setValue(PARAM_EXIT_IF_FAILED, String.valueOf(exitIfFailed));
    }

    public boolean isExitIfFailed() {
        return Boolean.valueOf(getValue(PARAM_EXIT_IF_FAILED));
    }

    public void setDebug(boolean debug) {
        // no-op
    }

    /**
     * Always false; setDebug stores nothing, so there is no flag to read.
     */
    public boolean isDebug() {
        return false;
    }

    public boolean isIgnoreError() {
        return Boolean.valueOf(getValue(PARAM_IGNORE_ERROR));
    }

    public void setIgnoreError(boolean ignoreError) {
        setValue(PARAM_IGNORE_ERROR, String.valueOf(ignoreError));
    }

    public void setTocaId(String tocaId) {
        setValue(PARAM_TOCA_ID, tocaId);
    }

    public String getTocaId() {
        return getValue(PARAM_TOCA_ID);
    }

    public void setTopicRef(String topicRef) {
        setValue(PARAM_TOPIC_REF, topicRef);
    }

    public String getTopicRef() {
        return getValue(PARAM_TOPIC_REF);
    }

    public void setPreferencesKey(String prefKey) {
        setValue(PARAM_PREF, prefKey);
    }

    public String getPreferencesKey() {
        return getValue(PARAM_PREF);
    }

    public void setNoMsg(boolean noMsg) {
        setValue(PARAM_NOMSG, String.valueOf(noMsg));
    }

    public boolean isNoMsg() {
        return Boolean.valueOf(getValue(PARAM_NOMSG));
    }

    public void setDashboardAdd(boolean dashboardAdd) {
        setValue(PARAM_DASHBOARD_ADD, String.valueOf(dashboardAdd));
    }

    public boolean isDashboardAdd() {
        return Boolean.valueOf(getValue(PARAM_DASHBOARD_ADD));
    }

    public void setDashboard(boolean dashboard) {
        setValue(PARAM_DASHBOARD, String.valueOf(dashboard));
    }

    public boolean isDashboard() {
        return Boolean.valueOf(getValue(PARAM_DASHBOARD));
    }

    public void setDashboardId(String dashboardId) {
        setValue(PARAM_DASHBOARD_ID, dashboardId);
    }

    public String getDashboardId() {
        return getValue(PARAM_DASHBOARD_ID);
    }

    public void setStartup(boolean startup) {
        setValue(PARAM_STARTUP, String.valueOf(startup));
    }

    public boolean isStartup() {
        return Boolean.valueOf(getValue(PARAM_STARTUP));
    }

    public void setExternal(boolean external) {
        setValue(PARAM_EXTERNAL, String.valueOf(external));
    }

    public boolean isExternal() {
        return Boolean.valueOf(getValue(PARAM_EXTERNAL));
    }

    public void setLaunchExternal(boolean launchExternal) {
        setValue(PARAM_LAUNCH_EXTERNAL, String.valueOf(launchExternal));
    }

    public boolean isLaunchExternal() {
        return Boolean.valueOf(getValue(PARAM_LAUNCH_EXTERNAL));
    }

    public void setServerClass(String serverClass) {
        setValue(PARAM_SERVER_CLASS, serverClass);
    }

    public String getServerClass() {
        return getValue(PARAM_SERVER_CLASS);
    }

    /**
     * Reads the WS_FORCESOAP system property with Boolean.valueOf, so only a case-insensitive
     * "true" gives true and an unset property gives false.
     */
    public static boolean isRemoteClient() {
    	// if "WS_FORCESOAP" = true -> remoteClient = true
        return Boolean.valueOf(System.getProperty("WS_FORCESOAP"));
    }
    
    /**
     * Demo: resolves percent variables in host and control credentials, then expands topic "GIS"
     * into options and logs the resulting command line; replaceTopicRef runs before
     * replaceTocaVariables so the merged topic values get resolved too.
     */
    public static void main(String[] args) {
    	Params p1 = new Params();
    	p1.setHost("%concertHost%");
    	p1.setControlUserId("%concertUserId%");
    	p1.setControlPassword("%concertUserPw%");
    	p1.replaceTocaVariables();
        LOG.debug("%concertHost%=" + p1.getHost());
        LOG.debug("%concertUserId%=" + p1.getControlUserId());
        LOG.debug("%concertUserPw%=" + p1.getControlPassword());
        Params p2 = new Params();
        p2.setTopicRef("GIS");
        p2.replaceTopicRef();
        p2.replaceTocaVariables();
        LOG.debug("topic GIS=" + p2.getCommandLine());
    }
}
