package gis;

import com.siemens.lanbeto.concert.framework.invoke.InvokeIF;
import com.siemens.lanbeto.concert.framework.invoke.InvokeImpl;
import com.siemens.lanbeto.concert.tsc.control.Client;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLGeoRefDlgParam;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stand-in for the GIS client program, another program of the system, which registers as "GisMain" in the
 * client VM (framework.invoke.InvokeImpl). It takes a georef command ("-cmd georef -xml &lt;GeoRefDlgParam&gt;"),
 * answers later, as the GIS does once the operator has finished, with the same dialog parameter and result 1
 * (the geo reference as it came), and ignores "-cmd cancel". It draws no map: the georef is not edited.
 * register() puts it into the VM; main registers it and starts the desktop client (tsc.control.Client) with the given
 * arguments in the same VM, as the system's launcher starts the GIS program beside the client.
 */
public class GisClientStandIn implements InvokeIF {

    private static final Logger LOG = LoggerFactory.getLogger(GisClientStandIn.class.getName());
    public static final String APPLICATION_ID = "GisMain";

    public static void register() {
        InvokeImpl.getInstance().register(APPLICATION_ID, new GisClientStandIn());
    }

    public static void main(String[] args) {
        register();
        Client.main(args);
    }

    @Override
    public String[] invoke(final String from, String to, String[] args) {
        String cmd = null;
        String xml = null;
        for (int i = 0; i + 1 < args.length; i += 2) {
            if ("-cmd".equals(args[i]))
                cmd = args[i + 1];
            else if ("-xml".equals(args[i]))
                xml = args[i + 1];
        }
        LOG.info("invoke from=" + from + " cmd=" + cmd);
        if ("georef".equals(cmd) && xml != null) {
            final XMLGeoRefDlgParam param = XMLGeoRefDlgParam.fromStringXMLGeoRefDlgParam(xml);
            if (param == null)
                return new String[] { "3" };
            param.setResult(1);
            // the answer comes later, from the GIS's own thread
            Thread answer = new Thread(() -> InvokeImpl.getInstance().invoke(APPLICATION_ID, from,
                    new String[] { param.toString() }), "GisClientStandIn");
            answer.setDaemon(true);
            answer.start();
        }
        return null;
    }
}
