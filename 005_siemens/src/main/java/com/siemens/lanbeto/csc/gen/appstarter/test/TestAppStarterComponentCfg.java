/*
 * JUnit 3 tests of component configuration lookup and parameter access; JunitStarter falls back to
 * this class when no Test key is configured. Each test fetches a configuration for the same
 * component and class names, stores parameters and checks the values read back, including ${name}
 * substitution and ${name:-default} fallbacks.
 */
package com.siemens.lanbeto.csc.gen.appstarter.test;

import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Logger;

public class TestAppStarterComponentCfg extends TestCase {
	static Logger log = Logger.getLogger(TestAppStarterComponentCfg.class);

	/**
	 * The name constructor lets JunitStarter and TestSuite create one instance per test method.
	 */
	public TestAppStarterComponentCfg(String name) {
        super(name);
    }

    /*
     * @see TestCase#setUp()
     */
    public void setUp() throws Exception {
    	// Adds a console appender to log4j's root logger before every test.
    	BasicConfigurator.configure();
    }

    /*
     * @see TestCase#tearDown()
     */
    protected void tearDown() {
    }

    /**
     * Wraps all test* methods of this class into a single suite.
     */
    public static Test suite() {
        final TestSuite ts = new TestSuite();
        ts.addTestSuite(TestAppStarterComponentCfg.class);
        return ts;
    }

    public void testGetCfgComponent() throws Exception {
    	AppStarterComponentCfg cfg =
    		AppStarterComponentCfg.getCfgComponent("JUnitComp", "dummyClass");
    	
    	assertNotNull(cfg);
    }

    public void testParameterAccess() throws Exception {
    	AppStarterComponentCfg cfg =
    		AppStarterComponentCfg.getCfgComponent("JUnitComp", "dummyClass");

    	assertNotNull(cfg);
    	
    	cfg.putParam("a", "aa");
    	cfg.putParam("b", "bb");
    	cfg.putParam("c", "cc");
    	
    	// Reads back in a different order from the puts, so each key is checked on its own.
    	assertEquals("bb", cfg.getParam("b"));
    	assertEquals("aa", cfg.getParam("a"));
    	assertEquals("cc", cfg.getParam("c"));
    }
    
    public void testParameterAccessWithSubstitution() throws Exception {
    	AppStarterComponentCfg cfg =
    		AppStarterComponentCfg.getCfgComponent("JUnitComp", "dummyClass");

    	assertNotNull(cfg);
    	
    	cfg.putParam("a", "aa");
    	cfg.putParam("b", "bb${a}");
    	cfg.putParam("c", "cc${b}${a}cc");
    	cfg.putParam("d", "cc${x:-defaultX}${a}${y:-defaultY}cc");
    	
    	// b expands to bbaa; c expands to cc + bbaa + aa + cc; in d, x and y take their defaults,
    	// which this expects only while no system property x or y is set.
    	assertEquals("aa", cfg.getParam("a"));
    	assertEquals("bbaa", cfg.getParam("b"));
    	assertEquals("ccbbaaaacc", cfg.getParam("c"));
    	assertEquals("ccdefaultXaadefaultYcc", cfg.getParam("d"));
    }

    public void testParameterAccessWithSubstitutionAndSystemProp() throws Exception {
    	AppStarterComponentCfg cfg =
    		AppStarterComponentCfg.getCfgComponent("JUnitComp", "dummyClass");

    	assertNotNull(cfg);
    	
    	// Sets system property x, so d takes xx instead of defaultX while y still falls back to
    	// its default; the property stays set after this test.
    	System.setProperty("x", "xx");
    	
    	cfg.putParam("a", "aa");
    	cfg.putParam("b", "bb${a}");
    	cfg.putParam("c", "cc${b}${a}cc");
    	cfg.putParam("d", "cc${x:-defaultX}${a}${y:-defaultY}cc");
    	
    	assertEquals("aa", cfg.getParam("a"));
    	assertEquals("bbaa", cfg.getParam("b"));
    	assertEquals("ccbbaaaacc", cfg.getParam("c"));
    	assertEquals("ccxxaadefaultYcc", cfg.getParam("d"));
    }
    
}
