package oracle.sysman.emportlets.beans.util.dataSource;

/**
 * Holds a severity value with its display name, image and selection state.
 */
public class SeverityData
{
  public SeverityData()
  {
  }
  /**
   * Constructor.
   */
  public SeverityData(String displayName, String value, String image, boolean state)
  {
    m_displayName = displayName;
    m_value = value;
    m_image = image;
    m_state = state;
  }

  /**
   * Severity status display name
   * @return String containing Severity name/meaning.
   */
  public String getDisplayName()
  {
    return m_displayName;
  }

  /**
   * Set the Severity name.
   * @param name Severity name or meaning.
   */
  public void setDisplayName(String name)
  {
    m_displayName = name;
  }

  /**
   * Severity Value
   * @return String containing Severity value.
   */
  public String getValue()
  {
    return m_value;
  }

  /**
   * Set the Severity value.
   * @param value Severity value.
   */
  public void setValue(String value)
  {
    m_value = value;
  }

  /**
   * Return the Severity image.
   * @return String containing Severity image name.
   */
  public String getImage()
  {
    return m_image;
  }

  /**
   * Set the Severity image.
   * @param image Severity image name.
   */
  public void setImage(String image)
  {
    m_image = image;
  }

  /**
   * Return the state.
   * @return boolean containing state of the selection checkbox.
   */
  public boolean getState()
  {
    return m_state;
  }

  /**
   * Set the selection checkbox state.
   * @param bState state of the selection checkbox. 
   */
  public void setState(boolean bState)
  {
    m_state = bState;
  }

  private String m_displayName = null;
  private String m_value = null;
  private String m_image = null;
  private boolean m_state = false;

}
