package com.siemens.lanbeto.concert.tscutilities.georef.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.List;
import java.util.Vector;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Binds a Points element whose ArrElem children form an ordered list. The methods below read and
 * edit that list in place.
 */
public class XMLPoints extends XmlBindBase {    
	public static final String TAGNAME = "Points";

	public XMLPoints() {
		element = DocumentFactory.getInstance().createElement(TAGNAME);
	}

	public XMLPoints(XmlBindBase xmlBase) {
        super(xmlBase);          
    }  
    
    public XMLPoints(Element otherElement) {
        super(otherElement);          
    }      

    /**
    *   Retorna o elemento XMLPointsArrElem localizado na posicao index
    *
    *   @param index Indice base zero do elemento que deseja obter.
    *   @return Objeto XMLPointsArrElem ao nivel desse elemento ou null se falhar.
    */
    public XMLPointsArrElem getPointsArrElem(int index) {
        this.warnIfNull();
        if (this.element != null) {        
            // index counts every child element, not only ArrElem ones. A child with another name
            // at that position yields null, and an index outside 0..size-1 throws instead of
            // returning null.
            Element elTemp = this.element.elements().get(index);
            if (elTemp != null) {
                if (elTemp.getName().compareTo("ArrElem") == 0)
                    return new XMLPointsArrElem(elTemp);
                else
                    return null;
            }
            else
                return null;
        }
        return null;
    }    
    
    /**
    *   Cria um novo elemento XMLPointsArrElem localizado na ultima posicao.
    *
    *   @return Objeto XMLPointsArrElem ao nivel se adicionado com sucesso ou null se falhar.
    */
    public XMLPointsArrElem appendPointsArrElem() {
        this.warnIfNull();        
        if (this.element == null)
            return null;
        XMLPointsArrElem newElement = new XMLPointsArrElem();
        // Appends after all existing content, text nodes included.
        this.element.content().add(newElement.getDomElement());
        return newElement;
    }    
    
    /**
    *   Cria um novo elemento XMLPointsArrElem localizado na posicao index
    *
    *   @param index Indice base zero ao qual se quer inserir o elemento.
    *   @return Objeto XMLPointsArrElem ao nivel se adicionado com sucesso ou null se falhar.
    */    
    public XMLPointsArrElem insertPointsArrElem(int index) {
        this.warnIfNull();
        if (this.element == null)
            return null;
        XMLPointsArrElem newElement = new XMLPointsArrElem();
        // index is a position among child elements only; text nodes are not counted. An index
        // above the element count throws.
        this.element.elements().add(index, newElement.getDomElement());
        return newElement;
    }

    /**
    *   Cria um novo elemento XMLPointsArrElem localizado antes de elemento especificado
    *
    *   @param elem Elemento antes do qual se pretende adicionar o novo.
    *   @return Objeto XMLPointsArrElem ao nivel se adicionado com sucesso ou null se falhar.
    */        
    public XMLPointsArrElem insertPointsArrElem(Element elem) {
        this.warnIfNull();        
        if (this.element == null || elem == null)
            return null;
        XMLPointsArrElem resultElement = new XMLPointsArrElem();
        List temp = this.element.elements();
        boolean added = false;
        for (int i = 0; i < temp.size(); i++) {
            // Inserts directly before the first child equal to elem. If elem is not a direct
            // child, nothing is attached and null is returned.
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
    *   Retorna o primeiro elemento XMLPointsArrElem localizado ao mesmo nivel.
    *
    *   @param bCreateIfNull True se este elemento deve ser criado caso nao exista.    
    *   @return Objeto XMLPointsArrElem ao nivel ou null se falhar.
    */ 
    public XMLPointsArrElem getFirstPointsArrElem(boolean bCreateIfNull) {
        this.warnIfNull();    
        if (this.element == null)
            return null;
    
        Element elTemp = this.element.element("ArrElem");
        // With bCreateIfNull false and no ArrElem child, the result wraps a null element instead
        // of being null itself.
        if (elTemp == null && bCreateIfNull)
            return this.appendPointsArrElem();
        else
            return new XMLPointsArrElem(elTemp);
    }

    /**
    *   Retorna todos os elementos XMLPointsArrElem localizados ao mesmo nivel.
    *
    *   @return Vetor de XMLPointsArrElem ou null se falhar.
    */
    public XMLPointsArrElem[] getAllPointsArrElem() {
        this.warnIfNull();    
        if (this.element == null)
            return null;
            
        Vector vecTemp = new Vector();
                
        List childs = this.element.elements();
                
        for (int i = 0; i < childs.size(); i++) {
            if (((Element)childs.get(i)).getName().compareTo("ArrElem") == 0)
                vecTemp.add((Element)childs.get(i));
        }
            
        // An empty array means no ArrElem children. Null is returned only for a wrapper without an
        // element.
        XMLPointsArrElem[] retVal = new XMLPointsArrElem[vecTemp.size()];
                
        for (int i = 0; i < vecTemp.size(); i++) {
            retVal[i] = new XMLPointsArrElem((Element)vecTemp.get(i));
        }
                
        return retVal;
    }

    /**
    *   Remove um elemento XMLPointsArrElem da arvore de elementos.
    *
    *   @param elem Elemento a ser removido.
    */
    public void removePointsArrElem(XMLPointsArrElem elem) {
        this.removeChild(elem);
    }

    /**
    *   Procura por um elemento XMLPointsArrElem com determinado atributo e conteudo.
    *
    *   @param attribute Nome do atributo.
    *   @param value     Valor desejado do atributo.
    *   @return Objeto XMLPointsArrElem ao nivel se encontrado ou null se falhar.
    */
    public XMLPointsArrElem findPointsArrElem(String attribute, String value) {
        this.warnIfNull();
        if (this.element == null)
            return null;
            
        XMLPointsArrElem retVal = null;
            
        List childs = this.element.elements();
            
        // The loop never stops at a match, so with duplicates the last matching ArrElem wins.
        // Children lacking the attribute are skipped.
        for (int i = 0; i < childs.size(); i++) {
            Element elTemp = (Element)childs.get(i);
            if (elTemp.getName().compareTo("ArrElem") == 0) {
                String attValue = elTemp.attributeValue(attribute);
                // value must not be null once any ArrElem carries the attribute, because compareTo
                // dereferences it.
                if (attValue != null && attValue.compareTo(value) == 0)
                    retVal = new XMLPointsArrElem(elTemp);
            }
        }
            
        return retVal;
    }


	public static boolean isXMLPoints(XmlBindBase xmlbase) {
		Element el = xmlbase.getDomElement();
        if (el != null)
            if (el.getName().compareTo("Points") == 0)
                return true;
        
        return false;	
	}

	public XMLPoints exportXMLPoints (boolean bFilled) {
        this.warnIfNull();
        if (this.element == null)
        	return null;
        // The copy is deep, so with bFilled true it carries every ArrElem. With bFilled false only
        // the copy is emptied.
        XMLPoints other = new XMLPoints(this.element.createCopy()); 
        if (!bFilled)
        	other.deleteChilds();
        return other;
	}
	
	public void importXMLPoints( XMLPoints other, boolean bFilled) {
		importXML(other, bFilled);
	}
	
	/**
	 * Null when the text parses to nothing or its root tag is not exactly Points.
	 */
	public static final XMLPoints fromStringXMLPoints (String xml) { 
        XmlBindBase result = new XmlBindBase();
        result.fromString(xml);
        if (!result.isNull()) {
            if (result.getTagName().compareTo("Points") == 0)
                return new XMLPoints(result);
        }
        return null;
	}
	
	@Override
   protected String getPackageName() {
       return XMLPoints.class.getPackage().getName();
   }
}
