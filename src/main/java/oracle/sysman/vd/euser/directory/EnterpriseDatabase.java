package oracle.sysman.vd.euser.directory;

/**
*   Represents an OSM enterprise database OID entry
*/

public class
  EnterpriseDatabase extends CommonNameRec
{

  // members
  protected String m_enterpriseDatabaseDN = null;
  protected String m_enterpriseDatabaseName = null;

  /**
   * Constructor
   */

  public
    EnterpriseDatabase()
  {
  }


  /**
   * Constructor
   */

  public
    EnterpriseDatabase(String dn)
  {
    // The name is derived from the first attribute of dn.
    super(dn);
  }


  /**
   * get the name for this enterprise database oid entry
   * @return String enterprise database name
   */
  public String
    toString()
  {
    // Shows the name, not the dn as the base class does; falls back to the dn when no name is set.
    return getName();
  }


}
