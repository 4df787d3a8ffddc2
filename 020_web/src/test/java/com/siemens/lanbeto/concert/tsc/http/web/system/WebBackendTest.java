/*
 * Starts the whole web back end in one JVM for the test class and drives it only over HTTP. start
 * picks free ports, reloads the properties, starts the services in order and waits until a logout
 * call answers 200. stop shuts the services down and clears the overrides. Each test sends JSON or
 * XML through call or post, with a token from token or tokenUntil, and reads the Answer. The tests
 * cover sign-in and cookies, permissions, block-wise file transfer and path limits, printing, lazy
 * table paging with sorting and grouping, the cache dialog, and refresh and supervision notices.
 */
package com.siemens.lanbeto.concert.tsc.http.web.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.siemens.lanbeto.concert.framework.messaging.MsgConfig;
import com.siemens.lanbeto.concert.framework.properties.DynamicProperties;
import com.siemens.lanbeto.concert.tsc.help.system.TSCHelpService;
import com.siemens.lanbeto.concert.tsc.http.web.backend.router.FrontendRefresh;
import com.siemens.lanbeto.concert.tsc.http.web.table.cache.WebTableCacheManager;
import com.siemens.lanbeto.concert.tsc.http.web.table.cache.WebTableId;
import com.siemens.lanbeto.concert.tsc.http.web.table.system.TSCWebTableService;
import com.siemens.lanbeto.concert.tsc.server.TSCServer;
import com.siemens.lanbeto.concert.tsc.system.TSCService;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTableInput;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import org.dom4j.DocumentHelper;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The web back end as the start config runs it: broker, backend router with its handlers, web table
 * service and the HTTP front end, each job sent by HTTP with a sign-in token the way an upstream
 * proxy hands it on (header X-Auth-Token).
 */
public class WebBackendTest {

    private static final ObjectMapper MAPPER = new ObjectMapper();
    /**
     * The base URL is set in start from the chosen HTTP port and prefixed to every path in call.
     */
    private static String base;
    /** Token of a user with every permission (roles 0 to 119). */
    private static String admin;
    /** Token of a user with Basic_Visualize (role 1) only. */
    private static String viewer;

    /** A response: status, headers and body. */
    static final class Answer {
        final int status;
        /**
         * The header map comes from HttpURLConnection, so a header sent several times, such as
         * Set-Cookie, holds several values.
         */
        final Map<String, List<String>> headers;
        final byte[] body;

        Answer(int status, Map<String, List<String>> headers, byte[] body) {
            this.status = status;
            this.headers = headers;
            this.body = body;
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        JsonNode json() throws IOException {
            return MAPPER.readTree(body);
        }

        /**
         * Joins repeated values with ";", so two cookies come back as one string that assertions
         * search with contains.
         */
        String header(String name) {
            List<String> values = headers.get(name);
            return values == null ? null : String.join(";", values);
        }
    }

    /**
     * Binds port 0 to let the operating system choose a port, then closes the socket so the
     * service can take the port.
     */
    private static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /**
     * The token expires one hour after the current time.
     */
    static String token(String user, int... roles) {
        return tokenUntil(System.currentTimeMillis() / 1000 + 3600, user, roles);
    }

    /** A token that expires at exp (seconds). */
    static String tokenUntil(long exp, String user, int... roles) {
        // Header and claims are URL-safe Base64 without padding, and the third part is the fixed
        // text "x". The user name fills both preferred_username and jti. The roles are written
        // with Arrays.toString, which yields a JSON array: roles 1 give [1].
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String claims = "{\"preferred_username\":\"" + user + "\",\"given_name\":\"Ann\",\"family_name\":\"Lee\",\"tid\":\"\","
                + "\"exp\":" + exp + ",\"jti\":\"" + user + "\",\"groups\":[\"Operator\"],"
                + "\"roles\":" + Arrays.toString(roles) + "}";
        return b64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(claims.getBytes(StandardCharsets.UTF_8)) + ".x";
    }

    static Answer call(String method, String path, String token, byte[] body) throws IOException {
        HttpURLConnection con = (HttpURLConnection) new URL(base + path).openConnection();
        con.setRequestMethod(method);
        // Every call carries the locale cookie en, which the login route echoes back.
        con.setRequestProperty("Cookie", "locale=en");
        // A null token sends no X-Auth-Token header at all, which the tests use to check anonymous
        // access.
        if (token != null) {
            con.setRequestProperty("X-Auth-Token", token);
        }
        if (body != null) {
            con.setDoOutput(true);
            try (OutputStream out = con.getOutputStream()) {
                out.write(body);
            }
        }
        int status = con.getResponseCode();
        // Statuses of 400 and above have their body on the error stream, which may be null. That
        // case becomes an empty body.
        InputStream in = status < 400 ? con.getInputStream() : con.getErrorStream();
        byte[] bytes = in == null ? new byte[0] : in.readAllBytes();
        // A gzip Content-Encoding is inflated here, so tests always see the plain body.
        if ("gzip".equals(con.getHeaderField("Content-Encoding"))) {
            bytes = new GZIPInputStream(new ByteArrayInputStream(bytes)).readAllBytes();
        }
        return new Answer(status, con.getHeaderFields(), bytes);
    }

    static Answer post(String path, String token, String body) throws IOException {
        return call("POST", path, token, body.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * html and dialog are attribute fragments that begin with a space, such as " html=\"true\"",
     * and an empty fragment adds nothing to the tag. Subsystem, operation and sequence always name
     * the table cache dialog.
     */
    static String request(String html, String dialog, String action, String content) {
        return "<request" + html + " userId=\"x\" permissions=\"\" language=\"en\" clientVmid=\"vm-web\" clientHostname=\"pc-web\" timezoneOffset=\"0\">"
                + "<dialogExchangeRequest" + dialog + " subsystemId=\"TSCWebTable\" operationId=\"WebTableCacheOp\" sequenceId=\"WebTableCacheSeq\""
                + " actionId=\"" + action + "\">" + content + "</dialogExchangeRequest></request>";
    }

    @BeforeClass
    public static void start() throws Exception {
        // the ports go in as DynProp_ settings, read when the properties are (re)loaded; the
        // messaging settings keep the port they were first made with, so the broker takes that one
        System.setProperty("DynProp_TscServer_TSCBrokerService_port", String.valueOf(freePort()));
        System.setProperty("DynProp_TscServer_TscFrontend_httpPort", String.valueOf(freePort()));
        DynamicProperties.reloadDynamicProperties("TscServer.properties");
        String brokerUrl = MsgConfig.getInstance().getFrontendBrokerUrl();
        // The broker listens on the port at the end of the frontend broker URL: a URL ending in
        // ":5000" gives 5000. This keeps broker and clients on one port even if the messaging
        // settings were made earlier.
        System.setProperty("DynProp_BrokerService_BrokerService_port", brokerUrl.substring(brokerUrl.lastIndexOf(':') + 1));
        // Binding the broker to the loopback address keeps it on this machine.
        System.setProperty("DynProp_BrokerService_BrokerService_bind_0", "127.0.0.1");
        DynamicProperties.reloadDynamicProperties("BrokerService.properties");
        base = "http://127.0.0.1:" + System.getProperty("DynProp_TscServer_TscFrontend_httpPort");
        // Roles 0 to 119 give the admin token every permission.
        int[] all = new int[120];
        for (int i = 0; i < all.length; i++) {
            all[i] = i;
        }
        admin = token("ann", all);
        viewer = token("bob", 1);

        TSCService.getInstance().initialize();
        TSCService.getInstance().startup();
        TSCBrokerService.getInstance().startup();
        // the backend as its start component starts it, with the print configuration
        new TSCBackendStarter().onStartup();
        TSCWebTableService.getInstance().startup();
        TSCHelpService.getInstance().startup();
        TSCFrontendService.getInstance().initialize();
        TSCFrontendService.getInstance().startup();
        // the front end answers once its reply queue and the backend router are connected
        long end = System.currentTimeMillis() + 30000;
        // Retries every 200 ms for up to 30 seconds. Only a 200 shows that the reply queue and the
        // backend router both answer.
        while (post("/tsc/service/login", admin, "{\"cmd\":\"logout\"}").status != 200) {
            assertTrue("front end not ready", System.currentTimeMillis() < end);
            Thread.sleep(200);
        }
    }

    @AfterClass
    public static void stop() {
        // Services stop roughly in reverse start order, front end first, so no request is
        // forwarded to a backend that is already gone.
        TSCFrontendService.getInstance().shutdown();
        TSCBackendService.getInstance().shutdown();
        TSCWebTableService.getInstance().shutdown();
        TSCBrokerService.getInstance().shutdown();
        TSCService.getInstance().shutdown();
        for (String name : new String[] { "DynProp_TscServer_TSCBrokerService_port", "DynProp_TscServer_TscFrontend_httpPort",
                "DynProp_BrokerService_BrokerService_port", "DynProp_BrokerService_BrokerService_bind_0" }) {
            System.clearProperty(name);
        }
        // Reloading without the overrides gives later test classes the file settings again.
        DynamicProperties.reloadDynamicProperties("TscServer.properties");
        DynamicProperties.reloadDynamicProperties("BrokerService.properties");
    }

    @Test
    public void loginSetsTheLocaleAndLogoutDropsTheToken() throws Exception {
        Answer login = post("/tsc/login", admin, "{\"cmd\":\"login\",\"languages\":[\"de-DE\"]}");
        assertEquals(200, login.status);
        assertEquals("ann", login.json().get("userid").asText());
        // The login answer returns the locale from the request cookie, not the language list in
        // the body.
        assertTrue(login.header("Set-Cookie").contains("locale=en"));

        Answer language = post("/tsc/service/login", admin, "{\"cmd\":\"set_language\",\"locale\":\"de_DE\"}");
        assertTrue(language.header("Set-Cookie").contains("locale=de_DE"));

        Answer logout = post("/tsc/logout", admin, "{\"cmd\":\"logout\"}");
        assertEquals(200, logout.status);
        // Logout sets an empty accessToken cookie, which the client sees as "accessToken=;".
        assertTrue(logout.header("Set-Cookie").contains("accessToken=;"));

        assertEquals(401, post("/tsc/login", null, "{\"cmd\":\"login\"}").status);
    }

    @Test
    public void aTokenSeenForTheFirstTimeIsRefusedWhenExpired() throws Exception {
        // The token expired 60 seconds ago, and its user has not signed in before, so no cached
        // session can accept it.
        assertEquals(401, post("/tsc/login", tokenUntil(System.currentTimeMillis() / 1000 - 60, "dora", 1), "{\"cmd\":\"login\"}").status);
    }

    @Test
    public void aTokenWithTheUrlSafeCharactersInItsClaimsIsRead() throws Exception {
        String token = token("eve???", 1);
        // The encoded claims must contain "_", which only the URL-safe Base64 alphabet produces.
        // This proves the server reads that alphabet.
        assertTrue(token.split("\\.")[1].contains("_"));
        Answer login = post("/tsc/login", token, "{\"cmd\":\"login\"}");
        assertEquals(200, login.status);
        assertEquals("eve???", login.json().get("userid").asText());
    }

    @Test
    public void invokeAnswersWithTheDialogOfTheServer() throws Exception {
        Answer answer = post("/tsc/service/invoke", admin, request("", "", "start", ""));
        assertEquals(200, answer.status);
        assertTrue(answer.text().contains("result=\"success\""));
        assertTrue(answer.text().contains("<tableInput name=\"TableCache\""));
        // The same request without a token is refused with 401 before it reaches a dialog.
        assertEquals(401, post("/tsc/service/invoke", null, request("", "", "start", "")).status);
    }

    @Test
    public void invokeRefusesADialogWithoutItsPermission() throws Exception {
        // The refusal comes inside a 200 answer, as a failure result in the dialog XML.
        Answer answer = post("/tsc/service/invoke", viewer, request("", "", "start", ""));
        assertEquals(200, answer.status);
        assertTrue(answer.text().contains("result=\"failure\""));
    }

    @Test
    public void navigationSettingsTextsLocalizationAndProperties() throws Exception {
        assertTrue(post("/tsc/service/toca", admin, "{}").json().get("items").size() > 0);
        assertTrue(post("/tsc/service/menu", admin, "{}").json().get("types").size() > 0);
        assertEquals(200, post("/tsc/service/user", admin, "{\"cmd\":\"put-settings\",\"applicationId\":\"webtest\",\"properties\":{\"theme\":\"dark\"}}").status);
        assertEquals("dark", post("/tsc/service/user", admin, "{\"cmd\":\"get-settings\",\"applicationId\":\"webtest\"}").json().get("theme").asText());
        assertEquals("Table cache", post("/tsc/service/nls", admin, "{\"project\":\"tscwebtable_controldriver\",\"language\":\"en\"}").json().get("WebTableCacheOp_text").asText());
        assertTrue(post("/tsc/service/localization", admin, "{\"language\":\"en\"}").json().has("dateFormat"));
        // Properties come back as strings, so the gzip flag is compared with "true".
        assertEquals("true", post("/tsc/service/properties", admin, "{\"filename\":\"TscServer.properties\"}").json().get("TscFrontend.gzip").asText());
    }

    @Test
    public void menusShowOnlyWhatThePermissionsAllow() throws Exception {
        // the topics "signals" and "sensors" of the module "traffic" require Basic_Visualize (role 1)
        String debugOnly = token("carl", 0);
        // Role 1 sees the "signals" topic; a token with role 0 only does not.
        assertTrue(post("/tsc/service/toca", viewer, "{}").json().get("groups").toString().contains("\"signals\""));
        assertFalse(post("/tsc/service/toca", debugOnly, "{}").json().get("groups").toString().contains("\"signals\""));
    }

    @Test
    public void helpPageAndHelpTextFiles() throws Exception {
        Answer page = call("GET", "/tsc/service/help?language=en&country=US&tscdFile=TSCHelp.tscd.xml&opId=HelpOp&seqId=HelpSeq", admin, null);
        assertEquals(200, page.status);
        assertTrue(page.text().toLowerCase().contains("<html"));

        // A file written under the application root path is served through datahelpnls using the
        // same relative path.
        File nls = new File(System.getProperty("application.rootpath"), "tmp/help/nls/webtest");
        nls.mkdirs();
        Files.write(new File(nls, "a.txt").toPath(), "help text".getBytes(StandardCharsets.UTF_8));
        Answer file = call("GET", "/tsc/service/datahelpnls/webtest/a.txt", admin, null);
        assertEquals(200, file.status);
        assertEquals("help text", file.text());
    }

    @Test
    public void uploadAndDownloadInBlocks() throws Exception {
        // The byte values repeat every 256 bytes, so the two blocks differ and a misplaced block
        // fails the comparison.
        byte[] data = new byte[3000];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) i;
        }
        String name = "/tsc/upload?pathname=%7Buser%7D/webtest/blocks.txt&fileBlock=2000";
        // Both parts go to the same pathname: the first with fileLast=false at position 0 for 2000
        // bytes, the second with fileLast=true at position 2000 for the remaining 1000.
        assertEquals(200, call("POST", name + "&filePos=0&fileLast=false", admin, Arrays.copyOfRange(data, 0, 2000)).status);
        assertEquals(200, call("POST", name + "&filePos=2000&fileLast=true", admin, Arrays.copyOfRange(data, 2000, 3000)).status);

        ByteArrayOutputStream read = new ByteArrayOutputStream();
        // Reads positions 0 and 2000. The second block holds only the last 1000 bytes, while every
        // block reports the full length of 3000.
        for (int pos = 0; pos < data.length; pos += 2000) {
            Answer block = call("GET", "/tsc/download?pathname=%7Buser%7D/webtest/blocks.txt&filePos=" + pos + "&fileBlock=2000", admin, null);
            assertEquals(200, block.status);
            assertEquals("3000", block.header("fileLength"));
            read.write(block.body);
        }
        assertTrue(Arrays.equals(data, read.toByteArray()));
    }

    @Test
    public void filePathsStayInTheUsersFolder() throws Exception {
        // An encoded "../" inside the user folder and a path outside the user folder both answer
        // 404, as if the file did not exist.
        assertEquals(404, call("GET", "/tsc/download?pathname=%7Buser%7D/..%2F..%2Fcfg/Web.xml&filePos=0&fileBlock=100", admin, null).status);
        assertEquals(404, call("GET", "/tsc/download?pathname=cfg/Web.xml&filePos=0&fileBlock=100", admin, null).status);
        // An upload with an .exe name is refused with 400 before any bytes are stored.
        assertEquals(400, call("POST", "/tsc/upload?pathname=%7Buser%7D/run.exe&filePos=0&fileBlock=1&fileLast=true", admin, new byte[1]).status);
        assertEquals(401, call("GET", "/tsc/download?pathname=%7Buser%7D/webtest/blocks.txt&filePos=0&fileBlock=1", null, null).status);
    }

    @Test
    public void printAndExportThenFetchTheFile() throws Exception {
        JsonNode templates = post("/tsc/service/templates", admin, "{}").json();
        assertEquals("ConcertLayoutMasterSet", templates.get("names").get(0).asText());
        String data = "<dialogData><tableInput name=\"TableCache\"><columns/><tableData><row name=\"r1\">"
                + "<textInput name=\"tableId\" value=\"t-1\"/><textInput name=\"tableName\" value=\"Sensors\"/></row></tableData></tableInput></dialogData>";
        String layout = "<dialogLayout name=\"WebTableCacheDlg\" text=\"Table cache\"><table dialogDataElementRef=\"TableCache\">"
                + "<column dialogDataElementRef=\"tableId\" text=\"Table id\"/><column dialogDataElementRef=\"tableName\" text=\"Table name\"/></table></dialogLayout>";
        // Prints the same table once per format and then downloads the file named in the answer.
        for (String method : new String[] { "pdf", "csv", "xml" }) {
            String body = MAPPER.createObjectNode().put("method", method).put("subsystem", "TSCWebTable").put("operation", "WebTableCacheOp")
                    .put("sequence", "WebTableCacheSeq").put("dialogId", "d-print").put("data", data).put("layout", layout)
                    .put("comment", "test").put("templatesZip", templates.get("templatesZip").asText()).toString();
            JsonNode printed = post("/tsc/service/print", admin, body).json();
            assertEquals(method, "OK", printed.get("status").asText());
            String file = printed.get("fileNames").get(0).asText();
            // The braces in the returned file name are percent-encoded again so the query stays
            // valid.
            Answer fetched = call("GET", "/tsc/download?pathname=" + file.replace("{", "%7B").replace("}", "%7D") + "&filePos=0&fileBlock=1000000", admin, null);
            assertEquals(200, fetched.status);
            // ISO-8859-1 maps every byte to one character, so the binary PDF can be checked as
            // text without decoding errors.
            String text = new String(fetched.body, StandardCharsets.ISO_8859_1);
            assertTrue(method, "pdf".equals(method) ? text.startsWith("%PDF") : text.contains("Sensors"));
        }
    }

    @Test
    public void lazyTablePageAndCacheDialog() throws Exception {
        String opened = null;
        // Opens the cache dialog three times and keeps the last HTML answer. The sort check below
        // needs at least two rows in the cache table.
        for (int i = 0; i < 3; i++) {
            opened = post("/tsc/service/invoke", admin, request(" html=\"true\"", "", "start", "")).text();
        }
        // The table id is taken from the answer's tableId attribute, whose suffix is digits.
        Matcher id = Pattern.compile("tableId=\"(TableCache-\\d+)\"").matcher(opened);
        assertTrue(id.find());
        String tableId = "{\"id\":\"" + id.group(1) + "\",\"tableName\":\"TableCache\"}";

        JsonNode page = post("/tsc/service/table", admin, "{\"tableId\":" + tableId + ",\"tableFilter\":{\"startIndex\":0,\"endIndex\":10,"
                + "\"columnSorting\":[{\"columnName\":\"tableId\",\"sortDirection\":\"DESCENDING\"}]}}").json();
        JsonNode rows = page.get("rows");
        assertTrue(rows.size() >= 2);
        // Sorted descending by tableId, so the first row's value must compare greater than the
        // second's.
        assertTrue(rows.get(0).get("data").get("tableId").get("value").asText().compareTo(rows.get(1).get("data").get("tableId").get("value").asText()) > 0);

        // The pseudo column "#rowName#" returns the row name at index 0, which must match the
        // first row of the sorted page.
        String firstRow = post("/tsc/service/table", admin, "{\"tableId\":" + tableId + ",\"cellValues\":[{\"index\":0,\"col\":\"#rowName#\"}]}")
                .json().get("cellValues").get(0).get("value").asText();
        assertEquals(rows.get(0).get("rowMetadata").get("rowName").asText(), firstRow);
        // Every row holds "TableCache" in tableName, so that value's count equals the number of
        // rows on the page.
        assertEquals(rows.size(), post("/tsc/service/table", admin, "{\"tableId\":" + tableId + ",\"columnValuesOnly\":\"tableName\",\"tableFilter\":{\"startIndex\":0,\"endIndex\":10}}")
                .json().get("columnValues").get("TableCache").asInt());
        JsonNode grouped = post("/tsc/service/table", admin, "{\"tableId\":" + tableId + ",\"tableFilter\":{\"startIndex\":0,\"endIndex\":10,"
                + "\"columnGrouping\":{\"tableName\":{\"base\":\"col\",\"changed\":[]}}}}").json();
        // Grouping by a column with a single value collapses all rows into one group row.
        assertEquals(1, grouped.get("rows").size());
        assertEquals("group", grouped.get("rows").get(0).get("rowMetadata").get("rowType").asText());

        // the cache dialog revokes the selected cache
        Matcher dialog = Pattern.compile("dialogId=\"([^\"]+)\"").matcher(opened);
        assertTrue(dialog.find());
        Matcher dialogData = Pattern.compile("<dialogData.*?</dialogData>", Pattern.DOTALL).matcher(opened);
        assertTrue(dialogData.find());
        // The selection is sent as a row name instead of an index, which deleteCache then revokes.
        String content = dialogData.group().replaceFirst("(<tableInput name=\"TableCache\"[^>]*?) selectedIndices=\"[^\"]*\"", "$1 selectedNames=\"" + firstRow + "\"");
        String revoked = post("/tsc/service/invoke", admin, request(" html=\"true\"", " dialogId=\"" + dialog.group(1) + "\"", "deleteCache", content)).text();
        assertTrue(revoked.contains("result=\"success\""));
        String left = post("/tsc/service/table", admin, "{\"tableId\":" + tableId + ",\"tableFilter\":{\"startIndex\":0,\"endIndex\":100}}").text();
        assertFalse(left.contains(firstRow));
    }

    /** The number of rows in the named table of a dialog. */
    private static int rows(String dialogData, String table) {
        // Counts the "<row " occurrences in the named table: a match containing "a<row x<row y"
        // splits into three parts, giving 2.
        Matcher matcher = Pattern.compile("<tableInput name=\"" + table + "\".*?</tableInput>", Pattern.DOTALL).matcher(dialogData);
        assertTrue(table, matcher.find());
        return matcher.group().split("<row ", -1).length - 1;
    }

    @Test
    public void refreshingTheCacheDialogWithACacheSelectedShowsItsCellsOnce() throws Exception {
        // The dialog id is null, because equality ignores it and the cache finds the table by id
        // and name alone.
        WebTableId signs = new WebTableId("T-refresh", "Signs", null);
        String xml = "<tableInput name=\"Signs\" lazyLoading=\"true\"><columns><staticText name=\"name\"/><staticText name=\"area\"/></columns><tableData>"
                + "<row name=\"s1\"><staticText name=\"name\" value=\"Main Street\"/><staticText name=\"area\" value=\"North\"/></row>"
                + "<row name=\"s2\"><staticText name=\"name\" value=\"Park Road\"/><staticText name=\"area\" value=\"South\"/></row></tableData></tableInput>";
        WebTableCacheManager.getInstance().updateTable(signs, new XMLTableInput(DocumentHelper.parseText(xml).getRootElement()), true, null);
        try {
            // Requesting a page first makes the Signs table take part in the cache before the
            // dialog opens.
            post("/tsc/service/table", admin, "{\"tableId\":{\"id\":\"T-refresh\",\"tableName\":\"Signs\"},\"tableFilter\":{\"startIndex\":0,\"endIndex\":10}}");
            String opened = post("/tsc/service/invoke", admin, request(" html=\"true\"", "", "start", "")).text();
            Matcher dialog = Pattern.compile("dialogId=\"([^\"]+)\"").matcher(opened);
            assertTrue(dialog.find());
            Pattern dialogData = Pattern.compile("<dialogData.*?</dialogData>", Pattern.DOTALL);
            Matcher content = dialogData.matcher(opened);
            assertTrue(content.find());
            // the browser sends back what the dialog shows, with the cache selected
            String sent = content.group().replaceFirst("(<tableInput name=\"TableCache\"[^>]*?) selectedIndices=\"[^\"]*\"", "$1 selectedNames=\"T-refresh--!--Signs\"");
            // The first refresh sends the selection. The second sends back what the dialog
            // returned, with selectedIndices removed, so the selected cache's cells must not be
            // added a second time.
            for (int i = 0; i < 2; i++) {
                content = dialogData.matcher(post("/tsc/service/invoke", admin, request(" html=\"true\"", " dialogId=\"" + dialog.group(1) + "\"", "refresh", sent)).text());
                assertTrue(content.find());
                sent = content.group().replaceFirst("(<tableInput name=\"TableCache\"[^>]*?) selectedIndices=\"[^\"]*\"", "$1");
            }
            // two rows of two cells each
            assertEquals(4, rows(sent, "TableAllRows"));
            assertEquals(4, rows(sent, "TableLastRows"));
            // The start label must appear exactly once in the dialog data, which also shows no
            // duplicated content.
            assertEquals(1, sent.split("name=\"WebTableCache.list.label.start", -1).length - 1);
        } finally {
            // Revoking the table keeps it out of the cache list the other tests read.
            WebTableCacheManager.getInstance().revoke(signs);
        }
    }

    @Test
    public void refreshAndSupervisionReachTheFrontEnd() throws Exception {
        FrontendRefresh refresh = new FrontendRefresh();
        refresh.refresh("vm-web", "TSCWebTable", "WebTableCacheOp", "WebTableCacheSeq", "obj-1");
        // onTimer sends the collected refresh notice, and the front end receives it on its topic.
        refresh.onTimer();
        String backendId = TSCServer.getServer().getBackendId();
        long end = System.currentTimeMillis() + 10000;
        JsonNode refreshes;
        JsonNode supervision;
        // Polls every 100 ms for up to 10 seconds, until both a refresh notice and a supervision
        // message have arrived.
        do {
            Thread.sleep(100);
            refreshes = call("GET", "/tsc/refresh?position=0", null, null).json();
            supervision = call("GET", "/tsc/service/supervision", null, null).json();
        } while ((refreshes.size() == 0 || supervision.size() == 0) && System.currentTimeMillis() < end);
        JsonNode last = refreshes.get(refreshes.size() - 1);
        assertEquals("refreshDialog", last.get("msgType").asText());
        assertEquals("obj-1", last.get("objectId").asText());
        // The filter keeps only positions strictly above the given one, so asking with the last
        // position returns nothing.
        assertEquals(0, call("GET", "/tsc/refresh?position=" + last.get("position").asLong(), null, null).json().size());
        assertEquals(backendId, supervision.get(0).get("backendId").asText());
    }
}
