package oracle.sysman.emSDK.xml;

import java.util.Hashtable;
import java.util.Vector;

import org.xml.sax.helpers.DefaultHandler;

/**
 * A SAX handler for some elements of a document. Alone it is a plain ContentHandler; inside a
 * MultiHandler it is handed the elements it names with addTag (and everything within them that no
 * other registered handler names), and the objects it builds go to the handler around it.
 */
public abstract class HandlerImpl extends DefaultHandler
{
    /**
     * Order matters: element 0 is the main tag that MultiHandler uses to decide which handler owns
     * a tag.
     */
    private Vector m_tags = new Vector();

    /**
     * Names an element this handler parses; the first one named is its main tag.
     */
    protected void addTag(String tag)
    {
        // A repeated tag is ignored, so naming the main tag again never moves it from first place.
        if (!m_tags.contains(tag))
            m_tags.addElement(tag);
    }

    /**
     * The elements this handler parses, its main tag first.
     */
    public Vector getTags()
    {
        // This is the live vector, not a copy, so a caller that changes it changes the tags the
        // handler parses.
        return m_tags;
    }

    /**
     * True if the handler parses the element.
     */
    public boolean handlesTag(String tag)
    {
        return m_tags.contains(tag);
    }

    /**
     * Clears the state of an earlier parse, before the handler takes its next element.
     */
    public abstract void init();

    /**
     * The objects built so far, by tag name.
     */
    public abstract Hashtable getParsedObjects();

    /**
     * Takes an object built by a handler of an element within this handler's elements.
     */
    public abstract void addParsedObject(String tagName, XmlParseable parsedObj);

    /**
     * The object built for the tag, or null.
     */
    public Object getParsedObject(String tagName)
    {
        Hashtable objs = getParsedObjects();
        // A subclass may return null from getParsedObjects; that reads as no object.
        return objs == null ? null : objs.get(tagName);
    }
}
