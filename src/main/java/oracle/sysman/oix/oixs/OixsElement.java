/*
 * Keeps a SAX element's tag name and a copy of its attributes, in the order SAX gave them, so
 * OixsHandler can pass the element to start, text and end callbacks after the SAX attribute list
 * is no longer valid.
 */
package oracle.sysman.oix.oixs;

import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Collections;

import oracle.sysman.oix.oixp.OixpIElement;
import org.xml.sax.AttributeList;

/**
 * An element read by OixsSAXXmlParser: its tag name and attributes, copied from SAX.
 */
public class OixsElement implements OixpIElement
{
    private String m_type;
    private LinkedHashMap m_attribs = new LinkedHashMap();

    public OixsElement(String type, AttributeList attrs)
    {
        m_type = type;
        // A null attribute list leaves the element with no attributes.
        for (int i = 0; attrs != null && i < attrs.getLength(); i++)
            m_attribs.put(attrs.getName(i), attrs.getValue(i));
    }

    public String getType()
    {
        return m_type;
    }

    public String getAttribValue(String name)
    {
        return (String) m_attribs.get(name);
    }

    public Enumeration getAttribNames()
    {
        return Collections.enumeration(m_attribs.keySet());
    }

    public String toString()
    {
        // Prints the name followed by the map, as in rule{name=a}.
        return m_type + m_attribs;
    }
}
