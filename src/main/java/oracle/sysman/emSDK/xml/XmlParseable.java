package oracle.sysman.emSDK.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * An object built from an XML element: a handler creates it at the element's start and hands it
 * the element's attributes.
 */
public interface XmlParseable
{
    /**
     * Takes the values of the element's attributes; throws when they are not valid.
     */
    public void init(Attributes atts) throws SAXException;
}
