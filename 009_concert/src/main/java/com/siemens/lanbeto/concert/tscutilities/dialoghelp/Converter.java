package com.siemens.lanbeto.concert.tscutilities.dialoghelp;

import javax.xml.transform.ErrorListener;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.DocumentResult;
import org.dom4j.io.DocumentSource;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Klasse zum Verwenden von Stylesheets. Methode convert wandelt xml-Daten unter Verwendung der
 * übergebenen Stylesheet in html um.
 */
public class Converter
{
    private static final Logger LOG = LoggerFactory.getLogger(Converter.class.getName());

    /**
     * Wandelt xml-Daten unter Verwendung von Stylesheets in html um
     * 
     * @param xml Daten
     * @param xsl Stylesheet
     * @return String Daten
     */
    public String convert(Element xml, Element xsl)
    {
        // Every failure path returns this empty string, so callers cannot tell an error from empty
        // output.
        String html = "";

        try {
            // Hier ist die xml-Nachricht ein Element
            // Wenn ein Parent eines Nodes Transformed wird,
            // soll dieser übernommen werden
            // Deshalb wird ein Document daraus erzeugt
            Document messageDocument = DocumentHelper.createDocument(xml.createCopy());
            Element messageElement = messageDocument.getRootElement();

            // Transformer erzeugen
            TransformerFactory factory = TransformerFactory.newInstance();
            // The listener only logs. Errors that are thrown anyway end in the catch below and
            // give an empty result.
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
            });
            // The stylesheet is compiled again on each call.
            Transformer transformer = factory.newTransformer(new DocumentSource(xsl));
            if (transformer == null) {
                LOG.error("convert newTransformer failed (stylesheet error)");
                return "";
            }

            // Quelle erzeugen
            DocumentSource source = new DocumentSource(messageElement);

            // Ergebnis erzeugen
            DocumentResult result = new DocumentResult();

            // Transformation starten
            transformer.transform(source, result);

            // Document aus Ergebnis holen
            Document transformedDoc = result.getDocument();
            if ((transformedDoc != null) && (transformedDoc.getRootElement() != null)) {
                // Hier kommt ein Document zurück in dem ein Element
                // enthalten ist.
                Element transformedElem = transformedDoc.getRootElement();

                // Hier transformedElem in String wandeln
                html = transformedElem.asXML();
            } else {
                LOG.error("convert transform failed");
            }
        } catch (Exception ex) {
            // Any exception, including transformer configuration errors, is logged and swallowed.
            LOG.error("convert exception", ex);
        }
        return html;
    }
}
