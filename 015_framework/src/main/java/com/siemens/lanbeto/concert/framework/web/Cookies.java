package com.siemens.lanbeto.concert.framework.web;

/**
 * Definitions of all Cookies available in the application
 * 
 */
public final class Cookies
{
    /**
     * Definition for access token cookie. This cookie stores a user specific access token (JWT String).
     */
    public final static String ACCESS_TOKEN = "accessToken";

    /**
     * Definition for locale cookie. This cookie defines the user specific locale/language.
     * The value has a format like this:
     * - English (United States) = "en_US"
     * - German (Germany) = "de_DE"
     * - English (Ireland) = “en_IE”
     */
    public final static String LOCALE = "locale";
}
