/*
 * Serves files over plain HTTP from one directory. run accepts connections and gives each one its
 * own daemon thread. serve parses the request line, getFile maps the path to a file inside the
 * directory, and reply writes an HTTP/1.0 answer and flushes. The whole file is read into memory
 * for each request. shutdown closes the listening socket, which ends the accept loop.
 */
package com.siemens.lanbeto.csc.gen.appstarter.webserver;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * A small HTTP server for class files and other files (codebase downloads): answers GET and HEAD with the
 * file under its directory. Without trees only files directly in the directory are served. A relative
 * directory is taken under application.rootpath.
 */
public class ClassServer extends Thread {

    private static final Logger log = LogManager.getLogger(ClassServer.class);

    private final ServerSocket m_server;
    private final File m_dir;
    private final boolean m_trees;
    private final boolean m_verbose;

    public ClassServer(int port, String dir, boolean trees, boolean verbose) throws IOException {
        super("ClassServer:" + port);
        setDaemon(true);
        File d = new File(dir);
        // A relative dir is taken under the application.rootpath property only when that property
        // is set; otherwise it stays relative to the working directory.
        if (!d.isAbsolute() && System.getProperty("application.rootpath") != null) {
            d = new File(System.getProperty("application.rootpath"), dir);
        }
        if (!d.isDirectory()) {
            throw new IOException("no directory " + d);
        }
        // The canonical form is needed for the prefix test in getFile, which compares it against
        // canonical file paths.
        m_dir = d.getCanonicalFile();
        m_trees = trees;
        m_verbose = verbose;
        m_server = new ServerSocket(port);
    }

    public int getPort() {
        return m_server.getLocalPort();
    }

    @Override
    public void run() {
        // After shutdown closes the socket, accept throws; the isClosed checks end the loop
        // without logging that exception.
        while (!m_server.isClosed()) {
            try {
                final Socket s = m_server.accept();
                Thread t = new Thread("ClassServer-request") {
                    @Override
                    public void run() {
                        serve(s);
                    }
                };
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                if (!m_server.isClosed()) {
                    log.warn("accept failed", e);
                }
            }
        }
    }

    /** stops listening */
    public void shutdown() {
        try {
            m_server.close();
        } catch (IOException e) {
            log.debug("close", e);
        }
    }

    private void serve(Socket s) {
        try (Socket sk = s) {
            BufferedReader in = new BufferedReader(new InputStreamReader(sk.getInputStream(), StandardCharsets.ISO_8859_1));
            String request = in.readLine();
            String line;
            // Header lines are read up to the blank line and ignored; readLine returning null at
            // end of stream also ends the loop.
            while ((line = in.readLine()) != null && line.length() > 0) {
                // skip the headers
            }
            OutputStream out = sk.getOutputStream();
            // Example: "GET /lib/a.jar HTTP/1.0" splits into method, path and protocol; a null
            // request (connection closed before any line) gives no parts and a 400.
            String[] parts = request == null ? new String[0] : request.split(" ");
            if (parts.length < 2 || !(parts[0].equals("GET") || parts[0].equals("HEAD"))) {
                reply(out, "400 Bad Request", null, false);
                return;
            }
            File f = getFile(parts[1]);
            if (m_verbose) {
                log.info(parts[0] + " " + parts[1] + " from " + sk.getInetAddress() + (f == null ? ": not found" : ""));
            }
            if (f == null) {
                reply(out, "404 Not Found", null, false);
            } else {
                // HEAD still reads the file, so Content-Length carries its real size, but reply
                // sends no body.
                reply(out, "200 OK", Files.readAllBytes(f.toPath()), parts[0].equals("HEAD"));
            }
        } catch (IOException e) {
            log.debug("request failed", e);
        }
    }

    /** the served file of a request path, null if there is none */
    File getFile(String path) throws IOException {
        int q = path.indexOf('?');
        if (q >= 0) {
            path = path.substring(0, q);
        }
        path = URLDecoder.decode(path, "UTF-8");
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        // Without trees, any slash left after stripping the leading ones refuses the request:
        // "/sub/A.class" becomes "sub/A.class" and gives null.
        if (!m_trees && path.indexOf('/') >= 0) {
            return null;
        }
        File f = new File(m_dir, path).getCanonicalFile();
        // Canonicalising resolves ".." parts and links, so the file must still lie below m_dir.
        // The trailing separator keeps a sibling such as "classes2" from matching "classes", and
        // isFile refuses directories.
        if (!f.isFile() || !f.getPath().startsWith(m_dir.getPath() + File.separator)) {
            return null;
        }
        return f;
    }

    private static void reply(OutputStream out, String status, byte[] body, boolean headOnly) throws IOException {
        int len = body == null ? 0 : body.length;
        // Error replies have no body, so their Content-Length is 0; every reply carries the same
        // content type.
        String head = "HTTP/1.0 " + status + "\r\nContent-Length: " + len
                + "\r\nContent-Type: application/java\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        if (body != null && !headOnly) {
            out.write(body);
        }
        out.flush();
    }
}
