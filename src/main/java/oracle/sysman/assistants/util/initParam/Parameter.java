package oracle.sysman.assistants.util.initParam;

/**
 * One line of a parameter file: NAME = VALUE, or SID.NAME = VALUE for one instance; a commented
 * line (#NAME = VALUE) is kept but doesn't count.
 */
public class Parameter
{
  private String m_instance;
  private String m_name;
  private String m_value;
  private boolean m_bCommented;

  public Parameter(String instance, String name, String value)
  {
    m_instance = instance;
    m_name = name;
    m_value = value;
  }

  public String getInstance()
  {
    return m_instance;
  }

  public String getName()
  {
    return m_name;
  }

  public String getValue()
  {
    return m_value;
  }

  public void setValue(String value)
  {
    m_value = value;
  }

  public boolean isCommented()
  {
    return m_bCommented;
  }

  public void setCommented(boolean b)
  {
    m_bCommented = b;
  }

  boolean matches(String instance, String name)
  {
    // Names match case-insensitively. A null instance matches only lines for all instances (none
    // or "*"). A given instance matches only its own lines, never "*".
    return m_name.equalsIgnoreCase(name)
      && ((instance == null) ? m_instance == null || m_instance.equals("*") : instance.equalsIgnoreCase(m_instance));
  }

  public String toString()
  {
    // For example, a commented processes=300 of orcl1 is written "#orcl1.processes=300".
    return (m_bCommented ? "#" : "") + ((m_instance != null) ? m_instance + "." : "") + m_name + "=" + m_value;
  }
}
