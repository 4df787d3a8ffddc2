package com.siemens.lanbeto.concert.tscutilities.common;

import com.siemens.lanbeto.concert.framework.util.FileBase;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;

/**
 * Util functions for file operations.
 */
public class FileUtil {

	/**
	 * Only static methods; no instances.
	 */
	private FileUtil() { //use only static methods
	}
	
	/**
	 * Create an absolute path for a client from a relative path.
	 * @param request
	 * @param relativePath relative path
	 * @return absolute path
	 */
	public static String toAbsolutePath(XMLRequest request, String relativePath) {
		// The absolute path is built from the request's user id and customer ids together with the
		// relative path.
		return FileBase.toAbsolutePath(request.getUserId(), request.getCustomerIds(), relativePath);
	}

	/**
	 * Convert an absolute path as provided by toAbsolutePath to a relative path.
	 * @param absolutePath
	 * @return relative path
	 */
	public static String toRelativePath(String absolutePath) {
		return FileBase.toRelativePath(absolutePath);
	}
	
	/**
	 * Checks if path is valid and user is allowed to access it. 
	 * @param request
	 * @param path path to check
	 * @return result of the check
	 */
	public static String checkPath(XMLRequest request, String path) {
		// The request's language and country are passed along with its user and customer ids, and
		// the result comes back as a String.
		return FileBase.checkPath(request.getLanguage(), request.getCountry(), request.getUserId(), request.getCustomerIds(), path);
	}
}
