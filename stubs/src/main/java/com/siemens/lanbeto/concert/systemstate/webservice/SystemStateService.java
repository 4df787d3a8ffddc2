package com.siemens.lanbeto.concert.systemstate.webservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXB;

/**
 * Stand-in for the system-state service, another program of the system that is not here. It takes
 * the reports that SystemStateClient sends (POST &lt;path&gt;/setDiscInfo?host=..&amp;pollCycle=..
 * with a DiscInfoArray as XML), records each one, prints it and answers "true".
 * Start: SystemStateService [port [path]], by default port 21180 and path /systemstate.
 */
public class SystemStateService
{
    /** one report as it was sent */
    public static class Report
    {
        public final String host;
        public final int pollCycle;
        public final List<DiscInfo> discs;

        Report(String host, int pollCycle, List<DiscInfo> discs)
        {
            this.host = host;
            this.pollCycle = pollCycle;
            this.discs = discs;
        }

        @Override
        public String toString()
        {
            StringBuilder sb = new StringBuilder("host " + host + ", poll cycle " + pollCycle + " s:");
            for (DiscInfo di : discs)
                sb.append(' ').append(di.getPartition()).append(' ').append(di.getOccupancy()).append('%');
            return sb.toString();
        }
    }

    private final HttpServer server;
    private final List<Report> reports = new ArrayList<Report>();

    public SystemStateService(int port, String path) throws IOException
    {
        server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext(path + "/setDiscInfo", this::setDiscInfo);
        server.start();
    }

    private void setDiscInfo(HttpExchange exchange) throws IOException
    {
        Map<String, String> query = new HashMap<String, String>();
        URI uri = exchange.getRequestURI();
        if (uri.getRawQuery() != null)
        {
            for (String pair : uri.getRawQuery().split("&"))
            {
                int eq = pair.indexOf('=');
                if (eq > 0)
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        DiscInfoArray discs = JAXB.unmarshal(exchange.getRequestBody(), DiscInfoArray.class);
        Report report = new Report(query.get("host"), Integer.parseInt(query.get("pollCycle")), discs.getValue());
        synchronized (reports)
        {
            reports.add(report);
        }
        System.out.println("SystemStateService: " + report);
        byte[] answer = "true".getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody())
        {
            out.write(answer);
        }
    }

    /** @return the reports received so far, oldest first */
    public List<Report> getReports()
    {
        synchronized (reports)
        {
            return new ArrayList<Report>(reports);
        }
    }

    /** @return the port the service listens on */
    public int getPort()
    {
        return server.getAddress().getPort();
    }

    public void stop()
    {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException
    {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 21180;
        String path = args.length > 1 ? args[1] : "/systemstate";
        SystemStateService service = new SystemStateService(port, path);
        System.out.println("SystemStateService listens on http://localhost:" + service.getPort() + path);
    }
}
