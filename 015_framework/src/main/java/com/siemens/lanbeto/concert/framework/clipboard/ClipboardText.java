package com.siemens.lanbeto.concert.framework.clipboard;

import com.siemens.lanbeto.concert.framework.util.StringUtil;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class implements a clipboard text. It may be used for example
 * in the GIS to add geodesic objects like the hierarchy panel to the
 * clipboard and paste them to the plan application.
 */
public class
ClipboardText implements Transferable
{
    private static final Logger
    LOG = LoggerFactory.getLogger(ClipboardText.class.getName());

    private final String source;

    private final ArrayList<ClipboardObject>
    objects = new ArrayList<>();

    public static final String
    PARAM_SOURCE = "SRC";   // usually a static constant

    public static final String
    SOURCE_GIS = "GIS";     // source like GIS, Schema,...

    /**
     * Separates the source header from the objects. The text always starts with "SRC=<source>",
     * followed by the objects in the order they were added.
     */
    private static final String
    DELIMITER = ";";        // dont't change

    /**
     * create a clipboard text with a given source like SOURCE_GIS.
     */
    public
    ClipboardText(String source)
    {
        this.source = source;
    }

    public void
    add(ClipboardObject object)
    {
        objects.add(object);
    }

    public String getSource()
    {
        return source;
    }

    public int getSize()
    {
        return objects.size();
    }

    public ClipboardObject getObject(int i)
    {
        return objects.get(i);
    }

    /**
     * get the complete clipboard text for setClipboardText().
     */
    public String
    getText()
    {
        // Example: source GIS with one object OT=Node,ID=12 gives "SRC=GIS;OT=Node,ID=12".
        StringBuilder buffer = new StringBuilder();
        buffer.append(PARAM_SOURCE);
        buffer.append('=');
        buffer.append(source);
        for (ClipboardObject object : objects) {
            buffer.append(DELIMITER);
            buffer.append(object.getText());
        }
        return buffer.toString();
    }

    /**
     * creates a clipboard text from a given text. This doesn't have to
     * match the source parameter in the clipboardLines.
     */
    public static ClipboardText
    fromString(String text)
    {
        if (text == null) {
            LOG.error("fromString text is null");
            return null;
        }
        String objects[] = StringUtil.split(text, DELIMITER);
        if (objects.length == 0) {
            LOG.error("fromString missing source " + text);
            return null;
        }
        // The first part is the header and is parsed like an object, so it may carry other pairs
        // besides SRC. Only SRC is read from it.
        ClipboardObject sourceObject = ClipboardObject.fromString(objects[0]);
        if (sourceObject == null) {
            LOG.error("fromString invalid source " + objects[0]);
            return null;
        }
        String source = sourceObject.getValue(ClipboardText.PARAM_SOURCE);
        // Without a SRC key the whole text is rejected, even if objects follow.
        if (source == null) {
            LOG.error("fromString missing source parameter in " + objects[0]);
            return null;
        }
        ClipboardText clipboardText = new ClipboardText(source);
        // Start at 1 because index 0 was the header.
        for (int i = 1; i < objects.length; i++) {
            String object = objects[i];
            ClipboardObject clipboardObject = ClipboardObject.fromString(object);
            // A null result is skipped instead of rejecting the whole text.
            if (clipboardObject != null) {
                clipboardText.add(clipboardObject);
            }
        }
        return clipboardText;
    }

    @Override
    public DataFlavor[]
    getTransferDataFlavors()
    {
        return new DataFlavor[] { DataFlavor.stringFlavor };
    }

    @Override
    public boolean
    isDataFlavorSupported(DataFlavor flavor)
    {
        // Only plain strings are offered, so a paste receives getText(), which fromString() can
        // read back.
        return DataFlavor.stringFlavor.equals(flavor);
    }

    @Override
    public Object
    getTransferData(DataFlavor flavor)
    throws UnsupportedFlavorException
    {
        if (DataFlavor.stringFlavor.equals(flavor))
        {
            return getText();
        }
        else
        {
            // Any other flavor is refused, matching isDataFlavorSupported().
            throw new UnsupportedFlavorException(flavor);
        }
    }

    @Override
    public String 
    toString()
    {
        return  getText();
    }
}
