package oracle.sysman.emportlets.beans.util.dataSource;

/**
 * A grouping object of a target name and guid.
 */
public class NameGuidPair
{
  /**
   * Constructor.
   */
  public NameGuidPair(String name, String type, String guid)
  {
    this.m_targetName = name;
    this.m_targetType = type;
    this.m_targetGuid = guid;

    // The key is name and type joined by "&", e.g. "db1&oracle_database"; a null name makes this
    // constructor throw NullPointerException.
    StringBuffer key = new StringBuffer(name);
    key.append("&");
    key.append(type);

    this.m_key = key.toString();
  }
  
  /**
   * Constructor.
   */
  public NameGuidPair(String name, String guid)
  {
    // This constructor uses the name as the display name and leaves type and key null.
    this.m_targetName = name;
    this.m_displayName = name;
    this.m_targetGuid = guid;
  }
  /**
   * Constructor to ad a display name column
   */
  public NameGuidPair(String name, String type, String guid, String display_name, String display_type)
  {
    this.m_targetName = name;
    this.m_targetType = type;
    this.m_targetGuid = guid;
    this.m_displayName = display_name;
    this.m_displayType = display_type;

    // Same key rule as the three-argument constructor.
    StringBuffer key = new StringBuffer(name);
    key.append("&");
    key.append(type);

    this.m_key = key.toString();
  }
  public NameGuidPair()
  {
  }

  /**
   * A target name.
   * @return String contianing the target name.
   */
  public String getName()
  {
    return this.m_targetName;
  }

  /**
   * The target name
   * @param String containing the target name.
   */
  public void setName(String name)
  {
    this.m_targetName = name;
  }

  /**
   * A target Display name.
   * @return String contianing the target display name.
   */
  public String getDisplayName()
  {
    return this.m_displayName;
  }

  /**
   * The target display name
   * @param String containing the target display name.
   */
  public void setDisplayName(String name)
  {
    this.m_displayName = name;
  }

  /**
   * A target type.
   * @return String contianing the target type.
   */
  public String getType()
  {
    return this.m_targetType;
  }

  /**
   * The target type
   * @param String containing the target type.
   */
  public void setType(String type)
  {
    this.m_targetType = type;
  }
  
  /**
   * A target Display type.
   * @return String contianing the target Display type.
   */
  public String getDisplayType()
  {
    return this.m_displayType;
  }

  /**
   * The target Display type
   * @param String containing the target Display type.
   */
  public void setDisplayType(String type)
  {
    this.m_displayType = type;
  }

  /**
   * A target globally unique identifier.
   * @return String contianing the target guid.
   */
  public String getGuid()
  {
    return this.m_targetGuid;
  }

  /**
   * The target guid
   * @param String containing the target guid.
   */
  public void setGuid(String guid)
  {
    this.m_targetGuid = guid;
  }


  private String m_targetName = null;
  private String m_targetType = null;
  private String m_displayName = null;
  private String m_displayType = null;
  private String m_targetGuid = null;
  private String m_key = null;
}
