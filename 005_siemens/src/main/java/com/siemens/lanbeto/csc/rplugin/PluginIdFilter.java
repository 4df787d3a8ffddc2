package com.siemens.lanbeto.csc.rplugin;

import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentException;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.apache.log4j.Logger;

/**
 * <p><b>abstract</b><br>
 * Filter für einzelne Plugin.Ids</p>
 * <br>
 * Loggingkategorien:
 * <ul>
 * <li>{@link PluginIdFilter}</li>
 * </ul>
 */
public class PluginIdFilter
{
	/** Liste mit Patterns für PluginIds, deren PluginInstanz *nicht* exportiert werden darf.
	 * reale PluginIds die auf (mindestens) ein Pattern passen,
	 * werden mcht nach aussen gereicht.	 */
	private Pattern[] m_notExportPlugins;
	
	/**
	 * Shared empty array, so the no-argument filter has no rules and exportPlugin returns true for
	 * every non-null id.
	 */
	private static final Pattern[] sm_noPatterns = {};
	private static final Logger log = Logger.getLogger(PluginIdFilter.class);	
	
	/** erzeugt einen Filter ohne Patterns, d.h. alle Plugins werden exportiert. */
	public PluginIdFilter(){
		m_notExportPlugins = sm_noPatterns;
	}
	/** bei einem ungültigen Regex-Ausdruck wird eine Exception geworfen! */
	public PluginIdFilter(List<String> notExportPlugins) throws AppStarterComponentException{
		// List in Array-Pattern[] übersetzen.
		m_notExportPlugins = new Pattern[notExportPlugins.size()];
		// Counts compiled patterns. On failure it is the zero-based index of the bad entry, which
		// goes into the error message.
		int pos=0;
		// der Versuch Patterns zu compilieren kann fehlschlagen, hierfür werden Exceptions geworfen,
		// die in AppStarterExceptions gewrappt werden.
		for (String pluginId : notExportPlugins){
			try {
				// Each entry is a full regular expression. matches() later needs the whole id to
				// match, so "abc" does not block "abcd" but "abc.*" does.
				Pattern p=Pattern.compile(pluginId);
				m_notExportPlugins[pos]=p;
				pos++;
			} catch (PatternSyntaxException e) {
				String msg = "invalid NotExportPlugin expression ["+pos+"]:"+pluginId;
				log.error(msg,e);
				AppStarterComponentException ae=new AppStarterComponentException(msg);
				// The syntax error is kept as the cause. Construction stops at the first bad
				// entry, so no partly filled filter is ever returned.
				ae.initCause(e);
				throw ae;
			} 			
		}
	}
	/** für die übergebene PluginId wird geprüft, ob die Patterns passen */
	public boolean exportPlugin(final String plugin){
		// auf null geben wir nie TRUE zurück, also FALSE returnen.
		if (plugin==null){
			// The Throwable only records the caller's stack in the log. A null id is never
			// exported.
			Logger.getLogger(PluginIdFilter.class).error("ignored null plugin",new Throwable("4StackTraceOnly"));
			return false;
		}
		
		// Rules are tried in list order and the first match decides. The loop also stops at the
		// first empty slot.
		for (int i=0;i < m_notExportPlugins.length && m_notExportPlugins[i]!=null;i++){
			Matcher m = m_notExportPlugins[i].matcher(plugin);
			if (m.matches()){
				if (log.isDebugEnabled()){
					log.debug("not exporting "+plugin+" because of Rule"+i);
				}
				return false;
			}
		}
		return true;
	}
	
	/** Hat diese Instanz wirklich Eintrage */
	public boolean isNotEmpty(){
		// Checks only the first slot. True means at least one rule exists.
		return m_notExportPlugins.length > 0 && m_notExportPlugins[0]!=null;
	}
}
