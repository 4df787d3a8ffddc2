/*
 * Binds a dom4j "module" element to typed accessors. Each attribute named by the string constants
 * gets set, get, has and delete methods that go through the XmlBindBase attribute helpers, and the
 * type attribute can also be read or written through the Type enum. Child "topics" and "topic"
 * elements can be fetched by position, as the first match, by attribute value or as a whole array,
 * and new ones can be appended or inserted. All state lives in the inherited element field; the
 * methods that test it call warnIfNull and then return null if it is null.
 */
package com.siemens.lanbeto.concert.framework.toca.modules.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLModule extends XmlBindBase
{
	public static final String ID = "id";
	public static final String TYPE = "type";
	public static final String TITLE = "title";
	public static final String TOOLTIP = "tooltip";
	public static final String NLSID = "nlsId";
	public static final String NLSPROJECT = "nlsProject";
	public static final String ICON = "icon";
	public static final String SMALLICON = "smallIcon";
	public static final String REQUIREDPERMISSION = "requiredPermission";
	public static final String CUSTOMERIDS = "customerIds";
	public static final String PROJECTS = "projects";
	public static final String REFITEMID = "refItemId";
	public static final String USERGROUPS = "userGroups";
	/**
	 * The constructor, isXMLModule and fromStringXMLModule compare against the literal "module"
	 * instead of this constant, so the two must be kept equal by hand.
	 */
	public static final String TAGNAME = "module";

	/**
	 * Each constant carries the lower-case text stored in the type attribute, and toString returns
	 * that text instead of the constant name; setType(Type) and every setTypeX method depend on
	 * this.
	 */
	public enum Type {
		DASHBOARD ("dashboard" ),
		TSC ("tsc" ),
		GIS ("gis" ),
		TREE ("tree" ),
		INFOBAR ("infobar" );

		private String text;

		private Type( String text )
		{
			this.text = text;
		}

		public String toString( )
		{
			return text;
		}
	};

	public XMLModule( )
	{
		// The new element has no parent or document; it enters a tree only when a parent adds it,
		// the way appendTopics adds its children.
		element = DocumentFactory.getInstance().createElement( "module" );    
	}

	public XMLModule( XmlBindBase domElementHolder )
	{
		super( domElementHolder );
	}

	public XMLModule( Element element) 
	{
		super( element );
	}

	/**
	 * Stores the enum's text, so Type.GIS is written as "gis"; a null value fails with
	 * NullPointerException on toString.
	 */
	public void setType(Type value) {
		setValueString (TYPE, value.toString());
	}

	public void setId(String value) {
		setValueString (ID, value);
	}                                                                                
	public String getId() {
		return getValueString(ID);
	}
	public boolean hasId() {
		return hasAttribute(ID);
    }
	public void deleteId() {
		deleteAttribute(ID);
    }
	public void setType(String value) {
		setValueString (TYPE, value);
	}                                                                                
	public String getType() {
		return getValueString(TYPE);
	}
	public boolean hasType() {
		return hasAttribute(TYPE);
    }
	public void deleteType() {
		deleteAttribute(TYPE);
    }
	public void setTitle(String value) {
		setValueString (TITLE, value);
	}                                                                                
	public String getTitle() {
		return getValueString(TITLE);
	}
	public boolean hasTitle() {
		return hasAttribute(TITLE);
    }
	public void deleteTitle() {
		deleteAttribute(TITLE);
    }
	public void setTooltip(String value) {
		setValueString (TOOLTIP, value);
	}                                                                                
	public String getTooltip() {
		return getValueString(TOOLTIP);
	}
	public boolean hasTooltip() {
		return hasAttribute(TOOLTIP);
    }
	public void deleteTooltip() {
		deleteAttribute(TOOLTIP);
    }
	public void setNlsId(String value) {
		setValueString (NLSID, value);
	}                                                                                
	public String getNlsId() {
		return getValueString(NLSID);
	}
	public boolean hasNlsId() {
		return hasAttribute(NLSID);
    }
	public void deleteNlsId() {
		deleteAttribute(NLSID);
    }
	public void setNlsProject(String value) {
		setValueString (NLSPROJECT, value);
	}                                                                                
	public String getNlsProject() {
		return getValueString(NLSPROJECT);
	}
	public boolean hasNlsProject() {
		return hasAttribute(NLSPROJECT);
    }
	public void deleteNlsProject() {
		deleteAttribute(NLSPROJECT);
    }
	public void setIcon(String value) {
		setValueString (ICON, value);
	}                                                                                
	public String getIcon() {
		return getValueString(ICON);
	}
	public boolean hasIcon() {
		return hasAttribute(ICON);
    }
	public void deleteIcon() {
		deleteAttribute(ICON);
    }
	public void setSmallIcon(String value) {
		setValueString (SMALLICON, value);
	}                                                                                
	public String getSmallIcon() {
		return getValueString(SMALLICON);
	}
	public boolean hasSmallIcon() {
		return hasAttribute(SMALLICON);
    }
	public void deleteSmallIcon() {
		deleteAttribute(SMALLICON);
    }
	public void setRequiredPermission(String value) {
		setValueString (REQUIREDPERMISSION, value);
	}                                                                                
	public String getRequiredPermission() {
		return getValueString(REQUIREDPERMISSION);
	}
	public boolean hasRequiredPermission() {
		return hasAttribute(REQUIREDPERMISSION);
    }
	public void deleteRequiredPermission() {
		deleteAttribute(REQUIREDPERMISSION);
    }
	public void setCustomerIds(String value) {
		setValueString (CUSTOMERIDS, value);
	}                                                                                
	public String getCustomerIds() {
		return getValueString(CUSTOMERIDS);
	}
	public boolean hasCustomerIds() {
		return hasAttribute(CUSTOMERIDS);
    }
	public void deleteCustomerIds() {
		deleteAttribute(CUSTOMERIDS);
    }
	public void setProjects(String value) {
		setValueString (PROJECTS, value);
	}                                                                                
	public String getProjects() {
		return getValueString(PROJECTS);
	}
	public boolean hasProjects() {
		return hasAttribute(PROJECTS);
    }
	public void deleteProjects() {
		deleteAttribute(PROJECTS);
    }
	public void setRefItemId(String value) {
		setValueString (REFITEMID, value);
	}                                                                                
	public String getRefItemId() {
		return getValueString(REFITEMID);
	}
	public boolean hasRefItemId() {
		return hasAttribute(REFITEMID);
    }
	public void deleteRefItemId() {
		deleteAttribute(REFITEMID);
    }
	public void setUserGroups(String value) {
		setValueString (USERGROUPS, value);
	}                                                                                
	public String getUserGroups() {
		return getValueString(USERGROUPS);
	}
	public boolean hasUserGroups() {
		return hasAttribute(USERGROUPS);
    }
	public void deleteUserGroups() {
		deleteAttribute(USERGROUPS);
    }
	/**
	 * Upper-cases the stored text before the enum lookup, so "tree" becomes "TREE" and yields
	 * Type.TREE. Text that matches none of the five constant names makes valueOf throw
	 * IllegalArgumentException.
	 */
	public Type getTypeEnum()
	{
		return Type.valueOf( getValueString( TYPE ).toUpperCase() );
	}

	public void setTypeDashboard()
	{
		setType( Type.DASHBOARD.toString() );
	}

	/**
	 * The hasType guard makes a missing attribute return false before getType is called. The
	 * equals test is exact and case-sensitive, so "Dashboard" gives false here even though
	 * getTypeEnum maps it to DASHBOARD; the other isType methods behave the same way.
	 */
	public boolean isTypeDashboard()
	{
		if ( !hasType() )
			return( false );
		else
			return( getType().equals( Type.DASHBOARD.toString() ));
	}

	public void setTypeTsc()
	{
		setType( Type.TSC.toString() );
	}

	public boolean isTypeTsc()
	{
		if ( !hasType() )
			return( false );
		else
			return( getType().equals( Type.TSC.toString() ));
	}

	public void setTypeGis()
	{
		setType( Type.GIS.toString() );
	}

	public boolean isTypeGis()
	{
		if ( !hasType() )
			return( false );
		else
			return( getType().equals( Type.GIS.toString() ));
	}

	public void setTypeTree()
	{
		setType( Type.TREE.toString() );
	}

	public boolean isTypeTree()
	{
		if ( !hasType() )
			return( false );
		else
			return( getType().equals( Type.TREE.toString() ));
	}

	public void setTypeInfobar()
	{
		setType( Type.INFOBAR.toString() );
	}

	public boolean isTypeInfobar()
	{
		if ( !hasType() )
			return( false );
		else
			return( getType().equals( Type.INFOBAR.toString() ));
	}

	/**
	 * pos indexes all element children, not only topics. With children [topic, topics],
	 * getTopics(1) returns a wrapper and getTopics(0) returns null. List.get throws
	 * IndexOutOfBoundsException for any pos outside 0 to size-1.
	 */
	public XMLTopics getTopics( int pos )
	{
		warnIfNull();
		if ( element != null ) 
		{
			List<Element> list = element.elements( );
			Element elem = list.get( pos );
			if ( elem != null && elem.getName().equals( "topics" ) )
				return new XMLTopics( elem );
		}
		return null;
	}

	public XMLTopics appendTopics()
	{
		warnIfNull();
		if ( element == null )
			return( null );
		XMLTopics elem = new XMLTopics();
		// content() also holds text and other non-element nodes, so the new child is placed after
		// every existing node.
		element.content( ).add( elem.getDomElement() );   
		return( elem );
	}

	public XMLTopics insertTopics( int pos )
	{
		warnIfNull();
		if ( element == null )
			return( null );
		XMLTopics elem = new XMLTopics();
		// Here pos counts element children only, unlike appendTopics, so text nodes do not shift
		// the index; inserting at 0 puts the new child before the first element.
		element.elements( ).add( pos, elem.getDomElement() );   
		return( elem );
	}

	public XMLTopics insertTopics( Element before )
	{
		warnIfNull();
		if ( element == null || before == null )
			return( null );
		XMLTopics elem = new XMLTopics();
		List<Element> list = element.elements( );
		boolean done = false;
		int pos = 0;
		// Counts element children until one equals before and inserts at that index, which pushes
		// before one place down. With children [topic, topics, param] and before = param, the new
		// element goes in at index 2 and param moves to 3.
		for( Iterator<Element> iter = list.iterator(); iter.hasNext(); ) 
		{
			Element el = iter.next();
			if ( el.equals( before ))
			{
				list.add( pos, elem.getDomElement() );
				done = true;
				break;
			}
			pos++;
		}
		// If before is not a child, the tree is left unchanged and the new, unattached wrapper is
		// discarded.
		if ( !done )
			elem = null;
		return( elem );
	}

	public XMLTopics getFirstTopics( boolean createIfNull )
	{
		warnIfNull();
		if ( element == null )
			return( null );

		// element(name) returns the first child with that name, so any later "topics" siblings are
		// ignored.
		Element childElem = element.element( "topics" );
		if ( childElem == null && createIfNull )
			return( appendTopics() );
		// If no child exists and createIfNull is false, this returns a wrapper built over a null
		// element rather than null.
		return( new XMLTopics( childElem ) );  
	}

	public XMLTopics[] getAllTopics( )
	{
		warnIfNull();
		if ( element == null )
			return( null );

		// Collects matches in document order first so the array can be sized exactly. No matches
		// gives an empty array; null is returned only when this object's own element is null.
		Vector<Element> vector = new Vector<Element>( );
		List<Element> list = element.elements( );
		for( Iterator<Element> iter = list.iterator(); iter.hasNext(); ) 
		{
			Element elem = iter.next();
			if ( elem.getName().equals( "topics" ))
				vector.add( elem );
		}

		XMLTopics[] retVal = new XMLTopics[vector.size()];
		for ( int i = 0; i < vector.size(); i++ )
		{
			retVal[i] = new XMLTopics( vector.get(i) );
		}

		return( retVal );
	}

	public void removeTopics( XMLTopics elem )
	{
		removeChild( elem );
	}

	/**
	 * Returns the first "topics" child whose attribute equals value. Children without the
	 * attribute have a null attributeValue and are skipped, and a null value never matches.
	 */
	public XMLTopics findTopics(String attribute, String value )
	{
		warnIfNull();
		if ( element == null )
			return( null );

		XMLTopics retVal = null;
		List<Element> list = element.elements( );
		for( Iterator<Element> iter = list.iterator(); iter.hasNext(); ) 
		{
			Element elem = iter.next();
			if ( !elem.getName().equals( "topics" ))
				continue;
			String val = elem.attributeValue( attribute );
			if ( val != null && val.equals( value ))
			{
				retVal = new XMLTopics( elem );
				break;
			}
		}
		return( retVal );
	}

	/**
	 * Works like getTopics, with the same pos rules, but accepts only a "topic" child.
	 */
	public XMLTopic getTopic( int pos )
	{
		warnIfNull();
		if ( element != null ) 
		{
			List<Element> list = element.elements( );
			Element elem = list.get( pos );
			if ( elem != null && elem.getName().equals( "topic" ) )
				return new XMLTopic( elem );
		}
		return null;
	}

	public XMLTopic appendTopic()
	{
		warnIfNull();
		if ( element == null )
			return( null );
		XMLTopic elem = new XMLTopic();
		element.content( ).add( elem.getDomElement() );   
		return( elem );
	}

	public XMLTopic insertTopic( int pos )
	{
		warnIfNull();
		if ( element == null )
			return( null );
		XMLTopic elem = new XMLTopic();
		element.elements( ).add( pos, elem.getDomElement() );   
		return( elem );
	}

	public XMLTopic insertTopic( Element before )
	{
		warnIfNull();
		if ( element == null || before == null )
			return( null );
		XMLTopic elem = new XMLTopic();
		List<Element> list = element.elements( );
		boolean done = false;
		int pos = 0;
		for( Iterator<Element> iter = list.iterator(); iter.hasNext(); ) 
		{
			Element el = iter.next();
			if ( el.equals( before ))
			{
				list.add( pos, elem.getDomElement() );
				done = true;
				break;
			}
			pos++;
		}
		if ( !done )
			elem = null;
		return( elem );
	}

	/**
	 * Like getFirstTopics: with createIfNull it appends a new topic; otherwise a wrapper over a
	 * null element can be returned.
	 */
	public XMLTopic getFirstTopic( boolean createIfNull )
	{
		warnIfNull();
		if ( element == null )
			return( null );

		Element childElem = element.element( "topic" );
		if ( childElem == null && createIfNull )
			return( appendTopic() );
		return( new XMLTopic( childElem ) );  
	}

	public XMLTopic[] getAllTopic( )
	{
		warnIfNull();
		if ( element == null )
			return( null );

		Vector<Element> vector = new Vector<Element>( );
		List<Element> list = element.elements( );
		for( Iterator<Element> iter = list.iterator(); iter.hasNext(); ) 
		{
			Element elem = iter.next();
			if ( elem.getName().equals( "topic" ))
				vector.add( elem );
		}

		XMLTopic[] retVal = new XMLTopic[vector.size()];
		for ( int i = 0; i < vector.size(); i++ )
		{
			retVal[i] = new XMLTopic( vector.get(i) );
		}

		return( retVal );
	}

	public void removeTopic( XMLTopic elem )
	{
		removeChild( elem );
	}

	public XMLTopic findTopic(String attribute, String value )
	{
		warnIfNull();
		if ( element == null )
			return( null );

		XMLTopic retVal = null;
		List<Element> list = element.elements( );
		for( Iterator<Element> iter = list.iterator(); iter.hasNext(); ) 
		{
			Element elem = iter.next();
			if ( !elem.getName().equals( "topic" ))
				continue;
			String val = elem.attributeValue( attribute );
			if ( val != null && val.equals( value ))
			{
				retVal = new XMLTopic( elem );
				break;
			}
		}
		return( retVal );
	}

	/**
	 * Checks only the tag name, so a holder with no DOM element or with any other tag gives false.
	 */
	public static boolean isXMLModule( XmlBindBase domElementHolder )
	{
		Element elem = domElementHolder.getDomElement();
		if ( elem != null && elem.getName().equals( "module" ))
			return( true );
		return( false );
	}

	/**
	 * createCopy makes an independent copy of the element, so deleteChilds strips only the export
	 * and leaves this tree untouched.
	 */
	public XMLModule exportXMLModule( boolean bWithChilds )
	{
		warnIfNull();
		if ( element == null )
			return( null );
    	XMLModule elem = new XMLModule( element.createCopy() );
    	if ( !bWithChilds )
    		elem.deleteChilds();
    	return( elem );
	}

	public void importXMLModule( XMLModule from, boolean bWithChilds )
	{
		importXML( from, bWithChilds );
	}

	protected String getPackageName()
	{
		return XMLModule.class.getPackage().getName();
	}

	/**
	 * Parses into a generic holder first and wraps it only if the root tag is "module"; text with
	 * any other root returns null.
	 */
	static public final XMLModule fromStringXMLModule( String xmlText )
	{
		XmlBindBase root = new XmlBindBase();
		root.fromString( xmlText );
		if ( !root.isNull() && root.getTagName().equals( "module" ))
			return new XMLModule( root );
		return null;
	}


}
