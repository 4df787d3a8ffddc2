package com.siemens.lanbeto.ocitc.israwvalue.algo;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the com.siemens.lanbeto.ocitc.israwvalue.algo package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.siemens.lanbeto.ocitc.israwvalue.algo
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link ValuemapType }
     * 
     */
    public ValuemapType createValuemapType() {
        // AlgoCopyAPvalue builds its JAXBContext from this package's name, and that context starts
        // from this registry. Moving the bound classes or this factory to another package breaks
        // parsing of the data file.
        return new ValuemapType();
    }

    /**
     * Create an instance of {@link Copy }
     * 
     */
    public Copy createCopy() {
        // Copy is the root type that the unmarshalled data file is cast to.
        return new Copy();
    }

    /**
     * Create an instance of {@link ApvalueType }
     * 
     */
    public ApvalueType createApvalueType() {
        return new ApvalueType();
    }

    /**
     * Create an instance of {@link SgvalueType }
     * 
     */
    public SgvalueType createSgvalueType() {
        return new SgvalueType();
    }

    /**
     * Create an instance of {@link DestinationType }
     * 
     */
    public DestinationType createDestinationType() {
        return new DestinationType();
    }

    /**
     * Create an instance of {@link ValuemapType.Map }
     * 
     */
    public ValuemapType.Map createValuemapTypeMap() {
        return new ValuemapType.Map();
    }

}
