/*
 * Calls the servlets' doGet with request and response built as dynamic proxies over the servlet
 * interfaces, with the webdoc root set to the project's root folder so the shipped sysreport pages
 * are read. The request proxy answers getParameter from a map; the response proxy hands out one
 * writer over the body buffer and records the content type. The second test calls parseAndReplace
 * and getAbsPath directly to pin escaping, missing values, unknown prefixes, language choice,
 * unclosed markers and the path filter.
 */
package com.lanbeto.vds.qcreporting.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The servlets of the sysreport web app serve its pages with the @@nls:key@@ texts and
 * @@param:name@@ request parameters filled in, and the toolbar; then the placeholder rules.
 */
public class NlsParserTest {
    private final String oldWeb = System.getProperty("webdoc.rootpath");
    /**
     * Shared by every response of a test, so a second servlet call appends to what the first
     * wrote.
     */
    private final StringWriter body = new StringWriter();
    /**
     * A one-element array so the lambda can store into it; it holds the type from the last
     * setContentType call.
     */
    private final String[] contentType = new String[1];

    @Before
    public void setUp() {
        // Relative to the working directory; the sysreport pages are read from below it.
        System.setProperty("webdoc.rootpath", new File("root").getAbsolutePath());
    }

    @After
    public void tearDown() {
        if (oldWeb == null)
            System.clearProperty("webdoc.rootpath");
        else
            System.setProperty("webdoc.rootpath", oldWeb);
    }

    static HttpServletRequest request(String... nameValues) {
        Map<String, String> p = new HashMap<String, String>();
        // Arguments are read as name and value pairs; a repeated name keeps the later value.
        for (int i = 0; i < nameValues.length; i += 2)
            p.put(nameValues[i], nameValues[i + 1]);
        return (HttpServletRequest) Proxy.newProxyInstance(NlsParserTest.class.getClassLoader(), new Class<?>[] { HttpServletRequest.class },
                (proxy, m, args) -> "getParameter".equals(m.getName()) ? p.get(args[0]) : null);
    }

    private HttpServletResponse response() {
        PrintWriter pw = new PrintWriter(body);
        return (HttpServletResponse) Proxy.newProxyInstance(NlsParserTest.class.getClassLoader(), new Class<?>[] { HttpServletResponse.class },
                (proxy, m, args) -> {
                    if ("getWriter".equals(m.getName()))
                        return pw;
                    if ("setContentType".equals(m.getName()))
                        contentType[0] = (String) args[0];
                    return null;
                });
    }

    @Test
    public void servesTheSysreportPageFilledIn() throws Exception {
        // uri picks the page, lang the language of its texts, and user is a parameter the page
        // shows.
        new NlsParser().doGet(request("uri", "html/index.htm", "lang", "de", "user", "Anna"), response());
        String page = body.toString();
        assertEquals("text/html", contentType[0]);
        assertTrue(page, page.contains("<title>QK-Auswertung</title>"));
        assertTrue(page, page.contains("<p>Benutzer: Anna</p>"));
        // The & of the link is written as &amp; in the page.
        assertTrue(page, page.contains("href=\"nls?uri=xml/tree_de.xml&amp;lang=de\""));

        new ToolbarXmlGenerator().doGet(request("lang", "en"), response());
        assertEquals("text/xml", contentType[0]);
        // endsWith holds because the toolbar XML is written after the page into the shared body.
        assertTrue(body.toString(), body.toString().endsWith("toolbarAlign=\"left\"></toolbar>"));
    }

    @Test
    public void placeholderRules() {
        NlsParser p = new NlsParser();
        HttpServletRequest r = request("who", "<b>\"x\"</b>");
        // parameters are escaped, a missing one is empty, an unknown prefix is dropped
        assertEquals("a &lt;b&gt;&quot;x&quot;&lt;/b&gt; b", p.parseAndReplace("a @@param:who@@ b", Locale.ENGLISH, r));
        assertEquals("[]", p.parseAndReplace("[@@param:none@@]", Locale.ENGLISH, r));
        assertEquals("xy", p.parseAndReplace("x@@foo:bar@@y", Locale.ENGLISH, r));
        // The locale picks the bundle: English text for ENGLISH, German for GERMAN.
        assertEquals("English", p.parseAndReplace("@@nls:nls.language.english@@", Locale.ENGLISH, r));
        assertEquals("Englisch", p.parseAndReplace("@@nls:nls.language.english@@", Locale.GERMAN, r));
        // An unknown nls key comes back wrapped in exclamation marks.
        assertEquals("!no.such.key!", p.parseAndReplace("@@nls:no.such.key@@", Locale.ENGLISH, r));
        // a marker that is not closed stays as it is
        assertEquals("[] mail@@host", p.parseAndReplace("[@@param:none@@] mail@@host", Locale.ENGLISH, r));
        // only languages.txt and files below html/ and xml/ are served
        assertTrue(NlsParser.getAbsPath("html/index.htm").endsWith("sysreport" + File.separator + "html" + File.separator + "index.htm"));
        // A path that climbs out with .. gives an empty string, even when it starts with html/.
        assertEquals("", NlsParser.getAbsPath("html/../WEB-INF/web.xml"));
        assertEquals("", NlsParser.getAbsPath("../../cfg/topology.xml"));
    }
}
