/*
 * Builds a one-line summary from the manifest of the jar that contains a given class. It collects
 * values from product attributes first, then lets plugin attributes override them. The fields
 * found are joined in the fixed order Version, Revision, Build-Number, Build-Time. An empty string
 * is returned when the class is not loaded from a jar or any step throws.
 */
package com.siemens.lanbeto.concert.framework.util;

import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class BuildInfo {
  private static final Logger LOG = LoggerFactory.getLogger(BuildInfo.class.getName());

  /**
   * Build-Info options
   */
  public static enum Option {}

  private BuildInfo() {
  }

  /**
   * Get build info from MANIFEST.MF of the class jar
   */
  public static String getBuildInfo(Class<?> clazz, String delimiter, Option ...options) {
    String buildInfo = "";

    try {
      // Asks for the class file itself so the URL names its archive; a jar: URL means the class
      // came from a jar.
      String path = clazz.getResource(clazz.getSimpleName() + ".class").toString();
      if (!path.startsWith("jar")) {
        // not a jar
        LOG.error("getBuildInfo unsupported path " + path);
        return buildInfo;
      }

      URL url = new URL(path);
      JarURLConnection jarConnection = (JarURLConnection) url.openConnection();
      Manifest manifest = jarConnection.getManifest();

      Attributes attributes = manifest.getMainAttributes();

      // trace version attributes
      for (Map.Entry<Object, Object> entry : attributes.entrySet()) {
        String name = String.valueOf(entry.getKey());
        String value = String.valueOf(entry.getValue());
        LOG.debug("getBuildInfo " + name + " = " + value);
      }

      String version     = null;
      String revision    = null;
      String buildNumber = null;
      String buildTime   = null;

      // Product version
      String valueVersionNumber = attributes.getValue("VERSIONNUMBER");
      String buildLabel = attributes.getValue("BUILDLABEL");
      // Both VERSIONNUMBER and BUILDLABEL are needed: 2.1 and rc give 2.1-rc.
      if (buildLabel != null && valueVersionNumber != null) {
        version = valueVersionNumber + "-" + buildLabel;
      }

      // Product build number
      String valueBuildNumber = attributes.getValue("BUILDNUMBER");
      if (valueBuildNumber != null) {
        buildNumber = valueBuildNumber;
      }

      // Product build time, without the trailing " (...)" part
      String buildId = attributes.getValue("Build-Id");
      if (buildId != null) {
        buildTime = String.valueOf(buildId);
        // Cuts at the first space followed by a parenthesis, so b12 (host) becomes b12.
        int pos = buildTime.indexOf(" (");
        if (pos >= 0) {
          buildTime = buildTime.substring(0, pos);
        }
      }

      // Plugin version
      String valueImplementationVersion = attributes.getValue("Implementation-Version");
      // Plugin attributes are read second, so each one overrides the product value set above.
      if (valueImplementationVersion != null) {
        version = valueImplementationVersion;
      }
        
      // Plugin revision
      String valueImplementationSCMRevision = attributes.getValue("Implementation-SCM-Revision");
      if (valueImplementationSCMRevision != null) {
        revision = valueImplementationSCMRevision;
      }

      // Plugin build number
      String valueImplementationBuildNumber = attributes.getValue("Implementation-Build-Number");
      if (valueImplementationBuildNumber != null) {
        buildNumber = valueImplementationBuildNumber;
      }

      // Plugin build time
      String valueBuildTime = attributes.getValue("Build-Time");
      if (valueBuildTime != null) {
        buildTime = valueBuildTime;
      }

      List<String> elements = new ArrayList<String>();

      if (version != null) {
        elements.add("Version=" + version);
      }
      if (revision != null) {
        elements.add("Revision=" + revision);
      }
      if (buildNumber != null) {
        elements.add("Build-Number=" + buildNumber);
      }
      if (buildTime != null) {
        elements.add("Build-Time=" + buildTime);
      }
        
      // Absent fields are omitted: with version 2.1-rc, build number 7 and delimiter ", " the
      // result is Version=2.1-rc, Build-Number=7; with no fields it is empty.
      buildInfo = String.join(delimiter, elements);
    }
    catch (Exception ex) {
      LOG.error("getBuildInfo exception", ex);
    }
    return buildInfo;
  }
}
