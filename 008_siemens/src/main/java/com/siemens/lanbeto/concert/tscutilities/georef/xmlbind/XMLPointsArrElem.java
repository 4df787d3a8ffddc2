package com.siemens.lanbeto.concert.tscutilities.georef.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.List;
import java.util.Vector;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Binds one point as an ArrElem holding X and Y children. X and Y share a single child list, so
 * every positional method counts both kinds.
 */
public class XMLPointsArrElem extends XmlBindBase {    
	public static final String TAGNAME = "ArrElem";

	public XMLPointsArrElem() {
		element = DocumentFactory.getInstance().createElement(TAGNAME);
	}

	public XMLPointsArrElem(XmlBindBase xmlBase) {
        super(xmlBase);          
    }  
    
    public XMLPointsArrElem(Element otherElement) {
        super(otherElement);          
    }      

    /**
    *   Retorna o elemento XMLX localizado na posicao index
    *
    *   @param index Indice base zero do elemento que deseja obter.
    *   @return Objeto XMLX ao nivel desse elemento ou null se falhar.
    */
    public XMLX getX(int index) {
        this.warnIfNull();
        if (this.element != null) {        
            // index runs over all children, Y included. With children X, Y, X: getX(0) and getX(2)
            // return the two X elements, and getX(1) returns null because child 1 is a Y. An
            // out-of-range index throws.
            Element elTemp = this.element.elements().get(index);
            if (elTemp != null) {
                if (elTemp.getName().compareTo("X") == 0)
                    return new XMLX(elTemp);
                else
                    return null;
            }
            else
                return null;
        }
        return null;
    }    
    
    /**
    *   Cria um novo elemento XMLX localizado na ultima posicao.
    *
    *   @return Objeto XMLX ao nivel se adicionado com sucesso ou null se falhar.
    */
    public XMLX appendX() {
        this.warnIfNull();        
        if (this.element == null)
            return null;
        XMLX newElement = new XMLX();
        // Adds after all existing content, so a new X follows any Y already present.
        this.element.content().add(newElement.getDomElement());
        return newElement;
    }    
    
    /**
    *   Cria um novo elemento XMLX localizado na posicao index
    *
    *   @param index Indice base zero ao qual se quer inserir o elemento.
    *   @return Objeto XMLX ao nivel se adicionado com sucesso ou null se falhar.
    */    
    public XMLX insertX(int index) {
        this.warnIfNull();
        if (this.element == null)
            return null;
        XMLX newElement = new XMLX();
        // The position counts X and Y children together. insertX(0) puts the new X ahead of any Y;
        // an index above the child count throws.
        this.element.elements().add(index, newElement.getDomElement());
        return newElement;
    }

    /**
    *   Cria um novo elemento XMLX localizado antes de elemento especificado
    *
    *   @param elem Elemento antes do qual se pretende adicionar o novo.
    *   @return Objeto XMLX ao nivel se adicionado com sucesso ou null se falhar.
    */        
    public XMLX insertX(Element elem) {
        this.warnIfNull();        
        if (this.element == null || elem == null)
            return null;
        XMLX resultElement = new XMLX();
        List temp = this.element.elements();
        boolean added = false;
        for (int i = 0; i < temp.size(); i++) {
            // elem may be a Y as well as an X. The new X goes directly before the first equal
            // child; if none matches, it is left unattached and null is returned.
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
    *   Retorna o primeiro elemento XMLX localizado ao mesmo nivel.
    *
    *   @param bCreateIfNull True se este elemento deve ser criado caso nao exista.    
    *   @return Objeto XMLX ao nivel ou null se falhar.
    */ 
    public XMLX getFirstX(boolean bCreateIfNull) {
        this.warnIfNull();    
        if (this.element == null)
            return null;
    
        Element elTemp = this.element.element("X");
        // With bCreateIfNull false and no X child, the result wraps a null element instead of
        // being null.
        if (elTemp == null && bCreateIfNull)
            return this.appendX();
        else
            return new XMLX(elTemp);
    }

    /**
    *   Retorna todos os elementos XMLX localizados ao mesmo nivel.
    *
    *   @return Vetor de XMLX ou null se falhar.
    */
    public XMLX[] getAllX() {
        this.warnIfNull();    
        if (this.element == null)
            return null;
            
        Vector vecTemp = new Vector();
                
        List childs = this.element.elements();
                
        for (int i = 0; i < childs.size(); i++) {
            if (((Element)childs.get(i)).getName().compareTo("X") == 0)
                vecTemp.add((Element)childs.get(i));
        }
            
        // Y children are skipped. No X children gives an empty array; null only when this wrapper
        // has no element.
        XMLX[] retVal = new XMLX[vecTemp.size()];
                
        for (int i = 0; i < vecTemp.size(); i++) {
            retVal[i] = new XMLX((Element)vecTemp.get(i));
        }
                
        return retVal;
    }

    /**
    *   Remove um elemento XMLX da arvore de elementos.
    *
    *   @param elem Elemento a ser removido.
    */
    public void removeX(XMLX elem) {
        this.removeChild(elem);
    }

    /**
    *   Procura por um elemento XMLX com determinado atributo e conteudo.
    *
    *   @param attribute Nome do atributo.
    *   @param value     Valor desejado do atributo.
    *   @return Objeto XMLX ao nivel se encontrado ou null se falhar.
    */
    public XMLX findX(String attribute, String value) {
        this.warnIfNull();
        if (this.element == null)
            return null;
            
        XMLX retVal = null;
            
        List childs = this.element.elements();
            
        for (int i = 0; i < childs.size(); i++) {
            Element elTemp = (Element)childs.get(i);
            if (elTemp.getName().compareTo("X") == 0) {
                String attValue = elTemp.attributeValue(attribute);
                // The search runs to the end, so the last matching X is returned. value must not
                // be null once an X carries the attribute.
                if (attValue != null && attValue.compareTo(value) == 0)
                    retVal = new XMLX(elTemp);
            }
        }
            
        return retVal;
    }


    /**
    *   Retorna o elemento XMLY localizado na posicao index
    *
    *   @param index Indice base zero do elemento que deseja obter.
    *   @return Objeto XMLY ao nivel desse elemento ou null se falhar.
    */
    public XMLY getY(int index) {
        this.warnIfNull();
        if (this.element != null) {        
            // Same shared index as getX. With children X, Y, X: getY(1) returns the Y, while
            // getY(0) and getY(2) return null.
            Element elTemp = this.element.elements().get(index);
            if (elTemp != null) {
                if (elTemp.getName().compareTo("Y") == 0)
                    return new XMLY(elTemp);
                else
                    return null;
            }
            else
                return null;
        }
        return null;
    }    
    
    /**
    *   Cria um novo elemento XMLY localizado na ultima posicao.
    *
    *   @return Objeto XMLY ao nivel se adicionado com sucesso ou null se falhar.
    */
    public XMLY appendY() {
        this.warnIfNull();        
        if (this.element == null)
            return null;
        XMLY newElement = new XMLY();
        // Appends after all content, so the new Y follows any existing X.
        this.element.content().add(newElement.getDomElement());
        return newElement;
    }    
    
    /**
    *   Cria um novo elemento XMLY localizado na posicao index
    *
    *   @param index Indice base zero ao qual se quer inserir o elemento.
    *   @return Objeto XMLY ao nivel se adicionado com sucesso ou null se falhar.
    */    
    public XMLY insertY(int index) {
        this.warnIfNull();
        if (this.element == null)
            return null;
        XMLY newElement = new XMLY();
        // index counts X and Y children together, not Y children alone. Out of range throws.
        this.element.elements().add(index, newElement.getDomElement());
        return newElement;
    }

    /**
    *   Cria um novo elemento XMLY localizado antes de elemento especificado
    *
    *   @param elem Elemento antes do qual se pretende adicionar o novo.
    *   @return Objeto XMLY ao nivel se adicionado com sucesso ou null se falhar.
    */        
    public XMLY insertY(Element elem) {
        this.warnIfNull();        
        if (this.element == null || elem == null)
            return null;
        XMLY resultElement = new XMLY();
        List temp = this.element.elements();
        boolean added = false;
        for (int i = 0; i < temp.size(); i++) {
            // Inserts before the first child equal to elem, which may be an X. If elem is not
            // found, null is returned and nothing is attached.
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
    *   Retorna o primeiro elemento XMLY localizado ao mesmo nivel.
    *
    *   @param bCreateIfNull True se este elemento deve ser criado caso nao exista.    
    *   @return Objeto XMLY ao nivel ou null se falhar.
    */ 
    public XMLY getFirstY(boolean bCreateIfNull) {
        this.warnIfNull();    
        if (this.element == null)
            return null;
    
        Element elTemp = this.element.element("Y");
        // With bCreateIfNull false and no Y child, a wrapper around a null element is returned.
        if (elTemp == null && bCreateIfNull)
            return this.appendY();
        else
            return new XMLY(elTemp);
    }

    /**
    *   Retorna todos os elementos XMLY localizados ao mesmo nivel.
    *
    *   @return Vetor de XMLY ou null se falhar.
    */
    public XMLY[] getAllY() {
        this.warnIfNull();    
        if (this.element == null)
            return null;
            
        Vector vecTemp = new Vector();
                
        List childs = this.element.elements();
                
        for (int i = 0; i < childs.size(); i++) {
            if (((Element)childs.get(i)).getName().compareTo("Y") == 0)
                vecTemp.add((Element)childs.get(i));
        }
            
        // X children are skipped. No Y children gives an empty array, not null.
        XMLY[] retVal = new XMLY[vecTemp.size()];
                
        for (int i = 0; i < vecTemp.size(); i++) {
            retVal[i] = new XMLY((Element)vecTemp.get(i));
        }
                
        return retVal;
    }

    /**
    *   Remove um elemento XMLY da arvore de elementos.
    *
    *   @param elem Elemento a ser removido.
    */
    public void removeY(XMLY elem) {
        this.removeChild(elem);
    }

    /**
    *   Procura por um elemento XMLY com determinado atributo e conteudo.
    *
    *   @param attribute Nome do atributo.
    *   @param value     Valor desejado do atributo.
    *   @return Objeto XMLY ao nivel se encontrado ou null se falhar.
    */
    public XMLY findY(String attribute, String value) {
        this.warnIfNull();
        if (this.element == null)
            return null;
            
        XMLY retVal = null;
            
        List childs = this.element.elements();
            
        for (int i = 0; i < childs.size(); i++) {
            Element elTemp = (Element)childs.get(i);
            if (elTemp.getName().compareTo("Y") == 0) {
                String attValue = elTemp.attributeValue(attribute);
                // The last matching Y wins, since the loop does not break. A null value throws
                // once a Y has the attribute.
                if (attValue != null && attValue.compareTo(value) == 0)
                    retVal = new XMLY(elTemp);
            }
        }
            
        return retVal;
    }


	public static boolean isXMLPointsArrElem(XmlBindBase xmlbase) {
		Element el = xmlbase.getDomElement();
        if (el != null)
            if (el.getName().compareTo("ArrElem") == 0)
                return true;
        
        return false;	
	}

	public XMLPointsArrElem exportXMLPointsArrElem (boolean bFilled) {
        this.warnIfNull();
        if (this.element == null)
        	return null;
        // The deep copy includes the X and Y children when bFilled is true. Clearing only ever
        // affects the copy.
        XMLPointsArrElem other = new XMLPointsArrElem(this.element.createCopy()); 
        if (!bFilled)
        	other.deleteChilds();
        return other;
	}
	
	public void importXMLPointsArrElem( XMLPointsArrElem other, boolean bFilled) {
		importXML(other, bFilled);
	}
	
	/**
	 * Null when parsing fails or the root is not exactly ArrElem. An ArrElem from Points and one
	 * from RelatedObjects both pass this test.
	 */
	public static final XMLPointsArrElem fromStringXMLPointsArrElem (String xml) { 
        XmlBindBase result = new XmlBindBase();
        result.fromString(xml);
        if (!result.isNull()) {
            if (result.getTagName().compareTo("ArrElem") == 0)
                return new XMLPointsArrElem(result);
        }
        return null;
	}
	
	@Override
   protected String getPackageName() {
       return XMLPointsArrElem.class.getPackage().getName();
   }
}
