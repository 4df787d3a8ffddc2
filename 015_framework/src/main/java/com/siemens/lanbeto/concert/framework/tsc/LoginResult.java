/*
 * Carries the outcome of a login: a Result status, an optional access token, and string properties
 * such as user id or name that are set after construction. Result maps each status to a fixed text
 * form in both directions.
 */
package com.siemens.lanbeto.concert.framework.tsc;

import java.util.HashMap;
import java.util.Map;

/**
 * Login result
 */
public class LoginResult {

  /*
   * Result enum
   */
  public enum Result {

    SUCCESS("success"),
    WRONG_USER_OR_PASSWORD("wrongUserOrPassword"),
    CLIENT_HOST_NOT_ALLOWED("clientHostNotAllowed"),
    USER_LOCKED("userLocked"),
    PASSWORD_EXPIRED("passwordExpired"),
    MISSING_LICENSE("missingLicense"),
    FAILURE("failure");

    private String text = null;

    Result(String text) {
      this.text = text;
    }

    /**
     * Matches the exact, case-sensitive text; unknown text or null yields null rather than
     * FAILURE.
     */
    public static Result fromString(String string) {
      for (Result value : values()) {
        if (value.text.equals(string)) {
          return value;
        }
      }
      return null;
    }

    /**
     * Returns the text form, so fromString(r.toString()) gives r back for every constant.
     */
    public String toString() {
      return this.text;
    }
  }

  /*
   * Result
   */
  private final Result result;

  /*
   * Properties
   */
  private final Map<String, String> properties = new HashMap<>();

  /*
   * Access token
   */
  private final String accessToken;

  /*
   * Property names
   */
  public static final String PROP_USER_ID = "userId";
  public static final String PROP_NAME = "name";
  public static final String PROP_SURNAME = "surname";
  public static final String PROP_PROJECT_NAME = "projectName";

  /*
   * Constructor
   */
  public LoginResult(Result result, String accessToken) {
    this.result = result;
    this.accessToken = accessToken;
  }

  /*
   * Constructor
   */
  public LoginResult(Result result) {
    this(result, null);
  }

  /*
   * Result
   */
  public Result getResult() {
    return this.result;
  }

  /*
   * Get property
   */
  public String getProperty(String name, String defaultVaulue) {
    // A key stored with a null value also yields the default.
    String value = properties.get(name);
    if (value == null) {
      value = defaultVaulue;
    }
    return value;
  }

  /*
   * Set property
   */
  public void setProperty(String name, String value) {
    properties.put(name, value);
  }

  /*
   * Access token
   */
  public String getAccessToken() {
    return this.accessToken;
  }

  /*
   * toString
   */
  public String toString() {
    // Prints only the status text, or null when no result was given.
    return String.valueOf(result);
  }
}
