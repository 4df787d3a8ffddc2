package com.siemens.lanbeto.concert.framework.print.templateeditor.utils;

import com.siemens.lanbeto.concert.framework.nls.NLSAccess;
import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

/**
 * settings
 * 
 */
public final class Consts {

    /**
     * e.g. NLS filename
     */
    public static final String PROJECT_NAME = "PrintingTemplateEditor";

    /**
     * name for the NLS file
     */
    public static final String NLS_FILENAME = PROJECT_NAME;

    /**
     * relative filename of the input and output xml file for the preview
     * dialog.
     */
    private static final String PREVIEW_XML_FILENAME = "dlg_preview.xml";

    private static final String PREVIEW_XSL_FILENAME = "dlg_preview.xsl";

    /**
     * data rootpath
     */
    private static final String DATA_ROOTPATH = System.getProperty("data.rootpath");

    private static final String APPLICATION_ROOTPATH = System.getProperty("application.rootpath");

    private static final String FTP_ROOTPATH = System.getProperty("FTPROOT");

    private static final String FOP_DIR = "/Concert/fop";

    private static final String PRINT_PREVIEWFILES_SUBFOLDER = FOP_DIR + "/preview/";

    private static final String FILENAME_DEFAULT_LAYOUT = "ConcertLayoutMasterSet.xsl";

    /**
     * NLS manager
     */
    private static final NLSAccess NLS = NLSAccess.getNLSAccess();

    /**
     * Private because the class holds only static values and getters.
     */
    private Consts() {
        // do nothing
    }

    /**
     * PREVIEW_XML_FILENAME getter method
     * 
     * @return PREVIEW_XML_FILENAME
     */
    public static final String getPreviewXMLFilename() {
        return PREVIEW_XML_FILENAME;
    }

    /**
     * PREVIEW_XSL_FILENAME getter method
     * 
     * @return PREVIEW_XSL_FILENAME
     */
    public static final String getPreviewXSLFilename() {
        return PREVIEW_XSL_FILENAME;
    }

    /**
     * APPLICATION_ROOTPATH getter method
     * 
     * @return APPLICATION_ROOTPATH
     */
    public static final String getApplicationRootpath() {
        return APPLICATION_ROOTPATH;
    }

    /**
     * DATA_ROOTPATH getter method
     * 
     * @return DATA_ROOTPATH
     */
    public static final String getDataRootpath() {
        return DATA_ROOTPATH;
    }

    /**
     * FTP_ROOTPATH getter method
     * 
     * @return FTP_ROOTPATH
     */
    public static final String getFTPROOTPath() {
        return FTP_ROOTPATH;
    }

    /**
     * @return "/Concert/fop"
     */
    public static String getRelativeConcertFopPath() {
        return FOP_DIR;
    }

    /**
     * @return "/Concert/fop/preview/"
     */
    public static String getRelativeConcertFopPreviewPath() {
        return PRINT_PREVIEWFILES_SUBFOLDER;
    }

    /**
     * @return path of %sys.data.rootpath% + /Concert/fop
     */
    public static String getPathToSyncFilesClientPlace() {
        // FOP_DIR already starts with a slash, so this returns "%sys.data.rootpath%//Concert/fop"
        // with the placeholder unresolved.
        return "%sys.data.rootpath%/" + FOP_DIR;
    }

    /**
     * @return default layout filename (Printing Editor)
     */
    public static String getDefaultLayoutFilename() {
        return FILENAME_DEFAULT_LAYOUT;
    }

    /**
     * Get localized text from NLS file, this method uses consts.NLS_FILENAME as
     * default NLS;
     * 
     * @param request Document, a XmlBindBase which holds the language and
     *            country codes.
     * @param nlsId String, NLS id
     * @return NLSAccess.getNLSAccess().getNlsTextExt(...)
     */
    public static final String getNLSText(XmlBindBase request, String nlsId) {
        // Same as the three-argument form, with a null parameter array.
        return getNLSText(request, nlsId, null);
    }

    /**
     * Get localized text from NLS file, this method uses consts.NLS_FILENAME as
     * default NLS;
     * 
     * @param request Document, a XmlBindBase which holds the language and
     *            country codes.
     * @param nlsId String, NLS id
     * @param params String[], NLS parameter array
     * @return NLSAccess.getNLSAccess().getNlsTextExt(...)
     */
    public static final String getNLSText(XmlBindBase request, String nlsId, String[] params) {
        // request must not be null. Language and country are read from its "language" and
        // "country" values.
        String language = request.getValueString("language");
        String country = request.getValueString("country");

        // NLS_FILENAME is passed both as the NLS file and as its project, so all texts come from
        // "PrintingTemplateEditor".
        return NLS.getNlsTextExt(language, country, NLS_FILENAME, NLS_FILENAME, nlsId, params);
    }
}
