package oracle.sysman.emSDK.xml;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Stack;
import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;

/**
 * A ContentHandler that shares a document among the handlers registered with it.
 * <p>
 * An element goes to the current handler when that handler names it itself; else, when another
 * handler is registered for it, that handler is initialised and becomes current until the element
 * ends; else it goes to the current handler. When the element that made a handler current ends,
 * the handler's parsed objects go, tag by tag, to the handler that was current before it, or, at
 * the top of the document, into this handler's own parsed objects.
 */
public class MultiHandler extends HandlerImpl
{
    // tag -> handler; a later registration takes a tag that an earlier one also names
    private Hashtable m_handlers = new Hashtable();
    /**
     * Handlers in registration order; used for the duplicate check and to pass on the document
     * locator.
     */
    private Vector m_registered = new Vector();
    // the current handlers, innermost last, with the element depth each was made current at
    private Stack m_active = new Stack();
    /**
     * Pushed and popped together with m_active, so the two stacks always have the same size.
     */
    private Stack m_activeDepth = new Stack();
    /**
     * Depth of the element being parsed: 1 for the root element, 0 outside the document.
     */
    private int m_depth = 0;
    private Hashtable m_parsed = new Hashtable();
    private Locator m_locator;

    /**
     * Registers the handler for its tags. A handler may be registered once, and no two handlers
     * may have the same main tag.
     */
    public void registerHandler(HandlerImpl handler) throws AlreadyRegisteredException
    {
        Vector tags = handler.getTags();
        if (m_registered.contains(handler))
            throw new AlreadyRegisteredException("Handler already registered: " + handler);
        // Rejected only when the holder has this tag as its own main tag. A tag that another
        // handler holds only as a secondary tag can still become this handler's main tag.
        if (tags.size() > 0 && m_handlers.get(tags.elementAt(0)) != null
            && ((HandlerImpl)m_handlers.get(tags.elementAt(0))).getTags().indexOf(tags.elementAt(0)) == 0)
            throw new AlreadyRegisteredException("A handler is already registered for tag "
                                                 + tags.elementAt(0));
        m_registered.addElement(handler);
        for (int i = 0; i < tags.size(); i++)
        {
            HandlerImpl old = (HandlerImpl)m_handlers.get(tags.elementAt(i));
            // a tag stays with the handler whose main tag it is
            if (old == null || old.getTags().indexOf(tags.elementAt(i)) != 0)
                m_handlers.put(tags.elementAt(i), handler);
        }
        // A handler registered in the middle of a parse still gets the locator that was set
        // earlier.
        if (m_locator != null)
            handler.setDocumentLocator(m_locator);
    }

    /**
     * The handler registered for the tag, or null.
     */
    public HandlerImpl getHandler(String tag)
    {
        return (HandlerImpl)m_handlers.get(tag);
    }

    public void init()
    {
        m_active.clear();
        m_activeDepth.clear();
        m_depth = 0;
        // A new map rather than clear(), so a map returned by getParsedObjects for an earlier
        // parse keeps its objects.
        m_parsed = new Hashtable();
    }

    /**
     * The objects of the handlers of the document's outermost registered elements.
     */
    public Hashtable getParsedObjects()
    {
        return m_parsed;
    }

    public void addParsedObject(String tagName, XmlParseable parsedObj)
    {
        m_parsed.put(tagName, parsedObj);
    }

    public void setDocumentLocator(Locator locator)
    {
        m_locator = locator;
        for (int i = 0; i < m_registered.size(); i++)
            ((HandlerImpl)m_registered.elementAt(i)).setDocumentLocator(locator);
    }

    public void startDocument() throws SAXException
    {
        // Every document starts from empty stacks, even when an earlier parse stopped on an
        // exception.
        init();
    }

    public void startElement(String uri, String localName, String qName, Attributes attribs)
        throws SAXException
    {
        String tag = tagOf(localName, qName);
        // Incremented before the push, so the recorded depth is this element's own depth;
        // endElement compares against it before decrementing.
        m_depth++;
        HandlerImpl current = current();
        if (current == null || !current.handlesTag(tag))
        {
            HandlerImpl handler = (HandlerImpl)m_handlers.get(tag);
            // A handler that is already on the stack is not pushed again, so a nested element with
            // its tag goes to the current handler.
            if (handler != null && handler != current && !m_active.contains(handler))
            {
                handler.init();
                m_active.push(handler);
                m_activeDepth.push(new Integer(m_depth));
                current = handler;
            }
        }
        // When no handler is current, the element is dropped.
        if (current != null)
            current.startElement(uri, localName, qName, attribs);
    }

    public void endElement(String uri, String localName, String qName) throws SAXException
    {
        HandlerImpl current = current();
        // The handler sees its own closing element before it is popped.
        if (current != null)
            current.endElement(uri, localName, qName);
        // current being non-null means m_activeDepth is not empty. The handler is popped only when
        // the element that pushed it ends.
        if (current != null && ((Integer)m_activeDepth.peek()).intValue() == m_depth)
        {
            m_active.pop();
            m_activeDepth.pop();
            // Read after the pop, so this is the handler that was current before.
            HandlerImpl parent = current();
            Hashtable objs = current.getParsedObjects();
            if (objs != null)
            {
                for (Enumeration e = objs.keys(); e.hasMoreElements();)
                {
                    String name = (String)e.nextElement();
                    Object obj = objs.get(name);
                    // Only XmlParseable objects pass to a parent handler, and any others are
                    // dropped. At the top level, every object goes into m_parsed, replacing an
                    // earlier object with the same name.
                    if (parent != null && obj instanceof XmlParseable)
                        parent.addParsedObject(name, (XmlParseable)obj);
                    else if (parent == null)
                        m_parsed.put(name, obj);
                }
            }
        }
        // Decremented last, so that the depth test above sees this element's own depth.
        m_depth--;
    }

    public void characters(char[] ch, int start, int length) throws SAXException
    {
        HandlerImpl current = current();
        if (current != null)
            current.characters(ch, start, length);
    }

    public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException
    {
        HandlerImpl current = current();
        if (current != null)
            current.ignorableWhitespace(ch, start, length);
    }

    private HandlerImpl current()
    {
        return m_active.isEmpty() ? null : (HandlerImpl)m_active.peek();
    }

    private static String tagOf(String localName, String qName)
    {
        // The qualified name is preferred; the local name is used when the parser reports no
        // qName.
        return qName != null && qName.length() > 0 ? qName : localName;
    }
}
