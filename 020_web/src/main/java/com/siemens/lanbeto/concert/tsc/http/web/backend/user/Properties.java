/*
 * Keeps a sorted map of string settings that is read from and written to a UTF-8 text file, one
 * key=value line per entry. load replaces the map's contents with the file's entries, and save
 * writes the entries back in key order. Both methods record the file's modification time, which
 * callers can compare with the file on disk to notice outside changes.
 */
package com.siemens.lanbeto.concert.tsc.http.web.backend.user;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.TreeMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class Properties extends TreeMap<String, String> {
    private static final long serialVersionUID = 1L;
    private final static Logger LOG = LoggerFactory.getLogger(Properties.class.getName());
    private long lastModified = 0;

    public long getLastModified() {
	return lastModified;
    }

    public void load(File file) {
	// The map is emptied even when the file is missing, so a missing file loads as no entries;
	// lastModified then keeps whatever value it had before.
	clear();
	if (file.exists()) {
	    lastModified = file.lastModified();
	    BufferedReader br = null;
	    try {
		br = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
		String line = br.readLine();
		while (line != null) {
		    // Only the first '=' splits the line, so "a.b=x=y" gives key "a.b" and value "x=y".
		    // Lines without '=' are ignored, and a repeated key keeps its last value.
		    int pos = line.indexOf('=');
		    if (pos != -1) {
			String key = line.substring(0, pos);
			String value = line.substring(pos + 1);
			put(key, value);
		    }
		    line = br.readLine();
		}
	    } catch (IOException ex) {
		LOG.error("load exception", ex);
	    } finally {
		if (br != null) {
		    try {
			br.close();
		    } catch (IOException ex) {
			LOG.error("load exception", ex);
		    }
		}
	    }
	}
    }

    public void save(File file) {
	Writer out = null;
	try {
	    out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF-8"));
	    for (String key : this.keySet()) {
		String value = this.get(key);
		// Entries that cannot be read back as a single "key=value" line are not written.
		if (key.indexOf('=') != -1 || key.indexOf('\n') != -1 || key.indexOf('\r') != -1
			|| value.indexOf('\n') != -1 || value.indexOf('\r') != -1) {
		    LOG.warn("save skipped an entry that cannot be stored as one key=value line");
		    continue;
		}
		out.write(key);
		out.write('=');
		out.write(value);
		// readLine accepts "\r\n", "\n" or "\r" as a line end, which is why keys and values
		// holding those characters are skipped above.
		out.write("\r\n");
	    }
	} catch (Exception ex) {
	    LOG.error("save exception", ex);
	} finally {
	    if (out != null) {
		try {
		    out.close();
		} catch (IOException ex) {
		    LOG.error("save exception", ex);
		}
	    }
	}
	// Read after the writer is closed, so the stored time matches the finished file; because it
	// runs after the finally block, it also runs when writing failed.
	lastModified = file.lastModified();
    }
}
