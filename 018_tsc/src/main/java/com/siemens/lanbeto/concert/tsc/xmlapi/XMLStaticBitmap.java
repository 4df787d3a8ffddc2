package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.util.Base64;
import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Input type that carries a bitmap as a Base64 string in its 'value' attribute, next to an integer
 * 'height' attribute.
 */
public class XMLStaticBitmap
    extends XMLInputType
{
    public static final String VALUE      = "value";

    public static final String HEIGHT   = "height";

    

    private static final Logger log = LoggerFactory.getLogger(XMLStaticBitmap.class.getName());
  
    public static final String TAGNAME = "staticBitmap";

    

    /**
     * Create a new element with tagName 'staticBitmap'.
     */
    public XMLStaticBitmap() {
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    /**
     * Create a wrapper for an existing XmlBindBase.
     */
    public XMLStaticBitmap(XmlBindBase xbBase) {
        super(xbBase);
    }

    /**
     * Create a wrapper for an existing dom4j element.
     */
    public XMLStaticBitmap(Element elem) {
        super(elem);
    }

    public void setValue(String strValue)
    {
        setValueString(VALUE, strValue);
    }

    public String getValue()
    {
        return getValueString(VALUE);
    }

    public boolean hasValue()
    {
        return (hasAttribute(VALUE));
    }
    
    public void deleteValue()
    {
        deleteAttribute(VALUE);
    }
    
    public void setHeight(int nValue)
    {
        setValueInt(HEIGHT, nValue);
    }

    public int getHeight()
    {
        return getValueInt(HEIGHT);
    }

    public boolean hasHeight()
    {
        return (hasAttribute(HEIGHT));
    }
    
    public void deleteHeight()
    {
        deleteAttribute(HEIGHT);
    }
    

    /**
     * Checks whether the bind object contains a staticBitmap element or not.
     * @param xbBase
     *          The xml bind object.
     * @return  true if xbBase is an XMLStaticBitmap
     *          false otherwise.
     */
    public static boolean isXMLStaticBitmap(XmlBindBase xbBase)
    {
        // xbBase must not be null. Only the element's name is compared, so the attributes are not
        // checked.
        Element elem = xbBase.getDomElement();

        if (elem != null) {
            if (elem.getName().equals(TAGNAME)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Get a bind object containing a staticBitmap element. If no valid 
     *  staticBitmap object is present, i.e. the element does not exist
     *  or cannot be casted to staticBitmap, null is returned.
     * @param bCopy
     *          Set to true if the returned bind object must contain a
     *          copy of the internal xml data.
     * @return  A bind object containing an XMLStaticBitmap element.
     */
    public XMLStaticBitmap exportXMLStaticBitmap(boolean bCopy)
    {
        warnIfNull();
        if (element == null) {
            return null;
        }

        XMLStaticBitmap xmlStaticBitmap;
        // A true bCopy deep-copies the element with its children. Otherwise a fresh staticBitmap
        // element receives only this element's attributes, and any child elements are left out.
        if (bCopy) {
            xmlStaticBitmap = new XMLStaticBitmap(element.createCopy());
        }
        else {
            xmlStaticBitmap = new XMLStaticBitmap();
            xmlStaticBitmap.element.appendAttributes(element);
        }
        return xmlStaticBitmap;
    }

    /**
     * Copies the internal xml data to this xml object.
     * @param xmlStaticBitmap
     *          This xml object is copied into this object.
     * @param bCopy
     *          Set to true if the content of this object must be a
     *          copy of the XMLStaticBitmap.
     */
    public void importXMLStaticBitmap(XMLStaticBitmap xmlStaticBitmap, boolean bCopy)
    {
        importXML((XmlBindBase)xmlStaticBitmap, bCopy);
    }
    
    /**
     * Create a XMLStaticBitmap object from the given xml string.
     * @param strXML
     *          The xml data the object is initialized with.
     * @return  An XMLStaticBitmap object, if strXML is valid xml data and contains a
     *          staticBitmap.
     *          
     *          null if no valid staticBitmap is found in strXML.
     */
    public static final XMLStaticBitmap fromStringXMLStaticBitmap(String strXML)
    {
        XmlBindBase base = new XmlBindBase();

        // The string is parsed into a plain XmlBindBase so the root tag can be checked before
        // wrapping. A base left null by parsing, or any other root tag, yields null.
        base.fromString(strXML);
        if (!base.isNull()) {
            if (base.getTagName().equals(TAGNAME)) {
                return new XMLStaticBitmap(base);
            }
        }
        return null;
    }

    @Override
    protected String getPackageName() {
    	return XMLStaticBitmap.class.getPackage().getName();
    }

    /**
     * Reads the given file and stores its content Base64-encoded as value.
     * @return  false if the file does not exist or could not be read.
     */
    public boolean encodeFromFile(String fileName) {
    	// Only an existing path is read. A missing file returns false without logging.
    	File file = new File(fileName);
    	if (file != null && file.exists()) {
    		try (InputStream fIS = new FileInputStream(file);
    			BufferedInputStream bIS = new BufferedInputStream(fIS) ) { 
    			
        		int iAvail = fIS.available();
        		byte[] buffer = new byte[iAvail];
        		bIS.read(buffer, 0, iAvail);
        		// The old value is replaced only after the read has succeeded. On any exception it
        		// stays as it was, the error is logged and false is returned.
        		String encoded = Base64.byteArrayToBase64(buffer);
        		setValue(encoded);
    		} catch (Exception ex) {
    			log.error("Error encodeFromFile(" + fileName + ")\n" + ex);
    			return false;
    		}
    	}
    	else {
    		return false;
    	}
    	return true;
    }

    /**
     * Reads the stream to its end, closes it and stores the
     *  content Base64-encoded as value.
     */
    public boolean encodeFromStream(InputStream stream) {
    	try {
    		// This method closes the stream on success, so callers must not read from it
    		// afterwards. Any exception is logged and reported as false, and the previous value is
    		// kept.
    		ByteArrayOutputStream bOS = new ByteArrayOutputStream();
    		byte[] chunk = new byte[4096];
    		int iRead;
    		while ((iRead = stream.read(chunk)) != -1) {
    			bOS.write(chunk, 0, iRead);
    		}
    		byte[] buffer = bOS.toByteArray();
    		stream.close();
    		String encoded = Base64.byteArrayToBase64(buffer);
    		setValue(encoded);
    	} catch (Exception ex) {
    		log.error("Error encodeFromStream", ex);
    		return false;
    	}
    	
    	return true;
    }

    /**
     * Writes the Base64-decoded value to the given file.
     */
    public boolean decodeToFile(File fileName) {
    	boolean retVal = true;
    	
    	// Decoding runs outside the try, so anything it throws reaches the caller instead of
    	// becoming false.
    	byte[] decoded = Base64.base64ToByteArray(getValue());
    	
    	// FileOutputStream truncates an existing file before the decoded bytes are written.
    	try (FileOutputStream fos = new FileOutputStream(fileName)) {
    		fos.write(decoded);    		
    	} catch (FileNotFoundException fnfe) {
    		log.error("Error writing " + fileName + ":\n" + fnfe.getMessage());
    		retVal = false;
    	} catch (IOException ioe) {
    		log.error("Error writing " + fileName + ":\n" + ioe.getMessage());
    		retVal = false;

    	}
    	
    	return retVal;
    }

    
}
