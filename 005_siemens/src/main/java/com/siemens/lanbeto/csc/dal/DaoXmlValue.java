/*
 * Holds one XML value as either raw UTF-8 bytes or a parsed dom4j Document and answers typed reads
 * against it. getDoc parses the bytes on first use and then drops them, while setInitVal does the
 * reverse, so after either step only one form is held. getValue, getListValues and
 * getListElementCount evaluate XPath keys against the root element. They pass each hit to
 * convertElementToObject, which maps its text or markup to the requested Java type. Serialization
 * writes the insert time and then the content as bytes, and reading restores only the bytes.
 */
package com.siemens.lanbeto.csc.dal;

import com.siemens.lanbeto.csc.dal.metainfo.metainfodatamodel.XmlDateTime;
import com.siemens.lanbeto.csc.gen.exceptions.OperationFailedException;
import com.siemens.lanbeto.csc.gen.xpathparser.CaXPath;
import com.siemens.lanbeto.csc.gen.xpathparser.CaXPathUtil;
import com.siemens.lanbeto.csc.gen.xpathparser.StringEscape;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.xerces.parsers.DOMParser;
import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;
import org.dom4j.util.NodeComparator;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/** Data Access Value implementation holding a XML document.
 * <p>The content is kept as byte array and parsed on demand.
 * <p>The key is used to get the XML content range using XPath and retrieved values are converted to Objects.
 */
public class DaoXmlValue extends AbstractDaoValue implements Serializable {
	
	/** Serialzation version */
	private static final long serialVersionUID = 4L;
	private static final Logger log = Logger.getLogger(DaoXmlValue.class);
	/** Writes the XML in one line */
	protected static final OutputFormat OUTFORMAT = new OutputFormat("", false, "UTF-8");
	protected static final NodeComparator sm_nodeComparator = new NodeComparator();

	/** Time the Class instance got created VM time */
	private transient long m_VmInsertTime = System.currentTimeMillis();
	
	/** Not serialized */
	private transient Document m_doc;
	/** Not serialized */
	private transient byte[] m_baObj;

	
	/**
	 * Stores the bytes unparsed through setInitVal, which also restamps the insert time; they are
	 * parsed only when a read first needs the Document.
	 */
	public DaoXmlValue(CaXPath key, byte[] baObj) {
		super(key);
		setInitVal(baObj);
	}
	
	/**
	 * Keeps the given Document object itself, not a copy, with no byte form.
	 */
	public DaoXmlValue(CaXPath key, Document doc) {
		super(key);
		m_doc = doc;
	}
	
	/**
	 * Clones the other value's Document and copies its byte array, so the new value shares neither
	 * object with the other.
	 */
	DaoXmlValue(DaoXmlValue other) {
		super(other);
		try {
			if (other.m_doc == null) {
				m_doc = null;
			} else {
				m_doc = (Document) other.m_doc.clone();
			}
			if (other.m_baObj == null) {
				m_baObj = null;
			} else {
				m_baObj = new byte[other.m_baObj.length];
				System.arraycopy(other.m_baObj, 0, m_baObj, 0, other.m_baObj.length);
			}
		} catch (Exception e) {
			log.error(e);
		}
	} 
	
/* (non-Javadoc)
 * @see com.siemens.lanbeto.csc.dal.AbstractDaoValue#getValue(java.lang.String, java.lang.Class)
 */
public Object getValue(final String key, Class type) throws DaoInvalidKeyException, DaoInvalidArgumentException {
		// An empty key addresses the whole content and the type picks the form; types not handled
		// in this branch drop through to the XPath lookup below.
		if ("".equals(key)) { 
		if (byte[].class.equals(type)) {
			// The held array is returned itself, not a copy, so callers share it with this value.
			if (m_baObj != null) {
				return m_baObj;
			} else {
				// Once parsed, the bytes are gone, so the Document is written out in the one-line
				// UTF-8 format; a write failure yields null.
				ByteArrayOutputStream baos = new ByteArrayOutputStream(1024);
				try {
					XMLWriter wr = new XMLWriter(baos, OUTFORMAT);
					wr.write(getDoc());
					wr.close();
				} catch (Exception e) {
					log.fatal("Failed to convert Document to byte[]", e);
					return null;
				}
				return baos.toByteArray();
			}
		} else if (XmlString.class.equals(type) || (null == type)) {
			// A null type is read as XmlString: the whole content as XML text, decoded straight
			// from the held bytes while still unparsed.
			if (m_baObj != null) {
				try {
					return new String(m_baObj, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					log.fatal("Failed to convert xml byte[] to String", e);
					return null;
				}
			}
			ByteArrayOutputStream baos = new ByteArrayOutputStream(1024);
			try {
				XMLWriter wr = new XMLWriter(baos, OUTFORMAT);
			wr.write(getDoc());
				wr.close();
				return new String(baos.toByteArray(), "UTF-8");
			} catch (Exception e) {
				log.fatal("Failed to convert Document to String", e);
				return null;
			}
		} else if (String.class.equals(type)) {
			// For the whole content, String gives the unescaped text of the root element, not its
			// markup.
			return convertElementToObject(getDoc().getRootElement(), type);
		} else if (Element.class.equals(type)) {
			return getDoc().getRootElement();
		} else if (Document.class.equals(type)) {
			return getDoc();
			}
		}
		// A request for the dom4j Node class is answered with a W3C DOM node built by getXmlValue.
		if (type == Node.class) {
			return getXmlValue(key);
		} else {
			if (log.isDebugEnabled()) {
				log.debug("search Attribute '" + key + "' in\n" + getDoc().toString()); 
			}
			// The key must match exactly one node below the root: no match raises
			// DaoInvalidKeyException, several raise DaoInvalidArgumentException.
			List elem = getDoc().getRootElement().selectNodes(key);
			if (elem.size() == 0) {
				log.warn("Attribute '" + key + "' not found in\n" + getDoc().toString());
				throw new DaoInvalidKeyException("Attribute not found");
			}
			else if (elem.size() > 1) {
				throw new DaoInvalidArgumentException("Key is ambiguous");
			} else {
				return convertElementToObject((Element) elem.get(0), type);
			}
		}
	}

	/**
	 * Selects one node as getValue does, but reports ambiguity as DaoInvalidKeyException, then
	 * writes the node out and reparses it with Xerces, returning the first child of the new W3C
	 * document.
	 */
	public org.w3c.dom.Node getXmlValue( String a_key) throws DaoInvalidKeyException {
		List elem = getDoc().getRootElement().selectNodes(a_key);
		if(elem.size()==0) {
			throw new DaoInvalidKeyException("Attribute not found");
		}
		else if(elem.size()>1) {
			throw new DaoInvalidKeyException("Key is ambiguous");
		}
		DOMParser parser = new DOMParser();
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream(1024);
			XMLWriter wr = new XMLWriter(baos, OUTFORMAT);
			wr.write(elem.get(0));
			wr.close();
			parser.parse(new InputSource( new ByteArrayInputStream(baos.toByteArray())));
		} catch (SAXException  se) {
			se.printStackTrace();
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
		return parser.getDocument().getChildNodes().item(0);
	}
	
	/**@see com.siemens.lanbeto.csc.dal.DaoValue#toString()
	 */
	public String toString() {
		// Decodes the raw bytes as UTF-8 while unparsed, else writes the Document in one line; any
		// failure gives the fixed text instead of an exception.
		try {
		if (m_baObj != null) {
			return new String(m_baObj, "UTF-8");
		} else {
			ByteArrayOutputStream baos = new ByteArrayOutputStream(1024);
			try {
				XMLWriter wr = new XMLWriter(baos, OUTFORMAT);
			wr.write(getDoc());
				wr.close();
				return new String(baos.toByteArray(), "UTF-8");
			} catch (Exception e) {
				log.fatal("Failed to convert Document to String", e);
				return "Empty or invalid Content";
			}
		}
		} catch (Exception e) {
			log.error("Empty or invalid Content", e);
			return "Empty or invalid Content";
		}
	}

	/**
	 * @see com.siemens.lanbeto.csc.dal.DaoValue#getListValues(java.lang.String, java.lang.Class)
	 */
	public Collection getListValues(String attribute, Class type) throws 
		DaoInvalidKeyException, DaoInvalidArgumentException, OperationFailedException
	{
		ArrayList alRet = new ArrayList();
		// Selects every child element of the attribute path whatever its name; for example
		// children x, y, x give three hits in document order.
		List elem = getDoc().getRootElement().selectNodes(
			CaXPathUtil.relPath(CaXPathUtil.catPath(attribute, "*")));
		Iterator it = elem.iterator();
		if (DaoValueRef.class.equals(type)) {
			// References use 1-based XPath positions. The index counts children per name:
			// children x and y give attribute/x[1] and attribute/y[1].
			while(it.hasNext()) {
				Element el = (Element) it.next();
				DaoValueRef dvr = new DaoValueRef(this, CaXPathUtil.catPath(attribute,
					el.getName()) + "[" + position(el) + "]");
				alRet.add(dvr);
			}
		}
		else {
			// Each child is converted in turn, so one failing conversion aborts the whole list
			// with its exception.
			while(it.hasNext()) {
				alRet.add(convertElementToObject((Element) it.next(), type));
			}
		}
		return alRet;
	}

	/** XPath position of el among its same-named siblings, counted from 1. */
	static int position(Element el) {
		// Example: for siblings x, y, x the second x has index 1 among the x elements, so it gets
		// position 2. The element needs a parent element.
		return el.getParent().elements(el.getName()).indexOf(el) + 1;
	}
	
	/**
	 * @see com.siemens.lanbeto.csc.dal.DaoValue#cloneDaoValue()
	 */
	public DaoElement cloneDaoValue( ) {
		return new DaoXmlElement(this);
	}

	/**
	 * @see com.siemens.lanbeto.csc.dal.DaoValue#getTimeStamp()
	 */
	public long getTimeStamp() {
		// The time comes from the ts attribute on the root element, parsed by XmlDateTime; a
		// missing or unparseable attribute yields Long.MIN_VALUE.
		Attribute tsAttr = getDoc().getRootElement().attribute("ts");
		if (tsAttr != null) {
			try {
				Date dt = XmlDateTime.dateFromCACSString(tsAttr.getValue());
				return dt.getTime();
			} catch (ParseException e) {
				log.error("Invalid date in XML Value");
			}
		}
		return Long.MIN_VALUE;
	}

	/**
	 * @see com.siemens.lanbeto.csc.dal.DaoValue#getCacsXTime()
	 */
	public long getCacsXTime() {
		// Uses the same ts-based time as getTimeStamp; no separate time is kept.
		return getTimeStamp();
	}
	 
	/** Time the value got created or initialized
	 * @return Time as returned by System.currentTimeMillis
	 */
	public long getVmInsertTime() {
		return m_VmInsertTime;
	}

	/** Converts an XML Element to an Object
	 * @param elem Element to convert
	 * @param type Java type to convert to
	 * @return Java object
	 * @throws DaoInvalidArgumentException Unsupported type specified
	 */
	protected Object convertElementToObject(Element elem, Class type) throws DaoInvalidArgumentException {
		// Text of the element and all its descendants, unescaped; a null result is returned as
		// null for every type.
		String val = StringEscape.unescape(elem.getStringValue());
		if (val == null) return null;
		Class cls = type;
		// A null type is treated as XmlString, which returns the element's markup rather than its
		// text.
		if (cls == null) cls = XmlString.class;
		if (cls == String.class) { // must be the first in order to not convert via XML
			return val.toString(); 
		} else if (cls == byte[].class) {
			try {
				ByteArrayOutputStream baos = new ByteArrayOutputStream(1024);
				XMLWriter wr = new XMLWriter(baos, OUTFORMAT);
				wr.write(elem);
				wr.close();
				return baos.toByteArray();
			} catch (Exception e) {
				throw new DaoInvalidArgumentException("Type conversion failed");
			}	
		} else if (cls == Integer.class) {
			try {
				return Integer.valueOf(val);
			} catch (NumberFormatException e) {
				throw new DaoInvalidArgumentException("Type conversion failed");
			}
		} else if (cls == Float.class) {
			try {
				return Float.valueOf(val);
			} catch (NumberFormatException e) {
				throw new DaoInvalidArgumentException("Type conversion failed");
			}
		} else if (cls == Double.class) {
			try {
				return Double.valueOf(val);
			} catch (NumberFormatException e) {
				throw new DaoInvalidArgumentException("Type conversion failed");
			}
		} else if (cls == Long.class) {
			try {
				return Long.valueOf(val);
			} catch (NumberFormatException e) {
				throw new DaoInvalidArgumentException("Type conversion failed");
			}
		} else if (cls == Byte.class) {
			try {
				return Byte.valueOf(val);
			} catch (NumberFormatException e) {
				throw new DaoInvalidArgumentException("Type conversion failed");
			}
		} else if (cls == Short.class) {
			try {
				return Short.valueOf(val);
			} catch (NumberFormatException e) {
				throw new DaoInvalidArgumentException("Type conversion failed");
			}
		} else if (cls == XmlString.class) {
			return elem.asXML();
		} else if (cls == Boolean.class) {
			// Boolean never fails: only text equal to true, ignoring case, gives true, anything
			// else false.
			return new Boolean(val);
		} else {
			throw new DaoInvalidArgumentException("Unsupported type specified");
		}
	}
	
	/**
	 * Replaces the content with raw bytes and drops any parsed Document, so the next read parses
	 * them again.
	 */
	protected void setInitVal(byte[] ba) {
		m_VmInsertTime = System.currentTimeMillis();
			m_baObj = ba;
			m_doc = null;
	}
	
	protected Object getInitVal() {
		try {
			// Returns a clone of the root element rather than the live one; any failure, including
			// unparsable content, gives null.
			return getDoc().getRootElement().clone();
		} catch (Exception e) {
			log.error("Unexoected exception", e);
			return null;
		}
	}

	/** 
	 * @see com.siemens.lanbeto.csc.dal.DaoValue#getListElementCount(java.lang.String)
	 */
	public int getListElementCount(String attribute) throws DaoInvalidKeyException, OperationFailedException
	{
		// Counts the same child elements that getListValues returns, regardless of their names.
		List elem = getDoc().getRootElement().selectNodes(
				CaXPathUtil.relPath(CaXPathUtil.catPath(attribute, "*")));
		return elem.size();
	}

	private void writeObject(ObjectOutputStream s) throws IOException {
		// This class's own fields are all transient, so the insert time and the content follow the
		// default data explicitly; readObject reads them back in this order.
		s.defaultWriteObject();
		s.writeLong(m_VmInsertTime);
		byte[] baSer = m_baObj;
			// A parsed Document has no bytes left, so it is written out to produce them.
			if (m_doc != null) {
				ByteArrayOutputStream baos= new ByteArrayOutputStream(1024);
				XMLWriter wr = new XMLWriter(baos, OUTFORMAT);
				wr.write(m_doc);
				wr.close();
				baSer = baos.toByteArray();
			}
		if (log.isDebugEnabled()) {
			log.debug("writeObject: " + new String(baSer, "UTF-8"));
		}
			s.writeObject(baSer);
	}

	private void readObject(ObjectInputStream s) throws IOException {
	   try {
	   	   s.defaultReadObject();
	   	   m_VmInsertTime = s.readLong();
	   	   // The Document stays null, so the content is parsed only when first read.
	   	   m_doc = null;
	       m_baObj = (byte[])s.readObject();
	       if (log.isDebugEnabled()) {
	       		log.debug("readObject: " + new String(m_baObj, "UTF-8"));
	       }   
	   } catch (IOException ex) {
	   	  log.error("Failed to deserialize DaoXmlValue", ex);
	      throw ex;
	   } catch (Exception ex) {
	   	  log.error("Failed to deserialize DaoXmlValue", ex);
	   }
	}
	
	protected Document getDoc() {
	    // Parses only when bytes exist but no Document does.
	    if (m_doc == null && m_baObj != null) {
			try {
				SAXReader reader = new SAXReader();
				// do not resolve external entities or DTDs of the content
				reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
				reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
				m_doc = reader.read(new ByteArrayInputStream(m_baObj));
				// Bytes are dropped only after a successful parse; on failure they stay, this call
				// returns null and a later call tries again.
				m_baObj = null;
			} catch (DocumentException e) {
				log.error("Failed to parse byte array content", e);
			} catch (SAXException e) {
				log.error("Failed to configure XML parser", e);
			}
	    }
		return m_doc;
	}
	
	
	private byte[] stringToByteArray(String str) {
		Charset cs = Charset.forName("UTF-8");
		ByteBuffer bb = cs.encode(str);
		return bb.array();
	}
	
	/**
	 * @see com.siemens.lanbeto.csc.dal.DaoValue#contentEquals(com.siemens.lanbeto.csc.dal.DaoValue)
	 */
	public boolean contentEquals(DaoValue v) {
		if (v instanceof DaoXmlValue) {
			DaoXmlValue vxml = (DaoXmlValue) v;
			// Compare the byte arrays if both are unparsed, otherwise the documents
			if (m_baObj != null && vxml.m_baObj != null) {
				// Exact match is needed here: the same XML with different whitespace counts as
				// unequal while both are unparsed.
				return Arrays.equals(m_baObj, vxml.m_baObj);
			} else {
				// Comparing parses any side still held as bytes, which drops its byte form.
				return sm_nodeComparator.compare(getDoc(), vxml.getDoc()) == 0;
			}
		} else {
			return false;
		}
	}

}
