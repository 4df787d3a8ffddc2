/*
 * Produces HTML help pages and otherwise behaves like a FileHandler on its configured directory.
 * doGet first re-validates the access token, then runs a global search when globalSearchText is
 * present, or renders the help for a tscd file, operation id and sequence id. Both paths fill an
 * XMLDialogHelp, and createHtml transforms it with help.xsl from the application config directory
 * via convert. They then write the UTF-8 bytes with status 200. An exception in either path falls
 * back to FileHandler.doGet, which serves the request's contextPath as a plain file.
 */
package com.siemens.lanbeto.concert.tsc.http.web.backend.handler;

import com.siemens.lanbeto.concert.framework.auth.TokenCache;
import com.siemens.lanbeto.concert.framework.auth.UserIF;
import com.siemens.lanbeto.concert.framework.nls.NLSAccess;
import com.siemens.lanbeto.concert.framework.util.Application;
import com.siemens.lanbeto.concert.framework.util.FileUtil;
import com.siemens.lanbeto.concert.framework.util.StringUtil;
import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;
import com.siemens.lanbeto.concert.tsc.help.controldriver.HelpDlg;
import com.siemens.lanbeto.concert.tsc.help.server.TSCHelpServer;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogHelp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintWriter;

import javax.jms.BytesMessage;
import javax.jms.JMSException;
import javax.xml.transform.ErrorListener;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.DocumentResult;
import org.dom4j.io.DocumentSource;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HelpHandler extends FileHandler
  {
  private static final String PARAM_GLOBAL_SEARCH_TEXT = "globalSearchText";
  private static final Logger LOG      = LoggerFactory.getLogger(HelpHandler.class.getName());
  /**
   * Request property names for page rendering; doGetPage checks every one before use.
   */
  private static final String PARAM_SEQ_ID = "seqId";
  private static final String PARAM_OP_ID = "opId";
  private static final String PARAM_TSCD_FILE = "tscdFile";
  private static final String PARAM_COUNTRY = "country";
  private static final String PARAM_LANGUAGE = "language";

  public HelpHandler(String context)
    {
    super(context);
    }


  @Override
  public void doGet(BytesMessage req, BytesMessage resp)
    {
    try
      {
      // Re-validate the token.
      String accessToken  = req.getStringProperty("accessToken");
      String locale       = req.getStringProperty("locale");      
      TokenCache tc = TokenCache.getInstance();
      UserIF user = tc.getUser(accessToken,locale);
      // A user rejected by the token cache gets 401 and no help content.
      if (!user.isValid())
        {
        // Access token is not valid anymore.
        resp.setIntProperty("status", 401);
        LOG.debug("status access tokens: not valid");
        return;
        }
      }
    catch (JMSException ex)
      {
      LOG.error("doGet exception", ex);
      }

    try
      {
      String globalSearchText = req.getStringProperty(PARAM_GLOBAL_SEARCH_TEXT);
      // A present search text, even an empty one, selects the global search; only null selects
      // page rendering.
      if (globalSearchText != null)
        {    
        doGetGlobalSearch(req, resp, globalSearchText);
        }
      else
        {
        doGetPage(req, resp);
        }
      }
    catch (Exception e)
      {
      // The fallback still answers the request from the file directory, including a 404 when
      // nothing matches the contextPath.
      LOG.error("Exception html help", e);

      // Fall back to serving a plain file
      super.doGet(req, resp);      
      }
    }

  /**
   * Language and country must pass StringUtil.isAlpha, otherwise the answer is 400 with no body.
   * HelpDlg.doGlobalSearch fills dialogHelp and returns a non-null text on failure, which is
   * written as an HTML error page instead of results.
   */
  private void doGetGlobalSearch(BytesMessage req, BytesMessage resp, String globalSearchText) throws Exception
    {
    String language= req.getStringProperty(PARAM_LANGUAGE);
    String country = req.getStringProperty(PARAM_COUNTRY);

    if (!StringUtil.isAlpha(language) || !StringUtil.isAlpha(country))
      {
      resp.setStringProperty("status",String.valueOf(400));
      return;
      }

    XMLDialogHelp dialogHelp = new XMLDialogHelp();
    String errorText = HelpDlg.doGlobalSearch(globalSearchText, dialogHelp, language, country);
    if (errorText != null)
      {
      setErrorMessage(resp, errorText);
      return;
      }
    String htmlText = createHtml(dialogHelp);
    resp.writeBytes(htmlText.getBytes("UTF-8"));
    resp.setStringProperty("status",String.valueOf(200));
    resp.setStringProperty("contentType", "text/html; charset=UTF-8");
    }


  /**
   * Every property is checked before it reaches the help server. Language and country must be
   * alphabetic, tscdFile a valid file name per FileUtil, and opId and seqId letters, digits and
   * spaces only. Any failure answers 400 with no body. The loaded help then gets the framework
   * captions added and is converted to HTML.
   */
  public void doGetPage(BytesMessage req, BytesMessage resp) throws Exception
    {
    String language= req.getStringProperty(PARAM_LANGUAGE);
    String country = req.getStringProperty(PARAM_COUNTRY);
    String tscdFile= req.getStringProperty(PARAM_TSCD_FILE);
    String opId    = req.getStringProperty(PARAM_OP_ID);
    String seqId   = req.getStringProperty(PARAM_SEQ_ID);

    LOG.debug("Call Help with language=" + language);
    if (!StringUtil.isAlpha(language)
     || !StringUtil.isAlpha(country)
     || !FileUtil.isValidFilename(tscdFile)
     || !isOperationIdOrSequenceId(opId)
     || !isOperationIdOrSequenceId(seqId))
      {
      resp.setStringProperty("status",String.valueOf(400));
      return;
      }

    XMLDialogHelp dialogHelp = getDialogHelp(resp, language, country, tscdFile, opId, seqId);
    // getDialogHelp has already written the error page in this case.
    if (dialogHelp == null)
      return;

    dialogHelp = translateFrameworkProperties(language, country, dialogHelp);
    String htmlText = createHtml(dialogHelp);
    resp.writeBytes(htmlText.getBytes("UTF-8"));
    resp.setStringProperty("status",String.valueOf(200));
    resp.setStringProperty("contentType", "text/html; charset=UTF-8");
    }

  /**
   * Requires one or more letters, digits or spaces, so null and the empty string fail; "Op 12"
   * passes, "op-12" does not.
   */
  private boolean isOperationIdOrSequenceId(String string)
    {
    return string != null && string.matches("[a-zA-Z0-9 ]+");
    }

  /**
   * Wraps msg, inserted as is, in a fixed HTML page. The PrintWriter has no charset of its own, so
   * the platform default charset encodes the text. Status and content type are left to the caller.
   */
  private void setErrorMessage(BytesMessage resp, String msg) throws JMSException
    {
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    PrintWriter wrt = new PrintWriter(bos);
    wrt.println("<HTML>\n<HEAD><TITLE>Error</TITLE></HEAD><BODY>");
    wrt.println(msg);
    wrt.println("</BODY>\n</HTML>");
    wrt.close();
    byte[] bytes = bos.toByteArray();
    resp.writeBytes(bytes);
    }

  /**
   * TSCHelpServer fills errorDetails when it returns null. Those details become the error page,
   * and the null return tells doGetPage to stop.
   */
  private XMLDialogHelp getDialogHelp(BytesMessage resp, String language, String country, String filename, String operationId, String sequenceId) throws JMSException
    {
    StringBuilder errorDetails = new StringBuilder();
    XMLDialogHelp dialogHelp = TSCHelpServer.getInstance().getDialogHelp(language, country, filename, operationId, sequenceId, errorDetails);
    if (dialogHelp == null)
      {
      setErrorMessage(resp, errorDetails.toString());
      return null;
      }
    return dialogHelp;
    }

  /**
   * Looks up the localized MsgBoxNote and MsgBoxAttention texts from the framework NLS bundle for
   * the requested language and country. They are stored as values on the same instance, which is
   * modified in place and returned.
   */
  private XMLDialogHelp translateFrameworkProperties(String language, String country, XMLDialogHelp dialogHelp)
    {
    NLSAccess nlsAccess = NLSAccess.getNLSAccess();
    String msgBoxNote      = nlsAccess.getNlsTextExt(language, country, "framework", "framework", "MsgBoxNote", null);
    String msgBoxAttention = nlsAccess.getNlsTextExt(language, country, "framework", "framework", "MsgBoxAttention", null);
    dialogHelp.setValueString("msgBoxNote", msgBoxNote);
    dialogHelp.setValueString("msgBoxAttention", msgBoxAttention);
    return dialogHelp;
    }

  /**
   * When help.xsl is missing the result is a plain message naming the missing path, not a
   * transformed page; callers send it like any other result.
   */
  private String createHtml(XMLDialogHelp xmlDialogHelp)
    {
    // Load stylesheet.
    XmlBindBase xsl      = new XmlBindBase();     
    File        xslFile  = new File(Application.getCfgDir(Application.Root.APP),"help.xsl");

    if (!xslFile.exists())
      {
      LOG.error("Can't find " + xslFile.getAbsolutePath());
      return ("File not found on server: " + xslFile.getAbsolutePath());
      }

    // A failed load is only logged; the transformation still runs with whatever xsl holds.
    if (!xsl.load(xslFile.getAbsolutePath()))
      {
      LOG.error("Error loading file on server: " + xslFile.getAbsolutePath());
      }

    File cfgDir = Application.getCfgDir(Application.Root.APP);
    if (cfgDir != null)
      {
      xmlDialogHelp.setValueString("iconPath", "file:///" + new File(cfgDir, "images/Icons").getAbsolutePath().replace('\\', '/'));
      }
    xmlDialogHelp.setImageNlsPath("/tsc/service/datahelpnls/");

    //
    // Transform Message from XML to HTML
    //
    String html = convert(xmlDialogHelp.getDomElement(),xsl.getDomElement());

    // Replace some characters to show bold instead of text (or underline)
    html = html.replace("&lt;b&gt;", "<b>");
    html = html.replace("&lt;/b&gt;", "</b>");
    html = html.replace("&lt;u&gt;", "<u>");
    html = html.replace("&lt;/u&gt;", "</u>");

    // Replace double backslash with single backslash
    html = html.replace("\\\\", "\\");

    return html;
    }

  /**
   * Convert an XML Document to HTML using stylesheet.
   */
  public String convert(Element xml, Element xsl)
    {
    String html = "";

    try
      { 
      // A detached copy is needed because the element still belongs to the XMLDialogHelp tree; the
      // original is left unchanged.
      Document messageDocument = DocumentHelper.createDocument(xml.createCopy());
      
      Element messageElement = messageDocument.getRootElement();
      
      TransformerFactory factory = TransformerFactory.newInstance();
      // The listener only logs and never rethrows, so reported problems do not by themselves abort
      // the conversion.
      factory.setErrorListener(new ErrorListener()
        {
        @Override
        public void error(TransformerException exception)
          {
          LOG.error("convert transformer error: " + exception.getMessage());
          }

        @Override
        public void fatalError(TransformerException exception)
          {
          LOG.error("convert transformer fatal error: " + exception.getMessage());
          }

        @Override
        public void warning(TransformerException exception)
          {
          LOG.debug("convert transformer warning: " + exception.getMessage());
          }
        } );

      // Setup to perform the transformation
      Transformer transformer = factory.newTransformer(new DocumentSource(xsl));

      if (transformer == null)
        {
        LOG.error("convert newTransformer failed (stylesheet error)");
        return ("");
        }

      // Transform the document
      DocumentSource source    = new DocumentSource(messageElement);
      DocumentResult result    = new DocumentResult();

      transformer.transform(source, result);

      // Get document
      Document transformedDoc = result.getDocument();

      // Document will be null if transformation failed.
      if (transformedDoc != null && transformedDoc.getRootElement() != null)        
        {
        Element  transformedElem = transformedDoc.getRootElement();

        // Add header information
        XmlBindBase header = new XmlBindBase("header");
        
        // Add stylesheet
        XmlBindBase link = header.appendChild(new XmlBindBase("style"));
        link.setValueString("type","text/css");
        StringBuilder buf = new StringBuilder();
        // Defines the CSS classes highlight and highlightselected as one style text; the trailing
        // spaces in each literal only pad that text.
        buf.append(".highlight {                                                                ");
        buf.append("    background-color: #ffff00;                                              ");
        buf.append("    -moz-border-radius: 5px; /* FF1+ */                                     ");
        buf.append("    -webkit-border-radius: 5px; /* Saf3-4 */                                ");
        buf.append("    border-radius: 5px; /* Opera 10.5, IE 9, Saf5, Chrome */                ");
        buf.append("    -moz-box-shadow: 0 1px 4px rgba(0, 0, 0, 0.7); /* FF3.5+ */             ");
        buf.append("    -webkit-box-shadow: 0 1px 4px rgba(0, 0, 0, 0.7); /* Saf3.0+, Chrome */ ");
        buf.append("    box-shadow: 0 1px 4px rgba(0, 0, 0, 0.7); /* Opera 10.5+, IE 9.0 */     ");
        buf.append("    padding: 1px 0px;                                                       ");
        buf.append("    margin: 1px 0px;                                                        ");
        buf.append("}                                                                           ");
        buf.append(".highlightselected {                                                        ");
        buf.append("    background-color: #ff9632;                                              ");
        buf.append("    -moz-border-radius: 5px; /* FF1+ */                                     ");
        buf.append("    -webkit-border-radius: 5px; /* Saf3-4 */                                ");
        buf.append("    border-radius: 5px; /* Opera 10.5, IE 9, Saf5, Chrome */                ");
        buf.append("    -moz-box-shadow: 0 1px 4px rgba(0, 0, 0, 0.7); /* FF3.5+ */             ");
        buf.append("    -webkit-box-shadow: 0 1px 4px rgba(0, 0, 0, 0.7); /* Saf3.0+, Chrome */ ");
        buf.append("    box-shadow: 0 1px 4px rgba(0, 0, 0, 0.7); /* Opera 10.5+, IE 9.0 */     ");
        buf.append("    padding: 1px 0px;                                                       ");
        buf.append("    margin: 1px 0px;                                                        ");
        buf.append("}                                                                           ");
        link.setText(buf.toString());
        
        // Add encoding
        XmlBindBase meta = header.appendChild(new XmlBindBase("meta"));
        meta.setValueString("http-equiv","content-type");
        meta.setValueString("content","text/html; charset=utf-8");
        meta.setValueString("charset","utf-8");
        // Inserting at index 0 makes the header the first child element of the transformed root.
        transformedElem.elements().add(0,header.getDomElement());

        // Format document
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        // The output is written pretty-printed as UTF-8 and decoded with the same charset, so the
        // string round-trips unchanged.
        OutputFormat format = OutputFormat.createPrettyPrint();
        format.setEncoding("UTF-8");
        XMLWriter writer = new XMLWriter(bout, format);
        writer.write(transformedElem);
        writer.flush();

        // return as string
        html = new String(bout.toByteArray(),"UTF-8");
        }
      else
        LOG.error("convert transform failed");  
      }
    catch (Exception ex)
      {
      LOG.error("convert exception", ex);
      }

    return (html);
    }
}
