package com.siemens.lanbeto.concert.framework.clipboard;

import com.siemens.lanbeto.concert.framework.util.StringUtil;

import java.util.LinkedHashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class implements a clipboard entityLine. It may be used for example
 * in the GIS to add geodesic objects like the hierarchy panel to the
 * clipboard and paste them to the plan application.
 */
public class 
ClipboardObject
{
    private static final Logger 
    LOG = LoggerFactory.getLogger(ClipboardObject.class.getName());

    public static final String
    PARAM_OBJECT_TYPE = "OT";   // usually a static constant

    public static final String
    PARAM_OBJECT_ID = "ID";     // usually a static constant

    /**
     * Separates key=value pairs within one object. ClipboardText joins objects with ';' and
     * getText() escapes nothing, so values must contain neither ',' nor ';'.
     */
    private static final String
    DELIMITER = ",";            // dont't change

    /**
     * LinkedHashMap keeps insertion order, so getText() writes keys in the order first set.
     * Setting a key again replaces the value but keeps its place.
     */
    private final Map<String,String>
    values = new LinkedHashMap<>();

    public void 
    setValue(String name, String value)
    {
        values.put(name, value);
    }

    public String 
    getValue(String name)
    {
        return values.get(name);
    }

    /*
     * Set Object Type like Customer, provider, trasnport,....
     */
    public void
    setObjectType(String objectType)
    {
        values.put(PARAM_OBJECT_TYPE, objectType);
    }

    public String
    getObjectType()
    {
        return values.get(PARAM_OBJECT_TYPE);
    }

    /*
     * Set Object absolute and static ID for finding the object in the current
     * executing program.
     */
    public void
    setObjectId(String objectId)
    {
        values.put(PARAM_OBJECT_ID, objectId);
    }

    public String
    getObjectId()
    {
        return values.get(PARAM_OBJECT_ID);
    }

    /*
     * Create a clipboard entity from a clipboard text.
     */
    public static ClipboardObject 
    fromString(String text)
    {
        if (text == null) {
            LOG.error("fromString text is null");
            return null;
        }
        ClipboardObject clipboardLine = new ClipboardObject();
        // Each comma-separated part is read as one key=value pair. A key that appears twice keeps
        // its last value.
        String parameters[] = StringUtil.split(text, DELIMITER);
        for (String parameter : parameters) {
            String keyValue[] = StringUtil.splitFirst(parameter, '=');
            clipboardLine.setValue(keyValue[0], keyValue[1]);
        }
        return clipboardLine;
    }

    /*
     * Create the text for setClipboardText().
     */
    public String 
    getText()
    {
        // Example: OT=Node set before ID=12 gives "OT=Node,ID=12".
        StringBuilder buffer = new StringBuilder();

        for (Map.Entry<String,String> entry : values.entrySet()) {
            // The delimiter goes only between pairs. No values gives an empty string, and a null
            // value is written as "null".
            if (buffer.length() > 0) {
                buffer.append(DELIMITER);
            }
            buffer.append(entry.getKey());
            buffer.append('=');
            buffer.append(entry.getValue());
        }
        return buffer.toString();
    }

    @Override
    public String 
    toString()
    {
        return getText();
    }
}
