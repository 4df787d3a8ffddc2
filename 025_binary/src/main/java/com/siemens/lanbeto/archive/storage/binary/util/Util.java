package com.siemens.lanbeto.archive.storage.binary.util;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * File and text helpers of the binary storage.
 */
public final class Util {

	private static final Logger LOG = LoggerFactory.getLogger(Util.class.getName());

	private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

	private Util() {
	}

	/**
	 * Deletes the directory with all files and subdirectories.
	 * 
	 * @param path the directory
	 * @param silent true: a file that can't be deleted is not logged
	 * @return true if the directory is gone
	 */
	public static boolean deleteDirectory(String path, boolean silent) {
		File directory = new File(path);
		File[] files = directory.listFiles();
		if (files != null) {
			for (File file : files) {
				if (file.isDirectory()) {
					deleteDirectory(file.getPath(), silent);
				} else if (!file.delete() && !silent) {
					LOG.error("deleteDirectory can't delete " + file);
				}
			}
		}
		boolean deleted = directory.delete() || !directory.exists();
		if (!deleted && !silent) {
			LOG.error("deleteDirectory can't delete " + directory);
		}
		return deleted;
	}

	/**
	 * @param bytes the bytes, may be null
	 * @param maxBytes at most this many bytes are shown, "..." marks the rest
	 * @return the bytes as hex digits, e.g. "0a1b..."
	 */
	public static String toHex(byte[] bytes, int maxBytes) {
		if (bytes == null) {
			return "null";
		}
		int count = Math.min(bytes.length, maxBytes);
		StringBuilder buffer = new StringBuilder(count * 2 + 3);
		for (int i = 0; i < count; i++) {
			buffer.append(HEX_DIGITS[(bytes[i] >> 4) & 0x0f]).append(HEX_DIGITS[bytes[i] & 0x0f]);
		}
		if (count < bytes.length) {
			buffer.append("...");
		}
		return buffer.toString();
	}
}
