/*
 * Inventory view for database software. It reports config type DB, a four-column header of
 * localized labels and oracle_database as its target type, and builds on EcmInvSW.
 */
package oracle.sysman.eml.ecm.inv;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.svlt.PageInfo;

public class DBInventory extends EcmInvSW
{

  public DBInventory(PageInfo info, String configType, String targetName, String targetType)
  {
    super(info, configType, targetName, targetType);
    addTargetTypes();
  }

  public DBInventory(RenderingContext context, String configType, String targetName,
                     String targetType)
  {
    super(context, configType, targetName, targetType);
    addTargetTypes();
  }

  public DBInventory(String configType, HttpServletRequest request)
  {
    super(configType, request);
  }


  public String[] getColumnNames( )
  {
    // Header order is type, instances, installations, interim patches applied; each label is
    // looked up by key in one of three resource bundles.
    return (new String[] {m_ecmEngRB.getString("DB_TYPE_LABEL"), m_ecmRB.getString("FUNC_INSTANCES_LBL"),
                          m_ecmRB.getString("FUNC_INSTALLATIONS_LBL"),
                          m_ecmInvRB.getString("INTERIM_PATCHES_APPLIED_COL")
    });
  }

  public String getConfigType()
  {
    return "DB";
  }

  public String getPullDownLabel()
  {
    return m_ecmEngRB.getString("DB_TYPE_LABEL");
  }

  public void addTargetTypes()
  {
    // Called by the two constructors that take a target, after the superclass constructor has run.
    addTargetType("oracle_database");
  }

} // end DBInventory
