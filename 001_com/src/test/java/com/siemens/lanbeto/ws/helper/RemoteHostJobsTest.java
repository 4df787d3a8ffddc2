/*
 * Starts a second web-service host as a child JVM on a temporary copy of the configuration with
 * its own topology, then runs each job in a further client JVM whose exit code decides the test.
 * The static host process, temporary root and ports are set once in startSecondInstance, read by
 * runClient and removed in stopSecondInstance. The jobs are static methods that main finds by
 * name.
 */
package com.siemens.lanbeto.ws.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.siemens.lanbeto.ws.clients.TestdataClient;
import com.siemens.lanbeto.ws.helper.handler.IntersectionStatusHandler;
import com.siemens.lanbeto.ws.helper.handler.OperatingMessageHandler;
import com.siemens.lanbeto.ws.helper.wrapper.IntersectionStatusWrapper;
import com.siemens.lanbeto.ws.ocit.CommandType;
import com.siemens.lanbeto.ws.ocit.DataType;
import com.siemens.lanbeto.ws.ocitmgr.OcitInstationWebServicesHandler;
import com.siemens.lanbeto.ws.ocitmgr.OcitWebServices;
import com.siemens.lanbeto.ws.ocitmgr.OcitWebSoapServiceLocator;
import com.siemens.lanbeto.ws.protokoll.DataListDs;
import com.siemens.lanbeto.ws.protokoll.HeaderDataResponse;
import com.siemens.lanbeto.ws.utcsubsystem.Fault;
import com.siemens.lanbeto.ws.utcsubsystem.IntersectionOnOff;
import com.siemens.lanbeto.ws.utcsubsystem.IntersectionStatus;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Calendar;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The jobs of the typed handlers, the OCIT-I service and the test-data client against a second instance: a web-service
 * host (WSStart) in its own VM on free loopback ports, serving HTMC (reached by RMI, and as HSOAP by SOAP) and the
 * OCIT-I subsystem HOCIT, whose web service OCIT-I-PDH is the OCIT-I service.
 */
public class RemoteHostJobsTest
{
    /**
     * Two VMs on one host share the SOAP port: TccServer serves HTMC and HOCIT and owns the RMI
     * port, while RemoteSoap serves HSOAP under HTMC's web-service name, so HSOAP reaches HTMC's
     * objects over SOAP. The ${...} placeholders stay in the text; the ports reach host and
     * clients as system properties of the same names.
     */
    private static final String TOPOLOGY = "<HostList xmlns=\"http://lanbeto.siemens.com/ws/topology\">"
        + "<jiniGroup>testgroup</jiniGroup><region>R1</region><version>4</version>"
        + "<host><shortname>127.0.0.1</shortname><rmiRegistryPort>${RMI_PORT}</rmiRegistryPort>"
        + "<VM><vmID>TccServer</vmID><objecttypeConfigFile>objecttypeConfigFile.xml</objecttypeConfigFile>"
        + "<webservice><login>tcc</login><password>tcc</password><soapport>${WS_SOAP_PORT}</soapport><rmiport>${RMI_PORT}</rmiport></webservice>"
        + subsystem("HTMC", "TMCWebServicesHTMC", "LOCAL") + subsystem("HOCIT", "OCIT-I-PDH", "OCIT_I") + "</VM>"
        + "<VM><vmID>RemoteSoap</vmID><objecttypeConfigFile>objecttypeConfigFile.xml</objecttypeConfigFile>"
        + "<webservice><login>tcc</login><password>tcc</password><soapport>${WS_SOAP_PORT}</soapport></webservice>"
        + subsystem("HSOAP", "TMCWebServicesHTMC", "LOCAL") + "</VM></host></HostList>";

    /**
     * Every subsystem runs on loopback with the same server class; only name, web-service name and
     * subsystem type differ.
     */
    private static String subsystem(String strName, String strWebservice, String strType)
    {
        return "<subsystem><shortname>" + strName + "</shortname><hostname>127.0.0.1</hostname>"
            + "<serverClassname>com.siemens.lanbeto.ws.helper.TMCWebServicesServer</serverClassname>"
            + "<webservicename>" + strWebservice + "</webservicename><subsystemType>" + strType + "</subsystemType></subsystem>";
    }

    /**
     * Set once by startSecondInstance and shared by runClient and stopSecondInstance for the whole
     * class.
     */
    private static Process sm_host;
    private static File sm_root;
    private static int sm_nSoapPort;
    private static int sm_nRMIPort;

    @BeforeClass
    public static void startSecondInstance() throws Exception
    {
        // Both ports are chosen before the host starts, since they go into its command line.
        int nSoapPort = freePort();
        sm_nSoapPort = nSoapPort;
        int nRMIPort = freePort();
        sm_root = Files.createTempDirectory("remotehost").toFile();
        Path cfg = new File(System.getProperty("application.rootpath", "root"), "cfg").toPath();
        // Files.walk lists the cfg directory itself first and every directory before its contents,
        // so each copy finds its parent already made; copying a directory creates it empty.
        try (java.util.stream.Stream<Path> files = Files.walk(cfg))
        {
            for (Path from : (Iterable<Path>) files::iterator)
                Files.copy(from, sm_root.toPath().resolve("cfg").resolve(cfg.relativize(from).toString()));
        }
        Path topology = new File(sm_root, "cfg/topology.xml").toPath();
        // Replaces the copied topology.xml, so the host reads TOPOLOGY and not the configured one.
        Files.write(topology, TOPOLOGY.getBytes(StandardCharsets.UTF_8));
        // WS_VMID names the TccServer VM of the topology, and WSRBPath points into the temporary
        // root, which stopSecondInstance deletes.
        ProcessBuilder pb = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
            "-cp", System.getProperty("java.class.path"), "-Djava.awt.headless=true",
            "-Dapplication.rootpath=" + sm_root.getPath(), "-DWS_VMID=TccServer", "-DRMI_PORT=" + nRMIPort,
            "-DWS_SOAP_PORT=" + nSoapPort, "-DWSRBPath=" + new File(sm_root, "dat").getPath(), "com.siemens.lanbeto.ws.WSStart");
        // Output and errors go to host.log, which waitForHost reads for the start marker.
        pb.redirectErrorStream(true).redirectOutput(new File(sm_root, "host.log"));
        sm_host = pb.start();
        sm_nRMIPort = nRMIPort;
        // Blocks until the host is ready; a host not up within 60 s fails the whole class with its
        // log.
        waitForHost(nSoapPort);
    }

    @AfterClass
    public static void stopSecondInstance() throws Exception
    {
        sm_host.destroy();
        // Waits for the process to end before its directory is deleted, so the host no longer
        // writes its log there.
        sm_host.waitFor();
        try (java.util.stream.Stream<Path> files = Files.walk(sm_root.toPath()))
        {
            // Reverse order puts every path before its parent, so files go before their
            // directories; failed deletes are ignored.
            files.sorted(java.util.Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
        }
    }

    private static int freePort() throws Exception
    {
        // Port 0 lets the system pick a free port; the socket closes on return, so the port is
        // only known free at that moment.
        try (ServerSocket socket = new ServerSocket(0))
        {
            return socket.getLocalPort();
        }
    }

    /** the host is up when it has logged the end of its start */
    private static void waitForHost(int nSoapPort) throws Exception
    {
        long lEnd = System.currentTimeMillis() + 60000;
        File log = new File(sm_root, "host.log");
        while (System.currentTimeMillis() < lEnd)
        {
            // The log marker alone is not enough: the SOAP port must also accept a connection
            // before the host counts as up.
            if (log.exists() && new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8).contains("onStartup finished"))
            {
                try (Socket socket = new Socket("127.0.0.1", nSoapPort))
                {
                    return;
                }
            }
            Thread.sleep(300);
        }
        throw new IllegalStateException("web-service host did not start: "
            + new String(Files.readAllBytes(new File(sm_root, "host.log").toPath()), StandardCharsets.UTF_8));
    }

    /**
     * Only identifier, fault and signal plan vary between the jobs; the other values are fixed.
     */
    private static IntersectionStatusWrapper status(String strIdent, Fault fault, short sSignalPlan)
    {
        return new IntersectionStatusWrapper(strIdent, Calendar.getInstance(), false, false, fault, false, null, 1L,
            IntersectionOnOff.on, 2L, sSignalPlan, 3L);
    }

    /**
     * Scans every entry; if an identifier occurs twice the last one wins, and null is returned
     * when it is missing.
     */
    private static IntersectionStatus find(DataListDs[] ds, String strIdent)
    {
        IntersectionStatus found = null;
        for (DataListDs d : ds)
            if (d.getIdentifier().getIdent().toString().equals(strIdent))
                found = (IntersectionStatus) d.getData();
        return found;
    }

    /**
     * Runs one job in a client VM of its own with the topology of the second instance (TMCWebServicesCfg keeps the
     * first topology of a VM, so the client cannot share the VM of the other tests); the job's assertions decide the
     * exit code.
     */
    private static void runClient(String strJob) throws Exception
    {
        File out = new File(sm_root, strJob + ".log");
        // The client gets the temporary root, whose topology.xml names the second instance, and
        // both ports as system properties; ocit reads WS_SOAP_PORT from them.
        ProcessBuilder pb = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
            "-cp", System.getProperty("java.class.path"), "-Djava.awt.headless=true",
            "-Dapplication.rootpath=" + sm_root.getPath(), "-DRMI_PORT=" + sm_nRMIPort, "-DWS_SOAP_PORT=" + sm_nSoapPort,
            RemoteHostJobsTest.class.getName(), strJob);
        pb.redirectErrorStream(true).redirectOutput(out);
        // Waits without a timeout; the exit code is 0 only when all the job's assertions held.
        int nExit = pb.start().waitFor();
        String strOut = new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8);
        // The failure message carries at most the last 4000 characters of the client log.
        assertEquals(strOut.substring(Math.max(0, strOut.length() - 4000)), 0, nExit);
    }

    /** the client VM of runClient */
    public static void main(String[] args) throws Exception
    {
        try
        {
            // getDeclaredMethod finds the package-private static job by name, and invoke(null)
            // runs it without an instance.
            RemoteHostJobsTest.class.getDeclaredMethod(args[0]).invoke(null);
            // System.exit ends the VM even while client threads still run, so waitFor in runClient
            // returns.
            System.exit(0);
        }
        catch (java.lang.reflect.InvocationTargetException e)
        {
            // A failing assertion or exception of the job arrives wrapped; its cause goes to the
            // log and exit code 1 fails runClient.
            e.getCause().printStackTrace();
            System.exit(1);
        }
    }

    /** A typed handler puts and reads its objects over RMI and SOAP; the wait-for-gets handler receives the change. */
    @Test
    public void typedHandlersPutAndReadAndWait4GetsReceivesChanges() throws Exception
    {
        runClient("typedHandlers");
    }

    static void typedHandlers() throws Exception
    {
        TMCWebServicesWait4GetsHandler waiter = new TMCWebServicesWait4GetsHandler(
            new String[] {IntersectionStatusHandler.ObjectType}, "HTMC");
        // The waiter reads the current state first, so wait4gets below returns the change of K1
        // made after it.
        waiter.inquireAll();

        IntersectionStatusHandler rmi = new IntersectionStatusHandler("HTMC");
        assertTrue(rmi.put(status("K1", Fault.warning, (short) 3)));
        // K1 must come back with the fault and signal program number it was put with.
        IntersectionStatus read = find(rmi.inquireAll(null, false), "K1");
        assertEquals(Fault.warning, read.getFault());
        assertEquals(3, read.getSignalProgram().getSpNr());

        HeaderDataResponse[] changes = waiter.wait4gets();
        assertEquals("K1", changes[0].getDataList().getDs(0).getIdentifier().getIdent().toString());

        // HSOAP reads the same objects over SOAP, so K1, put over RMI, is visible there too, as
        // the last assertion checks.
        IntersectionStatusHandler soap = new IntersectionStatusHandler("HSOAP");
        assertTrue(soap.put(status("K2", Fault.alarm, (short) 5)));
        IntersectionStatus readBySoap = find(soap.inquireAll(null, false), "K2");
        assertEquals(Fault.alarm, readBySoap.getFault());
        assertEquals(5, readBySoap.getSignalProgram().getSpNr());
        assertEquals(Fault.warning, find(soap.inquireAll(null, false), "K1").getFault());
    }

    /** The OCIT-I client puts, inquires and gets through the OCIT-I service of the other instance. */
    @Test
    public void ocitClientPutsAndReadsThroughTheOcitService() throws Exception
    {
        runClient("ocit");
    }

    static void ocit() throws Exception
    {
        OcitInstationWebServicesHandler ocit = new OcitInstationWebServicesHandler("OcitCommand", "HOCIT");
        DataType data = new DataType();
        data.setCommand(new CommandType());
        assertTrue(ocit.put(data, "cmd1", "test"));

        DataListDs[] all = ocit.inquireAll(null, false);
        // Exactly one object is expected, so the fresh instance holds no other OcitCommand
        // objects.
        assertEquals(1, all.length);
        assertEquals("cmd1", all[0].getIdentifier().getIdent().toString());
        assertTrue(((DataType) all[0].getData()).getCommand() != null);
        assertEquals(1, ocit.get(null).length);

        // Calls the OCIT-I service directly by SOAP at the path of its web-service name, on the
        // port passed in by runClient.
        OcitWebServices service = new OcitWebSoapServiceLocator().getOcitWebSoapServices(
            new URL("http://127.0.0.1:" + System.getProperty("WS_SOAP_PORT") + "/OCIT-I-PDH/"));
        com.siemens.lanbeto.ws.ocit.GetContentInfoResponseType info = service.getContentInfo(
            new com.siemens.lanbeto.ws.ocit.GetContentInfoType());
        // Error code 0 and an entry for OcitCommand show that the service lists the object type.
        assertEquals(0, info.getErrorCode());
        boolean bListed = false;
        for (com.siemens.lanbeto.ws.ocit.ContentInfo contentInfo : info.getContentInfoList().getContentInfo())
            bListed |= "OcitCommand".equals(contentInfo.getObjectTypeName().toString());
        assertTrue(bListed);
    }

    /** The test-data client puts its operating messages and times an inquireAll of them. */
    @Test
    public void testdataClientPutsOperatingMessages() throws Exception
    {
        runClient("testdataClient");
    }

    static void testdataClient() throws Exception
    {
        new TestdataClient().startPerformanceTestMethod("HTMC");
        assertTrue(new OperatingMessageHandler("HTMC").inquireAll(null, false).length >= 1001);
    }
}
