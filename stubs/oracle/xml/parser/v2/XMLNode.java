// Stand-in (data-net-security) for the XML parser: oracle.xml.parser.v2.XMLNode, written from its callers here.
package oracle.xml.parser.v2;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;

import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Stand-in (data-net-security) for the XML parser's oracle.xml.parser.v2.XMLNode: what every node
 * of an XMLDocument adds to the DOM: XPath selection (by the JDK's javax.xml.xpath), its text,
 * and printing (by the JDK's javax.xml.transform).
 */
public interface XMLNode extends Node
{
    default NodeList selectNodes(String xpath) throws XSLException
    {
        try
        {
            return (NodeList)XPathFactory.newDefaultInstance().newXPath().evaluate(xpath, this, XPathConstants.NODESET);
        }
        catch (XPathExpressionException e)
        {
            throw new XSLException(e.getMessage());
        }
    }

    /** The first node the XPath selects, or null. */
    default Node selectSingleNode(String xpath) throws XSLException
    {
        NodeList l = selectNodes(xpath);
        return l.getLength() == 0 ? null : l.item(0);
    }

    default String getText()
    {
        return getTextContent();
    }

    default void print(OutputStream out) throws IOException
    {
        XMLDocument.print(this, new StreamResult(out), "UTF-8");
        out.flush();
    }

    default void print(PrintWriter out) throws IOException
    {
        XMLDocument.print(this, new StreamResult(out), null);
        out.flush();
        if (out.checkError())
            throw new IOException("write failed");
    }
}
