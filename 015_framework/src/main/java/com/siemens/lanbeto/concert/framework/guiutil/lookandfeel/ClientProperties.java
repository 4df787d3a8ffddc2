/*
 * Holds a flat map of string keys to string values read from lines of the form
 * ClientConfig.key=value, and converts those values on demand into strings, ints, booleans,
 * colors, fonts and gradient fill entries. Both load methods add to the existing map, so loading
 * several sources lets later ones overwrite earlier keys, and save writes the map back in the same
 * line format sorted by key. Keys are dotted paths: getNames lists the next segment below a
 * prefix, and getProperties builds a new instance whose keys have a prefix stripped, with a
 * default prefix layered underneath. Each typed getter returns the caller's default when the key
 * is absent, and the int, color, font and gradient getters also return it when the text cannot be
 * parsed.
 */
package com.siemens.lanbeto.concert.framework.guiutil.lookandfeel;

import com.siemens.lanbeto.concert.framework.util.StringUtil;

import java.awt.Color;
import java.awt.Font;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class ClientProperties
{
    private static final Logger LOG = 
        LoggerFactory.getLogger(ClientProperties.class.getName());

    /**
     * Marks the lines that matter. It is stripped before a key is stored and added again on save,
     * so stored keys never carry it.
     */
    private static final String CLIENT_CONFIG = "ClientConfig.";

    /**
     * Keys without the ClientConfig. prefix, values kept as raw text and converted only when read.
     */
    private final Map<String, String> properties;

    public ClientProperties()
    {
        properties = new HashMap<String, String>();
    }

    /**
     * Called only by getProperties, and it keeps the map it is given rather than copying it.
     */
    private ClientProperties(Map<String, String> properties)
    {
        this.properties = properties;
    }

    /**
     * Keeps only lines starting with the prefix and hands the rest to StringUtil.split2 at '='. A
     * line for which that yields null is skipped, otherwise elements 0 and 1 become key and value,
     * and existing keys are overwritten. Returns true at end of stream, or false on an
     * IOException, in which case entries read before the failure stay in the map.
     */
    public boolean load(InputStream is)
    {
        BufferedReader bufferedReader = null;
        try {
            // InputStreamReader without a charset decodes with the platform default.
            bufferedReader = new BufferedReader(new InputStreamReader(is));
            String line = bufferedReader.readLine();
            while (line != null) {
                if (line.startsWith(CLIENT_CONFIG)) {
                    String[] parts = StringUtil.split2(line.substring(CLIENT_CONFIG.length()), '=');
                    if (parts != null) {
                        String key = parts[0];
                        String value = parts[1];
                        properties.put(key, value);
                    }
                }
                line = bufferedReader.readLine();
            }
            bufferedReader.close();
            return true;
        }
        catch (IOException ex) {
            LOG.error("load exception", ex);
        }
        finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                }
                catch (IOException ex) {
                    LOG.error("load exception", ex);
                }
            }
        }
        return false;
    }

    /**
     * Parses the file the same way as the stream variant. A file that does not exist returns false
     * and leaves the map unchanged.
     */
    public boolean load(File file)
    {
        if (file.exists()) {
            BufferedReader bufferedReader = null;
            try {
                bufferedReader = new BufferedReader(new FileReader(file));
                String line = bufferedReader.readLine();
                while (line != null) {
                    if (line.startsWith(CLIENT_CONFIG)) {
                        String[] parts = StringUtil.split2(line.substring(CLIENT_CONFIG.length()), '=');
                        if (parts != null) {
                            String key = parts[0];
                            String value = parts[1];
                            properties.put(key, value);
                        }
                    }
                    line = bufferedReader.readLine();
                }
                bufferedReader.close();
                return true;
            }
            catch (IOException ex) {
                LOG.error("load exception", ex);
            }
            finally {
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    }
                    catch (IOException ex) {
                        LOG.error("load exception", ex);
                    }
                }
            }
        }
        return false;
    }

    /**
     * Missing parent directories are created first. If that fails it is only logged, and opening
     * the file then decides the outcome. A FileNotFoundException is logged and nothing is written,
     * and the caller gets no success flag.
     */
    public void save(File file)
    {
        // The TreeSet sorts keys naturally, so "a.b" is written before "a.c" and the output order
        // is the same on every save.
        SortedSet<String> keys = new TreeSet<String>(properties.keySet());
        PrintStream ps = null;
        try {
            File dir = file.getParentFile();
            if (!dir.exists()) {
                if (!dir.mkdirs()) {
                    LOG.error("save can't create directory " + dir);
                }
            }
            ps = new PrintStream(file);
            for (String key : keys) {
                String value = properties.get(key);
                ps.println(CLIENT_CONFIG + key + "=" + value);
            }
        }
        catch (FileNotFoundException ex) {
            LOG.error("save exception", ex);
        }
        if (ps != null) {
            ps.close();
        }
    }

    /**
     * Returns the distinct segments directly below prefix. With prefix "colors", the keys
     * "colors.red.dark" and "colors.blue" give {"red", "blue"}, while a key equal to "colors"
     * itself is not matched because the dot is required.
     */
    public Set<String> getNames(String prefix)
    {
        Set<String> names = new HashSet<String>();
        String prefixDot = prefix + ".";
        for (String key : properties.keySet()) {
            if (key.startsWith(prefixDot)) {
                // The search starts after the prefix, so dots inside the prefix are not taken as
                // the segment end.
                int pos = key.indexOf('.', prefixDot.length());
                if (pos != -1) {
                    names.add(key.substring(prefixDot.length(), pos));
                }
                else {
                    names.add(key.substring(prefixDot.length()));
                }
            }
        }
        return names;
    }

    /**
     * Entries under defaultPrefix are copied first, and entries under prefix then overwrite
     * matching names. With default.font=A, default.size=10 and button.font=B,
     * getProperties("button", "default") holds font=B and size=10. A null defaultPrefix skips that
     * layer, and the new map is separate, so later setValue calls here are not seen there.
     */
    public ClientProperties getProperties(String prefix, String defaultPrefix)
    {
        Map<String, String> subProperties = new HashMap<String, String>();

        if (defaultPrefix != null) {
            String defaultPrefixDot = defaultPrefix + ".";
            for (Map.Entry<String, String> entry : properties.entrySet()) {
                String key = entry.getKey();
                if (key.startsWith(defaultPrefixDot)) {
                    String newKey = key.substring(defaultPrefixDot.length());
                    subProperties.put(newKey, entry.getValue());
                }
            }
        }

        String prefixDot = prefix + ".";
        for (Map.Entry<String, String> entry : properties.entrySet()) {
            String key = entry.getKey();
            if (key.startsWith(prefixDot)) {
                String newKey = key.substring(prefixDot.length());
                subProperties.put(newKey, entry.getValue());
            }
        }

        return new ClientProperties(subProperties);
    }

    /**
     * Returns the previous value, or null when the key was new.
     */
    public String setValue(String key, String value)
    {
        return properties.put(key, value);
    }

    public String getValue(String key, String defaultValue)
    {
        String value = properties.get(key);
        if (value != null) return value;
        return defaultValue;
    }

    /**
     * Resolves text in order: a name found in colors, then #RRGGBB hex, then three comma-separated
     * decimal components. Null text returns defaultColor without logging. "#FF8000" parses to
     * 0xFF8000, which is red 255, green 128, blue 0, and "255,128,0" gives the same color.
     */
    private Color getColor(String text, Map<String, Color> colors, Color defaultColor)
    {
        if (text != null) {
            if (colors != null && colors.containsKey(text)) {
                return colors.get(text);
            }
            else if (text.startsWith("#")) {
                String hex = text.substring(1);
                try {
                    int rgb = Integer.parseInt(hex, 16);
                    return new Color(rgb);
                }
                catch (NumberFormatException ex) {
                    LOG.error("getColor exception", ex);
                    return defaultColor;
                }
            }
            else if (text.contains(",")) {
                // Components are not trimmed, so "255, 128, 0" fails Integer.parseInt and yields
                // the default.
                String[] rgb = text.split(",");
                if (rgb.length == 3) {
                    try {
                        // Components outside 0..255 make the Color constructor throw
                        // IllegalArgumentException, which, like the NumberFormatException from
                        // parsing, is caught below.
                        return new Color(Integer.parseInt(rgb[0]), 
                                                Integer.parseInt(rgb[1]), 
                                                Integer.parseInt(rgb[2]));
                    }
                    catch (IllegalArgumentException ex) {
                        LOG.error("getColor exception", ex);
                        return defaultColor;
                    }
                }
                else {
                    LOG.error("getColor invalid value " + text);
                }
            }
            else {
                LOG.error("getColor invalid value " + text);
            }
        }
        return defaultColor;
    }

    public Color getValue(String key, Map<String, Color> colors, Color defaultValue)
    {
        String value = properties.get(key);
        return getColor(value, colors, defaultValue);
    }

    /**
     * Accepts a name found in fonts or "name,style,size" with an integer style and point size. For
     * example "Dialog,1,12" is 12-point Dialog with style 1, which is Font.BOLD. Null text gives
     * defaultValue without logging.
     */
    private Font getFont(String text, Map<String, Font> fonts, Font defaultValue)
    {
        if (text != null) {
            if (fonts != null && fonts.containsKey(text)) {
                return fonts.get(text);
            }
            else {
                String[] parts = text.split(",");
                if (parts.length == 3) {
                    try {
                        String name = parts[0];
                        int style = Integer.parseInt(parts[1]);
                        int size = Integer.parseInt(parts[2]);
                        return new Font(name, style, size);
                    }
                    catch (NumberFormatException ex) {
                        LOG.error("getFont exception", ex);
                        return defaultValue;
                    }
                }
                else {
                    LOG.error("getFont invalid value " + text);
                }
            }
        }
        return defaultValue;
    }

    public Font getValue(String key, Map<String, Font> fonts, Font defaultValue)
    {
        String value = properties.get(key);
        return getFont(value, fonts, defaultValue);
    }

    /**
     * "12" gives 12, while "12px" is logged and gives defaultValue.
     */
    public int getValue(String key, int defaultValue)
    {
        String value = properties.get(key);
        if (value != null) {
            try {
                return Integer.parseInt(value);
            }
            catch (NumberFormatException ex) {
                LOG.error("getValue exception", ex);
            }
        }
        return defaultValue;
    }

    /**
     * Boolean.parseBoolean returns true only for "true" in any letter case, so any other present
     * text gives false, not the default. The default applies only to a missing key.
     */
    public boolean getValue(String key, boolean defaultValue)
    {
        String value = properties.get(key);
        if (value != null) {
            try {
                return Boolean.parseBoolean(value);
            }
            catch (NumberFormatException ex) {
                LOG.error("getValue exception", ex);
            }
        }
        return defaultValue;
    }

    /**
     * Parses "color1,color2,direction,horizontalRepeat,verticalRepeat". Because the whole value is
     * split on commas, each color must be a map name or #hex, since an r,g,b color would break the
     * five-part count. The direction words map to 0, 1 and 2, the codes JBackgroundPanel switches
     * on. A part count other than five, or non-numeric repeats, returns defaultValue.
     */
    public ClientConfig.GradientFillEntry getValue(String key, Map<String, Color> colors, ClientConfig.GradientFillEntry defaultValue)
    {
        String value = properties.get(key);
        if (value != null) {
            String[] parts = value.split(",");
            if (parts.length == 5) {
                try {
                    // A null default lets the check below detect an unresolvable color instead of
                    // silently drawing with a fallback.
                    Color color1 = getColor(parts[0], colors, null);
                    Color color2 = getColor(parts[1], colors, null);
                    int direction = -1;
                    if (parts[2].equalsIgnoreCase("horizontal")) {
                        direction = 0;
                    }
                    else if (parts[2].equalsIgnoreCase("vertical")) {
                        direction = 1;
                    }
                    else if (parts[2].equalsIgnoreCase("diagonal")) {
                        direction = 2;
                    }

                    if (color1 == null || color2 == null || direction == -1) {
                        LOG.error("getValue invalid value " + key + "=" + value);
                        return defaultValue;
                    }

                    int horizontalRepeat = Integer.parseInt(parts[3]);
                    int verticalRepeat = Integer.parseInt(parts[4]);

                    return new ClientConfig.GradientFillEntry(color1,color2,direction,horizontalRepeat,verticalRepeat);
                }
                catch (NumberFormatException ex) {
                    LOG.error("getValue exception", ex);
                }
            }
        }
        return defaultValue;
    }

    @Override
    public String toString()
    {
        return String.valueOf(properties);
    }

}
