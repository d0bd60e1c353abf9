/*
 * Holds a snapshot component's name, external name, status and message, set once by the
 * constructor and exposed through getters only.
 */
package oracle.sysman.eml.ecm.track.view;

/**This class holds the name, external name, status and message of a
 * snapshot component.
 */

public class SnapshotComponentInfo
{
  public SnapshotComponentInfo(String compName, String compExternalName,
                               String compStatus, String compMessage)
  {
        m_compName = compName;
    m_compExternalName = compExternalName;
    m_compStatus = compStatus;
    m_compMessage = compMessage;

  }

  public String getCompName()
  {
    return m_compName;
  }

  public String getCompExternalName()
  {
    return m_compExternalName;
  }

  public String getCompStatus()
  {
    return m_compStatus;
  }

  public String getCompMessage()
  {
    return m_compMessage;
  }
  
  /**
   * The "" initializers run before the constructor body, so the constructor arguments always
   * replace them, including with null.
   */
  private String m_compName = "";
  private String m_compExternalName = "";
  private String m_compStatus = "";
  private String m_compMessage = "";
  
}
