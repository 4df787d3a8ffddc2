package com.siemens.lanbeto.csc.gen.appstarter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.siemens.lanbeto.csc.gen.constants.PathInfo;
import com.siemens.lanbeto.csc.gen.jmx.vminfo.VMInfoMBeanImpl;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Property;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AppStarterTest {

	/** what the components did, in order */
	static final List<String> events = new ArrayList<String>();

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** records init, start and shutdown, and the value of its parameter "value" */
	public static class Recorder extends OneStepAppstarterComponent {
		private String name;

		@Override
		protected void onInit(AppStarterComponentCfg cfg) throws AppStarterComponentException {
			name = cfg.getName();
			events.add("init " + name + " value=" + cfg.getParam("value", "default"));
			if ("yes".equals(cfg.getParam("failInit", "no"))) {
				throw new AppStarterComponentException("init of " + name + " fails");
			}
		}

		@Override
		protected void onStartup() throws AppStarterComponentException {
			events.add("start " + name);
		}

		@Override
		protected void onShutdown() {
			events.add("stop " + name);
		}
	}

	/** a component whose startup fails */
	public static class FailingStart extends Recorder {
		@Override
		protected void onStartup() throws AppStarterComponentException {
			super.onStartup();
			throw new AppStarterComponentException("startup fails");
		}
	}

	@Before
	public void clear() {
		events.clear();
	}

	private static String component(String name, String cls, String modes, String... params) {
		StringBuilder sb = new StringBuilder("<component" + (modes == null ? "" : " modes=\"" + modes + "\"") + ">");
		sb.append("<name>").append(name).append("</name><className>").append(cls).append("</className><paramMap>");
		for (int i = 0; i < params.length; i += 2) {
			sb.append("<param><paramKey>").append(params[i]).append("</paramKey><paramValue>").append(params[i + 1])
					.append("</paramValue></param>");
		}
		return sb.append("</paramMap></component>").toString();
	}

	private static String config(String... components) {
		StringBuilder sb = new StringBuilder("<appStarter><name>test</name><vmID>AppStarterTest</vmID><maxInitSteps>5</maxInitSteps><componentList>");
		for (String c : components) {
			sb.append(c);
		}
		return sb.append("</componentList></appStarter>").toString();
	}

	private static InputStream stream(String xml) {
		return new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8));
	}

	private static final String RECORDER = Recorder.class.getName();

	@Test
	public void startsInStartLevelOrderAndStopsInReverse() throws Exception {
		System.setProperty("AppStarterTest.fromSystem", "system");
		File include = tmp.newFile("included.xml");
		Files.write(include.toPath(), config(component("C", RECORDER, null, "START_LEVEL", "1")).getBytes(StandardCharsets.UTF_8));

		AppStarter as = AppStarter.getInstance();
		boolean ok = as.startup(stream(config(
				component("A", RECORDER, null, "START_LEVEL", "2", "value", "own"),
				component("B", RECORDER, null, "START_LEVEL", "1", "value", "${AppStarterTest.fromSystem}"),
				"<component include=\"" + include.getAbsolutePath() + "\"/>",
				component("D", RECORDER, "stop", "START_LEVEL", "1"))), false, "normal", null);

		assertTrue(ok);
		assertEquals(AppStarter.State.RUNNING, as.getState());
		assertEquals(List.of("init A value=own", "init B value=system", "init C value=default", "start B", "start C", "start A"), events);

		events.clear();
		assertTrue(as.shutdown(false));
		assertEquals(List.of("stop A", "stop C", "stop B"), events);
	}

	@Test
	public void paramComesFromOwnMapThenSystemPropertyThenDefault() {
		AppStarterComponentCfg cfg = AppStarterComponentCfg.getCfgComponent("X", RECORDER);
		System.setProperty("AppStarterTest.key", "system");
		assertEquals("system", cfg.getParam("AppStarterTest.key", "default"));
		cfg.putParam("AppStarterTest.key", "own");
		assertEquals("own", cfg.getParam("AppStarterTest.key", "default"));
		assertEquals("default", cfg.getParam("AppStarterTest.unset", "default"));
	}

	@Test
	public void failingInitFailsTheStart() throws Exception {
		AppStarter as = AppStarter.getInstance();
		boolean ok = as.startup(stream(config(
				component("A", RECORDER, null),
				component("B", RECORDER, null, "failInit", "yes"),
				component("C", RECORDER, null))), false, "normal", null);

		assertFalse(ok);
		assertEquals(List.of("init A value=default", "init B value=default"), events);
	}

	@Test
	public void failingStartupShutsDownWhatHadStarted() throws Exception {
		AppStarter as = AppStarter.getInstance();
		boolean ok = as.startup(stream(config(
				component("A", RECORDER, null, "START_LEVEL", "1"),
				component("B", FailingStart.class.getName(), null, "START_LEVEL", "2"),
				component("C", RECORDER, null, "START_LEVEL", "3"))), false, "normal", null);

		assertFalse(ok);
		assertEquals(AppStarter.State.DOWN, as.getState());
		assertTrue(events.toString(), events.containsAll(List.of("start A", "start B", "stop A")));
		assertFalse(events.toString(), events.contains("start C"));
		assertFalse(events.toString(), events.contains("stop C"));
	}

	@Test
	public void vmInfoLogShowsStackTracesAtTheThreadThreshold() throws Exception {
		List<String> lines = Collections.synchronizedList(new ArrayList<String>());
		AbstractAppender appender = new AbstractAppender("VMInfoCapture", null, null, true, Property.EMPTY_ARRAY) {
			@Override
			public void append(LogEvent event) {
				lines.add(event.getMessage().getFormattedMessage());
			}
		};
		appender.start();
		Logger logger = (Logger) LogManager.getLogger(VMInfoMBeanImpl.class);
		logger.addAppender(appender);
		VMInfoMBeanImpl vmInfo = new VMInfoMBeanImpl(-1);
		try {
			vmInfo.setThreadLogThreshold(1);
			vmInfo.setLogPeriodMs(50);
			for (int i = 0; i < 100 && !lines.toString().contains("VM_INFO"); i++) {
				Thread.sleep(50);
			}
		} finally {
			vmInfo.setLogPeriodMs(-1);
			logger.removeAppender(appender);
		}
		assertTrue(lines.toString(), lines.toString().contains("StackTraces: "));
	}

	@Test
	public void relativeApplicationRootIsNotResolvedUnderItself() {
		Properties props = new Properties();
		props.setProperty(PathInfo.jAppl.propertyName, "root");
		assertEquals(new File("root"), PathInfo.jAppl.getPath(props));
		assertEquals(new File("root", "nls"), PathInfo.JAppl.nls.getPath(props));
	}
}
