/*
 * Binds a dom4j element whose tag is image and exposes its imageName, four user slots and filter
 * attributes through set, get, has and delete methods. Each method passes a fixed attribute name
 * to the inherited XmlBindBase helpers, with the wrapped element as the only state. Instances come
 * from a new element, an existing binding or element, or parsed text checked for the image tag.
 */
package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class
XMLImage
extends
	XmlBindBase
{
	// Class Constants
	// ---------------


		// XML attribute constants
		// ~~~~~~~~~~~~~~~~~~~~~~~

		public static final String	IMAGENAME					= "imageName";
		/**
		 * The four user slots are free string attributes; this class gives them no meaning and
		 * checks no value.
		 */
		public static final String	USER1					= "user1";
		public static final String	USER2					= "user2";
		public static final String	USER3					= "user3";
		public static final String	USER4					= "user4";
		public static final String	FILTER					= "filter";
		
		// tag name
		public static final String	TAGNAME						= "image";



	// Constructors
	// ------------
	
	public							// constructor
								XMLImage()
	{
		super();

		// The inherited element field is set to a new detached element named image after super()
		// has run, so isXMLImage accepts the object.
		element  = DocumentFactory.getInstance().createElement(TAGNAME);
	}
		
	public							// constructor
								XMLImage(
									XmlBindBase bindBase)
	{
		// The tag of the wrapped binding is not checked by this constructor.
		super(bindBase);
	}

	public							// constructor
								XMLImage(
									Element elem)
	{
		super(elem);
	}
		

	// Property ...
	// ------------

		// XML attribute property
		// ~~~~~~~~~~~~~~~~~~~~~~ 

	public	void		setImageName(
										String newValue)
	{
		// All attributes of this class are strings and are stored exactly as given.
		setValueString(IMAGENAME, newValue);
	}
		
	public	String		getImageName()
	{
		return(getValueString(IMAGENAME));
	}

	public	boolean		hasImageName()
	{
		return(hasAttribute(IMAGENAME));
	}

	public	void		deleteImageName()
	{
		deleteAttribute(IMAGENAME);
	}




	public	void		setUser1(
										String newValue)
	{
		setValueString(USER1, newValue);
	}
		
	public	String		getUser1()
	{
		return(getValueString(USER1));
	}

	public	boolean		hasUser1()
	{
		return(hasAttribute(USER1));
	}

	public	void		deleteUser1()
	{
		deleteAttribute(USER1);
	}




	public	void		setUser2(
										String newValue)
	{
		setValueString(USER2, newValue);
	}
		
	public	String		getUser2()
	{
		return(getValueString(USER2));
	}

	public	boolean		hasUser2()
	{
		return(hasAttribute(USER2));
	}

	public	void		deleteUser2()
	{
		deleteAttribute(USER2);
	}



	public	void		setUser3(
										String newValue)
	{
		setValueString(USER3, newValue);
	}
		
	public	String		getUser3()
	{
		return(getValueString(USER3));
	}

	public	boolean		hasUser3()
	{
		return(hasAttribute(USER3));
	}

	public	void		deleteUser3()
	{
		deleteAttribute(USER3);
	}



	public	void		setUser4(
										String newValue)
	{
		setValueString(USER4, newValue);
	}
		
	public	String		getUser4()
	{
		return(getValueString(USER4));
	}

	public	boolean		hasUser4()
	{
		return(hasAttribute(USER4));
	}

	public	void		deleteUser4()
	{
		deleteAttribute(USER4);
	}


	public	void		setFilter(
										String newValue)
	{
		// The filter is stored and returned unchanged; this class never interprets it.
		setValueString(FILTER, newValue);
	}
		
	public	String		getFilter()
	{
		return(getValueString(FILTER));
	}

	public	boolean		hasFilter()
	{
		return(hasAttribute(FILTER));
	}

	public	void		deleteFilter()
	{
		deleteAttribute(FILTER);
	}
	
	// other functions
	// ---------------

	//
	// Ueberpruefe, ob es sich bei dem 'element' um ein <'Bean'> Element handelt
	//
		public static	boolean		isXMLImage(
										XmlBindBase testElement)
		{
			Element e = testElement.getDomElement();
	
			if (e == null)
			{
				return(false);
			}
			// The name match is exact and case-sensitive, and only the tag is tested.
			if (e.getName().equals(TAGNAME) == false)
			{
				return(false);
			}
			return(true);
		}
		

		// 
		// Ersatz fuer den Copy-Constructor
		// --
		
		public	XMLImage	exportXMLImage(
										boolean  createElement)
		{
			warnIfNull();
			if (element == null)
			{
				return(null);
			}
			XMLImage elem;
			if (createElement)
			{
				// When true, this is a deep dom4j copy including children. When false, a new empty
				// image element receives only the attributes.
				elem = new XMLImage(element.createCopy());
			}
			else
			{
				elem	= new XMLImage();
				elem.element.appendAttributes(element);
			}
			return(elem);
		}

		public	void	importXMLImage(
										XMLImage other,
										boolean  createElement)
		{
			importXML(other, createElement);
		}
		
		public static final XMLImage
								fromStringXMLImage(
										String xmlText)
		{
			XmlBindBase base = new XmlBindBase();
			base.fromString(xmlText);
			if (base.isNull())
			{
				return(null);
			}
			// Parsed text with any other root tag gives null instead of a wrongly typed wrapper.
			if (base.getTagName().equals(TAGNAME) == false)
			{
				return(null);
			}
			return(new XMLImage(base));
		}
		
	protected	String	getPackageName()
	{
		// Reads this class's package from runtime metadata.
		return(XMLImage.class.getPackage().getName());
	}

}
