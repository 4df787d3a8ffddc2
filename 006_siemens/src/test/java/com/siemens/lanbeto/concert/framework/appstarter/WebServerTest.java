/*
 * Starts the embedded web servers on free ports and checks them over HTTP. The first test serves a
 * doc root with StartHTTPServer and reads a file from tmp/help/nls through the NLS servlet. It
 * checks that a file parameter with ../ segments gets 404, then points the TOCA environment at the
 * server and lets RetrieveServerRuntime fetch the listed runtime file. The second test builds a
 * tiny WAR on the spot and deploys it under /tiny with StartInternalWebServices. It then checks
 * the page, the context listing and a 404 for an unknown path.
 */
package com.siemens.lanbeto.concert.framework.appstarter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.siemens.lanbeto.concert.framework.toca.TocaAccess;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponent;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;

/**
 * StartHTTPServer with its NLS servlet, RetrieveServerRuntime fetching from it, and
 * StartInternalWebServices deploying a WAR.
 */
public class WebServerTest
{
    @Rule
    public TestRoot root = new TestRoot();

    private static void write(File file, String text) throws Exception
    {
        // Parent folders are created, so files can be placed at any depth below the root.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes());
    }

    @Test
    public void httpServerServesDocRootAndNlsAndRuntimeFilesAreFetchedFromIt() throws Exception
    {
        File web = new File(root.root, "web");
        write(new File(web, "index.html"), "<html>doc root</html>");
        write(new File(web, "rtcServer.xml"), "<runtime><file name=\"runtime/version.txt\"/></runtime>");
        write(new File(web, "runtime/version.txt"), "v1");
        // The NLS servlet serves this folder, so the file answers to file=flag.png.
        write(new File(root.root, "tmp/help/nls/flag.png"), "png");
        int port = TestRoot.freePort();
        AppStarterComponent http = TestRoot.component(StartHTTPServer.class, "Port", Integer.toString(port),
                "WebDocRoot", web.getPath());
        http.startup(1);
        String base = "http://localhost:" + port;
        assertEquals("200 <html>doc root</html>", TestRoot.get(base + "/"));
        assertEquals("200 png", TestRoot.get(base + "/servlet/nls?file=flag.png"));
        // A file parameter with ../ segments must be answered with 404.
        assertTrue(TestRoot.get(base + "/servlet/nls?file=../../web/index.html").startsWith("404"));

        // conasHost localhost and concertPort port:0 make the runtime come from the HTTP server
        // started above. The reload makes TocaAccess read the new env.xml.
        write(new File(root.root, "cfg/toca/env.xml"), "<environment><param name=\"conasHost\" value=\"localhost\"/>"
                + "<param name=\"concertPort\" value=\"" + port + ":0\"/></environment>");
        TocaAccess.reload();
        assertTrue(RetrieveServerRuntime.getServerRuntime());
        // The file lands under tmp/runtime and keeps its listed name runtime/version.txt.
        assertEquals("v1", new String(Files.readAllBytes(new File(root.root, "tmp/runtime/runtime/version.txt").toPath())));
        new File(web, "runtime/version.txt").delete();
        // With the listed file gone from the server, the fetch fails and the result is false.
        assertEquals(false, RetrieveServerRuntime.getServerRuntime());
    }

    @Test
    public void internalWebServicesDeployTheWarAndListIt() throws Exception
    {
        File war = new File(root.root, "tiny.war");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(war)))
        {
            // A minimal WAR: a directory entry, a web.xml with only a display name, and one page.
            out.putNextEntry(new ZipEntry("WEB-INF/"));
            out.putNextEntry(new ZipEntry("WEB-INF/web.xml"));
            out.write(("<web-app xmlns=\"http://xmlns.jcp.org/xml/ns/javaee\" version=\"3.1\">"
                    + "<display-name>tiny</display-name></web-app>").getBytes());
            out.putNextEntry(new ZipEntry("index.html"));
            out.write("tiny page".getBytes());
        }
        int port = TestRoot.freePort();
        // A parameter key starting with / maps that context path to a WAR file.
        AppStarterComponent services = TestRoot.component(StartInternalWebServices.class,
                "Port", Integer.toString(port), "/tiny", war.getPath());
        services.startup(1);
        try
        {
            String base = "http://localhost:" + port;
            assertEquals("200 tiny page", TestRoot.get(base + "/tiny/index.html"));
            String list = TestRoot.get(base + "/");
            // The root page lists the deployed contexts, each with its display name in bold.
            assertTrue(list, list.contains("<B>tiny</B>"));
            assertTrue(TestRoot.get(base + "/other").startsWith("404"));
        }
        finally
        {
            // Shutdown in finally frees the port even when an assertion fails.
            services.shutdown(1);
        }
    }
}
