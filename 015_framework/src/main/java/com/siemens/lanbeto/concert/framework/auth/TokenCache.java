/*
 * Caches decoded access-token claims as User objects keyed by the raw token string, so repeated
 * requests with the same token skip decoding. getUser(HttpServletRequest) reads the token and
 * locale through TokenUtil and delegates to getUser(String, String). That method checks the shared
 * map under its lock and rejects expired entries. On a miss or a changed locale it decodes the
 * claims, builds a VALID User and stores it with the token's exp claim in seconds. Expired entries
 * are swept lazily by cleanup, which getUser and deleteUser trigger at most once per five minutes.
 */
package com.siemens.lanbeto.concert.framework.auth;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <pre>
 * The TokenCache manages user information in a cache. 
 * 
 * Each cache entry contains a userdata-instance from which the user information 
 * is delivered. Cache entries have an expiration time. The access token serves
 * as cache index.
 * </pre>
 * 
 */
public final class TokenCache {

    private static final Logger LOG = LoggerFactory.getLogger(TokenCache.class.getName());

    /**
     * Created lazily by getInstance; because that getter is synchronized, racing first calls still
     * end up sharing one instance.
     */
    private static TokenCache instance = null;
   
    // contains mapping from accessToken to user and expiration time  
    private Map<String,Entry> tokenToUserMap = new HashMap<>();
    
    /**
     * Epoch milliseconds of the last sweep; starting at construction time means the first sweep
     * runs no sooner than five minutes after the instance is created.
     */
    private long lastCleanupTime = System.currentTimeMillis();

    /**
     * Class to hold all data of a user and the expiration time of the access token.
     */
    private static class Entry {
       
        private final User user;
        /**
         * Seconds since the epoch, copied from the token's exp claim, so it is compared against
         * the current second, not against milliseconds.
         */
        private final long expirationTime;
        
        /*
         * @param user User to cache
         * @param expirationTime Expiration time of access token in seconds
         */
        Entry(User user, long expirationTime) {
            this.user = user;
            this.expirationTime = expirationTime;
        }

        public User getUser() {
            return user;
        }

        public long getExpirationTime() {
            return expirationTime;
        }
        
        @Override
        public String toString() {
            return user.getUsername() + "@" + expirationTime;
        }
    }
    
    
    /*
     * Private Ctor prevents instantiation by apps. 
     */
    private TokenCache() {
    }

    /**
     * Provides access to the one and only instance of TokenCache.
     *
     * @return Reference to the TokenCache singleton
     */
    public static synchronized TokenCache getInstance() {
        if (instance == null) {
            instance = new TokenCache();
        }

        return instance;
    }
    
    /**
     * Checks if expiration time has passed.
     * @param expirationTime Expiration time in seconds
     * @return true, if expiration time lies before the current second, else false
     */
    private boolean isExpired(long expirationTime) {
        // Dividing by 1000 gives whole seconds to match the exp unit; the comparison is strict, so
        // an expiration equal to the current second still counts as valid.
        long currentTime = System.currentTimeMillis() / 1000;
        return expirationTime < currentTime;
    }

    /*
     * Removes expired entries, at most once every five minutes.
     */
    private void cleanup() {
        final long MS_PER_MIN = 60 * 1000;
        
        // This early exit runs without the lock: with the last sweep four minutes ago, diff is
        // 240000 ms, which is below 300000, so nothing is scanned.
        long diff = System.currentTimeMillis() - lastCleanupTime;
        if (diff < 5 * MS_PER_MIN) {
            return;
        }

        synchronized (tokenToUserMap) {
            // Keys are collected first and removed afterwards, because removing from a HashMap
            // while iterating its entrySet would throw ConcurrentModificationException.
            List<String> keys = new ArrayList<>();
            for (Map.Entry<String,Entry> entry : tokenToUserMap.entrySet()) {
                long expirationTime = entry.getValue().getExpirationTime();
                if (isExpired(expirationTime)) {
                    keys.add(entry.getKey());
                }
            }
            for (String key : keys) {
                tokenToUserMap.remove(key);
            }
        }

        // The timestamp is set after the sweep finishes, so the next five-minute window counts
        // from the end of this one.
        lastCleanupTime = System.currentTimeMillis();
    }
    
    /**
     * Takes the part before the underscore of a two-part locale, so "de_DE" gives "de". A string
     * without exactly one underscore, such as "de", is returned unchanged, and a null locale falls
     * back to "en".
     */
    private String getLanguage(String locale) {
        
        if (locale != null) {
            String [] parts = locale.split("_");
            if (parts.length == 2) {
                return parts[0];
            }
            else {
                return locale;
            }
        }
        else {
            return "en";
        }
    }

    /**
     * Returns the part after the underscore only for a two-part locale, so "de_DE" gives "DE".
     * Null or any other shape yields "", which User.getLocale treats as no country.
     */
    private String getCountry(String locale) {
        
        if (locale != null) {
            String [] parts = locale.split("_");
            if (parts.length == 2) {
                return parts[1];
            }
        }
        return "";
    }

  
    /**
     * Formats epoch milliseconds in the CET zone and appends the offset from now as
     * minutes:seconds. A time 90 s in the past gives diff=+1:30, and one 90 s in the future gives
     * seconds=-90 and diff=-1:30. A new SimpleDateFormat is built on every call, so no formatter
     * is shared between threads.
     */
    private static String formatTime(long millis) {
        // use readable time format in trace
        SimpleDateFormat timeFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss Z");
        TimeZone tz = TimeZone.getTimeZone("CET");
        timeFormat.setTimeZone(tz);
        String str = timeFormat.format(new Date(millis));
        int seconds = (int)((System.currentTimeMillis() - millis) /1000);
        if (seconds > 0) {
            str += " diff=" + String.format("+%d:%02d", seconds/60, seconds%60);
        }
        else {
            str += " diff=" + String.format("-%d:%02d", -seconds/60, -seconds%60);
        }
        return str;
    }
    
    /**
     * <pre>
     * Get user for a given access token.
     * 
     * The decoded user information (username, roles) from the cache is provided if it is available
     * and the information is not expired. If the information is not available in the cache or the
     * locale changed, the access token is decoded and stored in the cache for further calls. 
     * </pre>
     * 
     * @param accessToken The access token to get user for
     * @param locale The requested locale, may be null
     * @return The user as UserIF instance; an INVALID user if the accessToken is empty,
     *         an EXPIRED user if the cached token has expired
     */
    public UserIF getUser(String accessToken, String locale) {
        
        // A null or empty token returns an INVALID user at once, before any cache lookup, sweep or
        // decoding.
        if (accessToken == null || accessToken.length() == 0) {
            LOG.debug("getUser accessToken=" + accessToken);
            return new User(User.Status.INVALID);
        }

        long expirationTime;

        // User information must not be provided with expired tokens.
        cleanup();

        // The lookup, the expiry check and the possible removal run under one lock, so another
        // thread cannot replace the entry in between. Decoding further down runs outside the lock.
        synchronized (tokenToUserMap) {
            
            Entry entry = tokenToUserMap.get(accessToken);
            if (entry != null) {
                expirationTime = entry.getExpirationTime();
                // An expired cached entry is reported as EXPIRED but stays in the map until
                // cleanup removes it.
                if (isExpired(expirationTime)) {
                    // token has expired
                    LOG.error("getUser token expired, jti=" + entry.getUser().getJti() + ", expirationTime=" + formatTime(expirationTime * 1000));
                    return new User(User.Status.EXPIRED);
                }
                User user = entry.getUser();
                // Compares the locale rebuilt from the stored language and country with the
                // requested string. A null requested locale never equals it, so each such call
                // decodes the token again and replaces the entry.
                if (user.getLocale().equals(locale)) {
                    // scenario: token valid, user from cache with correct locale
                    LOG.debug("getUser token valid, jti=" + entry.getUser().getJti() + ", expirationTime=" + formatTime(expirationTime * 1000));
                    // Every caller with this token and locale gets the same User instance, so its
                    // lazily computed permissions and groups are shared.
                    return entry.getUser();
                }
                LOG.debug("getUser locale changed, new=" + locale + ", old=" + user.getLocale());
                // scenario: token valid, but locale changed -> delete old entry
                tokenToUserMap.remove(accessToken);
            }            
        }
        
        // scenario: unknown accessToken or locale changed
        // Access token must be decoded and new user instance must be created and stored in cache. 
        // Even in case of a present userdata instance, a new instance must be created, because
        // the locale might be changed by the client. 
        Map<String,String> claims = TokenUtil.decodeClaims(accessToken);
        
        // The guard makes the claim dump free unless debug logging is on. The claims exp, iat and
        // auth_time are read as epoch seconds and printed as readable times.
        if (LOG.isDebugEnabled()) {
            for (Map.Entry<String, String> entry : claims.entrySet()) {
                if (entry.getKey().equals("exp") || entry.getKey().equals("iat") || entry.getKey().equals("auth_time")) {
                    LOG.debug("getUser token claim: " + entry.getKey() + "=" + entry.getValue() + " - " + formatTime(Long.parseLong(entry.getValue()) * 1000));
                }
                else {
                    LOG.debug("getUser token claim: " + entry.getKey() + "=" + entry.getValue());
                }
            }
        }
        
        // Zero stays in place when exp is missing or not numeric, and also when decodeClaims
        // returned an empty map. Since 0 is long past, the check below then returns EXPIRED, so
        // such a token is never cached as VALID.
        expirationTime = 0;
        if (claims.containsKey("exp")) {
            try {
                expirationTime = Long.parseLong(claims.get("exp"));
            } catch (NumberFormatException ex) {
                LOG.error("getUser exception", ex);
            }
        }
        else {
            LOG.error("getUser missing claim exp");
        }
        
        if (isExpired(expirationTime)) {
            // token has expired
            LOG.error("getUser token expired, jti=" + claims.get("jti") + ", expirationTime=" + formatTime(expirationTime * 1000));
            return new User(User.Status.EXPIRED);
        }
        
        // user name - may not be null for VALID
        String username = claims.get("preferred_username");
        // Falls back to the sub claim when preferred_username is absent.
        if (username == null) {
            LOG.error("missing claim preferred_username");
            username = claims.get("sub");
        }
                
        // first name
        String givenName = claims.get("given_name");

        // familiy name
        String familyName = claims.get("family_name");
        
        // tenant id
        String tid = claims.get("tid");

        // roles
        String roles = claims.get("roles");
        
        // groups
        String groups = claims.get("groups");
        
        // select language and country
        String language = getLanguage(locale);
        // Language and country come from the requested locale, not from the token claims, which is
        // why a locale change forces a new cache entry.
        String country = getCountry(locale);
        
        // jti
        String jti = claims.get("jti");

        // An absent claim arrives as null and overwrites the User default. Roles and groups are
        // passed on as raw claim strings (arrays in their JSON form from decodeClaims) and are
        // mapped only when their getters are first called.
        User user = new User(User.Status.VALID);
        user.setUsername(username);
        user.getUserProperties().setGivenName(givenName);
        user.getUserProperties().setFamilyName(familyName);
        user.setTid(tid);
        user.setRoles(roles);
        user.setGroups(groups);
        user.setLanguage(language);
        user.setCountry(country);
        user.setJti(jti);

        // The put replaces any entry another thread stored for the same token while this one was
        // decoding, so the last writer wins.
        synchronized (tokenToUserMap) {
            Entry entry = new Entry(user, expirationTime);
            tokenToUserMap.put(accessToken, entry);
        }
        
        return user;
    }

    /**
     * Drops the cached user for a token, then gives cleanup a chance to sweep expired entries. A
     * null or empty token is ignored and skips the sweep.
     */
    public void deleteUser(String accessToken) {
        if (accessToken == null || accessToken.length() == 0) {
            LOG.debug("deleteUser accessToken=" + accessToken);
            return;
        }

        synchronized (tokenToUserMap) {
            tokenToUserMap.remove(accessToken);
        }

        cleanup();
    }

    /**
     * <pre>
     * Get user from http request.
     * 
     * The user is read from cache or decoded from the access token.
     * </pre>
     * 
     * @param req The http request to get user from 
     * @return The user as UserIF instance
     */
    public UserIF getUser(HttpServletRequest req) {
        // The token comes from a header or cookie and the locale from a cookie. A missing token
        // arrives as null and yields an INVALID user.
        String accessToken = TokenUtil.getAccessToken(req);
        String locale = TokenUtil.getLocale(req);
        return getUser(accessToken, locale);
    }
}
