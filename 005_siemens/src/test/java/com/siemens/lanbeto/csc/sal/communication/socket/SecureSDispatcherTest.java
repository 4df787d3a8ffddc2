package com.siemens.lanbeto.csc.sal.communication.socket;

import static org.junit.Assert.assertEquals;

import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;

import org.junit.Test;

/**
 * The secure socket dispatcher's server connection, spoken to over a plain socket in SConnection's framing
 * (the VM id, then serialized messages).
 */
public class SecureSDispatcherTest {

    @Test
    public void keepAliveRequestIsAnswered() throws Exception {
        AppStarterComponentCfg cfg = AppStarterComponentCfg.getCfgComponent("TestSecureSDispatcher",
                SecureSDispatcherStarter.class.getName());
        cfg.putParam("Host", "localhost");
        SecureSDispatcher dispatcher = new SecureSDispatcher(cfg);
        dispatcher.initAcceptorThread();
        try (Socket sk = new Socket("localhost", dispatcher.getPort())) {
            sk.setSoTimeout(5000);
            ObjectOutputStream out = new ObjectOutputStream(sk.getOutputStream());
            out.writeObject("other:vm:1");
            out.writeObject("ReqKeepAlive"); // as SCltConnection sends after a silent interval
            out.flush();
            ObjectInputStream in = new ObjectInputStream(sk.getInputStream());
            in.readObject(); // the server's VM id
            assertEquals("RespKeepAlive", in.readObject());
        } finally {
            dispatcher.terminate();
        }
    }
}
