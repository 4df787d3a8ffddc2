package com.siemens.lanbeto.concert.framework.help;

import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * HelpSystem finds the help set of the class path and its context help ids.
 */
public class HelpSystemLoadTest {

    @Test
    public void theHelpSetOfTheClassPathIsLoadedWithItsIds() {
        List<String> ids = Arrays.asList(HelpSystem.getHelpSystem().getTOCIdList());
        assertTrue(ids.toString(), ids.contains("14019.htm"));
        assertTrue(ids.toString(), ids.contains("globalSettings.htm"));
    }
}
