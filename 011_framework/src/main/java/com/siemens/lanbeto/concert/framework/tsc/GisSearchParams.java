package com.siemens.lanbeto.concert.framework.tsc;

import com.siemens.lanbeto.concert.framework.licenseif.LicenseProvider;

/**
 * Die Klasse GisSearchParams bietet Parameter zum Starten des GIS-Batch-Programms (Suche).
 *
 */
public final class GisSearchParams {
    // invoke of search
    public static final String INVOKE_CLASS = "com.siemens.lanbeto.concert.gravis.tsc.GisSearch";

    /**
     * Die Klasse SearchObject enthält Parameter für das GIS-Batch-Programm.
     *
     */
    public static class SearchObject {
        private String dataSourceId = null;
        private String objectTypeId = null;
        private String objectId = null;

        /**
         * Values are kept as given, null included. toString joins them with dots, e.g. P.T.7.
         */
        public SearchObject(String aDataSourceId, String aObjectTypeId, String aObjectId) {
            dataSourceId = aDataSourceId;
            objectTypeId = aObjectTypeId;
            objectId = aObjectId;
        }

        public String getDataSourceId() {
            return dataSourceId;
        }

        public String getObjectTypeId() {
            return objectTypeId;
        }

        public String getObjectId() {
            return objectId;
        }

        @Override
        public String toString() {
            return dataSourceId + "." + objectTypeId + "." + objectId;
        }
    }

    // no instance allowed
    private GisSearchParams() {
    }

    /**
     * Hole Argument-Liste für GIS-Batch-Programm.
     *
     * @param searchObjects Suchobjekte
     * @return Aufruf-Parameter
     */
    public static String getInvokeArgs(SearchObject[] searchObjects) {
        // For one object P, T, 7 the result is: -cmd search -dataSourceId "P" -objectTypeId T
        // -objectId 7. Each object adds its own three options in array order, and an empty array
        // gives just -cmd search.
        StringBuilder invokeArgs = new StringBuilder();

        invokeArgs.append('-');
        invokeArgs.append("cmd");
        invokeArgs.append(' ');
        invokeArgs.append("search");

        for (SearchObject searchObject : searchObjects) {
        invokeArgs.append(" -");
        invokeArgs.append("dataSourceId");
        // Only the data source id is quoted. The other values are appended verbatim, and a null
        // value appears as the text null.
        invokeArgs.append(" \"");
        invokeArgs.append(searchObject.getDataSourceId());
        invokeArgs.append('\"');
        invokeArgs.append(" -");
        invokeArgs.append("objectTypeId");
        invokeArgs.append(' ');
        invokeArgs.append(searchObject.getObjectTypeId());
        invokeArgs.append(" -");
        invokeArgs.append("objectId");
        invokeArgs.append(' ');
        invokeArgs.append(searchObject.getObjectId());
        }

        return invokeArgs.toString();
    }

    /**
     * Hole Argument-Liste für das GIS-Batch-Programm.
     *
     * @param dataSourceId Datenquelle
     * @param objectTypeId Objekt-Typ
     * @param objectId Objekt-Id
     * @return Aufruf-Parameter
     */
    public static String getInvokeArgs(String dataSourceId, String objectTypeId, String objectId) {
        SearchObject searchObject = new SearchObject(dataSourceId, objectTypeId, objectId);
        return getInvokeArgs(new SearchObject[] { searchObject });
    }

    public static String getSystemDataSourceId() {
        // The data source id is the project name from the license.
        return LicenseProvider.getInstance().getProjectName();
    }

    /**
     * Hole Argument-Liste für das GIS-Batch-Programm.
     * Die Datenquelle ergibt sich aus dem Projektnamen der Lizenz.
     *
     * @param objectTypeId Objekt-Typ
     * @param objectId Objekt-Id
     * @return Aufruf-Parameter
     */
    public static String getInvokeArgs(String objectTypeId, String objectId) {
        String dataSourceId = getSystemDataSourceId();
        return getInvokeArgs(dataSourceId, objectTypeId, objectId);
    }

    /**
     * Hole Argument-Liste für das GIS-Batch-Programm.
     *
     * @param dataSourceId Datenquelle
     * @param objectTypeId Objekt-Typ
     * @param attributeName Attribut-Name
     * @param attributeValue Attribut-Wert
     * @return Aufruf-Parameter
     */
    public static String getInvokeArgsSearchByAttribute(String dataSourceId, String objectTypeId, String attributeName, String attributeValue) {
        // Example: -cmd searchByAttribute -dataSourceId "P" -objectTypeId T -attributeName N
        // -attributeValue V. Here too only the data source id is quoted.
        StringBuilder invokeArgs = new StringBuilder();

        invokeArgs.append('-');
        invokeArgs.append("cmd");
        invokeArgs.append(' ');
        invokeArgs.append("searchByAttribute");
        invokeArgs.append(" -");
        invokeArgs.append("dataSourceId");
        invokeArgs.append(" \"");
        invokeArgs.append(dataSourceId);
        invokeArgs.append('\"');
        invokeArgs.append(" -");
        invokeArgs.append("objectTypeId");
        invokeArgs.append(' ');
        invokeArgs.append(objectTypeId);
        invokeArgs.append(" -");
        invokeArgs.append("attributeName");
        invokeArgs.append(' ');
        invokeArgs.append(attributeName);
        invokeArgs.append(" -");
        invokeArgs.append("attributeValue");
        invokeArgs.append(' ');
        invokeArgs.append(attributeValue);

        return invokeArgs.toString();
    }
}
