/*
 * Wraps a dom4j element tagged trafficSubControlDescription and reads and writes its attributes
 * through the inherited value helpers. Every attribute is a string except version, which is an
 * int. Each property follows the same set/get/has/delete pattern, keyed by one of the
 * attribute-name constants. Child elements named dialogDataSequence can be fetched by position,
 * found by an attribute value, or collected into an array. New ones are appended or inserted
 * straight into this element's own child list. Static helpers test a wrapper's tag name or parse
 * XML text into a new wrapper, and export/import copy content between instances.
 */
package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLTrafficSubControlDescription
extends XmlBindBase
{
	/**
	 * Each constant is the XML attribute name that its accessor group passes to the inherited
	 * helpers, so renaming one changes the document format that is read and written.
	 */
	public final static String DESCRIPTION="description";
	public final static String NLSPROPERTIESFILEBASE="nlsPropertiesFileBase";
	public final static String SUBSYSTEMID="subsystemId";
	public final static String TEXT="text";
	public final static String TEXTNLSID="textNlsId";
	public final static String PACKAGE="package";
	public final static String TEMPLATE="template";
	public final static String OUTPUTDIR="outputDir";
	public final static String CLASSPREFIX="classPrefix";
	public final static String NLSFILE="nlsFile";
	public final static String UNIQUEHELPIDS="uniqueHelpIds";
	public final static String VERSION="version";

	/**
	 * Checked by isXMLTrafficSubControlDescription and fromStringXMLTrafficSubControlDescription,
	 * and used as the tag when the no-argument constructor creates a new element.
	 */
	public final static String TAGNAME="trafficSubControlDescription";




	public XMLTrafficSubControlDescription()
	{
		// DocumentFactory.createElement gives an element with no parent, so the wrapper stays
		// detached until a caller adds its element to a tree.
		element=DocumentFactory.getInstance().createElement(TAGNAME);
	}

	public XMLTrafficSubControlDescription(XmlBindBase base)
	{
		super(base);
	}

	public XMLTrafficSubControlDescription(Element element)
	{
		super(element);
	}




	// ----------- DESCRIPTION -----------

	public void setDescription(String value)
	{
		setValueString(DESCRIPTION, value);
	}
	
	public String getDescription()
	{
		return getValueString(DESCRIPTION);
	}

	public boolean hasDescription()
	{
		return hasAttribute(DESCRIPTION);
	}
	
	public void deleteDescription()
	{
		deleteAttribute(DESCRIPTION);
	}




	// ----------- NLSPROPERTIESFILEBASE -----------

	public void setNlsPropertiesFileBase(String value)
	{
		setValueString(NLSPROPERTIESFILEBASE, value);
	}
	
	public String getNlsPropertiesFileBase()
	{
		return getValueString(NLSPROPERTIESFILEBASE);
	}

	public boolean hasNlsPropertiesFileBase()
	{
		return hasAttribute(NLSPROPERTIESFILEBASE);
	}
	
	public void deleteNlsPropertiesFileBase()
	{
		deleteAttribute(NLSPROPERTIESFILEBASE);
	}




	// ----------- SUBSYSTEMID -----------

	public void setSubsystemId(String value)
	{
		setValueString(SUBSYSTEMID, value);
	}
	
	public String getSubsystemId()
	{
		return getValueString(SUBSYSTEMID);
	}

	public boolean hasSubsystemId()
	{
		return hasAttribute(SUBSYSTEMID);
	}
	
	public void deleteSubsystemId()
	{
		deleteAttribute(SUBSYSTEMID);
	}




	// ----------- TEXT -----------

	public void setText(String value)
	{
		setValueString(TEXT, value);
	}
	
	public String getText()
	{
		return getValueString(TEXT);
	}

	public boolean hasText()
	{
		return hasAttribute(TEXT);
	}
	
	public void deleteText()
	{
		deleteAttribute(TEXT);
	}




	// ----------- TEXTNLSID -----------

	public void setTextNlsId(String value)
	{
		setValueString(TEXTNLSID, value);
	}
	
	public String getTextNlsId()
	{
		return getValueString(TEXTNLSID);
	}

	public boolean hasTextNlsId()
	{
		return hasAttribute(TEXTNLSID);
	}
	
	public void deleteTextNlsId()
	{
		deleteAttribute(TEXTNLSID);
	}




	// ----------- PACKAGE -----------

	public void setPackage(String value)
	{
		setValueString(PACKAGE, value);
	}
	
	public String getPackage()
	{
		return getValueString(PACKAGE);
	}

	public boolean hasPackage()
	{
		return hasAttribute(PACKAGE);
	}
	
	public void deletePackage()
	{
		deleteAttribute(PACKAGE);
	}




	// ----------- TEMPLATE -----------

	public void setTemplate(String value)
	{
		setValueString(TEMPLATE, value);
	}
	
	public String getTemplate()
	{
		return getValueString(TEMPLATE);
	}

	public boolean hasTemplate()
	{
		return hasAttribute(TEMPLATE);
	}
	
	public void deleteTemplate()
	{
		deleteAttribute(TEMPLATE);
	}




	// ----------- OUTPUTDIR -----------

	public void setOutputDir(String value)
	{
		setValueString(OUTPUTDIR, value);
	}
	
	public String getOutputDir()
	{
		return getValueString(OUTPUTDIR);
	}

	public boolean hasOutputDir()
	{
		return hasAttribute(OUTPUTDIR);
	}
	
	public void deleteOutputDir()
	{
		deleteAttribute(OUTPUTDIR);
	}




	// ----------- CLASSPREFIX -----------

	public void setClassPrefix(String value)
	{
		setValueString(CLASSPREFIX, value);
	}
	
	public String getClassPrefix()
	{
		return getValueString(CLASSPREFIX);
	}

	public boolean hasClassPrefix()
	{
		return hasAttribute(CLASSPREFIX);
	}
	
	public void deleteClassPrefix()
	{
		deleteAttribute(CLASSPREFIX);
	}




	// ----------- NLSFILE -----------

	public void setNlsFile(String value)
	{
		setValueString(NLSFILE, value);
	}
	
	public String getNlsFile()
	{
		return getValueString(NLSFILE);
	}

	public boolean hasNlsFile()
	{
		return hasAttribute(NLSFILE);
	}
	
	public void deleteNlsFile()
	{
		deleteAttribute(NLSFILE);
	}




	// ----------- UNIQUEHELPIDS -----------

	public void setUniqueHelpIds(String value)
	{
		setValueString(UNIQUEHELPIDS, value);
	}
	
	public String getUniqueHelpIds()
	{
		return getValueString(UNIQUEHELPIDS);
	}

	public boolean hasUniqueHelpIds()
	{
		return hasAttribute(UNIQUEHELPIDS);
	}
	
	public void deleteUniqueHelpIds()
	{
		deleteAttribute(UNIQUEHELPIDS);
	}




	// ----------- VERSION -----------

	public void setVersion(int value)
	{
		// Stored through the int helper; every other attribute of this class goes through the
		// string helper.
		setValueInt(VERSION, value);
	}
	
	public int getVersion()
	{
		return getValueInt(VERSION);
	}

	public boolean hasVersion()
	{
		return hasAttribute(VERSION);
	}
	
	public void deleteVersion()
	{
		deleteAttribute(VERSION);
	}




	// -----------  DIALOGDATASEQUENCE -----------

	/**
	 * gelegentlicher Zugriff (getValue) Point-to-Point-Zugriff
	 */
	public XMLDialogDataSequence getDialogDataSequence(int index)
	{
		// The index counts all child elements, not only dialogDataSequence ones. With children [a,
		// dialogDataSequence], index 1 returns a wrapper and index 0 returns null because the name
		// differs. An index outside the child list makes List.get throw instead of returning null.
		warnIfNull();
		if (element!=null)
		{
			Element elem=element.elements().get(index);
			if (elem==null) return null;
			if (elem.getName().equals("dialogDataSequence"))
				return new XMLDialogDataSequence(elem);
		}
		return null;
	}

	public XMLDialogDataSequence appendDialogDataSequence()
	{
		warnIfNull();
		if (element==null) return null;
		XMLDialogDataSequence elem=new XMLDialogDataSequence();
		element.add(elem.getDomElement());
		return elem;
	}

	public XMLDialogDataSequence insertDialogDataSequence(int index)
	{
		warnIfNull();
		if (element==null) return null;
		XMLDialogDataSequence elem=new XMLDialogDataSequence();
		// The list from elements() is changed directly, so index is a position among all child
		// elements, and an index past the current size makes the add throw.
		element.elements().add(index, elem.getDomElement());
		return elem;
	}

	public XMLDialogDataSequence insertDialogDataSequence(Element before)
	{
		warnIfNull();
		if (element==null || before==null) return null;
		XMLDialogDataSequence elem=new XMLDialogDataSequence();
		List list=element.elements();
		// Each child is compared with equals. If before is not a direct child, the new wrapper is
		// dropped, null is returned and this element is left unchanged.
		for (int i=0, size=list.size(); i<size; i++)
		{
			if (((Element)list.get(i)).equals(before))
			{
				list.add(i, elem.getDomElement());
				return elem;
			}
		}
		return null;
	}

	/**
	 * hiermit greift man auf die Elemente zu, die nur einmal vorhanden sein sollten
	 */
	public XMLDialogDataSequence getFirstDialogDataSequence(boolean bCreateIfNull)
	{
		warnIfNull();
		if (element==null) return null;
		// element(name) returns the first matching child in document order. When there is none and
		// bCreateIfNull is false, the method still returns a wrapper, built around a null element,
		// rather than null.
		Element childElem=element.element("dialogDataSequence");
		if (childElem==null && bCreateIfNull)
		{
			return appendDialogDataSequence();
		}
		return new XMLDialogDataSequence(childElem);
	}

	/**
	 * Array von allen Elementen
	 */
	public XMLDialogDataSequence[] getAllDialogDataSequence()
	{
		warnIfNull();
		if (element==null) return null;

		List list=element.elements();
		ArrayList<XMLDialogDataSequence> vector=new ArrayList<XMLDialogDataSequence>(list.size());
		// Keeps document order and skips children with other names. The result is an empty array
		// when no child matches, and null only when this wrapper has no element of its own.
		for (int i=0, size = list.size(); i<size; i++)
		{
			Element elem=(Element)list.get(i);
			if (elem.getName().equals("dialogDataSequence"))
				vector.add(new XMLDialogDataSequence(elem));
		}

		return vector.toArray(new XMLDialogDataSequence[vector.size()]);
	}

	/**
	 * Erfahrungsgemäß ist es am Sinnvollsten, das zu löschende Element erst per get<ChildElem> abzufragen und das zurückgelieferte dann zum Löschen zu übergeben.
	 */
	public void removeDialogDataSequence(XMLDialogDataSequence elem)
	{
		removeChild(elem);
	}

	/**
	 * gelegentlicher Zugriff (getValue(Attribute)==Wert);
	 * Rückgabe von genau dem gefundenen Element oder der letzten Fundstelle oder null
	 */
	public XMLDialogDataSequence findDialogDataSequence(String attribute, String value)
	{
		warnIfNull();
		if (element==null) return null;
		XMLDialogDataSequence retVal=null;
		List list=element.elements();
		// The loop does not stop at the first hit, so the last match wins. With two
		// dialogDataSequence children both carrying id="a", the second one is returned. Children
		// without the attribute are skipped.
		for (int i=0, size=list.size(); i<size; i++)
		{
			Element elem=(Element)list.get(i);
			if (elem.getName().equals("dialogDataSequence"))
			{
				String val=elem.attributeValue(attribute);
				if (val!=null && val.equals(value)) retVal=new XMLDialogDataSequence(elem);
			}
		}
		return retVal;
	}



	// ----------- other methods -----------

	public static boolean isXMLTrafficSubControlDescription(XmlBindBase base)
	{
		Element elem=base.getDomElement();
		// Only the tag name is compared; attributes and children are not looked at.
		if (elem!=null && elem.getName().equals(TAGNAME) ) return true;
		return false;
	}

	public XMLTrafficSubControlDescription exportXMLTrafficSubControlDescription(boolean deepCopy)
	{
		warnIfNull();
		if (element==null) return null;
		XMLTrafficSubControlDescription elem;
		// A deep copy duplicates the whole subtree. Otherwise a fresh element receives only this
		// element's attributes, so dialogDataSequence children are not carried over.
		if (deepCopy)
		{
			elem=new XMLTrafficSubControlDescription(element.createCopy());
		}
		else
		{
			elem=new XMLTrafficSubControlDescription();
			elem.element.appendAttributes(element);
		}
		return elem;
	}

	/**
	 * Übernimmt den Inhalt der Referenz in das aktuelle Element.
	 * @param deepCopy Soll der Inhalt als Kopie übernommen werden
	 */
	public void importXMLTrafficSubControlDescription(XMLTrafficSubControlDescription ref, boolean deepCopy)
	{
		importXML(ref, deepCopy);
	}

	/**
	 * Erzeugt das Element aus XML-Text; null, wenn der Text kein passendes Element enthält.
	 */
	public static final XMLTrafficSubControlDescription fromStringXMLTrafficSubControlDescription(String xmlText)
	{
		XmlBindBase base=new XmlBindBase();
		base.fromString(xmlText);

		// The root tag must match TAGNAME exactly. A parse that leaves no element, or yields a
		// different root tag, gives null.
		if (!base.isNull() && base.getTagName().equals(TAGNAME))
			return new XMLTrafficSubControlDescription(base);
		else
			return null;
	}

	/**
	 * gibt das Javapackage dieser Klasse zurück
	 */
	protected String getPackageName()
	{
		// Taken from the class object at runtime, so the result follows the class if it moves to
		// another package.
		return XMLTrafficSubControlDescription.class.getPackage().getName();
	}



}
