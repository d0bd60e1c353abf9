package oracle.sysman.assistants.dbma.backend.mep;

import java.util.Vector;

import oracle.sysman.assistants.util.xmlParsing.BaseElementHandler;

import org.xml.sax.Attributes;

/**
 * Reads the Upgradetime section: the minutes each step of the upgrade takes (the name and time
 * attributes of each child, or its name and text).
 */
public class UpgradeTimeHandler extends BaseElementHandler
{
  // step names and times in turn
  private Vector m_times = new Vector();
  private StringBuffer m_text = new StringBuffer();
  private String m_current;

  public void startElement(String name, Attributes atts)
  {
    // Clears text left from an earlier element, so it cannot join this one's time.
    m_text.setLength(0);
    // The section element itself adds no entry.
    if (name.equalsIgnoreCase("Upgradetime"))
      return;
    String time = atts.getValue("time");
    String itemName = (atts.getValue("name") != null) ? atts.getValue("name") : name;
    // A time attribute gives the entry at once; otherwise the element's text gives the time when
    // it ends.
    if (time != null)
    {
      m_times.addElement(itemName);
      m_times.addElement(time.trim());
    }
    else
      m_current = itemName;
  }

  public void endElement(String name)
  {
    String text = m_text.toString().trim();
    // An element with no text adds nothing, and the state is cleared for the next element.
    if (m_current != null && text.length() > 0)
    {
      m_times.addElement(m_current);
      m_times.addElement(text);
    }
    m_current = null;
    m_text.setLength(0);
  }

  public void characters(char[] ch, int start, int length)
  {
    m_text.append(ch, start, length);
  }

  /**
   * Names and minutes in turn: the whole upgrade (the sum of its steps) first, then each step;
   * null when the section names no step.
   */
  public String[] getUpgradeTime()
  {
    if (m_times.isEmpty())
      return null;
    int total = 0;
    // Times sit at odd indexes and must be whole numbers, or parseInt throws
    // NumberFormatException. Steps A=10 and B=5 give {"Upgradetime", "15", "A", "10", "B", "5"}.
    for (int i = 1; i < m_times.size(); i += 2)
      total += Integer.parseInt((String) m_times.elementAt(i));
    String[] out = new String[m_times.size() + 2];
    out[0] = "Upgradetime";
    out[1] = String.valueOf(total);
    for (int i = 0; i < m_times.size(); i++)
      out[i + 2] = (String) m_times.elementAt(i);
    return out;
  }
}
