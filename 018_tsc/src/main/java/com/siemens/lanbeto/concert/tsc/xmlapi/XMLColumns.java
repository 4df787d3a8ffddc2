/*
 * Wraps one dom4j element tagged "columns" and gives typed access to the field elements beneath
 * it, handing each one back in its own XML* wrapper class. The element sits in the inherited
 * element field. Each lookup, insert and copy method first calls warnIfNull, then returns null
 * when that field is null. Children are told apart only by tag name, and the index-based methods
 * count every element child, whatever its tag. New fields are built as fresh wrappers whose DOM
 * elements are then attached here: at the end, at a position, or before a reference child. Static
 * helpers test a wrapper's tag, parse text into this type, and copy the element.
 */
package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * The same eight operations repeat once per child tag, fifteen tags in all: get by index, append,
 * insert by index, insert before a reference, get first, get all, remove, and find by attribute. A
 * change to one block's logic usually has to be made in every block to keep them consistent.
 */
public class XMLColumns extends XmlBindBase
{
	/**
	 * Tag name of the wrapped element. The no-arg constructor, isXMLColumns and
	 * fromStringXMLColumns all compare against or create this exact string, so changing it changes
	 * what each of them accepts.
	 */
	public static final String TAGNAME   = "columns";

	/**
	 * Attribute name shared by the four dontSubmit accessors, which pass it to the base class
	 * helpers.
	 */
	public static final String DONTSUBMIT   = "dontSubmit";

	public XMLColumns ()
	{
		// Builds a new element named TAGNAME from the shared dom4j DocumentFactory. The element
		// has no parent or document until a caller attaches getDomElement() somewhere.
		element = DocumentFactory.getInstance().createElement(TAGNAME);
	}

	public XMLColumns(XmlBindBase _base)
	{
		// No tag check happens here. fromStringXMLColumns verifies the tag before it reaches this
		// constructor, but other callers may pass any base.
		super(_base);
	}

	public XMLColumns(Element _element)
	{
		// The element is taken as given, even if its name is not "columns". isXMLColumns can be
		// used beforehand to test it.
		super(_element);
	}

	/**
	 * getDontSubmit returns a primitive boolean, so it cannot signal absence. Call hasDontSubmit
	 * first to tell a missing attribute apart from one that is set.
	 */
	public void setDontSubmit(boolean _dontSubmit) {setValueBool(DONTSUBMIT, _dontSubmit);}
	public boolean getDontSubmit()             {return getValueBool(DONTSUBMIT);}
	public boolean hasDontSubmit()                   {return hasAttribute(DONTSUBMIT);}
	public void deleteDontSubmit()                   {deleteAttribute(DONTSUBMIT);}

	/**
	 *	Get a TextInput field.
	 */
	public XMLTextInput  getTextInput(int index)
	{
		// The index counts all element children of this columns element, not just textInput ones.
		// With children [textInput, numberInput, textInput], index 2 gives a wrapper for the third
		// child and index 1 gives null because that child has another tag. An index below 0 or at
		// or past the child count throws IndexOutOfBoundsException from List.get.
		warnIfNull();
		if (element != null)
		{
			Element childElem = element.elements().get(index);
			// A child with the wrong tag yields null rather than an exception, so a null result
			// does not mean the index was out of range.
			if (childElem != null && childElem.getName().equals("textInput"))
				return new XMLTextInput(childElem);
		}
		return null;
	}

	/**
	 *	Appends a TextInput field.
	 */
	public XMLTextInput appendTextInput()
	{
		warnIfNull();
		if (element == null)
			return null;
		// The new wrapper creates its own detached element. Adding that element here makes it the
		// last element child, so the returned wrapper refers to the node that is now in this tree.
		XMLTextInput newElem = new XMLTextInput();
		element.add(newElem.getDomElement());
		return newElem;
	}

	/**
	 *	Inserts a TextInput field at the given child index.
	 */
	public XMLTextInput insertTextInput(int index)
	{
		warnIfNull();
		if (element == null)
			return null;
		XMLTextInput newElem = new XMLTextInput();
		// dom4j's elements() list is backed by the element, so adding to it inserts the node into
		// this element's content. On children [a, b], index 1 gives [a, new, b]. An index equal to
		// the child count appends, and a larger one throws IndexOutOfBoundsException.
		element.elements().add(index,newElem.getDomElement());
		return newElem;
	}

	/**
	 *	Inserts a "TextInput" field before the given child element.
	 */
	public XMLTextInput insertTextInput(Element refElem)
	{
		warnIfNull();
		if (element == null || refElem == null)
			return null;
		// The wrapper is built before the search. If refElem is not among the element children, it
		// is never attached and the method returns null, so the caller gets nothing to clean up.
		XMLTextInput newElem = new XMLTextInput();

		List children = element.elements();
		int size = children.size();
		// The loop reads size once. That stays correct because the method returns right after the
		// single insert. On [a, ref, c] the match is at i = 1, and the new element lands between a
		// and ref.
		for (int i = 0; i < size; ++i)
		{
			Element _tmp = (Element)children.get(i);
			if (_tmp.equals(refElem))
			{
				children.add(i,newElem.getDomElement());
				return newElem;
			}
		}
		return null;
	}


	/**
	 *	Get the first TextInput field (if it exists or creation is forced).
	 */
	public XMLTextInput getFirstTextInput(boolean createIfNull)
	{
		warnIfNull();
		if (element == null)
			return null;
		// dom4j's element(name) returns the first child with that tag, or null when there is none.
		Element childElem = element.element("textInput");
		// Three outcomes are possible. A found child is wrapped. A missing child with createIfNull
		// true is appended at the end, not the front. A missing child with createIfNull false
		// still gives a non-null wrapper, just around a null element.
		if (childElem == null && createIfNull == true)
			return appendTextInput();
		else
			return new XMLTextInput(childElem);
	}

	/**
	 * Returns null only when this wrapper has no element. Otherwise the result is an array, empty
	 * if no textInput children exist, in document order.
	 */
	public XMLTextInput[] getAllTextInput()
	{
		warnIfNull();
		if (element == null)
			return null;
		List children           = element.elements();
		// The capacity is the total child count, an upper bound on the matches, so the list never
		// has to grow during the loop.
		ArrayList vec  = new ArrayList(children.size());
		int size                = children.size();
		for (int i = 0; i < size; ++i)
		{
			Element child = (Element)children.get(i);
			if (child.getName().equals("textInput"))
			 vec.add(new XMLTextInput(child));
		}
		// Passing a typed array makes toArray return an XMLTextInput[], which is why the cast is
		// valid. A plain toArray() would return Object[].
		return (XMLTextInput[]) vec.toArray(new XMLTextInput[vec.size()]);
	}

	/**
	 * Inside this method the parameter named element shadows the inherited element field. Any
	 * reference to the field here would need this.element or super.
	 */
	public void removeTextInput (XMLTextInput element)
	{
		super.removeChild(element);
	}

	public XMLTextInput findTextInput(String attrName, String attrVal)
	{
		warnIfNull();
		if (element == null)
			return null;
		// The loop does not stop at the first match, so the last matching child wins. With two
		// textInput children both having the searched attribute value, the second one is returned.
		XMLTextInput retVal = null;
		List children = element.elements();
		int size = children.size();
		for (int i = 0; i < size; ++i)
		{
			Element child = (Element)children.get(i);
			if (child.getName().equals("textInput")==true)
			{
				String _tmp = child.attributeValue(attrName);
				// Children without the attribute give null and are skipped. A null attrVal never
				// matches, because String.equals(null) is false.
				if (_tmp != null && _tmp.equals(attrVal))
					retVal = new XMLTextInput(child);
			}
		}
		return retVal;
	}


	/**
	 *	Get a NumberInput field.
	 */
	public XMLNumberInput  getNumberInput(int index)
	{
		// Same rule as the other index getters. With children [staticText, numberInput],
		// getNumberInput(1) returns a wrapper and getNumberInput(0) returns null.
		warnIfNull();
		if (element != null)
		{
			Element childElem = element.elements().get(index);
			if (childElem != null && childElem.getName().equals("numberInput"))
				return new XMLNumberInput(childElem);
		}
		return null;
	}

	/**
	 *	Appends a NumberInput field.
	 */
	public XMLNumberInput appendNumberInput()
	{
		warnIfNull();
		if (element == null)
			return null;
		XMLNumberInput newElem = new XMLNumberInput();
		element.add(newElem.getDomElement());
		return newElem;
	}

	/**
	 *	Inserts a NumberInput field at the given child index.
	 */
	public XMLNumberInput insertNumberInput(int index)
	{
		warnIfNull();
		if (element == null)
			return null;
		XMLNumberInput newElem = new XMLNumberInput();
		// The position is among element children only, so text or comment nodes in the element do
		// not shift it. insertNumberInput(0) puts the new field before every existing child
		// element.
		element.elements().add(index,newElem.getDomElement());
		return newElem;
	}

	/**
	 *	Inserts a "NumberInput" field before the given child element.
	 */
	public XMLNumberInput insertNumberInput(Element refElem)
	{
		warnIfNull();
		if (element == null || refElem == null)
			return null;
		XMLNumberInput newElem = new XMLNumberInput();

		List children = element.elements();
		int size = children.size();
		for (int i = 0; i < size; ++i)
		{
			Element _tmp = (Element)children.get(i);
			if (_tmp.equals(refElem))
			{
				children.add(i,newElem.getDomElement());
				return newElem;
			}
		}
		return null;
	}


	/**
	 *	Get the first NumberInput field (if it exists or creation is forced).
	 */
	public XMLNumberInput getFirstNumberInput(boolean createIfNull)
	{
		warnIfNull();
		if (element == null)
			return null;
		// Only the first numberInput is looked at. Later ones are reachable through
		// getAllNumberInput or getNumberInput with their overall child index.
		Element childElem = element.element("numberInput");
		if (childElem == null && createIfNull == true)
			return appendNumberInput();
		else
			return new XMLNumberInput(childElem);
	}

	public XMLNumberInput[] getAllNumberInput()
	{
		warnIfNull();
		if (element == null)
			return null;
		List children           = element.elements();
		ArrayList vec  = new ArrayList(children.size());
		int size                = children.size();
		for (int i = 0; i < size; ++i)
		{
			Element child = (Element)children.get(i);
			if (child.getName().equals("numberInput"))
			 vec.add(new XMLNumberInput(child));
		}
		return (XMLNumberInput[]) vec.toArray(new XMLNumberInput[vec.size()]);
	}

	public void removeNumberInput (XMLNumberInput element)
	{
		super.removeChild(element);
	}

	public XMLNumberInput findNumberInput(String attrName, String attrVal)
	{
		warnIfNull();
		if (element == null)
			return null;
		// retVal is overwritten on each match. For two numberInput children with the same value
		// for attrName, the later one is returned, and null is returned if none match.
		XMLNumberInput retVal = null;
		List children = element.elements();
		int size = children.size();
		for (int i = 0; i < size; ++i)
		{
			Element child = (Element)children.get(i);
			if (child.getName().equals("numberInput")==true)
			{
				String _tmp = child.attributeValue(attrName);
				if (_tmp != null && _tmp.equals(attrVal))
					retVal = new XMLNumberInput(child);
			}
		}
		return retVal;
	}


	/**
	 *	Get a FloatInput field.
	 */
	public XMLFloatInput  getFloatInput(int index)
	{
		warnIfNull();
		if (element != null)
		{
			// An index into the mixed list of all child elements. It throws rather than returning
			// null when out of range, so callers iterating should bound it by the element's child
			// count.
			Element childElem = element.elements().get(index);
			if (childElem != null && childElem.getName().equals("floatInput"))
				return new XMLFloatInput(childElem);
		}
		return null;
	}

	/**
	 *	Appends a FloatInput field.
	 */
	public XMLFloatInput appendFloatInput()
	{
		warnIfNull();
		if (element == null)
			return null;
		XMLFloatInput newElem = new XMLFloatInput();
		element.add(newElem.getDomElement());
		return newElem;
	}

	/**
	 *	Inserts a FloatInput field at the given child index.
	 */
	public XMLFloatInput insertFloatInput(int index)
	{
		warnIfNull();
		if (element == null)
			return null;
		XMLFloatInput newElem = new XMLFloatInput();
		element.elements().add(index,newElem.getDomElement());
		return newElem;
	}

	/**
	 *	Inserts a "FloatInput" field before the given child element.
	 */
	public XMLFloatInput insertFloatInput(Element refElem)
	{
		warnIfNull();
		if (element == null || refElem == null)
			return null;
		XMLFloatInput newElem = new XMLFloatInput();

		// The reference search walks element children in order and stops at the first position
		// where refElem is found. The new floatInput takes that position, and the reference and
		// later children shift right by one.
		List children = element.elements();
		int size = children.size();
		for (int i = 0; i < size; ++i)
		{
			Element _tmp = (Element)children.get(i);
			if (_tmp.equals(refElem))
			{
				children.add(i,newElem.getDomElement());
				return newElem;
			}
		}
		return null;
	}


	/**
	 *	Get the first FloatInput field (if it exists or creation is forced).
	 */
	public XMLFloatInput getFirstFloatInput(boolean createIfNull)
	{
		warnIfNull();
		if (element == null)
			return null;
		// With createIfNull true and no floatInput present, this appends one, so a second call
		// returns the same child instead of adding another.
		Element childElem = element.element("floatInput");
		if (childElem == null && createIfNull == true)
			return appendFloatInput();
		else
			return new XMLFloatInput(childElem);
	}

	public XMLFloatInput[] getAllFloatInput()
	{
		warnIfNull();
		if (element == null)
			return null;
		// Non-matching children are skipped. Children [floatInput, doubleInput, floatInput]
		// therefore produce an array of length 2.
		List children           = element.elements();
		ArrayList vec  = new ArrayList(children.size());
		int size                = children.size();
		for (int i = 0; i < size; ++i)
		{
			Element child = (Element)children.get(i);
			if (child.getName().equals("floatInput"))
			 vec.add(new XMLFloatInput(child));
		}
		return (XMLFloatInput[]) vec.toArray(new XMLFloatInput[vec.size()]);
	}

	public void removeFloatInput (XMLFloatInput element)
	{
		super.removeChild(element);
	}

	public XMLFloatInput findFloatInput(String attrName, String attrVal)
	{
		warnIfNull();
		if (element == null)
			return null;
		XMLFloatInput retVal = null;
		List children = element.elements();
		int size = children.size();
		for (int i = 0; i < size; ++i)
		{
			Element child = (Element)children.get(i);
			if (child.getName().equals("floatInput")==true)
			{
				String _tmp = child.attributeValue(attrName);
				if (_tmp != null && _tmp.equals(attrVal))
					retVal = new XMLFloatInput(child);
			}
		}
		return retVal;
	}


	/**
	 *	Get a DoubleInput field.
	 */
	public XMLDoubleInput  getDoubleInput(int index)
	{
		warnIfNull();
		if (element != null)
		{
			// As with the other getters, a doubleInput at the given overall position is required.
			// Any other tag there gives null.
			Element childElem = element.elements().get(index);
			if (childElem != null && childElem.getName().equals("doubleInput"))
				return new XMLDoubleInput(childElem);
		}
		return null;
	}

	/**
	 *	Appends a DoubleInput field.
	 */
	public XMLDoubleInput appendDoubleInput()
	{
		warnIfNull();
		if (element == null)
			return null;
		XMLDoubleInput newElem = new XMLDoubleInput();
		element.add(newElem.getDomElement());
		return newElem;
	}

	/**
	 *	Inserts a DoubleInput field at the given child index.
	 */
	public XMLDoubleInput insertDoubleInput(int index)
	{
		warnIfNull();
		if (element == null)
			return null;
		XMLDoubleInput newElem = new XMLDoubleInput();
		element.elements().add(index,newElem.getDomElement());
		return newElem;
	}

	/**
	 *	Inserts a "DoubleInput" field before the given child element.
	 */
	public XMLDoubleInput insertDoubleInput(Element refElem)
	{
		warnIfNull();
		if (element == null || refElem == null)
			return null;
		// The detached doubleInput is created up front and dropped if refElem is null or absent.
		// Both of those cases return null.
		XMLDoubleInput newElem = new XMLDoubleInput();

		List children = element.elements();
		int size = children.size();
		for (int i = 0; i < size; ++i)
		{
			Element _tmp = (Element)children.get(i);
			if (_tmp.equals(refElem))
			{
				children.add(i,newElem.getDomElement());
				return newElem;
			}
		}
		return null;
	}


	/**
	 *	Get the first DoubleInput field (if it exists or creation is forced).
	 */
	public XMLDoubleInput getFirstDoubleInput(boolean createIfNull)
	{
		warnIfNull();
		if (element == null)
			return null;
		Element childElem = element.element("doubleInput");
		if (childElem == null && createIfNull == true)
			return appendDoubleInput();
		else
			return new XMLDoubleInput(childElem);
	}

	public XMLDoubleInput[] getAllDoubleInput()
	{
		warnIfNull();
		if (element == null)
			return null;
		List children           = element.elements();
		ArrayList vec  = new ArrayList(children.size());
		int size                = children.size();
		for (int i = 0; i < size; ++i)
		{
			Element child = (Element)children.get(i);
			if (child.getName().equals("doubleInput"))
			 vec.add(new XMLDoubleInput(child));
		}
		return (XMLDoubleInput[]) vec.toArray(new XMLDoubleInput[vec.size()]);
	}

	public void removeDoubleInput (XMLDoubleInput element)
	{
		super.removeChild(element);
	}

	public XMLDoubleInput findDoubleInput(String attrName, String attrVal)
	{
		warnIfNull();
		if (element == null)
			return null;
		// Matching is by exact, case-sensitive string equality on the named attribute. Only
		// doubleInput children are considered.
		XMLDoubleInput retVal = null;
		List children = element.elements();
		int size = children.size();
		for (int i = 0; i < size; ++i)
		{
			Element child = (Element)children.get(i);
			if (child.getName().equals("doubleInput")==true)
			{
				String _tmp = child.attributeValue(attrName);
				if (_tmp != null && _tmp.equals(attrVal))
					retVal = new XMLDoubleInput(child);
			}
		}
		return retVal;
	}


	/**
	 *	Get a BooleanInput field.
	 */
	public XMLBooleanInput  getBooleanInput(int index)
	{
		warnIfNull();
		if (element != null)
		{
			// For children [booleanInput, staticText], getBooleanInput(0) returns a wrapper and
			// getBooleanInput(1) returns null.
			Element childElem = element.elements().get(index);
			if (childElem != null && childElem.getName().equals("booleanInput"))
				return new XMLBooleanInput(childElem);
		}
		return null;
	}

	/**
	 *	Appends a BooleanInput field.
	 */
	public XMLBooleanInput appendBooleanInput()
	{
		warnIfNull();
		if (element == null)
			return null;
		XMLBooleanInput newElem = new XMLBooleanInput();
		element.add(newElem.getDomElement());
		return newElem;
	}

	/**
	 *	Inserts a BooleanInput field at the given child index.
	 */
	public XMLBooleanInput insertBooleanInput(int index)
	{
		warnIfNull();
		if (element == null)
			return null;
		XMLBooleanInput newElem = new XMLBooleanInput();
		// Appending happens when index equals the current number of child elements. For example,
		// index 3 on three children is allowed, but index 4 throws.
		element.elements().add(index,newElem.getDomElement());
		return newElem;
	}

	/**
	 *	Inserts a "BooleanInput" field before the given child element.
	 */
	public XMLBooleanInput insertBooleanInput(Element refElem)
	{
		warnIfNull();
		if (element == null || refElem == null)
			return null;
		XMLBooleanInput newElem = new XMLBooleanInput();

		List children = element.elements();
		int size = children.size();
		for (int i = 0; i < size; ++i)
		{
			Element _tmp = (Element)children.get(i);
			if (_tmp.equals(refElem))
			{
				children.add(i,newElem.getDomElement());
				return newElem;
			}
		}
		return null;
	}


	/**
	 *	Get the first BooleanInput field (if it exists or creation is forced).
	 */
	public XMLBooleanInput getFirstBooleanInput(boolean createIfNull)
	{
		warnIfNull();
		if (element == null)
			return null;
		// Returns a wrapper around the first booleanInput child. When there is none and
		// createIfNull is false, the wrapper holds null.
		Element childElem = element.element("booleanInput");
		if (childElem == null && createIfNull == true)
			return appendBooleanInput();
		else
			return new XMLBooleanInput(childElem);
	}

	public XMLBooleanInput[] getAllBooleanInput()
	{
		warnIfNull();
		if (element == null)
			return null;
		List children           = element.elements();
		ArrayList vec  = new ArrayList(children.size());
		int size                = children.size();
		for (int i = 0; i < size; ++i)
		{
			Element child = (Element)children.get(i);
			// Tag comparison is exact and case-sensitive, so a child named "BooleanInput" is not
			// collected.
			if (child.getName().equals("booleanInput"))
			 vec.add(new XMLBooleanInput(child));
		}
		return (XMLBooleanInput[]) vec.toArray(new XMLBooleanInput[vec.size()]);
	}

	public void removeBooleanInput (XMLBooleanInput element)
	{
		super.removeChild(element);
	}

	public XMLBooleanInput findBooleanInput(String attrName, String attrVal)
	{
		warnIfNull();
		if (element == null)
			return null;
		XMLBooleanInput retVal = null;
		List children = element.elements();
		int size = children.size();
		for (int i = 0; i < size; ++i)
		{
			Element child = (Element)children.get(i);
			if (child.getName().equals("booleanInput")==true)
			{
				String _tmp = child.attributeValue(attrName);
				if (_tmp != null && _tmp.equals(attrVal))
					retVal = new XMLBooleanInput(child);
			}
		}
		return retVal;
	}


	/**
	 *	Get a StaticText field.
	 */
	public XMLStaticText  getStaticText(int index)
	{
		warnIfNull();
		if (element != null)
		{
			Element childElem = element.elements().get(index);
			if (childElem != null && childElem.getName().equals("staticText"))
				return new XMLStaticText(childElem);
		}
		return null;
	}

	/**
	 *	Appends a StaticText field.
	 */
	public XMLStaticText appendStaticText()
	{
		warnIfNull();
		if (element == null)
			return null;
		// append always adds at the end. Use the insert overloads to place a staticText among
		// existing children.
		XMLStaticText newElem = new XMLStaticText();
		element.add(newElem.getDomElement());
		return newElem;
	}

	/**
	 *	Inserts a StaticText field at the given child index.
	 */
	public XMLStaticText insertStaticText(int index)
	{
		warnIfNull();
		if (element == null)
			return null;
		XMLStaticText newElem = new XMLStaticText();
		element.elements().add(index,newElem.getDomElement());
		return newElem;
	}

	/**
	 *	Inserts a "StaticText" field before the given child element.
	 */
	public XMLStaticText insertStaticText(Element refElem)
	{
		warnIfNull();
		if (element == null || refElem == null)
			return null;
		XMLStaticText newElem = new XMLStaticText();

		// The same reference-insert pattern as the other blocks. A refElem from another parent is
		// not found here, and the method returns null.
		List children = element.elements();
		int size = children.size();
		for (int i = 0; i < size; ++i)
		{
			Element _tmp = (Element)children.get(i);
			if (_tmp.equals(refElem))
			{
				children.add(i,newElem.getDomElement());
				return newElem;
			}
		}
		return null;
	}


	/**
	 *	Get the first StaticText field (if it exists or creation is forced).
	 */
	public XMLStaticText getFirstStaticText(boolean createIfNull)
	{
		warnIfNull();
		if (element == null)
			return null;
		Element childElem = element.element("staticText");
		if (childElem == null && createIfNull == true)
			return appendStaticText();
		else
			return new XMLStaticText(childElem);
	}

	public XMLStaticText[] getAllStaticText()
	{
		warnIfNull();
		if (element == null)
			return null;
		List children           = element.elements();
		ArrayList vec  = new ArrayList(children.size());
		int size                = children.size();
		for (int i = 0; i < size; ++i)
		{
			Element child = (Element)children.get(i);
			if (child.getName().equals("staticText"))
			 vec.add(new XMLStaticText(child));
		}
		return (XMLStaticText[]) vec.toArray(new XMLStaticText[vec.size()]);
	}

	public void removeStaticText (XMLStaticText element)
	{
		super.removeChild(element);
	}

	public XMLStaticText findStaticText(String attrName, String attrVal)
	{
		warnIfNull();
		if (element == null)
			return null;
		// Scans every child even after a match. The cost is linear in the child count, and the
		// last matching staticText is kept.
		XMLStaticText retVal = null;
		List children = element.elements();
		int size = children.size();
		for (int i = 0; i < size; ++i)
		{
			Element child = (Element)children.get(i);
			if (child.getName().equals("staticText")==true)
			{
				String _tmp = child.attributeValue(attrName);
				if (_tmp != null && _tmp.equals(attrVal))
					retVal = new XMLStaticText(child);
			}
		}
		return retVal;
	}


	/**
	 *	Get a DateInput field.
	 */
	public XMLDateInput  getDateInput(int index)
	{
		warnIfNull();
		if (element != null)
		{
			// Positions count every child element. A dateInput that is the fifth child overall is
			// fetched with index 4.
			Element childElem = element.elements().get(index);
			if (childElem != null && childElem.getName().equals("dateInput"))
				return new XMLDateInput(childElem);
		}
		return null;
	}

	/**
	 *	Appends a DateInput field.
	 */
	public XMLDateInput appendDateInput()
	{
		warnIfNull();
		if (element == null)
			return null;
		XMLDateInput newElem = new XMLDateInput();
		element.add(newElem.getDomElement());
		return newElem;
	}

	/**
	 *	Inserts a DateInput field at the given child index.
	 */
	public XMLDateInput insertDateInput(int index)
	{
		warnIfNull();
		if (element == null)
			return null;
		XMLDateInput newElem = new XMLDateInput();
		element.elements().add(index,newElem.getDomElement());
		return newElem;
	}

	/**
	 *	Inserts a "DateInput" field before the given child element.
	 */
	public XMLDateInput insertDateInput(Element refElem)
	{
		warnIfNull();
		if (element == null || refElem == null)
			return null;
		XMLDateInput newElem = new XMLDateInput();

		List children = element.elements();
		int size = children.size();
		for (int i = 0; i < size; ++i)
		{
			Element _tmp = (Element)children.get(i);
			if (_tmp.equals(refElem))
			{
				children.add(i,newElem.getDomElement());
				return newElem;
			}
		}
		return null;
	}


	/**
	 *	Get the first DateInput field (if it exists or creation is forced).
	 */
	public XMLDateInput getFirstDateInput(boolean createIfNull)
	{
		warnIfNull();
		if (element == null)
			return null;
		// The element(String) lookup finds only direct children, not nested descendants.
		Element childElem = element.element("dateInput");
		if (childElem == null && createIfNull == true)
			return appendDateInput();
		else
			return new XMLDateInput(childElem);
	}

	public XMLDateInput[] getAllDateInput()
	{
		warnIfNull();
		if (element == null)
			return null;
		List children           = element.elements();
		ArrayList vec  = new ArrayList(children.size());
		int size                = children.size();
		for (int i = 0; i < size; ++i)
		{
			Element child = (Element)children.get(i);
			// Result order follows the child order in the element, so re-reading after an insert
			// reflects the new position.
			if (child.getName().equals("dateInput"))
			 vec.add(new XMLDateInput(child));
		}
		return (XMLDateInput[]) vec.toArray(new XMLDateInput[vec.size()]);
	}

	public void removeDateInput (XMLDateInput element)
	{
		super.removeChild(element);
	}

	public XMLDateInput findDateInput(String attrName, String attrVal)
	{
		warnIfNull();
		if (element == null)
			return null;
		XMLDateInput retVal = null;
		List children = element.elements();
		int size = children.size();
		for (int i = 0; i < size; ++i)
		{
			Element child = (Element)children.get(i);
			if (child.getName().equals("dateInput")==true)
			{
				String _tmp = child.attributeValue(attrName);
				if (_tmp != null && _tmp.equals(attrVal))
					retVal = new XMLDateInput(child);
			}
		}
		return retVal;
	}


	/**
	 *	Get a TimeInput field.
	 */
	public XMLTimeInput  getTimeInput(int index)
	{
		warnIfNull();
		if (element != null)
		{
			// Returns null both for a null element and for a non-timeInput child at that index.
			// Only an out-of-range index throws.
			Element childElem = element.elements().get(index);
			if (childElem != null && childElem.getName().equals("timeInput"))
				return new XMLTimeInput(childElem);
		}
		return null;
	}

	/**
	 *	Appends a TimeInput field.
	 */
	public XMLTimeInput appendTimeInput()
	{
		warnIfNull();
		if (element == null)
			return null;
		XMLTimeInput newElem = new XMLTimeInput();
		element.add(newElem.getDomElement());
		return newElem;
	}

	/**
	 *	Inserts a TimeInput field at the given child index.
	 */
	public XMLTimeInput insertTimeInput(int index)
	{
		warnIfNull();
		if (element == null)
			return null;
		XMLTimeInput newElem = new XMLTimeInput();
		// The new timeInput is attached via the live elements() list, so it is in this element's
		// content as soon as add returns.
		element.elements().add(index,newElem.getDomElement());
		return newElem;
	}

	/**
	 *	Inserts a "TimeInput" field before the given child element.
	 */
	public XMLTimeInput insertTimeInput(Element refElem)
	{
		warnIfNull();
		if (element == null || refElem == null)
			return null;
		XMLTimeInput newElem = new XMLTimeInput();

		List children = element.elements();
		int size = children.size();
		for (int i = 0; i < size; ++i)
		{
			Element _tmp = (Element)children.get(i);
			if (_tmp.equals(refElem))
			{
				children.add(i,newElem.getDomElement());
				return newElem;
			}
		}
		return null;
	}


	/**
	 *	Get the first TimeInput field (if it exists or creation is forced).
	 */
	public XMLTimeInput getFirstTimeInput(boolean createIfNull)
	{
		warnIfNull();
		if (element == null)
			return null;
		Element childElem = element.element("timeInput");
		if (childElem == null && createIfNull == true)
			return appendTimeInput();
		else
			return new XMLTimeInput(childElem);
	}

	public XMLTimeInput[] getAllTimeInput()
	{
		warnIfNull();
		if (element == null)
			return null;
		List children           = element.elements();
		ArrayList vec  = new ArrayList(children.size());
		int size                = children.size();
		for (int i = 0; i < size; ++i)
		{
			Element child = (Element)children.get(i);
			if (child.getName().equals("timeInput"))
			 vec.add(new XMLTimeInput(child));
		}
		return (XMLTimeInput[]) vec.toArray(new XMLTimeInput[vec.size()]);
	}

	public void removeTimeInput (XMLTimeInput element)
	{
		super.removeChild(element);
	}

	public XMLTimeInput findTimeInput(String attrName, String attrVal)
	{
		warnIfNull();
		if (element == null)
			return null;
		XMLTimeInput retVal = null;
		List children = element.elements();
		int size = children.size();
		for (int i = 0; i < size; ++i)
		{
			Element child = (Element)children.get(i);
			// Only children tagged timeInput are tested. Attribute matches on other tags are
			// ignored.
			if (child.getName().equals("timeInput")==true)
			{
				String _tmp = child.attributeValue(attrName);
				if (_tmp != null && _tmp.equals(attrVal))
					retVal = new XMLTimeInput(child);
			}
		}
		return retVal;
	}


	/**
	 *	Get a DurationInput field.
	 */
	public XMLDurationInput  getDurationInput(int index)
	{
		warnIfNull();
		if (element != null)
		{
			// Same mixed-index rule. For children [durationInput, durationInput], indexes 0 and 1
			// both return wrappers.
			Element childElem = element.elements().get(index);
			if (childElem != null && childElem.getName().equals("durationInput"))
				return new XMLDurationInput(childElem);
		}
		return null;
	}

	/**
	 *	Appends a DurationInput field.
	 */
	public XMLDurationInput appendDurationInput()
	{
		warnIfNull();
		if (element == null)
			return null;
		XMLDurationInput newElem = new XMLDurationInput();
		element.add(newElem.getDomElement());
		return newElem;
	}

	/**
	 *	Inserts a DurationInput field at the given child index.
	 */
	public XMLDurationInput insertDurationInput(int index)
	{
		warnIfNull();
		if (element == null)
			return null;
		XMLDurationInput newElem = new XMLDurationInput();
		element.elements().add(index,newElem.getDomElement());
		return newElem;
	}

	/**
	 *	Inserts a "DurationInput" field before the given child element.
	 */
	public XMLDurationInput insertDurationInput(Element refElem)
	{
		warnIfNull();
		if (element == null || refElem == null)
			return null;
		XMLDurationInput newElem = new XMLDurationInput();

		// The children list is live. The insert at position i changes the element itself, not a
		// copy of its child list.
		List children = element.elements();
		int size = children.size();
		for (int i = 0; i < size; ++i)
		{
			Element _tmp = (Element)children.get(i);
			if (_tmp.equals(refElem))
			{
				children.add(i,newElem.getDomElement());
				return newElem;
			}
		}
		return null;
	}


	/**
	 *	Get the first DurationInput field (if it exists or creation is forced).
	 */
	public XMLDurationInput getFirstDurationInput(boolean createIfNull)
	{
		warnIfNull();
		if (element == null)
			return null;
		Element childElem = element.element("durationInput");
		// When the tag is absent and creation is forced, this delegates to appendDurationInput,
		// which runs its own warnIfNull and null check before adding.
		if (childElem == null && createIfNull == true)
			return appendDurationInput();
		else
			return new XMLDurationInput(childElem);
	}

	public XMLDurationInput[] getAllDurationInput()
	{
		warnIfNull();
		if (element == null)
			return null;
		List children           = element.elements();
		ArrayList vec  = new ArrayList(children.size());
		int size                = children.size();
		for (int i = 0; i < size; ++i)
		{
			Element child = (Element)children.get(i);
			if (child.getName().equals("durationInput"))
			 vec.add(new XMLDurationInput(child));
		}
		return (XMLDurationInput[]) vec.toArray(new XMLDurationInput[vec.size()]);
	}

	public void removeDurationInput (XMLDurationInput element)
	{
		super.removeChild(element);
	}

	public XMLDurationInput findDurationInput(String attrName, String attrVal)
	{
		warnIfNull();
		if (element == null)
			return null;
		XMLDurationInput retVal = null;
		List children = element.elements();
		int size = children.size();
		for (int i = 0; i < size; ++i)
		{
			Element child = (Element)children.get(i);
			if (child.getName().equals("durationInput")==true)
			{
				String _tmp = child.attributeValue(attrName);
				if (_tmp != null && _tmp.equals(attrVal))
					retVal = new XMLDurationInput(child);
			}
		}
		return retVal;
	}


	/**
	 *	Get a DateTimeInput field.
	 */
	public XMLDateTimeInput  getDateTimeInput(int index)
	{
		warnIfNull();
		if (element != null)
		{
			// Returns a new wrapper on every call. Two calls with the same index give two wrapper
			// objects for the same child element.
			Element childElem = element.elements().get(index);
			if (childElem != null && childElem.getName().equals("dateTimeInput"))
				return new XMLDateTimeInput(childElem);
		}
		return null;
	}

	/**
	 *	Appends a DateTimeInput field.
	 */
	public XMLDateTimeInput appendDateTimeInput()
	{
		warnIfNull();
		if (element == null)
			return null;
		XMLDateTimeInput newElem = new XMLDateTimeInput();
		element.add(newElem.getDomElement());
		return newElem;
	}

	/**
	 *	Inserts a DateTimeInput field at the given child index.
	 */
	public XMLDateTimeInput insertDateTimeInput(int index)
	{
		warnIfNull();
		if (element == null)
			return null;
		XMLDateTimeInput newElem = new XMLDateTimeInput();
		element.elements().add(index,newElem.getDomElement());
		return newElem;
	}

	/**
	 *	Inserts a "DateTimeInput" field before the given child element.
	 */
	public XMLDateTimeInput insertDateTimeInput(Element refElem)
	{
		warnIfNull();
		if (element == null || refElem == null)
			return null;
		XMLDateTimeInput newElem = new XMLDateTimeInput();

		List children = element.elements();
		int size = children.size();
		for (int i = 0; i < size; ++i)
		{
			Element _tmp = (Element)children.get(i);
			if (_tmp.equals(refElem))
			{
				children.add(i,newElem.getDomElement());
				return newElem;
			}
		}
		return null;
	}


	/**
	 *	Get the first DateTimeInput field (if it exists or creation is forced).
	 */
	public XMLDateTimeInput getFirstDateTimeInput(boolean createIfNull)
	{
		warnIfNull();
		if (element == null)
			return null;
		// A document holding both dateInput and dateTimeInput children is fine, since lookup
		// compares the full tag name.
		Element childElem = element.element("dateTimeInput");
		if (childElem == null && createIfNull == true)
			return appendDateTimeInput();
		else
			return new XMLDateTimeInput(childElem);
	}

	public XMLDateTimeInput[] getAllDateTimeInput()
	{
		warnIfNull();
		if (element == null)
			return null;
		List children           = element.elements();
		ArrayList vec  = new ArrayList(children.size());
		int size                = children.size();
		for (int i = 0; i < size; ++i)
		{
			Element child = (Element)children.get(i);
			if (child.getName().equals("dateTimeInput"))
			 vec.add(new XMLDateTimeInput(child));
		}
		return (XMLDateTimeInput[]) vec.toArray(new XMLDateTimeInput[vec.size()]);
	}

	public void removeDateTimeInput (XMLDateTimeInput element)
	{
		super.removeChild(element);
	}

	public XMLDateTimeInput findDateTimeInput(String attrName, String attrVal)
	{
		warnIfNull();
		if (element == null)
			return null;
		// Returns null when no dateTimeInput child carries attrName equal to attrVal, and also
		// when the element is null.
		XMLDateTimeInput retVal = null;
		List children = element.elements();
		int size = children.size();
		for (int i = 0; i < size; ++i)
		{
			Element child = (Element)children.get(i);
			if (child.getName().equals("dateTimeInput")==true)
			{
				String _tmp = child.attributeValue(attrName);
				if (_tmp != null && _tmp.equals(attrVal))
					retVal = new XMLDateTimeInput(child);
			}
		}
		return retVal;
	}


	/**
	 *	Get a UtcTime field.
	 */
	public XMLUtcTime  getUtcTime(int index)
	{
		warnIfNull();
		if (element != null)
		{
			// The utcTime tag must be at exactly this overall child position.
			Element childElem = element.elements().get(index);
			if (childElem != null && childElem.getName().equals("utcTime"))
				return new XMLUtcTime(childElem);
		}
		return null;
	}

	/**
	 *	Appends a UtcTime field.
	 */
	public XMLUtcTime appendUtcTime()
	{
		warnIfNull();
		if (element == null)
			return null;
		XMLUtcTime newElem = new XMLUtcTime();
		element.add(newElem.getDomElement());
		return newElem;
	}

	/**
	 *	Inserts a UtcTime field at the given child index.
	 */
	public XMLUtcTime insertUtcTime(int index)
	{
		warnIfNull();
		if (element == null)
			return null;
		XMLUtcTime newElem = new XMLUtcTime();
		// Inserting at 0 on an empty columns element is allowed and makes the utcTime the only
		// child.
		element.elements().add(index,newElem.getDomElement());
		return newElem;
	}

	/**
	 *	Inserts a "UtcTime" field before the given child element.
	 */
	public XMLUtcTime insertUtcTime(Element refElem)
	{
		warnIfNull();
		if (element == null || refElem == null)
			return null;
		XMLUtcTime newElem = new XMLUtcTime();

		List children = element.elements();
		int size = children.size();
		for (int i = 0; i < size; ++i)
		{
			Element _tmp = (Element)children.get(i);
			if (_tmp.equals(refElem))
			{
				children.add(i,newElem.getDomElement());
				return newElem;
			}
		}
		return null;
	}


	/**
	 *	Get the first UtcTime field (if it exists or creation is forced).
	 */
	public XMLUtcTime getFirstUtcTime(boolean createIfNull)
	{
		warnIfNull();
		if (element == null)
			return null;
		Element childElem = element.element("utcTime");
		if (childElem == null && createIfNull == true)
			return appendUtcTime();
		else
			return new XMLUtcTime(childElem);
	}

	public XMLUtcTime[] getAllUtcTime()
	{
		warnIfNull();
		if (element == null)
			return null;
		List children           = element.elements();
		ArrayList vec  = new ArrayList(children.size());
		int size                = children.size();
		for (int i = 0; i < size; ++i)
		{
			Element child = (Element)children.get(i);
			// An empty element yields a zero-length array here, not null.
			if (child.getName().equals("utcTime"))
			 vec.add(new XMLUtcTime(child));
		}
		return (XMLUtcTime[]) vec.toArray(new XMLUtcTime[vec.size()]);
	}

	public void removeUtcTime (XMLUtcTime element)
	{
		super.removeChild(element);
	}

	public XMLUtcTime findUtcTime(String attrName, String attrVal)
	{
		warnIfNull();
		if (element == null)
			return null;
		XMLUtcTime retVal = null;
		List children = element.elements();
		int size = children.size();
		for (int i = 0; i < size; ++i)
		{
			Element child = (Element)children.get(i);
			if (child.getName().equals("utcTime")==true)
			{
				String _tmp = child.attributeValue(attrName);
				if (_tmp != null && _tmp.equals(attrVal))
					retVal = new XMLUtcTime(child);
			}
		}
		return retVal;
	}


	/**
	 *	Get a SelectionList field.
	 */
	public XMLSelectionList  getSelectionList(int index)
	{
		warnIfNull();
		if (element != null)
		{
			// For children [selectionList, textInput, selectionList], indexes 0 and 2 return
			// selectionList wrappers, while 1 returns null.
			Element childElem = element.elements().get(index);
			if (childElem != null && childElem.getName().equals("selectionList"))
				return new XMLSelectionList(childElem);
		}
		return null;
	}

	/**
	 *	Appends a SelectionList field.
	 */
	public XMLSelectionList appendSelectionList()
	{
		warnIfNull();
		if (element == null)
			return null;
		XMLSelectionList newElem = new XMLSelectionList();
		element.add(newElem.getDomElement());
		return newElem;
	}

	/**
	 *	Inserts a SelectionList field at the given child index.
	 */
	public XMLSelectionList insertSelectionList(int index)
	{
		warnIfNull();
		if (element == null)
			return null;
		XMLSelectionList newElem = new XMLSelectionList();
		element.elements().add(index,newElem.getDomElement());
		return newElem;
	}

	/**
	 *	Inserts a "SelectionList" field before the given child element.
	 */
	public XMLSelectionList insertSelectionList(Element refElem)
	{
		warnIfNull();
		if (element == null || refElem == null)
			return null;
		XMLSelectionList newElem = new XMLSelectionList();

		// The search uses the same list it inserts into. Inserting before the first child at i = 0
		// puts the new selectionList at the front.
		List children = element.elements();
		int size = children.size();
		for (int i = 0; i < size; ++i)
		{
			Element _tmp = (Element)children.get(i);
			if (_tmp.equals(refElem))
			{
				children.add(i,newElem.getDomElement());
				return newElem;
			}
		}
		return null;
	}


	/**
	 *	Get the first SelectionList field (if it exists or creation is forced).
	 */
	public XMLSelectionList getFirstSelectionList(boolean createIfNull)
	{
		warnIfNull();
		if (element == null)
			return null;
		Element childElem = element.element("selectionList");
		if (childElem == null && createIfNull == true)
			return appendSelectionList();
		else
			return new XMLSelectionList(childElem);
	}

	public XMLSelectionList[] getAllSelectionList()
	{
		warnIfNull();
		if (element == null)
			return null;
		List children           = element.elements();
		ArrayList vec  = new ArrayList(children.size());
		int size                = children.size();
		for (int i = 0; i < size; ++i)
		{
			Element child = (Element)children.get(i);
			if (child.getName().equals("selectionList"))
			 vec.add(new XMLSelectionList(child));
		}
		return (XMLSelectionList[]) vec.toArray(new XMLSelectionList[vec.size()]);
	}

	public void removeSelectionList (XMLSelectionList element)
	{
		super.removeChild(element);
	}

	public XMLSelectionList findSelectionList(String attrName, String attrVal)
	{
		warnIfNull();
		if (element == null)
			return null;
		// Selection lists sharing an attribute value are resolved by order, and the last one in
		// document order is returned.
		XMLSelectionList retVal = null;
		List children = element.elements();
		int size = children.size();
		for (int i = 0; i < size; ++i)
		{
			Element child = (Element)children.get(i);
			if (child.getName().equals("selectionList")==true)
			{
				String _tmp = child.attributeValue(attrName);
				if (_tmp != null && _tmp.equals(attrVal))
					retVal = new XMLSelectionList(child);
			}
		}
		return retVal;
	}


	/**
	 *	Get a StaticBitmap field.
	 */
	public XMLStaticBitmap  getStaticBitmap(int index)
	{
		warnIfNull();
		if (element != null)
		{
			// As in every getter, the childElem null test is preceded by List.get, which throws
			// for a bad index before that test is reached.
			Element childElem = element.elements().get(index);
			if (childElem != null && childElem.getName().equals("staticBitmap"))
				return new XMLStaticBitmap(childElem);
		}
		return null;
	}

	/**
	 *	Appends a StaticBitmap field.
	 */
	public XMLStaticBitmap appendStaticBitmap()
	{
		warnIfNull();
		if (element == null)
			return null;
		XMLStaticBitmap newElem = new XMLStaticBitmap();
		element.add(newElem.getDomElement());
		return newElem;
	}

	/**
	 *	Inserts a StaticBitmap field at the given child index.
	 */
	public XMLStaticBitmap insertStaticBitmap(int index)
	{
		warnIfNull();
		if (element == null)
			return null;
		XMLStaticBitmap newElem = new XMLStaticBitmap();
		element.elements().add(index,newElem.getDomElement());
		return newElem;
	}

	/**
	 *	Inserts a "StaticBitmap" field before the given child element.
	 */
	public XMLStaticBitmap insertStaticBitmap(Element refElem)
	{
		warnIfNull();
		if (element == null || refElem == null)
			return null;
		XMLStaticBitmap newElem = new XMLStaticBitmap();

		List children = element.elements();
		int size = children.size();
		for (int i = 0; i < size; ++i)
		{
			Element _tmp = (Element)children.get(i);
			if (_tmp.equals(refElem))
			{
				children.add(i,newElem.getDomElement());
				return newElem;
			}
		}
		return null;
	}


	/**
	 *	Get the first StaticBitmap field (if it exists or creation is forced).
	 */
	public XMLStaticBitmap getFirstStaticBitmap(boolean createIfNull)
	{
		warnIfNull();
		if (element == null)
			return null;
		// Only the first staticBitmap is considered. With createIfNull true and none present, one
		// is appended at the end.
		Element childElem = element.element("staticBitmap");
		if (childElem == null && createIfNull == true)
			return appendStaticBitmap();
		else
			return new XMLStaticBitmap(childElem);
	}

	public XMLStaticBitmap[] getAllStaticBitmap()
	{
		warnIfNull();
		if (element == null)
			return null;
		List children           = element.elements();
		ArrayList vec  = new ArrayList(children.size());
		int size                = children.size();
		for (int i = 0; i < size; ++i)
		{
			Element child = (Element)children.get(i);
			if (child.getName().equals("staticBitmap"))
			 vec.add(new XMLStaticBitmap(child));
		}
		return (XMLStaticBitmap[]) vec.toArray(new XMLStaticBitmap[vec.size()]);
	}

	/**
	 * Removal goes through the base class removeChild. Inside this method, the name element refers
	 * to the parameter, not the field.
	 */
	public void removeStaticBitmap (XMLStaticBitmap element)
	{
		super.removeChild(element);
	}

	public XMLStaticBitmap findStaticBitmap(String attrName, String attrVal)
	{
		warnIfNull();
		if (element == null)
			return null;
		XMLStaticBitmap retVal = null;
		List children = element.elements();
		int size = children.size();
		for (int i = 0; i < size; ++i)
		{
			Element child = (Element)children.get(i);
			if (child.getName().equals("staticBitmap")==true)
			{
				String _tmp = child.attributeValue(attrName);
				if (_tmp != null && _tmp.equals(attrVal))
					retVal = new XMLStaticBitmap(child);
			}
		}
		return retVal;
	}


	/**
	 *	Get a CustomInput field.
	 */
	public XMLCustomInput  getCustomInput(int index)
	{
		warnIfNull();
		if (element != null)
		{
			// Returns a customInput wrapper only when that exact tag sits at the overall child
			// index.
			Element childElem = element.elements().get(index);
			if (childElem != null && childElem.getName().equals("customInput"))
				return new XMLCustomInput(childElem);
		}
		return null;
	}

	/**
	 *	Appends a CustomInput field.
	 */
	public XMLCustomInput appendCustomInput()
	{
		warnIfNull();
		if (element == null)
			return null;
		XMLCustomInput newElem = new XMLCustomInput();
		element.add(newElem.getDomElement());
		return newElem;
	}

	/**
	 *	Inserts a CustomInput field at the given child index.
	 */
	public XMLCustomInput insertCustomInput(int index)
	{
		warnIfNull();
		if (element == null)
			return null;
		XMLCustomInput newElem = new XMLCustomInput();
		element.elements().add(index,newElem.getDomElement());
		return newElem;
	}

	/**
	 *	Inserts a "CustomInput" field before the given child element.
	 */
	public XMLCustomInput insertCustomInput(Element refElem)
	{
		warnIfNull();
		if (element == null || refElem == null)
			return null;
		// A refElem that is null is rejected before anything is searched, and the method returns
		// null.
		XMLCustomInput newElem = new XMLCustomInput();

		List children = element.elements();
		int size = children.size();
		for (int i = 0; i < size; ++i)
		{
			Element _tmp = (Element)children.get(i);
			if (_tmp.equals(refElem))
			{
				children.add(i,newElem.getDomElement());
				return newElem;
			}
		}
		return null;
	}


	/**
	 *	Get the first CustomInput field (if it exists or creation is forced).
	 */
	public XMLCustomInput getFirstCustomInput(boolean createIfNull)
	{
		warnIfNull();
		if (element == null)
			return null;
		Element childElem = element.element("customInput");
		if (childElem == null && createIfNull == true)
			return appendCustomInput();
		else
			return new XMLCustomInput(childElem);
	}

	public XMLCustomInput[] getAllCustomInput()
	{
		warnIfNull();
		if (element == null)
			return null;
		List children           = element.elements();
		ArrayList vec  = new ArrayList(children.size());
		int size                = children.size();
		for (int i = 0; i < size; ++i)
		{
			Element child = (Element)children.get(i);
			if (child.getName().equals("customInput"))
			 vec.add(new XMLCustomInput(child));
		}
		return (XMLCustomInput[]) vec.toArray(new XMLCustomInput[vec.size()]);
	}

	public void removeCustomInput (XMLCustomInput element)
	{
		super.removeChild(element);
	}

	public XMLCustomInput findCustomInput(String attrName, String attrVal)
	{
		warnIfNull();
		if (element == null)
			return null;
		XMLCustomInput retVal = null;
		List children = element.elements();
		int size = children.size();
		for (int i = 0; i < size; ++i)
		{
			Element child = (Element)children.get(i);
			if (child.getName().equals("customInput")==true)
			{
				String _tmp = child.attributeValue(attrName);
				// The attribute is read from each customInput child in turn. A match overwrites
				// any earlier one.
				if (_tmp != null && _tmp.equals(attrVal))
					retVal = new XMLCustomInput(child);
			}
		}
		return retVal;
	}


	/**
	 *	Get a MixedInput field.
	 */
	public XMLMixedInput  getMixedInput(int index)
	{
		warnIfNull();
		if (element != null)
		{
			// For children [mixedInput], index 0 gives a wrapper and index 1 throws
			// IndexOutOfBoundsException.
			Element childElem = element.elements().get(index);
			if (childElem != null && childElem.getName().equals("mixedInput"))
				return new XMLMixedInput(childElem);
		}
		return null;
	}

	/**
	 *	Appends a MixedInput field.
	 */
	public XMLMixedInput appendMixedInput()
	{
		warnIfNull();
		if (element == null)
			return null;
		XMLMixedInput newElem = new XMLMixedInput();
		element.add(newElem.getDomElement());
		return newElem;
	}

	/**
	 *	Inserts a MixedInput field at the given child index.
	 */
	public XMLMixedInput insertMixedInput(int index)
	{
		warnIfNull();
		if (element == null)
			return null;
		XMLMixedInput newElem = new XMLMixedInput();
		element.elements().add(index,newElem.getDomElement());
		return newElem;
	}

	/**
	 *	Inserts a "MixedInput" field before the given child element.
	 */
	public XMLMixedInput insertMixedInput(Element refElem)
	{
		warnIfNull();
		if (element == null || refElem == null)
			return null;
		XMLMixedInput newElem = new XMLMixedInput();

		List children = element.elements();
		int size = children.size();
		for (int i = 0; i < size; ++i)
		{
			Element _tmp = (Element)children.get(i);
			if (_tmp.equals(refElem))
			{
				children.add(i,newElem.getDomElement());
				return newElem;
			}
		}
		return null;
	}


	/**
	 *	Get the first MixedInput field (if it exists or creation is forced).
	 */
	public XMLMixedInput getFirstMixedInput(boolean createIfNull)
	{
		warnIfNull();
		if (element == null)
			return null;
		// The first mixedInput by document order is wrapped. A non-null wrapper comes back even
		// when the tag is missing and creation is not forced.
		Element childElem = element.element("mixedInput");
		if (childElem == null && createIfNull == true)
			return appendMixedInput();
		else
			return new XMLMixedInput(childElem);
	}

	public XMLMixedInput[] getAllMixedInput()
	{
		warnIfNull();
		if (element == null)
			return null;
		List children           = element.elements();
		ArrayList vec  = new ArrayList(children.size());
		int size                = children.size();
		for (int i = 0; i < size; ++i)
		{
			Element child = (Element)children.get(i);
			// Collects every mixedInput child in order. Children with the other fourteen tags are
			// left out.
			if (child.getName().equals("mixedInput"))
			 vec.add(new XMLMixedInput(child));
		}
		return (XMLMixedInput[]) vec.toArray(new XMLMixedInput[vec.size()]);
	}

	public void removeMixedInput (XMLMixedInput element)
	{
		super.removeChild(element);
	}

	public XMLMixedInput findMixedInput(String attrName, String attrVal)
	{
		warnIfNull();
		if (element == null)
			return null;
		XMLMixedInput retVal = null;
		List children = element.elements();
		int size = children.size();
		for (int i = 0; i < size; ++i)
		{
			Element child = (Element)children.get(i);
			if (child.getName().equals("mixedInput")==true)
			{
				String _tmp = child.attributeValue(attrName);
				if (_tmp != null && _tmp.equals(attrVal))
					retVal = new XMLMixedInput(child);
			}
		}
		return retVal;
	}


	//--techn functions--------------------------------------------------------

	public static boolean isXMLColumns(XmlBindBase _xmlbind)
	{
		// _xmlbind itself must not be null, since getDomElement is called on it directly. A
		// wrapper whose DOM element is null, or whose tag is anything but "columns", gives false.
		Element tmpElem = _xmlbind.getDomElement();
		if (tmpElem == null || tmpElem.getName().equals(TAGNAME) == false)
		 return false;
		else
		 return true;
	}

	/**
	 * if deepCopy == true, the whole element including its children is copied;
	 * if deepCopy == false, only the attributes are copied into a new element
	 */
	public XMLColumns
	exportXMLColumns(boolean deepCopy)
	{
	// Returns null when there is no element to copy. Otherwise the result is a new wrapper that is
	// not attached to this element's parent or document.
	warnIfNull();
	if (element == null)
		return null;

	XMLColumns retVal;
	if (deepCopy)
	{
		// dom4j's createCopy makes a detached deep copy, so the returned columns carries all
		// children and attributes, and later edits to it do not touch this tree.
		Element elmt     = element.createCopy();
		retVal = new XMLColumns(elmt);
	}
	else
	{
	// The shallow path starts from the no-arg constructor's fresh "columns" element and copies
	// only the attributes across, such as dontSubmit when set. No child fields come along.
	retVal  = new XMLColumns();
	retVal.element.appendAttributes(element);
	}

	return retVal;
	}

	public void
	importXMLColumns(XMLColumns src, boolean isDeepCopy)
	{
	// Delegates to the base class importXML, passing isDeepCopy through unchanged.
	importXML(src, isDeepCopy);
	}

	public static final XMLColumns
	fromStringXMLColumns(String xmlText)
	{
	// Parsing goes through a temporary base wrapper, so the tag can be checked before this type is
	// constructed around the result.
	XmlBindBase xmlbindTmp = new XmlBindBase();
	xmlbindTmp.fromString(xmlText);
	// Null comes back if the text gave no element or if its root tag is not "columns". For
	// example, text whose root is a textInput element yields null, not a columns wrapper.
	if (xmlbindTmp.isNull() == true  ||
	 xmlbindTmp.getTagName().equals(TAGNAME) == false)
	{
	return null;
	}
	return new XMLColumns(xmlbindTmp);
	}

	protected String getPackageName()
	{
	// Returns the package of this class, read from the class object rather than written as a
	// string, so it follows the class if it is moved.
	return XMLColumns.class.getPackage().getName();
	}
}
