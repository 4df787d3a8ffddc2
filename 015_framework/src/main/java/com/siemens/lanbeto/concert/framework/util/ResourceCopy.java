package com.siemens.lanbeto.concert.framework.util;

import com.siemens.lanbeto.concert.framework.properties.DynamicProperties;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Diverse helper methods for copying resources (added to our jars) into
 * file directories.
 *
 */
public final class ResourceCopy {

    private static final Logger LOG = LoggerFactory.getLogger(ResourceCopy.class.getName());

    /**
     * The NLS images that are copied to the target directory must have a
     * valid image extension.
     */
    private static final List<String> IMAGE_EXTENSION_WHITELIST
            = Arrays.asList("png", "jpg", "jpeg", "gif");

    public enum Option {

        /**
         * Replace an existing file
         */
        REPLACE_EXISTING,
        /*
         * Do not replace an existing file
         */
        DO_NOT_OVERWRITE,
        /**
         * Ignore if the resource to be copied does not exist.
         */
        IGNORE_NOT_EXISTS
    }

    private ResourceCopy() {
    }

    /**
     * Existing VTM files are not overwritten by default.
     *
     * @return true if the resource can be overwritten.
     */
    private static boolean isOverwrite(File file, Option... options) {
        // Check global setting first.
        DynamicProperties globalProperties = DynamicProperties.getDynamicProperties("wdf.properties");
        // The global setting resourceCopy.dontOverwrite in wdf.properties overrides every call
        // option, even REPLACE_EXISTING.
        boolean globalDontOverwrite = globalProperties.getPropertyAsBoolean("resourceCopy.dontOverwrite", false);

        // DO_NOT_OVERWRITE wins when both options are given.
        if (globalDontOverwrite || Arrays.asList(options).contains(Option.DO_NOT_OVERWRITE)) {
            // Global or local setting prohibits overwrite
            return false;
        } else if (Arrays.asList(options).contains(Option.REPLACE_EXISTING)) {
            // Always overwrite
            return true;
        } else {
            // Default behavior: do not overwrite VTM files.
            String[] path = file.getAbsolutePath().split(Pattern.quote(File.separator));
            // Splitting an absolute path gives "" or a drive as the first element, so path[1] is
            // the top-level directory. "/vtm/a.xml" and "C:\vtm\a.xml" are protected, but
            // "/opt/vtm/a.xml" is not.
            if (path.length > 1 && path[1].equals("vtm")) {
                return false;
            }
        }
        return true;
    }

    /**
     * Copy a resource from clazz to a target directory
     *
     * @param clazz Base class for resource discovery
     * @param resource
     * @param targetDir
     * @param filename
     * @param options Copy Options
     * @return the file path of the copied resource
     */
    private static String copyResource(Class clazz, String resource, File targetDir, String filename, Option... options) {
        // A failed mkdirs is only logged. The copy below then fails and is logged as well.
        File targetFile = new File(targetDir, filename);
        if (!targetDir.exists() && !targetDir.mkdirs()) {
            LOG.error("copyResource can't create directory " + targetDir);
        }

        boolean overwrite = isOverwrite(targetFile, options);
        
        // An existing file that may not be overwritten is kept, and its path is still returned.
        if (targetFile.exists() && !overwrite) {
            // if file exists do not overwrite
            return targetFile.getAbsolutePath();
        }
        try {
            // Get the existing resource
            InputStream inputStream = clazz.getResourceAsStream(resource);
            if (inputStream == null) {
                // In every case the target path is returned, even when nothing was written.
                if (!Arrays.asList(options).contains(Option.IGNORE_NOT_EXISTS)) {
                    LOG.error("copyResource missing resource " + resource + " in clazz " + clazz.getName());
                }
            } else if (overwrite) {
                // Makes a read-only target replaceable.
                targetFile.setWritable(true);
                Files.copy(inputStream, targetFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
                LOG.debug("copyResource from " + clazz.getName() + " to " + targetFile);
            } else {
                // Only reached when the target does not exist.
                Files.copy(inputStream, targetFile.toPath());
                LOG.debug("copyResource from " + clazz.getName() + " to " + targetFile);
            }
        } catch (IOException ex) {
            LOG.error("copyResource exception", ex);
        }

        return targetFile.getAbsolutePath();
    }

    /**
     * Copy a tscd resource to the cfg/tscd directory.
     *
     * @param clazz Base class for resource discovery
     * @param filename
     * @param options
     * @return the file path of the copied resource
     */
    public static String copyTscdResource(Class clazz, String filename, Option... options) {
        File targetDir = new File(Application.getCfgDir(), "tscd");
        // filename serves as both the resource name and the target name.
        return copyResource(clazz, filename, targetDir, filename, options);
    }

    /**
     * Copy a NLS resource into a subdirectory of the application nls directory.
     * The subdirectory is calculated from the filename.
     *
     * @param clazz Base class for resource discovery
     * @param filename
     * @param options Copy options
     * @return the full file path of the *.properties file.
     */
    public static String copyNlsResource(Class clazz, String filename, Option... options) {
        if (!filename.endsWith(".properties")) {
            LOG.error("copyNlsResource invalid filename");
            return null;
        }
        // "Login_de_AT.properties" gives "Login_de_AT", then "Login_de", then "Login". All
        // language variants therefore land in nls/Login.
        String nlsProject = filename.replace(".properties", "");
        if (nlsProject.matches(".*_[A-Z][A-Z]$")) {
            // Remove country suffix
            nlsProject = nlsProject.substring(0, nlsProject.length() - 3);
        }
        if (nlsProject.matches(".*_[a-z][a-z]$")) {
            // Remove language suffix
            nlsProject = nlsProject.substring(0, nlsProject.length() - 3);
        }
        File targetDir = new File(Application.getNlsDir(), nlsProject);
        copyResource(clazz, filename, targetDir, filename, options);
        // Returns nls/<project>/<project> without an extension, the same for every language
        // variant.
        return new File(targetDir, targetDir.getName()).getAbsolutePath();
    }
    
    
    /**
     * Copy an image to the NLS project folder.
     *
     * @param clazz Base class for resource discovery
     * @param project the project folder
     * @param filename
     * @param options Copy options
     * @return the full file path of the *.properties file.
     */
    public static String copyNlsImageResource(Class clazz, String project, String filename, Option... options) {

        // Lower-cased first, so "logo.PNG" is accepted.
        String fileExtension = FileUtil.getExtension(filename).toLowerCase();
        if(!IMAGE_EXTENSION_WHITELIST.contains(fileExtension)){
            LOG.error("copyNlsImageResource invalid filename");
            return null;
        }      
        File targetDir = new File(Application.getNlsDir(), project);
        copyResource(clazz, filename, targetDir, filename, options);
        // Returns nls/<project>/<project>, not the path of the image.
        return new File(targetDir, targetDir.getName()).getAbsolutePath();
    }

    /**
     * Filled once on first use and then reused.
     */
    private static Set<String> availableLanguages = null;

    /**
     * @return set of all available languages in format aa and aa_BB
     */
    private static Set<String> getAvailableLanguages() {
        if (availableLanguages == null) {
            // Properties file names use an underscore between language and country, e.g. pt_BR
            availableLanguages = new TreeSet<>();
            // Only two-letter ISO codes are kept. Locales with no country or a numeric region such
            // as "419" add just their language. The TreeSet removes duplicates and sorts.
            Set<String> iso639Languages = new HashSet<>(Arrays.asList(Locale.getISOLanguages()));
            Set<String> iso3166Countries = new HashSet<>(Arrays.asList(Locale.getISOCountries()));
            for (Locale locale : Locale.getAvailableLocales()) {
                String language = locale.getLanguage();
                if (iso639Languages.contains(language)) {
                    availableLanguages.add(language);
                    String country = locale.getCountry();
                    if (iso3166Countries.contains(country)) {
                        availableLanguages.add(language + "_" + country);
                    }
                }
            }
            LOG.debug("getAvailableLanguages size=" + availableLanguages.size() + " languages=" + availableLanguages);
        }
        return availableLanguages;
    }

    /**
     * Discover properties files for all available languages based on the default
     * properties file and copy them to a subdirectory of the nls directory.
     *
     * @param clazz Base class for resource discovery
     * @param filename Name of the default properties file, e.g. Login.properties.
     * @param options Copy options
     * @return file path of the default properties file.
     */
    public static String copyAllNlsResources(Class clazz, String filename, Option... options) {
        String nlsProject = filename.replace(".properties", "");
        // The default file must not already carry a suffix, so "Login_de.properties" is rejected.
        // Any underscore third from the end triggers this, for example "Login_US".
        if (nlsProject.length() > 3 && nlsProject.charAt(nlsProject.length() - 3) == '_') {
            LOG.error("copyAllNlsResources invalid filename " + filename);
            return null;
        }
        // Make sure to ignore non existing files, e.g. Banner_LANBETO_SM_en_US.properties
        Option[] optionsAndIgnore = Arrays.copyOf(options, options.length + 1);
        optionsAndIgnore[optionsAndIgnore.length - 1] = Option.IGNORE_NOT_EXISTS;
        copyNlsResource(clazz, filename, optionsAndIgnore);
        for (String language : getAvailableLanguages()) {
            // Builds names like "Login_de" and "Login_de_AT". copyNlsResource strips the suffixes
            // again, so every variant goes to nls/Login.
            String languageFilename = nlsProject + "_" + language + ".properties";
            copyNlsResource(clazz, languageFilename, optionsAndIgnore);
        }
        File targetDir = new File(Application.getNlsDir(), nlsProject);
        return new File(targetDir, targetDir.getName()).getAbsolutePath();
    }

    /**
     * Copy a standard properties file e.g. employed by DynamicProperties.
     *
     * @param clazz Base class for resource discovery
     * @param filename
     * @param options Copy options
     * @return the full file path of the *.properties file.
     */
    public static String copyPropertiesResource(Class clazz, String filename, Option... options) {
        // The target is cfg/properties.
        File targetDir = Application.getCfgDir("properties");
        return copyResource(clazz, filename, targetDir, filename, options);
    }

    /**
     * Copy any resource to a target directory
     *
     * @param clazz
     * @param resource
     * @param subDir Subdirectory of the configuration directory. If null the cfg
     * directory is used.
     * @param targetFilename
     * @param options Copy options
     * @return file path of the resource
     */
    public static String copyCfgResource(Class clazz, String resource, String subDir, String targetFilename, Option... options) {
        File targetDir;
        if (subDir != null) {
            targetDir = Application.getCfgDir(subDir);
        } else {
            targetDir = Application.getCfgDir();
        }
        return copyResource(clazz, resource, targetDir, targetFilename, options);
    }

    /**
     * Copy any data resource to a target directory
     *
     * @param clazz
     * @param resource
     * @param subDir Subdirectory of the data directory. If null the data
     * directory is used.
     * @param targetFilename
     * @param options Copy option Option.DO_NOT_OVERWRITE
     * @return file path of the resource
     */
    public static String copyDataResource(Class clazz, String resource, String subDir, String targetFilename, Option... options) {
        File targetDir;
        if (subDir != null) {
            targetDir = Application.getDataDir(subDir);
        } else {
            targetDir = Application.getDataDir();
        }
        return copyResource(clazz, resource, targetDir, targetFilename, options);
    }

    /**
     * Load a zip file from a resource and unzip it to the target directory.
     *
     * @param clazz for resource discovery
     * @param resource full name of the zip file
     * @param targetDir The full target directory
     * @param options Available Options(Option.REPLACE_EXISTING,
     * Option.DO_NOT_OVERWRITE)
     */
    public static void unzipResource(Class clazz, String resource, File targetDir, Option... options) {
        long start = System.currentTimeMillis();
        boolean debug = LOG.isDebugEnabled();
        int count = 0;
        long size = 0;
        Path target = targetDir.toPath();
        // A missing resource or a broken archive ends in the outer catch and is only logged.
        try (ZipInputStream zis = new ZipInputStream(clazz.getResourceAsStream(resource))) {

            for (ZipEntry zipEntry = zis.getNextEntry(); zipEntry != null; zipEntry = zis.getNextEntry()) {
                Path newPath = target.resolve(zipEntry.getName());
                File file = newPath.toFile();
                // Empty directories in the archive are therefore not created.
                if (zipEntry.isDirectory()) {
                    // There is no need to create such entries because we automatically create directories here where they are needed
                } else {
                    File directory = file.getParentFile();
                    if (!directory.exists() && !directory.mkdirs()) {
                        LOG.error("unzipResource can't create diretory " + directory);
                    }

                    // The same overwrite rules as single resources apply per entry, including the
                    // vtm protection.
                    boolean overwrite = isOverwrite(file, options);
                    if (file.exists() && !overwrite) {
                        continue;
                    }
                    try {

                        if (overwrite) {
                            file.setWritable(true);
                            // Reads only up to the end of the current entry.
                            Files.copy(zis, newPath, StandardCopyOption.REPLACE_EXISTING);
                            count++;
                            // getSize() is -1 when the entry does not record its size, which
                            // lowers the total.
                            size += zipEntry.getSize();
                            if (debug) {
                                LOG.debug("unzipResource from " + clazz.getName() + " to " + file);
                            }
                        } else {
                            Files.copy(zis, newPath);
                            count++;
                            size += zipEntry.getSize();
                            if (debug) {
                                LOG.debug("unzipResource from " + clazz.getName() + " to " + file);
                            }
                        }
                    } catch (IOException ex) {
                        // A failed entry is logged, and unzipping continues with the next one.
                        LOG.error("unzipResource exception", ex);
                    }
                }
            }
        } catch (Exception ex) {
            LOG.error("unzipResource exception", ex);
        }
        long duration = System.currentTimeMillis() - start;
        // count and size cover only written files, not skipped existing ones.
        LOG.debug("unzipResource unzipped files=" + count + ", size=" + size + ", duration=" + duration + "ms");
    }
}
