/*
 * Writes one start-log line with a part name, a manifest version and the Java version.
 */
package com.siemens.lanbeto.helper.version;

import com.siemens.lanbeto.ws.helper.InstanceLogger;

/**
 * Writes the version of a program part to its start log: the implementation title and version of
 * the package (manifest) and the Java runtime.
 */
public class VersionLogger
{
    public static void log(String strPart, InstanceLogger log)
    {
        Package myPackage = VersionLogger.class.getPackage();
        // A missing package and a manifest without a version both print "development build"; the
        // version always comes from this class's package, whatever strPart names.
        String strVersion = myPackage == null ? null : myPackage.getImplementationVersion();
        log.startlog("Version " + strPart + ": " + (strVersion == null ? "development build" : strVersion)
            + " (Java " + System.getProperty("java.version") + ")");
    }
}
