/*
 * Starts each web component on a free port and fetches files with HttpURLConnection. The class
 * server test serves a directory tree and expects both a file outside the tree and a missing file
 * to give 404. The web application test points the webdoc.rootpath system property at a temporary
 * web root and restores it afterwards. Each component is shut down in finally, so a failed
 * assertion does not leave its port bound.
 */
package com.siemens.lanbeto.csc.gen.appstarter.webserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The class file server and the web application, each started as its component. */
public class WebServerComponentsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The port is bound and released at once, so it is only known to have been free a moment ago;
     * the component binds it later.
     */
    private static int freePort() throws Exception {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    private static int get(String url, StringBuilder body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // getResponseCode returns error statuses as values, while getInputStream throws for them,
        // so the body is read only on 200.
        int code = c.getResponseCode();
        if (code == 200) {
            try (InputStream in = c.getInputStream()) {
                body.append(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        }
        return code;
    }

    @Test
    public void classServerServesFilesOfItsTreeOnly() throws Exception {
        File dir = tmp.newFolder("classes");
        Files.write(new File(dir, "appStarterTest.txt").toPath(), "ok".getBytes(StandardCharsets.UTF_8));
        new File(dir, "a/b").mkdirs();
        Files.write(new File(dir, "a/b/C.class").toPath(), new byte[] { 1, 2, 3 });
        // secret.txt sits in the parent of the served directory and can be named only by climbing
        // out with ../.
        Files.write(new File(tmp.getRoot(), "secret.txt").toPath(), "no".getBytes(StandardCharsets.UTF_8));
        int port = freePort();
        AppStarterComponentCfg cfg = AppStarterComponentCfg.getCfgComponent("TestClassServer", WebServerComponent.class.getName());
        cfg.putParam(WebServerComponent.DIR, dir.getAbsolutePath());
        cfg.putParam(WebServerComponent.PORT, Integer.toString(port));
        cfg.putParam(WebServerComponent.TREES, "true");
        cfg.putParam(WebServerComponent.TIMEOUT, "10");
        WebServerComponent ws = new WebServerComponent();
        ws.init(cfg);
        ws.startup(1);
        try {
            StringBuilder body = new StringBuilder();
            assertEquals(200, get("http://localhost:" + port + "/a/b/C.class", body));
            // The three bytes written come back as three chars, because bytes 1, 2 and 3 are each
            // a single-byte UTF-8 character.
            assertEquals(3, body.length());
            // A path that climbs out of dir gets 404, the same answer as a missing file.
            assertEquals(404, get("http://localhost:" + port + "/../secret.txt", new StringBuilder()));
            assertEquals(404, get("http://localhost:" + port + "/missing.class", new StringBuilder()));
        } finally {
            ws.shutdown(1);
        }
    }

    @Test
    public void webApplicationIsServedFromTheWebDocRoot() throws Exception {
        File root = tmp.newFolder("webdocroot");
        new File(root, "WEB-INF").mkdirs();
        Files.write(new File(root, "WEB-INF/web.xml").toPath(),
                "<web-app xmlns=\"http://xmlns.jcp.org/xml/ns/javaee\" version=\"3.1\"/>".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(root, "index.html").toPath(), "<p>tcc</p>".getBytes(StandardCharsets.UTF_8));
        // The old value is kept so that finally can restore it, or clear the property if it was
        // unset.
        String old = System.getProperty("webdoc.rootpath");
        System.setProperty("webdoc.rootpath", root.getAbsolutePath());
        int port = freePort();
        AppStarterComponentCfg cfg = AppStarterComponentCfg.getCfgComponent("TestWebApp", JettyWebApplicationContextComponent.class.getName());
        cfg.putParam("port", Integer.toString(port));
        // With context path /tcc, the index.html at the web root is reached as /tcc/index.html.
        cfg.putParam("contextPath", "/tcc");
        JettyWebApplicationContextComponent jetty = new JettyWebApplicationContextComponent();
        try {
            jetty.init(cfg);
            jetty.startup(1);
            StringBuilder body = new StringBuilder();
            assertEquals(200, get("http://localhost:" + port + "/tcc/index.html", body));
            assertTrue(body.toString().contains("tcc"));
        } finally {
            // Shutdown runs even when init or startup threw, since both are inside the try.
            jetty.shutdown(1);
            if (old == null) {
                System.clearProperty("webdoc.rootpath");
            } else {
                System.setProperty("webdoc.rootpath", old);
            }
        }
    }
}
