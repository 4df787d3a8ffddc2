/*
 * Maps a class name to its class-file resource, "a.b.C" to "/a/b/C.class", and asks JWhich's class
 * for that resource.
 */
package com.siemens.lanbeto.csc.gen.appstarter.jwhich;

import java.net.URL;

/**
 * Finds where a class is loaded from.
 */
public class JWhich {

	private JWhich() {
	}

	/**
	 * @param className fully qualified class name
	 * @return the URL of the class file (a jar: or file: URL), or null when the class is not on the class path
	 */
	public static URL findClass(String className) {
		// The leading slash makes getResource resolve from the class-path root, not from this
		// class's package.
		String resource = "/" + className.replace('.', '/') + ".class";
		return JWhich.class.getResource(resource);
	}
}
