/*
 * Exercises BuildZipFiles in a temporary folder. A missing zip is built, a second check finds
 * everything current, and a file dated later than the zip forces a rebuild that includes it. A
 * null list must build nothing. entries returns sorted names, so comparisons do not depend on the
 * order inside the zip.
 */
package com.siemens.lanbeto.concert.framework.runtimecheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * When a runtime zip counts as current and what a rebuilt one holds.
 */
public class BuildZipFilesTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private List<String> entries(File zip) throws Exception
    {
        List<String> names = new ArrayList<>();
        try (ZipFile file = new ZipFile(zip))
        {
            file.stream().forEach(e -> names.add(e.getName()));
        }
        Collections.sort(names);
        return names;
    }

    @Test
    public void zipIsBuiltWhenMissingAndRebuiltWhenAFileIsNewer() throws Exception
    {
        File root = tmp.getRoot();
        File nls = new File(root, "nls/de");
        nls.mkdirs();
        Files.write(new File(nls, "a.txt").toPath(), "a".getBytes());
        new File(root, "empty").mkdirs();
        // The space after the comma tests trimming, and empty is a folder without files.
        BuildZipFiles zips = new BuildZipFiles("nls, empty", root.getPath());

        assertFalse(zips.checkFiles());
        assertEquals("[de/a.txt]", entries(new File(root, "nls.zip")).toString());
        // An empty folder still gets a zip, just one without entries.
        assertEquals("[]", entries(new File(root, "empty.zip")).toString());
        assertTrue(zips.checkFiles());

        File b = new File(nls, "b.txt");
        Files.write(b.toPath(), "b".getBytes());
        // The file's time is set 5 s past the zip's, so the rebuild does not depend on the file
        // system's timestamp resolution.
        b.setLastModified(new File(root, "nls.zip").lastModified() + 5000);
        assertFalse(zips.checkFiles());
        assertEquals("[de/a.txt, de/b.txt]", entries(new File(root, "nls.zip")).toString());
    }

    @Test
    public void noFilesMeansNothingToBuild()
    {
        assertTrue(new BuildZipFiles(null, tmp.getRoot().getPath()).checkFiles());
        // Nothing was written to the root, not even an empty zip.
        assertEquals(0, tmp.getRoot().list().length);
    }
}
