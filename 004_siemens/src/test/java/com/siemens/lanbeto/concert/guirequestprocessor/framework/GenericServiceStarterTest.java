/*
 * Starts GenericServiceStarter from a component config that lists one viewable class and one
 * control driver as numbered parameters. The driver entry carries its subsystem id, a TSCD file
 * and an NLS base name. The test writes a minimal TSCD file below the tmp folder of the
 * application root and puts unit VMS7 into the factory. After startup it checks that the driver is
 * registered under SignControl and that the delta buffer holds the unit's Text. After shutdown the
 * driver must no longer be registered.
 */
package com.siemens.lanbeto.concert.guirequestprocessor.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.siemens.lanbeto.concert.guirequestprocessor.SignTableModel;
import com.siemens.lanbeto.concert.guirequestprocessor.deltarefresh.tsctable.TSCTableDeltaBuffer;
import com.siemens.lanbeto.concert.md.server.data.MDDatapoint;
import com.siemens.lanbeto.concert.md.server.data.MDDataValue;
import com.siemens.lanbeto.concert.md.server.data.MDStringValue;
import com.siemens.lanbeto.concert.md.server.data.MDUnit;
import com.siemens.lanbeto.concert.md.server.data.UnitFactory;
import com.siemens.lanbeto.concert.tsc.server.TSCControlDriverIF;
import com.siemens.lanbeto.concert.tsc.server.TSCServer;
import com.siemens.lanbeto.concert.tsc.system.TSCService;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLGetControlDataResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

/**
 * The generic service starter as AppStarter starts it: its viewable fills the TSC table delta buffer, its control
 * driver is registered with the TSC server of this VM under its subsystem, and the shutdown unregisters it.
 */
public class GenericServiceStarterTest {

	/** The control driver of the subsystem SignControl. */
	public static class SignControlDriver implements TSCControlDriverIF {
		@Override
		public void processGetControlDataRequest(String language, String country, XMLGetControlDataResponse controlData) {
		}

		@Override
		public void processDialogExchangeRequest(XMLRequest request, XMLResponse response) {
			// Every dialog exchange is answered as successful without the request being read.
			response.setResultSuccess();
		}
	}

	private static MDDatapoint datapoint(String value) {
		LinkedHashMap<String, MDDataValue> values = new LinkedHashMap<>();
		values.put("String", new MDStringValue(value));
		return new MDDatapoint(values, null, null, null);
	}

	@Test
	public void startsViewablesAndRegistersControlDrivers() throws Exception {
		// The TSC server of this VM stays up after the test, as in the server; a restart in one VM is not supported.
		if (!TSCServer.isRunning()) {
			TSCService.getInstance().initialize();
			TSCService.getInstance().startup();
		}
		// Depends on the system property application.rootpath; if it is not set, getProperty
		// returns null and the File constructor throws NullPointerException.
		File root = new File(System.getProperty("application.rootpath"));
		new File(root, "tmp").mkdirs();
		// The file goes below root/tmp because the config names it as tmp/ plus the generated file
		// name.
		File tscd = File.createTempFile("SignControl", ".tscd.xml", new File(root, "tmp"));
		tscd.deleteOnExit();
		// A minimal description: one dialog sequence, SignOp, with one modeless dialog, SignDlg.
		Files.write(tscd.toPath(), ("<trafficSubControlDescription><dialogDataSequence operationId=\"SignOp\" text=\"Signs\">"
				+ "<dlg sequenceId=\"SignSeq\"><dialogData dialogType=\"modeless\"/><dialogLayout name=\"SignDlg\" text=\"Signs\"/>"
				+ "</dlg></dialogDataSequence></trafficSubControlDescription>").getBytes(StandardCharsets.UTF_8));
		Map<String, MDDatapoint> dps = new LinkedHashMap<>();
		dps.put("Text", datapoint("Slippery"));
		// The unit is put into the factory before startup, so the viewable's initial fill already
		// includes VMS7.
		UnitFactory.getInstance().setUnit(new MDUnit("VMS7", "Sign", "Vms", dps));

		AppStarterComponentCfg cfg = AppStarterComponentCfg.getCfgComponent("SignService", GenericServiceStarter.class.getName());
		// Each count says how many indexed entries to read; with a count of 1, only the keys
		// ending in .1 are used.
		cfg.putParam("ViewableCount", "1");
		cfg.putParam("Viewable.1", SignTableModel.class.getName());
		cfg.putParam("ControlDriverCount", "1");
		cfg.putParam("ClassName.1", SignControlDriver.class.getName());
		cfg.putParam("SubsystemID.1", "SignControl");
		cfg.putParam("TSCDFileName.1", "tmp/" + tscd.getName());
		cfg.putParam("NLSFileName.1", "tmp/signcontrol");
		GenericServiceStarter starter = new GenericServiceStarter();
		starter.init(cfg);
		starter.startup(1);
		try {
			assertTrue(TSCServer.getServer().isRegistered("SignControl"));
			assertEquals("Slippery", TSCTableDeltaBuffer.inst().getRow("Signs", "VMS7").getUser1());
		} finally {
			starter.shutdown(1);
			UnitFactory.getInstance().removeUnit("VMS7");
			// Checked after shutdown inside finally, so unregistration is verified on every path
			// through the test.
			assertFalse(TSCServer.getServer().isRegistered("SignControl"));
		}
	}
}
