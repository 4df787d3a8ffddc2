package com.lanbeto.vds.qcreporting.jaxb;

import java.math.BigDecimal;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java element interface generated in the com.lanbeto.vds.qcreporting.jaxb package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The Java representation of XML content can consist of schema derived interfaces and classes representing the binding of schema type definitions, element declarations and model groups. Factory methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * XmlRegistry lets a JAXBContext built for this package find the mapped types through this
	 * class. An empty namespace URI puts these elements in no namespace, matching the {}
	 * references in the schema fragments.
	 */
	private final static QName _Errors_QNAME = new QName("", "errors");
	/**
	 * Each local name here must equal the name in the matching XmlElementDecl below, or the
	 * element is not recognised on unmarshal.
	 */
	private final static QName _QBefore_QNAME = new QName("", "q_before");
	private final static QName _Guete_QNAME = new QName("", "guete");
	private final static QName _QCurrent_QNAME = new QName("", "q_current");
	private final static QName _All_QNAME = new QName("", "all");
	private final static QName _Junctions_QNAME = new QName("", "junctions");
	private final static QName _Trend_QNAME = new QName("", "trend");
	private final static QName _Sem_QNAME = new QName("", "sem");
	private final static QName _Results_QNAME = new QName("", "results");

	/**
	 * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.lanbeto.vds.qcreporting.jaxb
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link WorstKnoten }
	 * 
	 */
	public WorstKnoten createWorstKnoten() {
		// These factories only call the no-arg constructors. Lists inside the new objects start
		// null and are created on the first getter call.
		return new WorstKnoten();
	}

	/**
	 * Create an instance of {@link Worstqcs }
	 * 
	 */
	public Worstqcs createWorstqcs() {
		return new Worstqcs();
	}

	/**
	 * Create an instance of {@link Qc }
	 * 
	 */
	public Qc createQc() {
		return new Qc();
	}

	/**
	 * Create an instance of {@link Qkresult }
	 * 
	 */
	public Qkresult createQkresult() {
		return new Qkresult();
	}

	/**
	 * Create an instance of {@link Qcoverview }
	 * 
	 */
	public Qcoverview createQcoverview() {
		return new Qcoverview();
	}

	/**
	 * Create an instance of {@link Subsystems }
	 * 
	 */
	public Subsystems createSubsystems() {
		return new Subsystems();
	}

	/**
	 * Create an instance of {@link IntersectionStateType }
	 * 
	 */
	public IntersectionStateType createIntersectionStateType() {
		// IntersectionStateType has no root element of its own. Marshalling one alone needs a
		// JAXBElement wrapper with a chosen QName.
		return new IntersectionStateType();
	}

	/**
	 * Create an instance of {@link Berichtsblatt }
	 * 
	 */
	public Berichtsblatt createBerichtsblatt() {
		return new Berichtsblatt();
	}

	/**
	 * Create an instance of {@link Knoten }
	 * 
	 */
	public Knoten createKnoten() {
		return new Knoten();
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "errors")
	public JAXBElement<Integer> createErrors(Integer value) {
		// A null scope declares the element as global. The declared value type matches the mapped
		// field, here Integer for the int errors field.
		return new JAXBElement<Integer>(_Errors_QNAME, Integer.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link BigDecimal }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "q_before")
	public JAXBElement<BigDecimal> createQBefore(BigDecimal value) {
		// BigDecimal keeps the decimal text exactly, so a value such as 0.875 round-trips without
		// floating-point rounding.
		return new JAXBElement<BigDecimal>(_QBefore_QNAME, BigDecimal.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link BigDecimal }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "guete")
	public JAXBElement<BigDecimal> createGuete(BigDecimal value) {
		return new JAXBElement<BigDecimal>(_Guete_QNAME, BigDecimal.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link BigDecimal }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "q_current")
	public JAXBElement<BigDecimal> createQCurrent(BigDecimal value) {
		return new JAXBElement<BigDecimal>(_QCurrent_QNAME, BigDecimal.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "all")
	public JAXBElement<Integer> createAll(Integer value) {
		return new JAXBElement<Integer>(_All_QNAME, Integer.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link Short }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "junctions")
	public JAXBElement<Short> createJunctions(Short value) {
		// Short matches the short junctions field in Qc. The sem declaration below is Short for
		// the same reason, matching the short sem field in Qkresult.
		return new JAXBElement<Short>(_Junctions_QNAME, Short.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "trend")
	public JAXBElement<String> createTrend(String value) {
		// Trend is carried as plain text with no whitespace collapsing.
		return new JAXBElement<String>(_Trend_QNAME, String.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link Short }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "sem")
	public JAXBElement<Short> createSem(Short value) {
		return new JAXBElement<Short>(_Sem_QNAME, Short.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "results")
	public JAXBElement<Integer> createResults(Integer value) {
		// Integer matches the int results field in Qkresult.
		return new JAXBElement<Integer>(_Results_QNAME, Integer.class, null, value);
	}

}
