/*
 * Collects warning messages from the Warnings section. A Warning's message attribute is taken at
 * its start tag and its non-blank text at its end tag. getWarnings copies them, in that order,
 * into a new array that is empty when there are none.
 */
package oracle.sysman.assistants.dbma.backend.mep;

import java.util.Vector;

import oracle.sysman.assistants.util.xmlParsing.BaseElementHandler;

import org.xml.sax.Attributes;

/**
 * Reads the Warnings section: the text (or message attribute) of each Warning the upgrade
 * information tool gave about the database.
 */
public class WarningsHandler extends BaseElementHandler
{
  private Vector m_warnings = new Vector();
  private StringBuffer m_text = new StringBuffer();

  public void startElement(String name, Attributes atts)
  {
    // Cleared at every start tag, so text from an earlier element is not carried over.
    m_text.setLength(0);
    if (name.equalsIgnoreCase("Warning") && atts.getValue("message") != null)
      m_warnings.addElement(atts.getValue("message"));
  }

  public void endElement(String name)
  {
    String text = m_text.toString().trim();
    if (name.equalsIgnoreCase("Warning") && text.length() > 0)
      m_warnings.addElement(text);
    m_text.setLength(0);
  }

  public void characters(char[] ch, int start, int length)
  {
    m_text.append(ch, start, length);
  }

  public String[] getWarnings()
  {
    String[] out = new String[m_warnings.size()];
    m_warnings.copyInto(out);
    return out;
  }
}
