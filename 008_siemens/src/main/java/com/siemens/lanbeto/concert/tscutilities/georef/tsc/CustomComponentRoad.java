/*
 * Provides the road geo reference dialog. When the GIS main component is registered, it builds a
 * road panel, optionally backed by a street list file in the data directory, and starts a daemon
 * thread that polls a message service for finished geo references. Panel events either submit the
 * close action or pass the edited parameters to the GIS, first converting the points to UTM when
 * the street list format is lat/lon. Replies reach this component directly through invoke. The
 * poll thread handles the other path: it turns a JSON georef message into XML and invokes the
 * application named in it as GisMain. The shared polling flag lets shutdown stop that thread.
 */
package com.siemens.lanbeto.concert.tscutilities.georef.tsc;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.siemens.lanbeto.concert.framework.invoke.InvokeIF;
import com.siemens.lanbeto.concert.framework.invoke.InvokeImpl;
import com.siemens.lanbeto.concert.framework.util.Application;
import com.siemens.lanbeto.concert.framework.util.StringUtil;
import com.siemens.lanbeto.concert.gis.projection.Converter;
import com.siemens.lanbeto.concert.gis.projection.Projection;
import com.siemens.lanbeto.concert.tsc.gui.CustomComponentIF;
import com.siemens.lanbeto.concert.tscutilities.georef.GeoRefJson;
import com.siemens.lanbeto.concert.tscutilities.georef.gui.RoadsDialogPanel;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLGeoRefDlgParam;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLGeoSymbol;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLGeoSymbolArrElem;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLMapRefFormat;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLPoints;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLPointsArrElem;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Point2D;
import java.io.File;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComponent;

import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CustomComponentRoad extends CustomComponentBase implements CustomComponentIF, InvokeIF {
	private final static Logger LOG = LoggerFactory
			.getLogger(CustomComponentRoad.class.getName());

	private RoadsDialogPanel roadsDialogPanel = null;
	/** Cleared at shutdown, so the poll thread ends after its current poll. */
	private volatile boolean polling = true;

	@Override
	public JComponent createComponent(ContainerIF container, Element dialogLayout, Element dialogData,
			boolean designMode) {
		LOG.debug("createComponent");

		createComponent(container, "GisGeoRefRoad");

		geoRefDlgParam = new XMLGeoRefDlgParam(dialogData);
		geoRefDlgParam.setApplicationId(applicationId);
		geoRefDlgParam.setResult(2);

		final String closeActionId = geoRefDlgParam.getCloseActionId();
		
		// check if GIS is connected
		InvokeImpl invoke = InvokeImpl.getInstance();
		if (invoke.isRegistered("GisMain")) {

			// Stays null, and the panel receives null, when the street list is disabled or
			// streetlist.txt is absent from the data directory.
			String streetlist = null;
			if (geoRefDlgParam.getStreetlistEnabled()) {
				streetlist = findStreetlistPath();
			}
			
			roadsDialogPanel = new RoadsDialogPanel(geoRefDlgParam, streetlist);
			roadsDialogPanel.initGUI(container.getCustomerIds());
			roadsDialogPanel.setActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					int id = e.getID();
					if (id == 2) {
						// get updated dialog content, submit
						geoRefDlgParam = roadsDialogPanel.getGeoRefDlgParam();
						CustomComponentRoad.this.container.submit(closeActionId);
					} else if (id == 3) {
						geoRefDlgParam = roadsDialogPanel.getGeoRefDlgParam();
						// Conversion rewrites geoRefDlgParam in place, so it must run after the
						// panel parameters are fetched and before invokeGis uses them.
						if (isStreetlistInLatLonFormat()) {
							convertDialogGeoRefDataToUtm();
						}
						invokeGis(false);
					} else {
						geoRefDlgParam = roadsDialogPanel.getGeoRefDlgParam();
						if (isStreetlistInLatLonFormat()) {
							convertDialogGeoRefDataToUtm();
						}
						invokeGis(true);
					}
				}
			});
			// Polling starts only in the connected branch; the message panel path never starts the
			// thread.
			pollForFinishGeoRef();
			return roadsDialogPanel;
		}

		return createMsgPanel(5);
	}

	@Override
	public String[] invoke(String from, String to, String[] params) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("invoke from=" + from + " to=" + to + " " + Arrays.toString(params));
		}

		final String closeActionId = geoRefDlgParam.getCloseActionId();

		// parse geoRefDlgParam XML from first parameter
		XMLGeoRefDlgParam newGeoRefDlgParam = XMLGeoRefDlgParam.fromStringXMLGeoRefDlgParam(params[0]);
		if (newGeoRefDlgParam == null) {
			LOG.error("invoke can't parse geoRefDlgParam");
			return null;
		}

		cancelGisEditModeOnClose = false;

		int resultCode = newGeoRefDlgParam.getResult();
		// Result 1 adopts the reply and submits the close action read before parsing. Any other
		// result keeps the current parameters and brings this dialog to the front.
		if (resultCode == 1) {
			geoRefDlgParam = newGeoRefDlgParam;
			container.submit(closeActionId);
		} else {
			if (messageBox != null) {
				messageBox.closeDialog();
			}
			setToFront();
		}

		return null;
	}
	
	private void pollForFinishGeoRef() {
		// Host, port and receiver id are read once here, so a later replacement of geoRefDlgParam
		// does not change where the thread polls.
		final String host = geoRefDlgParam.getMsgHost();
		final int port = geoRefDlgParam.getMsgPort();
		final String receiverId = geoRefDlgParam.getApplicationId();

		Thread pollThread = new Thread("CustomComponentRoadPollThread") {
			@Override
			public void run() {
				try {
					// Each pass blocks in pollMsg for up to its 70 second socket timeout, or for
					// 15 seconds after a failure, so a cleared flag takes effect only once the
					// current poll returns.
					while (polling) {
						List<String> msgs = MsgUtil.pollMsg(host, port, receiverId);
						for (String msg : msgs) {
							// Only the first "georef " message of a batch is handled, because the
							// break skips the rest of that batch; other messages are only logged.
							// The prefix is stripped so finishGeoRef gets the bare JSON, e.g.
							// "georef {...}" becomes "{...}".
							if (msg.startsWith("georef ")) {
								finishGeoRef(msg.substring("georef ".length()));
								break;
							} else {
								LOG.error("run unknown message " + msg);
							}
						}
					}
				} catch (Exception ex) {
					LOG.error("run exception", ex);
				}
			}
		};
		// Daemon, so the poll loop does not keep the JVM alive.
		pollThread.setDaemon(true);
		pollThread.start();
	}

	@Override
	public void shutdown() {
		// Cleared before the base shutdown; the poll thread notices only at its next loop test.
		polling = false;
		super.shutdown();
	}

	private void finishGeoRef(String georef) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("finishGeoRef " + georef);
		}
		try {
			ObjectMapper mapper = new ObjectMapper();
			// The cast expects the JSON to be an object. Any other shape, like a parse error, is
			// caught below and only logged.
			ObjectNode jsonGeoRefDlgParam = (ObjectNode) mapper.readTree(georef);
			XMLGeoRefDlgParam xmlGeoRefDlgParam = GeoRefJson.geoRefDlgParamToXML(jsonGeoRefDlgParam);
			// The reply goes to the application id carried in the message, not this component's
			// own. It is dropped with a log entry when that id is no longer registered.
			boolean callerExists = InvokeImpl.getInstance().isRegistered(xmlGeoRefDlgParam.getApplicationId());
			if (callerExists) {
				String[] args = { xmlGeoRefDlgParam.toString() };
				String[] result = InvokeImpl.getInstance().invoke("GisMain",
						xmlGeoRefDlgParam.getApplicationId(), args);
				// A non-null result is logged as an error, and nothing is retried.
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

	@Override
	public void setFocus(Object hint) {
		LOG.debug("TSCClient");
		// The panel is null when the GIS was not registered at creation.
		if (roadsDialogPanel != null) {
			roadsDialogPanel.setInitialFocus();
		}
	}
	
	private boolean isStreetlistInLatLonFormat() {
		String format = geoRefDlgParam.getStreetlistFormat();
		if (format != null) {
			// Exact, case-sensitive match; a null format counts as not lat/lon.
			return geoRefDlgParam.getStreetlistFormat().equals("lat/lon");
		} else {
			return false;
		}		
	}

	private String findStreetlistPath() {
		File streetlist = new File(Application.getDataDir(), "streetlist.txt");
		if (streetlist.exists()) {
			return streetlist.getAbsolutePath();
		} else {
			return null;
		}
	}

	/**
	 * Converts the geo reference data of the dialog from LAT/LON to UTM format.
	 */
	private void convertDialogGeoRefDataToUtm() {
		Converter converter = Converter.getInstance("latlong,wgs84", Projection.UTM);
		
		// Walks to the first geo symbol of the first map reference, and then converts every point
		// of every element of that symbol.
		XMLGeoSymbol geoSymbol = geoRefDlgParam.getFirstGeoRef(false)
				.getFirstGeoRefField(false).getFirstGeoRefFieldArrElem(false)
				.getFirstMapRef(false).getFirstGeoSymbol(false);

		for (XMLGeoSymbolArrElem arrElem : geoSymbol.getAllGeoSymbolArrElem()) {
			convertPointstoUtm(arrElem, converter);
		}
		
		// Writes the converter's target format into the map reference format, so the data name the
		// projection their points now use.
		String targetFormat = converter.getTargetFormat();
		XMLMapRefFormat mapRefFormat = geoRefDlgParam.getFirstGeoRef(false)
				.getFirstGeoRefField(false).getFirstGeoRefFieldArrElem(false)
				.getFirstMapRefFormat(true);
		mapRefFormat.setText(targetFormat);
	}

	/**
	 * Conversion of the coordinates of the dialog geoRef field to UTM.
	 */
	private void convertPointstoUtm(XMLGeoSymbolArrElem arrElem, Converter converter) {
		XMLPoints xmlPoints = arrElem.getFirstPoints(false);

		for (XMLPointsArrElem pointsArrElem : xmlPoints
				.getAllPointsArrElem()) {
			Double coordinateX = Double.valueOf(pointsArrElem.getFirstX(false)
					.getText());
			Double coordinateY = Double.valueOf(pointsArrElem.getFirstY(false)
					.getText());

			// The stored Y value becomes the point's x and X becomes its y; with X "48.1" and Y
			// "11.5" the converter receives (11.5, 48.1).
			Point2D.Double pointLatLon = new Point2D.Double(coordinateY,
					coordinateX);

			Point2D.Double pointUtm = converter.transform(pointLatLon);

			// The converted x and y overwrite the same X and Y fields as decimal strings.
			pointsArrElem.getFirstX(false).setText(String.valueOf(pointUtm.getX()));
			pointsArrElem.getFirstY(false).setText(String.valueOf(pointUtm.getY()));
		}
	}

}
