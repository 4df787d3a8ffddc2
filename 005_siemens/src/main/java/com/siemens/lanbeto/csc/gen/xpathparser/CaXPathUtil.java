/*
 * Joins and normalizes slash-separated paths, given as strings or as CaXPath objects. getArgType
 * sorts each argument into one of four classes: empty (null or ""), root (exactly "/"), absolute
 * (leading slash) or relative. internalCatPath then picks the joined result from the pair of
 * classes. CaXPath arguments go through toString first, and string results are parsed back with
 * CaXPath.valueOf. absPath and relPath use the same classes to add or strip the leading slash.
 */
package com.siemens.lanbeto.csc.gen.xpathparser;

import org.apache.log4j.Logger;

/**
 * CaXPath-Utility-Methoden
 */
public class CaXPathUtil {

    private static final Logger log = Logger.getLogger(CaXPathUtil.class);

    /**
     * Each class code fits in one hex digit, so internalCatPath can pack a pair of codes into a
     * single switch key.
     */
    private static final int ARG_ROOT = 1;
    private static final int ARG_NULL = 2;
    private static final int ARG_ABSPATH = 3;
    private static final int ARG_RELPATH = 4;

    /**
     * Verhindern, dass eine Instanz dieser Klasse erzeugt wird.
     */
    private CaXPathUtil() {
    }

    public static final CaXPath catPath(CaXPath path1, CaXPath path2)
    throws InvalidCaXPathException {
        int argType1, argType2;
        argType1 = getArgType(path1);
        argType2 = getArgType(path2);
        return internalCatPath(path1, path2, argType1, argType2);
    }

    public static final CaXPath catPath(CaXPath path1, String path2)
    throws InvalidCaXPathException {
        int argType1, argType2;
        argType1 = getArgType(path1);
        argType2 = getArgType(path2);
        // argType1 was already taken from the object, so mapping a null path1 to "" only keeps the
        // string join from seeing null.
        String ret = internalCatPath(path1 == null ? "" : path1.toString(), path2, argType1, argType2);
        return CaXPath.valueOf(ret);
    }

    public static final String catPath(String path1, String path2) {
        int argType1, argType2;
        argType1 = getArgType(path1);
        argType2 = getArgType(path2);
        return internalCatPath(path1, path2, argType1, argType2);
    }

    public static final String absPath(String path) {
        int argType;
        argType = getArgType(path);
        switch (argType)
        {
            case ARG_ROOT:
                return path;
            case ARG_NULL:
                return "/";
            case ARG_ABSPATH:
                return path;
            case ARG_RELPATH:
                // A relative path such as "a/b" becomes "/a/b".
                return "/" + path;
        }
        // Anforderungen an Default-Wert noch zu klaeren...
        return "/";
    }

    public static final String relPath(String path) {
        int argType;
        argType = getArgType(path);
        switch (argType)
        {
            case ARG_ROOT:
                return "";
            case ARG_NULL:
                return "";
            case ARG_ABSPATH:
                // Drops only the first character, so "/a/b" gives "a/b".
                return path.substring(1);
            case ARG_RELPATH:
                return path;
        }
        // Anforderungen an Default-Wert noch zu klaeren...
        return "";
    }

    /**
     * Only the exact string "/" counts as root, so "//x" is classed as absolute.
     */
    private static final int getArgType(String path) {
        if (path == null || "".equals(path)) {
            return ARG_NULL;
        } else if ("/".equals(path)) {
            return ARG_ROOT;
        } else if (path.startsWith("/")) {
            return ARG_ABSPATH;
        } else {
            return ARG_RELPATH;
        }
    }

    private static final int getArgType(CaXPath xpath) {
        if (xpath == null) {
            return ARG_NULL;
        }
        String path = xpath.toString();
        if (path == null || "".equals(path)) {
            return ARG_NULL;
        } else if ("/".equals(path)) {
            return ARG_ROOT;
        } else if (path.startsWith("/")) {
            return ARG_ABSPATH;
        } else {
            return ARG_RELPATH;
        }
    }

    private static final String internalCatPath(String path1, String path2, int argType1, int argType2) {
        // path1 und path2 duerfen null sein!!!
        switch ((argType1 << 4) + argType2) {
            // ROOT + ROOT = ROOT
            case 0x11:
                return "/";
            case 0x12:
                return "/";
            case 0x13:
                return path2;
            case 0x14:
                // Root joined with a relative path gains a single slash instead of producing
                // "//b".
                return "/" + path2;

            case 0x21:
                return "/";
            case 0x22:
                return "";
            case 0x23:
                return path2;
            case 0x24:
                // With an empty first path, a relative second path stays relative.
                return path2;

            case 0x31:
                return path1;
            case 0x32:
                return path1;
            case 0x33:
                // The second path already starts with a slash, so plain concatenation gives "/a" +
                // "/b" = "/a/b".
                return path1 + path2;
            case 0x34:
                return path1 + "/" + path2;

            case 0x41:
                return path1;
            case 0x42:
                return path1;
            case 0x43:
                return path1 + path2;
            case 0x44:
                return path1 + "/" + path2;
        }
        // Anforderungen an Default-Wert noch zu klaeren...
        return "";
    }

    private static final CaXPath internalCatPath(CaXPath xpath1, CaXPath xpath2, int argType1, int argType2)
    throws InvalidCaXPathException {
        // xpath1 und xpath2 duerfen null sein!!!
        String path1 = xpath1 == null ? "" : xpath1.toString();
        // Null objects become "" here, so the class codes, already computed, decide the result
        // alone.
        String path2 = xpath2 == null ? "" : xpath2.toString();
        String ret = internalCatPath(path1, path2, argType1, argType2);
        return CaXPath.valueOf(ret);
    }
}
