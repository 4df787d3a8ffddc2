package com.siemens.lanbeto.concert.framework.help;

import com.siemens.lanbeto.concert.framework.util.Application;

import java.net.URL;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Vector;

import javax.help.CSH;
import javax.help.FlatMap;
import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.help.HelpSetException;
import javax.help.Map;
import javax.swing.JButton;
import javax.swing.JMenuItem;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 * Klasse die als Wrapper für die JavaHelp CSH und HelpBroker Klasse dient.
 *
 */
public class HelpSystem {
	private static Logger LOG = LoggerFactory.getLogger(HelpSystem.class.getName());

	private static HelpSystem instance = null;
	private HelpSet concertHS = null;
	private HelpBroker concertHB = null;

	/**
	 * Konstruktor
	 *
	 */
	protected HelpSystem() {
		LOG.debug("HelpSystem (1)");
		// Load failures are logged, not thrown, so the instance may hold no help set or broker.
		reset(false);
	}

	/**
	 * static initialization
	 *
	 * @return instance einer HelpSystem Implementation
	 */
	public static HelpSystem getHelpSystem() {
		LOG.debug("getHelpSystem");

		// One shared instance. After a locale change, reset(false) must be called to reload the
		// help set.
		if (instance == null) {
			LOG.info("new HelpSystem instance are created");
			instance = new HelpSystem();
		}
		return instance;
	}

	/**
	 * Methode um das HelpSet passend zur gesetzten Locale (neu) zu laden.
	 * Bei Problemen mit der aktuellen Help Datei bzw. nicht vorhanden sein
	 * dieser wird default HS geladen damit beim Klick auf jeweiliges
	 * Hilfesymbol die Hilfefile standardmäßig geladen wird.
	 */
	public synchronized void reset(boolean isGetDefaultHelpSet) {
		try {
			StringBuffer helpSetNameBuffer = new StringBuffer();

			if (isGetDefaultHelpSet) {
				helpSetNameBuffer.append("ConcertHB.hs");
			} else {
				// For example, a German default locale gives "ConcertHB_de.hs". The fallback is
				// "ConcertHB.hs".
				Locale locale = Locale.getDefault();
				String language = locale.getLanguage();
				helpSetNameBuffer.append("ConcertHB_");
				helpSetNameBuffer.append(language);
				helpSetNameBuffer.append(".hs");
			}

			ClassLoader loader = this.getClass().getClassLoader();
			URL tempHelpURL = HelpSet.findHelpSet(loader, helpSetNameBuffer.toString());
			// If the locale help set is missing, the default is tried once. The flag stops the
			// recursion, since the default call never retries. If both are missing, the fields
			// keep their previous values, which are null on first use.
			if (null == tempHelpURL) {
				if (!isGetDefaultHelpSet)
					this.reset(true);
				return;
			} else {
				LOG.info("HelpSet URL = " + tempHelpURL.toString());
			}

			concertHS = new HelpSet(null, tempHelpURL);
		} catch (HelpSetException hse) {
			if (!isGetDefaultHelpSet) {
				LOG.warn("Help set not found: trying to load default helpset: " + hse.getMessage());
				this.reset(true);
			} else {
				LOG.error("Cant initialize the help set: " + hse.getMessage());
			}

			return;
		} catch (ExceptionInInitializerError eiie) {
			LOG.error("Cant initialize the help set: " + eiie.getMessage());
			return;
		}

		// Reached only when this call loaded a help set. A successful fallback call already built
		// its own broker, which is why the branches above return.
		concertHB = concertHS.createHelpBroker();
	}

	/**
	 * setzt an eine bestimmten JButton eine HelpId (HTML-Datei)
	 *
	 * @param owner
	 *            Button dem ein Helpfile zugewiesen wird
	 * @param helpId
	 *            String mit dem Namen der zugeordneten HTML-Datei
	 */
	public synchronized void setHelpActionListener(JButton owner, String helpId) {
		LOG.debug("setHelpActionListener");

		try {
			if (LOG.isInfoEnabled()) {
				LOG.info("setHelpActionListener: Owner = " + owner.toString() + " helpId = " + helpId);
			}

			CSH.setHelpIDString(owner, helpId);

			// Only logs. The test URL always points at the German jar under the project root,
			// whatever the locale. If this block throws, for example with no help set loaded, the
			// catch below skips addActionListener and the button gets no help.
			if (LOG.isDebugEnabled()) {
				String rootDir = Application.getRootDir(Application.Root.PRJ).getAbsolutePath();
				URL testURL = new URL(String.format("jar:file:/%s/help/ConcertHB_de.jar!/%s", rootDir, helpId));
				LOG.debug("TestUrl = " + testURL.toString());

				Map map = concertHS.getCombinedMap();
				Enumeration enums = map.getAllIDs();
				while (enums.hasMoreElements()) {
					Map.ID testMapId = (Map.ID) enums.nextElement();
					LOG.debug(testMapId.toString());

					if (map.isValidID(testMapId.id, concertHS)) {
						LOG.debug("ID = " + testMapId.id + " is valid");
					} else {
						LOG.debug("ID = " + testMapId.id + " is invalid");
					}
				}
			}

			owner.addActionListener(new CSH.DisplayHelpFromSource(concertHB));

		} catch (Exception e) {
			LOG.error("Cant display the help framework: " + e.getMessage());
		}
	}

	/**
	 * Setzt eine bestimmte HelpId im WM des HelpSystems auf einem bestimmten
	 * MenuItem.
	 *
	 * @param owner
	 * @param helpId
	 */
	public synchronized void setHelpActionListener(JMenuItem owner, String helpId) {
		LOG.debug("setHelpActionListener");

		try {
			CSH.setHelpIDString(owner, helpId);
			owner.addActionListener(new CSH.DisplayHelpFromSource(concertHB));
		} catch (Exception e) {
			LOG.error("Cant display the help framework: " + e.getMessage());
		}
	}

	/**
	 * Liest die TOC HelpIds aus dem aktuellen HelpSet aus.
	 * 
	 * @return String[]
	 */
	public synchronized String[] getTOCIdList() {
		LOG.debug("getTOCTargets");

		Vector<String> vecIDs = new Vector<String>();
		// Assumes the local map is a FlatMap. With no help set loaded this throws, and nothing
		// here catches it.
		FlatMap helpSetMap = (FlatMap) concertHS.getLocalMap();
		Enumeration allIds = helpSetMap.getAllIDs();

		while (allIds.hasMoreElements()) {
			Map.ID map = (Map.ID) allIds.nextElement();
			LOG.debug("helpSetMap -> MapId = " + map.id);
			vecIDs.add(map.id);
		}

		// The array keeps the map's enumeration order. An empty map gives an empty array.
		int idx = 0;
		String[] retVal = new String[vecIDs.size()];
		Enumeration vecEnum = vecIDs.elements();
		while (vecEnum.hasMoreElements()) {
			retVal[idx] = (String) vecEnum.nextElement();
			idx++;
		}

		return retVal;
	}
}
