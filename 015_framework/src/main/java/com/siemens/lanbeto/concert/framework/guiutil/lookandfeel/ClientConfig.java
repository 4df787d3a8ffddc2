/*
 * Holds look-and-feel settings read once from a properties resource. Some values are static and
 * shared by every configuration: tooltip delays, clipboard limit and window flags. The rest belong
 * to named ClientConfig instances, each with its own colors, fonts, panel colors, gradients and
 * background images. initialize builds a default instance, a web instance and per-customer
 * instances keyed by customer id, and getInstance triggers it lazily before choosing one. Name
 * lookups on an instance fall back to fixed values and log an error when the name is missing. The
 * static name-array getters read from whatever getInstance("") returns.
 */
package com.siemens.lanbeto.concert.framework.guiutil.lookandfeel;

import com.siemens.lanbeto.concert.framework.tsc.Params;

import java.awt.Color;
import java.awt.Font;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.UIManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ClientConfig
{
    private static final Logger LOG = LoggerFactory.getLogger(ClientConfig.class.getName());

    public static final String PANEL_BG_COLOR_0   = "PanelBgColor-0";
    public static final String PANEL_BG_COLOR_1   = "PanelBgColor-1";
    public static final String PANEL_TEXT_COLOR_0 = "PanelTextColor-0";
    public static final String PANEL_TEXT_FONT_0  = "PanelTextFont-0";

    public static final String GRADIENT_FILL_UNICOLORED = "unicolored";
    public static final String GRADIENT_FILL_DIAGONAL   = "diagonal";
    public static final String GRADIENT_FILL_HORIZONTAL = "horizontal";
    public static final String GRADIENT_FILL_VERTICAL   = "vertical";
    public static final String GRADIENT_FILL_VERTICAL2  = "vertical2";

    public static final String FONT_SMALL       = "Small";
    public static final String FONT_NORMAL      = "Normal";
    public static final String FONT_NORMAL_BOLD = "NormalBold";
    public static final String FONT_LARGE       = "Large";
    public static final String FONT_LARGE_BOLD  = "LargeBold";


    public static final String COLOR_BORDER  = "Border";
    
    public static final String COLOR_WARNING  = "Warning";

    private static final String CONFIG_FILENAME = "ClientConfig.properties";
    private static final String DEFAULT = "default";
    private static final String CONFIGURATION = "Configuration";

    /**
     * Null until initialize runs; initialize tests this field alone to decide whether loading has
     * already happened.
     */
    private static ClientConfig            defaultConfig = null;
    private static ClientConfig            webConfig = null;
    /**
     * Customer id to configuration. Several ids may point to the same instance, and the first
     * section that lists an id keeps it.
     */
    private static Map<String, ClientConfig> customerConfigs = new HashMap<String, ClientConfig>();

    /**
     * These stay -1 (or false) until initialize reads them, and the same values are used when a
     * key is absent.
     */
    private static int     initialDelay = -1;
    private static int     dismissDelay = -1;
    private static int     reshowDelay  = -1;
    private static int     maxClipboardBytes = -1;
    private static boolean roundedWindows = false;
    private static boolean externalFrames = false;

    /**
     * Two colors with a direction code and tiling counts. Its int direction constants are separate
     * from the outer class's string GRADIENT_FILL_* names.
     */
    public static class GradientFillEntry {
        public static final int HORIZONTAL = 0;
        public static final int VERTICAL   = 1;
        public static final int DIAGONAL   = 2;
        private Color color1 = null;
        private Color color2 = null;
        private int   direction = HORIZONTAL;
        private int   horizontalRepeat = 1;
        private int   verticalRepeat   = 1;

        public GradientFillEntry(Color color1, Color color2, int direction,
                int horizontalRepeat, int verticalRepeat) {

            this.color1           = color1;
            this.color2           = color2;
            this.direction        = direction;
            // Repeats are clamped to at least 1, so 0 or -3 both become 1.
            this.horizontalRepeat = Math.max(1, horizontalRepeat);
            this.verticalRepeat   = Math.max(1, verticalRepeat);
        }

        public Color getColor1() {
            return color1;
        }

        public Color getColor2() {
            return color2;
        }

        public int getDirection() {
            return direction;
        }

        public int getHorizontalRepeat() {
            return horizontalRepeat;
        }

        public int getVerticalRepeat() {
            return verticalRepeat;
        }
    }

    private final String  name;
    private boolean       useBgImages        = false;
    private boolean       usePanelBgColor    = true;
    private boolean       usePanelTextColor  = true;
    private boolean       usePanelTextFont   = true;
    private boolean       useTableColoredRows = true;
    private boolean       useGradientFills    = true;
    private boolean       opaqueButtons       = false;
    /**
     * Taken from UIManager when the instance is constructed; load overwrites both from the
     * properties, with its own defaults.
     */
    private Color         tableRowColor       = (Color) UIManager.get("Table.background");
    private Color         tableGridColor      = (Color) UIManager.get("Table.gridColor");

    /**
     * The color pool. load fills it first and then passes it to the getValue calls for table,
     * panel and gradient colors.
     */
    private Map<String, Color>             colors      = new HashMap<String, Color>();
    private Map<String, Font>              fonts      = new HashMap<String, Font>();
    private Map<String, Color>             panelBgColors      = new HashMap<String, Color>();
    private Map<String, Color>             panelTextColors    = new HashMap<String, Color>();
    private Map<String, Font>              panelTextFonts     = new HashMap<String, Font>();
    private Map<String, GradientFillEntry> gradientFills      = new HashMap<String, GradientFillEntry>();
    private Map<String, String>            bgImages           = new HashMap<String, String>();
    /**
     * -1 unless a configuration sets Common.OverrideRefreshInterval.
     */
    private int  overrideRefreshInterval = -1;

    private ClientConfig(String name) {
        this.name = name;
    }

    /**
     * Synchronized and run on every getInstance call, but it does the work only once. The static
     * settings are read first, then the default, web and customer configurations in that order.
     */
    private static synchronized void initialize()
    {
        /*****************************************************************/
        /* Already initialized ?                                         */
        /*****************************************************************/
        if (defaultConfig != null) {
            // A second call finds defaultConfig set and leaves every field untouched.
            return;
        }
        /*****************************************************************/
        /* Load property file                                            */
        /*****************************************************************/
        ClientProperties properties = new ClientProperties();
        // Resolved relative to this class's package on the classpath.
        InputStream is = ClientConfig.class.getResourceAsStream(CONFIG_FILENAME);
        properties.load(is);
        /*****************************************************************/
        /* Tooltip properties                                            */
        /*****************************************************************/
        initialDelay = properties.getValue("Common.Tooltips.InitialDelay", -1);
        dismissDelay = properties.getValue("Common.Tooltips.DismissDelay", -1);
        reshowDelay  = properties.getValue("Common.Tooltips.ReshowDelay", -1);
        /*****************************************************************/
        /* Clipboard/Frame properties                                      */
        /*****************************************************************/
        maxClipboardBytes = properties.getValue("Common.MaxClipboardBytes", -1);
        roundedWindows    = properties.getValue("Common.RoundedWindows", false);
        externalFrames    = properties.getValue("Common.ExternalFrames", false);
        /*****************************************************************/
        /* Load default configuration                                    */
        /*****************************************************************/
        String defaultConfigName = properties.getValue("Common.ActiveConfiguration", DEFAULT);
        // The active configuration name falls back to "default" when Common.ActiveConfiguration is
        // absent.
        defaultConfig        = new ClientConfig(defaultConfigName);
        // The call receives both the section "Configuration.<name>" and "Configuration.default";
        // for an active name of "blue" these are "Configuration.blue" and "Configuration.default".
        ClientProperties defaultProperties = properties.getProperties(CONFIGURATION + "." + defaultConfigName, CONFIGURATION + "." + DEFAULT);
        defaultConfig.load(defaultProperties);
        /*****************************************************************/
        /* Load web configuration                                        */
        /*****************************************************************/
        String webConfigName = properties.getValue("Common.WebConfiguration", DEFAULT);
        webConfig        = new ClientConfig(webConfigName);
        ClientProperties webProperties = properties.getProperties(CONFIGURATION + "." + webConfigName, CONFIGURATION + "." + DEFAULT);
        webConfig.load(webProperties);
        /*****************************************************************/
        /* Load customer specific configuration                          */
        /*****************************************************************/
        /* 1. for each defined configuration section                     */
        /*****************************************************************/
        Set<String>    customConfigurations = properties.getNames(CONFIGURATION);
        // Removes the default and web names so they are not loaded again as customer
        // configurations. With sections default, web, a and b, and both names resolving to default
        // and web, the loop visits only a and b.
        customConfigurations.remove(defaultConfigName);
        customConfigurations.remove(webConfigName);
        
        for (String configName: customConfigurations)
        {
            /*************************************************************/
            /* 2. load configuration                                     */
            /*************************************************************/
            ClientConfig customerConfig    = new ClientConfig(configName);
            // Each customer section gets its own instance, built from that section with the
            // default section also passed in.
            ClientProperties     customProperties = properties.getProperties(CONFIGURATION + "." + configName, CONFIGURATION + "." + DEFAULT);
            customerConfig.load(customProperties);
            /*************************************************************/
            /* 3. get customer ids from property                         */
            /*************************************************************/
            String customerIds = properties.getValue(CONFIGURATION+"."+configName+".CustomerIds", (String)null);
            if (customerIds != null && customerIds.length() > 0)
            {
                String[] ids = customerIds.split(",");
                for (String customerId: ids)
                {
                    /*********************************************************/
                    /* 4. add configuration to map                           */
                    /*********************************************************/
                    if(customerConfigs.containsKey(customerId) == false)
                    {
                        customerConfigs.put(customerId, customerConfig);
                    }
                    else
                    { 
                        // TODO: handle duplicate
                        
                        LOG.error("initialize duplicate customer " + customerId  );
                    }

                }
            }
        }

    }

    /**
     * Only the first id of a comma list is used: "17,42" looks up "17" alone. Null, empty or
     * unmatched ids fall through to the web instance when Params.isRemoteClient() is true, and
     * otherwise to the default instance.
     */
    public static synchronized ClientConfig getInstance(String customerIds)
    {
        /*****************************************************************/
        /* Load corresponding configuration                              */
        /*****************************************************************/
    	initialize();
        // An empty string, as the static name getters pass, skips the customer lookup entirely.
        if (customerIds != null && customerIds.length() > 0)
        {
            /*************************************************************/
            /* find corresponding configuration                          */
            /*************************************************************/
            String customerId = customerIds.split(",")[0];
            ClientConfig config = customerConfigs.get(customerId);
            if (config != null)
            {
                LOG.debug("getInstance customerId " + customerId + " found in configuration " + config  );
                return config;
            }
        }
        if (Params.isRemoteClient())
        {
        	return webConfig;
        }
        return defaultConfig;
    }
    
    /**
     * Fills this instance from one configuration's properties. Order matters: the color pool and
     * embedded fonts are built before the table, panel and gradient entries, whose getValue calls
     * receive the colors or fonts map. Note that usePanelBgColor defaults to false here, while the
     * field initializer defaults it to true.
     */
    private void load(ClientProperties properties)
    {
        /*****************************************************************/
        /* Load Properties                                            	 */
        /*****************************************************************/
        /* get standard settings                                         */
        /*****************************************************************/
        useBgImages        = properties.getValue("Common.UseBgImages", false);
        usePanelBgColor    = properties.getValue("Common.UsePanelBgColor", false);
        usePanelTextColor  = properties.getValue("Common.UsePanelTextColor", true);
        usePanelTextFont   = properties.getValue("Common.UsePanelTextFont", true);
        useTableColoredRows= properties.getValue("Common.UseTableColoredRows", true);
        useGradientFills   = properties.getValue("Common.UseGradientFills", true);
        opaqueButtons      = properties.getValue("Common.OpaqueButtons", false);
        overrideRefreshInterval = properties.getValue("Common.OverrideRefreshInterval", -1);
        /*****************************************************************/
        /* get background images                                         */
        /*****************************************************************/
        Set<String> bgImageNames = properties.getNames("BackgroundImage");
        
        // Image names whose filename resolves to null are skipped, so getBgImageFilename later
        // reports them as unknown.
        for (String bgImageName: bgImageNames)
        {
            String filename = properties.getValue("BackgroundImage."+bgImageName, (String)null);
            if (filename != null)
            {
                bgImages.put(bgImageName, filename);
            }
        }
        /*****************************************************************/
        /* get color specifications                                      */
        /*****************************************************************/
        /* get color pool                                                */
        /*****************************************************************/
        Set<String> colorNames = properties.getNames("Color");
        
        for (String colorName: colorNames)
        {
            // Pool entries get no lookup map (null) and fall back to gray.
            colors.put(colorName, properties.getValue("Color."+colorName, null, Color.GRAY));
        }
        /*****************************************************************/
        /* get font specifications                                       */
        /*****************************************************************/
        /* load embedded fonts: name, size, font file                    */
		Font font;
		        // Flat triples of logical name, point size and font resource; the loop below steps
		        // by 3 over these 15 strings, giving 5 fonts.
		        String fontConfig[] = {
		            FONT_NORMAL,   "14", "siemenssans-roman-webfont.ttf",
		            FONT_NORMAL_BOLD, "14", "siemenssans-bold-webfont.ttf",
		            FONT_LARGE,    "14", "siemenssans-roman-webfont.ttf",
		            FONT_LARGE_BOLD,  "14", "siemenssans-bold-webfont.ttf",
		            FONT_SMALL,    "12", "siemenssans-roman-webfont.ttf",
		        };
		        // i takes the values 0, 3, 6, 9 and 12, each the start of one triple.
		        for (int i=0; i<fontConfig.length; i+=3) {
		
		            // Each font has its own try, so a failing resource only logs and leaves that
		            // name out of fonts; getFont then returns its Tahoma 14 fallback.
		            try {
		                String    name = fontConfig[i+0];
		                String    size = fontConfig[i+1];
		                String    file = fontConfig[i+2];
		
		                InputStream is        = ClientConfig.class.getResourceAsStream(file);
		                            // Font.createFont yields a 1-point font. deriveFont sets the
		                            // style to PLAIN and the size from the string:
		                            // Integer.parseInt("12") gives the int 12, which widens to the
		                            // float size 12.0.
		                            font      = Font.createFont(Font.TRUETYPE_FONT, is);
		                            is.close();
		                            font      = font.deriveFont(Font.PLAIN, Integer.parseInt(size));
		                fonts.put(name, font);
		            } catch (Exception ex) {
		
		                LOG.error("load exception", ex);
		            }
		        }
        /*****************************************************************/
        /* get specific color definitions                                */
        /*****************************************************************/
        tableRowColor     = properties.getValue("TableRowColor", colors, Color.WHITE);
        // Falls back to a mid gray of 153,153,153 when TableGridColor is not set.
        tableGridColor    = properties.getValue("TableGridColor", colors, new Color(153,153,153));
        /*****************************************************************/
        /* get panel background colors                                   */
        /*****************************************************************/
        Set<String> panelBgColorNames = properties.getNames("PanelBgColor");
        
        for (String panelBgColorName: panelBgColorNames)
        {
        	// Missing or unresolved panel background colors default to 236,233,216, the same
        	// fallback getPanelBgColor uses.
        	panelBgColors.put(panelBgColorName, properties.getValue("PanelBgColor."+panelBgColorName, colors, new Color(236,233,216)));
        }
        /*****************************************************************/
        /* get panel text colors                                         */
        /*****************************************************************/
        Set<String> panelTextColorNames = properties.getNames("PanelTextColor");
        
        for (String panelTextColorName: panelTextColorNames)
        {
        	panelTextColors.put(panelTextColorName, properties.getValue("PanelTextColor."+panelTextColorName, colors, Color.BLACK));
        }
        /*****************************************************************/
        /* get panel text fonts                                          */
        /*****************************************************************/
        Set<String> panelTextFontNames = properties.getNames("PanelTextFont");
        
        for (String panelTextFontName: panelTextFontNames)
        {
        	// Panel text fonts are resolved against the embedded fonts map loaded above, with bold
        	// Tahoma 11 as the default.
        	panelTextFonts.put(panelTextFontName, properties.getValue("PanelTextFont."+panelTextFontName, fonts, new Font("Tahoma",Font.BOLD,11)));
        }
        /*****************************************************************/
        /* get gradients                                                 */
        /*****************************************************************/
        Set<String> gradientNames = properties.getNames("Gradient");
        // One default entry is shared by every gradient in this load that falls back to it.
        GradientFillEntry gradientDefault = new GradientFillEntry(new Color(236,233,216), new Color(236,233,216), GradientFillEntry.HORIZONTAL, 1, 1);
        
        for (String gradientName: gradientNames)
        {
            gradientFills.put(gradientName, properties.getValue("Gradient."+gradientName, colors, gradientDefault));
        }
    }
    
    public String getName() {
    	return name;
    }
    
    public boolean isUseBgImages() {

        return useBgImages;
    }

    public boolean isUsePanelBgColor() {

        return usePanelBgColor;
    }

    public boolean isUsePanelTextColor() {

        return usePanelTextColor;
    }

    public boolean isUsePanelTextFont() {

        return usePanelTextFont;
    }

    public boolean isUseTableColoredRows() {

        return useTableColoredRows;
    }

    public boolean isUseGradientFills() {

        return useGradientFills;
    }

    public boolean isOpaqueButtons() {

        return opaqueButtons;
    }

    /**
     * Static value shared by every instance, set during initialize.
     */
    public boolean isRoundedWindows() {

        return roundedWindows;
    }

    public boolean isExternalFrames() {

        return externalFrames;
    }
    
    /**
     * Static: getInstance("") always returns the web or default instance, never a customer one, so
     * customer-only names do not appear here.
     */
    public static String[] getPanelBgColors() {
    	Set<String>	keys = getInstance("").panelBgColors.keySet();
        // The array copies the key set in HashMap iteration order, which is not sorted.
        return keys.toArray(new String[keys.size()]);
    }
    
    public static String[] getPanelTextColors() {
    	Set<String>	keys = getInstance("").panelTextColors.keySet();
        return keys.toArray(new String[keys.size()]);
    }
    
    public static String[] getPanelTextFonts() {
    	Set<String>	keys = getInstance("").panelTextFonts.keySet();
        return keys.toArray(new String[keys.size()]);
    }
    
    public static String[] getGradientFills() {
    	Set<String>	keys = getInstance("").gradientFills.keySet();
        return keys.toArray(new String[keys.size()]);
    }
    
    public static String[] getBgImageNames() {
        Set<String> keys = getInstance("").bgImages.keySet();
        return keys.toArray(new String[keys.size()]);
    }
    
    /**
     * A fixed list of the five logical names, returned even if some embedded fonts failed to load.
     */
    public static String[] getTextFonts() {
        String[] fonts = { FONT_NORMAL, FONT_NORMAL_BOLD, FONT_SMALL, FONT_LARGE, FONT_LARGE_BOLD };

        return fonts;
    }
    
    /**
     * An unknown name is logged and yields a new 236,233,216 color on each call rather than null.
     */
    public Color getColor(String name) {
        Color color = colors.get(name);
        if (color != null) {
            return color;
        }
        LOG.error("getColor unknown color " + name);

        return new Color(236,233,216);
    }

    /**
     * Only names from the embedded font table can match; any other name gives plain Tahoma 14.
     */
    public Font getFont(String name) {

        Font font = fonts.get(name);
        if (font != null) {
            return font;
        }
        LOG.error("getFont unknown font " + name);

        return new Font("Tahoma", Font.PLAIN, 14);
    }

    public Color getPanelBgColor(String name) {

        Color color = panelBgColors.get(name);
        if (color != null) {
            return color;
        }
        LOG.error("getPanelBgColor unknown color " + name);

        return new Color(236,233,216);
    }

    /**
     * Unlike the color and font getters, this returns null for an unknown name after logging it.
     */
    public String getBgImageFilename(String name) {

        String filename = bgImages.get(name);
        if (filename == null) {
            LOG.error("getBgImageFilename unknown image " + name);
        }        
        return filename;
    }

    public Color getPanelTextColor(String name) {

        Color color = panelTextColors.get(name);
        if (color != null) {
            return color;
        }
        LOG.error("getPanelTextColor unknown color " + name);

        return Color.BLACK;
    }

    /**
     * An unknown name is logged and gives bold Tahoma 11, the same default load uses for panel
     * text fonts.
     */
    public Font getPanelTextFont(String name) {

        Font font = panelTextFonts.get(name);
        if (font != null) {
            return font;
        }
        LOG.error("getPanelTextFont unknown color " + name);

        return new Font("Tahoma",Font.BOLD,11);
    }

    public Color getTableRowColor() {

        return tableRowColor;
    }

    public Color getTableGridColor() {

        return tableGridColor;
    }

    /**
     * An unknown name is logged and gets a new flat entry: both colors 236,233,216, horizontal,
     * repeats 1 by 1.
     */
    public GradientFillEntry getGradientFill(String name) {

        GradientFillEntry gradientFill = gradientFills.get(name);
        if (gradientFill != null) {
            return gradientFill;
        }
        LOG.error("getGradientFill unknown gradient " + name);

        Color color = new Color(236,233,216);
        return new GradientFillEntry(color, color, GradientFillEntry.HORIZONTAL, 1, 1);
    }

    /**
     * Instance method over static state: every configuration returns the same delay read in
     * initialize, or -1 when it is unset.
     */
    public int getInitialDelay() {
		return initialDelay;
	}

    public int getDismissDelay() {
    	return dismissDelay;
    }

    public int getReshowDelay() {
    	return reshowDelay;
    }

    /**
     * -1 unless Common.MaxClipboardBytes is present in the properties.
     */
    public static int getMaxClipboardBytes() {
    	return maxClipboardBytes;
    }
    
    /**
     * Per-instance value, unlike the static tooltip delays above.
     */
    public int getOverrideRefreshInterval() {
    	return overrideRefreshInterval;
    }

    @Override
	public String toString() {
		// Returns the configuration name, which is what the debug line in getInstance prints for
		// the found configuration.
		return name;
	}

}
