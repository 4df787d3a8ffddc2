package com.siemens.lanbeto.concert.framework.appstarter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.zip.ZipFile;

import org.junit.Rule;
import org.junit.Test;

/**
 * ProcessRuntimeZipFiles, created by the AppStarter through its public constructor, builds the
 * runtime zip at startup.
 */
public class ProcessRuntimeZipFilesTest
{
    @Rule
    public TestRoot root = new TestRoot();

    @Test
    public void startupBuildsTheRuntimeZip() throws Exception
    {
        File runtime = new File(root.root, "web/runtime");
        runtime.mkdirs();
        Files.write(new File(runtime, "version.txt").toPath(), "v1".getBytes());
        TestRoot.component(ProcessRuntimeZipFiles.class, "CheckFtpZipStart", "3", "CheckFtpZipIntervall", "24",
                "CheckFtpZipFiles", "runtime", "CheckFtpZipRoot", root.root + "/web").startup(1);
        try (ZipFile zip = new ZipFile(new File(root.root, "web/runtime.zip")))
        {
            assertEquals("version.txt", zip.entries().nextElement().getName());
        }
    }

    @Test
    public void startupWithoutTheIntervalStartsTheDailyCheck() throws Exception
    {
        new File(root.root, "web/runtime").mkdirs();
        TestRoot.component(ProcessRuntimeZipFiles.class, "CheckFtpZipFiles", "runtime", "CheckFtpZipRoot",
                root.root + "/web").startup(1);
        assertTrue(new File(root.root, "web/runtime.zip").exists());
    }
}
