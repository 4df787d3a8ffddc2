package com.siemens.lanbeto.concert.tsc.gui.sprites;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.imageio.ImageIO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Sprites allows to read the available svg-classes and images. Only the names of the entries in the sprite zips are
 * read to build the svg classes.
 */
public final class Sprites
{
    private static final Logger LOG = LoggerFactory.getLogger(Sprites.class.getName());
    /**
     * Each project names a sprite zip "<project>.zip", resolved relative to this class's package.
     * Its entry names become the suffixes of the svg CSS classes.
     */
    private static final String[] PROJECTS = new String[] {"AppIcon", "AppMenu", "Common", "TrafficObjects", "TrafficSignals",
        "TrafficSystem", "UserInterface"};

    private Sprites()
    {
        super();
    }

    /**
     * Get a BufferedImage from a zip.
     * 
     * @param zipFilename of the zip to open (from Classloader)
     * @param filename of the image in the zip
     * @return BufferedImage or null
     */
    public static BufferedImage getBufferedImageFromZip(String zipFilename, String filename)
    {
        BufferedImage image = null;
        try
        {
            // A missing resource gives a null stream, which the ZipInputStream constructor
            // rejects. The catch below then logs it and null is returned.
            try (InputStream is = Sprites.class.getResourceAsStream(zipFilename))
            {
                ZipInputStream zis = new ZipInputStream(is);
                // Entries are read in zip order. The match is exact and case-sensitive, including
                // any directory prefix in the entry name.
                for (ZipEntry zipEntry = zis.getNextEntry(); zipEntry != null; zipEntry = zis.getNextEntry())
                {
                    if (zipEntry.getName().equals(filename))
                    {
                        // Reads the image from the current entry's data only. If no reader accepts
                        // it, the result is null and the entry is reported as not found.
                        image = ImageIO.read(zis);
                        break;
                    }
                }
                zis.close();

                if (image == null)
                {
                    LOG.error("getBufferedImageFromZip can't find entry " + filename + " in " + zipFilename);
                }
            }
        }
        catch (Exception ex)
        {
            LOG.error("getBufferedImageFromZip exception", ex);
        }
        // Null on any failure, so callers must check the result.
        return image;
    }

    /**
     * Returns all entry names in zip order, directory entries included. If the zip is missing or
     * unreadable, the error is logged and an empty or partial list is returned instead of an
     * exception.
     */
    private static List<String> getFilenames(String zipFilename)
    {
        List<String> filenames = new ArrayList<>();

        try
        {
            try (InputStream is = Sprites.class.getResourceAsStream(zipFilename))
            {
                ZipInputStream zis = new ZipInputStream(is);
                for (ZipEntry zipEntry = zis.getNextEntry(); zipEntry != null; zipEntry = zis.getNextEntry())
                {
                    filenames.add(zipEntry.getName());
                }

                zis.close();
            }
        }
        catch (Exception ex)
        {
            LOG.error("getBufferedImageFromZip exception", ex);
        }

        return filenames;
    }

    /**
     * @return all available CSS classes for svg of all projects, sorted
     */
    public static List<String> getSvgCssClasses()
    {
        List<String> svgCssClasses = new ArrayList<>();

        for (String project : PROJECTS)
        {
            String zipFilename = project + ".zip";
            List<String> filenames = getFilenames(zipFilename);
            for (String filename : filenames)
            {
                // Example: entry "stop.png" in TrafficSignals.zip gives "svg-TrafficSignals-stop".
                // Every ".png" in the name is removed, not just a trailing one.
                String svgCssClass = "svg-" + project + "-" + filename.replace(".png", "");
                svgCssClasses.add(svgCssClass);
            }
        }

        // Sorted by the full class string, so classes from all projects end up in one ordered
        // list.
        Collections.sort(svgCssClasses);
        return svgCssClasses;
    }
}
