package com.siemens.lanbeto.ws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.ws.deltabuffer.WSDeltaBuffer;
import com.siemens.lanbeto.ws.helper.DBObjectType;
import com.siemens.lanbeto.ws.helper.TMCWebServicesFactory;
import com.siemens.lanbeto.ws.helper.TMCWebServicesLocal;
import com.siemens.lanbeto.ws.helper.TMCWebServicesRMI;
import com.siemens.lanbeto.ws.helper.TMCWebServicesSoap;
import com.siemens.lanbeto.ws.helper.topology.Topology4;
import com.siemens.lanbeto.ws.helper.topology.TopologyPropertySetter;
import com.siemens.lanbeto.ws.protokoll.DataListDs;
import com.siemens.lanbeto.ws.protokoll.GetResponseType;
import com.siemens.lanbeto.ws.protokoll.GetType;
import com.siemens.lanbeto.ws.protokoll.InquireAllType;
import com.siemens.lanbeto.ws.protokoll.IdentifierType;
import com.siemens.lanbeto.ws.protokoll.ProtocolVersionInfo;
import com.siemens.lanbeto.ws.protokoll.PutResponseType;
import com.siemens.lanbeto.ws.protokoll.PutType;
import com.siemens.lanbeto.ws.protokoll.PutTypePutList;
import com.siemens.lanbeto.ws.protokoll.PutTypePutListPutds;
import com.siemens.lanbeto.ws.protokollmgr.TMCWebServices;
import com.siemens.lanbeto.ws.protokollmgr.TMCWebServicesIF;
import com.siemens.lanbeto.ws.ringbuffer.WSRingBuffer;
import com.siemens.lanbeto.ws.ringbuffer.WSRingBufferCollector;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.Properties;

import javax.management.ObjectName;

import org.apache.axis.types.NMToken;
import org.apache.axis.types.UnsignedInt;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The web-service host as WSStart starts it, on free loopback ports, with a topology of one host: the local VM
 * serves TMC1; TMC2 (a VM with an RMI port) and TMC3 (a VM with a SOAP port only) reach the same web service.
 */
public class WSStartTest
{
    private static final String TOPOLOGY = "<HostList xmlns=\"http://lanbeto.siemens.com/ws/topology\">"
        + "<jiniGroup>testgroup</jiniGroup><region>R1</region><version>4</version>"
        + "<host><shortname>127.0.0.1</shortname><rmiRegistryPort>${RMI_PORT}</rmiRegistryPort>"
        + vm("TccServer", "<soapport>${WS_SOAP_PORT}</soapport><rmiport>${RMI_PORT}</rmiport>", "TMC1")
        + vm("RemoteRmi", "<soapport>${WS_SOAP_PORT}</soapport><rmiport>${RMI_PORT}</rmiport>", "TMC2")
        + vm("RemoteSoap", "<soapport>${WS_SOAP_PORT}</soapport>", "TMC3")
        + "</host></HostList>";

    private static String vm(String strVMId, String strPorts, String strSubsystem)
    {
        return "<VM><vmID>" + strVMId + "</vmID><objecttypeConfigFile>objecttypeConfigFile.xml</objecttypeConfigFile>"
            + "<webservice><login>tcc</login><password>tcc</password>" + strPorts + "</webservice>"
            + "<subsystem><shortname>" + strSubsystem + "</shortname><hostname>127.0.0.1</hostname>"
            + "<serverClassname>com.siemens.lanbeto.ws.helper.TMCWebServicesServer</serverClassname>"
            + "<webservicename>TMCWebServicesTMC1</webservicename><subsystemType>LOCAL</subsystemType></subsystem></VM>";
    }

    private static Properties sm_savedProperties;
    private static int sm_nSoapPort;
    private static int sm_nRMIPort;

    @BeforeClass
    public static void startHost() throws Exception
    {
        sm_savedProperties = (Properties) System.getProperties().clone();
        sm_nSoapPort = freePort();
        sm_nRMIPort = freePort();
        File dir = Files.createTempDirectory("wsstarttest").toFile();
        System.setProperty("WS_SOAP_PORT", Integer.toString(sm_nSoapPort));
        System.setProperty("RMI_PORT", Integer.toString(sm_nRMIPort));
        System.setProperty("WS_VMID", "TccServer");
        System.setProperty("WSRBPath", new File(dir, "dat").getPath());
        File topology = new File(dir, "topology.xml");
        Files.write(topology.toPath(), TOPOLOGY.getBytes(StandardCharsets.UTF_8));
        Topology4.getInstance(topology.getPath());
        ManagementFactory.getPlatformMBeanServer();
        new WSStart().start();
    }

    /**
     * WSManager unbinds its RMI objects. ws.onShutdown is left out: it stops the delta buffers' garbage collector of
     * the whole VM, which the other tests of this VM still use; the SOAP server ends with the test VM.
     */
    @AfterClass
    public static void stopHost() throws Exception
    {
        WSManager.getInstance().onShutdown();
        Registry registry = ws.getInstance().getRMIRegistry();
        if (registry != null)
            UnicastRemoteObject.unexportObject(registry, true);
        ManagementFactory.getPlatformMBeanServer().unregisterMBean(new ObjectName("WS:name=WSGuiMBean"));
        System.setProperties(sm_savedProperties);
    }

    private static int freePort() throws Exception
    {
        try (ServerSocket socket = new ServerSocket(0))
        {
            return socket.getLocalPort();
        }
    }

    private static PutType put(String strObjectType, String strIdent, Object data)
    {
        IdentifierType identifier = new IdentifierType();
        identifier.setIdent(new NMToken(strIdent));
        identifier.setSource("test");
        PutTypePutListPutds ds = new PutTypePutListPutds();
        ds.setIdentifier(identifier);
        ds.setData(data);
        PutTypePutList list = new PutTypePutList();
        list.setPutds(new PutTypePutListPutds[] {ds});
        PutType put = new PutType();
        put.setObjectType(new NMToken(strObjectType));
        put.setPutList(list);
        return put;
    }

    private static GetType get(String strObjectType)
    {
        GetType get = new GetType();
        get.setObjectType(new NMToken(strObjectType));
        get.setPosition(new UnsignedInt(0));
        return get;
    }

    private static Object dataOf(GetResponseType response, String strIdent)
    {
        DataListDs[] ds = response.getDataList().getDs();
        for (int i = ds.length - 1; i >= 0; i--)
            if (ds[i].getIdentifier().getIdent().toString().equals(strIdent))
                return ds[i].getData();
        return null;
    }

    /** The SOAP server runs on the topology's port, the RMI server is bound under the web-service name. */
    @Test
    public void hostServesSoapRmiAndJmx() throws Exception
    {
        Registry registry = LocateRegistry.getRegistry("127.0.0.1", sm_nRMIPort);
        assertTrue(registry.lookup("TMCWebServicesTMC1") instanceof TMCWebServices);
        assertNotNull(WSManager.getInstance().getTMCWebServicesServerForWebservice("TMCWebServicesTMC1"));
        assertTrue(ManagementFactory.getPlatformMBeanServer().isRegistered(new ObjectName("WS:name=WSGuiMBean")));
    }

    /** Put and get through the Axis client on http://127.0.0.1:port/TMCWebServicesTMC1/op. */
    @Test
    public void soapPutThenGet() throws Exception
    {
        TMCWebServicesSoap soap = new TMCWebServicesSoap("TMCWebServicesTMC1", "127.0.0.1", sm_nSoapPort);
        PutResponseType response = soap.put(put("SoapNote", "n1", new ProtocolVersionInfo(4, 2, "now")));
        assertEquals(0, response.getErrorCode().getValue());
        Object data = dataOf(soap.get(get("SoapNote")), "n1");
        assertEquals(2, ((ProtocolVersionInfo) data).getMinor());
    }

    /** TMCWebServicesFactory picks Local, RMI or SOAP from the topology, and each reaches the same server. */
    @Test
    public void factoryChoosesByTopology() throws Exception
    {
        TMCWebServicesIF local = TMCWebServicesFactory.getInstance().getTMCWebServices("TMC1");
        TMCWebServicesIF rmi = TMCWebServicesFactory.getInstance().getTMCWebServices("TMC2");
        TMCWebServicesIF soap = TMCWebServicesFactory.getInstance().getTMCWebServices("TMC3");
        assertTrue(local instanceof TMCWebServicesLocal);
        assertTrue(rmi instanceof TMCWebServicesRMI);
        assertTrue(soap instanceof TMCWebServicesSoap);
        assertEquals(0, rmi.put(put("RmiNote", "r1", "over rmi")).getErrorCode().getValue());
        assertEquals("over rmi", dataOf(soap.get(get("RmiNote")), "r1"));
        assertEquals("over rmi", dataOf(local.get(get("RmiNote")), "r1"));
    }

    /** TopologyPropertySetter publishes the topology's registry port, host and Jini group. */
    @Test
    public void topologyPropertiesArePublished() throws Exception
    {
        AppStarterComponentCfg cfg = AppStarterComponentCfg.getCfgComponent("TopologyPropertySetter", TopologyPropertySetter.class.getName());
        new TopologyPropertySetter().init(cfg);
        assertEquals(Integer.toString(sm_nRMIPort), System.getProperty("RMIREGISTRY_PORT_SYSTEM"));
        assertEquals("127.0.0.1", System.getProperty("HOST_NAME"));
        assertEquals("testgroup", System.getProperty("JINI_GROUP"));
        assertEquals(Integer.toString(sm_nRMIPort), cfg.getParam("RMI_PORT"));
    }

    /** Objects of a ring-buffer type are written to disk and read into a new delta buffer after a restart. */
    @Test
    public void ringBufferReloadsAfterRestart() throws Exception
    {
        TMCWebServicesFactory.getInstance().getTMCWebServices("TMC1").put(put("Message", "m1", "kept"));
        WSDeltaBuffer restarted = new WSDeltaBuffer();
        DBObjectType.registerToWSDeltaBuffer(restarted, "TMC1");
        WSRingBufferCollector collector = new WSRingBufferCollector(restarted, "TMC1", "Message");
        try
        {
            Object data = null;
            for (int i = 0; i < 50 && data == null; i++)
            {
                collector.checkForNewObjects();
                data = dataOf(restarted.get(get("Message")), "m1");
                if (data == null)
                    Thread.sleep(100);
            }
            assertEquals("kept", data);
        }
        finally
        {
            collector.onShutdown();
        }
    }

    /** With unique ring-buffer idents, removing ident D1 deletes D1_<id> but keeps D12_<id> of the ident D12. */
    @Test
    public void removeObjectsKeepsIdentsThatOnlyBeginWithTheIdent() throws Exception
    {
        DBObjectType type = DBObjectType.addDBObjectType("UniqueNote", "TMC1", true, true, true, true, 1440, 86400000L, 3600000L, -1,
            true, 1000, 10000, -1, -1, true, "default");
        DBObjectType.registerToWSDeltaBuffer(WSManager.getInstance().getTMCWebServicesServerForSubsystem("TMC1").getWSDeltaBuffer(), type, "TMC1");
        TMCWebServicesIF local = TMCWebServicesFactory.getInstance().getTMCWebServices("TMC1");
        local.put(put("UniqueNote", "D1", "one"));
        local.put(put("UniqueNote", "D12", "twelve"));
        InquireAllType inquireAll = new InquireAllType();
        inquireAll.setObjectType(new NMToken("UniqueNote"));
        for (int i = 0; i < 50 && local.inquireAll(inquireAll).getDataList().getDs().length < 2; i++)
            Thread.sleep(100);

        WSRingBuffer.removeObjects("D1", "TMC1", "UniqueNote", true);
        DataListDs[] left = local.inquireAll(inquireAll).getDataList().getDs();
        assertEquals(1, left.length);
        assertTrue(left[0].getIdentifier().getIdent().toString().startsWith("D12_"));
    }
}
