/*
 * Holds where a patch is sent: the target's name and type, its host name and display name, and its
 * Oracle home. Every setter is private and the only calls to them are in the five-argument
 * constructor, so values are fixed once built. The no-argument constructor leaves every field
 * null.
 */
package oracle.sysman.eml.ecm.patch;

public class PatchDestinationObject
{
  private String m_targetName     = null;
  private String m_hostDisplayName = null;
  private String m_hostName       = null;
  private String m_directory      = null;
  private String m_oracleHome     = null;
  private String m_targetType     = null;

  public PatchDestinationObject()
  {
    // noop
  }

  /**
   * Arguments are stored as given, with no null or empty checks. Note that hostName comes before
   * displayName in the argument order.
   */
  public PatchDestinationObject(
    String targetName, 
    String hostName, 
    String displayName,
    String oracleHome,
    String targetType)
  {
    setTargetName(targetName);
    setHostName(hostName);
    setHostDisplayName(displayName);
    setOracleHome(oracleHome);
    setTargetType(targetType);
  }

  private void setTargetName(String tName)
  {
   m_targetName = tName;
  }

  private void setHostName(String hName)
  {
   m_hostName = hName;
  }

  private void setHostDisplayName(String dName)
  {
   m_hostDisplayName = dName;
  }

  private void setOracleHome(String oHome)
  {
   m_oracleHome = oHome;
  }

  private void setDirectory(String dir)
  {
    m_directory = dir;
  }

  private void setTargetType(String tType)
  {
   m_targetType = tType;
  }

  public String getTargetName()
  {
   return m_targetName;
  }

  public String getHostName()
  {
   return m_hostName;
  }

  public String getHostDisplayName()
  {
   return m_hostDisplayName;
  }

  public String getOracleHome()
  {
   return m_oracleHome;
  }

  public String getDirectory()
  {
    return m_directory;
  }

  public String getTargetType()
  {
   return m_targetType;
  }
}
