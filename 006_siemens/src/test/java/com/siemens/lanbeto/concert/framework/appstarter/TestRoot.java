/*
 * JUnit rule that gives each test a fresh temporary application root and undoes every system
 * property the test changes. before creates the folder, points application.rootpath at it and
 * clears data.rootpath. set records the first prior value of each key. after restores those
 * values, reloads DynamicProperties so they reflect the restored properties, then deletes the
 * folder. Static helpers find a free port, build an AppStarter component from parameters and fetch
 * a URL.
 */
package com.siemens.lanbeto.concert.framework.appstarter;

import com.siemens.lanbeto.concert.framework.properties.DynamicProperties;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponent;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;

/**
 * An application root in a temporary folder for one test, and the system properties that the
 * test sets; both are put back afterwards.
 */
public class TestRoot extends ExternalResource
{
    /** log4j reads its configuration from the real root before a test moves application.rootpath */
    private static final org.slf4j.Logger LOG = org.slf4j.LoggerFactory.getLogger(TestRoot.class);

    private final TemporaryFolder folder = new TemporaryFolder();
    /**
     * Value of each key before its first change, with null meaning it was unset. Later changes of
     * the same key keep this first value, so after restores the true original.
     */
    private final Map<String, String> saved = new HashMap<>();
    /**
     * Set in before, so it is null until the rule has run.
     */
    public File root;

    @Override
    protected void before() throws Throwable
    {
        folder.create();
        root = folder.getRoot();
        set("application.rootpath", root.getPath());
        set("data.rootpath", null);
    }

    @Override
    protected void after()
    {
        // Every key in saved is restored, including application.rootpath and data.rootpath as they
        // were before the test.
        for (Map.Entry<String, String> e : saved.entrySet())
        {
            if (e.getValue() == null)
            {
                System.clearProperty(e.getKey());
            }
            else
            {
                System.setProperty(e.getKey(), e.getValue());
            }
        }
        // Reloaded after restoring, so dynamic properties no longer carry values from the
        // temporary root or from setGlobal.
        DynamicProperties.reloadDynamicProperties();
        folder.delete();
    }

    /** sets a system property (null clears it) until the test ends */
    public void set(String key, String value)
    {
        if (!saved.containsKey(key))
        {
            saved.put(key, System.getProperty(key));
        }
        if (value == null)
        {
            System.clearProperty(key);
        }
        else
        {
            System.setProperty(key, value);
        }
    }

    /** sets a key of GLOBAL.properties through its system property */
    public void setGlobal(String key, String value)
    {
        set("DynProp_GLOBAL_" + key.replace('.', '_'), value);
        // Reloaded so the value is visible at once. For example, setGlobal("HealthCheckK8s.port",
        // "5000") sets DynProp_GLOBAL_HealthCheckK8s_port to 5000.
        DynamicProperties.reloadDynamicProperties();
    }

    public static int freePort() throws IOException
    {
        // Port 0 lets the operating system pick a free port. The socket is closed on return so
        // that the caller can bind that port.
        try (ServerSocket socket = new ServerSocket(0))
        {
            return socket.getLocalPort();
        }
    }

    /** a component as the AppStarter creates it from its config, with its parameters */
    public static AppStarterComponent component(Class<?> cls, String... params) throws Exception
    {
        AppStarterComponentCfg cfg = AppStarterComponentCfg.getCfgComponent(cls.getSimpleName(), cls.getName());
        // params are key, value pairs such as "Port", "8080". An odd count makes params[i + 1]
        // throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < params.length; i += 2)
        {
            cfg.putParam(params[i], params[i + 1]);
        }
        AppStarterComponent component = cfg.getComponent();
        // init receives the same config, as in the AppStarter; callers still call startup
        // themselves.
        component.init(cfg);
        return component;
    }

    /** status code and body of a GET, -1 if nothing answers */
    public static String get(String url) throws IOException
    {
        HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
        try
        {
            int code = con.getResponseCode();
            // For codes of 400 and above the body comes from the error stream. For example, a 404
            // gives "404 " followed by its error page, or by nothing when there is no body.
            InputStream in = code < 400 ? con.getInputStream() : con.getErrorStream();
            String body = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return code + " " + body;
        }
        catch (java.net.ConnectException e)
        {
            // Only a refused connection maps to -1; other IO errors reach the caller.
            return "-1";
        }
        finally
        {
            con.disconnect();
        }
    }
}
