package com.siemens.lanbeto.concert.framework.properties;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A properties file of the data folder that a program reads, changes and writes back.
 * A file that is not there yet loads as empty; save creates its folder. Failures are logged and
 * give false.
 */
public class DataProperties extends Properties {

    private static final long serialVersionUID = 1L;

    private static final Logger LOG = LoggerFactory.getLogger(DataProperties.class);

    public boolean load(File file) {
        clear();
        if (!file.isFile()) {
            return true;
        }
        try (InputStream in = new FileInputStream(file)) {
            load(in);
            return true;
        } catch (IOException ex) {
            LOG.error("load " + file, ex);
            return false;
        }
    }

    public boolean save(File file) {
        File dir = file.getAbsoluteFile().getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            LOG.error("save cannot create " + dir);
            return false;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            store(out, null);
            return true;
        } catch (IOException ex) {
            LOG.error("save " + file, ex);
            return false;
        }
    }
}
