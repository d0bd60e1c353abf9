package oracle.sysman.assistants.dbma.backend.mep;

import java.util.Vector;

import oracle.sysman.assistants.util.xmlParsing.BaseElementHandler;

import org.xml.sax.Attributes;

/**
 * Reads the Upgradetime section: the time each part of the upgrade takes, as "name=time" (the
 * name and time attributes of each child, or its text).
 */
public class UpgradeTimeHandler extends BaseElementHandler
{
  private Vector m_times = new Vector();
  private StringBuffer m_text = new StringBuffer();
  private String m_current;

  public void startElement(String name, Attributes atts)
  {
    m_text.setLength(0);
    if (name.equalsIgnoreCase("Upgradetime"))
      return;
    String time = atts.getValue("time");
    String itemName = (atts.getValue("name") != null) ? atts.getValue("name") : name;
    if (time != null)
      m_times.addElement(itemName + "=" + time);
    else
      m_current = itemName;
  }

  public void endElement(String name)
  {
    String text = m_text.toString().trim();
    if (m_current != null && text.length() > 0)
      m_times.addElement(m_current + "=" + text);
    m_current = null;
    m_text.setLength(0);
  }

  public void characters(char[] ch, int start, int length)
  {
    m_text.append(ch, start, length);
  }

  public String[] getUpgradeTime()
  {
    String[] out = new String[m_times.size()];
    m_times.copyInto(out);
    return out;
  }
}
