/*
 * Lets callers read user and project data through a fixed set of property keys, each enum constant
 * carrying a camel-case string name.
 */
package com.siemens.lanbeto.concert.framework.tsc;

public interface UserInfoIF {

    /**
     * Property names.
     *
     */
    public static enum PropertyName {
        LOGIN("login"),
        LOGIN_TOKEN("loginToken"),
        NAME("name"),
        SURNAME("surName"),
        DEPARTMENT("department"),
        ADDRESS("address"),
        TOWN("town"),
        POST("post"),
        PHONE("phone"),
        MOBILE("mobile"),
        FAX("fax"),
        EMAIL("email"),
        PERMISSIONS("permissions"),
        CUSTOMER_IDS("customerIds"),
        CUSTOMER_NAMES("customerNames"),
        // User Information
        GUI_LANGUAGE("guiLanguage"),
        // Project Information
        PROJECT_NAME("projectName"),
        PROJECT_VERSION("projectVersion"),
        PROJECT_TYPE("projectType");

        private final String name;

        private PropertyName(String name) {
            this.name = name;
        }

        /**
         * Linear, case-sensitive scan of all constants; unknown or null names return null, e.g.
         * "surName" gives SURNAME but "surname" gives null.
         */
        public static PropertyName fromString(String name) {
            for (PropertyName property : PropertyName.values()) {
                if (property.name.equals(name)) {
                    return property;
                }
            }
            return null;
        }

        /**
         * Returns the string key rather than the constant name, so fromString(x.toString()) gives
         * back x.
         */
        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * Get user data property value.
     *
     * @param propertyName property name
     * @return property value
     */
    public String getProperty(PropertyName propertyName);

}
