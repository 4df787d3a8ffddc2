/*
 * Builds an Axis server from the deploy.wsdd resource once, then runs Url2Service on message
 * contexts whose realpath property holds the request path, reading the chosen target service from
 * the context and the recorded web-service name from Url2Service.get().
 */
package com.siemens.lanbeto.ws.protokollmgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.apache.axis.MessageContext;
import org.apache.axis.configuration.XMLStringProvider;
import org.apache.axis.server.AxisServer;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Routing of Url2Service: the first path segment names the web service (and so the subsystem), and paths of
 * TMCWebServices go to the TMCWebServices service of protokollmgr/deploy.wsdd.
 */
public class Url2ServiceTest
{
    private static AxisServer sm_Server;

    @BeforeClass
    public static void createServer() throws Exception
    {
        try (InputStream in = Url2ServiceTest.class.getResourceAsStream("/com/siemens/lanbeto/ws/protokollmgr/deploy.wsdd"))
        {
            // The whole wsdd is read as a string so XMLStringProvider can deploy it; its
            // TMCWebServices service is the target the routing must find.
            sm_Server = new AxisServer(new XMLStringProvider(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        }
    }

    private static MessageContext route(String strRealpath) throws Exception
    {
        MessageContext context = new MessageContext(sm_Server);
        context.setProperty("realpath", strRealpath);
        Url2Service handler = new Url2Service();
        // init runs before invoke here; the last test calls invoke without it.
        handler.init();
        handler.invoke(context);
        return context;
    }

    @Test
    public void webServiceNameGoesToTheTMCWebServicesService() throws Exception
    {
        assertEquals("TMCWebServices", route("TMCWebServicesTMC1/put").getTargetService());
        // The recorded name is the whole first segment, TMCWebServicesTMC1, while the target is
        // the shared TMCWebServices service.
        assertEquals("TMCWebServicesTMC1", Url2Service.get());
        assertEquals("TMCWebServices", route("TMCWebServices/get").getTargetService());
        assertEquals("TMCWebServices", Url2Service.get());
    }

    @Test
    public void otherPathsAreNamedButNotRouted() throws Exception
    {
        assertNull(route("Other/put").getTargetService());
        assertEquals("Other", Url2Service.get());
        // A path without a slash is taken whole as the name.
        assertNull(route("wsdl").getTargetService());
        assertEquals("wsdl", Url2Service.get());
    }

    @Test
    public void aServiceFoundEarlierIsKept() throws Exception
    {
        MessageContext context = new MessageContext(sm_Server);
        context.setTargetService("TMCWebServices");
        context.setProperty("realpath", "Other/put");
        // An already set target service is left as it is, whatever the path names.
        new Url2Service().invoke(context);
        assertEquals("TMCWebServices", context.getTargetService());
    }
}
