package oracle.sysman.eml.ecm.track.cc.data.persistence;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Vector;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLNode;
import oracle.xml.parser.v2.XSLException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/**
 * Class for extracting and printing nodes from XML documents such as
 * Configuration CLOBs. 
 */
public class XMLUtil
{
    /**
     * This method is to convert XMLNode to string
     * @param xmlNode whose string representation needs to be retrieved
     * @return the string representation of the XMLNode object
     */
    public static String convertToString( XMLNode xmlNode )
        throws XMLNodeToStringConversionException
    {
        // The bytes are decoded with the platform default charset, so non-ASCII text can change if
        // print writes another encoding.
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
             
        try
        {
            xmlNode.print( outStream );
        }
        catch( IOException e )
        {
            String msg = "Failed to convert an XML Node to string : xmlNode's name: " +
                          xmlNode.getNodeName();
            throw new XMLNodeToStringConversionException( msg, e );
        }
        
        return outStream.toString();
    }

    /**
     * Replaces the child, whose value needs to be updated, from 
     * the specified document, with a child that has the same name but different value,
     * and same parent.
     * @param doc the XML document whose child's value needs to be changed
     * @param parentNode the parent node of "nodeToBeReplaced"
     * @param nodeToBeReplaced the child of "parentNode" which needs to be replaced
     * @param newValue the new value of the child "nodeToBeReplaced"
     */
    public static void replaceNodeValue( Document doc, XMLNode parentNode, 
            XMLNode nodeToBeReplaced, String newValue )
    {
       
        //create a new child element
        Element newColumn = doc.createElement(nodeToBeReplaced.getNodeName());
        //create text node with the new value
        Text newTextNode = doc.createTextNode( newValue );
        
        //add the new text node to the new child
        newColumn.appendChild( newTextNode );
        
        //replace the child to be updated with its new child element
        parentNode.replaceChild(newColumn, nodeToBeReplaced);
    }
    
    /**
     * Prints the specified node to system out
     * @param node the node of type org.w3c.dom.Node to be printed out
     *             proper use entails that the dynamic class of the node
     *             be of type XMLNode
     */
    public static void printNode( org.w3c.dom.Node node )
    {
        // A Node that is not an XMLNode throws ClassCastException here, before the try block.
        XMLNode nodeToBePrinted = (XMLNode)node;
        
        try
        {
            nodeToBePrinted.print(System.out);
        }
        catch ( Exception e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * Prints specified XML document to system out
     * @param doc the document to be printed
     */
    public static void printDocument( org.w3c.dom.Document doc )
    {
        // Only XMLDocument instances can be printed; any other Document throws ClassCastException.
        XMLDocument docToBePrinted = (XMLDocument)doc;
        
        try
        {
            docToBePrinted.print(System.out);
        }
        catch ( Exception e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * Prints specified XML document to specified PrintWriter
     * @param doc the document to be printed
     * @param out the PrintWriter where document is to be printed
     */
    public static void printDocument( org.w3c.dom.Document doc, PrintWriter out )
    {
        // Print errors are only traced, so the caller cannot tell that out received a partial or
        // empty document.
        XMLDocument docToBePrinted = (XMLDocument)doc;
        
        try
        {
            docToBePrinted.print(out);
        }
        catch ( Exception e)
        {
            e.printStackTrace();
        }
    }
    
    
    /**
     * Extracts the child node with specified tag from the specified node
     * Requires that only one node with specified tag exists amongst children
     * of the passed node, but returns the first one if there are multiple 
     * nodes
     * 
     * @param node the node from which child node is to be extracted
     * @param tag the tag of the child node to be extracted
     * @return the child node with specified tag
     */
    public static XMLNode extractFirstMatchingChildNode ( Node node, String tag )
        throws XSLException 
    {
        XMLNode targetNode = (XMLNode)node;
               
        //path of the target node
        String path = "./"+tag;
        
        // The relative path "./tag" matches direct children only, and it yields the first in
        // document order.
        Node result = targetNode.selectSingleNode( path );
        
        if (result != null )
            return (XMLNode)result;
        
        return null;
    }
    
    /**
     * Extracts the values of the nodes having the specified names, from the specified 
     * parent node
     * @param node the parent node of the nodes whose values are to be extracted
     * @param nodeNames an array of the names of the nodes
     * @return the array of values of the various nodes that have the specified names,
     *         having the specified parent node
     */
    public static Vector getFirstChildValuesAsStrings (Node node, String [] nodeNames)
        throws XSLException
    {
       //stores the value as string for corresponding input nodeNames 
       Vector valuesAsStrings = new Vector();
       // A tag with no matching child gives a null node, and its value is stored as
       // null.
       String firstNodeValueAsString;
       
       for (int i=0; i < nodeNames.length; i++)
       {
           XMLNode firstMatchingChildNode = 
               XMLUtil.extractFirstMatchingChildNode(node, nodeNames[i] );
           firstNodeValueAsString = ( firstMatchingChildNode != null )
               ? firstMatchingChildNode.getText() : null;
           
           // The values are in the same order as nodeNames, one value for each name.
           valuesAsStrings.addElement( firstNodeValueAsString );
       }
           
       return valuesAsStrings;
        
    }
    
    
    /**
     * Extracts the child node with specified tag from the specified document
     * @param doc the document from which the child tag node is to be extracted
     * @param tag the tag of the child node to be extracted
     * @return the child node with specified tag
     */
    public static Node extractFirstMatchingNode( XMLDocument doc, String tag )
    {
        // getElementsByTagName returns an empty list rather than null, so an absent tag gives null
        // from item(0).
        NodeList nodeList = doc.getElementsByTagName(tag);
        
        if (nodeList != null )
            return nodeList.item(0);
        
        return null;
    }
    
    /**
     * Creates a URL from the given string; if it is not a valid URL it is
     * treated as a local file path and turned into a file URL.
     * @param fileName the URL or file path
     * @return the URL, or null if none could be created
     */
    public static URL createURL(String fileName) {
        URL url = null;
        try {
            // Strings that already carry a scheme, such as "http:" or "file:", are used unchanged.
            url = new URL(fileName);
        } catch (MalformedURLException ex) {
            File f = new File(fileName);
            try {
                String path = f.getAbsolutePath();
                String fs = System.getProperty("file.separator");
                if (fs.length() == 1) {
                char sep = fs.charAt(0);
                if (sep != '/')
                    path = path.replace(sep, '/');
                if (path.charAt(0) != '/')
                    path = '/' + path;
                }
                path = "file://" + path;
                url = new URL(path);
            } catch (MalformedURLException e) {
                }
            }
        // Null if even the file form could not be parsed.
        return (url);
    }
}
