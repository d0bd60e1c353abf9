package oracle.sysman.assistants.util.attributes;

/**
 * A variable of the templates: {NAME} in a value stands for the variable's value.
 */
public class Variable
{
  /**
   * The name as it stands between the braces of {NAME}, without the braces.
   */
  public String m_name;
  public String m_value;
  public boolean m_canEdit;

  public Variable(String name, String value, boolean canEdit)
  {
    m_name = name;
    m_value = value;
    m_canEdit = canEdit;
  }
}
