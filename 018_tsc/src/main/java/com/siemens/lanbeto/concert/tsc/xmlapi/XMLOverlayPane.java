/*
 * Wraps an overlayPane DOM element that holds a mix of panel and embeddedDialog child elements,
 * plus one deprecated boolean attribute. For each child kind there is indexed access, append,
 * insert by position or before a sibling, first-child lookup, listing, removal and search by
 * attribute. All of these work directly on the element's child list, so the element is the only
 * state and the children keep their document order. Static helpers check or parse the overlayPane
 * tag, and export and import copy the pane deep or attributes only.
 */
package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLOverlayPane extends XMLComponentType
{
  
  @Deprecated  
  public static final String SETLOWERLAYERSINVISIBLE = "setLowerLayersInvisible";


  public static final String TAGNAME = "overlayPane";

  public XMLOverlayPane()
  {
    // Creates a detached element named like TAGNAME, so the new pane passes isXMLOverlayPane.
    element = DocumentFactory.getInstance().createElement( "overlayPane" );
  }

  public XMLOverlayPane( XmlBindBase base )
  {
    super( base );
  }

  public XMLOverlayPane( Element ele )
  {
    super( ele );
  }

  /**
   * Deprecated, but still backed by a boolean attribute through the inherited bool helpers; use
   * the has method to tell an absent attribute from a stored false.
   */
  @Deprecated
  public void setSetLowerLayersInvisible( boolean value )
  {
    setValueBool( SETLOWERLAYERSINVISIBLE, value );
  }

  @Deprecated
  public boolean getSetLowerLayersInvisible()
  {
    return getValueBool( SETLOWERLAYERSINVISIBLE );
  }
  @Deprecated
  public boolean hasSetLowerLayersInvisible()
  {
    return hasAttribute( SETLOWERLAYERSINVISIBLE );
  }
  @Deprecated
  public void deleteSetLowerLayersInvisible()
  {
    deleteAttribute( SETLOWERLAYERSINVISIBLE );
  }


  //--------------------------------------------------------------------------------------------------------------------------------
  public XMLPanel getPanel( int i )
  //--------------------------------------------------------------------------------------------------------------------------------
  {
    warnIfNull();
    if (element != null)
    {
      XMLPanel xmlPanel = null;

      // The index counts all children, panels and embedded dialogs together: with children
      // embeddedDialog, panel, getPanel(0) returns null and getPanel(1) returns the panel; an
      // index past the end makes List.get throw IndexOutOfBoundsException.
      Element elem = element.elements().get(i);
      if (elem != null && elem.getName().equals("panel"))
        xmlPanel = new XMLPanel(elem);

      return xmlPanel;
    }

    return (XMLPanel)null;
  }

  //--------------------------------------------------------------------------------------------------------------------------------
  public XMLPanel appendPanel()
  //--------------------------------------------------------------------------------------------------------------------------------
  {
    warnIfNull();
    if(element==null)
      return null;
    // The new panel element is added as the last child, after any embedded dialogs already
    // present, and the returned wrapper edits it in place.
    XMLPanel elem = new XMLPanel();
    element.add(elem.getDomElement());
    return elem;
  }

  //--------------------------------------------------------------------------------------------------------------------------------
  public XMLPanel insertPanel( int i )
  //--------------------------------------------------------------------------------------------------------------------------------
  {
    warnIfNull();
    if(element==null)
      return null;
    XMLPanel elem = new XMLPanel();
    // Uses the live child list from elements(), so the panel goes into this pane at position i
    // among all children; i equal to the child count appends, while a larger i throws
    // IndexOutOfBoundsException.
    element.elements().add(i, elem.getDomElement());
    return elem;
  }

  //--------------------------------------------------------------------------------------------------------------------------------
  public XMLPanel insertPanel(Element before)
  //--------------------------------------------------------------------------------------------------------------------------------
  {
    warnIfNull();
    if(element==null || before==null)
      return null;
    XMLPanel elem = new XMLPanel();

    // Matches before against the direct children with equals and inserts just ahead of it; if it
    // is not a direct child, null is returned and the created panel stays detached.
    List list = element.elements();
    int size = list.size();
    for(int i=0; i<size; i++)
    {
      if( ((Element)list.get(i)).equals(before) )
      {
        list.add(i, elem.getDomElement());
        return elem;
      }
    }

    return null;
  }

  //--------------------------------------------------------------------------------------------------------------------------------
  public XMLPanel getFirstPanel(boolean create)
  //--------------------------------------------------------------------------------------------------------------------------------
  {
    warnIfNull();
    if(element==null)
      return null;
    XMLPanel elem;
    Element childElem = element.element("panel");
    if(childElem!=null)
      elem = new XMLPanel(childElem);
    else if(create)
      return appendPanel();
    else
      return new XMLPanel(childElem);
    return elem;
  }

  //--------------------------------------------------------------------------------------------------------------------------------
  public XMLPanel[] getAllPanel()
  //--------------------------------------------------------------------------------------------------------------------------------
  {
    warnIfNull();
    if(element==null)
      return null;

    // Collects only panel children in document order and skips embedded dialogs; a pane with no
    // panels gives an empty array.
    List list = element.elements();
    ArrayList<XMLPanel> vec = new ArrayList<XMLPanel>(list.size());
    int size = list.size();
    for(int i=0; i<size; i++)
    {
      Element elem = (Element)list.get(i);
      if( elem.getName().equals("panel") )
      {
        vec.add(new XMLPanel(elem));
      }

    }
    return vec.toArray(new XMLPanel[vec.size()]);
  }

  //--------------------------------------------------------------------------------------------------------------------------------
  public void removePanel(XMLPanel toRemove)
  //--------------------------------------------------------------------------------------------------------------------------------
  {
    // Delegates to the inherited removeChild with the wrapper as given.
    removeChild(toRemove);
  }

  //--------------------------------------------------------------------------------------------------------------------------------
  public XMLPanel findPanel(String attrName, String attrValue)
  //--------------------------------------------------------------------------------------------------------------------------------
  {
    warnIfNull();
    if(element==null)
      return null;
    XMLPanel vRet = null;

    // There is no early exit, so the last matching panel is returned: with two panels both having
    // id 1, findPanel("id", "1") gives the second; panels without the attribute never match.
    List list = element.elements();
    int size = list.size();
    for(int i=0; i<size; i++)
    {
      Element elem = (Element)list.get(i);
      if( elem.getName().equals("panel") )
      {
        String val = elem.attributeValue(attrName);
        if(val!=null)
          if(val.equals(attrValue))
          {
            vRet = new XMLPanel(elem);
          }
      }
    }

    return vRet;
  }
  //--------------------------------------------------------------------------------------------------------------------------------
  public XMLEmbeddedDialog getEmbeddedDialog( int i )
  //--------------------------------------------------------------------------------------------------------------------------------
  {
    warnIfNull();
    if (element != null)
    {
      XMLEmbeddedDialog xmlEmbeddedDialog = null;

      // Same counting over all children as getPanel, but only a child tagged embeddedDialog gives
      // a result.
      Element elem = element.elements().get(i);
      if (elem != null && elem.getName().equals("embeddedDialog"))
        xmlEmbeddedDialog = new XMLEmbeddedDialog(elem);

      return xmlEmbeddedDialog;
    }

    return (XMLEmbeddedDialog)null;
  }

  //--------------------------------------------------------------------------------------------------------------------------------
  public XMLEmbeddedDialog appendEmbeddedDialog()
  //--------------------------------------------------------------------------------------------------------------------------------
  {
    warnIfNull();
    if(element==null)
      return null;
    // Added as the last child, so mixed appends keep call order in the child list: appendPanel
    // then appendEmbeddedDialog gives panel, embeddedDialog.
    XMLEmbeddedDialog elem = new XMLEmbeddedDialog();
    element.add(elem.getDomElement());
    return elem;
  }

  //--------------------------------------------------------------------------------------------------------------------------------
  public XMLEmbeddedDialog insertEmbeddedDialog( int i )
  //--------------------------------------------------------------------------------------------------------------------------------
  {
    warnIfNull();
    if(element==null)
      return null;
    XMLEmbeddedDialog elem = new XMLEmbeddedDialog();
    element.elements().add(i, elem.getDomElement());
    return elem;
  }

  //--------------------------------------------------------------------------------------------------------------------------------
  public XMLEmbeddedDialog insertEmbeddedDialog(Element before)
  //--------------------------------------------------------------------------------------------------------------------------------
  {
    warnIfNull();
    if(element==null || before==null)
      return null;
    // The new dialog is attached only when before is a direct child of this pane; otherwise null
    // is returned.
    XMLEmbeddedDialog elem = new XMLEmbeddedDialog();

    List list = element.elements();
    int size = list.size();
    for(int i=0; i<size; i++)
    {
      if( ((Element)list.get(i)).equals(before) )
      {
        list.add(i, elem.getDomElement());
        return elem;
      }
    }

    return null;
  }

  //--------------------------------------------------------------------------------------------------------------------------------
  public XMLEmbeddedDialog getFirstEmbeddedDialog(boolean create)
  //--------------------------------------------------------------------------------------------------------------------------------
  {
    warnIfNull();
    if(element==null)
      return null;
    XMLEmbeddedDialog elem;
    Element childElem = element.element("embeddedDialog");
    if(childElem!=null)
      elem = new XMLEmbeddedDialog(childElem);
    else if(create)
      return appendEmbeddedDialog();
    else
      return new XMLEmbeddedDialog(childElem);
    return elem;
  }

  //--------------------------------------------------------------------------------------------------------------------------------
  public XMLEmbeddedDialog[] getAllEmbeddedDialog()
  //--------------------------------------------------------------------------------------------------------------------------------
  {
    warnIfNull();
    if(element==null)
      return null;

    // Keeps only embeddedDialog children, in document order, and skips panels.
    List list = element.elements();
    ArrayList<XMLEmbeddedDialog> vec = new ArrayList<XMLEmbeddedDialog>(list.size());
    int size = list.size();
    for(int i=0; i<size; i++)
    {
      Element elem = (Element)list.get(i);
      if( elem.getName().equals("embeddedDialog") )
      {
        vec.add(new XMLEmbeddedDialog(elem));
      }

    }
    return vec.toArray(new XMLEmbeddedDialog[vec.size()]);
  }

  //--------------------------------------------------------------------------------------------------------------------------------
  public void removeEmbeddedDialog(XMLEmbeddedDialog toRemove)
  //--------------------------------------------------------------------------------------------------------------------------------
  {
    removeChild(toRemove);
  }

  //--------------------------------------------------------------------------------------------------------------------------------
  public XMLEmbeddedDialog findEmbeddedDialog(String attrName, String attrValue)
  //--------------------------------------------------------------------------------------------------------------------------------
  {
    warnIfNull();
    if(element==null)
      return null;
    // Keeps the last match, as findPanel does; null when no embedded dialog has the attribute with
    // that value.
    XMLEmbeddedDialog vRet = null;

    List list = element.elements();
    int size = list.size();
    for(int i=0; i<size; i++)
    {
      Element elem = (Element)list.get(i);
      if( elem.getName().equals("embeddedDialog") )
      {
        String val = elem.attributeValue(attrName);
        if(val!=null)
          if(val.equals(attrValue))
          {
            vRet = new XMLEmbeddedDialog(elem);
          }
      }
    }

    return vRet;
  }



  //------------------------------------------------------
  @Override
  protected String getPackageName()
  //------------------------------------------------------
  {
    // Taken from the class object, so it follows the class's actual package.
    return XMLOverlayPane.class.getPackage().getName();
  }

  //------------------------------------------------------
  public static boolean isXMLOverlayPane(XmlBindBase element)
  //------------------------------------------------------
  {
    // The argument must be non-null; only the overlayPane tag gives true.
    Element elem = element.getDomElement();
    if(elem!=null && elem.getName().equals(TAGNAME))
      return true;
    return false;
  }

  //------------------------------------------------------
  public XMLOverlayPane exportXMLOverlayPane(boolean deep)
  //------------------------------------------------------
  {
    warnIfNull();

    if(element==null)
      return null;

    XMLOverlayPane elem;
    // A deep export copies all panels and embedded dialogs with the pane; the shallow branch
    // copies attributes only, so the result has no children.
    if(deep)
    {
      elem = new XMLOverlayPane( element.createCopy() );
    }
    else
    {
      elem = new XMLOverlayPane();
      elem.element.appendAttributes( this.element );
    }

    return elem;
  }

  //----------------------------------------------------------------------
  public void importXMLOverlayPane(XMLOverlayPane toImport, boolean deep)
  //----------------------------------------------------------------------
  {
    // Passes the deep flag unchanged to the inherited importXML.
    importXML(toImport, deep);
  }

  //------------------------------------------------------------------------------------
  public static final XMLOverlayPane fromStringXMLOverlayPane(String xmlText)
  //------------------------------------------------------------------------------------
  {
    // Returns a typed wrapper only when parsing left an element whose root tag is overlayPane;
    // null for any other root.
    XmlBindBase dummy = new XmlBindBase();
    dummy.fromString(xmlText);

    if(!dummy.isNull())
      if(dummy.getTagName().equals(TAGNAME))
        return new XMLOverlayPane(dummy);
    return null;
  }

}
