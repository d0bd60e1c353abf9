package oracle.sysman.assistants.dbca.backend;

import oracle.sysman.assistants.util.OsUtilsBase;

/**
 * This class encapsulates the information about a template
 */

public class Template
{
  // name of the template
  private String  m_name        = "";

  // display name of the template
  private String  m_displayName = null;

  // is this a clone template
  private boolean m_clone       = false;

  /**
   * Constructs a new template object
   * @param name the name of the template
   * @param isClone specifies if this is a clone template
   */
  public Template(String name, boolean isClone)
  {
    m_name = name;
    m_clone = isClone;
  }

  /**
   * Constructs the template object using the file name
   * @param templateFileName the file name of the template
   */
  public Template(String templateFileName)
  {
    // A name with no dot leaves the defaults: an empty name and a non-clone template.
    int idx = templateFileName.lastIndexOf(".");
    if (idx == -1)
      return;
    // With "My_DB.dbc" the dot is at index 5, so the name becomes "My DB" and the extension
    // ".dbc".
    String tempName = templateFileName.substring(0, idx);
    String tempExt = templateFileName.substring(idx);
    m_name = tempName.replace('_', ' ');
    // The extension comparison is case-sensitive, so ".DBC" or any other extension yields a
    // non-clone template.
    if (tempExt.equals(".dbc"))
      m_clone = true;
    else
      m_clone = false;

  }

  /**
   * Get the name of this template
   * @return the name of this template
   */
  public String getName()
  {
    return m_name;
  }

  /**
   * Set the name of this template
   * @param name the name of this template
   */
  public void setName(String name)
  {
    m_name = name;
  }

  /**
   * Gets the display name of this template.
   * Display name is same as name by default
   * @return the display name of this template
   */
  public String getDisplayName()
  {
    // Falls back to the template name until a display name is set; passing null to the setter
    // restores this fallback.
    if (m_displayName != null)
      return m_displayName;
    else
      return m_name;
  }

  /**
   * Sets the display name of this template
   * @param name the display name of the template
   */
  public void setDisplayName(String name)
  {
    m_displayName = name;
  }

  /**
   * Checks whether this template is a clone template
   * @return true if this template is a clone template
   */
  public boolean isClone()
  {
    return m_clone;
  }

  /**
   * Sets whether this template is a clone template or not
   * @param clone true if this is a clone template
   */
  public void setClone(boolean clone)
  {
    m_clone = clone;
  }

  /**
   * Constructs a file name for the template depending on
   * the template name and the type
   */
  public String getFileName()
  {
    // This is the inverse of the file-name constructor: spaces map back to underscores and the
    // clone flag picks the extension. So "My DB" as a clone gives "My_DB.dbc". A name that
    // originally contained both spaces and underscores does not round-trip exactly.
    String tempName = m_name.replace(' ', '_');
    String tempExt;
    if (m_clone)
    {
      tempExt = ".dbc";
    }
    else
    {
      tempExt = ".dbt";
    }
    return new StringBuffer().append(tempName).append(tempExt).toString();
  }

  /**
   * Checks if this template has the same name as the given
   * name passed in. It takes into account if the file names
   * are case sensitive.
   *
   * @param name the name to be compared
   * @return true if the two names are the same
   */
  public boolean hasSameName(String name)
  {
    // The comparison follows the platform's file-name case rule, because templates map to files
    // and two names differing only in case would collide on a case-insensitive file system. A null
    // argument always gives false.
    if (OsUtilsBase.isFileCaseSensitive())
    {
      if (m_name.equals(name))
        return true;
    }
    else
    {
      if (m_name.equalsIgnoreCase(name))
        return true;
    }
    return false;
  }

  /**
   * Checks if this template has the same file name as the given
   * name passed in. It takes into account if the file names
   * are case sensitive.
   *
   * @param fileName the file name to be compared
   * @return true if the file names are the sames
   */
  public boolean hasSameFileName(String fileName)
  {
    if (OsUtilsBase.isFileCaseSensitive())
    {
      if (getFileName().equals(fileName))
        return true;
    }
    else
    {
      if (getFileName().equalsIgnoreCase(fileName))
        return true;
    }
    return false;
  }
}
