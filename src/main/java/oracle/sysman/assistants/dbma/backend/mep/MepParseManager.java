/*
 * A SAX handler that splits the upgrade information file into sections and hands each one to a
 * BaseElementHandler registered by name. Outside a section, RDBMSUP only supplies the version, and
 * any element whose name has a handler opens a section. From then on every start, end and text
 * event goes to that handler until the section's own end tag, with m_depth counting nesting so
 * that inner tags do not close the section early.
 */
package oracle.sysman.assistants.dbma.backend.mep;

import java.util.Hashtable;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.xmlParsing.BaseElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads the upgrade information file (RDBMSUP version="..."): each top section goes, with all it
 * holds, to the handler set for its name; the sections with no handler are skipped.
 */
public class MepParseManager extends DefaultHandler
{
  private Hashtable m_handlers = new Hashtable();
  private BaseElementHandler m_current;
  private String m_currentSection;
  private int m_depth;
  private String m_version;

  public void setElementHandler(String section, BaseElementHandler handler)
  {
    // Names are stored upper-cased and looked up upper-cased, so section names match in any case;
    // registering a name twice keeps the last handler.
    m_handlers.put(section.toUpperCase(), handler);
  }

  /**
   * The release of the file (the version attribute of RDBMSUP).
   */
  public String getVersion()
  {
    return m_version;
  }

  public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
  {
    String name = (qName != null && qName.length() > 0) ? qName : localName;
    if (m_current != null)
    {
      m_depth++;
      m_current.startElement(name, atts);
      return;
    }
    if (name.equalsIgnoreCase("RDBMSUP"))
    {
      m_version = atts.getValue("version");
      Trace.out("Upgrade information of release " + m_version);
      return;
    }
    // An element with no handler is passed over, but the elements inside it are still looked up,
    // since no section is open.
    BaseElementHandler handler = (BaseElementHandler) m_handlers.get(name.toUpperCase());
    if (handler != null)
    {
      m_current = handler;
      m_currentSection = name;
      m_depth = 0;
      handler.startElement(name, atts);
    }
  }

  public void endElement(String uri, String localName, String qName) throws SAXException
  {
    String name = (qName != null && qName.length() > 0) ? qName : localName;
    if (m_current == null)
      return;
    m_current.endElement(name);
    // Depth 0 means this end tag closes the section's opening element: in
    // <Update><Parameter/></Update> the depth goes 0, 1, then back to 0, and the Update end tag
    // closes the section.
    if (m_depth == 0 && name.equalsIgnoreCase(m_currentSection))
    {
      m_current = null;
      m_currentSection = null;
    }
    else
      m_depth--;
  }

  public void characters(char[] ch, int start, int length) throws SAXException
  {
    if (m_current != null)
      m_current.characters(ch, start, length);
  }
}
