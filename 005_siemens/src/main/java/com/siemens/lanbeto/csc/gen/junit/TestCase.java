/*
 * Abstract JUnit 3 base that only passes the optional test name on to junit.framework.TestCase.
 */
package com.siemens.lanbeto.csc.gen.junit;

/**
 * Base class of the JUnit 3 tests that JunitStarter runs inside a started application.
 */
public abstract class TestCase extends junit.framework.TestCase {

    protected TestCase() {
    }

    protected TestCase(String name) {
        super(name);
    }
}
