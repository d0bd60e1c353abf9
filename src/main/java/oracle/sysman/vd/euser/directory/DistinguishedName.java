package oracle.sysman.vd.euser.directory;

/**
*   Represents a distinguished name
*/

public class
  DistinguishedName
{

  // members
  protected String m_dn = null;


  /**
   * Constructor
   * @param dn String with the distinguished name
   */

  public
    DistinguishedName(String dn)
  {
    // Stored as given; no parsing or null check happens here.
    m_dn = dn;
  }


}
