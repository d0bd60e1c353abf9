package oracle.sysman.emd.fetchlets;

import java.io.IOException;
import java.io.StringReader;
import java.util.Arrays;
import java.util.Properties;
import java.util.Vector;

import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.emd.fetchlet.FetchletException;
import oracle.sysman.emSDK.emd.fetchlet.MissingParameterException;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.DTD;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLParseException;

import org.apache.log4j.Category;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Returns one row per element in the fetched XML that matches an XML pattern; each '*' in the
 * pattern, as text or as an attribute value, becomes one column.
 */
public class URLXMLFetchlet extends URLFetchlet {

    //the column that this is currently operating on
    int m_columnIndex;

    //the number of elements in each valuerow
    int m_totalGrabbers;

    /**
     * Composes a MetricResult of matches between the content of the URL passed
     * in the properties (read with getURLContent) and the pattern keyed to "pattern".
     * Care should be taken with this implementation - it isn't optimised for size
     * and so can run out of memory if the content from the url or the pattern are too large.
     */
    public MetricResult getMetric(
            Properties request)
            throws FetchletException {
        String content = null;
        //catch the connection exception, return a null results set
        //if throwConnException == false.
        try {
            content = getURLContent(request);
        }
        catch(FetchletException e)
        {
            //if this is a connectionException and it shouldn't be thrown
            // then return a null object
            Throwable nested = e.getNestedException();
            // Assumes every FetchletException carries a nested cause; a null cause would throw
            // NullPointerException here.
            if(nested.getClass().getName().equals(
                    "java.net.ConnectException"))
            {
                //if throwConnException is false, return a null metric result
                String throwConnException = request.getProperty("throwConnException");
                // Only an explicit false value hides a connection failure. A missing property, or
                // any value Boolean reads as true, lets the exception through.
                if((throwConnException != null) &&
                        (!Boolean.valueOf(throwConnException).booleanValue()))
                {
                    // A MetricResult built with 2 goes back in place of failing; what that
                    // argument means is defined by MetricResult.
                    return new MetricResult(2);
                }
            }
            //else throw an exception
            throw e;
        }
        String pattern;

        if ((pattern = request.getProperty("pattern")) == null) {
            throw new MissingParameterException("missing pattern");
        }

        String generateUniqueKey;

        if ((generateUniqueKey = request.getProperty("generateKey")) == null) {
            m_generateUniqueKey = false;
        }
        else {
            m_generateUniqueKey = Boolean.valueOf(generateUniqueKey)
                                         .booleanValue();
        }

        //match the content against the pattern
        MetricResult result = parseXMLContent(content, pattern, request);

        return result;
    }

    protected MetricResult parseXMLContent(String content, String pattern,
            Properties request)
            throws FetchletException {
        MetricResult result = new MetricResult();

        //turn the content string into a DOM tree.
        DOMParser parser = new DOMParser();

        //external entities and DTDs are not loaded; they resolve to empty input
        parser.setEntityResolver(new EntityResolver() {
            public InputSource resolveEntity(String publicId, String systemId)
                    throws SAXException, IOException {
                return new InputSource(new StringReader(""));
            }
        });

        //replace the document's DTD with an empty one if requested
        String ignoreDtd = request.getProperty("ignoreDtd");

        if ((ignoreDtd != null) && ignoreDtd.equalsIgnoreCase("TRUE")) {
            parser.setDoctype(new DTD());
        }

        //parse the content into a DOM tree
        try {
            // The same parser is used for the content and then the pattern; the content document
            // must be taken before the second parse replaces it.
            parser.parse(new StringReader(content));
        }
        catch (XMLParseException e) {
            throw new FetchletException(e);
        }
        catch (SAXException e) {
            throw new FetchletException(e);
        }
        catch (IOException e) {
            throw new FetchletException(e);
        }

        //let's see if the web page matches the pattern
        XMLDocument contentDocument = parser.getDocument();

        //parse the pattern into a DOM tree
        try {
            parser.parse(new StringReader(pattern));
        }
        catch (XMLParseException e) {
            throw new FetchletException(e);
        }
        catch (SAXException e) {
            throw new FetchletException(e);
        }
        catch (IOException e) {
            throw new FetchletException(e);
        }

        XMLDocument patternDocument = parser.getDocument();

        Element patternRoot = patternDocument.getDocumentElement();

        // Counters are instance fields, so this object is not safe for concurrent getMetric calls;
        // they are reset for each call.
        m_keyValue = 0;
        m_valueCount = 0;

        NodeList chunks = patternRoot.getChildNodes();
        int nchunks = chunks.getLength();

        //the index of the next column to be added
        setColumnIndex(0);

        //count number of columns in results table.  This is the number
        //of *'s in the pattern
        setTotalGrabbers(countGrabbers(patternRoot));

        //if the user wants a unique key, add one
        if (m_generateUniqueKey) {
            // The generated key takes one more column in every row, in front of the grabbed
            // values.
            setTotalGrabbers(getTotalGrabbers() + 1);
        }

        //find all chunks in contentDocument matching patternRoot
        NodeList potentialChunks = contentDocument.getElementsByTagName(
                patternRoot.getNodeName());
        int npotentialChunks = potentialChunks.getLength();

        int row = 0;

        //see if any chunks match the pattern
        for (int p = 0; p < npotentialChunks; p++) {
            Node potentialChunkN = potentialChunks.item(p);
            String[] grabs;

            if ((grabs = matchChunks(patternRoot, potentialChunkN, 0)) != null) {
                addToResults(result, grabs, row);
                row++;
            }
        }

        //check number of results is as expected.
        if (result != null) {
            if (result.getValueRows() != null) {
                int numRows = result.getValueRows().size();
                int allGrabberCount = numRows * getTotalGrabbers();

                // Each row must be filled exactly. Example: 3 columns and 2 rows expect 6 values;
                // if a chunk yields too few or too many grabs, the call fails rather than
                // returning ragged rows.
                if (m_valueCount != (allGrabberCount)) {
                    throw new FetchletException("Missing data items: number "
                                                + "requested = " +
                            allGrabberCount + ", " + "number found = " +
                            m_valueCount + ", " + "url = " +
                            request.getProperty("url"));
                }
            }
        }

        return result;
    }

    /**
     * Returns the grabbed strings for chunk matching patternChunk, or null when it does not match.
     * The level argument is counted but never read.
     */
    private String[] matchChunks(Node patternChunk, Node chunk, int level) {
        level++;

        // A '*' text node matches whatever is under the chunk's parent, flattened to one string;
        // an empty result counts as no match.
        if ((patternChunk.getNodeType() == Node.TEXT_NODE) &&
                patternChunk.getNodeValue().equals("*")) {
            //add the data to list of grabs
            String flat = flatten(chunk.getParentNode());

            if (flat == null) {
                return null;
            }

            String[] grabs = { flat };

            return grabs;
        }
        else {
            //check the node names
            if (!patternChunk.getNodeName().equals(chunk.getNodeName())) {
                return null;
            }

            if (patternChunk.getNodeType() != chunk.getNodeType()) {
                return null;
            }

            //check attributes
            if (!attributesMatch(patternChunk, chunk)) {
                return null;
            }

            //check nodevalue
            if ((patternChunk.getNodeValue() == null)
                    ? (chunk.getNodeValue() != null)
                    : !patternChunk.getNodeValue().equals(chunk.getNodeValue())) {
                return null;
            }

            //check and get to the attributes
            Vector grabs = new Vector();
            // Attribute grabs come first in each chunk's result, before grabs from child nodes.
            boolean found = getAttributes(patternChunk, chunk, grabs);

            //check that all the pattern nodes are present
            NodeList patternNodesN = patternChunk.getChildNodes();
            int npatternNodes = patternNodesN.getLength();

            // Every pattern child must match at least one content child. Every matching child adds
            // its grabs, so repeated children can add extra values, and the row count check later
            // catches that.
            for (int p = 0; p < npatternNodes; p++) {
                Node patternNodeN = patternNodesN.item(p);
                boolean childFound = false;

                //see if this patternNode is present in DOM
                NodeList nodesN = chunk.getChildNodes();
                int nnodes = nodesN.getLength();

                //see if this node matches the pattern
                for (int n = 0; n < nnodes; n++) {
                    Node nodeN = nodesN.item(n);

                    //check that the patternstarnodes match a '*' in the chunk.
                    String[] gs = matchChunks(patternNodeN, nodeN, level);

                    if (gs != null) {
                        grabs.addAll(Arrays.asList(gs));
                        found = true;
                        childFound = true;
                    }
                }

                // found carries over from attribute grabs and earlier pattern children; a pattern
                // child holding a '*' must still match on its own, or the chunk is rejected.
                if (!found || (!childFound && (countGrabbers(patternNodeN) > 0))) {
                    return null;
                }
            }

            String[] gs = new String[grabs.size()];
            grabs.toArray(gs);

            return gs;
        }
    }

    //flatten to text from node downwards (for pattern '*')
    private String flatten(Node node) {
        String text = node.getNodeValue();

        if (text == null) {
            text = "";
        }

        NodeList nodesN = node.getChildNodes();
        int nnodes = nodesN.getLength();

        //append the flattened text of each child
        for (int n = 0; n < nnodes; n++) {
            Node nodeN = nodesN.item(n);
            String flat = flatten(nodeN);

            if (flat != null) {
                text += flat;
            }
        }

        // Null rather than "" marks a subtree with no text, so the caller treats it as no match.
        return text.equals("") ? null : text;
    }

    //count number of columns in results table
    private int countGrabbers(Node chunk) {
        // Text nodes count only when the whole value is exactly "*"; surrounding whitespace stops
        // it being a column.
        if (chunk.getNodeType() == Node.TEXT_NODE) {
            if (chunk.getNodeValue().equals("*")) {
                return 1;
            }
            else {
                return 0;
            }
        }

        //keep a count
        int count = 0;

        if (chunk.getNodeType() == Node.ELEMENT_NODE) {
            //count the attributes whose value is '*'
            NamedNodeMap patternAttrNodes = chunk.getAttributes();
            int npatternAttrs = patternAttrNodes.getLength();

            for (int p = 0; p < npatternAttrs; p++) {
                Node patternAttrNode = patternAttrNodes.item(p);

                if (patternAttrNode.getNodeValue().equals("*")) {
                    count++;
                }
            }
        }

        NodeList nodesN = chunk.getChildNodes();
        int nnodes = nodesN.getLength();

        //add the count of each child
        for (int n = 0; n < nnodes; n++) {
            Node nodeN = nodesN.item(n);
            count += countGrabbers(nodeN);
        }

        return count;
    }

    //try and get the value of all the '*'s in the pattern
    private boolean getAttributes(Node patternChunk, Node chunk, Vector grabs) {
        //check attribute lists for match

        //only applies to elements
        if (chunk.getNodeType() != Node.ELEMENT_NODE) {
            return false;
        }

        boolean found = false;

        //check that all the attribute nodes are present
        NamedNodeMap patternAttrNodes = patternChunk.getAttributes();
        int npatternAttrs = patternAttrNodes.getLength();

        for (int p = 0; p < npatternAttrs; p++) {
            Node patternAttrNode = patternAttrNodes.item(p);
            String patternNodeName = patternAttrNode.getNodeName();

            //see if this node matches the pattern
            NamedNodeMap attrNodes = chunk.getAttributes();
            int nnodes = attrNodes.getLength();

            for (int n = 0; n < nnodes; n++) {
                Node attrNode = attrNodes.item(n);
                String patternValue = patternAttrNode.getNodeValue();
                String attrValue = attrNode.getNodeValue();

                if (patternNodeName.equalsIgnoreCase(attrNode.getNodeName())) {
                    if (patternValue.equals("*")) {
                        grabs.add(attrValue);
                        found = true;

                        break;
                    }
                    else if (!patternValue.equalsIgnoreCase(attrValue)) {
                        return found;
                    }
                }
            }
        }

        return found;
    }

    //add the value row to the result if grabs array is non-null
    private void addToResults(MetricResult result, String[] grabs, int row) {
        // The column index carries over between calls, so grabs from one chunk can continue a row
        // started by an earlier one; row is not used.
        int colIndex = getColumnIndex();
        int rowIndex = row;

        if (grabs == null) {
            return;
        }

        //for each grab
        for (int g = 0; g < grabs.length; g++) {
            //add new rows to the return object every time we need
            if ((colIndex % getTotalGrabbers()) == 0) {
                m_valueRow = result.addValueRow(getTotalGrabbers());

                //the index of the next column to be added
                if (colIndex > 0) {
                    colIndex = 0;
                }
            }

            //if the first column is supposed to be a unique key
            if (m_generateUniqueKey) {
                if (colIndex == 0) {
                    m_valueRow.setValue(colIndex++, Integer.toString(
                            m_keyValue++));
                    m_valueCount++;
                }
            }

            //add the data to the results
            String value = grabs[g];

            m_valueRow.setValue(colIndex++, value);
            m_valueCount++;
        }

        //copy the last index to the old one
        setColumnIndex(colIndex);
    }

    /**
     * A fixed attribute value must match, ignoring case, when the attribute is there; a pattern
     * attribute missing from the content does not fail the match. Non-element chunks never match.
     */
    private boolean attributesMatch(Node patternChunk, Node chunk) {
        //attributes only apply to elements
        if (chunk.getNodeType() != Node.ELEMENT_NODE) {
            return false;
        }

        //check that all the attribute nodes are present
        NamedNodeMap patternAttrNodes = patternChunk.getAttributes();
        int npatternAttrs = patternAttrNodes.getLength();

        for (int p = 0; p < npatternAttrs; p++) {
            Node patternAttrNode = patternAttrNodes.item(p);
            String patternNodeName = patternAttrNode.getNodeName();

            //see if this node matches the pattern
            NamedNodeMap attrNodes = chunk.getAttributes();
            int nnodes = attrNodes.getLength();

            for (int n = 0; n < nnodes; n++) {
                Node attrNode = attrNodes.item(n);
                String patternValue = patternAttrNode.getNodeValue();
                String attrValue = attrNode.getNodeValue();

                if (patternNodeName.equalsIgnoreCase(attrNode.getNodeName())) {
                    if (!patternValue.equals("*")) {
                        if (!patternValue.equalsIgnoreCase(attrValue)) {
                            return false;
                        }
                    }
                }
            }
        }

        return true;
    }

    protected void setColumnIndex(int index) {
        m_columnIndex = index;
    }

    protected int getColumnIndex() {
        return m_columnIndex;
    }

    protected void setTotalGrabbers(int total) {
        m_totalGrabbers = total;
    }

    protected int getTotalGrabbers() {
        return m_totalGrabbers;
    }

    private static final Category s_log = Category.getInstance(
            "emd.fetchlets.URLXMLFetchlet");
    ValueRow m_valueRow = null;
    int m_valueCount;
    boolean m_generateUniqueKey;
    int m_keyValue;
}
