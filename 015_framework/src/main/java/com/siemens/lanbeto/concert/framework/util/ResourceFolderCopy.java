package com.siemens.lanbeto.concert.framework.util;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.Arrays;
import java.util.Collections;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class provides a function to copy resources 
 * (directories and files in jar files or file systems) 
 * 
 * Hint: Resource paths use "/" as file separator and not File#separator
 *
 */
public final class ResourceFolderCopy {
	
	private static final Logger LOG = LoggerFactory.getLogger(ResourceFolderCopy.class.getName());	
	
	public enum Option {
		REPLACE_EXISTING,
		DO_NOT_OVERWRITE
	};
	
	private static final String BOOT_INF_CLASSES = "/BOOT-INF/classes";	// Spring boot "fat" jar
	private static final String BOOT_INF_LIB = "/BOOT-INF/lib";			// Spring boot "fat" jar

	private ResourceFolderCopy() {
	}
	
	/**
	 * Copies a resource (which can be a folder or file, either in jar or filesystem) to a directory (or file). 
	 * The target folder does not have to exist. It is created if necessary.
	 * 
	 * Procedure:
	 * 1. Use Option.REPLACE_EXISTING to overwrite existing files, Option.DO_NOT_OVERWRITE to keep existing files
	 * 2. If option is not set explicitly: target below /vtm: DO_NOT_OVERWRITE, rest: REPLACE_EXISTING
	 * 3. If target file does not exist: copy
	 * 4. Errors are logged, copying continues with the next file
	 * 5. When overwriting, the "read only" flag of the target file is removed
	 * 
	 * @param clazz Will be used to get the jar file or file system containing the resources to be copied
	 * @param source Name of source path
	 * @param dir Target directory
	 * @param options Overwrite existing files or not? Determined automatically if not set
	 */	
	public static void copyResources(Class<?> clazz, String source, File dir, Option... options) {
		try {
			boolean overwrite = isOverwrite(dir, options);
			LOG.debug("copyResources clazz=" + clazz.getName() + " source=" + source + " dir=" + dir + " overwrite=" + overwrite);
			// getResource("") gives the URL of clazz's package directory, so source is resolved
			// relative to that package. sourcePath is the same location as an absolute resource
			// path, e.g. package com.x and source "res" give "/com/x/res".
			URI uri = clazz.getResource("").toURI();
			LOG.debug("copyResources uri=" + uri);
			String sourcePath = "/" + clazz.getPackage().getName().replace(".", "/") + "/" + source;
			if (uri.getScheme().equals("jar")) {
				// The number of "!" separators tells the jar layout. "jar:file:/a.jar!/com/x/"
				// gives 2 parts (plain jar). "jar:file:/app.jar!/BOOT-INF/lib/b.jar!/com/x/" gives
				// 3 parts (jar nested in a fat jar).
				String[] parts = uri.toString().split("!");
				if (parts.length == 2) {
					copyFromSingleJar(uri, sourcePath, dir.toPath(), overwrite);
				} else if ((parts.length == 3) && (uri.toString().indexOf(BOOT_INF_CLASSES) != -1)) {
					// This branch gets source, not sourcePath, because the root is taken from the
					// URI itself.
					copyFromFatJarClasses(uri, source, dir.toPath(), overwrite);
				} else if ((parts.length == 3) && (uri.toString().indexOf(BOOT_INF_LIB) != -1)) {
					copyFromFatJarLib(uri, sourcePath, dir.toPath(), overwrite);
				} else {
					LOG.error("copyResources unsupported uri " + uri);
				}
			} else if (uri.getScheme().equals("file")) {
				// Both paths are on the default file system, so the relative path can be resolved
				// against dir as a Path.
				Path root = Paths.get(uri).resolve(source); 			// Folder = resolve(source)
				copyFromFileSystem(root, dir.toPath(), overwrite);
			} else {
				LOG.error("copyResources unsupported scheme " + uri.getScheme());
			}
		} catch (Exception ex) {
			// Every failure, including a null package or resource URL, ends here and is only
			// logged. The caller never learns that nothing was copied.
			LOG.error("copyResources exception", ex);
		}
	}
	
	/**
	 * Copy resources recursively for file system
	 * 
	 * @param root 
	 * @param dir
	 * @param overwrite
	 */	
	private static void copyFromFileSystem(Path root, Path dir, boolean overwrite) {
		try {
			LOG.debug("copyFromFileSystem root=" + root + " dir=" + dir + " overwrite=" + overwrite);
			Files.walkFileTree(root, new SimpleFileVisitor<Path>() {
				@Override
				public FileVisitResult visitFile(Path path, BasicFileAttributes attrs) {
					Path relativePath = root.relativize(path);
					Path target = dir.resolve(relativePath);
					copyFile(path, target, overwrite);
					return FileVisitResult.CONTINUE;
				}
			});
		} catch (IOException ex) {
			// Any IOException from the walk is reported as a missing root, not only a missing
			// directory.
			LOG.error("copyFromFileSystem file does not exist " + root);
		}
	}
	
	/**
	 * Copy resources recursively for "normal" jars
	 * 
	 * @param uri
	 * @param sourcePath
	 * @param dir
	 * @param overwrite
	 */	
	private static void copyFromSingleJar(URI uri, String sourcePath, Path dir, boolean overwrite) {
		LOG.debug("copyFromSingleJar uri=" + uri + " dir=" + dir + " sourcePath=" + sourcePath + " overwrite=" + overwrite);
		try (FileSystem fileSystem = FileSystems.newFileSystem(uri, Collections.emptyMap())) {
			Path root = fileSystem.getPath(sourcePath);
			Files.walkFileTree(root, new SimpleFileVisitor<Path>() {
				@Override
				public FileVisitResult visitFile(Path path, BasicFileAttributes attrs) {
					Path relativePath = root.relativize(path);
					// relativePath belongs to the zip file system. It is passed as a String
					// because resolving a Path from another provider against dir fails.
					Path target = dir.resolve(relativePath.toString());
					copyFile(path, target, overwrite);
					return FileVisitResult.CONTINUE;
				}
			});
		} catch (NoSuchFileException ex) {
			LOG.error("copyFromSingleJar file does not exist " + ex.getFile());
		} catch (IOException ex) {
			LOG.error("copyFromSingleJar exception", ex);
		}
	}
	
	/**
	 * Copy resources recursively for "fat" jars (BOOT-INF/classes)
	 * 
	 * @param uri
	 * @param source
	 * @param dir
	 * @param overwrite
	 */	
	// BOOT-INF/classes
	private static void copyFromFatJarClasses(URI uri, String source, Path dir, boolean overwrite) {
		LOG.debug("copyFromFatJarClasses uri=" + uri + " dir=" + dir + " source=" + source + " overwrite=" + overwrite);
		try (FileSystem fileSystem = FileSystems.newFileSystem(uri, Collections.emptyMap())) {
			// Example: "jar:file:/app.jar!/BOOT-INF/classes!/com/x/" becomes
			// "/BOOT-INF/classes!/com/x/". Removing "!" gives "/BOOT-INF/classes/com/x/", the
			// package directory inside the outer jar.
			int pos = uri.toString().indexOf(BOOT_INF_CLASSES);
			String root = uri.toString().substring(pos);
			root = root.replace("!", "");
			Path rootPath = fileSystem.getPath(root, source);	// Take source relative to "classes", not "data/.../source"
			  	
			// Same as for normal jar
			Files.walkFileTree(rootPath, new SimpleFileVisitor<Path>() {
				@Override
				public FileVisitResult visitFile(Path path, BasicFileAttributes attrs) {
					String relativePath = rootPath.relativize(path).toString();
					Path target = dir.resolve(relativePath.toString());
					copyFile(path, target, overwrite);
					return FileVisitResult.CONTINUE;
				}
			});
		} catch (NoSuchFileException ex) {
			LOG.error("copyFromFatJarClasses file does not exist " + ex.getFile());
		} catch (Exception ex) {
			LOG.error("copyFromFatJarClasses exception", ex);
		}
	}	
	
	/**
	 * Copy resources recursively for libs in "fat" jars (BOOT-INF/lib)
	 * 
	 * @param uri
	 * @param sourcePath
	 * @param dir
	 * @param overwrite
	 */	
	// BOOT-INF/lib
	private static void copyFromFatJarLib(URI uri, String sourcePath, Path dir, boolean overwrite) {
		LOG.debug("copyFromFatJarLib uri=" + uri + " dir=" + dir + " sourcePath=" + sourcePath + " replace=" + overwrite);
		try (FileSystem fileSystem = FileSystems.newFileSystem(uri, Collections.emptyMap())) {
			String root = BOOT_INF_LIB;
			Path rootPath = fileSystem.getPath(root);
			// The second segment is the nested jar's path inside the outer jar, e.g.
			// "/BOOT-INF/lib/b.jar". The walk over BOOT-INF/lib opens only the file whose path
			// equals it.
			String jarPath = uri.toString().split("!")[1];
			Files.walkFileTree(rootPath, new SimpleFileVisitor<Path>() {
				@Override
				public FileVisitResult visitFile(Path path, BasicFileAttributes attrs) {
					if (path.toString().equals(jarPath)) {
					    // The nested jar is read entry by entry as a stream instead of being
					    // opened as its own file system.
					    try (JarInputStream in = new JarInputStream(new BufferedInputStream(Files.newInputStream(path)))) {
							JarEntry entry;
							while ((entry = in.getNextJarEntry()) != null) {
								if (entry.isDirectory() == false) {
									// Jar entry names have no leading "/". One is added so they
									// can be compared with sourcePath. Example:
									// "com/x/res/a/b.txt" becomes "/com/x/res/a/b.txt", which
									// gives relative path "a/b.txt".
									String name = "/" + entry.getName();
									if (name.equals(sourcePath) || name.startsWith(sourcePath + "/")) {
										String relativePath = name.equals(sourcePath) ? "" : name.substring(sourcePath.length() + 1);
										Path target = dir.resolve(relativePath.toString());
										// An empty relative path makes the target dir itself,
										// which is used only when sourcePath names a single file.
										if (relativePath.toString().length() > 0 || name.equals(sourcePath)) {
											// Only the current entry's bytes are read, because
											// JarInputStream reports end of stream at the entry
											// boundary.
											copyFile(in, target, overwrite);
										}
									}
								}
							}
					    } catch (NoSuchFileException ex) {
							LOG.error("copyFromFatJarLib file does not exist " + ex.getFile());
					    } catch (Exception ex) {
							LOG.error("copyFromFatJarLib exception", ex);
					    }
					}
					return FileVisitResult.CONTINUE;
				}
			});
		} catch (NoSuchFileException ex) {
			LOG.error("copyFromFatJarLib file does not exist " + ex.getFile());
	    } catch (Exception ex) {
			LOG.error("copyFromFatJarLib exception", ex);
	    }
	}
	
	/**
	 * Is overwrite mode active? Either set explicitly or determine automatically
	 * 
	 * @param file
	 * @param options
	 * @return Overwrite mode?
	 */	
	private static boolean isOverwrite(File file, Option... options) {
		// With no options both checks fail and the target path decides. DO_NOT_OVERWRITE is
		// checked first, so it wins if both options are given.
		if (Arrays.asList(options).contains(Option.DO_NOT_OVERWRITE)) {
			return false;
		} else if (Arrays.asList(options).contains(Option.REPLACE_EXISTING)) {
			return true;
		} else {
			// The first element after the root decides. "/vtm/a" splits to ["", "vtm", "a"] and
			// "C:\vtm\a" splits to ["C:", "vtm", "a"], so path[1] is "vtm" in both cases.
			String[] path = file.getAbsolutePath().split(Pattern.quote(File.separator));
			if (path.length > 1 && path[1].equals("vtm")) {
				return false;
			} else {
				return true;
			}
		}
	}
	
	/**
	 * Copy file, if does not exist yet, or overwrite. Create path if necessary. 
	 * Logs an error if copying is not possible. Can be forced even if target file is "locked" by "read only" flag.
	 * 
	 * @param source
	 * @param target
	 * @param overwrite Overwrite or ignore existing files?
	 */	
	private static void copyFile(Path source, Path target, boolean overwrite) {
		try {
			LOG.debug("copyFile source=" + source + " target=" + target + " overwrite=" + overwrite);
			Path parent = target.getParent();
			if (parent.toFile().exists() == false) {
				// If mkdirs fails the copy is still tried. Files.copy then fails and that failure
				// is logged as well.
				if (parent.toFile().mkdirs()) {
					LOG.debug("copyFile created directory " + parent);
				} else {
					LOG.error("copyFile can't create directory " + parent);
				}
			}
			if (overwrite) {
				LOG.debug("copyFile overwrite " + target);
				// This clears a read-only flag so REPLACE_EXISTING can replace the file. The
				// result is ignored, and a failure shows up as a copy exception.
				target.toFile().setWritable(true);
			  	Files.copy(source, target, StandardCopyOption.REPLACE_EXISTING);
			} else {
				// If the file appears between this check and the copy, Files.copy without options
				// throws FileAlreadyExistsException, which is logged.
				if (target.toFile().exists()) {
					LOG.debug("copyFile ignore " + target);
				} else {
					LOG.debug("copyFile copy " + target);
					Files.copy(source, target);
				}
			}
		} catch (NoSuchFileException ex) {
			LOG.error("copyFile file does not exist " + ex.getFile());
		} catch (IOException ex) {
			LOG.error("copyFile exception", ex);
		}
	}
	
	/**
	 * Copy file, if does not exist yet, or overwrite. Create path if necessary. 
	 * Logs an error if copying is not possible. Can be forced even if target file is "locked" by "read only" flag.
	 * 
	 * @param source
	 * @param target
	 * @param overwrite Overwrite or ignore existing files?
	 */	
	private static void copyFile(InputStream source, Path target, boolean overwrite) {
		try {
			LOG.debug("copyFile source=" + source + " target=" + target + " overwrite=" + overwrite);
			Path parent = target.getParent();
			if (parent.toFile().exists() == false) {
				if (parent.toFile().mkdirs()) {
					LOG.debug("copyFile created directory " + parent);
				} else {
					LOG.error("copyFile can't create directory " + parent);
				}
			}
			if (overwrite) {
				LOG.debug("copyFile overwrite " + target);
				target.toFile().setWritable(true);
			  	// This reads the stream to its end and leaves it open. The caller keeps the stream
			  	// and uses it for the following entries.
			  	Files.copy(source, target, StandardCopyOption.REPLACE_EXISTING);
			} else {
				if (target.toFile().exists()) {
					LOG.debug("copyFile ignore " + target);
				} else {
					LOG.debug("copyFile copy " + target);
					Files.copy(source, target);
				}
			}
		} catch (NoSuchFileException ex) {
			LOG.error("copyFile file does not exist " + ex.getFile());
		} catch (IOException ex) {
			LOG.error("copyFile exception", ex);
		}
	}
}
