/*
 * Holds one app starter component's configuration and run state: name, class to instantiate,
 * allowed modes, parameters, execution state and elapsed time. getComponent creates the component
 * by reflection on first use. getParam reads a parameter from the local map, else from system
 * properties, and expands ${...} placeholders through substProperties, which calls getParam again
 * for each key. Each read is recorded in an access map that warns when a value changes between
 * reads.
 */
package com.siemens.lanbeto.csc.gen.appstarter;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.apache.log4j.Logger;

public class AppStarterComponentCfg
{
	public static final String MODE_NORMAL = "normal";
	
	
	private String name; 
	private String className;
	private AppStarterComponent instance = null;
	private final Map<String, String> paramMap = new HashMap<String, String>();
	private final Map<String, String> paramMapStat = new HashMap<String, String>();
	private final Set<String>smodes = new HashSet<String>();
	private ExecState curState = ExecState.NOTSTARTED;
	private long elapsedNanos = 0;

	private static final Logger log = Logger.getLogger(AppStarterComponent.APPSTARTER_MSG);

	 /**
	  * Splits the modes string on commas without trimming, so "normal, test" yields "normal" and "
	  * test".
	  */
	 Pattern pModes = Pattern.compile(",");
	
	private AppStarterComponentCfg(String name, String className, String modes)
	{
		this.name = name;
		this.className = className;
		// With null modes the set stays empty and canRunInMode is false for every mode.
		if( modes!=null){
			String sa[]  = pModes.split(modes);
			smodes.addAll(Arrays.asList(sa));
		}
	}

	public static AppStarterComponentCfg getCfgComponent(String name, String className)
	{
		return new AppStarterComponentCfg(name, className, MODE_NORMAL);
	}
	public static AppStarterComponentCfg getCfgComponent(String name, String className, String modes)
	{
		return new AppStarterComponentCfg(name, className, modes );
	}
	
	public AppStarterComponent getComponent()
	{
		// Created at most once per config; if instantiation or the cast fails, the error is
		// logged, null is returned and the next call tries again.
		if (instance == null) {
			try {
				Class<?> cls = Class.forName(className);
				instance = (AppStarterComponent) cls.newInstance();
			}catch (Exception e) {
				log.error("Cannot instantiate class "+className, e);
			}
		}
		return instance;
	}
	
	public String getParam(String paramKey)
	{
		return getParam(paramKey, null);
	}	
	public String getParam(String paramKey, String defaultValue)
	{
		Object obj = paramMap.get(paramKey);
		String ret =null;
		if (obj == null)
		{
			obj = System.getProperty(paramKey);
		}
		try {
			// A missing value returns the default unexpanded; a found one is expanded, e.g.
			// "${root}/x" with root set to "/opt" gives "/opt/x". If expansion throws, ret is
			// still null, so null is returned rather than the default.
			ret = obj == null ? defaultValue : substProperties(obj.toString());
			putParamAccessStat(paramKey, ret);
			return ret;
		} catch (Exception ex) {
			log.error("Failed to evaluate parameter "+paramKey, ex);
			return ret;
		}
	}
	
	public void putParam(String paramKey, String value)
	{
		paramMap.put(paramKey, value);
	}

	protected boolean canRunInMode(String mode){
		return smodes.contains(mode);
	}

	public Set<String> getParamKeySet()
	{
		return paramMap.keySet();
	}

	public String getClassName()
	{
		return className;
	}

	public String getName()
	{
		return name;
	}

	public ExecState getExecState()
	{
		return curState;
	}

	void setExecState(ExecState state)
	{
		curState = state;
	}
	//this pattern accepts ${AName} where AName starts with a word character followed by letters, digits, '_' or '.', and AName can be followed with an optional :-xyz or :=xyz to provide a default value
	//if no default value is given, and there is no parameter or System Property with the given name, the original ${AName} remains in the config 
	static Pattern sm_pprop= Pattern.compile("\\$\\{(\\w[a-zA-Z_.0-9]*)(?::([=-])(\\w+))?\\}");
	public String substProperties(String in)throws  AppStarterComponentException {
		// "${a}" is the shortest possible placeholder at four characters, so shorter input cannot
		// match.
		if( in==null || in.length()<4)return in;
		
		// appendPos marks how far the input has been copied; it only advances on a replacement, so
		// an unresolved placeholder is copied unchanged with the next segment.
		int appendPos=0;
		try {
			Matcher m =sm_pprop.matcher(in);
			boolean found = m.find();
			if(!found){
				return in;
			}
			StringBuffer subst=new StringBuffer();
			while(found) {
				String key = m.group(1);
				if(key==null){
					log.warn("empty replacement key, ignored in "+in);
				} else {
					log.debug("replacing "+key);
					String rep = getParam(key);
					// With no value for the key, a default after := or :- is used, e.g.
					// "${port:-8080}" becomes "8080"; both operators behave the same here.
					if( rep==null && m.groupCount()>=3){
						rep=m.group(3);
						if( m.group(2)!=null && rep!=null){
							log.info("using default value from paramString:"+rep);
						} else {
							rep=null;
						}
					}
					
					if(rep!=null){
						log.debug("replacing "+key+" with "+rep);
						subst.append(in.subSequence(appendPos, m.start()));
						subst.append(rep);
						appendPos=m.end();
					} else {
						log.warn("no replacment value for:"+key+" found->skipped");
					}
				}
				found = m.find();
			}
			subst.append(in.subSequence(appendPos, in.length()));
			log.info("substProperties("+in+")="+subst.toString());
			return subst.toString();
		} catch(PatternSyntaxException e){
			log.error("in="+in, e);
			throw new AppStarterComponentException("in="+in+" problem with Pattern:");
		} catch(IllegalStateException e){
			log.error("in="+in, e);
			throw new AppStarterComponentException("in="+in+" problem with Matcher:");
		}

	}
	
	/**
	 * The first read of a key is just stored; a later read with a different value, including a
	 * change to or from null, logs a warning, e.g. "a" then "b" warns of a change from a to b.
	 */
	private void putParamAccessStat(String key, String value){
		if(paramMapStat.containsKey(key)){
			String oldVal=paramMapStat.get(key);
			if(value==null){
				if(oldVal!=null){
					log.warn("Parameter "+key+" has changed during runtime from " + oldVal+ " to null");											
				}
			} else if(!value.equals(oldVal)){
				log.warn("Parameter "+key+" has changed during runtime from " + oldVal+ " to " + value);					
			}
		}
		paramMapStat.put(key, value);
	}
	/**
	 * Returns the live map, not a copy, so resetParamAccessStatistics also clears what callers
	 * hold.
	 */
	Map<String, String> getParamAccessStatistics(){
		return paramMapStat;
	}
	void resetParamAccessStatistics(){
		paramMapStat.clear();
	}


	public final long getElapsedNanos() {
		return elapsedNanos;
	}
	public final void setElapsedNanos(long elapsedNanos) {
		this.elapsedNanos = elapsedNanos;
	}


}
