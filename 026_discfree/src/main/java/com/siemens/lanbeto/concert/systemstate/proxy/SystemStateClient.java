/*
 * Sends one host's partition occupancy to the system state service as an HTTP POST and reads back
 * its true or false answer. setDiscInfo reads SYSTEMSTATE_URL again on every call, so a change to
 * the property takes effect on the next report. It writes the list as JAXB XML into the request
 * body. isConnected only tells whether the last call got any HTTP status, which is separate from
 * whether the report was accepted.
 */
package com.siemens.lanbeto.concert.systemstate.proxy;

import com.siemens.lanbeto.concert.systemstate.webservice.DiscInfoArray;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.xml.bind.JAXB;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Client des Systemzustands-Webservice. Eine Meldung ist ein HTTP-POST an
 * &lt;url&gt;/setDiscInfo?host=...&amp;pollCycle=... mit dem DiscInfoArray als XML im Rumpf;
 * der Dienst antwortet mit "true" oder "false". Die URL steht in der Systemeigenschaft
 * SYSTEMSTATE_URL, sonst gilt DEFAULT_URL.
 */
public class SystemStateClient
{
    private static final Logger LOG = LoggerFactory.getLogger(SystemStateClient.class.getName());
    public static final String URL_PROPERTY = "SYSTEMSTATE_URL";
    public static final String DEFAULT_URL = "http://localhost:21180/systemstate";
    /**
     * Used for both the connect timeout and the read timeout, in milliseconds, so 30 s each.
     */
    private static final int TIMEOUT = 30000;
    /**
     * Cleared at the start of every setDiscInfo call and set only once an HTTP status has been
     * read.
     */
    private boolean connected;

    /**
     * Meldet die Plattenbelegung eines Rechners.
     * @param host Name des Rechners
     * @param discs Belegung seiner Partitionen; null meldet keine Partition
     * @param pollCycle Sekunden bis zur naechsten Meldung
     * @return true, wenn der Dienst die Meldung angenommen hat
     */
    public boolean setDiscInfo(String host, DiscInfoArray discs, int pollCycle)
    {
        connected = false;
        try
        {
            // The host is URL-encoded, so "host a&b" is sent as host=host+a%26b; pollCycle is an
            // int and needs no encoding.
            URL url = new URL(System.getProperty(URL_PROPERTY, DEFAULT_URL) + "/setDiscInfo?host="
                    + URLEncoder.encode(host, "UTF-8") + "&pollCycle=" + pollCycle);
            HttpURLConnection con = (HttpURLConnection) url.openConnection();
            con.setConnectTimeout(TIMEOUT);
            con.setReadTimeout(TIMEOUT);
            con.setRequestMethod("POST");
            con.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
            con.setDoOutput(true);
            try (OutputStream out = con.getOutputStream())
            {
                // A null list is sent as an empty DiscInfoArray, so the body always holds a
                // discInfoArray root element.
                JAXB.marshal(discs != null ? discs : new DiscInfoArray(), out);
            }
            // Reading the status completes the request; a refused or timed-out connection throws
            // before this point and leaves connected false.
            int status = con.getResponseCode();
            // erst eine Antwort zeigt, dass der Dienst erreicht wurde
            connected = true;
            // A non-200 status still counts as connected, but the report counts as not accepted.
            if (status != HttpURLConnection.HTTP_OK)
            {
                LOG.warn("System state service " + url + " answered " + status);
                return false;
            }
            try (InputStream in = con.getInputStream())
            {
                // Case is ignored and surrounding whitespace is trimmed, so "TRUE\n" gives true,
                // while any other body, such as "yes" or an empty one, gives false.
                return Boolean.parseBoolean(new String(in.readAllBytes(), StandardCharsets.UTF_8).trim());
            }
        }
        catch (IOException ex)
        {
            // This also covers a malformed URL, because MalformedURLException is an IOException;
            // connected stays true only if the failure came while reading the body.
            LOG.warn("Can't report disc info to the system state service: " + ex);
            return false;
        }
    }

    /**
     * @return true, wenn beim letzten Aufruf von setDiscInfo der Dienst geantwortet hat
     */
    public boolean isConnected()
    {
        return connected;
    }
}
