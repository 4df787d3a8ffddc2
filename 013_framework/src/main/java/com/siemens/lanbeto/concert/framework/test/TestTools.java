/*
 * Static helpers for test programs: set the platform Swing look and feel, join the action names
 * from the config directory's permission file, and wait for the event dispatch thread before
 * exiting the JVM. Failures are printed, not thrown.
 */
package com.siemens.lanbeto.concert.framework.test;

import com.siemens.lanbeto.concert.framework.util.Application;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.UIManager;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class TestTools {

   /**
    * Logger for this class
    */
   private static final Logger LOG = LoggerFactory.getLogger(TestTools.class.getName());

   private TestTools() {
      // do not instantiate
   }

   /** Sets the look and feel to the system default **/
   public static void setLookAndFeel() {
      try {
         // On failure the current look and feel stays in place.
         UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
      } catch (Exception ex) {
         ex.printStackTrace();
      }
   }

   /**
    * Returns the sorted actions of all permission objects in the permission
    * definition file, separated by commas, or an empty string on error.
    */
   public static String getAllPermissions() {
      try {
         File cfg = Application.getCfgDir(Application.Root.APP);
         File perm = new File(cfg, "perm_con_def.xml");

         SAXReader reader = new SAXReader();
         // External general and parameter entities are not expanded, so only the file's own
         // content is parsed.
         reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
         reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
         reader.setStripWhitespaceText(true);

         FileInputStream inputStream = new FileInputStream(perm);
         Document document = reader.read(inputStream);
         Element root = document.getRootElement();

         // The TreeSet sorts actions and drops duplicates, so write, read, read becomes
         // "read,write".
         Set<String> permissions = new TreeSet<String>();

         // A missing Permissions or Action element throws here, and the catch turns that into an
         // empty string.
         Element permissionsElem = root.element("Permissions");
         List<?> permissionObjects = permissionsElem.elements("PermissionObject");
         for (Object node : permissionObjects) {
            Element element = ((Element) node).element("Action");
            String action = element.getText();
            permissions.add(action);
         }

         String permStr = "";
         for (String perm_ : permissions) {
            // A comma goes before each entry after the first, so none leads or trails.
            if (permStr.length() > 0) {
               permStr += ",";
            }
            permStr += perm_;
         }

         return permStr;
      }
      catch (Exception ex) {
         ex.printStackTrace();
         return "";
      }
   }

   public static void waitForEventDispatchThreadThenExit() {
      // activeCount is only an estimate, so slots may stay null or threads may be left out.
      Thread[] array = new Thread[Thread.activeCount()];
      Thread.enumerate(array);

      for (int i = 0; i < array.length; i++) {
         Thread thread = array[i];
         if ((thread != null) && thread.getName().startsWith("AWT-EventQueue")) {
            try {
               // This blocks until the first thread named AWT-EventQueue ends; if no such thread
               // is found, the method returns without exiting.
               thread.join();
               System.exit(0);
            }
            catch (Throwable ex) {
               ex.printStackTrace();
               LOG.error("waitForEventDispatchThread unknown exception", ex);
            }
         }
      }
   }
}
