/*
 * Binds a dom4j element whose tag is iconView and exposes its attributes as typed properties. Each
 * property has set, get, has and delete methods that pass a fixed attribute name to the inherited
 * value helpers, so the wrapped element is the only state. An instance can start from a new
 * detached element, from an existing binding or element, or from XML text; text whose root tag is
 * not iconView gives null. Preset helpers write or compare the view mode and sort constants, and
 * export copies the element either whole or attributes only.
 */
package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

	public class
XMLIconView
extends
	XMLComponentType
{
	// Class Constants
	// ---------------

	public static final String	VIEWMODE_SMALLICON			= "smallIcon";
	/**
	 * The two viewMode values are written by setViewModeSmallIcon and setViewModeLargeIcon and
	 * tested by the matching is methods.
	 */
	public static final String	VIEWMODE_LARGEICON			= "largeIcon";
	
	/**
	 * These are the values the setSortSelectionList preset helpers write; the plain
	 * setSortSelectionList still accepts any string.
	 */
	public static final String	SORTSELECTIONLIST_NONE			= "none";
	public static final String	SORTSELECTIONLIST_ASCENDING			= "ascending";
	public static final String	SORTSELECTIONLIST_DESCENDING			= "descending";
	
	/**
	 * These sortType values are used only by setSortTypeDefault, setSortTypeMixed and the matching
	 * checks.
	 */
	public static final String	SORTTYPE_DEFAULT			= "default";
	public static final String	SORTTYPE_MIXED			= "mixed";
		// XML attribute constants
		// ~~~~~~~~~~~~~~~~~~~~~~~

		public static final String	VIEWMODE					= "viewMode";
		/**
		 * Literal XML attribute names; every property method below reads or writes exactly one of
		 * them on the wrapped element.
		 */
		public static final String	CELLWIDTH					= "cellWidth";
		public static final String	CELLHEIGHT					= "cellHeight";
		public static final String	LEFTCELLSPACING					= "leftCellSpacing";
		public static final String	RIGHTCELLSPACING					= "rightCellSpacing";
		public static final String	LINEWRAP					= "lineWrap";
		public static final String	DOUBLECLICKDEFAULT					= "doubleClickDefault";
		public static final String	SUBMITONDOUBLECLICK					= "submitOnDoubleClick";
		public static final String	SUBMITONDOUBLECLICKACTIONID					= "submitOnDoubleClickActionId";
		public static final String	POPUPBUTTONSREF					= "popupButtonsRef";
		public static final String	SORTSELECTIONLIST					= "sortSelectionList";
		public static final String	SORTATTRIBUTENAME					= "sortAttributeName";
		public static final String	SORTTYPE					= "sortType";
		
		// tag name
		public static final String	TAGNAME						= "iconView";



	// Constructors
	// ------------
	
	public							// constructor
								XMLIconView()
	{
		super();

		// super() runs first, and this assignment then sets the inherited element field to a fresh
		// iconView element with no parent document, so isXMLIconView accepts the new object.
		element  = DocumentFactory.getInstance().createElement(TAGNAME);
	}
		
	public							// constructor
								XMLIconView(
									XmlBindBase bindBase)
	{
		// This constructor does not check the tag name, so use isXMLIconView or
		// fromStringXMLIconView when the input could be another kind of element.
		super(bindBase);
	}

	public							// constructor
								XMLIconView(
									Element elem)
	{
		super(elem);
	}

	// Property ...
	// ------------

		// XML attribute property
		// ~~~~~~~~~~~~~~~~~~~~~~ 

	public	void		setViewMode(
										String newValue)
	{
		// The value is stored as given; any string is accepted, not only the VIEWMODE_ constants.
		setValueString(VIEWMODE, newValue);
	}
		
	public	String		getViewMode()
	{
		return(getValueString(VIEWMODE));
	}

	public	boolean		hasViewMode()
	{
		return(hasAttribute(VIEWMODE));
	}

	public	void		deleteViewMode()
	{
		deleteAttribute(VIEWMODE);
	}



	public	void		setCellWidth(
										int newValue)
	{
		// Integer attributes go through setValueInt and getValueInt; because the getter returns a
		// plain int, call hasCellWidth to tell an absent attribute from a stored value.
		setValueInt(CELLWIDTH, newValue);
	}
		
	public	int		getCellWidth()
	{
		return(getValueInt(CELLWIDTH));
	}

	public	boolean		hasCellWidth()
	{
		return(hasAttribute(CELLWIDTH));
	}

	public	void		deleteCellWidth()
	{
		deleteAttribute(CELLWIDTH);
	}



	public	void		setCellHeight(
										int newValue)
	{
		setValueInt(CELLHEIGHT, newValue);
	}
		
	public	int		getCellHeight()
	{
		return(getValueInt(CELLHEIGHT));
	}

	public	boolean		hasCellHeight()
	{
		return(hasAttribute(CELLHEIGHT));
	}

	public	void		deleteCellHeight()
	{
		deleteAttribute(CELLHEIGHT);
	}



	public	void		setLeftCellSpacing(
										int newValue)
	{
		setValueInt(LEFTCELLSPACING, newValue);
	}
		
	public	int		getLeftCellSpacing()
	{
		return(getValueInt(LEFTCELLSPACING));
	}

	public	boolean		hasLeftCellSpacing()
	{
		return(hasAttribute(LEFTCELLSPACING));
	}

	public	void		deleteLeftCellSpacing()
	{
		deleteAttribute(LEFTCELLSPACING);
	}



	public	void		setRightCellSpacing(
										int newValue)
	{
		setValueInt(RIGHTCELLSPACING, newValue);
	}
		
	public	int		getRightCellSpacing()
	{
		return(getValueInt(RIGHTCELLSPACING));
	}

	public	boolean		hasRightCellSpacing()
	{
		return(hasAttribute(RIGHTCELLSPACING));
	}

	public	void		deleteRightCellSpacing()
	{
		deleteAttribute(RIGHTCELLSPACING);
	}



	public	void		setLineWrap(
										boolean newValue)
	{
		// Boolean attributes use setValueBool and getValueBool; hasLineWrap tells an explicit
		// value from a missing attribute.
		setValueBool(LINEWRAP, newValue);
	}
		
	public	boolean		getLineWrap()
	{
		return(getValueBool(LINEWRAP));
	}

	public	boolean		hasLineWrap()
	{
		return(hasAttribute(LINEWRAP));
	}

	public	void		deleteLineWrap()
	{
		deleteAttribute(LINEWRAP);
	}




	public	void		setDoubleClickDefault(
										boolean newValue)
	{
		setValueBool(DOUBLECLICKDEFAULT, newValue);
	}
		
	public	boolean		getDoubleClickDefault()
	{
		return(getValueBool(DOUBLECLICKDEFAULT));
	}

	public	boolean		hasDoubleClickDefault()
	{
		return(hasAttribute(DOUBLECLICKDEFAULT));
	}

	public	void		deleteDoubleClickDefault()
	{
		deleteAttribute(DOUBLECLICKDEFAULT);
	}



	public	void		setSubmitOnDoubleClick(
										boolean newValue)
	{
		setValueBool(SUBMITONDOUBLECLICK, newValue);
	}
		
	public	boolean		getSubmitOnDoubleClick()
	{
		return(getValueBool(SUBMITONDOUBLECLICK));
	}

	public	boolean		hasSubmitOnDoubleClick()
	{
		return(hasAttribute(SUBMITONDOUBLECLICK));
	}

	public	void		deleteSubmitOnDoubleClick()
	{
		deleteAttribute(SUBMITONDOUBLECLICK);
	}



	public	void		setSubmitOnDoubleClickActionId(
										String newValue)
	{
		// The action id is a separate attribute from the submitOnDoubleClick flag, and neither
		// setter changes the other.
		setValueString(SUBMITONDOUBLECLICKACTIONID, newValue);
	}
		
	public	String		getSubmitOnDoubleClickActionId()
	{
		return(getValueString(SUBMITONDOUBLECLICKACTIONID));
	}

	public	boolean		hasSubmitOnDoubleClickActionId()
	{
		return(hasAttribute(SUBMITONDOUBLECLICKACTIONID));
	}

	public	void		deleteSubmitOnDoubleClickActionId()
	{
		deleteAttribute(SUBMITONDOUBLECLICKACTIONID);
	}
	
	public	void		setPopupButtonsRef(
										String newValue)
	{
		setValueString(POPUPBUTTONSREF, newValue);
	}
		
	public	String		getPopupButtonsRef()
	{
		return(getValueString(POPUPBUTTONSREF));
	}

	public	boolean		hasPopupButtonsRef()
	{
		return(hasAttribute(POPUPBUTTONSREF));
	}

	public	void		deletePopupButtonsRef()
	{
		deleteAttribute(POPUPBUTTONSREF);
	}




	public	void		setSortSelectionList(
										String newValue)
	{
		setValueString(SORTSELECTIONLIST, newValue);
	}
		
	public	String		getSortSelectionList()
	{
		return(getValueString(SORTSELECTIONLIST));
	}

	public	boolean		hasSortSelectionList()
	{
		return(hasAttribute(SORTSELECTIONLIST));
	}

	public	void		deleteSortSelectionList()
	{
		deleteAttribute(SORTSELECTIONLIST);
	}
	
	
	public	void		setSortAttributeName(
										String newValue)
	{
		// This holds the attribute name to sort by, stored as a plain string next to
		// sortSelectionList and sortType.
		setValueString(SORTATTRIBUTENAME, newValue);
	}
		
	public	String		getSortAttributeName()
	{
		return(getValueString(SORTATTRIBUTENAME));
	}

	public	boolean		hasSortAttributeName()
	{
		return(hasAttribute(SORTATTRIBUTENAME));
	}

	public	void		deleteSortAttributeName()
	{
		deleteAttribute(SORTATTRIBUTENAME);
	}
	
	
	public	void		setSortType(
										String newValue)
	{
		setValueString(SORTTYPE, newValue);
	}
		
	public	String		getSortType()
	{
		return(getValueString(SORTTYPE));
	}

	public	boolean		hasSortType()
	{
		return(hasAttribute(SORTTYPE));
	}

	public	void		deleteSortType()
	{
		deleteAttribute(SORTTYPE);
	}
	// other functions
	// ---------------

	public	void		setViewModeSmallIcon()
	{
		// Each preset setter passes a class constant to the ordinary setter, so it overwrites any
		// earlier value of that attribute.
		setViewMode(VIEWMODE_SMALLICON);
	}
	
	public	boolean		isViewModeSmallIcon()
	{
		// The check is String.equals on the stored value, so it is exact and case-sensitive: a
		// stored "SmallIcon" gives false.
		return(getViewMode().equals(VIEWMODE_SMALLICON));
	}
	
	public	void		setViewModeLargeIcon()
	{
		setViewMode(VIEWMODE_LARGEICON);
	}
	
	public	boolean		isViewModeLargeIcon()
	{
		return(getViewMode().equals(VIEWMODE_LARGEICON));
	}
		
		
	public	void		setSortSelectionListNone()
	{
		setSortSelectionList(SORTSELECTIONLIST_NONE);
	}
	
	public	boolean		isSortSelectionListNone()
	{
		// The sort checks compare the same way, so only the exact constant strings count as a
		// match.
		return(getSortSelectionList().equals(SORTSELECTIONLIST_NONE));
	}
	
	
	public	void		setSortSelectionListAscending()
	{
		setSortSelectionList(SORTSELECTIONLIST_ASCENDING);
	}
	
	public	boolean		isSortSelectionListAscending()
	{
		return(getSortSelectionList().equals(SORTSELECTIONLIST_ASCENDING));
	}
	
	
	public	void		setSortSelectionListDescending()
	{
		setSortSelectionList(SORTSELECTIONLIST_DESCENDING);
	}
	
	public	boolean		isSortSelectionListDescending()
	{
		return(getSortSelectionList().equals(SORTSELECTIONLIST_DESCENDING));
	}
	
	
	public	void		setSortTypeDefault()
	{
		setSortType(SORTTYPE_DEFAULT);
	}
	
	public	boolean		isSortTypeDefault()
	{
		return(getSortType().equals(SORTTYPE_DEFAULT));
	}
	
	
	public	void		setSortTypeMixed()
	{
		setSortType(SORTTYPE_MIXED);
	}
	
	public	boolean		isSortTypeMixed()
	{
		return(getSortType().equals(SORTTYPE_MIXED));
	}

	//
	// Ueberpruefe, ob es sich bei dem 'element' um ein <'Bean'> Element handelt
	//
		public static	boolean		isXMLIconView(
										XmlBindBase testElement)
		{
			// Only the element name is compared, exactly and case-sensitively; attributes and
			// children are not looked at, and a binding with no element gives false.
			Element e = testElement.getDomElement();
	
			if (e == null)
			{
				return(false);
			}
			if (e.getName().equals(TAGNAME) == false)
			{
				return(false);
			}
			return(true);
		}
		

		// 
		// Ersatz fuer den Copy-Constructor
		// --
		
		public	XMLIconView	exportXMLIconView(
										boolean  createElement)
		{
			warnIfNull();
			// With no wrapped element there is nothing to copy, so the method returns null after
			// the warning call.
			if (element == null)
			{
				return(null);
			}
			XMLIconView elem;
			// When true, dom4j createCopy makes a deep copy with all child nodes, detached from
			// the source tree. When false, a new empty iconView element gets only this element's
			// attributes, and any children are left behind.
			if (createElement)
			{
				elem = new XMLIconView(element.createCopy());
			}
			else
			{
				elem	= new XMLIconView();
				elem.element.appendAttributes(element);
			}
			return(elem);
		}

		public	void	importXMLIconView(
										XMLIconView other,
										boolean  createElement)
		{
			// Delegates to the inherited importXML with the same createElement flag.
			importXML(other, createElement);
		}
		
		public static final XMLIconView
								fromStringXMLIconView(
										String xmlText)
		{
			XmlBindBase base = new XmlBindBase();
			base.fromString(xmlText);
			if (base.isNull())
			{
				return(null);
			}
			// Text that parses but whose root is another tag, for example image, is rejected here.
			// The caller therefore gets null both for an empty parse result and for a different
			// kind of element.
			if (base.getTagName().equals(TAGNAME) == false)
			{
				return(null);
			}
			return(new XMLIconView(base));
		}
		
	@Override
	protected	String	getPackageName()
	{
		// The package name is read from runtime class metadata rather than written as a literal.
		return(XMLIconView.class.getPackage().getName());
	}

}
