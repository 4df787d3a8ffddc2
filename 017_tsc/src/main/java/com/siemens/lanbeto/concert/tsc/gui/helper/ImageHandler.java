/*
 * Static helpers that turn an image string into an AWT Image. The string may start with
 * "color:<int>,", followed by a "file:" name under the config images folder, a "ref:" to a bitmap
 * component in the same dialog layout, an "svg:" sprite class, or raw Base64 image data. File and
 * sprite images are cached in one shared map, with tinted file images stored under their own keys.
 * A color prefix runs the chosen image through ColorFilter.
 */
package com.siemens.lanbeto.concert.tsc.gui.helper;

import com.siemens.lanbeto.concert.framework.guiutil.ColorFilter;
import com.siemens.lanbeto.concert.framework.util.Application;
import com.siemens.lanbeto.concert.framework.util.Base64;
import com.siemens.lanbeto.concert.tsc.gui.impl.BitmapImpl;
import com.siemens.lanbeto.concert.tsc.gui.impl.ComponentImpl;
import com.siemens.lanbeto.concert.tsc.gui.impl.DialogLayoutImpl;
import com.siemens.lanbeto.concert.tsc.gui.sprites.Sprites;

import java.awt.Color;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Hashtable;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ImageHandler {
	public static final String PREFIX_REF = "ref:";
	public static final String PREFIX_FILE = "file:";
	public static final String PREFIX_COLOR = "color:";
	public static final String PREFIX_SVG = "svg:";

	private static final Logger LOG = LoggerFactory
			.getLogger(ImageHandler.class.getName());

	/**
	 * A Hashtable, so access is synchronized; keys share one space: plain file names, "name-color"
	 * for tinted copies, and sprite class names.
	 */
	private static Map<String, Image> imageCache = new Hashtable<String, Image>();

	private ImageHandler() {
	}

	private static Image getColoredImage(int color, Image image) {
		return ColorFilter.convertImage(image, new Color(color));
	}

	/**
	 * On a miss the file is read from <cfg>/images/<filename>; a missing config dir or file
	 * returns null without caching, so a later call tries again.
	 */
	public static Image getCachedImage(String filename) {
		// look in memory cache
		Image image = imageCache.get(filename);
		if (image != null) {
			return image;
		}

		// try to get config dir of this application
		File cfgDir = Application.getCfgDir();
		if (cfgDir == null) {
			// not able to find cfg dir of this application -> fatal error
			LOG.error("getCachedImage can't get cfg dir");
			return null;
		}

		// build absolute path to image
		File imagesDir = new File(cfgDir, "images");
		File file = new File(imagesDir, filename);
		String absoluteFilename = file.getPath();

		// check wether a file exists
		File imageFile = new File(absoluteFilename);
		if (!imageFile.exists()) {
			LOG.error("getCachedImage not existing file " + absoluteFilename);
			return null;
		}

		// read file from disk and cache it in memory
		image = SyncImageIcon.readImage(absoluteFilename);
		imageCache.put(filename, image);
		return image;
	}

	public static Image getCachedImage(int color, String filename) {
		// looked colored images already in cache?
		String key = filename + "-" + color;
		Image coloredImage = imageCache.get(key);
		if (coloredImage != null) {
			return coloredImage;
		}

		// get basic image from cache
		Image image = getCachedImage(filename);
		if (image == null) {
			return null;
		}

		// add colored image to cache
		coloredImage = getColoredImage(color, image);
		imageCache.put(key, coloredImage);

		return coloredImage;
	}

	public static BufferedImage getBufferedImageBySvgCssClass(String svgCssClass) {
		// Expects "svg-<project>-<name>": "svg-core-arrow-up" becomes project "core" and name
		// "arrow-up", read as "arrow-up.png" from "core.zip"; the split is at the first dash after
		// the prefix, so a project name cannot contain one.
		if (!svgCssClass.startsWith("svg-")) {
			LOG.error("getBufferedImageBySvgCssClass name does not start with svg- imageName="
					+ svgCssClass);
			return null;
		}

		svgCssClass = svgCssClass.substring(4);
		int pos = svgCssClass.indexOf('-');
		if (pos == -1) {
			LOG.error("getBufferedImageBySvgCssClass name does contain - imageName="
					+ svgCssClass);
			return null;
		}

		String project = svgCssClass.substring(0, pos);
		String name = svgCssClass.substring(pos + 1);
		String zipFilename = project + ".zip";
		String filename = name + ".png";

		return Sprites.getBufferedImageFromZip(zipFilename,
				filename);
	}

	public static Image getImage(DialogLayoutImpl rootDialogLayoutImpl,
			String imageString) {
		try {
			int color = -1;
			if (imageString.startsWith(PREFIX_COLOR)) {
				// The search starts at 6, the length of "color:", so "color:255,file:a.png" gives
				// the color text "255" and the remainder "file:a.png".
				int endPos = imageString.indexOf(",", 6);
				if (endPos == -1) {
					LOG.error("getImage missing comma after "
							+ PREFIX_COLOR + imageString.substring(0, Math.min(100, imageString.length())));
					return null;
				}

				String strColor = imageString.substring(6, endPos);
				try {
					color = Integer.parseInt(strColor);
					// -1 doubles as the no-color marker further down, so it must not survive
					// parsing.
					if (color == -1) {
						// white is not allowed as color -> replace it by default gray
						color = Color.gray.getRGB();
					}
				} catch (Exception ex) {
					LOG.error("getImage error parsing " + strColor, ex);
					return null;
				}
                
                // remove opacity from color
                color = color & 0x00ffffff;

				// After the opacity mask the color lies between 0 and 0xFFFFFF and can no longer
				// equal the -1 marker, e.g. -16776961 becomes 255; the rest of the string is then
				// parsed as an image without the color prefix.
				imageString = imageString.substring(endPos + 1);
			}

			Image image = null;
			if (imageString.startsWith(PREFIX_FILE)) {
				String filename = imageString.substring(5);
				// With a color the tinted cache entry is used; this branch returns directly and
				// skips the filter at the end.
				if (color != -1) {
					return getCachedImage(color, filename);
				} else {
					return getCachedImage(filename);
				}
			} else if (imageString.startsWith(PREFIX_REF)) {
				String ref = imageString.substring(4);
				LOG.debug("getImage ref=" + ref);
				// The reference is resolved within the root layout, and the bitmap must already
				// hold its image, else the image stays null.
				ComponentImpl compImpl = rootDialogLayoutImpl.findComponent(ref);
				if (compImpl == null) {
					LOG.error("getImage cannot find referenced bitmap ref="
							+ ref);
					return null;
				}
				if (!(compImpl instanceof BitmapImpl)) {
					LOG.error("getImage referenced component is not a bitmap ref="
							+ ref);
					return null;
				}

				BitmapImpl bitmap = (BitmapImpl) compImpl;
				image = bitmap.getImage();

				if (image == null) {
					LOG.error("getImage null image referenced (correct layout order) ref="
							+ ref);
				}
			} else if (imageString.startsWith(PREFIX_SVG)) {
				String svgCssClass = imageString.substring(4);
				// Sprites are cached by class name without the "svg:" prefix; a failed load is not
				// cached.
				image = imageCache.get(svgCssClass);
				if (image == null) {
					image = getBufferedImageBySvgCssClass(svgCssClass);
					if (image != null) {
						imageCache.put(svgCssClass, image);
					}
				}
			} else {
				// Any other string is treated as Base64 image bytes, decoded on every call and
				// never cached.
				byte imageBytes[] = Base64.base64ToByteArray(imageString);

				SyncImageIcon baseImageIcon = new SyncImageIcon(imageBytes);
				image = baseImageIcon.getImage();
			}

			if (color == -1) {
				// no color-filter
				return image;
			}

			return getColoredImage(color, image);
		} catch (Exception ex) {
			LOG.error("getImage exception", ex);
			return null;
		}
	}

	/**
	 * Recognizes only the file:, color: and ref: prefixes; an "svg:" string returns false.
	 */
	public static boolean isPrefixed(String imageString) {
	    if (imageString.startsWith(PREFIX_FILE)) {
	        return true;
	    }
	    if (imageString.startsWith(PREFIX_COLOR)) {
	        return true;
	    }
	    if (imageString.startsWith(PREFIX_REF)) {
	        return true;
	    }
	    
	    return false;
	}
	
	public static SyncImageIcon getImageIcon(DialogLayoutImpl rootDialogLayoutImpl,
			String imageString) {
		// Null from getImage gives null rather than an empty icon.
		Image image = getImage(rootDialogLayoutImpl, imageString);
		if (image != null) {
			return new SyncImageIcon(image);
		}

		return null;
	}
}
