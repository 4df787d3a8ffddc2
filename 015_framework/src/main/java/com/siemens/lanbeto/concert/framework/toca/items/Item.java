package com.siemens.lanbeto.concert.framework.toca.items;

import com.siemens.lanbeto.concert.framework.toca.TocaAccess;
import com.siemens.lanbeto.concert.framework.toca.TocaParam;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * Represents a TOCA Access Z item
 */
public class Item {

    private String id = null;
    private String title = null;
    private String nlsId = null;
	private String nlsProject = null;
    private String tooltip = null;
    private String icon = null;
    private String requiredPermission = null;
    private String clazz = null;
	private String userGroups = null;
    /**
     * The TSC default never survives, because the only constructor always assigns callType, even
     * when the value passed is null.
     */
    private TocaAccess.CallType callType = TocaAccess.CallType.TSC;
    /**
     * The constructor keeps the caller's array and getParams hands out the same array, so later
     * changes to it show up in this item.
     */
    private TocaParam[] params = null;

    /**
     * Creates new object
     * 
     * @param id       unique identifier within TocaAccess
     * @param title    user friendly title name
     * @param tooltip  tooltip text
     * @param nlsId    NLS id to get nls translations for this item
     * @param nlsProject NLS project for the nls properties file
	 * @param icon     icon
     * @param requiredPermission  required permission by registered application
     * @param clazz    java class name
     * @param callType call type
     * @param params   parameter as objects
	 * @param userGroups limit item to one or more user groups
     */
    public Item(String id,
		        String title,
                String tooltip,
                String nlsId,
				String nlsProject,
                String icon,
			    String requiredPermission,
			    String clazz,
			    TocaAccess.CallType callType,
				TocaParam[] params,
				String userGroups) {

    this.id = id;
    this.title = title;
	this.tooltip = tooltip;
    this.nlsId = nlsId;
    this.nlsProject = nlsProject;
	this.icon = icon;
	this.requiredPermission = requiredPermission;
	this.clazz = clazz;
	this.userGroups = userGroups;
	this.callType = callType;
	this.params = params;
	}


    /**
     * Returns id
     * 
     * @return id
     */
	public String getId() {
	return id;
	}


    /**
     * Returns title for given language and country
     * 
     * @param language
     * @param country
     * @return  title
     */
	public String getTitle(String language, String country) {
    return TocaAccess.getNlsTitle(language, country, nlsId, nlsProject, title);
	}


    /**
     * Returns title for current language
     * 
     * @return  title
     */
	public String getTitle() {
    // Reads the JVM default locale on every call, so the result follows later Locale.setDefault
    // changes.
    String language = Locale.getDefault().getLanguage();
    String country = Locale.getDefault().getCountry();
    return getTitle(language, country);
	}


    /**
     * Returns tooltip for given language and country
     * 
     * @return tooltip
     */
	public String getTooltip(String language, String country) {
    return TocaAccess.getNlsTooltip(language, country, nlsId, nlsProject, tooltip);
	}


    /**
     * Returns tooltip for current language
     * 
     * @return tooltip
     */
	public String getTooltip() {
    String language = Locale.getDefault().getLanguage();
    String country = Locale.getDefault().getCountry();
    return getTooltip(language, country);
	}


    /**
     * Returns nls id to get nls translations for this item
     * 
     * @return nlsId
     */
	public String getNlsId() {
    return nlsId;
	}


    /**
     * Returns NLS project for the nls properties file
     * 
     * @return nlsProject
     */
	public String getNlsProject() {
    return nlsProject;
	}


    /**
     * Returns icon file name
     * 
     * @return icon
     */
	public String getIcon() {
    return icon;
	}


    /**
     * Returns required permission by registered application
     * 
     * @return requiredPermission
     */
	public String getRequiredPermission() {
    return requiredPermission;
	}


    /**
     * Returns java class name
     * 
     * @return clazz
     */
	public String getClazz() {
    return clazz;
	}


    /**
     * Returns user groups to limit the item to
     * 
     * @return userGroups
     */
	public String getUserGroups() {
    return userGroups;
	}


    /**
     * Returns call type
     * 
     * @return callType
     */
	public TocaAccess.CallType getCallType() {
    return callType;
	}


    /**
     * Returns parameters
     * 
     * @return params
     */
	public TocaParam[] getParams() {
    return params;
	}


    /**
     * Returns parameter values as arguments to call external application <-name> <value>
     * 
     * @return String array with parameter values
     */
	public String[] getArgs() {

    ArrayList<String> args = new ArrayList<String>();
      // params must not be null, or this loop throws NullPointerException. An unnamed param adds
      // only its value. Example: (a,1), (null,x) gives [-a, 1, x].
      for (int i = 0; i < params.length; i++) {
        TocaParam parameter = params[i];

        String name = parameter.getName();
        if (name != null) {
          args.add("-" + name);
        }
        String value = parameter.getValue();
        args.add(value);
    }

	String[] argsArray = new String[args.size()];
    return args.toArray(argsArray);
	}


    /**
     * Get parameter value by given name
     * 
     * @param name
     * @return parameter value
     */
	public String getParamValue(String name) {

        // Returns the first match only. A null name throws NullPointerException, and params
        // without a name never match.
        for (int i = 0; i < params.length; i++) {
            if (name.equals(params[i].getName())) {
            return params[i].getValue();
        }
    }

    return null;
	}


    /**
     * Get array of parameter values with same given name
     * 
     * @param name
     * @return array of parameter values
     */
	public String[] getParamValues(String name) {

    ArrayList<String> values = new ArrayList<String>();

        for (int i = 0; i < params.length; i++) {
            if (name.equals(params[i].getName())) {
            values.add(params[i].getValue());
        }
    }

    // Returns an empty array, not null, when nothing matches. Values keep the order of the params
    // array.
    return values.toArray(new String[values.size()]);
	}

    
	/**
     * Returns a item resolved by additional given parameter.
	 * Parameter with same name will be replaced except the paramater must be append.
     * 
	 * @param addOnParams parameters with higher priority
     * @return a resolved item
     */
	public Item getResolvedItem(TocaParam[] addOnParams) {

    // Copies into a new list, so the replacements below never touch this item's own params array.
    ArrayList<TocaParam> itemParams = new ArrayList<TocaParam>(Arrays.asList(getParams()));
	 if (addOnParams != null && addOnParams.length > 0) {

      for (int i = 0; i < addOnParams.length; i++) {
        TocaParam param = addOnParams[i];
		String name = param.getName();

        if (name != null) {
		    boolean found = false;
			// Append params skip the search, so they are always added at the end even when the
			// name already exists.
			if (! param.isAppend()) {

		  for (int j = 0; j < itemParams.size(); j++) {
			TocaParam paramItem = itemParams.get(j);
			// Only the first param with this name is replaced; later duplicates in the item stay
			// as they are.
			if (name.equals(paramItem.getName())) {
			    itemParams.set(j, param);
                found = true;
				break;
            }
          }
        }

        if (! found) {
          itemParams.add(param);
        }
      }
    }

	  // Unnamed add-on params go last, after all named ones, in their given order. Example: item
	  // (a,1) with add-ons (null,x), (a,2), (b,3) gives (a,2), (b,3), (null,x).
	  for (int i = 0; i < addOnParams.length; i++) {
        TocaParam param = addOnParams[i];
		String name = param.getName();

        if (name == null) {
          itemParams.add(param);
        }
      }
    }

	TocaParam[] newParams = itemParams.toArray(new TocaParam[itemParams.size()]);

    // getTitle() and getTooltip() return the default-locale text, so the new item holds that text
    // as its title and tooltip instead of the raw values.
    return new Item(getId(),
                    getTitle(),
				    getTooltip(),
                    getNlsId(),
				    getNlsProject(),
                    getIcon(),
                    getRequiredPermission(),
                    getClazz(),
                    getCallType(),
                    newParams,
                    userGroups);
	}

	
    /**
     * Returns string representation for debug purpose
     * 
     * @return item as string
     */
	@Override
	public String toString() {
    return "id=" + id
      + ", title=" + title
      + ", tooltip=" + tooltip
      + ", icon=" + icon
      + ", requiredPermission=" + requiredPermission
      + ", clazz=" + clazz 
	  + ", userGroups=" + userGroups
      + ", callType=" + callType
      + ", params: " + TocaParam.toString(params);
	}
}
