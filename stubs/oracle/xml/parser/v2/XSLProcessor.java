// Stand-in (data-net-security) for the XML parser: oracle.xml.parser.v2.XSLProcessor, written from its callers here.
package oracle.xml.parser.v2;

import java.io.OutputStream;
import java.io.PrintStream;

import javax.xml.transform.ErrorListener;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;

/**
 * Stand-in (data-net-security) for the XML parser's oracle.xml.parser.v2.XSLProcessor: XSLT by the
 * JDK's javax.xml.transform; the result is an XMLDocumentFragment.
 */
public class XSLProcessor
{
    private PrintStream m_err = System.err;
    private boolean m_warnings;

    public void showWarnings(boolean on)
    {
        m_warnings = on;
    }

    public void setErrorStream(OutputStream out)
    {
        m_err = out instanceof PrintStream ? (PrintStream)out : new PrintStream(out, true);
    }

    private ErrorListener listener()
    {
        return new ErrorListener() {
            public void warning(TransformerException e)
            {
                if (m_warnings)
                    m_err.println("XSL warning: " + e.getMessageAndLocation());
            }

            public void error(TransformerException e)
            {
                m_err.println("XSL error: " + e.getMessageAndLocation());
            }

            public void fatalError(TransformerException e) throws TransformerException
            {
                throw e;
            }
        };
    }

    public XSLStylesheet newXSLStylesheet(XMLDocument xsl) throws XSLException
    {
        try
        {
            TransformerFactory f = TransformerFactory.newDefaultInstance();
            f.setErrorListener(listener());
            return new XSLStylesheet(f.newTemplates(new DOMSource(xsl)));
        }
        catch (TransformerException e)
        {
            throw new XSLException(e.getMessageAndLocation());
        }
    }

    public XMLDocumentFragment processXSL(XSLStylesheet xsl, XMLDocument xml) throws XSLException
    {
        try
        {
            XMLDocumentFragment out = (XMLDocumentFragment)new XMLDocument().createDocumentFragment();
            Transformer t = xsl.m_templates.newTransformer();
            t.setErrorListener(listener());
            t.transform(new DOMSource(xml), new DOMResult(out));
            return out;
        }
        catch (TransformerException e)
        {
            throw new XSLException(e.getMessageAndLocation());
        }
    }
}
