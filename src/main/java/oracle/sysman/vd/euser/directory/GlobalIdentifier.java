package oracle.sysman.vd.euser.directory;

/**
*   Represents a global identifier
*/

public class
  GlobalIdentifier
{

  // members
  private String m_value = "000";


  /**
   * return the global identifier
   * @return String with the global identifier for this object
   */

  public String
    toString()
  {
    // Always "000"; nothing in this class changes m_value.
    return m_value;
  }


}
