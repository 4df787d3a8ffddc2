/*
 * Tests WriteVersionInfo, which reads the manifests of the JAR and WAR files in a folder and
 * describes each one as a comp element. The first test runs the component as a start config would,
 * with one lib folder. It expects <archive.share>/GlobalSettings/<host>_VersionInfo.xml, named
 * after the lower-cased local host name. The second test calls createDocument and writeVersionInfo
 * directly. It checks which attribute each field falls back to and that the Build-Id loses its
 * bracketed comment.
 */
package com.siemens.lanbeto.concert.framework.appstarter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.jar.Attributes;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import org.junit.Rule;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * WriteVersionInfo: the version file of the start, and how the manifest attributes are read.
 */
public class WriteVersionInfoTest
{
    @Rule
    public TestRoot root = new TestRoot();

    /**
     * Writes an archive under lib that holds only a manifest with the given key, value pairs. A
     * WAR is written the same way, since both are zip files with a manifest.
     */
    private File jar(String name, String... attributes) throws Exception
    {
        Manifest manifest = new Manifest();
        manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
        for (int i = 0; i < attributes.length; i += 2)
        {
            manifest.getMainAttributes().putValue(attributes[i], attributes[i + 1]);
        }
        File file = new File(root.root, "lib/" + name);
        file.getParentFile().mkdirs();
        new JarOutputStream(new FileOutputStream(file), manifest).close();
        return file;
    }

    @Test
    public void startupWritesTheHostsVersionInfoToTheArchive() throws Exception
    {
        jar("core.jar", "Implementation-Title", "Core", "VERSIONNUMBER", "2.1");
        File archive = new File(root.root, "archive");
        archive.mkdirs();
        root.setGlobal("archive.share", archive.getPath());
        // DirCount and Dir.1 name the folders to scan, numbered from 1.
        TestRoot.component(WriteVersionInfo.class, "DirCount", "1", "Dir.1", root.root + "/lib").startup(1);
        // Both the file name and the host element use the lower-cased local host name.
        String host = InetAddress.getLocalHost().getHostName().toLowerCase();
        String xml = new String(Files.readAllBytes(new File(archive, "GlobalSettings/" + host + "_VersionInfo.xml").toPath()));
        assertTrue(xml, xml.contains("<host name=\"" + host + "\"><comp"));
        assertTrue(xml, xml.contains("title=\"Core\"") && xml.contains("version=\"2.1\""));
    }

    @Test
    public void manifestAttributesFallBackAndBuildIdLosesItsComment() throws Exception
    {
        jar("first.jar", "Implementation-Title", "First", "VERSIONNUMBER", "1.0", "BUILDNUMBER", "7",
                "Implementation-SCM-Revision", "abc", "Build-Id", "20240101 (nightly)");
        // plain.war has no title, VERSIONNUMBER, BUILDNUMBER or commit, so the other keys and the
        // file name must be used.
        jar("plain.war", "Implementation-Version", "3.0", "Implementation-Build-Number", "9", "Build-Time", "noon");
        // A file that is neither JAR nor WAR must produce no comp element, hence the count of 2.
        Files.write(new File(root.root, "lib/readme.txt").toPath(), "no jar".getBytes());
        WriteVersionInfo writer = new WriteVersionInfo();
        Document doc = writer.createDocument();
        writer.writeVersionInfo(doc, root.root + "/lib");
        NodeList comps = doc.getElementsByTagName("comp");
        assertEquals(2, comps.getLength());
        for (int i = 0; i < comps.getLength(); i++)
        {
            Element comp = (Element) comps.item(i);
            String described = comp.getAttribute("title") + " " + comp.getAttribute("version") + " "
                    + comp.getAttribute("build") + " " + comp.getAttribute("commit") + " " + comp.getAttribute("time");
            if (comp.getAttribute("file").equals("first.jar"))
            {
                // Build-Id "20240101 (nightly)" becomes time 20240101: the bracketed comment and
                // the space before it are removed.
                assertEquals("First 1.0 7 abc 20240101", described);
            }
            else
            {
                // Without Implementation-Title, the title is the file name without its extension.
                // Version comes from Implementation-Version, build from
                // Implementation-Build-Number and time from Build-Time, while commit stays empty.
                assertEquals("plain 3.0 9  noon", described);
            }
        }
    }
}
