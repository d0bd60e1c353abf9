package oracle.sysman.assistants.dbma.backend.mep;

import oracle.sysman.assistants.util.xmlParsing.BaseElementHandler;

import org.xml.sax.Attributes;

/**
 * Reads the Settings section: ArchiveLogMode (whether the database stays in archive log mode
 * during the upgrade) and LockUsers (whether the accounts the upgrade adds are locked), each as a
 * value attribute or as the element's text.
 */
public class SettingsHandler extends BaseElementHandler
{
  /**
   * Both stay false when the section does not name them.
   */
  private boolean m_bArchiveLogMode = false;
  private boolean m_bLockUsers = false;
  private StringBuffer m_text = new StringBuffer();

  public void startElement(String name, Attributes atts)
  {
    // Text is gathered again from each start tag, so only the text after an element's last child
    // start is seen at its end.
    m_text.setLength(0);
    String value = atts.getValue("value");
    if (value != null)
      set(name, value);
  }

  public void endElement(String name)
  {
    // A non-blank text is set at the end tag, after the value attribute, so it wins over it.
    if (m_text.toString().trim().length() > 0)
      set(name, m_text.toString().trim());
    m_text.setLength(0);
  }

  public void characters(char[] ch, int start, int length)
  {
    m_text.append(ch, start, length);
  }

  private void set(String name, String value)
  {
    // Only "true" or "yes", in any case, gives true. Any other value, e.g. "1", gives false.
    boolean b = "true".equalsIgnoreCase(value) || "yes".equalsIgnoreCase(value);
    // Other names, the section element's own too, change nothing.
    if (name.equalsIgnoreCase("ArchiveLogMode"))
      m_bArchiveLogMode = b;
    else if (name.equalsIgnoreCase("LockUsers"))
      m_bLockUsers = b;
  }

  public boolean getArchiveLogMode()
  {
    return m_bArchiveLogMode;
  }

  public boolean canLockUsers()
  {
    return m_bLockUsers;
  }
}
