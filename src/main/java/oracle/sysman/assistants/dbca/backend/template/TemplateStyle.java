/*
 * Renders a template document as HTML by running a stylesheet over it. getTransformDocument parses
 * the stylesheet text built by XSLConst and compiles it with XSLProcessor. It then transforms the
 * given document and wraps the result under a new html root element. Parse, read and
 * transformation failures are thrown to the caller. The static transform methods never read the
 * file names and clone flag that an instance keeps.
 */
package oracle.sysman.assistants.dbca.backend.template;

import java.io.IOException;
import java.io.StringReader;

import oracle.sysman.assistants.dbca.backend.Host;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLDocumentFragment;
import oracle.xml.parser.v2.XMLParseException;
import oracle.xml.parser.v2.XSLException;
import oracle.xml.parser.v2.XSLProcessor;
import oracle.xml.parser.v2.XSLStylesheet;

import org.w3c.dom.Element;
import org.xml.sax.SAXException;

/**
 * Applies the XSL style sheet to a template document
 */
public class TemplateStyle {

  public final static String STYLE_EXT = ".xsl"; // Style Template extension.
  public final static String DISPLAY_EXT = ".htm";// Display File extension.
  public final static String DEFAULTDOC = "dbca";// Default document name.

  public TemplateStyle(String xml, String xsl, String html) {
    m_xmlName = xml;
    m_xslName = xsl;
    m_htmlName = html;
  }

  public void setClone(boolean isClone) {
    m_isClone = isClone;
  };


  /**
   * apply the sytle on xmldoc
   * @return a html document
   * @exception IOException when the style sheet cannot be read.
   */
  public static XMLDocument getTransformDocument(XMLDocument xmldoc, Host host)
    throws XMLParseException, SAXException, IOException, XSLException {
    // Same as passing isClone as false.
    return getTransformDocument(xmldoc, false, host);
  }

  public static XMLDocument getTransformDocument(XMLDocument xmldoc,
                                                 boolean isClone, Host host)
    throws XMLParseException, SAXException, IOException, XSLException {

    DOMParser parser = new DOMParser();
    // Whitespace-only text in the stylesheet is dropped while parsing.
    parser.setPreserveWhitespace(false);
    //
    // RAC databases use the style sheet that also takes the clone flag
    //
    if (host.isOPS())
    {
      // The clone flag is passed on only when host.isOPS() is true; otherwise isClone has no
      // effect.
      parser.
          parse(new
                StringReader(new XSLConst(isClone, host).
                             getXSL()));
    }
    else
      parser.
          parse(new StringReader(new XSLConst(host).getXSL()));
    XMLDocument xsldoc = parser.getDocument();

    XSLProcessor processor = new XSLProcessor();
    XSLStylesheet xsl = processor.newXSLStylesheet(xsldoc);
    processor.showWarnings(true);
    // Warnings and errors from the transformation are written to standard error.
    processor.setErrorStream(System.err);
    XMLDocumentFragment fragment = processor.processXSL(xsl, xmldoc);
    XMLDocument htmldoc = new XMLDocument();
    Element rootElement = htmldoc.createElement("html");
    htmldoc.appendChild(rootElement);
    // A fragment is not a complete document, so its nodes are appended under the new html root to
    // give the result a single root element.
    rootElement.appendChild(fragment);
    return htmldoc;
  }

  private String m_xmlName;
  private String m_xslName;
  private String m_htmlName;
  private boolean m_isClone = false;

}
