/*
 * Records whether the database has the SYSAUX tablespace, from a present attribute at each start
 * tag and from the text read up to each end tag.
 */
package oracle.sysman.assistants.dbma.backend.mep;

import oracle.sysman.assistants.util.xmlParsing.BaseElementHandler;

import org.xml.sax.Attributes;

/**
 * Reads the SYSAUXtbs section: whether the database has the SYSAUX tablespace (present="true",
 * or the element's text).
 */
public class SysauxTbsHandler extends BaseElementHandler
{
  private boolean m_bPresent = false;
  private StringBuffer m_text = new StringBuffer();

  public void startElement(String name, Attributes atts)
  {
    m_text.setLength(0);
    // Boolean.valueOf treats only true, in any case, as true.
    String present = atts.getValue("present");
    if (present != null)
      m_bPresent = Boolean.valueOf(present).booleanValue();
  }

  public void endElement(String name)
  {
    String text = m_text.toString().trim();
    // Non-blank text overrides the attribute, and here yes also counts as true.
    if (text.length() > 0)
      m_bPresent = "true".equalsIgnoreCase(text) || "yes".equalsIgnoreCase(text);
    m_text.setLength(0);
  }

  public void characters(char[] ch, int start, int length)
  {
    m_text.append(ch, start, length);
  }

  public boolean isSysauxPresent()
  {
    return m_bPresent;
  }
}
