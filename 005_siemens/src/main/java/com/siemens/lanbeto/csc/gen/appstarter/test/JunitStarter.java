/*
 * Runs the JUnit test classes named in a component configuration as an AppStarter step, then
 * either logs a text summary or writes XML and HTML reports. onInit reads the parameters and
 * collects test class names from every key starting with "Test", in sorted key order. onStartup
 * builds a suite from the public, parameterless, void test* methods of those classes and starts a
 * background thread. In text mode that thread runs the suite and logs a compact result. In HTML
 * mode it runs each class again through Ant's JUnit runner into TEST-*.xml files, which are
 * aggregated into framed HTML. Afterwards the thread may shut AppStarter down and exit the
 * process, and onShutdown interrupts and joins that thread.
 */
package com.siemens.lanbeto.csc.gen.appstarter.test;

import com.siemens.lanbeto.csc.gen.appstarter.AppStarter;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentException;
import com.siemens.lanbeto.csc.gen.appstarter.OneStepAppstarterComponent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestResult;
import junit.framework.TestSuite;
import junit.runner.BaseTestRunner;
import junit.textui.ResultPrinter;
import junit.textui.TestRunner;

import org.apache.log4j.Logger;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.taskdefs.optional.junit.AggregateTransformer;
import org.apache.tools.ant.taskdefs.optional.junit.JUnitTest;
import org.apache.tools.ant.taskdefs.optional.junit.JUnitTestRunner;
import org.apache.tools.ant.taskdefs.optional.junit.XMLJUnitResultFormatter;
import org.apache.tools.ant.taskdefs.optional.junit.XMLResultAggregator;
import org.apache.tools.ant.types.FileSet;
import org.apache.tools.ant.types.selectors.FilenameSelector;

/**
 * JUnit AppStarterComponent which runs an JUnit Testsuite
 * This implementation uses the {@linkplain junit.textui.TestRunner}.
 *
 * Readable Output is provided by AppStarters Logging functionality
 */
public class JunitStarter extends OneStepAppstarterComponent {
	/**
	 * Log AppStarter stuff
	 */
    private final static Logger log = Logger.getLogger("AppStarterMsg");

    /**
	 * Logg Testresults
	 */
    static final Logger logTr = Logger.getLogger("CSC_TESTRESULT");

	/**
	 * Which type of Runner to start.
	 * SwingRunner or TextRunner
	 * currently onyl TextRunner
	 */
    private boolean m_isGuiRunner = false;

	/**
	 * Whether to shut down AppStarter immediately if
	 * tests are done
	 */
    private boolean m_isShutdownOnDone;

    /**
     * When this is true together with ShutdownOnDone in text mode, the runner thread ends the JVM
     * with an exit code equal to errors plus failures.
     */
    private boolean m_isAutoexit;

    /**
     * Named after the component and filled by buildSuite; it is only run in text mode.
     */
    private TestSuite m_suite;
	/**
	 * Created in onStartup; onShutdown interrupts it and waits for it.
	 */
	private Thread m_runner;
	/**
	 * Set in onStartup before buildSuite, which calls it and so needs it to be non-null.
	 */
	private BaseTestRunner m_testRunner;
	/**
	 * Trimmed class names in sorted order of their Test* keys; onInit leaves at least one entry.
	 */
	private List<String> m_testClassNames;

	private File reportFolder;
	private File styleFolder;
	/**
	 * Ant's aggregator only picks up files matching this pattern, so createXmlTestReport must name
	 * its files with the same prefix.
	 */
	private static final String XML_REPORT_PREFIX = "TEST-";
	private static final String XML_REPORT_PATTERN = XML_REPORT_PREFIX + "*.xml";
	private XMLResultAggregator report;
	/**
	 * True only when Output is exactly "html"; any other value gives logged text output.
	 */
	private boolean htmlOutput = false;

	@Override
	protected void onInit(AppStarterComponentCfg cfg) throws AppStarterComponentException {
		// Any Runner value other than "swing" selects the text runner; with "swing", onStartup
		// starts nothing.
		m_isGuiRunner =
			"swing".equals(cfg.getParam("Runner", "text"));
		// Boolean.valueOf is true only for a case-insensitive "true", so a value such as "yes"
		// disables the shutdown.
		m_isShutdownOnDone =
			Boolean.valueOf(cfg.getParam("ShutdownOnDone", "true"));
		m_isAutoexit =
			Boolean.valueOf(cfg.getParam("Autoexit", "false"));

		// ReportFolder overrides the default; e.g. rootpath /app gives /app/test/report, and a
		// missing rootpath gives ./test/report.
		reportFolder = new File(
				cfg.getParam(
				"ReportFolder",
				cfg.getParam("application.rootpath", ".")+"/test/report"));

		styleFolder = new File(reportFolder, "stylesheet");

		m_suite = new TestSuite(cfg.getName());

		m_testClassNames = new ArrayList<String>();
		
		htmlOutput = "html".equals(cfg.getParam("Output", "text"));

		List<String> keys = new ArrayList<String>(cfg.getParamKeySet());
		// The sort is by string, so keys Test1, Test2 and Test10 run as Test1, Test10, Test2.
		Collections.sort(keys);
		for(Iterator<String> i = keys.iterator(); i.hasNext();) {
			String key = i.next().toString();
			// Any key with this prefix counts, e.g. "Tests" or "TestA". The value must be non-null
			// because trim is called on it.
			if(key.startsWith("Test")) {
				String val = cfg.getParam(key);
				m_testClassNames.add(val.trim());
			}
		}

		// Falls back to the built-in configuration test so that the suite is never built from an
		// empty list.
		if(m_testClassNames.size() == 0) {
			log.warn("no Tests specified, using default AppStarter Test");
			m_testClassNames.add(TestAppStarterComponentCfg.class.getName());
		}
	}

    /**
     * Build test suite.
     *
     */
    private void buildSuite() {
		// Switches off the runner's loading flag; the test classes are loaded here with
		// Class.forName instead.
		m_testRunner.setLoading(false);
		for(Iterator<String> i = m_testClassNames.iterator(); i.hasNext();) {
			// Each class is tried on its own. A class that cannot be loaded or instantiated adds a
			// warning test, which fails at run time, and the remaining classes are still added.
			try {
				fillTestsIntoTestSuite(i.next());
			}
			catch(Exception e) {
				String msg = "Failed to build test suite. Please check parameters.";
				log.error(msg, e);
				// provide readable output if an exception occurs
				m_suite.addTest(TestSuite.warning(msg));
			}
		}
    }

    /**
     * Adds one Test instance per test method name. With a String constructor the name is passed
     * in. With only a no-arg constructor the name is set afterwards, and only if the instance is a
     * TestCase. E.g. a class with testA and testB yields two instances, and a class with no
     * matching methods adds none.
     */
    @SuppressWarnings("unchecked")
	private void fillTestsIntoTestSuite(String className) throws Exception {
		// load Class
    	Class testClass = Class.forName(className);
    	// get Constructor
    	Constructor constructor = getTestConstructor(testClass);
    	// get Methods for which to create a TestCase
    	String[] names = getTestMethodNames(testClass);
    	for(int i = 0; i < names.length; i++) {
    		Test instance;
    		if (constructor.getParameterTypes().length == 0) {
    			instance = (Test) constructor.newInstance(new Object[0]);
    			if (instance instanceof TestCase)
    				((TestCase) instance).setName(names[i]);
    		} else {
    			instance = (Test) constructor.newInstance(names[i]);
    		}
    		m_suite.addTest(instance);
    	}
	}

	private String[] getTestMethodNames(Class testClass) {
        ArrayList<String> names= new ArrayList<String>();
        // getMethods returns public methods only, inherited ones included, in whatever order
        // reflection gives.
        Method[] methods= testClass.getMethods();
        for(Method each:methods) {
        	if (isPublicTestMethod(each))
        		names.add(each.getName());
        }
        return names.toArray(new String[0]);
	}

	private boolean isPublicTestMethod(Method m) {
		return isTestMethod(m) && Modifier.isPublic(m.getModifiers());
	}

	/**
	 * A test method takes no parameters, returns void and has a name beginning with lowercase
	 * "test".
	 */
	private boolean isTestMethod(Method m) {
		return
			m.getParameterTypes().length == 0 &&
			m.getName().startsWith("test") &&
			m.getReturnType().equals(Void.TYPE);
	}

	/**
	 * Prefers a public (String) constructor and falls back to a public no-arg one. If neither
	 * exists, the NoSuchMethodException propagates to buildSuite.
	 */
	private Constructor getTestConstructor(Class theClass) throws NoSuchMethodException {
		try {
			return theClass.getConstructor(new Class[] {String.class});
		}
		catch(NoSuchMethodException e) {
			return theClass.getConstructor(new Class[0]);
		}
	}


	@Override
	protected void onStartup() throws AppStarterComponentException {
		// don't start gui
		if (! m_isGuiRunner) {
			//creating runner
			m_testRunner = new TestRunner();
			// The suite is built on the calling thread before the runner thread starts, and also
			// in HTML mode, where it is never run.
			buildSuite();
			
			// running in background
			m_runner = new Thread("TestRunner") {
				public void run() {
	                Thread.yield();
	        		// Stays null in HTML mode; the exit step below reads it only when htmlOutput
	        		// is false.
	        		TestResult result = null;
					if (htmlOutput) {
						// create HTML Output
						if (!reportFolder.exists() || reportFolder.isDirectory()) {
							reportFolder.mkdirs();

							// Each configured class is run again by Ant's runner, independently of
							// m_suite, producing one TEST-<class>.xml file.
							for(Iterator<String> i = m_testClassNames.iterator(); i.hasNext();) {
								JUnitTest junitTest = new JUnitTest(i.next());
								createXmlTestReport(junitTest);
							}
							
							createHtmlTestReport();
						}
					} else {
						// create Logging output
						ByteArrayOutputStream baos = new ByteArrayOutputStream();
						// let the runner run the suite
						result = ((TestRunner) m_testRunner).doRun(m_suite, false);
						// Reprints only errors, failures and the footer into the buffer, so the
						// log gets a compact summary.
						MyResultPrinter rp = new MyResultPrinter(new PrintStream(baos));
						rp.MyPrint(result);
						if(!result.wasSuccessful())
							logTr.error(baos.toString());
						else
							logTr.info(baos.toString());
					}
	        		
					// May be shut down AppStarter
					if(m_isShutdownOnDone) {
						// If shutdown calls back into onShutdown on this thread, onShutdown sees
						// the runner as the current thread and skips the interrupt and join.
						AppStarter.getInstance().shutdown(false);
						// ...and exit process
						if(m_isAutoexit && !htmlOutput) {
						    // E.g. 1 error and 2 failures give exit code 3; 0 means every test
						    // passed.
						    int ec = result.errorCount() + result.failureCount();
						    log.info("exiting Process with exit code:"+ec);
						    System.exit(ec);
						}
					}
					else {
						log.info("skipping AppStarter shutdown because ShutdownOnDone=" + m_isShutdownOnDone);
					}
				}
			};
			// start Runner
			m_runner.start();
		}
	}

	/**
	 * Runs one test class through Ant's JUnitTestRunner with an XML formatter writing to
	 * reportFolder/TEST-<name>.xml. All three flags are false, so there is no halting on error or
	 * failure and no stack-trace filtering. If the file cannot be opened, the error is logged and
	 * the run still happens.
	 */
	private void createXmlTestReport(JUnitTest junitTest) {
		String reportFileName = XML_REPORT_PREFIX + junitTest.getName() + ".xml";
		String reportFilePath = reportFolder.getAbsolutePath() + File.separator + reportFileName;
		junitTest.setOutfile(reportFilePath);
		// Copies the system properties into the properties section of the XML report.
		junitTest.setProperties(System.getProperties());
		
		XMLJUnitResultFormatter xmlFormatter = new XMLJUnitResultFormatter();
		try {
			xmlFormatter.setOutput(new FileOutputStream(junitTest.getOutfile()));
		} catch (FileNotFoundException e) {
			log.error("Output path for xml report of junit results doesn't exist", e);
		}

		JUnitTestRunner testRunner = new JUnitTestRunner(junitTest, false, false, false);
		testRunner.addFormatter(xmlFormatter);
		testRunner.run();
	}

	/**
	 * Classpath location of the stylesheets shipped with Ant's JUnit report task.
	 */
	static final String stylePackagePath = "/org/apache/tools/ant/taskdefs/optional/junit/xsl/";
	
	/**
	 * Copies a classpath resource byte by byte into a file, overwriting the file; the resource
	 * must exist on the classpath.
	 */
	private void copyRessourceToFile(String ressourceName, File to) throws IOException {
		InputStream is = JunitStarter.class.getResourceAsStream(ressourceName);
		FileOutputStream fos = new FileOutputStream(to);
		
		log.info("copyRessourceToFile " + ressourceName + " --> " + to);
		
		int i = 0;
		while((i = is.read()) != -1) {
			fos.write(i);
		}
		fos.close();
	}
	
	/**
	 * Copies the frames and no-frames stylesheets into styleFolder only when they are absent, so
	 * any copies already there are kept.
	 */
	private void checkCreateStylefolderContents() throws IOException {
		if (! styleFolder.exists())
			styleFolder.mkdirs();
		
		if (styleFolder.exists()) {
			File junitFramesXsl = new File(styleFolder, "junit-frames.xsl");
			if (! junitFramesXsl.exists()) {
				copyRessourceToFile(stylePackagePath + junitFramesXsl.getName(), junitFramesXsl);
			}
			File junitNoFramesXsl = new File(styleFolder, "junit-noframes.xsl");
			if (! junitNoFramesXsl.exists()) {
				copyRessourceToFile(stylePackagePath + junitNoFramesXsl.getName(), junitNoFramesXsl);
			}
		}
	}
	
	/**
	 * Aggregates every TEST-*.xml file in reportFolder and transforms the result with the frames
	 * stylesheet into reportFolder/html. A bare Ant Project, using reportFolder as its base and
	 * temp dir, lets the task run outside a build. Any failure, including a failed stylesheet
	 * copy, is logged and aborts only the report.
	 */
	private void createHtmlTestReport() {
		FileSet fileSet = new FileSet();
		fileSet.setDir(reportFolder);
		FilenameSelector fileNameSelector = new FilenameSelector();
		fileNameSelector.setName(XML_REPORT_PATTERN);
		fileSet.addFilename(fileNameSelector);

		report = new XMLResultAggregator();
		
		Project project = new Project();
		project.setBaseDir(reportFolder);
		project.setProperty("java.io.tmpdir", reportFolder.getAbsolutePath());
		
		report.setProject(project);
		report.addFileSet(fileSet);
		report.setTodir(reportFolder);
		

		try {
			checkCreateStylefolderContents();
			AggregateTransformer transformer = report.createReport();
			transformer.setStyledir(styleFolder);

			AggregateTransformer.Format format = new AggregateTransformer.Format();
			format.setValue("frames");
			transformer.setFormat(format);

			File reportFolderHtml = new File(reportFolder.getAbsolutePath() + File.separator + "html");
			transformer.setTodir(reportFolderHtml);

			report.execute();
		} catch (Exception e) {
			log.error("aborted creation of TestReports !", e);
		}
	}

	/** internal subclass of junit.textui.ResultPrinter
	 * printing only errors, failures and the footer
	 */
    private static class MyResultPrinter extends ResultPrinter {
        public MyResultPrinter(PrintStream writer) {
            super(writer);
        }
        /**
         * Leaves out the header and progress output that the full print would produce.
         */
        void MyPrint(TestResult tr) {
        	printErrors(tr);
			printFailures(tr);
			printFooter(tr);
        }
    }

	/**
	 * Interrupts and waits for the runner unless called from the runner itself, where joining
	 * would wait forever. The interrupt only stops tests that react to it, and join then waits
	 * until the thread ends. If the joining thread is interrupted, that becomes an
	 * AppStarterComponentException.
	 */
	@Override
	protected void onShutdown() throws AppStarterComponentException {
		if(m_runner != null) {
			if(m_runner.isAlive() && !Thread.currentThread().equals(m_runner))
				m_runner.interrupt();
			if(!Thread.currentThread().equals(m_runner)) {
				try {
					m_runner.join();
				}
				catch(InterruptedException e) {
					log.info("interupted while joining testrunner" ,e);
					throw (AppStarterComponentException) new AppStarterComponentException(
							"interupted while joining testrunner").initCause(e);
				}
			}
		}
	}
}
