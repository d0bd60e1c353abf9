package oracle.sysman.vd.euser.directory;

import oracle.ldap.util.Util;
import oracle.sysman.vt.euser.base.BaseDataRec;
import oracle.sysman.vt.euser.util.AdminStringUtil;

/**
*   Represents an OSM global role OID entry
*/

public class
  GlobalRole extends BaseDataRec
{

  // members
  protected String m_globalRoleAttribute = null;

  // separator between database dn and role name
  private String m_globalRoleSeperator = ",GlobalRole=";


  /**
   * Constructor
   */

  public
    GlobalRole()
  {
    AdminStringUtil u = new AdminStringUtil();
  }


  /**
   * Constructor
   */

  public
    GlobalRole(String dbDN)
  {
    // Stored as given with no separator added; getDatabaseDN and getRoleName expect the combined
    // "<database dn>,GlobalRole=<role>" form.
    m_globalRoleAttribute = dbDN;
  }


  /**
   * Constructor
   */

  public
    GlobalRole(String database,
               String role)
  {
    String database1 = Util.normalizeDN(database);
    // Builds "<normalized database dn>,GlobalRole=<role>"; for role hr this ends in
    // ",GlobalRole=hr".
    m_globalRoleAttribute = database1 + m_globalRoleSeperator + role;
  }

  // utility methods

  /**
   * Convenience method to just pass back
   * the global role attribute
   * @return String with full global role atribute
   */

  public String
    getName()
  {
    return m_globalRoleAttribute;
  }


  /**
   * set the global role attribute
   * @param globalRoleAttribute String with global role attribute
   */

  public void
    setGlobalRoleAttribute(String globalRoleAttribute)
  {
    m_globalRoleAttribute = globalRoleAttribute;
  }


  /**
   * get the database dn of this global role oid entry
   * @return String db dn
   */

  public String
    getDatabaseDN()
  {
    String dbDN = null;

    // Splits on the same separator the two-argument constructor writes, so both must stay in step;
    // null when no attribute is set.
    if (m_globalRoleAttribute != null)
      dbDN = getLHS(m_globalRoleAttribute, m_globalRoleSeperator);

    return dbDN;
  }


  /**
   * get global role name
   * @return String role name
   */

  public String
    getRoleName()
  {
    String roleName = null;

    // null when no attribute is set.
    if (m_globalRoleAttribute != null)
      roleName = getRHS(m_globalRoleAttribute, m_globalRoleSeperator);

    return roleName;
  }


  /**
   * get the name for this global role oid entry
   * @return String global role dn
   */
  public String
    toString()
  {
    return validString(m_globalRoleAttribute);
  }

}
