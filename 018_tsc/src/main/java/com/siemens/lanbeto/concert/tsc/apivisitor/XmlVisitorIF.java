package com.siemens.lanbeto.concert.tsc.apivisitor;

/**
 * Interface for all XML Visitor which can be used to run over all Elements of
 * DialogData.
 */
public interface XmlVisitorIF {

	/**
	 * Visit an XMLElementIF with the Visitor. This method will be called after
	 * XMLElementIF was found, but without it's Children.
	 * 
	 * @param element
	 *            XMLElement which was found.
	 */
	public void visitXmlElement(XmlElementImpl element);

	/**
	 * Visit the child of an XMLElementIF with the Visitor. This method will be
	 * called before the visit of all Children start.
	 * 
	 * @param element
	 *            XMLElement of which childs will be visited.
	 */
	public void visitXmlChildElementStart(XmlElementImpl element);

	/**
	 * Visit the child of an XMLElementIF with the Visitor. This method will be
	 * called after the visit of all Children end.
	 * 
	 * @param element
	 *            XMLElement of which childs will be visited.
	 */
	public void visitXmlChildElementEnd(XmlElementImpl element);

}
