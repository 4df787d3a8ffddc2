package com.siemens.lanbeto.concert.framework.runtimecheck;

import com.siemens.lanbeto.concert.framework.util.Application;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Fetches the runtime files of the server: the list file (e.g. rtcServer.xml, entries
 * &lt;file name="runtime/x.txt"/&gt;) and then each listed file from the server's HTTP port, stored
 * under the same relative name in the folder "runtime" of the tmp directory.
 */
public class RuntimeCheck
{
    private static final Logger LOG = LoggerFactory.getLogger(RuntimeCheck.class);

    private final String baseUrl;
    private final String listFile;
    private final List<String> fileNames = new ArrayList<>();
    private boolean listLoaded = false;

    public RuntimeCheck(String host, String port, String listFile)
    {
        this.baseUrl = "http://" + host + ":" + port + "/";
        this.listFile = listFile;
    }

    public void loadFileNames()
    {
        fileNames.clear();
        try (InputStream in = new URL(baseUrl + listFile).openStream())
        {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            NodeList files = factory.newDocumentBuilder().parse(in).getElementsByTagName("file");
            for (int i = 0; i < files.getLength(); i++)
            {
                fileNames.add(((Element) files.item(i)).getAttribute("name"));
            }
            listLoaded = true;
        }
        catch (Exception e)
        {
            LOG.error("cannot load runtime file list " + baseUrl + listFile, e);
            listLoaded = false;
        }
    }

    /**
     * @return false if the list was not loaded or a file could not be fetched or lies outside the folder "runtime"
     */
    public boolean downloadFiles()
    {
        if (!listLoaded)
        {
            return false;
        }
        File root = new File(Application.getTmpDir(Application.Root.APP), "runtime");
        boolean ok = true;
        for (String name : fileNames)
        {
            File target = new File(root, name);
            if (!target.toPath().normalize().startsWith(root.toPath().normalize()))
            {
                LOG.error("runtime file " + name + " lies outside of " + root);
                ok = false;
                continue;
            }
            try (InputStream in = new URL(baseUrl + name).openStream())
            {
                target.getParentFile().mkdirs();
                Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                LOG.info("runtime file " + name + " fetched");
            }
            catch (Exception e)
            {
                LOG.error("cannot fetch runtime file " + baseUrl + name, e);
                ok = false;
            }
        }
        return ok;
    }
}
