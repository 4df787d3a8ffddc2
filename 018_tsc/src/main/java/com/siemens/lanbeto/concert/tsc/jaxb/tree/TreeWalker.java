/*
 * Walks a tree of bound XML objects depth-first, visiting each parent before its children and
 * handing every node to a WalkIF callback together with its parent and a dotted path of names.
 * getChildComponents decides which nodes have children, and getName supplies the path segment for
 * each node. The callback's return value decides whether the walk goes into a node's children. The
 * class holds no state beyond its logger, so calls need no ordering. getTextAttribute reads a
 * String property by reflection.
 */
package com.siemens.lanbeto.concert.tsc.jaxb.tree;

import com.siemens.lanbeto.concert.tsc.jaxb.bind.Columns;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.ComponentType;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DialogDataType;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.InputType;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.OverlayPane;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.PanelType;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Row;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.SelectionList;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.SidebarPane;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.SplitPane;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.SubTreeInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.TabbedPane;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.TableData;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.TreeInput;

import java.lang.reflect.Method;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class TreeWalker {
	private final static Logger LOG = LoggerFactory.getLogger(TreeWalker.class
			.getName());

	/**
	 * This is a static class so throw this in to avoid object creation.
	 */
	private TreeWalker() {
	}

	/**
	 * Tests the types in order and takes the first match, so the order of the checks decides which
	 * getter is used. It returns null for any other type, which walk treats as a leaf.
	 */
	public static List<?> getChildComponents(final Object root) {
		List<?> components = null;

		if (root instanceof PanelType) {
			components = ((PanelType) root).getContent();
		} else if (root instanceof TabbedPane) {
			components = ((TabbedPane) root).getContent();
		} else if (root instanceof OverlayPane) {
			components = ((OverlayPane) root).getContent();
		} else if (root instanceof SplitPane) {
			components = ((SplitPane) root).getContent();
		} else if (root instanceof SidebarPane) {
			components = ((SidebarPane) root).getContent();
		} else if (root instanceof DialogDataType) {
			components = ((DialogDataType) root).getContent();
		} else if (root instanceof TreeInput) {
			components = ((TreeInput) root).getContent();
		} else if (root instanceof SubTreeInput) {
			components = ((SubTreeInput) root).getContent();
		} else if (root instanceof TableData) {
			components = ((TableData) root).getRow();
		} else if (root instanceof Columns) {
			components = ((Columns) root).getContent();
		} else if (root instanceof SelectionList) {
			components = ((SelectionList) root).getSelectionItem();
		}

		return components;
	}

	public static void walk(final Object object, final WalkIF walk) {
		// The empty parent name keeps a leading dot off the root's path.
		walk(object, null, "", walk);
	}

	private static void walk(final Object object, final Object parent,
			final String parentName, final WalkIF walk) {
		
		// A dot is appended whenever the parent path is non-empty, even if this node has no name.
		// For example, parent "a" with an unnamed node gives "a.", and a child named "c" under it
		// gives "a..c".
		String rolename =parentName; 
		if(rolename.length() > 0) {
			rolename = rolename + ".";
		}
		
		String name = getName(object);
		if(name != null) {
			rolename = rolename + name;
		}

		// Returning false skips this node's whole subtree, but its siblings are still visited.
		if (!walk.walk(object, parent, rolename)) {
			return;
		}

		List<?> childComponents = getChildComponents(object);
		if (childComponents != null) {
			for (Object childComponent : childComponents) {
				walk(childComponent, object, rolename, walk);
			}
		}
	}

	/**
	 * returns null if no name attribute is available
	 * 
	 * @param obj
	 * @return
	 */
	public static String getName(Object obj) {
		String name = null;

		// InputType is checked before ComponentType, so the first type that matches supplies the
		// name.
		if (obj instanceof InputType) {
			name = ((InputType) obj).getName();
		} else if (obj instanceof ComponentType) {
			name = ((ComponentType) obj).getName();
		} else if (obj instanceof Row) {
			name = ((Row) obj).getName();
		}
		return name;
	}

	/**
	 * Reads an attribute through its getter by reflection; we have to be
	 * carefull with this method (slow).
	 * 
	 * @param obj
	 * @param name
	 * @return null on error or if the attribute is not a string
	 */
	public static String getTextAttribute(Object obj, String name) {
		String attributeValue = null;

		// This runs before the try block, so an empty or null name throws to the caller instead of
		// being logged. For example, "timezone" becomes the getter "getTimezone".
		name = name.substring(0, 1).toUpperCase() + name.substring(1);
		try {
			final Class<?> clazz = obj.getClass();
			Method methodGetName = clazz.getMethod("get" + name,
					(Class[]) null);
			Object objValue = methodGetName.invoke(obj, (Object[]) null);
			
			// A null return also lands here, so it is logged and null is returned.
			if(objValue instanceof String) {
				attributeValue = (String) objValue;
			}else {
				LOG.error("getTextAttribute attribute is not a string");
			}
		} catch (Exception ex) {
			// A missing getter or a failure inside the getter is logged, and the method returns
			// null.
			LOG.error("getTextAttribute exception name=", ex);
		}

		return attributeValue;
	}

}
