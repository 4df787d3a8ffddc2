/*
 * Supplies a version text that is just the fixed prefix "Version: ".
 */
package com.lanbeto.vds.qcreporting.dbaccess;

public class InfoServiceVersions {
    
    static String getJarVersions() {
        return "Version: ";
    }

}
