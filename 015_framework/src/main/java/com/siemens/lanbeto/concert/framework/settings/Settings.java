/*
 * Reads and writes named configuration values kept in an XML file named after the program with the
 * suffix .ini.xml. One Settings object per program name is cached in a static map. load parses the
 * file into an XMLProgramm tree, the getValue and setValue overloads walk and edit that programm,
 * section, list and parameter tree in memory, and save writes it back. Changes stay in memory
 * until save is called.
 */
package com.siemens.lanbeto.concert.framework.settings;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class Settings {

    private static final String POSTFIX = ".ini.xml";

    private String programmName;
    /**
     * Cache shared by all callers and keyed by program name; no entry is ever removed.
     */
    private static HashMap<String, Settings> programmMap = new HashMap<String, Settings>();
    /**
     * Starts as an empty programm element, so reads and writes work even if load is never called.
     */
    private XMLProgramm programm = new XMLProgramm();
    private File directory = null;

    protected Settings(String programmName) {
        this.programmName = programmName;
    }

    public static Settings getInstance(String programName) {
        return getInstance(programName, null);
    }

    /**
     * A later call with the same name returns the cached object and ignores the directory it was
     * given, so the first caller decides where the file lives. A null directory leaves the file
     * name relative to the working directory.
     */
    public static Settings getInstance(String programName, File directory) {
        if (programmMap.containsKey(programName)) {
            return programmMap.get(programName);
        } else {
            Settings settings = new Settings(programName);
            settings.directory = directory;
            programmMap.put(programName, settings);
            return settings;
        }
    }

    public void load() {
        String fileName = programmName + POSTFIX;
        if (directory != null) {
            fileName = new File(directory, fileName).getAbsolutePath();
        }
        loadFile(fileName);
    }

    /**
     * If load leaves the tree reporting isNull, a fresh empty programm replaces it, so later
     * getValue and setValue calls still have a root to work on.
     */
    private synchronized void loadFile(String filename) {
        this.programm.load(filename);
        if (programm.isNull()) {
            this.programm = new XMLProgramm();
        }
    }

    public void saveFile(String filename) {
        // The root's name attribute is set to the program name just before writing, so the saved
        // file always carries that name.
        this.programm.setName(this.programmName);
        this.programm.save(filename);
    }

    public synchronized void save() {
        String fileName = this.programmName + POSTFIX;
        if (directory != null) {
            fileName = new File(directory, fileName).getAbsolutePath();
        }
        saveFile(fileName);
    }

    /**
     * Inside a section only the first matching parameter is taken, but the outer loop keeps
     * scanning. With two sections named net, holding port 1 and port 2, the result is therefore 2.
     * Names are matched exactly, and the default is returned when no section or parameter matches.
     */
    public String getValue(String sectionName, String paramName, String defaultValue) {
        String retVal = defaultValue;
        XMLSection[] sections = this.programm.getAllSection();
        for (int i = 0; i < sections.length; i++) {
            XMLSection section = sections[i];
            if (section.getName().compareTo(sectionName) == 0) {
                XMLParameter[] params = section.getAllParameter();

                for (int j = 0; j < params.length; j++) {
                    if (params[j].getName().compareTo(paramName) == 0) {
                        retVal = params[j].getText();
                        break;
                    }
                }

            }
        }
        return retVal;
    }

    public int getValue(String sectionName, String paramName, int defaultValue) {
        // The stored text must parse as a decimal int, or Integer.valueOf throws
        // NumberFormatException. When nothing matches, a default of 5 becomes "5" and is parsed
        // back to 5.
        return Integer.valueOf(this.getValue(sectionName, paramName, String.valueOf(defaultValue)));
    }

    public boolean getValue(String sectionName, String paramName, boolean defaultValue) {
        // Boolean.valueOf gives true only for the text true, in any letter case, so a stored yes
        // or 1 reads as false.
        return Boolean.valueOf(this.getValue(sectionName, paramName, String.valueOf(defaultValue)));
    }

    /**
     * Collects the texts of the parameters in every list with this name, across all sections with
     * the given name, in document order. Unnamed parameters are included, and the result is an
     * empty vector when nothing matches.
     */
    public Vector<String> getValue(String sectionName, String paramName) {
        Vector<String> retVal = new Vector<String>();

        XMLSection[] allSection = this.programm.getAllSection();
        for (XMLSection section : allSection) {
            if (section.getName().equals(sectionName)) {
                XMLList[] list = section.getAllList();
                for (XMLList listElem : list) {
                    if (listElem.getName().equals(paramName)) {
                        XMLParameter[] allParameter = listElem.getAllParameter();
                        for (XMLParameter xmlParameter : allParameter) {
                            retVal.add(new String(xmlParameter.getText()));
                        }

                    }
                }
            }
        }
        return retVal;
    }

    public Map<String, String> getValueMap(String sectionName, String paramName) {
        Map<String, String> retVal = new HashMap<String, String>();

        XMLSection[] allSection = this.programm.getAllSection();
        for (XMLSection section : allSection) {
            if (section.getName().equals(sectionName)) {
                XMLList[] list = section.getAllList();
                for (XMLList listElem : list) {
                    if (listElem.getName().equals(paramName)) {
                        XMLParameter[] allParameter = listElem.getAllParameter();
                        for (XMLParameter xmlParameter : allParameter) {
                            // Parameters without a name attribute are skipped, and when a name
                            // repeats, the later parameter's text wins.
                            if (xmlParameter.hasName()) {
                                retVal.put(xmlParameter.getName(), xmlParameter.getText());
                            }
                        }

                    }
                }
            }
        }
        return retVal;
    }

    /**
     * Edits the first section and the first parameter whose name attributes match, and appends
     * each one at the end if it is missing.
     */
    public synchronized void setValue(String sectionName, String paramName, String value) {
        XMLSection section = null;
        XMLParameter parameter;
        section = this.programm.findSection("name", sectionName);
        if (section == null || section.isNull()) {
            section = this.programm.appendSection();
            section.setName(sectionName);
        }
        parameter = section.findParameter("name", paramName);
        if (parameter == null || parameter.isNull()) {
            parameter = section.appendParameter();
            parameter.setName(paramName);
        }
        parameter.setText(value);
    }

    public void setValue(String sectionName, String paramName, int value) {
        this.setValue(sectionName, paramName, String.valueOf(value));
    }

    public void setValue(String sectionName, String paramName, boolean value) {
        this.setValue(sectionName, paramName, String.valueOf(value));
    }

    public synchronized void setValue(String sectionName, String paramName, Object[] objects) {
        XMLSection section = null;
        XMLList list;
        XMLParameter parameter;
        section = this.programm.findSection("name", sectionName);
        if (section == null || section.isNull()) {
            section = this.programm.appendSection();
            section.setName(sectionName);
        }
        list = section.findList("name", paramName);
        if (list == null || list.isNull()) {
            list = section.appendList();
            list.setName(paramName);
        }
        // The old children of the list are cleared first, so the array replaces the stored list
        // instead of adding to it. A null array element throws NullPointerException from toString.
        list.deleteChilds();
        for (int i = 0; i < objects.length; i++) {
            parameter = list.appendParameter();
            parameter.setText(objects[i].toString());
        }
    }

    public synchronized void setValueMap(String sectionName, String paramName, Map<String, String> values) {
        XMLSection section = null;
        XMLList list;
        XMLParameter parameter;
        section = this.programm.findSection("name", sectionName);
        if (section == null || section.isNull()) {
            section = this.programm.appendSection();
            section.setName(sectionName);
        }
        list = section.findList("name", paramName);
        if (list == null || list.isNull()) {
            list = section.appendList();
            list.setName(paramName);
        }
        list.deleteChilds();
        // Entries are written in the map's iteration order, each as a named parameter that
        // getValueMap can read back.
        for (Map.Entry<String, String> entry : values.entrySet()) {
            parameter = list.appendParameter();
            parameter.setName(entry.getKey());
            parameter.setText(entry.getValue());
        }
    }

    public void removeValue(String sectionName, String paramName) {
        XMLSection section = null;
        XmlBindBase parameter;
        section = this.programm.findSection("name", sectionName);
        if (section != null && !section.isNull()) {
            // Removes whichever child findElementByAttribute returns for this name. A missing
            // section or child leaves the tree unchanged.
            parameter = section.findElementByAttribute("name", paramName);
            if (parameter != null && !parameter.isNull()) {
                section.removeChild(parameter);
            }
        }
    }

    public void removeValue(String sectionName) {
        XMLSection section = null;
        section = this.programm.findSection("name", sectionName);
        if (section != null && !section.isNull()) {
            this.programm.removeChild(section);
        }
    }

}
