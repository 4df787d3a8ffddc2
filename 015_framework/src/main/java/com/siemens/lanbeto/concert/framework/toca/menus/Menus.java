/*
 * Builds a table of context menus keyed by object type from a default XML configuration file,
 * optionally overlaid by a project file, and then answers lookups against that table. load reads
 * both files into id-keyed maps of menus and parameter groups, merges project menu items into the
 * default menus item by item, resolves parameter group references, and converts each XML menu into
 * a Menu of MenuItem objects with an optional list-view column layout. The lookup methods only
 * read the menus table that load fills, so load must run first. main asks TocaAccess for a popup
 * menu for three sample objects and clicks any item captioned "Kopieren".
 */
package com.siemens.lanbeto.concert.framework.toca.menus;

import com.siemens.lanbeto.concert.framework.toca.TocaAccess;
import com.siemens.lanbeto.concert.framework.toca.TocaParam;
import com.siemens.lanbeto.concert.framework.toca.menus.xmlbind.XMLColumn;
import com.siemens.lanbeto.concert.framework.toca.menus.xmlbind.XMLListView;
import com.siemens.lanbeto.concert.framework.toca.menus.xmlbind.XMLMenu;
import com.siemens.lanbeto.concert.framework.toca.menus.xmlbind.XMLMenuItem;
import com.siemens.lanbeto.concert.framework.toca.menus.xmlbind.XMLMenus;
import com.siemens.lanbeto.concert.framework.toca.menus.xmlbind.XMLParam;
import com.siemens.lanbeto.concert.framework.toca.menus.xmlbind.XMLParamGroup;
import com.siemens.lanbeto.concert.framework.toca.menus.xmlbind.XMLParamGroupRef;
import com.siemens.lanbeto.concert.framework.tsc.Params;
import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Menus
{
	private static final Logger	LOG	= LoggerFactory
			.getLogger( Menus.class.getName() );

	/**
	 * Keyed by each XML menu's type attribute, not its id. Only load writes it, and load never
	 * clears it, so a second call adds entries or replaces them by type.
	 */
	private Hashtable<String, Menu>	menus	= new Hashtable<String, Menu>();

	/**
	 * When cfgFile is missing it returns before looking at dataFile, so a project file alone is
	 * never read. When cfgFile exists but fails to parse, the error is logged and the project file
	 * can still supply every menu and group.
	 */
	public void load( File cfgFile, File dataFile )
	{
		if( !cfgFile.exists() )
		{
			LOG.debug( "load default file " + cfgFile + " does not exist" );
			return;
		}

		Hashtable<String, XMLMenu> xmlMenus = new Hashtable<String, XMLMenu>();
		Hashtable<String, XMLParamGroup> xmlParamGroups = new Hashtable<String, XMLParamGroup>();

		// read default menu and param groups
		XMLMenus defaultMenus = new XMLMenus();
		if( defaultMenus.load( cfgFile.getPath() ) )
		{
			XMLMenu defaultXMLMenu;
			XMLMenu defaultXMLMenus[] = defaultMenus.getAllMenu();
			for( int i = 0; i < defaultXMLMenus.length; i++ )
			{
				defaultXMLMenu = defaultXMLMenus[i];
				// Ids act as keys, so if the default file repeats a menu id, the later menu
				// replaces the earlier one.
				xmlMenus.put( defaultXMLMenu.getId(), defaultXMLMenu );
			}

			XMLParamGroup defaultXMLGroup;
			XMLParamGroup[] defaultParamGroups = defaultMenus
					.getAllParamGroup();
			for( int i = 0; i < defaultParamGroups.length; i++ )
			{
				defaultXMLGroup = defaultParamGroups[i];
				xmlParamGroups.put( defaultXMLGroup.getId(), defaultXMLGroup );
			}
		}
		else
		{
			LOG.error( "load can't load default file " + cfgFile.getPath() );
		}

		// read project menu and param groups
		// - override default menus and param groups (deep update)
		if( dataFile.exists() )
		{
			XMLMenus projectMenus = new XMLMenus();
			if( projectMenus.load( dataFile.getPath() ) )
			{

				XMLMenu projectXMLMenu, xmlMenu;
				XMLMenu[] projectXMLMenus = projectMenus.getAllMenu();
				for( int i = 0; i < projectXMLMenus.length; i++ )
				{
					projectXMLMenu = projectXMLMenus[i];

					// A project menu whose id has no default counterpart is taken as a whole. When
					// a default exists, only its items are merged below; the default menu's own
					// source, type and subtype stay.
					xmlMenu = xmlMenus.get( projectXMLMenu.getId() );
					if( xmlMenu == null )
					{
						xmlMenu = projectXMLMenu;
						xmlMenus.put( projectXMLMenu.getId(), xmlMenu );
					}

					XMLMenuItem xmlMenuItem;
					XMLMenuItem[] xmlMenuItems = projectXMLMenu
							.getAllMenuItem();
					for( int j = 0; j < xmlMenuItems.length; j++ )
					{
						xmlMenuItem = xmlMenuItems[j];

						// Items are matched by their id attribute. A null or empty result gets a
						// freshly appended item, so a project item either updates a default item
						// in place or is added at the end of the menu.
						XmlBindBase oldXmlMenuItem = xmlMenu
								.findElementByAttribute( "id",
										xmlMenuItem.getId() );
						if( ( oldXmlMenuItem == null )
								|| oldXmlMenuItem.isNull() )
						{
							oldXmlMenuItem = xmlMenu.appendMenuItem();
						}
						oldXmlMenuItem.importXML( xmlMenuItem, true );
					}
				}

				XMLParamGroup projectXMLGroup;
				XMLParamGroup[] projectParamGroups = projectMenus
						.getAllParamGroup();
				for( int i = 0; i < projectParamGroups.length; i++ )
				{
					projectXMLGroup = projectParamGroups[i];
					// Parameter groups are replaced whole rather than merged. A project group with
					// the same id as a default group fully hides that default group's parameters.
					xmlParamGroups.put( projectXMLGroup.getId(),
							projectXMLGroup );
				}
			}
			else
			{
				LOG.error( "load can't load project file " + dataFile );
			}
		}

		// convert XMLMenus to Menus
		for( Map.Entry<String, XMLMenu> pair : xmlMenus.entrySet() )
		{
			XMLMenu xmlMenu = pair.getValue();

			// These menu-level values are copied into every MenuItem built from this menu.
			String source = xmlMenu.getSource();
			String type = xmlMenu.getType();
			String subType = xmlMenu.getSubType();

			// fill MenuItems
			ArrayList<MenuItem> menuItems = new ArrayList<MenuItem>();
			XMLMenuItem xmlMenuItem;
			XMLMenuItem[] xmlMenuItems = xmlMenu.getAllMenuItem();
			for( int i = 0; i < xmlMenuItems.length; i++ )
			{
				xmlMenuItem = xmlMenuItems[i];

				String caption = xmlMenuItem.getCaption();
				String captionNlsId = xmlMenuItem.getCaptionNlsId();
				String requiredPermission = xmlMenuItem
						.getRequiredPermission();
				boolean dblClick = xmlMenuItem.getCallByDblClick();
				// TSC is the fallback. PROCESS is chosen when the process flag is set or the raw
				// call type is "processSingle" or "processMulti". Otherwise CLASS is chosen when
				// its flag is set.
				TocaAccess.CallType callType = TocaAccess.CallType.TSC;
				if( xmlMenuItem.isCallTypeProcess()
						|| "processSingle".equals( xmlMenuItem.getCallType() )
						|| "processMulti".equals( xmlMenuItem.getCallType() ) )
				{
					callType = TocaAccess.CallType.PROCESS;
				}
				else if( xmlMenuItem.isCallTypeClass() )
				{
					callType = TocaAccess.CallType.CLASS;
				}
				String clazz = xmlMenuItem.getClazz();
				String condition = xmlMenuItem.getCondition();
				String conditionType = xmlMenuItem.getConditionType();
				MenuItem.MultiSelMode multiSelMode = MenuItem.MultiSelMode.NONE;
				if( xmlMenuItem.isMultiSelModeSequential() )
				{
					multiSelMode = MenuItem.MultiSelMode.SEQUENTIAL;
				}
				else if( xmlMenuItem.isMultiSelModeCombined() )
				{
					multiSelMode = MenuItem.MultiSelMode.COMBINED;
				}
				String multiSelMergeId = xmlMenuItem.getMultiSelMergeId();

				// get parameters either as list of parameters
				// or as reference to parameter group
				ArrayList<XMLParam> xmlParams = new ArrayList<XMLParam>();
				// Content is walked in document order, so inline params and group references keep
				// their relative order. References resolve against the merged group map. An
				// unknown group is logged and skipped, and the item is still created without those
				// params.
				XmlBindBase[] allContent = xmlMenuItem.getAllContent();
				for( XmlBindBase xmlObject : allContent )
				{
					if( xmlObject instanceof XMLParam )
					{
						xmlParams.add( (XMLParam)xmlObject );
					}
					else if( xmlObject instanceof XMLParamGroupRef )
					{
						String refParamGroupId = ( (XMLParamGroupRef)xmlObject )
								.getRefParamGroupId();
						XMLParamGroup xmlParamGroup = xmlParamGroups
								.get( refParamGroupId );
						if( xmlParamGroup != null )
						{
							xmlParams.addAll( Arrays.asList( xmlParamGroup
									.getAllParam() ) );
						}
						else
						{
							LOG.error( "load menu item " + xmlMenuItem.getId()
									+ " references unknown parameter group "
									+ refParamGroupId );
						}
					}
				}
				ArrayList<TocaParam> params = new ArrayList<TocaParam>();
				XMLParam xmlParam;
				// Each collected param becomes a TocaParam with its name, value and repeat flag,
				// in the same order as collected.
				for( int j = 0; j < xmlParams.size(); j++ )
				{
					xmlParam = xmlParams.get( j );
					boolean repeat = xmlParam.getRepeat();
					params.add( new TocaParam( xmlParam.getName(), xmlParam
							.getValue(), repeat ) );
				}

				TocaParam paramsArray[] = params
						.toArray( new TocaParam[params.size()] );

				// OTHER is the fallback. The first set flag wins, checked in the order details,
				// edit, control, accept. getTscInvokeArgs selects items by this value.
				MenuItem.DetailsType detailsType = MenuItem.DetailsType.OTHER;
				if( xmlMenuItem.isDetailsTypeDetails() )
				{
					detailsType = MenuItem.DetailsType.DETAILS;
				}
				else if( xmlMenuItem.isDetailsTypeEdit() )
				{
					detailsType = MenuItem.DetailsType.EDIT;
				}
				else if( xmlMenuItem.isDetailsTypeControl() )
				{
					detailsType = MenuItem.DetailsType.CONTROL;
				}
				else if( xmlMenuItem.isDetailsTypeAccept() )
				{
					detailsType = MenuItem.DetailsType.ACCEPT;
				}

				boolean showInList = xmlMenuItem.getShowInList();

				MenuItem menuItem = new MenuItem( xmlMenu.getId(),
						xmlMenuItem.getId(), source, type, subType, caption,
						captionNlsId, xmlMenuItem.getNlsProject(),
						requiredPermission, dblClick, callType, paramsArray,
						clazz, condition, conditionType, multiSelMode,
						multiSelMergeId, detailsType, showInList,
						xmlMenuItem.getUserGroups() );
				menuItems.add( menuItem );
			}
			MenuItem[] menuItemsArray = menuItems
					.toArray( new MenuItem[menuItems.size()] );

			// get list view settings
			ListViewConfig listViewConfig = null;
			// Both a null and an empty list view leave listViewConfig null, which
			// getListViewConfig then returns. Columns default to TEXT unless flagged boolean or
			// inverted boolean.
			XMLListView xmlListView = xmlMenu.getFirstListView( false );
			if( xmlListView != null )
			{
				if( !xmlListView.isNull() )
				{
					listViewConfig = new ListViewConfig();
					XMLColumn[] xmlColumns = xmlListView.getAllColumn();
					for( XMLColumn xmlColumn : xmlColumns )
					{
						ListViewConfig.Entry.Type entryType = ListViewConfig.Entry.Type.TEXT;
						if( xmlColumn.isTypeBoolean() )
						{
							entryType = ListViewConfig.Entry.Type.BOOLEAN;
						}
						else if( xmlColumn.isTypeBooleanInverted() )
						{
							entryType = ListViewConfig.Entry.Type.BOOLEAN_INVERTED;
						}

						ListViewConfig.Entry entry = new ListViewConfig.Entry(
								xmlColumn.getColumnName(), xmlColumn
										.getAttributeName(), entryType );
						listViewConfig.addEntry( entry );
					}
				}
			}

			Menu menu = new Menu( xmlMenu.getId(), source, type, subType,
					menuItemsArray, listViewConfig );

			// Two XML menus with the same type collide here. The one visited later in the
			// unordered Hashtable iteration wins, and both ids are logged.
			Menu existing = menus.put( type, menu );
			if( existing != null )
			{
				LOG.error( "load duplicate menu entry for type " + type + " id="
						+ xmlMenu.getId() + "/" + existing.getId() );
			}
		}

		// debug
		if( LOG.isDebugEnabled() )
		{
			// Keys are sorted so that the debug output order is stable.
			ArrayList<String> keys = new ArrayList<String>( menus.keySet() );
			Collections.sort( keys );
			for( int i = 0; i < keys.size(); i++ )
			{
				String key = keys.get( i );
				Menu menu = menus.get( key );
				LOG.debug( "Menu: " + menu.toString() );

				MenuItem[] menuItems = menu.getMenuItems();
				for( int j = 0; j < menuItems.length; j++ )
				{
					MenuItem menuItem = menuItems[j];
					LOG.debug( "MenuItem: " + menuItem.toString() );
				}
			}
		}
	}

	/**
	 * Returns null when no menu exists for type or no item matches. Among items whose details type
	 * equals detailsType: an empty subType takes the first such item; otherwise an exact subtype
	 * match wins at once, and an item with an empty subtype is the fallback (the last one seen).
	 * Example: subType "Weather" with items A(EDIT,"") and B(EDIT,"Weather") gives B; with only A,
	 * it gives A.
	 */
	public com.siemens.lanbeto.concert.framework.tsc.Params getTscInvokeArgs(
			String type, String subType, MenuItem.DetailsType detailsType,
			String actualPermissions ) throws SecurityException
	{
		Menu menu = menus.get( type );
		if( menu == null )
		{
			return null;
		}

		Params param = null;

		MenuItem[] menuItems = menu.getMenuItems();

		MenuItem foundItem = null;
		for( int i = 0; i < menuItems.length; i++ )
		{
			MenuItem item = menuItems[i];

			MenuItem.DetailsType itemDetailsType = item.getDetailsType();
			if( ( itemDetailsType != null )
					&& itemDetailsType.equals( detailsType ) )
			{
				if( ( subType == null ) || ( subType.length() == 0 ) )
				{
					foundItem = item;
					break;
				}

				String itemSubtype = item.getSubtype();
				if( itemSubtype == null )
				{
					itemSubtype = "";
				}
				if( subType.equals( itemSubtype ) )
				{
					foundItem = item;
					break;
				}
				else if( itemSubtype.length() == 0 )
				{
					foundItem = item;
					// no break;
					// maybe a better match will follow
				}
			}
		}

		if( foundItem != null )
		{
			String requiredPermission = foundItem.getRequiredPermission();
			// The check is skipped when actualPermissions is null or no permission is required.
			// The list is split on commas without trimming, so entries must match exactly, spaces
			// included. For example, "X, Y" yields " Y", which does not equal "Y".
			if( ( actualPermissions != null ) && ( requiredPermission != null )
					&& ( requiredPermission.length() > 0 ) )
			{
				String[] actualPermissionsArray = actualPermissions.split( "," );

				boolean permitted = false;
				for( int i = 0; i < actualPermissionsArray.length; i++ )
				{
					if( requiredPermission.equals( actualPermissionsArray[i] ) )
					{
						permitted = true;
						break;
					}
				}
				if( !permitted )
				{
					throw new SecurityException( "Permission denied. (required="
							+ requiredPermission + ")" );
				}
			}

			// The item's args are parsed into a fresh Params. Its permissions are set to the
			// literal "%perm%", not to actualPermissions.
			param = new Params( false );
			param.parseArgs( foundItem.getArgs(), true );
			param.setPermissions( "%perm%" );
		}

		return param;
	}

	/**
	 * Items of the given type come first, followed by the wildcard "*" menu's items. Passing "*"
	 * itself lists those items twice. With no match it returns an empty array, never null.
	 */
	public MenuItem[] getMenuItems( String type )
	{
		ArrayList<MenuItem> result = new ArrayList<MenuItem>();

		Menu menu = menus.get( type );
		if( menu != null )
		{
			result.addAll( Arrays.asList( menu.getMenuItems() ) );
		}

		// Wildcard menu items
		menu = menus.get( "*" );
		if( menu != null )
		{
			result.addAll( Arrays.asList( menu.getMenuItems() ) );
		}

		return result.toArray( new MenuItem[result.size()] );
	}

	/**
	 * Null means either no menu for this type or a menu without a list view.
	 */
	public ListViewConfig getListViewConfig( String type )
	{
		Menu menu = menus.get( type );
		if( menu == null )
		{
			return null;
		}

		return menu.getListViewConfig();
	}

	/**
	 * Key order follows the Hashtable and is unspecified. The wildcard "*" appears here if such a
	 * menu was loaded.
	 */
	public String[] getMenuTypes()
	{
		return menus.keySet().toArray(
				new String[menus.keySet().size()] );
	}

	/**
	 * Sample run: two Sensor objects with different subtypes and one Verkehrsbereich object, all
	 * with StatusAccepted "0".
	 */
	public static void main( String[] args )
	{
		HashMap<String, String> attr0 = new HashMap<String, String>();
		attr0.put( "dataSourceId", "ds" );
		attr0.put( "objectId", "SENSORWEATHER0" );
		attr0.put( "subtype", "Weather" );
		attr0.put( "StatusAccepted", "0" );

		HashMap<String, String> attr1 = new HashMap<String, String>();
		attr1.put( "dataSourceId", "ds" );
		attr1.put( "objectId", "VB0" );
		attr1.put( "StatusAccepted", "0" );

		HashMap<String, String> attr2 = new HashMap<String, String>();
		attr2.put( "dataSourceId", "ds" );
		attr2.put( "objectId", "SENSORENV0" );
		attr2.put( "subtype", "Environment" );
		attr2.put( "StatusAccepted", "0" );

		MenuObject menuObjects[] = new MenuObject[] {
				new MenuObject( "Sensor", "Weather", "ds", "SENSORWEATHER0",
						attr0 ),
				new MenuObject( "Verkehrsbereich", "None", "ds", "VB0", attr1 ),
				new MenuObject( "Sensor", "Environment", "ds", "SENSORENV0",
						attr2 ) };
		String perm = "ActualState_Accept";

		// The anonymous MenuExecIF prints the parsed TSC parameters or the raw class args. Process
		// calls do nothing.
		JPopupMenu menu = TocaAccess.getInstance().getMenu( menuObjects,
				"Admin", "", perm, false, new MenuExecIF()
				{
					@Override
					public void execTsc( String tscCommand, String[] args )
					{
						Params params = new Params( false );
						params.parseArgs( args, true );
						System.out.println( Arrays.toString( params
								.getParameters() ) );
					}

					@Override
					public void execClazz( String clazz, String method,
							String[] args )
					{
						System.out.println( Arrays.toString( args ) );
					}

					@Override
					public void execProcess( String process, String[] args )
					{

					}
				} );

		// An empty menu only prints a warning; the loop below then simply does nothing.
		if( menu.getComponentCount() == 0 )
		{
			System.err.println( "Empty menu!" );
		}

		for( int i = 0; i < menu.getComponentCount(); i++ )
		{
			// The cast expects every popup component to be a JMenuItem; a separator would raise a
			// ClassCastException.
			JMenuItem menuItem = (JMenuItem)menu.getComponent( i );

			if( menuItem.getText().equals( "Kopieren" ) )
			{
				menuItem.doClick();
			}
		}
	}
}
