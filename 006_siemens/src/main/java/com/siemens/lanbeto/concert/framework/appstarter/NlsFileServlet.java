/*
 * Serves files from help/nls below the application temp directory for GET requests. The file
 * parameter chooses the file, which is streamed with an image content type taken from the last
 * three characters of its name.
 */
package com.siemens.lanbeto.concert.framework.appstarter;

import com.siemens.lanbeto.concert.framework.util.Application;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class NlsFileServlet extends HttpServlet {

    NlsFileServlet() {
    }

    @Override
    protected void doGet(HttpServletRequest req,  HttpServletResponse resp)
    throws ServletException, IOException {
        
        // Without the parameter this is null, and the File constructor below throws
        // NullPointerException.
        final String fileName = req.getParameter("file");


        final File tmpDir = Application.getTmpDir(Application.Root.APP);
        final File iconDir = new File(tmpDir, "help/nls"); 
        
        final File downloadFile = new File(iconDir, fileName);
        // only serve existing files located inside the nls directory
        if ((!downloadFile.exists()) || (!downloadFile.isFile())
                || !downloadFile.getCanonicalPath().startsWith(iconDir.getCanonicalPath() + File.separator)) {
            // Also reached for names like ../x whose canonical path leaves the directory, and for
            // the directory itself.
            resp.setStatus(HttpServletResponse.SC_NOT_FOUND);
            return;
        }

        resp.setStatus(HttpServletResponse.SC_OK);
        
        String suffix = downloadFile.getName();
        // Takes the last three characters: flag.png gives image/png and logo.jpeg gives image/peg,
        // while a name shorter than three characters throws StringIndexOutOfBoundsException.
        suffix = suffix.substring(suffix.length()-3);
        
        resp.setContentType("image/" + suffix);        
        final FileInputStream fileIn = new FileInputStream(downloadFile);
        final OutputStream outputStream = resp.getOutputStream();
        
        final byte[] outputByte = new byte[4096];
        int bytesRead;
        // Copies in 4096-byte chunks until read returns -1 at the end of the file.
        while((bytesRead = fileIn.read(outputByte, 0, 4096)) != -1)
        {
            outputStream.write(outputByte, 0, bytesRead);
        }
        fileIn.close();
        outputStream.flush();
        outputStream.close();
        
    }

}
