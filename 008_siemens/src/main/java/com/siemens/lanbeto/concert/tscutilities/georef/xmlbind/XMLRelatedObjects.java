package com.siemens.lanbeto.concert.tscutilities.georef.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.List;
import java.util.Vector;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Binds a RelatedObjects element whose ArrElem children form an ordered list, edited in place by
 * the methods below.
 */
public class XMLRelatedObjects extends XmlBindBase {    
	public static final String TAGNAME = "RelatedObjects";

	public XMLRelatedObjects() {
		element = DocumentFactory.getInstance().createElement(TAGNAME);
	}

	public XMLRelatedObjects(XmlBindBase xmlBase) {
        super(xmlBase);          
    }  
    
    public XMLRelatedObjects(Element otherElement) {
        super(otherElement);          
    }      

    /**
    *   Retorna o elemento XMLRelatedObjectsArrElem localizado na posicao index
    *
    *   @param index Indice base zero do elemento que deseja obter.
    *   @return Objeto XMLRelatedObjectsArrElem ao nivel desse elemento ou null se falhar.
    */
    public XMLRelatedObjectsArrElem getRelatedObjectsArrElem(int index) {
        this.warnIfNull();
        if (this.element != null) {        
            // index counts all child elements, whatever their name. A non-ArrElem child at that
            // position gives null, and an index outside 0..size-1 throws.
            Element elTemp = this.element.elements().get(index);
            if (elTemp != null) {
                if (elTemp.getName().compareTo("ArrElem") == 0)
                    return new XMLRelatedObjectsArrElem(elTemp);
                else
                    return null;
            }
            else
                return null;
        }
        return null;
    }    
    
    /**
    *   Cria um novo elemento XMLRelatedObjectsArrElem localizado na ultima posicao.
    *
    *   @return Objeto XMLRelatedObjectsArrElem ao nivel se adicionado com sucesso ou null se falhar.
    */
    public XMLRelatedObjectsArrElem appendRelatedObjectsArrElem() {
        this.warnIfNull();        
        if (this.element == null)
            return null;
        XMLRelatedObjectsArrElem newElement = new XMLRelatedObjectsArrElem();
        // Appends after every existing node, text included.
        this.element.content().add(newElement.getDomElement());
        return newElement;
    }    
    
    /**
    *   Cria um novo elemento XMLRelatedObjectsArrElem localizado na posicao index
    *
    *   @param index Indice base zero ao qual se quer inserir o elemento.
    *   @return Objeto XMLRelatedObjectsArrElem ao nivel se adicionado com sucesso ou null se falhar.
    */    
    public XMLRelatedObjectsArrElem insertRelatedObjectsArrElem(int index) {
        this.warnIfNull();
        if (this.element == null)
            return null;
        XMLRelatedObjectsArrElem newElement = new XMLRelatedObjectsArrElem();
        // index counts element children only; text nodes are not counted. An index above the
        // element count throws.
        this.element.elements().add(index, newElement.getDomElement());
        return newElement;
    }

    /**
    *   Cria um novo elemento XMLRelatedObjectsArrElem localizado antes de elemento especificado
    *
    *   @param elem Elemento antes do qual se pretende adicionar o novo.
    *   @return Objeto XMLRelatedObjectsArrElem ao nivel se adicionado com sucesso ou null se falhar.
    */        
    public XMLRelatedObjectsArrElem insertRelatedObjectsArrElem(Element elem) {
        this.warnIfNull();        
        if (this.element == null || elem == null)
            return null;
        XMLRelatedObjectsArrElem resultElement = new XMLRelatedObjectsArrElem();
        List temp = this.element.elements();
        boolean added = false;
        for (int i = 0; i < temp.size(); i++) {
            // Matches by equals and inserts before the first hit. When elem is not a direct child,
            // the new element is discarded and null is returned.
            if (((Element)temp.get(i)).equals(elem)) {
                temp.add(i, resultElement.getDomElement());
                added = true;
                break;              
            }
        }
        if (!added)
            resultElement = null;
        return resultElement;
    }
    
    /**
    *   Retorna o primeiro elemento XMLRelatedObjectsArrElem localizado ao mesmo nivel.
    *
    *   @param bCreateIfNull True se este elemento deve ser criado caso nao exista.    
    *   @return Objeto XMLRelatedObjectsArrElem ao nivel ou null se falhar.
    */ 
    public XMLRelatedObjectsArrElem getFirstRelatedObjectsArrElem(boolean bCreateIfNull) {
        this.warnIfNull();    
        if (this.element == null)
            return null;
    
        Element elTemp = this.element.element("ArrElem");
        // With bCreateIfNull false and no ArrElem present, this returns a wrapper whose element is
        // null, not null itself.
        if (elTemp == null && bCreateIfNull)
            return this.appendRelatedObjectsArrElem();
        else
            return new XMLRelatedObjectsArrElem(elTemp);
    }

    /**
    *   Retorna todos os elementos XMLRelatedObjectsArrElem localizados ao mesmo nivel.
    *
    *   @return Vetor de XMLRelatedObjectsArrElem ou null se falhar.
    */
    public XMLRelatedObjectsArrElem[] getAllRelatedObjectsArrElem() {
        this.warnIfNull();    
        if (this.element == null)
            return null;
            
        Vector vecTemp = new Vector();
                
        List childs = this.element.elements();
                
        for (int i = 0; i < childs.size(); i++) {
            if (((Element)childs.get(i)).getName().compareTo("ArrElem") == 0)
                vecTemp.add((Element)childs.get(i));
        }
            
        // Children with other names are dropped. No ArrElem children gives an empty array; null
        // only for a wrapper with no element.
        XMLRelatedObjectsArrElem[] retVal = new XMLRelatedObjectsArrElem[vecTemp.size()];
                
        for (int i = 0; i < vecTemp.size(); i++) {
            retVal[i] = new XMLRelatedObjectsArrElem((Element)vecTemp.get(i));
        }
                
        return retVal;
    }

    /**
    *   Remove um elemento XMLRelatedObjectsArrElem da arvore de elementos.
    *
    *   @param elem Elemento a ser removido.
    */
    public void removeRelatedObjectsArrElem(XMLRelatedObjectsArrElem elem) {
        this.removeChild(elem);
    }

    /**
    *   Procura por um elemento XMLRelatedObjectsArrElem com determinado atributo e conteudo.
    *
    *   @param attribute Nome do atributo.
    *   @param value     Valor desejado do atributo.
    *   @return Objeto XMLRelatedObjectsArrElem ao nivel se encontrado ou null se falhar.
    */
    public XMLRelatedObjectsArrElem findRelatedObjectsArrElem(String attribute, String value) {
        this.warnIfNull();
        if (this.element == null)
            return null;
            
        XMLRelatedObjectsArrElem retVal = null;
            
        List childs = this.element.elements();
            
        // Every child is checked, so among several matches the last one is returned. Children
        // without the attribute never match.
        for (int i = 0; i < childs.size(); i++) {
            Element elTemp = (Element)childs.get(i);
            if (elTemp.getName().compareTo("ArrElem") == 0) {
                String attValue = elTemp.attributeValue(attribute);
                // value must not be null once an ArrElem has the attribute, since compareTo
                // dereferences it.
                if (attValue != null && attValue.compareTo(value) == 0)
                    retVal = new XMLRelatedObjectsArrElem(elTemp);
            }
        }
            
        return retVal;
    }


	public static boolean isXMLRelatedObjects(XmlBindBase xmlbase) {
		Element el = xmlbase.getDomElement();
        if (el != null)
            if (el.getName().compareTo("RelatedObjects") == 0)
                return true;
        
        return false;	
	}

	public XMLRelatedObjects exportXMLRelatedObjects (boolean bFilled) {
        this.warnIfNull();
        if (this.element == null)
        	return null;
        // Deep copy, so every ArrElem is carried over when bFilled is true. With bFilled false
        // only the copy loses its children.
        XMLRelatedObjects other = new XMLRelatedObjects(this.element.createCopy()); 
        if (!bFilled)
        	other.deleteChilds();
        return other;
	}
	
	public void importXMLRelatedObjects( XMLRelatedObjects other, boolean bFilled) {
		importXML(other, bFilled);
	}
	
	/**
	 * Returns null unless the parsed root tag is exactly RelatedObjects.
	 */
	public static final XMLRelatedObjects fromStringXMLRelatedObjects (String xml) { 
        XmlBindBase result = new XmlBindBase();
        result.fromString(xml);
        if (!result.isNull()) {
            if (result.getTagName().compareTo("RelatedObjects") == 0)
                return new XMLRelatedObjects(result);
        }
        return null;
	}
	
	@Override
   protected String getPackageName() {
       return XMLRelatedObjects.class.getPackage().getName();
   }
}
