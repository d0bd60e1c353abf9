/*
 * SAX handler that builds one Display object from a Display element and its children. startElement
 * creates an object for each recognized tag and characters collects text. endElement copies the
 * collected text into the child and attaches it to the current Display, or attaches a CategoryProp
 * to the current ValidIf. getParsedObjects then returns the Display under its tag name, and init
 * clears all state before the handler is reused.
 */
package oracle.sysman.emSDK.emd.dtd;

import java.util.Hashtable;

import oracle.sysman.emSDK.xml.HandlerImpl;
import oracle.sysman.emSDK.xml.XmlParseable;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Class to handle display tags 
 */
public class DisplayHandler extends HandlerImpl
{
    
    private static final Category m_log = Category.getInstance("emSDK.dtd");
    
    private Display          m_display = null;
    private Label            m_label = null;
    private ShortName        m_shortName = null;
    private Icon             m_icon = null;
    private Description      m_description = null;
    private Unit             m_unit = null;
	private ValidIf          m_validIf = null;
	private CategoryProp     m_categoryProp = null;
    /**
     * Text buffer shared by all text-bearing children; null means no character data has arrived
     * since the last reset.
     */
    private StringBuffer     m_text = null;
    
    /**
     * Supplied by the parser through setDocumentLocator and used to give a position in errors
     * raised when a child has no container.
     */
    private Locator m_locator;
    
    private String getText()
    {
        return m_text.toString();
    }

    public DisplayHandler()
    {
        addTag(Display.TAGNAME);
    }
    
    public void init()
    {
        m_display = null;
        m_label = null;
        m_icon = null;
        m_description = null;
        m_unit = null;
        m_shortName = null;
		m_validIf = null;
		m_categoryProp = null;
        m_text = null;
    }
    
    /**
     * Returns an empty table when no Display start tag was seen, otherwise one entry keyed by the
     * Display tag name.
     */
    public Hashtable getParsedObjects()
    {
        Hashtable retHash = new Hashtable();
        if(m_display != null)
            retHash.put(Display.TAGNAME, m_display);

        return retHash;
    }

    /**
     * Does nothing; nested objects are linked together inside endElement instead.
     */
    public void addParsedObject(String tagName,
                                XmlParseable parsedObj)
    {}

    public void startElement(String uri, String localName,
                          String qName, Attributes attribs)
        throws SAXException
    {
        // Tag names match ignoring case. A second Display start tag replaces the current Display,
        // dropping children already attached to it.
        if (qName.equalsIgnoreCase(Display.TAGNAME))
        {
            m_display = new Display();
            m_display.init(attribs);
        }
        else if (qName.equalsIgnoreCase("Label"))
        {
            m_label = new Label();
            m_label.init(attribs);
            // Clearing the buffer drops any text seen before this start tag, so only the child's
            // own text becomes its contents.
            m_text = null;
        }
        else if (qName.equalsIgnoreCase("ShortName"))
        {
            m_shortName = new ShortName();
            m_shortName.init(attribs);
            m_text = null;
        }
        else if (qName.equalsIgnoreCase("Icon"))
        {
            m_icon = new Icon();
            m_icon.init(attribs);
            m_text = null;
        }
        else if (qName.equalsIgnoreCase(Description.TAGNAME))
        {
            m_description = new Description();
            m_description.init(attribs);
            m_text = null;
        }
        else if (qName.equalsIgnoreCase("Unit"))
        {
            m_unit = new Unit();
            m_unit.init(attribs);
            m_text = null;
        }
        else if (qName.equalsIgnoreCase("ValidIf"))
	    {
	    	m_validIf = new ValidIf();
	    	m_validIf.init(attribs);
		}
	 	else if (qName.equalsIgnoreCase("CategoryProp"))
		{
	    	m_categoryProp = new CategoryProp();
	    	m_categoryProp.init(attribs);
		}
        else
        {
            // Unknown tags are logged and skipped rather than rejected.
            m_log.warn("Unknown element:" + qName);
        }
    }

    /**
     * SAX may split one text node across several calls, so each piece is appended to the buffer.
     */
    public void characters(char[] ch, int start, int length)
        throws SAXException
    {
        if (m_text == null)
        {
            m_text = new StringBuffer();
        }
        m_text.append(ch, start, length);
    }
   
    public void endElement(String uri, String localName,
                        String qName)
        throws SAXException
    {
        if (qName.equalsIgnoreCase("Label"))
        {
            // With no character data the child keeps null contents, as for an empty Label tag.
            if(m_text != null)
            {
                m_label.setContents(getText());
                m_text = null;
            }
            
            // A child closed outside any Display raises a SAXParseException carrying the locator
            // position.
            if (m_display == null)
            {
                throw new SAXParseException("No container for Label", m_locator);
            }
            m_display.setLabel(m_label);
            
            m_label = null; 
        }
        else if (qName.equalsIgnoreCase("ShortName"))
        {
            if(m_text != null)
            {
                m_shortName.setContents(getText());
                m_text = null;
            }
            
            if (m_display == null)
            {
                throw new SAXParseException("No container for ShortName", m_locator);
            }
            m_display.setShortName(m_shortName);
            
            m_shortName = null; 
        }
        else if (qName.equalsIgnoreCase("Icon"))
        {
            if(m_text != null)
            {
                m_icon.setContents(getText());
                m_text = null;
            }
            
            if (m_display == null)
            {
                throw new SAXParseException("No container for Icon", m_locator);
            }
            m_display.setIcon(m_icon);
            
            m_icon = null;
        }
        else if (qName.equalsIgnoreCase(Description.TAGNAME))
        {
            if(m_text != null)
            {
                m_description.setContents(getText());
                m_text = null;
            }
            
            if (m_display == null)
            {
                throw new SAXParseException("No container for Description", m_locator);
            }
            m_display.setDescription(m_description);
            
            m_description = null;
        }
        else if (qName.equalsIgnoreCase("Unit"))
        {
            if(m_text != null)
            {
                m_unit.setContents(getText());
                m_text = null;
            }
            
            if (m_display == null)
            {
                throw new SAXParseException("No container for Unit", m_locator);
            }
            m_display.setUnit(m_unit);
            
            m_unit = null;
        }
        else if (qName.equalsIgnoreCase("ValidIf"))
        {
            // ValidIf entries are appended, so several of them accumulate on one Display, unlike
            // the single-valued children above, where a later one replaces an earlier one.
            if (m_display == null)
            {
                throw new SAXParseException("No container for ValidIf", m_locator);
            }
            m_display.addValidIf(m_validIf);
            
            m_validIf = null;
        }
        else if (qName.equalsIgnoreCase("CategoryProp"))
        {
            // CategoryProp must close while a ValidIf is still open, because m_validIf is cleared
            // when that ValidIf ends; it is attached to the ValidIf, not to the Display.
            if (m_validIf == null)
            {
                throw new SAXParseException("No container for CategoryProp", m_locator);
            }
            m_validIf.addCategoryProp(m_categoryProp);
            
            m_categoryProp = null;
        }
    }


    public void setDocumentLocator(Locator locator)
    {
    	m_locator = locator;
    }

}
