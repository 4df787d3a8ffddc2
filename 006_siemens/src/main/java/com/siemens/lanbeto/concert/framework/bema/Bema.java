/*
 * Writes a message as a small key=value text file in the bema folder of the data directory. The
 * file name is the current second plus a counter that skips existing files. Finding a free name
 * and writing the file both happen under a class lock, so concurrent writers in this VM never pick
 * the same file. Write failures become BemaError.
 */
package com.siemens.lanbeto.concert.framework.bema;

import com.siemens.lanbeto.concert.framework.util.Application;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Writes Bema (operating) messages as one file each into the folder "bema" of the data directory,
 * where the message system picks them up.
 */
public class Bema
{
    private static final String BEMA_DIR = "bema";

    public void writeToBema(BemaMsg msg) throws BemaError
    {
        File dir = Application.getDataDir(BEMA_DIR);
        // The timestamp is taken once and used both for the file name and the Timestamp line.
        String timeString = new SimpleDateFormat("yyyy.MM.dd_HH:mm:ss").format(new Date());
        File bemaFile;
        // Locking on the class rather than the instance covers all Bema objects in this VM.
        synchronized (Bema.class)
        {
            dir.mkdirs();
            // Colons become dots, so the HH:mm:ss part appears as HH.mm.ss in the file name.
            String baseName = timeString.replace(':', '.');
            int n = 0;
            // Tries the suffixes _0, _1 and so on until a name is free, so several messages in the
            // same second get consecutive files.
            do
            {
                bemaFile = new File(dir, baseName + "_" + n++ + ".txt");
            }
            while (bemaFile.exists());
            // try-with-resources closes the file even when a write fails.
            try (Writer out = new FileWriter(bemaFile))
            {
                out.write("Timestamp=" + timeString + "\n");
                // String concatenation writes a null getter result as the text null.
                out.write("Parameter=" + msg.getParameter() + "\n");
                out.write("ObjectId=" + msg.getObjectId() + "\n");
                out.write("ObjectIdDesc=" + msg.getObjectIdDesc() + "\n");
                out.write("ObjectTypeDesc=" + msg.getObjectTypeDesc() + "\n");
                out.write("TextId=" + msg.getTextId() + "\n");
            }
            catch (IOException e)
            {
                // The message names the failing file, and the IOException is kept as cause.
                throw new BemaError("cannot write Bema message " + bemaFile, e);
            }
        }
    }
}
