package oracle.sysman.vd.euser.directory;

/**
*   Represents an OSM enterprise domain OID entry
*/

public class
  EnterpriseDomain extends CommonNameRec
{

  // members
  private String m_context = null;


  /**
   * Constructor
   */

  public
    EnterpriseDomain()
  {
  }


  /**
   * Constructor
   * @param dn String with enterprise domain's dn
   */

  public
    EnterpriseDomain(String dn)
  {
    // The name is derived from the first attribute of dn.
    super(dn);
  }


  /**
   * set the contextual parameter for the enterprise domain
   * @param context String enterprise domain context
   */

  public void
    setContext(String context)
  {
    // Stored independently of the dn and name; nothing here derives or validates it.
    m_context = context;
  }


  /**
   * get the contextual parameter of the enterprise domain
   * @return String enterprise domain context
   */

  public String
    getContext()
  {
    return m_context;
  }


  /**
   * get the name for this enterprise domain oid entry
   * @return String enterprise domain name
   */
  public String
    toString()
  {
    // Shows the name rather than the dn.
    return getName();
  }


}
