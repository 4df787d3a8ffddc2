package com.siemens.lanbeto.concert.framework.xmlbind;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.io.StringReader;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentFactory;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.InputSource;

/**
 * Basisklasse fuer die XML-Bindings.
 * Funktionalitaet:
 *  
 * - ein XML-File in ein Databinding laden.
 * - ein Databinding als XML-File speichern.
 * - Dokument als String in ein Databinding umwandeln.
 * - Wrapper-Methoden fuer den Zugriff auf die XML-Attribute (mit direktem 
 *   Datentypzugriff)  
 * - Zugriff auf Class-Member ueber XPATH mit sog. XMLBinding Objekten
 *   (XPATH und einzelner Zugriff). 
 * - Loeschen von Attributen, Inhalten.    
 * 
 * 
 * Beipiel fuer das Lesen der Version aus einem VersionInfo XML-File:
 * 
 * XMLVersionInfo xmlBase = new XMLVersionInfo();
 * xmlBase.load( "mein_file" );
 * 
 * String version = xmlBase.getVersion();  
 * 
 * 
 * 
 */
public class XmlBindBase implements Serializable
{
  
  private static final long serialVersionUID = 8847412544823666549L;
  
  // default splitters for comma separated key/value pairs  
  private static final Pattern COMMA_SPLITTER = Pattern.compile(",");
  private static final Pattern EQUALS_SPLITTER = Pattern.compile("=");
  
  protected Element element;
  
  /**
   * Ein Constructor, der direkt ein Element erzeugt.
   * @param tag
   */
  public 
  XmlBindBase(String tag) 
  {
      // The new element belongs to no document until it is added somewhere or saved.
      this.element = DocumentFactory.getInstance().createElement(tag);
  }
  
  
  private static final Logger LOG = LoggerFactory.getLogger(XmlBindBase.class.getName());

	public XmlBindBase() 
	{
	  element = null;
	}

	public 
	XmlBindBase(Element element) 
	{
	  this.element = element;
	}
	
	/**
	 * @param xmlBase
	 */	
	public 
	XmlBindBase(XmlBindBase xmlBase)
	{
	  // A null or empty source leaves element null. Otherwise both objects share the same DOM
	  // element, and changes through either are visible in both.
	  if( xmlBase == null || xmlBase.isNull() )
	  {
	    return;
	  }
	  
	  element = xmlBase.getDomElement();
	}
	
	/**
	 * Das Root-Element wird gesetzt.
	 * @param element
	 */
	public void 
	setElement(Element element) 
	{
	  this.element = element;
	}
	
  /**
   * Gibt zurueck, ob das Root-Element Null ist.
   * @return
   */
  public boolean
  isNull()
  {
    if( element == null )
    {
      return true;
    }

    return false;
  }
	
	
	/**
	 * Setzt den Content-Text des Elements
	 * @param text
	 */
	public void 
	setText(String text) 
	{
	  warnIfNull();
	  if( element == null )
	  {
	    return;
	  }
	  
    element.setText(text);
	}

	
	/**
	 * Holt den Content-Text des Elements
	 */
  public String 
  getText() 
  {
    warnIfNull();
    if( element == null )
    {
      return null;
    }
    
    return element.getText();
  }	
	
	/**
	 * Laden eines XML-Files aus einem InputStream.
	 * @param inputStream 
	 * @return true, wenn das File geladen wurde
	 */
	public boolean 
	load( InputStream inputStream )
	{
	  // The element is reset first, so a failed parse leaves the object null (isNull() true)
	  // rather than keeping the previous tree. The caller owns the stream, and it is not closed
	  // here.
	  element = null;

    SAXReader reader = SAXReaderPool.getReader( true, false );
    
	  try
	  {
      Document document = reader.read( inputStream  );
      SAXReaderPool.putReader( reader );
      element = document.getRootElement();
	  }
	  catch( DocumentException e )
	  {
	    LOG.error( "Error parsing file", e );
	  }
	  
	  if( element == null )
	  {
	    return false;
	  }
	  else
	  {
	    return true;
	  }
	}

	/**
	 * Laden eines XML-Files.
	 * @param file
	 * @return true, wenn das File geladen wurde
	 */
	public boolean 
	load(String file)
	{
	  return load( file, false );
	}

  /**
   * Laden eines XML-Files.
   * @param file
   * @param logErrors
   * @return true, wenn das File geladen wurde
   */
  public boolean 
  load(String file, boolean logErrors)
  {
    // The element is reset first, so a failed load leaves the object empty. With logErrors false,
    // parse and IO failures are silent and only the false return signals them.
    element = null;

    FileInputStream inputStream = null;
    
	  try
	  {
      File f = new File(file);
      inputStream = new FileInputStream( f );
      SAXReader reader = SAXReaderPool.getReader( true, false );
      Document document = reader.read( inputStream  );
      SAXReaderPool.putReader( reader );
      element = document.getRootElement();
	  }
	  catch( DocumentException e )
	  {
	      if( logErrors )
	      {
	          LOG.error( "Error loading " + file + ":\n" + e );
	      }
	  }
	  catch( IOException e )
	  {
	      if( logErrors )
	      {
	          LOG.error( "Error loading " + file + ":\n" + e );
	      }
	  }
	  finally
	  {
	    if( inputStream != null )
	    {
	      try
	      {
          // A failure while closing is ignored. The result depends only on whether a root element
          // was read.
          inputStream.close();
        } catch (IOException e)
        {
        }
	    }
	  }
	  
	  if( element == null )
	  {
	    return false;
	  }
	  else
	  {
	    return true;
	  }
	}
	

	/**
	 * Laden eines XML-Files mit mergeAdjacentText=true, d.h.
	 * der Content-Text wird ueber mehrere XMLText-Knoten insgesamt,
	 * bei Endknoten, als ein String geladen.
	 * Damit stehen MCC-Texte
	 * 
	 * <info title="MDI-Version">
       <text lang="DEU">Version: 0kH1</text>
       <text lang="ENG">Version: 0kH1 eng Text</text>
       <text lang="ENG">Version: 0kH1 eng Textdfg</text>
     </info>
     <info title="MDI-Version neu">
     <![CDATA[Version: 0kH1]]>
     </info>
     <info title="MDI-Version3">
     Version: 0kH1
     </info>
	 * 
	 * @param file
	 * @return true, wenn das File geladen wurde
	 */
	public boolean 
	loadMergeAdjacentText( String file )
	{
	  element = null;

	  FileInputStream inputStream = null;
	      
	  try
	  {
      File f = new File(file);
      inputStream = new FileInputStream( f );
      // The only difference from load(String) is the second pool flag, which this method's own
      // description ties to merging adjacent text nodes.
      SAXReader reader = SAXReaderPool.getReader( true, true );
      Document document = reader.read( inputStream  );
      SAXReaderPool.putReader( reader );
      element = document.getRootElement();
      
      
	  }
	  catch( DocumentException e )
	  {
	    LOG.error( "Error loading " + file + ":\n" + e );
	  }
	  catch( IOException e )
	  {
	    LOG.error( "Error loading " + file + ":\n" + e );
	  }
	  finally
	  {
	    if( inputStream != null )
	    {
	      try
	      {
          inputStream.close();
        } catch (IOException e)
        {
        }
	    }
	  }
	  
	  if( element == null )
	  {
	    return false;
	  }
	  else
	  {
	    return true;
	  }
	}
	
	/**
	 * Speichert das XML-File in einem File.
	 * @param file
	 */
	public boolean
	save(String file)
	{
	  warnIfNull();
	  
    if( element == null )
    {
      return false;
    }
    
    boolean retVal = true;

    FileOutputStream out;
    try
    {
      out = new FileOutputStream(file);
      // Pretty printing trims text content. saveNoTrim is the variant that keeps whitespace.
      OutputFormat format = OutputFormat.createPrettyPrint();
      XMLWriter writer = new XMLWriter( out,format );
      Document doc = element.getDocument();
      if( doc ==  null )
      {
        // An element without a document is wrapped in a new one so the writer emits a complete
        // document.
        doc = DocumentFactory.getInstance().createDocument( element );
      }
      writer.write( doc );
      // Closing the writer also closes the file stream.
      writer.close();

    } catch (FileNotFoundException e)
    {
      LOG.error( "Error saving to File " + file + "\n" + e );
      retVal = false;
    }
    catch (IOException e)
    {
      LOG.error( "Error saving to File " + file + "\n" + e );
      retVal = false;
    }
    
    return retVal;      
	}

  /**
   * Speichert das XML-File in einem File.
   * Wird der Parameter OutFormat vorgegeben
   * @param file
   */
  public boolean save(String file, OutputFormat format)
  {
      warnIfNull();
      if(element == null)
      {
          return false;
      }
      boolean retVal = true;

      FileOutputStream out;
      try
      {
          out = new FileOutputStream(file);
          XMLWriter writer = new XMLWriter( out,format );
          Document doc = element.getDocument();
          if( doc ==  null )
          {
              doc = DocumentFactory.getInstance().createDocument( element );
          }
          writer.write( doc );
          writer.close();
      }
      catch(FileNotFoundException e)
      {
          LOG.error( "Error saving to File " + file + "\n" + e );
          retVal = false;
      }
      catch(IOException e)
      {
          LOG.error( "Error saving to File " + file + "\n" + e );
          retVal = false;
      }

      return retVal;
  }

	/**
	 * Speichert das XML-File in einem File. Es werden keine Leerzeichen-Zeichen entfernt
	 * @param file
	 */
	public boolean  
	saveNoTrim( String file )
	{
	  OutputFormat format = OutputFormat.createPrettyPrint();
      
	  format.setTrimText  ( false );

	  return save( file, format );
	}
	
	/**
	 * Gibt den Namen des Elements zurueck.
	 * @return
	 */
	public String 
	getTagName() 
	{
	  warnIfNull();
    if( element != null )
    {
      return element.getName();
    }
    else
    {
      return null;
    }
	}

	/**
	 * Gibt den Inhalt des Dokuments als String zurueck.
	 * @return
	 */
	@Override
	public String 
	toString()
	{
	  warnIfNull();
	  if( element == null )
	  {
	    return null;
	  }
	  
    return element.asXML();
	}
	
	/**
	 * Generiert die XML-Daten in einen formatierten String.
	 * @return
	 */
	public String 
	toFormatedString()
	{
	  warnIfNull();
	  
    if( element == null )
    {
      return null;
    }

    String retVal = null;
    ByteArrayOutputStream bout = new ByteArrayOutputStream();

    try
    {
      
      OutputFormat format = OutputFormat.createPrettyPrint();

      format.setOmitEncoding(true);
      format.setSuppressDeclaration(true);
      
      XMLWriter writer = new XMLWriter( bout, format );

      // A copy is wrapped so the live element is not moved into a new document or detached from
      // its parent.
      Document doc = DocumentFactory.getInstance().createDocument( element.createCopy() );
      writer.write( doc );
      writer.flush();
      // The bytes are decoded as UTF-8, which is the writer's default encoding since the format
      // sets none. The declaration is suppressed, so the string starts with the root tag.
      retVal = new String( bout.toByteArray(), "UTF-8" );
    } catch (FileNotFoundException e)
    {
      LOG.error( "Error generate XML to String:\n" + e );
    }
    catch (IOException e)
    {
      LOG.error( "Error generate XML to String:\n" + e );
    }
    
    return retVal;

	}


	/**
	 * Wandelt einen String in das XML-Format.
	 * @param text
	 * @return
	 */
	public boolean 
	fromString(String text)
	{
	  element = null;
	  
    InputSource source = new InputSource( new StringReader( text ) );

    try
    {
      SAXReader reader = SAXReaderPool.getReader( false, false );
      Document document = reader.read(source);
      SAXReaderPool.putReader( reader );
      element = document.getRootElement();
    }
    catch( DocumentException e )
    {
      // The full stack trace is logged only at debug level. Otherwise just the exception text is
      // added to the message.
      if(LOG.isDebugEnabled())
      {
	      LOG.error( "Error converting " + text, e );
      }
      else
      {
	      LOG.error( "Error converting " + text + ":\n" + e );
      }
    }
    
    if( element == null )
    {
      return false;
    }
    else
    {
      return true;
    }
    
	}
	
	/**
	 * Wandelt einen String in das Binding-Format des uebergebenen Package-Name.
	 * Dabei wird erst der String in ein normales XML-Objekt geparst und dann in
	 * ein Binding-Format gewandelt.
	 * @param text
	 * @param pck
	 * @return
	 */
  public static XmlBindBase  
  fromStringToBindClass(String text, String pck)
  {
    XmlBindBase xmlObject = new XmlBindBase();
    boolean success = xmlObject.fromString( text );
    if( !success )
    {
      // Null means the text could not be parsed.
      return null; 
    }
    return XmlBindUtil.toBindClass( xmlObject, pck );
  }
	
	/**
	 * Gibt das Root-Element zurueck.
	 * @return
	 */
	public Element 
	getDomElement() 
	{
		return element;
	}
	
	//   Setzen von Werten.
	
	/**
	 * Setzt einen Attribut-Wert vom ersetzenden Datentyp.
	 * @param name
	 * @param value
	 */
	public void 
	setValueBool(String name, boolean value ) 
	{
	  warnIfNull();
    if( element != null )
    {
      element.addAttribute(name, String.valueOf(value));
    }
	}

	
	/**
	 * Setzt einen Attribut-Wert vom ersetzenden Datentyp.
	 * @param name
	 * @param value
	 */
	public void 
	setValueString(String name, String value ) 
	{
	  warnIfNull();
    if( element != null )
    {
      // A null value is stored as an empty attribute, so the attribute stays present. Use
      // setValueStringNull to remove it instead.
      if( value == null )
      {
    	  value = "";
      }
      element.addAttribute(name, String.valueOf(value));
    }
	}

	/**
	 * Setzt einen Attribut-Wert vom ersetzenden Datentyp.
	 * Wenn value null ist, dann wird das Attribute geloescht
	 * @param name
	 * @param value
	 */
	public void 
	setValueStringNull(String name, String value ) 
	{
		warnIfNull();
	    if( element != null )
	    {
	      if( value == null )
	      {
	    	  Attribute attribute = element.attribute(name);
	    	  if(attribute != null)
	    	  {
	    		  element.remove(attribute);
	    	  }
	      }
	      else
	      {
	    	  element.addAttribute(name, String.valueOf(value));
	      }
	    }
	}

    /**
	 * Setzt einen Attribut-Wert vom ersetzenden Datentyp.
	 * @param name
	 * @param value
	 */
	public void 
	setValueInt(String name, int value ) 
	{
	  warnIfNull();
    if( element != null )
    {
      element.addAttribute(name, String.valueOf(value));
    }
	}

	/**
	 * Setzt einen Attribut-Wert vom ersetzenden Datentyp.
	 * @param name
	 * @param value
	 */
	public void 
	setValueShort(String name, short value ) 
	{
	  warnIfNull();
    if( element != null )
    {
      element.addAttribute(name, String.valueOf(value));
    }
	}
	
	
	/**
	 * Setzt einen Attribut-Wert vom ersetzenden Datentyp.
	 * @param name
	 * @param value
	 */
	public void 
	setValueDouble(String name, double value ) 
	{
	  warnIfNull();
	  if( element != null )
    {
      element.addAttribute(name, String.valueOf(value));
    }
	}
	
	/**
	 * Setzt einen Attribut-Wert vom ersetzenden Datentyp.
	 * @param name
	 * @param value
	 */
	public void 
	setValueLong(String name, long value ) 
	{
	  warnIfNull();
	  if( element != null )
    {
      element.addAttribute(name, String.valueOf(value));
    }
	}

	/**
	 * Setzt einen Attribut-Wert vom ersetzenden Datentyp.
	 * @param name
	 * @param value
	 */
  public void
  setValueDateTime(String name, XmlDateTime value )
  {
    warnIfNull();
    if( element != null )
    {
      element.addAttribute(name, value.toString());
    }
  }

  /**
   * Setzt einen Attribut-Wert vom ersetzenden Datentyp.
   * @param name
   * @param value
   */
  public void
  setValueDateTime(String name, XmlDateTime value, int dateTimeType)
  {
    warnIfNull();
    if( element != null )
    {
      // Cases 2 and 5 write date and time, 1 only the date, and 0 and 4 only the time. Every other
      // value, including 3, writes value.toString().
      switch(dateTimeType)
      {
      case 2:
      case 5:
        element.addAttribute(name, value.toDateTimeString());
        break;

      case 1:
        element.addAttribute(name, value.toDateString());
        break;

      case 0:
      case 4:
        element.addAttribute(name, value.toTimeString());
        break;

      default:
        element.addAttribute(name, value.toString());
        break;
      }
    }
  }

	/**
	 * Gibt einen String aus einem Attribut des Root-Elements zurueck.
	 * @param name
	 * @return
	 */
	public String 
	getValueString(String name) 
	{
	  warnIfNull();
	  if( element != null )
    {
      return element.attributeValue(name);
    }
	  else
	  {
	    return null;
	  }
	}

	/**
	 * Gibt einen Boolean aus einem Attribut des Root-Elements zurueck.
	 * @param name
	 * @return
	 */
	public boolean  
	getValueBool(String name) 
	{
	  warnIfNull();
	  if( element != null )
    {
      // A missing attribute yields false, because Boolean.valueOf(null) is false.
      return Boolean.valueOf( element.attributeValue(name) ).booleanValue();
    }
	  else
	  {
	    return false;
	  }
	}	
	
	/**
	 * Gibt einen Long aus einem Attribut des Root-Elements zurueck.
	 * @param name
	 * @return
	 */
	public long  
	getValueLong(String name) 
	{
	  warnIfNull();
	  if( element != null )
    {
      return Long.valueOf( element.attributeValue(name) ).longValue();
    }
	  else
	  {
	    return 0;
	  }
	}
	
	/**
	 * Gibt einen Integer aus einem Attribut des Root-Elements zurueck.
	 * @param name
	 * @return
	 */
	public int  
	getValueInt(String name) 
	{
	  warnIfNull();
	  if( element != null )
    {
      // Only a null element gives 0. A missing attribute passes null to Integer.valueOf and throws
      // NumberFormatException, as does non-numeric text. The same holds for the long and short
      // getters. Double.valueOf throws NullPointerException on a missing attribute.
      return Integer.valueOf( element.attributeValue(name) ).intValue();
    }
	  else
	  {
	    return 0;
	  }
	}
	
	/**
	 * Gibt einen Short aus einem Attribut des Root-Elements zurueck.
	 * @param name
	 * @return
	 */
	public short  
	getValueShort(String name) 
	{
	  warnIfNull();
	  if( element != null )
    {
      return Short.valueOf( element.attributeValue(name) ).shortValue();
    }
	  else
	  {
	    return 0;
	  }
	}

	/**
	 * Gibt einen Double aus einem Attribut des Root-Elements zurueck.
	 * @param name
	 * @return
	 */
	public double  
	getValueDouble(String name) 
	{
	  warnIfNull();
	  if( element != null )
    {
      return Double.valueOf( element.attributeValue(name) ).doubleValue();
    }
	  else
	  {
	    return 0;
	  }
	}

    /**
     * @param name
     * @return XmlDateTime
     */
    public XmlDateTime
    getValueDateTime(String name)
    {
        warnIfNull();
        if( element != null )
        {
            return new XmlDateTime(element.attributeValue(name));
        }
        else
        {
            return null;
        }
    }
	
	/**
	 * Gibt die Anzahl der Kindelemente zurueck.
	 * @return
	 */
	public int
	size()
	{
	  warnIfNull();
	  if( element != null )
    {
	    return element.elements().size();
    }
	  else
	  {
	    return 0;
	  }
	}
	
	/**
	 * Gibt einen Kindknoten an einer Stelle zurueck.
	 * @param index
	 * @return
	 */
	public XmlBindBase  
	getContentAt(int index)
	{
	  warnIfNull();
	  if( element != null )
    {
      // An out-of-range index throws from the list. Null is returned only when element is null.
      return convertToRealXmlBindClass(element.elements().get(index));
    }
	  else
	  {
	    return null;
	  }
	}

	/**
	 * Gibt alle Kindknoten zurueck.
	 * @return
	 */
	public XmlBindBase[]  
	getAllContent()
	{
	  warnIfNull();
	  
	  if( this.element == null )
	  {
	    // An empty array, never null, is returned when element is null.
	    return new XmlBindBase[0];      
	  }
	  
	  List elements = this.element.elements();  
	  
	  int count = elements.size();
	  XmlBindBase[] retArr = new XmlBindBase[count];
	  
    int i=0;
    
    for (Iterator iter = elements.iterator(); iter.hasNext();) 
    {
      Element element = (Element) iter.next();
      XmlBindBase xmlBindBase = convertToRealXmlBindClass( element );
      retArr[i++] = xmlBindBase;
    }

	  return retArr;
	}

	
  /**
   * Gibt einen Kindknoten zurueck.
   * @param elements
   * @param index
   * @return
   */
  private XmlBindBase  
  getContentAt(List elements, int index)
  {
    Element el = (Element)elements.get( index ); 
    return convertToRealXmlBindClass( el );
  }
	
	/**
   * Gibt einen Kindknoten als Basis-Objekt zurueck.
   * @param index
   * @return
   */
	public XmlBindBase  
	getBaseContentAt( int index )
	{
    warnIfNull();
    if( element != null )
    {
      return new XmlBindBase(element.elements().get(index));
    }
    else
    {
      return null;
    }
	}

  /**
   * Gibt alle Kindknoten zurueck als Basis-Objekt.
   * @return
   */
  public XmlBindBase[]  
  getAllBaseContent()
  {
    warnIfNull();
    
    if( this.element == null )
    {
      return new XmlBindBase[0];      
    }
    
    List elements = this.element.elements();  
    
    int count = elements.size();
    XmlBindBase[] retArr = new XmlBindBase[count];
    
    int i=0;
    
    for (Iterator iter = elements.iterator(); iter.hasNext();) 
    {
      Element element = (Element) iter.next();
      XmlBindBase xmlBindBase = new XmlBindBase( element );
      retArr[i++] = xmlBindBase;
    }

    return retArr;
  }

  /**
   * Gibt einen Kindknoten zurueck als Basis-Objekt.
   * @param elements
   * @param index
   * @return
   */
  private XmlBindBase  
  getBaseContentAt(List elements, int index)
  {
    return new XmlBindBase((Element)elements.get(index));
  }

	/**
	 * Loescht alle Kindelemente.
	 */
	public void
	deleteChilds()
	{
	  warnIfNull();
	  if( element != null )
    {
      // The list from elements() is backed by the element, so clearing it removes the child
      // elements. Text and other non-element content stay.
      element.elements().clear();
    }
	}

	/**
	 * Loescht alle Attribute des Elements.
	 */
	public void
	deleteAttributes()
	{
	  warnIfNull();
	  if( element != null )
    {
      element.attributes().clear();
    }
	  
	}

	/**
	 * Gibt an, ob ein Attribut uebergeben wurde oder nicht
	 * @return attribut
	 */	
	public boolean
	hasAttribute( String attribut )
	{
	  warnIfNull();
	  
	  if( element.attributeValue( attribut ) != null )
	  {
	    return true;
	  }
	  
	  return false;
	}
	
	/**
	 * Entfernt alle Elemente und Attribute des Root-Elements.
	 */
	public void
	clear()
	{
	  // Children are removed before attributes. The tag name and any text content remain.
	  deleteChilds();
	  deleteAttributes();
	}	
	
	/**
	 * Liefert das Parent-Element als XmlBindBase zurueck, das evtl. gleich 
	 * dem ParentDocument ist.
	 * @return
	 */
	public XmlBindBase
	getParent()
    {
	  warnIfNull();
	  if( element != null )
    {
      // The parent is converted with this object's package name, not one belonging to the parent.
      Element parentElement = element.getParent();
      if( parentElement != null )
      {
        return convertToRealXmlBindClass( parentElement );
      }
    }
      return null;
    }
	
	public XmlBindBase
	findElementByAttribute( String attributeName, String attributeValue, String tagname)
	{
	  warnIfNull();
	  
	  if( element == null )
	  {
	    return null;
	  }
	  
    for( Iterator i = element.elementIterator(); i.hasNext(); )
    {
      Element child = (Element) i.next();
      // A null tagname matches children of any name. Only direct children are searched, and the
      // first match wins.
      if( tagname != null )
      {
        String name = child.getName();
        if( !tagname.equals( name ) )
        {
          continue;
        }
      }
      Attribute attr = child.attribute( attributeName );
      if( attr != null )
      {
        String value = attr.getValue();
        if( value != null )
        {
          // String.valueOf turns a null attributeValue into "null", so it matches only an
          // attribute whose text is literally "null".
          if( value.equals( String.valueOf( attributeValue ) ) )
          {
            return XmlBindUtil.toBindClass( child, getPackageName() );
          }
        }
      }
    }

	  return null;
	}
	
	public XmlBindBase
	findElementByAttribute( String attributeName, String attributeValue)
	{
	  return findElementByAttribute( attributeName, attributeValue, null);
	}
	

	/**
	 * Entfernt ein Kindelement. Dabei wird das XmlBindBase-Objekt des Elements
	 * uebergeben, so wie es auch bei den get-Methoden uebergeben wird.
	 * @param elem  ChildElement, das geloescht werden soll.
	 */
	public void
	removeChild(XmlBindBase elem)
	{
	  warnIfNull();
	  
	  if( element == null )
	  {
	    return;
	  }

	  // Only a direct child is removed. Any other element leaves this one unchanged.
	  element.remove( elem.getDomElement() );
	}

	/**
	 * Entferntein Kindelement an einer bestimmten Stelle. 
	 * @param index
	 */
	public void
	removeChild(int index)
	{
	  warnIfNull();
	  
	  if( element == null )
	  {
	    return;
	  }
    
    List elements = element.elements();
    
	  // Removing from the backed list detaches the child at that position among the child elements
	  // only. An out-of-range index throws.
	  elements.remove(index);
	}
	
	
	/**
	 * Gibt ein Attribut des Oberelements zurueck und das soll auch
	 * fuer diverse andere ANwendungsfaelle an unterschiedlichen Stellen
	 * im Xml-Baum eingesetzt werden.
	 * attr Name des Attributs
	 * @return den Wert des Attributs
	 */
	protected String
	getAttr( String attr )
	{
		return getValueString(attr);
	}

	
	protected void
	setAttr( String attr, String value )
	{
		setValueString(attr, value);
	}
	
	
	/**
	 * Entfernt ein String-Attribute.
	 * @param attr
	 */
	public void 
	deleteAttribute( String attr )
	{
	  warnIfNull();
    if( element != null )
    {
      Attribute a = element.attribute(attr);
      if( a != null )
      {
        element.remove(a);
      }
    }
	}
	
	public void
	warnIfNull()
	{
	  if( element == null )
	  {
	    // The Throwable is created only so the log records the calling stack. Nothing is thrown.
	    LOG.error("Element is null, Operation not executed!", new Throwable());
	  }
	}
	
	
	protected Document 
	getDoc()
	{
	  if( element != null )
    {
      return element.getDocument();
    }
	  else
	  {
	    return null;
	  }
	}	

  /**
   * Haengt ein Element an, d.h. es wird einen Kopie des uebergebenen Elements 
   * gehaengt.
   * 
   * @param base
   * @return Eine kopplete Kopie der XmlBindBase-Klasse wird zurueckgegeben.
   */
  public XmlBindBase
  appendChild(XmlBindBase base)
  {
    warnIfNull();
    
    if( element == null )
    {
      return null;
    }
    
    // The clone has no parent, so it can be added here while the source element stays where it is.
    // Later changes to either do not affect the other.
    Element  newEl = (Element) base.getDomElement().clone();
    element.add( newEl );
    return convertToRealXmlBindClass( newEl );
  }  

  /**
   * Haengt ein Element an, d.h. es wird einen Kopie des uebergebenen Elements 
   * gehaengt.
   * 
   * Methode funktioniert identisch zu appendChild(), mit dem Unterschied, 
   * dass hier kein spezielles Binding-Objekt zurueckgeliefert wird. 
   * Cast-Exception koennen entstehen, wenn der Benutzer den Typ nicht richtig referenziert. 
   *  
   * @param base
   * @return XmlBindBase
   */
  public XmlBindBase
  appendChildNoBase(XmlBindBase base)
  {
    warnIfNull();
    
    if( element == null )
    {
      return null;
    }
    
    Element  newEl = (Element) base.getDomElement().clone();
    element.add( newEl );
    // Unlike appendChild, the result is always a plain XmlBindBase, whatever the package name
    // would select.
    return new XmlBindBase( newEl );
  }  

  /**
   * Fuegt eine Kopie des Elements vor dem Element index ein.
   * 
   * Wird das Element index nicht in der Liste gefunden, wird null zurueckgeliefert.
   * 
   * @param index - Element, vor dem eingefuegt wird
   * @param elem - Das einzufuegende Element
   *               
   * @return Das eingefuegte Element als Binding-Objekt
   */
  public XmlBindBase
  insertChild(XmlBindBase index, XmlBindBase elem)
  {
    warnIfNull();
    if( element == null || index == null )
    {
      return null;
    }
    List elements = element.elements();
    // The position is that of the element of index in this element's child list. -1 means it is
    // not a direct child, and null is returned.
    int iIndex = getIndexOf( elements, index );
    
    if( iIndex < 0 ) 
    {
    	return null;
    }
    Element newEl = (Element) elem.getDomElement().clone();
    elements.add( iIndex, newEl );
    return convertToRealXmlBindClass( newEl );
  }
    
  /**
   * Fuegt eine Kopie des Elements an der Stelle index ein.
   *
   * Liegt index ausserhalb der Liste, wird null zurueckgeliefert.
   * 
   * @param index - Position des einzufuegenden Elements
   * @param elem - Das einzufuegende Element
   *               
   * @return Das eingefuegte Element als Binding-Objekt
   */
  public XmlBindBase
  insertChild(int index, XmlBindBase elem)
  {
    warnIfNull();
    if( element == null || elem == null)
    {
      return null;
    }
    List elements = element.elements();
    // An index equal to size() is rejected, so this method cannot append. appendChild covers that
    // case.
    if(index < 0 || index >= elements.size())
    {
    	return null;
    }

    Element newEl = (Element) elem.getDomElement().clone();
    elements.add(index, newEl);
    return convertToRealXmlBindClass( newEl );
  }


	/**
	 * Wandelt ein XMLBase-Element in ein entsprechendes XmlBindinhg um. 
	 * @param elem
	 * @return
	 */
	private XmlBindBase 
	convertToRealXmlBindClass( Element elem )
	{
	  String pck            = getPackageName();
	  return XmlBindUtil.toBindClass(elem, pck );
	}
	
  private int 
  getIndexOf(List elements, XmlBindBase index)
  {
    return elements.indexOf(index.getDomElement());
  }
	
	
	public XmlFind
	getFind()
	{
	  if( element == null )
	  {
	    return null;
	  }
	  
	  // The finder works on this object and resolves results through this class's package name.
	  return new XmlFind( this, getPackageName() );
	}
	
	public XmlBindBase[]
	getXPath( String xPath )
	{
	  // This relies on getFind(), which returns null when element is null.
	  return getFind().getXPath( xPath );
	}

  public XmlBindBase
  getXPathSingle(String xPath)
  {
    return getFind().getXPathSingle( xPath );
  }

	/**
	 * Importiert die Daten von einem Element-Knoten.
	 * Der Knoten + Attribute + Text werden uebertragen, wenn deepCopy true ist.
	 * Wird deepCopy false gesetzt, so werden nur Knoten + Attribute uebertragen. 
	 * @param other
	 */
  public void 
  importXML(XmlBindBase other, boolean deepCopy )
  {
    if( other == null )
    {
      return;
    }
    
    if( other.element != null )
    {
      if( element == null )
      {
        // With no element yet, one is created under other's qualified name. It belongs to no
        // document and has no parent.
        element = DocumentFactory.getInstance().createElement( other.element.getQName() );  
      }
      
      // Only with deepCopy is the content list replaced. With deepCopy false, the children and
      // text already held by this element stay as they were.
      if( deepCopy)
      {
        @SuppressWarnings("rawtypes")
		List content = other.element.content();
        element.setContent( content );
      }
      
      // When this object and other share one element, the attributes are first copied into a
      // scratch element. Calling setAttributes(null) on the shared element would otherwise wipe
      // the very attributes it is about to copy back.
      if(element == other.element)
      {
        Element elementToCopyAttributesFrom = DocumentFactory.getInstance().createElement( other.element.getQName() );
        elementToCopyAttributesFrom.appendAttributes( other.element );
        element.setAttributes(elementToCopyAttributesFrom.attributes());
      }
      else
      {
        // Existing attributes are dropped before appending, so the result carries exactly the
        // attributes of other, not a union of both sets.
        element.setAttributes( null );
        element.appendAttributes( other.element );
      }
    }
    else
    if( element != null )
    {
      // A source without an element logs on other's behalf and then empties this element of
      // attributes and content. The tag name is kept.
      other.warnIfNull();
      element.setAttributes( null );
      element.clearContent();
    }
  }
  
  /**
   * Wird bei der Rueckkonvertierung vom XMLBase in XmlBindBase verwendet, um die passende Klasse
   * zu erzeugen.
   * Muss vom Child spezifiert werden, damit zurueckgewandelt werden kann.
   * Damit muss nicht jedesmal eine entsprechende Convert-Klasse implementiert werden.
   * @return
   */
  protected String
  getPackageName()
  {
    // The base class names no package. Subclasses return theirs so converted children come back as
    // their own binding classes.
    return null;
  }

  /**
   * Entferne bestimmtes Attribut aus dem Element
   * @param name - Name des zu entfernenden Attributes
   */
  public void
  removeAttribute(String name)
  {
      Attribute attribute = element.attribute(name);
      
      if(attribute != null)
      {
          element.remove(attribute);
      }
  }
  
  public static boolean
  isEqual(Element e1, Element e2, StringBuffer details)
  {
      // Only the first difference found is appended to details, and the walk stops there. Callers
      // should pass a fresh buffer to read a single message.
      if(!e1.getName().equals(e2.getName()))
      {
          details.append("tag name mismatch " + e1.getName() + "/" + e2.getName());
          return false;
      }
      int e1AttrCount = e1.attributeCount();
      int e2AttrCount = e2.attributeCount();

      if(e1AttrCount != e2AttrCount)
      {
          details.append("element " + e1.getName() + 
                  " attribute count mismatch " + e1AttrCount + "/" + e2AttrCount);
          return false;
      }
      

      for(int i = 0; i < e1AttrCount; i++)
      {
          Attribute attribute = e1.attribute(i);
          
          String name = attribute.getName();
          
          // Attributes are matched by name, so their order does not matter, but the counts must
          // agree. An attribute missing on e2 compares against null and is reported as a mismatch.
          if(!e1.attributeValue(name).equals(e2.attributeValue(name)))
          {
              details.append("element " + e1.getName() + 
                      " attribute " +  name + " mismatch " +
                      e1.attributeValue(name) + "/" + e2.attributeValue(name));
              return false;
          }
      }
      
      
      List l1 = e1.elements();
      List l2 = e2.elements();
      
      if(l1.size() != l2.size())
      {
          details.append("element " + e1.getName() + " children count mismatch " + 
                  l1.size() + "/" + l2.size());
          return false;
      }
      
      for(int i = 0; i < l1.size(); i++)
      {
          Element c1 = (Element)l1.get(i);
          Element c2 = (Element)l2.get(i);
          
          if(!isEqual(c1, c2, details))
          {
              return false;
          }
      }
    
      // If there are no child elements, then compare the text
      if((l1.size() == 0) || (l2.size() == 0))
      {
          String t1 = e1.getText();
          String t2 = e2.getText();
          if((t1 == null && t2 != null) || (t1 != null && t2 == null) || (t1 != null && t2 != null && !t1.equals(t2)))
          {
              details.append("element " + e1.getName() +
                      " content mismatch, content1 =" + t1 + ", content 2=" + t2);
              return false;
          }
      }
      
      return true;
  }

  public boolean
  isEqualBase(XmlBindBase other, StringBuffer details)
  {
    if(!getTagName().equals(other.getTagName()))
    {
        details.append("tag name mismatch " + getTagName() + "/" + other.getTagName());
        return false;
    }
    
    if(!isEqualBaseAttr(other, details))
    {
        return false;
    }
    
    int thisSize = size();
    int otherSize = other.size();
    
    if(thisSize != otherSize)
    {
        details.append("element " + getTagName() + " children count mismatch " + 
                thisSize + "/" + otherSize);
        return false;
    }
    
    // A list is null only when its element is null, in which case size() returned 0 and the loop
    // does not touch it.
    List thisList = element != null ? element.elements() : null;
    List otherList = other.element != null ? other.element.elements() : null;

    for(int i = 0; i < thisSize; i++)
    {
        // Children go through convertToRealXmlBindClass, so the recursive isEqualBase call runs on
        // the binding class chosen for each child, including any override.
        XmlBindBase c1 = getContentAt(thisList, i);
        // The private overload is called on other so its own getPackageName() decides the binding
        // class for its children.
        XmlBindBase c2 = other.getContentAt(otherList, i);
        
        if(!c1.isEqualBase(c2, details))
        {
            return false;
        }
    }
    
    // If there are no child elements, then compare the text
    if((thisSize == 0) || (otherSize == 0))
    {
        String t1 = getText();
        String t2 = other.getText();
        if((t1 == null && t2 != null) || (t1 != null && t2 == null) || (t1 != null && t2 != null && !t1.equals(t2)))
        {
            details.append("element " + getTagName() +
                    " content mismatch, content1 =" + t1 + ", content 2=" + t2);
            return false;
        }
    }
    
    return true;
  }
  
  public boolean
  isEqualBaseAttr(XmlBindBase other, StringBuffer details)
  {
    int thisAttribCount = element.attributeCount();

    if(thisAttribCount != other.element.attributeCount())
    {
        details.append("element " + getTagName() + 
                " attribute count mismatch " + 
                thisAttribCount + "/" + other.element.attributeCount());
        return false;
    }
    

    for(int i = 0; i < thisAttribCount; i++)
    {
        Attribute attribute = element.attribute(i);
        
        String name = attribute.getName();
        
        if(!element.attributeValue(name).equals(other.element.attributeValue(name)))
        {
            details.append("element " + getTagName() + 
                    " attribute " +  name + " mismatch " +
                    element.attributeValue(name) + "/" + other.element.attributeValue(name));
            return false;
        }
    }
    
    return true;
  }
  
  public boolean
  isEqual(XmlBindBase e2, StringBuffer details)
  {
      return isEqual(element, e2.getDomElement(), details);
  }
  
  /**
   * Converts a string containing comma separated key/value pairs to a map.
   *
   * If for example a parameter of type string has the value string "name=value,name2=value2"
   * this method generates a map containing {name=value, name2=value2}.
   *
   * @param text the properties to be converted.
   * @return Map<String, String>
   */
  public static Map<String, String>
  stringToMap(String text)
  {
      // Hashtable keeps no insertion order and rejects null keys and values. An empty map is
      // returned for null or empty text.
      Map<String, String> map = new Hashtable<String, String>();
      if(( text != null ) && (text.length() > 0 ))
      {
          String[] pairs = COMMA_SPLITTER.split(text);
          for(int i=0;i<pairs.length;i++)
          {
              String pair = pairs[i];
              // A pair counts only if it splits into exactly two parts. "flag", "a=1=2" and "a="
              // (trailing empty part dropped by split) are skipped, while "=x" is kept under the
              // empty key. Keys and values are not trimmed, so "a = 1" stores key "a " and value "
              // 1". Example: "a=1,b=2" gives {a=1, b=2}, and a repeated key keeps its last value.
              String[] nameValue = EQUALS_SPLITTER.split(pair);
              if(nameValue.length == 2)
              {
                  map.put(nameValue[0], nameValue[1]);
              }
          }
          return map;
      }
      return map;
  }

  public static String
  mapToString(Map map)
  {
      StringBuffer buffer = new StringBuffer();
      // Pairs are written in the map's key iteration order. Going through stringToMap and back may
      // therefore reorder them. Keys and values holding ',' or '=' do not survive a round trip,
      // and every key and value must be a String or the cast throws.
      Object[] keys = map.keySet().toArray();
      for(int i = 0; i < keys.length; i++)
      {
          String key = (String)keys[i];
          if(i > 0)
          {
              buffer.append(',');
          }
          buffer.append(key);
          buffer.append('=');
          buffer.append((String)map.get(key));
      }
      return buffer.toString();
  }
  
  public void
  setUserString(String userAttribute, String name, String value)
  {
      // A null value leaves the stored pairs untouched, so an entry cannot be removed through this
      // method. Otherwise the whole attribute is reread, merged and rewritten.
      if(value != null)
      {
          String current = getValueString(userAttribute);

          Map<String, String> map = stringToMap(current);
          map.put(name, value);
          
          current = mapToString(map);
          setValueString(userAttribute, current);
      }
      
  }
  
  /**
   * Returns the value of the specified property of the key/value pairs stored
   * in the specified attribute.
   * @param userAttribute
   * @param name
   * @return String
   */
  public String
  getUserString(String userAttribute, String name)
  {
      String current = getValueString(userAttribute);
      Map<String, String> map = stringToMap(current);
      return map.get(name);
  }
  
  public void
  setUserBoolean(String userAttribute, String name, boolean value)
  {
      String strValue = Boolean.toString(value);
      setUserString(userAttribute, name, strValue);
  }
  
  public boolean
  getUserBoolean(String userAttribute, String name)
  {
      // A missing entry yields false, as does any text other than a case-insensitive "true".
      String current = getUserString(userAttribute, name);
      
      if(current == null)
      {
          return false;
      }
      return Boolean.valueOf(current).booleanValue();
  }

}
