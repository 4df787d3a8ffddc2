package com.siemens.lanbeto.concert.tsc.common;

import com.siemens.lanbeto.concert.framework.util.Base64;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Bitmap;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DialogData;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DialogLayout;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.StaticBitmap;
import com.siemens.lanbeto.concert.tsc.jaxb.tree.TreeWalker;
import com.siemens.lanbeto.concert.tsc.jaxb.tree.WalkIF;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Convenience class to store the bitmaps of dialog data and layout in files.
 * 
 */
public final class WriteBitmapVisitor implements WalkIF {

    /** TSC prefix for layouts. */
    public static final String PREFIX_LAYOUT = "l_";
    /** TSC prefix for data. */
    public static final String PREFIX_DATA = "d_";
    
    /** The logger instance to write to. */
    private static final Logger LOG = LoggerFactory.getLogger(WriteBitmapVisitor.class.getName());
    /** File name prefix. */
    private String prefix;
    /** Directory the files are written to. */
    private String outputPath;
    /**
     * Names collected by this visitor only. writeBitmap uses one visitor per tree so each keeps
     * its own prefix.
     */
    private Vector<String> filenames = new Vector<String>();

    @Override
    public boolean walk(Object o, Object parent, String rolename) {
        // A Bitmap image is handed to write whenever present; a StaticBitmap only when its value
        // is set.
        if (o instanceof Bitmap) {
            Bitmap bitmap = (Bitmap) o;

            String bitmapBase64 = bitmap.getImage();

            write(bitmapBase64, rolename);
        } else if (o instanceof StaticBitmap) {
            StaticBitmap staticBitmap = (StaticBitmap) o;

            if (staticBitmap.isSetValue()) {
                String bitmapBase64 = staticBitmap.getValue();

                write(bitmapBase64, rolename);
            }
        }

        // Returns true for every node, whether or not a file was written.
        return true;
    }

    /**
     * Constructor.
     * @param path - Directory the files are written to.
     * @param prefix - Prefix.
     */
    private WriteBitmapVisitor(String path, String prefix) {
        outputPath = path;
        this.prefix = prefix;
    }

    /**
     * Writes all bitmaps of the dialog data and dialog layout to files.
     * @param outputPath - Directory the files are written to.
     * @param dialogData - Dialog data object.
     * @param dialogLayout - Dialog layout object.
     * @return filenames.
     */
    public static Vector<String> writeBitmap(String outputPath, DialogData dialogData, DialogLayout dialogLayout) {

        // Data names are listed before layout names. With both arguments null the result is empty.
        Vector<String> fnames = new Vector<String>();
        // handle data (data + tag definitions)
        if (dialogData != null) {
            WriteBitmapVisitor wbv = new WriteBitmapVisitor(outputPath, PREFIX_DATA);
            TreeWalker.walk(dialogData, wbv);
            fnames.addAll(wbv.getFilenames());
        }
        // handle layout
        if (dialogLayout != null) {
            WriteBitmapVisitor wbv = new WriteBitmapVisitor(outputPath, PREFIX_LAYOUT);
            TreeWalker.walk(dialogLayout, wbv);
            fnames.addAll(wbv.getFilenames());
        }

        return fnames;
    }

    /**
     * Creates a file named after the given rolename and writes the decoded base 64 bitmap value
     * to the file.
     * 
     * @param bitmapBase64
     *            base64 encoded bitmap
     * @param rolename
     *            rolename the file name is built from
     */
    private void write(String bitmapBase64, String rolename) {
        if (bitmapBase64 != null) {
            // Dots in the rolename become underscores. For example, rolename "tag.icon" with the
            // data prefix gives outputPath/d_tag_icon.
            String filename = outputPath + "/" + prefix + rolename.replace(".", "_");

            // The stream is opened before decoding. Input that fails to decode still leaves a
            // created file behind and is not added to the list.
            try (FileOutputStream fileOutputStream = new FileOutputStream(filename)) {
                byte[] dec;

                dec = Base64.base64ToByteArray(bitmapBase64);

                fileOutputStream.write(dec);

                // remember the written file
                filenames.add(prefix + rolename.replace(".", "_"));
            } catch (IllegalArgumentException e) {
                // An IllegalArgumentException is logged at info level only; no name is recorded
                // and the method returns normally.
                LOG.info("Exception", e);
            } catch (FileNotFoundException e) {
                LOG.error("Can't create File " + filename + ": " + e);
            } catch (IOException e) {
                LOG.error("Can't create File " + filename + ": " + e);
            }
        }
    }

    /**
     * Return the collected filenames.
     * 
     * @return filenames
     */
    public Vector<String> getFilenames() {
        // Returns the live list, not a copy.
        return filenames;
    }
}
