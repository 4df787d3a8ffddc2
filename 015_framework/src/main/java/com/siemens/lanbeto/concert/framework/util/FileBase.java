package com.siemens.lanbeto.concert.framework.util;

import com.siemens.lanbeto.concert.framework.nls.NLSAccess;
import com.siemens.lanbeto.concert.framework.properties.DynamicProperties;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * provides functionality for a file base system.
 * The base directory contains subdirectories with data depending on the user or customer.
 *
 * All pathnames are relative to the appropriate subdirectory to prevent access to other parts
 * of the file system.<br />
 * Unix/Linux style with "/" as separator (also under Windows) is used for platform independent
 * pathnames: (subdir/subdir/filename.ext or filename.ext).
 *
 * The relative path contains a platform independent prefix (see Prefix enum) "{...}" to indicate
 * the subdirectory.
 *
 * Allowed:
 * {user}/myfile.xml can be accessed by one user only
 * {usertmp}/myfile.xml can be accessed by one user only (temporary data)
 * {customer}/myfile.xml can be accessed by all users of one customer
 * {public}/myfile.xml public data
 * {xmlarchive}/setplan_01/setplan.xml file inside the xml archive directory
 *
 * Prohibited:
 * {user}/../somedir access outside the base directory is not allowed
 * myfile.xml a relative path without prefix is not allowed
 */
public final class FileBase
{
   private static final Logger LOG = LoggerFactory.getLogger(FileBase.class);

   private static final String DIR_CUSTOMER = "customer_";
   private static final String DIR_PUBLIC = "public";
   private static final String DIR_USER = "user_";
   private static final String DIR_USERTMP = "usertmp_";

   private static final char SEPARATOR = '/';

//------------------------------------------------------------------------------
// Paths contain relative paths which begin with one of these prefixes.
// Prefixes are replaced by localized texts for visualization purpose to provide
// more user friendly file paths to the user.

   public enum Prefix
   {
      CUSTOMER("{customer}"),
      PUBLIC("{public}"),
      USER("{user}"),
      USERTMP("{usertmp}"),
      XMLARCHIVE("{xmlarchive}");

      private String text = null;

      private Prefix(String text)
      {
         this.text = text;
      }

      public static Prefix fromString(String text)
      {
         for (Prefix prefix : Prefix.values())
         {
            if (prefix.text.equals(text))
            {
               return prefix;
            }
         }
         return null; // prefix not found
      }

      @Override
      public String toString()
      {
         return text;
      }
   }

   private FileBase()
   {
      // no public constructor as this is a pure static class
   }

   /**
    * normalizes the given path.
    * backslashes are replaced by slashes to allow other separator char than slash
    * @param path path to be normalized
    * @return normalized path (null for null path)
    */
   private static String normalize(String path)
   {
      if (path != null)
      {
         return path.replace('\\', SEPARATOR);
      }
      return null;
   }

   /**
    * return localized nls text for the given language and country.
    * @param language actual used language
    * @param country actual used country
    * @param nlsId id in nls resource file
    * @param params optional variable parameters required by text pattern
    * @return nls text
    */
   private static String getNlsText(String language, String country, String nlsId, String... params)
   {
      return NLSAccess.getNLSAccess().getNlsTextExt(language, country, "framework", "framework", nlsId, params);
   }

   /**
    * returns the root base directory.
    * @return base directory
    */
   public static String getBaseDir()
   {
      // get base directory from application properties file
      // replace {data} with path to data directory defined in Application class
      DynamicProperties properties = DynamicProperties.getDynamicProperties();
      String basePath = properties.getProperty("fileTransferBaseDir", "{data}/users");

      try
      {
         File dataDir = Application.getDataDir(Application.Root.APP);
         basePath = basePath.replace("{data}", dataDir.getCanonicalPath());
         File baseDir = new File(basePath);

         if (!baseDir.exists())
         {
            // create base directory
            if (baseDir.mkdirs())
            {
               LOG.info("getBaseDir created " + baseDir);
            }
            else
            {
               LOG.error("getBaseDir can't create " + baseDir);
            }
         }
         return normalize(baseDir.getCanonicalPath());
      }
      catch (IOException ex)
      {
         throw new IllegalArgumentException(ex);
      }
   }

   /**
    * returns the current XML archive directory.
    * @return absolute xml archive directory (or null if not configured)
    */
   private static String getArchiveDir()
   {
      DynamicProperties properties = DynamicProperties.getDynamicProperties();
      String archivePath = properties.getProperty("archive.path");
      if (archivePath == null) // property not configured
      {
         return null; // xml archive disabled
      }

      try
      {
         File archiveDir = new File(archivePath);

         // archive directory is not required to exist
         return normalize(archiveDir.getCanonicalPath());
      }
      catch (IOException ex)
      {
         LOG.error("getArchiveDir exception", ex);
         return null;
      }
   }

   /**
    * return prefix of the current customer directory.
    * @param customerIds multiple customer ids separated by comma
    * @return sub directory with customer data
    */
   private static String getCustomerDir(String customerIds)
   {
      if (customerIds.isEmpty())
      {
         return DIR_CUSTOMER + "default";
      }
      if (customerIds.indexOf(',') != -1)
      {
         return DIR_CUSTOMER + "shared";
      }
      return DIR_CUSTOMER + customerIds;
   }

   /**
    * converts a relative path to an absolute path below the base directory.
    * the subdirectory depends on the current user
    * @param language actual used language
    * @param country actual used country
    * @param userId user id
    * @param customerIds multiple customer ids separated by comma
    * @param relativePath relative path to be converted
    * @param error error message (appended)
    * @return absolute path or null if relative path is invalid
    */
   private static String toAbsolutePath(String language, String country, String userId, String customerIds, String relativePath, StringBuilder error)
   {
      try
      {
         if (userId == null)
         {
            error.append(getNlsText(language, country, "framework.file.internalError", "userId is null"));
            return null;
         }
         if (customerIds == null)
         {
            error.append(getNlsText(language, country, "framework.file.internalError", "customerIds is null"));
            return null;
         }
         if (relativePath == null)
         {
            error.append(getNlsText(language, country, "framework.file.internalError", "relativePath is null"));
            return null;
         }

         String baseDir = getBaseDir();
         File dir = null;
         File result = null;

         if (relativePath.startsWith(Prefix.CUSTOMER.toString()))
         {
            String prefix = getCustomerDir(customerIds); // 'customer_[customerIds or default]'
            String trailing = relativePath.substring(Prefix.CUSTOMER.toString().length());
            dir = new File(baseDir, prefix);
            result = new File(dir, trailing); // adds correct separator char (even if trailing starts with separator char)
         }
         else if (relativePath.startsWith(Prefix.PUBLIC.toString()))
         {
            String trailing = relativePath.substring(Prefix.PUBLIC.toString().length());
            dir = new File(baseDir, DIR_PUBLIC);
            result = new File(dir, trailing); // adds correct separator char (even if trailing starts with separator char)
         }
         else if (relativePath.startsWith(Prefix.USER.toString()))
         {
            String trailing = relativePath.substring(Prefix.USER.toString().length());
            dir = new File(baseDir, DIR_USER + userId);
            result = new File(dir, trailing); // adds correct separator char (even if trailing starts with separator char)
         }
         else if (relativePath.startsWith(Prefix.USERTMP.toString()))
         {
            String trailing = relativePath.substring(Prefix.USERTMP.toString().length());
            dir = new File(baseDir, DIR_USERTMP + userId);
            result = new File(dir, trailing); // adds correct separator char (even if trailing starts with separator char)
         }
         else if (relativePath.startsWith(Prefix.XMLARCHIVE.toString()))
         {
            String archiveDir = getArchiveDir();

            String trailing = relativePath.substring(Prefix.XMLARCHIVE.toString().length());
            result = new File(archiveDir, trailing); // adds correct separator char (even if trailing starts with separator char)
            String normalized = normalize(result.getCanonicalPath());

            // check if resolved path is within xml archive subdirectory (e.g. "{xmlarchive}/../somedir" results in path outside xml archive)
            if (normalized.equals(archiveDir) || normalized.startsWith(archiveDir + SEPARATOR))
            {
               return normalized;
            }
            else
            {
               // {xmlarchive}/../somedir requests access outside the archive directory
               error.append(getNlsText(language, country, "framework.file.pathOutside"));
               return null;
            }
         }
         else
         {
            // relative path must start with one of the possible prefixes
            error.append(getNlsText(language, country, "framework.file.missingPrefix"));
            return null;
         }

         String normalized = normalize(result.getCanonicalPath());
         String subDir = normalize(dir.getCanonicalPath());

         // check if resolved path is within its subdirectory of the base directory (e.g. "{user}/../somedir" results in path outside the user directory)
         if (normalized.length() > baseDir.length() && normalized.substring(0, baseDir.length()).equals(baseDir)
            && (normalized.equals(subDir) || normalized.startsWith(subDir + SEPARATOR)))
         {
            return normalized;
         }
         // {user}/../somedir requests access outside the subdirectory
         error.append(getNlsText(language, country, "framework.file.pathOutside"));
         return null;
      }
      catch (Exception ex)
      {
         error.append(getNlsText(language, country, "framework.file.internalError", ex.getMessage()));
         return null;
      }
   }

   public static String toAbsolutePath(String userId, String customerIds, String relativePath)
   {
      StringBuilder error = new StringBuilder();
      String absolutePath = toAbsolutePath("en", "", userId, customerIds, relativePath, error);
      if (error.length() > 0)
      {
         LOG.error(error.toString()); // report error to logger
         return null;
      }
      return absolutePath;
   }

   /**
    * converts an absolute path to a relative path (without user or customer subdirectory).
    * @param language actual used language
    * @param country actual used country
    * @param absolutePath absolute path to be converted
    * @param error error message (appended)
    * @return relative path (or null for invalid path)
    */
   private static String toRelativePath(String language, String country, String absolutePath, StringBuilder error)
   {
      if (absolutePath == null)
      {
         error.append(getNlsText(language, country, "framework.file.internalError", "path is null"));
         return null;
      }

      // check if path is absolute
      File file = new File(absolutePath);
      if (!file.isAbsolute())
      {
         // a relative path cannot be converted to a relative path
         error.append(getNlsText(language, country, "framework.file.pathNotAbsolute"));
         return null;
      }

      String path;
      try
      {
         path = normalize(file.getCanonicalPath());
      }
      catch (IOException ex)
      {
         error.append(getNlsText(language, country, "framework.file.internalError", ex.getMessage()));
         return null;
      }

      String archiveDir = getArchiveDir();

      if ((archiveDir != null) && (path.length() == archiveDir.length()) && path.substring(0, archiveDir.length()).equals(archiveDir))
      {
         // path references xml archive subdirectory
         return Prefix.XMLARCHIVE.toString(); // XMLARCHIVE with empty trailing string
      }
      if ((archiveDir != null) && path.startsWith(archiveDir + SEPARATOR))
      {
         // path references inside xml archive subdirectory
         String relativePath = path.substring(archiveDir.length() + 1); // +1 to remove separator char
         return Prefix.XMLARCHIVE.toString() + SEPARATOR + relativePath;
      }

      String baseDir = getBaseDir();

      // check if path references inside baseDir
      if (path.startsWith(baseDir + SEPARATOR))
      {
         String relativePath = path.substring(baseDir.length() + 1); // +1 to remove separator char

         if (relativePath.startsWith(DIR_CUSTOMER))
         {
            String trailing = relativePath.substring(DIR_CUSTOMER.length()); // remove "customer_"

            // remove subdir name
            int pos = trailing.indexOf(SEPARATOR);
            if (pos != -1) // file inside customer directory
            {
               trailing = trailing.substring(pos + 1); // +1 to remove separator char
               return Prefix.CUSTOMER.toString() + SEPARATOR + trailing;
            }
            // customer dir itself
            return Prefix.CUSTOMER.toString();
         }

         if (relativePath.equals(DIR_PUBLIC))
         {
            return Prefix.PUBLIC.toString();
         }

         if (relativePath.startsWith(DIR_PUBLIC + SEPARATOR))
         {
            String trailing = relativePath.substring(DIR_PUBLIC.length() + 1); // +1 to remove separator char
            return Prefix.PUBLIC.toString() + SEPARATOR + trailing;
         }

         if (relativePath.startsWith(DIR_USER))
         {
            String trailing = relativePath.substring(DIR_USER.length()); // removes "user_"

            // remove subdir name (path can be fully qualified or is {user} directory itself)
            int pos = trailing.indexOf(SEPARATOR);
            if (pos != -1) // file inside user directory
            {
               trailing = trailing.substring(pos + 1); // +1 to remove separator char
               return Prefix.USER.toString() + SEPARATOR + trailing;
            }
            // user dir itself
            return Prefix.USER.toString();
         }

         if (relativePath.startsWith(DIR_USERTMP))
         {
            String trailing = relativePath.substring(DIR_USERTMP.length()); // removes "usertmp_"

            // remove subdir name (path can be fully qualified or is {usertmp} directory itself)
            int pos = trailing.indexOf(SEPARATOR);
            if (pos != -1) // file inside usertmp directory
            {
               trailing = trailing.substring(pos + 1); // +1 to remove separator char
               return Prefix.USERTMP.toString() + SEPARATOR + trailing;
            }
            // usertmp dir itself
            return Prefix.USERTMP.toString();
         }

         // path contains only subdirectories but no "customer_" or "user_" => error
         error.append(getNlsText(language, country, "framework.file.invalidAbsolutePath"));
         return null;
      }

      // absolute path outside the base directory => error
      error.append(getNlsText(language, country, "framework.file.pathOutside"));
      return null;
   }

   /**
    * converts an absolute path to a relative path (without user or customer subdirectory).
    * non absolute paths are not converted. This function allows passing relative and absolute
    * parameters
    * @param absolutePath absolute path to be converted
    * @return relative path (null for invalid absolute path)
    */
   public static String toRelativePath(String absolutePath)
   {
      String normalized = normalize(absolutePath);
      File file = new File(normalized);
      if (file.isAbsolute())
      {
         // must convert absolute to relative without language support
         StringBuilder error = new StringBuilder();
         String relativePath = toRelativePath("en", "", absolutePath, error);
         if (error.length() > 0)
         {
            LOG.error(error.toString());
            return null; // return cannot return an invalid relativePath => return null
         }
         return relativePath;
      }
      return absolutePath; // return relative path unchanged
   }

   /**
    * checks if the current user may access the given path.
    * absolute paths are checked by a conversion to a relative path,
    * relative paths by a conversion to an absolute path.
    * @param language actual used language
    * @param country actual used country
    * @param userId user id
    * @param customerIds multiple customer ids separated by comma
    * @param path path to be verified
    * @return error message, null if path is valid file of the user
    */
   public static String checkPath(String language, String country, String userId, String customerIds, String path)
   {
      if (userId == null)
      {
         return getNlsText(language, country, "framework.file.internalError", "userId is null");
      }
      if (customerIds == null)
      {
         return getNlsText(language, country, "framework.file.internalError", "customerIds is null");
      }
      if (path == null)
      {
         return getNlsText(language, country, "framework.file.internalError", "path is null");
      }

      String normalized = normalize(path);
      File file = new File(normalized);
      if (file.isAbsolute())
      {
         // check if absolute => must be a path of current user or customer subdir (or {xmlarchive}) for valid path parameter
         StringBuilder error = new StringBuilder();
         String relativePath = toRelativePath(language, country, normalized, error); // check if path is within {customer},{public},{user},{xmlarchive} subdirectory
         if (error.length() > 0)
         {
            return error.toString();
         }
         String ownPath = toAbsolutePath(language, country, userId, customerIds, relativePath, error);
         if (error.length() > 0)
         {
            return error.toString();
         }
         try
         {
            if (!ownPath.equals(normalize(file.getCanonicalPath())))
            {
               return getNlsText(language, country, "framework.file.pathOutside");
            }
         }
         catch (IOException ex)
         {
            return getNlsText(language, country, "framework.file.internalError", ex.getMessage());
         }
      }
      else
      {
         // check if path is a relative path for current user or customer dir (or {xmlarchive}) below base dir
         StringBuilder error = new StringBuilder();
         toAbsolutePath(language, country, userId, customerIds, normalized, error);
         if (error.length() > 0)
         {
            return error.toString();
         }
      }
      return null; // no error, path is a valid file of the user
   }

   /**
    * checks if a path is a relative path with {customer}, {public}, {user}, {usertmp} or {xmlarchive} prefix.
    * @param path relative or absolute path
    * @return true if path is a relative path with prefix
    */
   public static boolean isRelativePath(String path)
   {
      String normalized = normalize(path);
      for (Prefix prefix : Prefix.values())
      {
         String prefixAndSeparator = prefix.toString() + SEPARATOR;
         if (normalized.equals(prefix.toString()))
         {
            return true;
         }
         if (normalized.startsWith(prefixAndSeparator))
         {
            return true;
         }
      }
      return false;
   }

   /**
    * splits a relative path to prefix and trailing part (removes prefix separator char).
    * path must be a relative path (see isRelativePath())
    * @param relativePath relative path
    * @param trailing trailing part (appended)
    * @return prefix (enum) or null if the path has no prefix
    */
   public static Prefix splitRelativePath(String relativePath, StringBuilder trailing)
   {
      String normalized = normalize(relativePath);
      for (Prefix prefix : Prefix.values())
      {
         String prefixAndSeparator = prefix.toString() + SEPARATOR;
         if (normalized.equals(prefix.toString()))
         {
            return prefix;
         }
         if (normalized.startsWith(prefixAndSeparator))
         {
            trailing.append(normalized.substring(prefixAndSeparator.length())); // remove separator char
            return prefix;
         }
      }
      return null; // prefix not found
   }

   /**
    * returns the filename of a (relative or fully qualified) path.
    * @param relativePath relative path
    * @return filename (without path separators)
    */
   public static String getFilenameOfRelativePath(String relativePath)
   {
      String normalized = normalize(relativePath);
      int pos = normalized.lastIndexOf(SEPARATOR);
      if (pos != -1)
      {
         String filename = relativePath.substring(pos + 1); // +1 to remove separator char
         return filename;
      }
      return relativePath;
   }

   /**
    * returns the directory of a (relative or fully qualified) path.
    * @param relativePath relative path
    * @return directory (without last separator)
    */
   public static String getDirectoryOfRelativePath(String relativePath)
   {
      String normalized = normalize(relativePath);
      int pos = normalized.lastIndexOf(SEPARATOR);
      if (pos != -1)
      {
         return relativePath.substring(0, pos);
      }
      return relativePath;
   }


   /**
    * combines a prefix and a trailing part to a relative path.
    * @param prefix prefix (enum)
    * @param trailing trailing part
    * @return relative path
    */
   public static String combineRelativePath(Prefix prefix, String trailing)
   {
      if (trailing.length() > 0)
      {
         return prefix.toString() + SEPARATOR + trailing;
      }
      return prefix.toString();
   }

   /**
    * combines a path and a filename to a relative path.
    * @param relativePath path (relative or fully qualified)
    * @param filename filename
    * @return relative path
    */
   public static String combineRelativePath(String relativePath, String filename)
   {
      if (filename.length() > 0)
      {
         return relativePath + SEPARATOR + filename;
      }
      return relativePath;
   }

   /**
    * returns the localized text of the given prefix.
    * @param language actual used language
    * @param country actual used country
    * @param prefix prefix (enum)
    * @return localized text of the prefix (prefix text for unknown prefix)
    */
   public static String getDisplayTextOfPrefix(String language, String country, Prefix prefix)
   {
      switch (prefix)
      {
         case CUSTOMER: return getNlsText(language, country, "framework.file.prefix.customer");
         case PUBLIC: return getNlsText(language, country, "framework.file.prefix.public");
         case USER: return getNlsText(language, country, "framework.file.prefix.user");
         case USERTMP: return getNlsText(language, country, "framework.file.prefix.usertmp");
         case XMLARCHIVE: return getNlsText(language, country, "framework.file.prefix.xmlarchive");
      }
      return prefix.toString();
   }

   /**
    * returns the localized text to be displayed of the given relative file path.
    * @param language actual used language
    * @param country actual used country
    * @param relativePath relative file path
    * @return localized text to be displayed
    */
   public static String getDisplayTextOfRelativePath(String language, String country, String relativePath)
   {
      StringBuilder trailing = new StringBuilder();
      Prefix prefix = splitRelativePath(relativePath, trailing);
      if (prefix != null)
      {
         String prefixText = getDisplayTextOfPrefix(language, country, prefix);
         return prefixText + SEPARATOR + trailing;
      }
      return relativePath; // path has no prefix
   }

   /**
    * create directory for the given prefix.
    * @param userId user id
    * @param customerIds multiple customer ids separated by comma
    * @param prefix prefix of the directory
    */
   public static void createDirectory(String userId, String customerIds, Prefix prefix)
   {
      // convert relative path to absolute path
      String absolutePath = toAbsolutePath(userId, customerIds, prefix.toString());
      if (absolutePath == null)
      {
         return; // invalid path, already reported by toAbsolutePath
      }
      File dir = new File(absolutePath);
      if (!dir.exists())
      {
         if (dir.mkdirs())
         {
            LOG.info("createDirectory created " + dir);
         }
         else
         {
            LOG.error("createDirectory can't create " + dir);
         }
      }
   }

   /**
    * returns a list with all user temporary directories.
    * @return array of directories
    */
   public static File[] getUserTmpDirs()
   {
      List<File> userTmpDirs = new ArrayList<File>();
      File baseDir = new File(getBaseDir());
      File[] files = baseDir.listFiles();
      if (files != null)
      {
         for (File file : files)
         {
            if (file.isDirectory() && file.getName().startsWith(DIR_USERTMP))
            {
               userTmpDirs.add(file);
            }
         }
      }
      return userTmpDirs.toArray(new File[userTmpDirs.size()]);
   }

   /**
    * deletes all existing user temporary directories (usertmp_*).
    */
   public static void deleteTempDirs()
   {
      File[] userTmpDirs = getUserTmpDirs();
      for (File userTmpDir : userTmpDirs)
      {
         FileUtil.deleteDirectory(userTmpDir.getPath(), true);
      }
   }
}
