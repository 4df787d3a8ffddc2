/*
 * Holds a user's given and family names from the token claims. The setters are package-private, so
 * only this package fills them, and either name stays null when its claim is absent.
 */
package com.siemens.lanbeto.concert.framework.auth;

/*
 * Name properties of a user taken from the token claims.
 */
public class UserProperties {

    private String givenName;
    private String familyName;

    void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public String getGivenName() {
        return givenName;
    }

    void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getFamilyName() {
        return familyName;
    }
}
