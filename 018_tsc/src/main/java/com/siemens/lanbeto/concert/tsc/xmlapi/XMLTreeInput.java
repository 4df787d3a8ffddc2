package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * The Class XMLTreeInput.
 */

public class XMLTreeInput extends XMLSelectionType {
    /**
     * The Constant TAGNAME.
     */
    static public final String TAGNAME = "treeInput";






    /**
     * The Constructor.
     */
    public XMLTreeInput() {
        // Creates a detached treeInput element that belongs to no document or parent until it is
        // added somewhere.
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }



    /**
     * The Constructor.
     * @param clone is a new instance of the AGF XML API class
     */
    public XMLTreeInput(XmlBindBase clone) {
        super(clone);
    }



    /**
     * The Constructor.
     * @param clone is a new instance of the AGF XML API class
     */
    public XMLTreeInput(Element clone) {
        super(clone);
    }






    /**
     * Get a specific available element of the type TextInput based on its location.
     * @param i The location.
     * @return The element instance if the element at this location is of this type, otherwise null.
     */
    public XMLTextInput getTextInput(int i)
    {
        // When this wrapper holds no DOM element, every accessor in this class returns null and
        // leaves the tree alone, which is why each one starts with the same check.
        warnIfNull();

        if (element == null)
        {
            return(null);
        }
        // The index counts every child element whatever its tag: for children textInput,
        // numberInput, textInput, index 2 is the second textInput. An index outside 0 to size-1
        // throws IndexOutOfBoundsException from the list.
        Element e = element.elements().get(i);
        if (e != null && e.getName().equals("textInput"))
        {
            return(new XMLTextInput(e));
        }
        else
        {
            // A child of another type at that index gives null, not an exception, so null does not
            // mean the index was out of range.
            return(null);
        }
    }



    /**
     * Appends a new XMLTextInput Element to the current available ones.
     * @return The generated object instance.
     */
    public XMLTextInput appendTextInput()
    {
        warnIfNull();

        if (element == null)
        {
            return(null);
        }

        // The new textInput is created without a parent and then added as the last child, after
        // any children of other types.
        XMLTextInput x = new XMLTextInput();
        element.add(x.getDomElement());
        
        return(x);

    }
    
    

    /**
     * Inserts a new XMLTextInput Element at the specified location.
     * @param i The specified location.
     * @return The generated object instance.
     */
    public XMLTextInput insertTextInput(int i)
    {
        warnIfNull();
        
        if (element == null)
        {
            return(null);
        }

        XMLTextInput x = new XMLTextInput() ;
        // The list from elements() is backed by this element, so adding to it inserts into the
        // tree. The index counts child elements of every type and may range from 0 to their count;
        // the count itself appends.
        element.elements().add(i, x.getDomElement());
        return(x);

    }



    /**
     * Inserts a new XMLTextInput Element before the specified element.
     * @param e The specified element instance.
     * @return The generated object instance, or null if the specified element is not found.
     */
    public XMLTextInput insertTextInput(Element e) 
    {
        warnIfNull();

        if (element == null || e == null)
        {
            return(null);
        }

        // The new child is built before the search. When e is not a child here, it is never
        // attached and the method returns null.
        XMLTextInput x = new XMLTextInput();
        List l = element.elements();
        
        // n is read only once. That is enough because the loop returns right after its single
        // insertion.
        for (int i = 0, n = l.size(); i < n; i++)
        {
            Element ee = (Element) l.get(i);
            // The match goes by equals on the child elements, so e must be an element already
            // among this element's children.
            if (ee.equals(e))
            {
                // Adding at i moves the matched element one place back, so the new textInput lands
                // directly before it.
                l.add(i, x.getDomElement());
                return(x);
            }
        }
        
        return(null);
    }



    /**
     * Get the first available element of the type TextInput.
     * If there is no such element available, then an instance without element is returned. Nevertheless, 
     * if the parameter "bCreateIfNull" is true an element will be created and returned.
     * @param bCreateIfNull If true then an element will be created and returned.
     * @return The first element instance.
     */
    public XMLTextInput getFirstTextInput(boolean bCreateIfNull)
    {
        warnIfNull();
        
        if (element == null)
        {
            return(null);
        }
        
        // element(name) gives the first child with this tag in document order, or null.
        Element elementTmp = element.element("textInput");
        
        if (elementTmp == null && bCreateIfNull)
        {
            // This is the only case in which a getter changes the tree: with bCreateIfNull set and
            // no textInput present, a new one is appended and returned.
            return(appendTextInput());
        }
        
        // Without bCreateIfNull, a missing child still gives a wrapper, built on a null element.
        // Callers must test the result itself, not compare it with null.
        return(new XMLTextInput(elementTmp));

    }



    /**
     * Get all available elements of the type TextInput.
     * If there is no such element available, an array of length 0 is returned.
     * @return The array of available TextInput elements.
     */
    public XMLTextInput[] getAllTextInput()
    {
        warnIfNull();
        
        if (element == null)
        {
            return(null);
        }
        
        List l = element.elements();
        // The capacity is the count of all children, which is an upper bound. The result keeps
        // document order and is empty, not null, when no textInput exists.
        ArrayList<XMLTextInput> v = new ArrayList<XMLTextInput>(l.size());
        
        for (int i = 0, n = l.size(); i < n; i++)
        {
            Element ee = (Element) l.get(i);
            if (ee.getName().equals("textInput"))
            {
                v.add(new XMLTextInput(ee));
            }
        }
        
        return(v.toArray(new XMLTextInput[v.size()]));
    }



    /**
     * Removes a specified element from the list of available elements.
     * @param e The specified element.
     */
    public void removeTextInput(XMLTextInput e)
    {
        removeChild(e);
    }


    /**
     * Find a specific available element of the TextInput type based on a specific attribute and its value.
     * @param a The attribute.
     * @param v The attribute's value.
     * @return The element instance if found, null otherwise.
     */
    public XMLTextInput findTextInput(String a, String v)
    {
        warnIfNull();

        if (element == null)
        {
            return(null);
        }
        
        XMLTextInput e = null;
        List l = element.elements();
        
        for (int i = 0, n = l.size(); i < n; i++)
        {
            Element ee = (Element) l.get(i);
            // Only children with the textInput tag are compared, even if other children carry the
            // same attribute.
            if (ee.getName().equals("textInput"))
            {
                String vv = ee.attributeValue(a);
                // A child without the attribute never matches, so a null v finds nothing. The
                // comparison is exact and case-sensitive.
                if (vv != null && vv.equals(v))
                {
                    // The loop does not stop at a hit, so with duplicates the last matching
                    // textInput in document order is returned.
                    e = new XMLTextInput(ee);
                }
            } 
        }
        return(e);
    }

    /**
     * Get a specific available element of the type NumberInput based on its location.
     * @param i The location.
     * @return The element instance if the element at this location is of this type, otherwise null.
     */
    public XMLNumberInput getNumberInput(int i)
    {
        warnIfNull();

        if (element == null)
        {
            return(null);
        }
        // As with textInput, the index counts children of all types; out of range it throws, and
        // another type at that index gives null.
        Element e = element.elements().get(i);
        if (e != null && e.getName().equals("numberInput"))
        {
            return(new XMLNumberInput(e));
        }
        else
        {
            return(null);
        }
    }



    /**
     * Appends a new XMLNumberInput Element to the current available ones.
     * @return The generated object instance.
     */
    public XMLNumberInput appendNumberInput()
    {
        warnIfNull();

        if (element == null)
        {
            return(null);
        }

        XMLNumberInput x = new XMLNumberInput();
        element.add(x.getDomElement());
        
        return(x);

    }
    
    

    /**
     * Inserts a new XMLNumberInput Element at the specified location.
     * @param i The specified location.
     * @return The generated object instance.
     */
    public XMLNumberInput insertNumberInput(int i)
    {
        warnIfNull();
        
        if (element == null)
        {
            return(null);
        }

        XMLNumberInput x = new XMLNumberInput() ;
        // The backed list inserts into the tree; i counts all child elements and may equal their
        // count, which appends.
        element.elements().add(i, x.getDomElement());
        return(x);

    }



    /**
     * Inserts a new XMLNumberInput Element before the specified element.
     * @param e The specified element instance.
     * @return The generated object instance, or null if the specified element is not found.
     */
    public XMLNumberInput insertNumberInput(Element e) 
    {
        warnIfNull();

        if (element == null || e == null)
        {
            return(null);
        }

        // Built before the search; left unattached when e is not found.
        XMLNumberInput x = new XMLNumberInput();
        List l = element.elements();
        
        for (int i = 0, n = l.size(); i < n; i++)
        {
            Element ee = (Element) l.get(i);
            if (ee.equals(e))
            {
                l.add(i, x.getDomElement());
                return(x);
            }
        }
        
        return(null);
    }



    /**
     * Get the first available element of the type NumberInput.
     * If there is no such element available, then an instance without element is returned. Nevertheless, 
     * if the parameter "bCreateIfNull" is true an element will be created and returned.
     * @param bCreateIfNull If true then an element will be created and returned.
     * @return The first element instance.
     */
    public XMLNumberInput getFirstNumberInput(boolean bCreateIfNull)
    {
        warnIfNull();
        
        if (element == null)
        {
            return(null);
        }
        
        Element elementTmp = element.element("numberInput");
        
        if (elementTmp == null && bCreateIfNull)
        {
            // The only path that modifies the tree is bCreateIfNull with no numberInput present.
            return(appendNumberInput());
        }
        
        // A missing child still yields a wrapper on a null element, not null.
        return(new XMLNumberInput(elementTmp));

    }



    /**
     * Get all available elements of the type NumberInput.
     * If there is no such element available, an array of length 0 is returned.
     * @return The array of available NumberInput elements.
     */
    public XMLNumberInput[] getAllNumberInput()
    {
        warnIfNull();
        
        if (element == null)
        {
            return(null);
        }
        
        List l = element.elements();
        // Upper-bound capacity; the result is in document order and empty when no numberInput
        // exists.
        ArrayList<XMLNumberInput> v = new ArrayList<XMLNumberInput>(l.size());
        
        for (int i = 0, n = l.size(); i < n; i++)
        {
            Element ee = (Element) l.get(i);
            if (ee.getName().equals("numberInput"))
            {
                v.add(new XMLNumberInput(ee));
            }
        }
        
        return(v.toArray(new XMLNumberInput[v.size()]));
    }



    /**
     * Removes a specified element from the list of available elements.
     * @param e The specified element.
     */
    public void removeNumberInput(XMLNumberInput e)
    {
        removeChild(e);
    }


    /**
     * Find a specific available element of the NumberInput type based on a specific attribute and its value.
     * @param a The attribute.
     * @param v The attribute's value.
     * @return The element instance if found, null otherwise.
     */
    public XMLNumberInput findNumberInput(String a, String v)
    {
        warnIfNull();

        if (element == null)
        {
            return(null);
        }
        
        XMLNumberInput e = null;
        List l = element.elements();
        
        for (int i = 0, n = l.size(); i < n; i++)
        {
            Element ee = (Element) l.get(i);
            if (ee.getName().equals("numberInput"))
            {
                String vv = ee.attributeValue(a);
                if (vv != null && vv.equals(v))
                {
                    // There is no break, so the last numberInput in document order whose attribute
                    // equals v wins.
                    e = new XMLNumberInput(ee);
                }
            } 
        }
        return(e);
    }

    /**
     * Get a specific available element of the type FloatInput based on its location.
     * @param i The location.
     * @return The element instance if the element at this location is of this type, otherwise null.
     */
    public XMLFloatInput getFloatInput(int i)
    {
        warnIfNull();

        if (element == null)
        {
            return(null);
        }
        // The index counts children of every type; a non-floatInput child at that index gives
        // null, and an out-of-range index throws.
        Element e = element.elements().get(i);
        if (e != null && e.getName().equals("floatInput"))
        {
            return(new XMLFloatInput(e));
        }
        else
        {
            return(null);
        }
    }



    /**
     * Appends a new XMLFloatInput Element to the current available ones.
     * @return The generated object instance.
     */
    public XMLFloatInput appendFloatInput()
    {
        warnIfNull();

        if (element == null)
        {
            return(null);
        }

        XMLFloatInput x = new XMLFloatInput();
        element.add(x.getDomElement());
        
        return(x);

    }
    
    

    /**
     * Inserts a new XMLFloatInput Element at the specified location.
     * @param i The specified location.
     * @return The generated object instance.
     */
    public XMLFloatInput insertFloatInput(int i)
    {
        warnIfNull();
        
        if (element == null)
        {
            return(null);
        }

        XMLFloatInput x = new XMLFloatInput() ;
        // Inserting into the backed list changes the tree; i may range from 0 to the number of
        // child elements.
        element.elements().add(i, x.getDomElement());
        return(x);

    }



    /**
     * Inserts a new XMLFloatInput Element before the specified element.
     * @param e The specified element instance.
     * @return The generated object instance, or null if the specified element is not found.
     */
    public XMLFloatInput insertFloatInput(Element e) 
    {
        warnIfNull();

        if (element == null || e == null)
        {
            return(null);
        }

        // Built before the search; when e is not a child here, it stays unattached and null is
        // returned.
        XMLFloatInput x = new XMLFloatInput();
        List l = element.elements();
        
        for (int i = 0, n = l.size(); i < n; i++)
        {
            Element ee = (Element) l.get(i);
            if (ee.equals(e))
            {
                l.add(i, x.getDomElement());
                return(x);
            }
        }
        
        return(null);
    }



    /**
     * Get the first available element of the type FloatInput.
     * If there is no such element available, then an instance without element is returned. Nevertheless, 
     * if the parameter "bCreateIfNull" is true an element will be created and returned.
     * @param bCreateIfNull If true then an element will be created and returned.
     * @return The first element instance.
     */
    public XMLFloatInput getFirstFloatInput(boolean bCreateIfNull)
    {
        warnIfNull();
        
        if (element == null)
        {
            return(null);
        }
        
        Element elementTmp = element.element("floatInput");
        
        if (elementTmp == null && bCreateIfNull)
        {
            // The tree changes only when bCreateIfNull is set and no floatInput exists.
            return(appendFloatInput());
        }
        
        // With no floatInput and no creation, the caller gets a wrapper on a null element.
        return(new XMLFloatInput(elementTmp));

    }



    /**
     * Get all available elements of the type FloatInput.
     * If there is no such element available, an array of length 0 is returned.
     * @return The array of available FloatInput elements.
     */
    public XMLFloatInput[] getAllFloatInput()
    {
        warnIfNull();
        
        if (element == null)
        {
            return(null);
        }
        
        List l = element.elements();
        // The capacity is an upper bound; an empty array, not null, means no floatInput child.
        ArrayList<XMLFloatInput> v = new ArrayList<XMLFloatInput>(l.size());
        
        for (int i = 0, n = l.size(); i < n; i++)
        {
            Element ee = (Element) l.get(i);
            if (ee.getName().equals("floatInput"))
            {
                v.add(new XMLFloatInput(ee));
            }
        }
        
        return(v.toArray(new XMLFloatInput[v.size()]));
    }



    /**
     * Removes a specified element from the list of available elements.
     * @param e The specified element.
     */
    public void removeFloatInput(XMLFloatInput e)
    {
        removeChild(e);
    }


    /**
     * Find a specific available element of the FloatInput type based on a specific attribute and its value.
     * @param a The attribute.
     * @param v The attribute's value.
     * @return The element instance if found, null otherwise.
     */
    public XMLFloatInput findFloatInput(String a, String v)
    {
        warnIfNull();

        if (element == null)
        {
            return(null);
        }
        
        XMLFloatInput e = null;
        List l = element.elements();
        
        for (int i = 0, n = l.size(); i < n; i++)
        {
            Element ee = (Element) l.get(i);
            if (ee.getName().equals("floatInput"))
            {
                String vv = ee.attributeValue(a);
                if (vv != null && vv.equals(v))
                {
                    // Later matches overwrite earlier ones, so the last floatInput with the
                    // attribute value is returned.
                    e = new XMLFloatInput(ee);
                }
            } 
        }
        return(e);
    }

    /**
     * Get a specific available element of the type DoubleInput based on its location.
     * @param i The location.
     * @return The element instance if the element at this location is of this type, otherwise null.
     */
    public XMLDoubleInput getDoubleInput(int i)
    {
        warnIfNull();

        if (element == null)
        {
            return(null);
        }
        // The index counts all child elements, not only doubleInput ones; out-of-range indices
        // throw.
        Element e = element.elements().get(i);
        if (e != null && e.getName().equals("doubleInput"))
        {
            return(new XMLDoubleInput(e));
        }
        else
        {
            return(null);
        }
    }



    /**
     * Appends a new XMLDoubleInput Element to the current available ones.
     * @return The generated object instance.
     */
    public XMLDoubleInput appendDoubleInput()
    {
        warnIfNull();

        if (element == null)
        {
            return(null);
        }

        XMLDoubleInput x = new XMLDoubleInput();
        element.add(x.getDomElement());
        
        return(x);

    }
    
    

    /**
     * Inserts a new XMLDoubleInput Element at the specified location.
     * @param i The specified location.
     * @return The generated object instance.
     */
    public XMLDoubleInput insertDoubleInput(int i)
    {
        warnIfNull();
        
        if (element == null)
        {
            return(null);
        }

        XMLDoubleInput x = new XMLDoubleInput() ;
        // i may range from 0 to the count of child elements of any type; the count appends.
        element.elements().add(i, x.getDomElement());
        return(x);

    }



    /**
     * Inserts a new XMLDoubleInput Element before the specified element.
     * @param e The specified element instance.
     * @return The generated object instance, or null if the specified element is not found.
     */
    public XMLDoubleInput insertDoubleInput(Element e) 
    {
        warnIfNull();

        if (element == null || e == null)
        {
            return(null);
        }

        // Stays detached and is dropped when e is not among the children.
        XMLDoubleInput x = new XMLDoubleInput();
        List l = element.elements();
        
        for (int i = 0, n = l.size(); i < n; i++)
        {
            Element ee = (Element) l.get(i);
            if (ee.equals(e))
            {
                l.add(i, x.getDomElement());
                return(x);
            }
        }
        
        return(null);
    }



    /**
     * Get the first available element of the type DoubleInput.
     * If there is no such element available, then an instance without element is returned. Nevertheless, 
     * if the parameter "bCreateIfNull" is true an element will be created and returned.
     * @param bCreateIfNull If true then an element will be created and returned.
     * @return The first element instance.
     */
    public XMLDoubleInput getFirstDoubleInput(boolean bCreateIfNull)
    {
        warnIfNull();
        
        if (element == null)
        {
            return(null);
        }
        
        Element elementTmp = element.element("doubleInput");
        
        if (elementTmp == null && bCreateIfNull)
        {
            // Creation happens only with bCreateIfNull and no existing doubleInput.
            return(appendDoubleInput());
        }
        
        // The no-create path returns a wrapper on a null element rather than null.
        return(new XMLDoubleInput(elementTmp));

    }



    /**
     * Get all available elements of the type DoubleInput.
     * If there is no such element available, an array of length 0 is returned.
     * @return The array of available DoubleInput elements.
     */
    public XMLDoubleInput[] getAllDoubleInput()
    {
        warnIfNull();
        
        if (element == null)
        {
            return(null);
        }
        
        List l = element.elements();
        // The capacity is an upper bound; the result is in document order and empty when no
        // doubleInput exists.
        ArrayList<XMLDoubleInput> v = new ArrayList<XMLDoubleInput>(l.size());
        
        for (int i = 0, n = l.size(); i < n; i++)
        {
            Element ee = (Element) l.get(i);
            if (ee.getName().equals("doubleInput"))
            {
                v.add(new XMLDoubleInput(ee));
            }
        }
        
        return(v.toArray(new XMLDoubleInput[v.size()]));
    }



    /**
     * Removes a specified element from the list of available elements.
     * @param e The specified element.
     */
    public void removeDoubleInput(XMLDoubleInput e)
    {
        removeChild(e);
    }


    /**
     * Find a specific available element of the DoubleInput type based on a specific attribute and its value.
     * @param a The attribute.
     * @param v The attribute's value.
     * @return The element instance if found, null otherwise.
     */
    public XMLDoubleInput findDoubleInput(String a, String v)
    {
        warnIfNull();

        if (element == null)
        {
            return(null);
        }
        
        XMLDoubleInput e = null;
        List l = element.elements();
        
        for (int i = 0, n = l.size(); i < n; i++)
        {
            Element ee = (Element) l.get(i);
            if (ee.getName().equals("doubleInput"))
            {
                String vv = ee.attributeValue(a);
                if (vv != null && vv.equals(v))
                {
                    // No early exit, so the last matching doubleInput is returned.
                    e = new XMLDoubleInput(ee);
                }
            } 
        }
        return(e);
    }

    /**
     * Get a specific available element of the type BooleanInput based on its location.
     * @param i The location.
     * @return The element instance if the element at this location is of this type, otherwise null.
     */
    public XMLBooleanInput getBooleanInput(int i)
    {
        warnIfNull();

        if (element == null)
        {
            return(null);
        }
        // The index counts every child element; a child of another type at that index gives null.
        Element e = element.elements().get(i);
        if (e != null && e.getName().equals("booleanInput"))
        {
            return(new XMLBooleanInput(e));
        }
        else
        {
            return(null);
        }
    }



    /**
     * Appends a new XMLBooleanInput Element to the current available ones.
     * @return The generated object instance.
     */
    public XMLBooleanInput appendBooleanInput()
    {
        warnIfNull();

        if (element == null)
        {
            return(null);
        }

        XMLBooleanInput x = new XMLBooleanInput();
        element.add(x.getDomElement());
        
        return(x);

    }
    
    

    /**
     * Inserts a new XMLBooleanInput Element at the specified location.
     * @param i The specified location.
     * @return The generated object instance.
     */
    public XMLBooleanInput insertBooleanInput(int i)
    {
        warnIfNull();
        
        if (element == null)
        {
            return(null);
        }

        XMLBooleanInput x = new XMLBooleanInput() ;
        // Inserting into the backed list changes the tree; the position counts children of all
        // types.
        element.elements().add(i, x.getDomElement());
        return(x);

    }



    /**
     * Inserts a new XMLBooleanInput Element before the specified element.
     * @param e The specified element instance.
     * @return The generated object instance, or null if the specified element is not found.
     */
    public XMLBooleanInput insertBooleanInput(Element e) 
    {
        warnIfNull();

        if (element == null || e == null)
        {
            return(null);
        }

        // Built before the search and never attached when e is not found.
        XMLBooleanInput x = new XMLBooleanInput();
        List l = element.elements();
        
        for (int i = 0, n = l.size(); i < n; i++)
        {
            Element ee = (Element) l.get(i);
            if (ee.equals(e))
            {
                l.add(i, x.getDomElement());
                return(x);
            }
        }
        
        return(null);
    }



    /**
     * Get the first available element of the type BooleanInput.
     * If there is no such element available, then an instance without element is returned. Nevertheless, 
     * if the parameter "bCreateIfNull" is true an element will be created and returned.
     * @param bCreateIfNull If true then an element will be created and returned.
     * @return The first element instance.
     */
    public XMLBooleanInput getFirstBooleanInput(boolean bCreateIfNull)
    {
        warnIfNull();
        
        if (element == null)
        {
            return(null);
        }
        
        Element elementTmp = element.element("booleanInput");
        
        if (elementTmp == null && bCreateIfNull)
        {
            // The tree changes here only when bCreateIfNull is set and no booleanInput exists.
            return(appendBooleanInput());
        }
        
        // Without creation, a missing booleanInput still gives a wrapper on a null element.
        return(new XMLBooleanInput(elementTmp));

    }



    /**
     * Get all available elements of the type BooleanInput.
     * If there is no such element available, an array of length 0 is returned.
     * @return The array of available BooleanInput elements.
     */
    public XMLBooleanInput[] getAllBooleanInput()
    {
        warnIfNull();
        
        if (element == null)
        {
            return(null);
        }
        
        List l = element.elements();
        // The capacity is an upper bound; an empty result means no booleanInput child.
        ArrayList<XMLBooleanInput> v = new ArrayList<XMLBooleanInput>(l.size());
        
        for (int i = 0, n = l.size(); i < n; i++)
        {
            Element ee = (Element) l.get(i);
            if (ee.getName().equals("booleanInput"))
            {
                v.add(new XMLBooleanInput(ee));
            }
        }
        
        return(v.toArray(new XMLBooleanInput[v.size()]));
    }



    /**
     * Removes a specified element from the list of available elements.
     * @param e The specified element.
     */
    public void removeBooleanInput(XMLBooleanInput e)
    {
        removeChild(e);
    }


    /**
     * Find a specific available element of the BooleanInput type based on a specific attribute and its value.
     * @param a The attribute.
     * @param v The attribute's value.
     * @return The element instance if found, null otherwise.
     */
    public XMLBooleanInput findBooleanInput(String a, String v)
    {
        warnIfNull();

        if (element == null)
        {
            return(null);
        }
        
        XMLBooleanInput e = null;
        List l = element.elements();
        
        for (int i = 0, n = l.size(); i < n; i++)
        {
            Element ee = (Element) l.get(i);
            if (ee.getName().equals("booleanInput"))
            {
                String vv = ee.attributeValue(a);
                if (vv != null && vv.equals(v))
                {
                    // The last booleanInput whose attribute equals v wins, because the loop never
                    // breaks.
                    e = new XMLBooleanInput(ee);
                }
            } 
        }
        return(e);
    }

    /**
     * Get a specific available element of the type StaticText based on its location.
     * @param i The location.
     * @return The element instance if the element at this location is of this type, otherwise null.
     */
    public XMLStaticText getStaticText(int i)
    {
        warnIfNull();

        if (element == null)
        {
            return(null);
        }
        // The index counts all child elements regardless of tag; out of range it throws.
        Element e = element.elements().get(i);
        if (e != null && e.getName().equals("staticText"))
        {
            return(new XMLStaticText(e));
        }
        else
        {
            return(null);
        }
    }



    /**
     * Appends a new XMLStaticText Element to the current available ones.
     * @return The generated object instance.
     */
    public XMLStaticText appendStaticText()
    {
        warnIfNull();

        if (element == null)
        {
            return(null);
        }

        XMLStaticText x = new XMLStaticText();
        element.add(x.getDomElement());
        
        return(x);

    }
    
    

    /**
     * Inserts a new XMLStaticText Element at the specified location.
     * @param i The specified location.
     * @return The generated object instance.
     */
    public XMLStaticText insertStaticText(int i)
    {
        warnIfNull();
        
        if (element == null)
        {
            return(null);
        }

        XMLStaticText x = new XMLStaticText() ;
        // i may be 0 up to the number of child elements; equal to that number it appends.
        element.elements().add(i, x.getDomElement());
        return(x);

    }



    /**
     * Inserts a new XMLStaticText Element before the specified element.
     * @param e The specified element instance.
     * @return The generated object instance, or null if the specified element is not found.
     */
    public XMLStaticText insertStaticText(Element e) 
    {
        warnIfNull();

        if (element == null || e == null)
        {
            return(null);
        }

        // Unattached and discarded when e is not a child of this element.
        XMLStaticText x = new XMLStaticText();
        List l = element.elements();
        
        for (int i = 0, n = l.size(); i < n; i++)
        {
            Element ee = (Element) l.get(i);
            if (ee.equals(e))
            {
                l.add(i, x.getDomElement());
                return(x);
            }
        }
        
        return(null);
    }



    /**
     * Get the first available element of the type StaticText.
     * If there is no such element available, then an instance without element is returned. Nevertheless, 
     * if the parameter "bCreateIfNull" is true an element will be created and returned.
     * @param bCreateIfNull If true then an element will be created and returned.
     * @return The first element instance.
     */
    public XMLStaticText getFirstStaticText(boolean bCreateIfNull)
    {
        warnIfNull();
        
        if (element == null)
        {
            return(null);
        }
        
        Element elementTmp = element.element("staticText");
        
        if (elementTmp == null && bCreateIfNull)
        {
            // Only with bCreateIfNull and no staticText is a new child appended.
            return(appendStaticText());
        }
        
        // No staticText and no creation gives a wrapper around a null element.
        return(new XMLStaticText(elementTmp));

    }



    /**
     * Get all available elements of the type StaticText.
     * If there is no such element available, an array of length 0 is returned.
     * @return The array of available StaticText elements.
     */
    public XMLStaticText[] getAllStaticText()
    {
        warnIfNull();
        
        if (element == null)
        {
            return(null);
        }
        
        List l = element.elements();
        // The capacity is an upper bound; the array is empty, not null, when there is no
        // staticText.
        ArrayList<XMLStaticText> v = new ArrayList<XMLStaticText>(l.size());
        
        for (int i = 0, n = l.size(); i < n; i++)
        {
            Element ee = (Element) l.get(i);
            if (ee.getName().equals("staticText"))
            {
                v.add(new XMLStaticText(ee));
            }
        }
        
        return(v.toArray(new XMLStaticText[v.size()]));
    }



    /**
     * Removes a specified element from the list of available elements.
     * @param e The specified element.
     */
    public void removeStaticText(XMLStaticText e)
    {
        removeChild(e);
    }


    /**
     * Find a specific available element of the StaticText type based on a specific attribute and its value.
     * @param a The attribute.
     * @param v The attribute's value.
     * @return The element instance if found, null otherwise.
     */
    public XMLStaticText findStaticText(String a, String v)
    {
        warnIfNull();

        if (element == null)
        {
            return(null);
        }
        
        XMLStaticText e = null;
        List l = element.elements();
        
        for (int i = 0, n = l.size(); i < n; i++)
        {
            Element ee = (Element) l.get(i);
            if (ee.getName().equals("staticText"))
            {
                String vv = ee.attributeValue(a);
                if (vv != null && vv.equals(v))
                {
                    // Duplicates resolve to the last matching staticText in document order.
                    e = new XMLStaticText(ee);
                }
            } 
        }
        return(e);
    }

    /**
     * Get a specific available element of the type StaticBitmap based on its location.
     * @param i The location.
     * @return The element instance if the element at this location is of this type, otherwise null.
     */
    public XMLStaticBitmap getStaticBitmap(int i)
    {
        warnIfNull();

        if (element == null)
        {
            return(null);
        }
        // The index counts children of every type; a non-staticBitmap child at that index gives
        // null.
        Element e = element.elements().get(i);
        if (e != null && e.getName().equals("staticBitmap"))
        {
            return(new XMLStaticBitmap(e));
        }
        else
        {
            return(null);
        }
    }



    /**
     * Appends a new XMLStaticBitmap Element to the current available ones.
     * @return The generated object instance.
     */
    public XMLStaticBitmap appendStaticBitmap()
    {
        warnIfNull();

        if (element == null)
        {
            return(null);
        }

        XMLStaticBitmap x = new XMLStaticBitmap();
        element.add(x.getDomElement());
        
        return(x);

    }
    
    

    /**
     * Inserts a new XMLStaticBitmap Element at the specified location.
     * @param i The specified location.
     * @return The generated object instance.
     */
    public XMLStaticBitmap insertStaticBitmap(int i)
    {
        warnIfNull();
        
        if (element == null)
        {
            return(null);
        }

        XMLStaticBitmap x = new XMLStaticBitmap() ;
        // Inserting into the backed list changes the tree; i counts all child elements.
        element.elements().add(i, x.getDomElement());
        return(x);

    }



    /**
     * Inserts a new XMLStaticBitmap Element before the specified element.
     * @param e The specified element instance.
     * @return The generated object instance, or null if the specified element is not found.
     */
    public XMLStaticBitmap insertStaticBitmap(Element e) 
    {
        warnIfNull();

        if (element == null || e == null)
        {
            return(null);
        }

        // Left unattached when e is not found, in which case the method returns null.
        XMLStaticBitmap x = new XMLStaticBitmap();
        List l = element.elements();
        
        for (int i = 0, n = l.size(); i < n; i++)
        {
            Element ee = (Element) l.get(i);
            if (ee.equals(e))
            {
                l.add(i, x.getDomElement());
                return(x);
            }
        }
        
        return(null);
    }



    /**
     * Get the first available element of the type StaticBitmap.
     * If there is no such element available, then an instance without element is returned. Nevertheless, 
     * if the parameter "bCreateIfNull" is true an element will be created and returned.
     * @param bCreateIfNull If true then an element will be created and returned.
     * @return The first element instance.
     */
    public XMLStaticBitmap getFirstStaticBitmap(boolean bCreateIfNull)
    {
        warnIfNull();
        
        if (element == null)
        {
            return(null);
        }
        
        Element elementTmp = element.element("staticBitmap");
        
        if (elementTmp == null && bCreateIfNull)
        {
            // The tree is modified only when bCreateIfNull is set and no staticBitmap exists.
            return(appendStaticBitmap());
        }
        
        // Without creation, the result wraps a null element instead of being null.
        return(new XMLStaticBitmap(elementTmp));

    }



    /**
     * Get all available elements of the type StaticBitmap.
     * If there is no such element available, an array of length 0 is returned.
     * @return The array of available StaticBitmap elements.
     */
    public XMLStaticBitmap[] getAllStaticBitmap()
    {
        warnIfNull();
        
        if (element == null)
        {
            return(null);
        }
        
        List l = element.elements();
        // The capacity is an upper bound; the result is empty when no staticBitmap child exists.
        ArrayList<XMLStaticBitmap> v = new ArrayList<XMLStaticBitmap>(l.size());
        
        for (int i = 0, n = l.size(); i < n; i++)
        {
            Element ee = (Element) l.get(i);
            if (ee.getName().equals("staticBitmap"))
            {
                v.add(new XMLStaticBitmap(ee));
            }
        }
        
        return(v.toArray(new XMLStaticBitmap[v.size()]));
    }



    /**
     * Removes a specified element from the list of available elements.
     * @param e The specified element.
     */
    public void removeStaticBitmap(XMLStaticBitmap e)
    {
        removeChild(e);
    }


    /**
     * Find a specific available element of the StaticBitmap type based on a specific attribute and its value.
     * @param a The attribute.
     * @param v The attribute's value.
     * @return The element instance if found, null otherwise.
     */
    public XMLStaticBitmap findStaticBitmap(String a, String v)
    {
        warnIfNull();

        if (element == null)
        {
            return(null);
        }
        
        XMLStaticBitmap e = null;
        List l = element.elements();
        
        for (int i = 0, n = l.size(); i < n; i++)
        {
            Element ee = (Element) l.get(i);
            if (ee.getName().equals("staticBitmap"))
            {
                String vv = ee.attributeValue(a);
                if (vv != null && vv.equals(v))
                {
                    // No break, so the last staticBitmap with a matching attribute is returned.
                    e = new XMLStaticBitmap(ee);
                }
            } 
        }
        return(e);
    }

    /**
     * Get a specific available element of the type DateInput based on its location.
     * @param i The location.
     * @return The element instance if the element at this location is of this type, otherwise null.
     */
    public XMLDateInput getDateInput(int i)
    {
        warnIfNull();

        if (element == null)
        {
            return(null);
        }
        // The index counts all child elements; out-of-range indices throw
        // IndexOutOfBoundsException.
        Element e = element.elements().get(i);
        if (e != null && e.getName().equals("dateInput"))
        {
            return(new XMLDateInput(e));
        }
        else
        {
            return(null);
        }
    }



    /**
     * Appends a new XMLDateInput Element to the current available ones.
     * @return The generated object instance.
     */
    public XMLDateInput appendDateInput()
    {
        warnIfNull();

        if (element == null)
        {
            return(null);
        }

        XMLDateInput x = new XMLDateInput();
        element.add(x.getDomElement());
        
        return(x);

    }
    
    

    /**
     * Inserts a new XMLDateInput Element at the specified location.
     * @param i The specified location.
     * @return The generated object instance.
     */
    public XMLDateInput insertDateInput(int i)
    {
        warnIfNull();
        
        if (element == null)
        {
            return(null);
        }

        XMLDateInput x = new XMLDateInput() ;
        // The position counts children of every type and may equal their count.
        element.elements().add(i, x.getDomElement());
        return(x);

    }



    /**
     * Inserts a new XMLDateInput Element before the specified element.
     * @param e The specified element instance.
     * @return The generated object instance, or null if the specified element is not found.
     */
    public XMLDateInput insertDateInput(Element e) 
    {
        warnIfNull();

        if (element == null || e == null)
        {
            return(null);
        }

        // Stays detached when e is not among the children.
        XMLDateInput x = new XMLDateInput();
        List l = element.elements();
        
        for (int i = 0, n = l.size(); i < n; i++)
        {
            Element ee = (Element) l.get(i);
            if (ee.equals(e))
            {
                l.add(i, x.getDomElement());
                return(x);
            }
        }
        
        return(null);
    }



    /**
     * Get the first available element of the type DateInput.
     * If there is no such element available, then an instance without element is returned. Nevertheless, 
     * if the parameter "bCreateIfNull" is true an element will be created and returned.
     * @param bCreateIfNull If true then an element will be created and returned.
     * @return The first element instance.
     */
    public XMLDateInput getFirstDateInput(boolean bCreateIfNull)
    {
        warnIfNull();
        
        if (element == null)
        {
            return(null);
        }
        
        Element elementTmp = element.element("dateInput");
        
        if (elementTmp == null && bCreateIfNull)
        {
            // A dateInput is appended only with bCreateIfNull and none present.
            return(appendDateInput());
        }
        
        // Otherwise a missing dateInput yields a wrapper on a null element.
        return(new XMLDateInput(elementTmp));

    }



    /**
     * Get all available elements of the type DateInput.
     * If there is no such element available, an array of length 0 is returned.
     * @return The array of available DateInput elements.
     */
    public XMLDateInput[] getAllDateInput()
    {
        warnIfNull();
        
        if (element == null)
        {
            return(null);
        }
        
        List l = element.elements();
        // The capacity is an upper bound; the array is empty when no dateInput exists.
        ArrayList<XMLDateInput> v = new ArrayList<XMLDateInput>(l.size());
        
        for (int i = 0, n = l.size(); i < n; i++)
        {
            Element ee = (Element) l.get(i);
            if (ee.getName().equals("dateInput"))
            {
                v.add(new XMLDateInput(ee));
            }
        }
        
        return(v.toArray(new XMLDateInput[v.size()]));
    }



    /**
     * Removes a specified element from the list of available elements.
     * @param e The specified element.
     */
    public void removeDateInput(XMLDateInput e)
    {
        removeChild(e);
    }


    /**
     * Find a specific available element of the DateInput type based on a specific attribute and its value.
     * @param a The attribute.
     * @param v The attribute's value.
     * @return The element instance if found, null otherwise.
     */
    public XMLDateInput findDateInput(String a, String v)
    {
        warnIfNull();

        if (element == null)
        {
            return(null);
        }
        
        XMLDateInput e = null;
        List l = element.elements();
        
        for (int i = 0, n = l.size(); i < n; i++)
        {
            Element ee = (Element) l.get(i);
            if (ee.getName().equals("dateInput"))
            {
                String vv = ee.attributeValue(a);
                if (vv != null && vv.equals(v))
                {
                    // The last matching dateInput in document order is returned.
                    e = new XMLDateInput(ee);
                }
            } 
        }
        return(e);
    }

    /**
     * Get a specific available element of the type TimeInput based on its location.
     * @param i The location.
     * @return The element instance if the element at this location is of this type, otherwise null.
     */
    public XMLTimeInput getTimeInput(int i)
    {
        warnIfNull();

        if (element == null)
        {
            return(null);
        }
        // The index counts children of all types; another type at that index gives null.
        Element e = element.elements().get(i);
        if (e != null && e.getName().equals("timeInput"))
        {
            return(new XMLTimeInput(e));
        }
        else
        {
            return(null);
        }
    }



    /**
     * Appends a new XMLTimeInput Element to the current available ones.
     * @return The generated object instance.
     */
    public XMLTimeInput appendTimeInput()
    {
        warnIfNull();

        if (element == null)
        {
            return(null);
        }

        XMLTimeInput x = new XMLTimeInput();
        element.add(x.getDomElement());
        
        return(x);

    }
    
    

    /**
     * Inserts a new XMLTimeInput Element at the specified location.
     * @param i The specified location.
     * @return The generated object instance.
     */
    public XMLTimeInput insertTimeInput(int i)
    {
        warnIfNull();
        
        if (element == null)
        {
            return(null);
        }

        XMLTimeInput x = new XMLTimeInput() ;
        // Inserting into the backed list changes the tree; i ranges from 0 to the child element
        // count.
        element.elements().add(i, x.getDomElement());
        return(x);

    }



    /**
     * Inserts a new XMLTimeInput Element before the specified element.
     * @param e The specified element instance.
     * @return The generated object instance, or null if the specified element is not found.
     */
    public XMLTimeInput insertTimeInput(Element e) 
    {
        warnIfNull();

        if (element == null || e == null)
        {
            return(null);
        }

        // Unattached and dropped when e is not found.
        XMLTimeInput x = new XMLTimeInput();
        List l = element.elements();
        
        for (int i = 0, n = l.size(); i < n; i++)
        {
            Element ee = (Element) l.get(i);
            if (ee.equals(e))
            {
                l.add(i, x.getDomElement());
                return(x);
            }
        }
        
        return(null);
    }



    /**
     * Get the first available element of the type TimeInput.
     * If there is no such element available, then an instance without element is returned. Nevertheless, 
     * if the parameter "bCreateIfNull" is true an element will be created and returned.
     * @param bCreateIfNull If true then an element will be created and returned.
     * @return The first element instance.
     */
    public XMLTimeInput getFirstTimeInput(boolean bCreateIfNull)
    {
        warnIfNull();
        
        if (element == null)
        {
            return(null);
        }
        
        Element elementTmp = element.element("timeInput");
        
        if (elementTmp == null && bCreateIfNull)
        {
            // Only this branch changes the tree: bCreateIfNull set and no timeInput present.
            return(appendTimeInput());
        }
        
        // A missing timeInput without creation still yields a wrapper on a null element.
        return(new XMLTimeInput(elementTmp));

    }



    /**
     * Get all available elements of the type TimeInput.
     * If there is no such element available, an array of length 0 is returned.
     * @return The array of available TimeInput elements.
     */
    public XMLTimeInput[] getAllTimeInput()
    {
        warnIfNull();
        
        if (element == null)
        {
            return(null);
        }
        
        List l = element.elements();
        // The capacity is an upper bound; the result is empty, not null, when there is no
        // timeInput.
        ArrayList<XMLTimeInput> v = new ArrayList<XMLTimeInput>(l.size());
        
        for (int i = 0, n = l.size(); i < n; i++)
        {
            Element ee = (Element) l.get(i);
            if (ee.getName().equals("timeInput"))
            {
                v.add(new XMLTimeInput(ee));
            }
        }
        
        return(v.toArray(new XMLTimeInput[v.size()]));
    }



    /**
     * Removes a specified element from the list of available elements.
     * @param e The specified element.
     */
    public void removeTimeInput(XMLTimeInput e)
    {
        removeChild(e);
    }


    /**
     * Find a specific available element of the TimeInput type based on a specific attribute and its value.
     * @param a The attribute.
     * @param v The attribute's value.
     * @return The element instance if found, null otherwise.
     */
    public XMLTimeInput findTimeInput(String a, String v)
    {
        warnIfNull();

        if (element == null)
        {
            return(null);
        }
        
        XMLTimeInput e = null;
        List l = element.elements();
        
        for (int i = 0, n = l.size(); i < n; i++)
        {
            Element ee = (Element) l.get(i);
            if (ee.getName().equals("timeInput"))
            {
                String vv = ee.attributeValue(a);
                if (vv != null && vv.equals(v))
                {
                    // With duplicates, the last matching timeInput wins.
                    e = new XMLTimeInput(ee);
                }
            } 
        }
        return(e);
    }

    /**
     * Get a specific available element of the type DateTimeInput based on its location.
     * @param i The location.
     * @return The element instance if the element at this location is of this type, otherwise null.
     */
    public XMLDateTimeInput getDateTimeInput(int i)
    {
        warnIfNull();

        if (element == null)
        {
            return(null);
        }
        // The index counts every child element, not only dateTimeInput ones.
        Element e = element.elements().get(i);
        if (e != null && e.getName().equals("dateTimeInput"))
        {
            return(new XMLDateTimeInput(e));
        }
        else
        {
            return(null);
        }
    }



    /**
     * Appends a new XMLDateTimeInput Element to the current available ones.
     * @return The generated object instance.
     */
    public XMLDateTimeInput appendDateTimeInput()
    {
        warnIfNull();

        if (element == null)
        {
            return(null);
        }

        XMLDateTimeInput x = new XMLDateTimeInput();
        element.add(x.getDomElement());
        
        return(x);

    }
    
    

    /**
     * Inserts a new XMLDateTimeInput Element at the specified location.
     * @param i The specified location.
     * @return The generated object instance.
     */
    public XMLDateTimeInput insertDateTimeInput(int i)
    {
        warnIfNull();
        
        if (element == null)
        {
            return(null);
        }

        XMLDateTimeInput x = new XMLDateTimeInput() ;
        // i may range from 0 to the number of child elements; the upper end appends.
        element.elements().add(i, x.getDomElement());
        return(x);

    }



    /**
     * Inserts a new XMLDateTimeInput Element before the specified element.
     * @param e The specified element instance.
     * @return The generated object instance, or null if the specified element is not found.
     */
    public XMLDateTimeInput insertDateTimeInput(Element e) 
    {
        warnIfNull();

        if (element == null || e == null)
        {
            return(null);
        }

        // Stays detached and is dropped when e is not a child here.
        XMLDateTimeInput x = new XMLDateTimeInput();
        List l = element.elements();
        
        for (int i = 0, n = l.size(); i < n; i++)
        {
            Element ee = (Element) l.get(i);
            if (ee.equals(e))
            {
                l.add(i, x.getDomElement());
                return(x);
            }
        }
        
        return(null);
    }



    /**
     * Get the first available element of the type DateTimeInput.
     * If there is no such element available, then an instance without element is returned. Nevertheless, 
     * if the parameter "bCreateIfNull" is true an element will be created and returned.
     * @param bCreateIfNull If true then an element will be created and returned.
     * @return The first element instance.
     */
    public XMLDateTimeInput getFirstDateTimeInput(boolean bCreateIfNull)
    {
        warnIfNull();
        
        if (element == null)
        {
            return(null);
        }
        
        Element elementTmp = element.element("dateTimeInput");
        
        if (elementTmp == null && bCreateIfNull)
        {
            // Appends only when bCreateIfNull is set and no dateTimeInput exists.
            return(appendDateTimeInput());
        }
        
        // Otherwise the result wraps a null element when none exists.
        return(new XMLDateTimeInput(elementTmp));

    }



    /**
     * Get all available elements of the type DateTimeInput.
     * If there is no such element available, an array of length 0 is returned.
     * @return The array of available DateTimeInput elements.
     */
    public XMLDateTimeInput[] getAllDateTimeInput()
    {
        warnIfNull();
        
        if (element == null)
        {
            return(null);
        }
        
        List l = element.elements();
        // The capacity is an upper bound; the result is empty when no dateTimeInput exists.
        ArrayList<XMLDateTimeInput> v = new ArrayList<XMLDateTimeInput>(l.size());
        
        for (int i = 0, n = l.size(); i < n; i++)
        {
            Element ee = (Element) l.get(i);
            if (ee.getName().equals("dateTimeInput"))
            {
                v.add(new XMLDateTimeInput(ee));
            }
        }
        
        return(v.toArray(new XMLDateTimeInput[v.size()]));
    }



    /**
     * Removes a specified element from the list of available elements.
     * @param e The specified element.
     */
    public void removeDateTimeInput(XMLDateTimeInput e)
    {
        removeChild(e);
    }


    /**
     * Find a specific available element of the DateTimeInput type based on a specific attribute and its value.
     * @param a The attribute.
     * @param v The attribute's value.
     * @return The element instance if found, null otherwise.
     */
    public XMLDateTimeInput findDateTimeInput(String a, String v)
    {
        warnIfNull();

        if (element == null)
        {
            return(null);
        }
        
        XMLDateTimeInput e = null;
        List l = element.elements();
        
        for (int i = 0, n = l.size(); i < n; i++)
        {
            Element ee = (Element) l.get(i);
            if (ee.getName().equals("dateTimeInput"))
            {
                String vv = ee.attributeValue(a);
                if (vv != null && vv.equals(v))
                {
                    // No early exit; the last matching dateTimeInput is returned.
                    e = new XMLDateTimeInput(ee);
                }
            } 
        }
        return(e);
    }

    /**
     * Get a specific available element of the type SelectionList based on its location.
     * @param i The location.
     * @return The element instance if the element at this location is of this type, otherwise null.
     */
    public XMLSelectionList getSelectionList(int i)
    {
        warnIfNull();

        if (element == null)
        {
            return(null);
        }
        // The index counts children of every type; out of range it throws, and a mismatched type
        // gives null.
        Element e = element.elements().get(i);
        if (e != null && e.getName().equals("selectionList"))
        {
            return(new XMLSelectionList(e));
        }
        else
        {
            return(null);
        }
    }



    /**
     * Appends a new XMLSelectionList Element to the current available ones.
     * @return The generated object instance.
     */
    public XMLSelectionList appendSelectionList()
    {
        warnIfNull();

        if (element == null)
        {
            return(null);
        }

        XMLSelectionList x = new XMLSelectionList();
        element.add(x.getDomElement());
        
        return(x);

    }
    
    

    /**
     * Inserts a new XMLSelectionList Element at the specified location.
     * @param i The specified location.
     * @return The generated object instance.
     */
    public XMLSelectionList insertSelectionList(int i)
    {
        warnIfNull();
        
        if (element == null)
        {
            return(null);
        }

        XMLSelectionList x = new XMLSelectionList() ;
        // Inserting into the backed list changes the tree; the index counts all child elements.
        element.elements().add(i, x.getDomElement());
        return(x);

    }



    /**
     * Inserts a new XMLSelectionList Element before the specified element.
     * @param e The specified element instance.
     * @return The generated object instance, or null if the specified element is not found.
     */
    public XMLSelectionList insertSelectionList(Element e) 
    {
        warnIfNull();

        if (element == null || e == null)
        {
            return(null);
        }

        // Unattached when e is not found, and the method then returns null.
        XMLSelectionList x = new XMLSelectionList();
        List l = element.elements();
        
        for (int i = 0, n = l.size(); i < n; i++)
        {
            Element ee = (Element) l.get(i);
            if (ee.equals(e))
            {
                l.add(i, x.getDomElement());
                return(x);
            }
        }
        
        return(null);
    }



    /**
     * Get the first available element of the type SelectionList.
     * If there is no such element available, then an instance without element is returned. Nevertheless, 
     * if the parameter "bCreateIfNull" is true an element will be created and returned.
     * @param bCreateIfNull If true then an element will be created and returned.
     * @return The first element instance.
     */
    public XMLSelectionList getFirstSelectionList(boolean bCreateIfNull)
    {
        warnIfNull();
        
        if (element == null)
        {
            return(null);
        }
        
        Element elementTmp = element.element("selectionList");
        
        if (elementTmp == null && bCreateIfNull)
        {
            // The tree changes only with bCreateIfNull and no selectionList present.
            return(appendSelectionList());
        }
        
        // A missing selectionList without creation yields a wrapper on a null element.
        return(new XMLSelectionList(elementTmp));

    }



    /**
     * Get all available elements of the type SelectionList.
     * If there is no such element available, an array of length 0 is returned.
     * @return The array of available SelectionList elements.
     */
    public XMLSelectionList[] getAllSelectionList()
    {
        warnIfNull();
        
        if (element == null)
        {
            return(null);
        }
        
        List l = element.elements();
        // The capacity is an upper bound; the array is empty when there is no selectionList.
        ArrayList<XMLSelectionList> v = new ArrayList<XMLSelectionList>(l.size());
        
        for (int i = 0, n = l.size(); i < n; i++)
        {
            Element ee = (Element) l.get(i);
            if (ee.getName().equals("selectionList"))
            {
                v.add(new XMLSelectionList(ee));
            }
        }
        
        return(v.toArray(new XMLSelectionList[v.size()]));
    }



    /**
     * Removes a specified element from the list of available elements.
     * @param e The specified element.
     */
    public void removeSelectionList(XMLSelectionList e)
    {
        removeChild(e);
    }


    /**
     * Find a specific available element of the SelectionList type based on a specific attribute and its value.
     * @param a The attribute.
     * @param v The attribute's value.
     * @return The element instance if found, null otherwise.
     */
    public XMLSelectionList findSelectionList(String a, String v)
    {
        warnIfNull();

        if (element == null)
        {
            return(null);
        }
        
        XMLSelectionList e = null;
        List l = element.elements();
        
        for (int i = 0, n = l.size(); i < n; i++)
        {
            Element ee = (Element) l.get(i);
            if (ee.getName().equals("selectionList"))
            {
                String vv = ee.attributeValue(a);
                if (vv != null && vv.equals(v))
                {
                    // Duplicates resolve to the last matching selectionList in document order.
                    e = new XMLSelectionList(ee);
                }
            } 
        }
        return(e);
    }

    /**
     * Get a specific available element of the type CustomInput based on its location.
     * @param i The location.
     * @return The element instance if the element at this location is of this type, otherwise null.
     */
    public XMLCustomInput getCustomInput(int i)
    {
        warnIfNull();

        if (element == null)
        {
            return(null);
        }
        // The index counts all child elements regardless of tag.
        Element e = element.elements().get(i);
        if (e != null && e.getName().equals("customInput"))
        {
            return(new XMLCustomInput(e));
        }
        else
        {
            return(null);
        }
    }



    /**
     * Appends a new XMLCustomInput Element to the current available ones.
     * @return The generated object instance.
     */
    public XMLCustomInput appendCustomInput()
    {
        warnIfNull();

        if (element == null)
        {
            return(null);
        }

        XMLCustomInput x = new XMLCustomInput();
        element.add(x.getDomElement());
        
        return(x);

    }
    
    

    /**
     * Inserts a new XMLCustomInput Element at the specified location.
     * @param i The specified location.
     * @return The generated object instance.
     */
    public XMLCustomInput insertCustomInput(int i)
    {
        warnIfNull();
        
        if (element == null)
        {
            return(null);
        }

        XMLCustomInput x = new XMLCustomInput() ;
        // i may be 0 up to the count of child elements of any type.
        element.elements().add(i, x.getDomElement());
        return(x);

    }



    /**
     * Inserts a new XMLCustomInput Element before the specified element.
     * @param e The specified element instance.
     * @return The generated object instance, or null if the specified element is not found.
     */
    public XMLCustomInput insertCustomInput(Element e) 
    {
        warnIfNull();

        if (element == null || e == null)
        {
            return(null);
        }

        // Left detached when e is not among the children.
        XMLCustomInput x = new XMLCustomInput();
        List l = element.elements();
        
        for (int i = 0, n = l.size(); i < n; i++)
        {
            Element ee = (Element) l.get(i);
            if (ee.equals(e))
            {
                l.add(i, x.getDomElement());
                return(x);
            }
        }
        
        return(null);
    }



    /**
     * Get the first available element of the type CustomInput.
     * If there is no such element available, then an instance without element is returned. Nevertheless, 
     * if the parameter "bCreateIfNull" is true an element will be created and returned.
     * @param bCreateIfNull If true then an element will be created and returned.
     * @return The first element instance.
     */
    public XMLCustomInput getFirstCustomInput(boolean bCreateIfNull)
    {
        warnIfNull();
        
        if (element == null)
        {
            return(null);
        }
        
        Element elementTmp = element.element("customInput");
        
        if (elementTmp == null && bCreateIfNull)
        {
            // A customInput is appended only with bCreateIfNull and none present.
            return(appendCustomInput());
        }
        
        // Otherwise a missing customInput gives a wrapper on a null element.
        return(new XMLCustomInput(elementTmp));

    }



    /**
     * Get all available elements of the type CustomInput.
     * If there is no such element available, an array of length 0 is returned.
     * @return The array of available CustomInput elements.
     */
    public XMLCustomInput[] getAllCustomInput()
    {
        warnIfNull();
        
        if (element == null)
        {
            return(null);
        }
        
        List l = element.elements();
        // The capacity is an upper bound; the result is empty when no customInput exists.
        ArrayList<XMLCustomInput> v = new ArrayList<XMLCustomInput>(l.size());
        
        for (int i = 0, n = l.size(); i < n; i++)
        {
            Element ee = (Element) l.get(i);
            if (ee.getName().equals("customInput"))
            {
                v.add(new XMLCustomInput(ee));
            }
        }
        
        return(v.toArray(new XMLCustomInput[v.size()]));
    }



    /**
     * Removes a specified element from the list of available elements.
     * @param e The specified element.
     */
    public void removeCustomInput(XMLCustomInput e)
    {
        removeChild(e);
    }


    /**
     * Find a specific available element of the CustomInput type based on a specific attribute and its value.
     * @param a The attribute.
     * @param v The attribute's value.
     * @return The element instance if found, null otherwise.
     */
    public XMLCustomInput findCustomInput(String a, String v)
    {
        warnIfNull();

        if (element == null)
        {
            return(null);
        }
        
        XMLCustomInput e = null;
        List l = element.elements();
        
        for (int i = 0, n = l.size(); i < n; i++)
        {
            Element ee = (Element) l.get(i);
            if (ee.getName().equals("customInput"))
            {
                String vv = ee.attributeValue(a);
                if (vv != null && vv.equals(v))
                {
                    // The last matching customInput wins, because the loop never breaks.
                    e = new XMLCustomInput(ee);
                }
            } 
        }
        return(e);
    }

    /**
     * Get a specific available element of the type SubTreeInput based on its location.
     * @param i The location.
     * @return The element instance if the element at this location is of this type, otherwise null.
     */
    public XMLSubTreeInput getSubTreeInput(int i)
    {
        warnIfNull();

        if (element == null)
        {
            return(null);
        }
        // The index counts children of every type; a non-subTreeInput child at that index gives
        // null.
        Element e = element.elements().get(i);
        if (e != null && e.getName().equals("subTreeInput"))
        {
            return(new XMLSubTreeInput(e));
        }
        else
        {
            return(null);
        }
    }



    /**
     * Appends a new XMLSubTreeInput Element to the current available ones.
     * @return The generated object instance.
     */
    public XMLSubTreeInput appendSubTreeInput()
    {
        warnIfNull();

        if (element == null)
        {
            return(null);
        }

        XMLSubTreeInput x = new XMLSubTreeInput();
        element.add(x.getDomElement());
        
        return(x);

    }
    
    

    /**
     * Inserts a new XMLSubTreeInput Element at the specified location.
     * @param i The specified location.
     * @return The generated object instance.
     */
    public XMLSubTreeInput insertSubTreeInput(int i)
    {
        warnIfNull();
        
        if (element == null)
        {
            return(null);
        }

        XMLSubTreeInput x = new XMLSubTreeInput() ;
        // Inserting into the backed list changes the tree; the position counts all child elements.
        element.elements().add(i, x.getDomElement());
        return(x);

    }



    /**
     * Inserts a new XMLSubTreeInput Element before the specified element.
     * @param e The specified element instance.
     * @return The generated object instance, or null if the specified element is not found.
     */
    public XMLSubTreeInput insertSubTreeInput(Element e) 
    {
        warnIfNull();

        if (element == null || e == null)
        {
            return(null);
        }

        // Unattached and dropped when e is not a child of this element.
        XMLSubTreeInput x = new XMLSubTreeInput();
        List l = element.elements();
        
        for (int i = 0, n = l.size(); i < n; i++)
        {
            Element ee = (Element) l.get(i);
            if (ee.equals(e))
            {
                l.add(i, x.getDomElement());
                return(x);
            }
        }
        
        return(null);
    }



    /**
     * Get the first available element of the type SubTreeInput.
     * If there is no such element available, then an instance without element is returned. Nevertheless, 
     * if the parameter "bCreateIfNull" is true an element will be created and returned.
     * @param bCreateIfNull If true then an element will be created and returned.
     * @return The first element instance.
     */
    public XMLSubTreeInput getFirstSubTreeInput(boolean bCreateIfNull)
    {
        warnIfNull();
        
        if (element == null)
        {
            return(null);
        }
        
        Element elementTmp = element.element("subTreeInput");
        
        if (elementTmp == null && bCreateIfNull)
        {
            // The tree changes only when bCreateIfNull is set and no subTreeInput exists.
            return(appendSubTreeInput());
        }
        
        // A missing subTreeInput without creation yields a wrapper on a null element.
        return(new XMLSubTreeInput(elementTmp));

    }



    /**
     * Get all available elements of the type SubTreeInput.
     * If there is no such element available, an array of length 0 is returned.
     * @return The array of available SubTreeInput elements.
     */
    public XMLSubTreeInput[] getAllSubTreeInput()
    {
        warnIfNull();
        
        if (element == null)
        {
            return(null);
        }
        
        List l = element.elements();
        // The capacity is an upper bound; the result is in document order and empty when there is
        // none.
        ArrayList<XMLSubTreeInput> v = new ArrayList<XMLSubTreeInput>(l.size());
        
        for (int i = 0, n = l.size(); i < n; i++)
        {
            Element ee = (Element) l.get(i);
            if (ee.getName().equals("subTreeInput"))
            {
                v.add(new XMLSubTreeInput(ee));
            }
        }
        
        return(v.toArray(new XMLSubTreeInput[v.size()]));
    }



    /**
     * Removes a specified element from the list of available elements.
     * @param e The specified element.
     */
    public void removeSubTreeInput(XMLSubTreeInput e)
    {
        removeChild(e);
    }


    /**
     * Find a specific available element of the SubTreeInput type based on a specific attribute and its value.
     * @param a The attribute.
     * @param v The attribute's value.
     * @return The element instance if found, null otherwise.
     */
    public XMLSubTreeInput findSubTreeInput(String a, String v)
    {
        warnIfNull();

        if (element == null)
        {
            return(null);
        }
        
        XMLSubTreeInput e = null;
        List l = element.elements();
        
        for (int i = 0, n = l.size(); i < n; i++)
        {
            Element ee = (Element) l.get(i);
            if (ee.getName().equals("subTreeInput"))
            {
                String vv = ee.attributeValue(a);
                if (vv != null && vv.equals(v))
                {
                    // With duplicates, the last subTreeInput whose attribute equals v is returned.
                    e = new XMLSubTreeInput(ee);
                }
            } 
        }
        return(e);
    }


//--------------------------------------------------------------------------------------------
//methods of the helper class
//--------------------------------------------------------------------------------------------

    /**
     * Indicate whether o is an treeInput element.
     * @param o is an XMLBindBase class
     * @return true if o is an treeInput element
     */
    static public boolean isXMLTreeInput(XmlBindBase o) {
    
        // o must not be null. Only the tag name is checked, so a plain XmlBindBase wrapping a
        // treeInput element also qualifies.
        Element e = o.getDomElement();
        if (e != null && e.getName().equals(XMLTreeInput.TAGNAME)) {
            return true;
        }
        else {
            return false;
        }
    
    }
    

    
    /**
     * Make a treeInput element
     * @param deepCopy false: the returned treeInput element has no content, only the attributes of this treeInput <br>
     *                        true: the returned treeInput element has a deep copy of the content of this treeInput 
     * @return the selected element or null by error
     */
    public XMLTreeInput exportXMLTreeInput(boolean deepCopy) {
    
        warnIfNull();
        if (element == null) {
            return null;
        }
    
        XMLTreeInput clone;
        
        if (deepCopy) {
            // createCopy gives a detached deep copy with all attributes and descendants, so later
            // edits to the clone do not reach this tree.
            clone = new XMLTreeInput(element.createCopy());
        }
        else {
            // Shallow export: a new empty treeInput receives only this element's attributes, with
            // no children or text.
            clone = new XMLTreeInput();
            clone.element.appendAttributes(element);
        }
    
        return clone;
    
    }

    
    
    /**
     * Hang the treeInput element in this xml.
     * @param in is the treeInput element, which has to be imported.
     * @param deepCopy is passed on to the import.
     */
    public void importXMLTreeInput(XMLTreeInput in, boolean deepCopy) {
    
        importXML(in, deepCopy);
    
    }


    /**
     * Import an xml string in an XMLTreeInput instance of this structure.
     * @param xml is a string in xml style.
     * @return the instance is returned or null if the string is no treeInput element.
     */
    static public final XMLTreeInput fromStringXMLTreeInput(String xml) {

        // The text is parsed into a generic wrapper first so its root tag can be checked before it
        // is wrapped as this type.
        XmlBindBase clone = new XmlBindBase();
        clone.fromString(xml);
        // isNull is tested first so getTagName is never called on a wrapper that holds no element.
        if (!clone.isNull() && clone.getTagName().equals(XMLTreeInput.TAGNAME)) {
            return new XMLTreeInput(clone);
        }
        else {
            // Any other root tag, including subTreeInput, gives null.
            return null;
        }
    
    }


    /**
     * This method returns the package name of the extending classes. 
     * @return  the name of the package.
     */
    @Override
    protected String getPackageName() {
        // This uses the literal XMLTreeInput class, so a subclass in another package still reports
        // this package unless it overrides the method.
        return (XMLTreeInput.class.getPackage().getName());
    }
    

    /**
     * Creates the tree node names for the application interface.
     * The method fills the "name" attributes of all input nodes below this "treeInput", including "subTreeInput" nodes.
     * The "treeInput" itself keeps its name.
     * <br>
     * Each name is the position of the node in its level, a decimal number from 1-n, 
     * prefixed by the name of the enclosing "subTreeInput" and the key ".".
     */
    public void autoNameTreeNodes() {
        // The empty prefix keeps top-level names free of a leading ".".
        this.autoNameTreeNodes(this, "");
    }

    
    /**
     * Recursive step: parentName is the name computed for node by its caller, or empty for the
     * root.
     */
    private void autoNameTreeNodes(XmlBindBase node, final String parentName) {
        //fill for all node types, which has a name
        if (node instanceof XMLInputType) {
            XMLInputType inp = (XMLInputType) node;
            // The treeInput itself keeps its name, and so does any treeInput nested below it. Its
            // children are still numbered.
            if (!(node instanceof XMLTreeInput)) {
                // Any name the node already had is overwritten, so running this again after
                // reordering renumbers every node.
                inp.setName(parentName);
            }
        }
        
        // Only treeInput and subTreeInput are descended into; the content of any other node keeps
        // its names.
        if (node instanceof XMLTreeInput || node instanceof XMLSubTreeInput) {
            XmlBindBase[] content = node.getAllContent();
            // Position i counts every content entry, so a child that has no name still uses up a
            // number. For children textInput, a subTreeInput holding numberInput and booleanInput,
            // then dateInput, the computed names are 1, 2, 2.1, 2.2 and 3.
            for (int i = 0; i < content.length; i++) {
                XmlBindBase child = content[i];
                    String name;
                    // The prefix is the position string just computed, not any name read back from
                    // the node.
                    if (parentName.length() == 0) {
                        name = String.valueOf(i+1);
                    }
                    else {
                        // Nesting has no depth limit; a third level produces names such as 2.1.4.
                        name = parentName + "." + String.valueOf(i+1);
                    }
                    this.autoNameTreeNodes(child, name);
            }
        }
    }
    
}
