package com.siemens.lanbeto.concert.framework.web;

/**
 * Definition of all available URLs within this application.
 * 
 */
public final class Urls
{
    /**
     * Ensure that this class is never instantiated.
     * This class shall only have a set of constants!
     */
    private Urls()
    {
    }
    /** Request to request for login json web token */
    public final static String URL_SERVICE_LOGIN_REQUEST = "/tsc/service/login";

    /** Request to request for token */
    public final static String URL_SERVICE_TOKEN_REQUEST = "/tsc/token";

    /** Request to end user session */
    public final static String URL_LOGOUT_REQUEST = "/tsc/logout";

    /** Request to invoke back-end services */
    public final static String URL_INVOKE_REQUEST = "/tsc/service/invoke";

    /** URL for posting the edit mask tester window */
    public final static String URL_TOCA_REQUEST = "/tsc/service/toca";

    /** URL for get menu */
    public final static String URL_MENU_REQUEST = "/tsc/service/menu";

    /** URL to get user data */
    public final static String URL_USER_REQUEST = "/tsc/service/user";

    /** URL to get localisation data */
    public final static String URL_LOCALIZATION_REQUEST = "/tsc/service/localization";

    /** URL to get help and faq data */
    public final static String URL_HELP_REQUEST = "/tsc/service/help";

    /** URL to get static text data */
    public final static String URL_TEMPLATES_REQUEST = "/tsc/service/templates";

    /** URL to get print data */
    public final static String URL_PRINT_REQUEST = "/tsc/service/print";

    /** URL to get supervision data */
    public final static String URL_SUPERVISION_REQUEST = "/tsc/service/supervision";

    /** URL to download data */
    public final static String URL_DOWNLOAD_REQUEST = "/tsc/download";

    /** URL to upload data */
    public final static String URL_UPLOAD_REQUEST = "/tsc/upload";
    
    /** URL to refresh all views */
    public final static String URL_REFRESH_REQUEST = "/tsc/refresh";

    /** Service poll message request */
    public final static String URL_POLL_MSG_REQUEST = "/tsc/msg/poll-msg";

    /** Start of a service request */
    public final static String URL_REST_REQUEST = "/tsc/rest";

    /** Service put message request */
    public final static String URL_PUT_MSG_REQUEST = "/tsc/rest/msg/put-msg";

    /** GIS service request to access map objects */
    public final static String URL_GIS_OBJECTS_REQUEST = "/gis/service/objects";

    /** GIS service request to access map configuration */
    public final static String URL_GIS_CONFIG_REQUEST = "/gis/service/config";

    /** GIS service request to access map history */
    public final static String URL_GIS_HISTORY_REQUEST = "/gis/service/history";
    
    /** URL to get configuration properties data */
    public final static String URL_PROPERTIES_REQUEST = "/tsc/service/properties";
    
    /** URL to get data help NLS resource bundles. */
    public final static String URL_DATAHELPNLS_REQUEST = "/tsc/service/datahelpnls";

    /** URL to get return NLS resource bundles. */
    public final static String URL_NLS_REQUEST = "/tsc/service/nls";
    
    /** Login request. */
    public final static String URL_LOGIN_REQUEST = "/tsc/login";
}
