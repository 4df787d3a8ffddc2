/*
 * A georef dialog component used inside TSC. On creation it registers as "GisGeoRefGis" and, if
 * GisMain is registered, sends it the dialog data with "-cmd georef". When GisMain accepts, a
 * daemon thread polls the message host for a "georef " message. That message is converted from
 * JSON to XML parameters and forwarded through InvokeImpl to the application id written in it.
 * When this component's invoke receives such parameters, it replaces geoRefDlgParam. Result 1 or 2
 * then submits the close action; any other result updates the message panel and brings the dialog
 * to the front after 100 ms.
 */
package com.siemens.lanbeto.concert.tscutilities.georef.tsc;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.siemens.lanbeto.concert.framework.invoke.InvokeIF;
import com.siemens.lanbeto.concert.framework.invoke.InvokeImpl;
import com.siemens.lanbeto.concert.framework.util.StringUtil;
import com.siemens.lanbeto.concert.tsc.gui.CustomComponentIF;
import com.siemens.lanbeto.concert.tscutilities.georef.GeoRefJson;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLGeoRefDlgParam;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.Timer;

import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/*
 * GIS georeference browse dialog for usage GIS inside of TSC.
 */
public class CustomComponentGIS extends CustomComponentBase implements CustomComponentIF, InvokeIF {
    private static final Logger LOG = LoggerFactory.getLogger(CustomComponentGIS.class.getName());
    public static final String IPC_GIS_MAIN = "GIS_MAIN";

    @Override public JComponent createComponent(ContainerIF container, Element dialogLayout, Element dialogData, boolean designMode) {
        LOG.debug("createComponent");
        createComponent(container, "GisGeoRefGis");
        geoRefDlgParam = new XMLGeoRefDlgParam(dialogData);
        // finishGeoRef routes the GIS reply by the application id it carries. The XML sent below
        // is dialogData.asXML(), not geoRefDlgParam.
        geoRefDlgParam.setApplicationId(applicationId);
        geoRefDlgParam.setResult(2);

        int resultCode = 3;
        // Without GisMain, code 5 shows the GIS-not-started text and no polling starts.
        if (InvokeImpl.getInstance().isRegistered("GisMain")) {
            try {
                String[] args = {"-cmd", "georef", "-xml", dialogData.asXML()};
                String[] result = InvokeImpl.getInstance().invoke(applicationId, "GisMain", args);
                // Only this accepted path sets the cancel flag and starts polling.
                if (result == null) {
                    cancelGisEditModeOnClose = true;
                    resultCode = 1;
                    pollForFinishGeoRef();
                } else {
                    LOG.error("createComponent result=" + StringUtil.toString(result));
                    // An empty or non-numeric reply throws, and the catch turns it into code 3.
                    resultCode = Integer.parseInt(result[0]);
                }
            } catch (Exception ex) {
                LOG.error("createComponent callApplication failed", ex);
                resultCode = 3;
            }
        } else {
            resultCode = 5;
        }
        return createMsgPanel(resultCode);
    }

    /**
     * pollForFinishGeoRef
     */
    private void pollForFinishGeoRef() {
        // These values are read once, before the thread starts, so a later replacement of
        // geoRefDlgParam by invoke does not change them.
        final String host = geoRefDlgParam.getMsgHost();
        final int port  = geoRefDlgParam.getMsgPort();
        final String receiverId = geoRefDlgParam.getApplicationId();

        // The loop ends on an exception or once the georef reply has been handled.
        Thread pollThread = new Thread("CustomComponentGISPollThread") {
            @Override public void run() {
                try {
                    while (true) {
                        // Other messages are logged and skipped. After the first "georef " message
                        // is handled the thread returns, and any later messages in the same batch
                        // are not handled.
                        List<String> msgs = MsgUtil.pollMsg(host, port, receiverId);
                        for (String msg : msgs) {
                            if (msg.startsWith("georef ")) {
                                // substring(7) removes the 7 characters of "georef "; "georef
                                // {...}" becomes "{...}".
                                finishGeoRef(msg.substring(7));
                                return;
                            } else {
                                LOG.error("run unknown message " + msg);
                            }
                        }
                    }
                } catch (Exception ex) {
                    LOG.error("run exception", ex);
                }
            };
        };
        // Daemon, so this poll loop does not keep the JVM running.
        pollThread.setDaemon(true);
        pollThread.start();
    }

    /**
     * finishGeoRef
     * @param georef
     */
    private void finishGeoRef(String georef) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("finishGeoRef " + georef);
        }

        try {
            ObjectMapper mapper = new ObjectMapper();
            // JSON that is not an object causes a ClassCastException, which is caught and logged
            // below.
            ObjectNode jsonGeoRefDlgParam = (ObjectNode) mapper.readTree(georef);
            XMLGeoRefDlgParam xmlGeoRefDlgParam = GeoRefJson.geoRefDlgParamToXML(jsonGeoRefDlgParam);
            // After the target component has shut down and unregistered, the reply is only logged
            // and dropped.
            boolean callerExists = InvokeImpl.getInstance().isRegistered(xmlGeoRefDlgParam.getApplicationId());
            if (callerExists) {
                String[] args = {xmlGeoRefDlgParam.toString()};
                // The call goes from "GisMain" to the caller's id; a non-null result is only
                // logged.
                String[] result = InvokeImpl.getInstance().invoke("GisMain", xmlGeoRefDlgParam.getApplicationId(), args);
                if (result != null) {
                    LOG.error("finishGeoRef result=" + StringUtil.toString(result));
                }
            } else {
                LOG.error("finishGeoRef caller does not exist any longer callerId=" + xmlGeoRefDlgParam.getApplicationId());
            }
            
        } catch (Exception ex) {
            LOG.error("finishGeoRef exception", ex);
        }
    }

    @Override public String[] invoke(String from, String to, String[] params) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("invoke from=" + from + " to=" + to + " " + Arrays.toString(params));
        }

        // The close action id is read from the old parameters before they are replaced.
        String closeActionId = geoRefDlgParam.getCloseActionId();
        // A params[0] that cannot be parsed returns null and leaves geoRefDlgParam unchanged.
        XMLGeoRefDlgParam newGeoRefDlgParam = XMLGeoRefDlgParam.fromStringXMLGeoRefDlgParam(params[0]);
        if (newGeoRefDlgParam == null) {
            LOG.error("invoke can't parse geoRefDlgParam");
            return null;
        }
        geoRefDlgParam = newGeoRefDlgParam;
        int result = newGeoRefDlgParam.getResult();
        if (LOG.isDebugEnabled()) {
            LOG.debug("invoke result=" + result + " geoRef=" + geoRefDlgParam.toString());
        }
        // A reply has arrived, so shutdown no longer sends a cancel.
        cancelGisEditModeOnClose = false;
        if (result == 1 ||
            result == 2) {
            container.submit(closeActionId);
        } else {
            setResult(result);
            // bring the dialog to front shortly after the result is shown
            Timer timer = new Timer(100, new ActionListener() {
                @Override public void actionPerformed(ActionEvent e) {
                    setToFront();
                }
            });
            timer.setRepeats(false);
            // The Swing Timer fires once, after 100 ms, and runs setToFront on the event dispatch
            // thread.
            timer.start();
        }
        // null is returned on every path.
        return null;
    }
}
