package oracle.sysman.vd.euser.directory;

/**
*   Represents an OSM enterprise role OID entry
*/

public class
  EnterpriseRole extends CommonNameRec
{

  // members
  private String [] m_globalRoleAttributes = null;


  /**
   * Constructor
   */

  public
    EnterpriseRole()
  {
  }


  /**
   * Constructor
   */

  public
    EnterpriseRole(String dn)
  {
    // The name is derived from the first attribute of dn.
    super(dn);
  }


  /**
   * request the global role attributes for the enterprise role
   * @return String [] vector to global role attributes
   */

  public String []
    getGlobalRoleAttributes()
  {
    return m_globalRoleAttributes;
  }


  /**
   * set the global role attributes
   * @param gra String [] vector to global role attributes
   */

  public void
    setGlobalRoleAttribues(String [] gra)
  {
    // The array is kept by reference, so later changes by the caller show through.
    m_globalRoleAttributes = gra;
  }


  /**
   * get the name for this enterprise role oid entry
   * @return String enterprise role name
   */
  public String
    toString()
  {
    // Shows the name rather than the dn.
    return getName();
  }


}
