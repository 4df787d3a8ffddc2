package com.siemens.lanbeto.concert.tsc.apivisitor;

/**
 * Interface for Class which represent an XML Element to make the Access for
 * DialogData and DialogLayout to have same Accessor.
 */
public interface XmlElementIF {

    /**
     * Accept the Visitor Class the the Element itself an all it's Children.
     * 
     * @param visitor Visitor for the HTML or XML Object.
     */
    public void accept(XmlVisitorIF visitor);

    /**
     * Get Name of the Element will be the {@code name} Attribute or the Name of
     * the Class without its package.
     * 
     * @return Name of the Element.
     */
    public String getName();

    /**
     * Get Parent XMLElement of the element.
     * 
     * @return Parent of the Element.
     */
    public XmlElementIF getParent();

}
