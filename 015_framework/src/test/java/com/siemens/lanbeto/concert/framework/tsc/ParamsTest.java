/*
 * Checks that Params replaces %variables% in host, user and password from the TOCA configuration,
 * one of them taken from a system property, and that a topic reference expands into a full command
 * line.
 */
package com.siemens.lanbeto.concert.framework.tsc;

import static org.junit.Assert.assertEquals;

import com.siemens.lanbeto.concert.framework.toca.TocaAccess;

import org.junit.After;
import org.junit.Test;

/**
 * TOCA variables and a topic reference (root/cfg/toca) filled into the call parameters.
 */
public class ParamsTest {

    @After
    public void tearDown() {
        System.clearProperty("concertUserPw");
        // Reloading after clearing concertUserPw keeps the test password out of later TOCA
        // lookups.
        TocaAccess.reload();
    }

    @Test
    public void variablesAndTheItemOfATopicAreFilledIn() {
        System.setProperty("concertUserPw", "pw1");
        // The reload must come after setProperty so the configuration sees pw1.
        TocaAccess.reload();
        Params params = new Params();
        params.setHost("%concertHost%");
        params.setControlUserId("%concertUserId%");
        params.setControlPassword("%concertUserPw%");
        params.replaceTocaVariables();
        assertEquals("localhost", params.getHost());
        assertEquals("operator", params.getControlUserId());
        assertEquals("pw1", params.getControlPassword());

        Params topic = new Params();
        topic.setTopicRef("GIS");
        topic.replaceTopicRef();
        // The expected line shows the values given for unset fields, such as port -1, timeout 60
        // and empty customer ids written as "".
        assertEquals("-prot soap -host localhost -port -1 -timeout 60 -cids \"\" -ss GIS -op Map -cmd start", topic.getCommandLine());
    }
}
