/*
 * Starts the GUI request processor the way the application starter would and checks that the TSC
 * table delta buffer mirrors the object model through SignTableModel. A real data config is
 * written to a temporary file and handed over through the DataConfigFile parameter. Unit VMS1 is
 * put into the UnitFactory before startup, so the initial fill already contains it. Later setUnit
 * calls check that both a changed unit and a newly added unit reach the buffer. The finally block
 * shuts the processor down and removes both units, because the factory, buffer and menu registry
 * are singletons that other tests also use.
 */
package com.siemens.lanbeto.concert.guirequestprocessor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.siemens.lanbeto.concert.framework.guiutil.MenuRegistry;
import com.siemens.lanbeto.concert.guirequestprocessor.deltarefresh.tsctable.TSCTableDeltaBuffer;
import com.siemens.lanbeto.concert.md.server.data.MDDatapoint;
import com.siemens.lanbeto.concert.md.server.data.MDDataValue;
import com.siemens.lanbeto.concert.md.server.data.MDStringValue;
import com.siemens.lanbeto.concert.md.server.data.MDUnit;
import com.siemens.lanbeto.concert.md.server.data.UnitFactory;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

/**
 * The GUI request processor as AppStarter starts it: it creates the table model of its data config, fills the
 * TSC table delta buffer with the units of the object model, follows their changes and registers its debug menu.
 */
public class AppStartGUIRequestProcessorTest {

	/**
	 * Builds a unit whose Text datapoint holds the given string under the value key "String",
	 * which is where SignTableModel reads it; CustomerIds holds an empty string.
	 */
	static MDUnit unit(String name, String type, String subtype, String text) {
		Map<String, MDDatapoint> dps = new LinkedHashMap<>();
		dps.put("Text", datapoint(text));
		dps.put("CustomerIds", datapoint(""));
		return new MDUnit(name, type, subtype, dps);
	}

	private static MDDatapoint datapoint(String value) {
		LinkedHashMap<String, MDDataValue> values = new LinkedHashMap<>();
		values.put("String", new MDStringValue(value));
		return new MDDatapoint(values, null, null, null);
	}

	@Test
	public void startFillsTheTableAndFollowsTheObjectModel() throws Exception {
		UnitFactory.getInstance().setUnit(unit("VMS1", "Sign", "Vms", "Fog"));
		File cfgFile = File.createTempFile("GuiRequestDataConfig", ".xml");
		cfgFile.deleteOnExit();
		// The config names SignTableModel by its class name as the only delta-refresh type, so its
		// rows are the only ones the buffer receives.
		Files.write(cfgFile.toPath(), ("<DataConfig><DeltaRefreshTypes><Type><ClassName>" + SignTableModel.class.getName()
				+ "</ClassName><UpdateCycle>0</UpdateCycle></Type></DeltaRefreshTypes></DataConfig>")
				.getBytes(StandardCharsets.UTF_8));
		AppStarterComponentCfg cfg = AppStarterComponentCfg.getCfgComponent("GUIRequestProcessor",
				AppStartGUIRequestProcessor.class.getName());
		cfg.putParam("DataConfigFile", cfgFile.getPath());
		AppStartGUIRequestProcessor processor = new AppStartGUIRequestProcessor();
		processor.init(cfg);
		processor.startup(1);
		try {
			TSCTableDeltaBuffer buffer = TSCTableDeltaBuffer.inst();
			// A row is looked up by the model's type "Signs" and the unit name, and user1 carries
			// the unit's Text.
			assertEquals("Fog", buffer.getRow("Signs", "VMS1").getUser1());
			assertTrue(MenuRegistry.getInstance().getNames().contains("UTCRequestProcessor"));

			Map<String, MDDatapoint> dps = new LinkedHashMap<>();
			dps.put("Text", datapoint("Ice"));
			dps.put("CustomerIds", datapoint(""));
			// Replacing VMS1 under the same name is the change under test; the assertion right
			// after expects the buffer to show "Ice" without any further call.
			UnitFactory.getInstance().setUnit(new MDUnit("VMS1", "Sign", "Vms", dps));
			assertEquals("Ice", buffer.getRow("Signs", "VMS1").getUser1());

			UnitFactory.getInstance().setUnit(unit("VMS2", "Sign", "Vms", "Wind"));
			assertEquals("Wind", buffer.getRow("Signs", "VMS2").getUser1());
		} finally {
			processor.shutdown(1);
			UnitFactory.getInstance().removeUnit("VMS1");
			UnitFactory.getInstance().removeUnit("VMS2");
		}
	}
}
