package com.siemens.lanbeto.concert.framework.properties;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * A properties file of the data folder that a program reads, changes and writes back.
 * A file that is not there yet loads as empty; save creates its folder.
 */
public class DataProperties extends Properties {

    private static final long serialVersionUID = 1L;

    public void load(File file) throws IOException {
        clear();
        if (!file.isFile()) {
            return;
        }
        try (InputStream in = new FileInputStream(file)) {
            load(in);
        }
    }

    public void save(File file) throws IOException {
        File dir = file.getAbsoluteFile().getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        try (OutputStream out = new FileOutputStream(file)) {
            store(out, null);
        }
    }
}
