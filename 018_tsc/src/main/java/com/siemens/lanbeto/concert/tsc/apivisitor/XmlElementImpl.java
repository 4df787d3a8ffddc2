package com.siemens.lanbeto.concert.tsc.apivisitor;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLColumns;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDateInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDateTimeInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogData;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogLayout;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDlg;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRow;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLSelectionList;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTable;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTableData;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTableInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTimeInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTreeInput;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of Element of the XML Data Bean which can be used for a
 * Visitor.
 */
public class XmlElementImpl implements XmlElementIF {
	/**
	 * Attribute names used with existAttribute and getAttribute; they become the has/get method
	 * suffixes, so NAME leads to hasName() and getName().
	 */
	public static final String VALUE = "value";
	public static final String NAME = "name";

	XmlBindBase object = null;
	XmlElementImpl parent = null;
	/**
	 * Shared by all instances and filled on the first construction; holds fully qualified class
	 * names whose children are skipped when ignoreCustomElements is set.
	 */
	private static HashSet ignoreCustomClasses = null;
	private static final Logger log = LoggerFactory.getLogger(XmlElementImpl.class.getName());
	private boolean ignoreCustomElements = false;
	private boolean visitDataLayout;

	/**
	 * Create an XMLElementIF Implementation.
	 * 
	 * @param object
	 *            XMLBase Object which will Represent the Element.
	 * @param parent
	 *            XMLElement which will be the Parent of the created Object
	 *            which is also an XMLElementIF.
	 */
	public XmlElementImpl(XmlBindBase object, XmlElementImpl parent, boolean ignoreCustomElements,
			boolean visitDataLayout) {
		super();
		this.object = object;
		this.parent = parent;
		this.ignoreCustomElements = ignoreCustomElements;
		this.visitDataLayout = visitDataLayout;
		// Built only once; later constructors reuse the same set whatever their own flags are.
		if (ignoreCustomClasses == null) {
			ignoreCustomClasses = new HashSet();
			String[] ignoreClassNames = { XMLSelectionList.class.getName(), XMLTreeInput.class.getName(),
					XMLTableInput.class.getName(), XMLTable.class.getName(), XMLColumns.class.getName(),
					XMLTableData.class.getName(), XMLRow.class.getName() };
			for (int i = 0; i < ignoreClassNames.length; i++) {
				ignoreCustomClasses.add(ignoreClassNames[i]);
			}
		}
	}

	/**
	 * Accept the Visitor Class for the Element itself an all it's Children.
	 * 
	 * @param visitor
	 *            Visitor for the HTML or XML Object.
	 */
	public void accept(XmlVisitorIF visitor) {
		// With visitDataLayout every element, dialog data and layout roots included, is reported
		// before its children.
		if (visitDataLayout) {
			visitor.visitXmlElement(this);
			acceptChild(visitor);
		} else {
			// Without visitDataLayout a dialog data or layout root is never reported itself; only
			// its content elements are.
			if (XMLDialogData.class.isInstance(object) || XMLDialogLayout.class.isInstance(object)) {
				// does not use the generic copy method, since DialogData/Layout
				// has more than one
				// content and we don't
				// support more than one content in our tree scheme !!
				// handle children and ends...
				acceptChild(visitor);
			} else {
				visitor.visitXmlElement(this);
				acceptChild(visitor);
			}
		}
	}

	private void acceptChild(XmlVisitorIF visitor) {
		String className = object.getClass().getName();
		// Matching is on the exact runtime class name, so subclasses of the listed types are not
		// skipped.
		if (ignoreCustomElements && ignoreCustomClasses.contains(className))
			return;

		// hack special case for dialog data
		if (XMLDialogData.class.isInstance(object)) {
			XMLDialogData dd = (XMLDialogData) object;
			if (visitDataLayout) {
				// Start and end events for dialog data are sent only with visitDataLayout, the
				// same mode in which accept reports the root itself.
				visitor.visitXmlChildElementStart(this);
			}

			XmlBindBase[] allContent = dd.getAllContent();
			for (XmlBindBase element : allContent) {
				// Each child gets this element as parent, so getParent walks back up the visited
				// tree.
				XmlElementImpl elem = new XmlElementImpl(element, this, ignoreCustomElements, visitDataLayout);
				visitor.visitXmlElement(elem);

				// no generic approach works....
				elem.acceptChild(visitor);
			}
			if (visitDataLayout) {
				visitor.visitXmlChildElementEnd(this);
			}
			return;
		}

		if (XMLDialogLayout.class.isInstance(object)) {
			XMLDialogLayout dd = (XMLDialogLayout) object;
			if (visitDataLayout) {
				visitor.visitXmlChildElementStart(this);
			}

			XmlBindBase[] allContent = dd.getAllContent();
			for (XmlBindBase element : allContent) {
				XmlElementImpl elem = new XmlElementImpl(element, this, ignoreCustomElements, visitDataLayout);
				visitor.visitXmlElement(elem);
				// no generic approach works....
				elem.acceptChild(visitor);
			}
			if (visitDataLayout) {
				visitor.visitXmlChildElementEnd(this);
			}

			return;
		}

		// regular case...

		if (ignoreCustomElements && ignoreCustomClasses.contains(object.getTagName()))
			return;
		// Start and end are sent even when the content array is empty, giving a start immediately
		// followed by its end.
		visitor.visitXmlChildElementStart(this);
		XmlBindBase[] allContent = object.getAllContent();
		for (XmlBindBase objElement : allContent) {
			XmlElementImpl element = new XmlElementImpl(objElement, this, ignoreCustomElements, visitDataLayout);
			visitor.visitXmlElement(element);
			element.acceptChild(visitor);
		}
		visitor.visitXmlChildElementEnd(this);
	}

	/**
	 * Get Name of the Element will be the {@code name} Attribute or the Name of
	 * the Class without its package.
	 * 
	 * @return Name of the Element.
	 */
	public String getName() {
		String retVal;
		// An element counts as named when it has a hasName() method, even if that returns false;
		// getAttribute then gives null and the name becomes empty.
		if (existAttribute(object, NAME)) {
			retVal = getAttribute(object, NAME);
			if (retVal == null) {
				retVal = new String();
			}
		} else {
			// Without a name attribute the simple class name is used, e.g. a.b.Foo gives "Foo".
			retVal = getNameOfClass(object.getClass());
		}
		return retVal;
	}

	/**
	 * Get Parent XMLElement of the element.
	 * 
	 * @return Parent of the Element.
	 */
	public XmlElementIF getParent() {
		return parent;
	}

	/**
	 * Get the XMLBase Object of the Element.
	 * 
	 * @return XMLBase Object of the Element.
	 */
	public XmlBindBase getObject() {
		return object;
	}

	/**
	 * 
	 * Test if the Attribute is existing on the Object. To test the Attribute
	 * the has"Name"() will be called.
	 * 
	 * @param object
	 *            Object for which the Attribute will be tested.
	 * @param name
	 *            Name of Attribute.
	 * @return True if Element has Attribute "name",<br>
	 *         false if not.
	 */
	public static boolean existAttribute(XmlBindBase object, String name) {
		boolean retVal = false;
		// Only the existence and successful call of the has-method count; its boolean result is
		// ignored.
		String methname = "has" + firstCharToUpper(name);
		try {
			Method meth = object.getClass().getMethod(methname);
			if (meth != null) {
				// Empty argument list, since the has-method takes no parameters; reflection
				// failures leave false without logging.
				meth.invoke(object, (Object[]) new Class[0]);
				retVal = true;
			}
		} catch (NoSuchMethodException exception) {
		} catch (IllegalAccessException exception) {
		} catch (InvocationTargetException exception) {
		} catch (IllegalArgumentException exception) {
		}
		return retVal;
	}

	/**
	 * Get the Value of the Attribute. To get the Value the get"Name"() will be
	 * called.
	 * 
	 * @param object
	 *            XML Element which has the Attribute.
	 * @param name
	 *            Name of Attribute.
	 * @return Value of the Attribute.
	 */
	public static String getAttribute(XmlBindBase object, String name) {
		// A has-method returning false means unset, so null is returned without calling the
		// getter.
		if (hasAttribute(object, name) == false)
			return null;
		
		// Date, time and date-time inputs return their value's own toString instead of going
		// through the reflective getter.
		if (name.compareTo("value") == 0) {
			if (XMLDateInput.class.isInstance(object))
				return ((XMLDateInput) object).getValue().toString();
			
			if (XMLTimeInput.class.isInstance(object))
				return ((XMLTimeInput) object).getValue().toString();
			
			if (XMLDateTimeInput.class.isInstance(object))
				return ((XMLDateTimeInput) object).getValue().toString();
		}
		
		String retVal = null;
		String methname = "get" + firstCharToUpper(name);
		try {
			Method meth = object.getClass().getMethod(methname);
			if (meth != null) {
				Object o = meth.invoke(object, (Object[]) new Class[0]);
				if (o != null) {
					// Any non-null getter result is converted with String.valueOf; a null result
					// stays null, and logged failures also give null.
					retVal = String.valueOf(o);
				}
			}
		} catch (NoSuchMethodException exception) {
			log.error("getAttribute(" + object.getClass().getName() + ", " + name + ") failed: ", exception);
		} catch (IllegalAccessException exception) {
			log.error("getAttribute(" + object.getClass().getName() + ", " + name + ") failed: ", exception);
		} catch (InvocationTargetException exception) {
			log.error("getAttribute(" + object.getClass().getName() + ", " + name + ") failed: ", exception);
		} catch (IllegalArgumentException exception) {
			log.error("getAttribute(" + object.getClass().getName() + ", " + name + ") failed: ", exception);
		}
		return retVal;
	}

	private static String getNameOfClass(Class cl) {
		String pkg = cl.getPackage().getName();
		String className = cl.getName();
		// Strips the package and the following dot: "a.b.Foo" has package "a.b" of length 3, so
		// substring(4) is "Foo". A nested class keeps its "Outer$Inner" form.
		return className.substring(pkg.length() + 1, className.length());
	}

	/**
	 * Shift the first character to upper case.
	 * 
	 * @param name
	 *            Name which should shifted to upper.
	 * @return Name with uppercase first character.
	 */
	public static String firstCharToUpper(String name) {
		// Null and empty input both give an empty string; only the empty case is logged.
		if (name == null)
			return new String();
		if (name.length() == 0) {
			log.error("firstCharToUpper(\"\") called with name.length=0");
			return new String();
		}
		// Example: "name" becomes "Name".
		return name.substring(0, 1).toUpperCase() + name.substring(1);
	}

	/**
	 * 
	 * Test if the Attribute is set on the Object. To test the Attribute
	 * the has"Name"() will be called.
	 * 
	 * @param object
	 *            Object for which the Attribute will be tested.
	 * @param name
	 *            Name of Attribute.
	 * @return Result of has"Name"(),<br>
	 *         true if it could not be determined.
	 */
	public static boolean hasAttribute(XmlBindBase object, String name) {
		// Defaults to true so an attribute whose presence cannot be determined is treated as set;
		// reflection failures are logged.
		boolean retVal = true;
		String methname = "has" + firstCharToUpper(name);
		try {
			Method meth = object.getClass().getMethod(methname);
			if (meth != null) {
				Object o = meth.invoke(object, (Object[]) new Class[0]);
				if (o != null) {
					Boolean bool = (Boolean) o;
					if (bool != null) {
						retVal = bool.booleanValue();
					}
				}
			}
		} catch (NoSuchMethodException exception) {
			log.error("getAttribute(" + object.getClass().getName() + ", " + name + ") failed: ", exception);
		} catch (IllegalAccessException exception) {
			log.error("getAttribute(" + object.getClass().getName() + ", " + name + ") failed: ", exception);
		} catch (InvocationTargetException exception) {
			log.error("getAttribute(" + object.getClass().getName() + ", " + name + ") failed: ", exception);
		} catch (IllegalArgumentException exception) {
			log.error("getAttribute(" + object.getClass().getName() + ", " + name + ") failed: ", exception);
		}
		return retVal;
	}

	/**
	 * Build the Role of the XML Element.
	 * 
	 * @param element
	 *            XML Element for which the Role will be build.
	 * @return Role of the XML Element.
	 */
	public static String getRole(XmlBindBase element) {

		String role = new String();
		// Climbs the parent chain, stopping at null, at dialog data, dialog layout, columns, table
		// data or dialog elements, or at an element without a has-name method.
		while ((element != null)
				&& (XMLDialogData.class.isInstance(element) == false) && (XMLDialogLayout.class.isInstance(element) == false)
				&& (XMLColumns.class.isInstance(element) == false) && (XMLTableData.class.isInstance(element) == false)
				&& (XMLDlg.class.isInstance(element) == false) && existAttribute(element, NAME)) {
			String roleElem = getAttribute(element, NAME);
			// A missing name ends the walk and keeps the role collected so far.
			if (roleElem == null) {
				log.error("Element " + element.getClass().getName() + " has no name");
				break;
			}
			// Each ancestor name is prepended, so a child "b" under a parent "a" yields "a.b".
			if (role.length() > 0)
				role = roleElem + "." + role;
			else
				role = roleElem;
			element = element.getParent();
		}
		return role;
	}
}
