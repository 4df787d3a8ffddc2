package com.siemens.lanbeto.concert.tscutilities.common;

import java.io.File;

/**
 * Image related functions.
 */
public final class Image {
	
	/** maximum picture size in number of bytes for the image chooser */
	public static final long MAX_FILESIZE = 1024L*1024L;
	
	private Image() {
	}

	/**
	 * Checks if image file is allowed.
	 * @param language
	 * @param country
	 * @param file
	 * @return error message or null if the file is allowed.
	 */
	public static String checkImageFile(String language, String country, File file) {
		// Existence is checked first, with the file's path as the message parameter.
		if (!file.exists()) {
			String[] params = new String[1];
			params[0] = file.getPath();
			return Util.getNlsText(language, country, "tscutilities.msg.fileNotExisting", params);
		}
		
		long lengthFile = file.length();
		// The limit is 1024*1024 = 1048576 bytes. A file of exactly that size passes and one of
		// 1048577 bytes is rejected. The parameters are the actual length, then the limit.
		if (lengthFile > MAX_FILESIZE) {
			String[] params = new String[2];
			params[0] = String.valueOf(lengthFile);
			params[1] = String.valueOf(MAX_FILESIZE);
			return Util.getNlsText(language, country, "tscutilities.msg.fileTooLarge", params);
		}
		
		return null;
	}

}
