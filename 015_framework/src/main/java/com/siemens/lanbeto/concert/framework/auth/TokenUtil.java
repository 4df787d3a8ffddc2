/*
 * Static, stateless helpers that locate the access token and the locale in a servlet request. They
 * also turn a JWT payload into a flat map from claim name to string, which TokenCache uses to
 * build users. The middle, dot-separated segment is Base64url-decoded and parsed as JSON with
 * Jackson.
 */
package com.siemens.lanbeto.concert.framework.auth;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/*
 * Utilities for reading access token and locale from requests and decoding JWT token claims.
 */
public class TokenUtil {

    private static final Logger LOG = LoggerFactory.getLogger(TokenUtil.class.getName());

    /**
     * Decodes the Base64-encoded JWT token payload.
     *
     * The token is composed of this parts: xxxxx.yyyyy.zzzzz
     * The payload is part yyyyy.
     * The result is a JSON string containing all claims.
     *
     * @param token the accessToken
     * @return map of claims
     */
	public static Map<String, String> decodeClaims(String token) {
        // LinkedHashMap keeps claims in payload order, and TokenCache's debug dump follows that
        // order. A JSON parse failure is logged and leaves the claims gathered so far. A token
        // without exactly three parts yields an empty map.
        Map<String, String> claims = new LinkedHashMap<>();

        // The dot is escaped because split takes a regex. "a.b.c" gives three parts, while "a.b."
        // gives only two, since split drops trailing empty strings, so it is rejected.
        String[] parts = token.split("\\.");
        if (parts.length == 3) {
            String payload = new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8);

            ObjectMapper objectMapper = new ObjectMapper();
            try {
                JsonNode jsonToken = objectMapper.readTree(payload);
                for (Iterator<String> i = jsonToken.fieldNames(); i.hasNext();) {
                    String name = i.next();
                    JsonNode jsonNode = jsonToken.get(name);
                    // Scalars become their text, so exp becomes a string of digits. Arrays keep
                    // their JSON text, and nested objects are left out of the map.
                    if (jsonNode.isValueNode()) {
                        claims.put(name, jsonNode.asText());
                    }
                    else if (jsonNode.isArray()) {
                        // for arrays, provide json string for later mapping
                        claims.put(name, jsonNode.toString());
                    }
                }
            }
            catch (Exception ex) {
                LOG.error("decodeClaims exception", ex);
            }
        }
        else {
            LOG.error("decodeClaims invalid token parts " + parts.length);
        }
        return claims;
    }



    /**
     * <pre>
     * Try to get access token from various sources. 
     * 
     * Order is following:
     * 1. http request header 'X-Auth-Token'
     * 2. http request header 'X-Forwarded-Access-Token'
     * 3. cookie 'accessToken'
     * </pre>
     * 
     * @param req The http request to get access token from
     * @return The access token or null, if not found.
     */
    public static String getAccessToken(HttpServletRequest req) {

        String accessToken;

        // Headers take priority over the cookie. A header that is present is returned as-is, even
        // when empty, because only null falls through.
        accessToken = req.getHeader("X-Auth-Token");
        if (accessToken != null) {
            return accessToken;
        }

        accessToken = req.getHeader("X-Forwarded-Access-Token");
        if (accessToken != null) {
            return accessToken;
        }

        Cookie[] cookies = req.getCookies();
        if (cookies != null) {
            for (Cookie cookie : cookies) {
                String name = cookie.getName();
                String value = cookie.getValue();
                // The first accessToken cookie with a non-empty value is taken; later cookies with
                // the same name are ignored.
                if (name != null && value != null && value.length() > 0 && name.equals("accessToken")) {
                    accessToken = value;
                    break;
                }
            }
        }

        // Only a cookie value can reach this check, because header values returned earlier; the
        // literal "censored" is treated as no token.
        if (accessToken != null && accessToken.equals("censored")) {
            LOG.debug("getAccessToken cookie censored");
            return null;
        }

        if (accessToken == null) {
            LOG.debug("getAccessToken missing access token");
        }
        
        return accessToken;
    }

    /**
     * Get locale from cookie.
     * @param req The http request to get locale from
     * @return The locale or null, if not found
     */
    public static String getLocale(HttpServletRequest req) {

        String locale = null;
        
        // Only cookies are read here, and the first non-empty locale cookie wins. TokenCache maps
        // the resulting null to language "en".
        Cookie[] cookies = req.getCookies();
        if (cookies != null) {
            for (Cookie cookie : cookies) {
                String name = cookie.getName();
                String value = cookie.getValue();
                if (name != null && value != null && value.length() > 0 && name.equals("locale")) {
                    locale = value;
                    break;
                }
            }
        }
        
        if (locale == null) {
            LOG.debug("getLocale missing locale cookie");
            return null;
        }        
        
        return locale;
    }
}
