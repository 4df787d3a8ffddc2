/*
 * Pairs a label with a directory and reports free bytes, used percentage and a one-line summary,
 * all from java.io.File space queries. Each call queries the filesystem again, so values can
 * change between calls.
 */
package com.siemens.lanbeto.concert.framework.util;

import java.io.File;
import java.util.StringJoiner;

class Volume {
    private final String name;
    private final File dir;
    
    /**
     * The int product 1048576 fits easily before widening to long.
     */
    public static final long MB = 1024 * 1024;
    
    /*
     * constructor
     */
    Volume(String name, File dir) {
        this.name = name;
        this.dir = dir;
    }
    
    public String getName() {
        return this.name;
    }
    
    public File getDir() {
        return this.dir;
    }
    
    /*
     * get free space in bytes
     * @return free space on volume
     */
    public long getFreeSpace() {
        return this.dir.getFreeSpace();
    }
    
    /*
     * get Used space in percentage
     * @return used space on volume
     */
    public int getUsedPercentage() {
        long total = this.dir.getTotalSpace();
        long free = this.dir.getFreeSpace();
        // Total and free are read in two calls, so the used value reflects slightly different
        // moments.
        long used = total - free;
        if (total > 0) {
            // Truncated toward zero: total 1000 and free 45 give 95.5, which is returned as 95.
            double percentage = used * 100.0 / total;
            return (int) percentage;
        }
        // A total of 0, as reported for a missing path, gives 0%, so such a directory never trips
        // a percentage threshold.
        return 0;
    }
    
    /*
     * get Information as String
     * @return information
     */
    @Override
    public String toString() {
        StringJoiner joiner = new StringJoiner(", ");
        
        long total = this.dir.getTotalSpace();
        long free = this.dir.getFreeSpace();
        long used = total - free;
        
        joiner.add("name=" + this.name);
        joiner.add("path=" + this.dir.getAbsolutePath());
        // Integer division rounds each figure down to whole megabytes.
        joiner.add("total=" + (total / MB) + "MB");
        joiner.add("free=" + (free / MB) + "MB");
        joiner.add("used=" + (used / MB) + "MB (" + getUsedPercentage() + "%)");
        
        return joiner.toString();
    }
    
}
