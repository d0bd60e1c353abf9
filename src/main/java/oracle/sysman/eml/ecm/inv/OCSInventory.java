/*
 * Supplies the OCS-specific pieces of an EcmInvSW inventory: the config type "OCS", a pull-down
 * label, four column headers looked up in inherited resource bundles, and a set of eight target
 * types. The PageInfo and RenderingContext constructors call addTargetTypes after super, while the
 * request-based constructor does not.
 */
package oracle.sysman.eml.ecm.inv;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.svlt.PageInfo;

public class OCSInventory extends EcmInvSW 
{

  public OCSInventory(       
                      PageInfo pageInfo  ,
                      String   pageMode   ,
                      String   selectedName,
                      String   selectedType)
  {
    super(pageInfo, pageMode, selectedName, selectedType);
   addTargetTypes();
  }

  public OCSInventory(String pageMode, HttpServletRequest pageRequest)
  {
    super(pageMode, pageRequest);
  }
  
  /**
   * Gets the pull down menuLabel.
   */
    public String getPullDownLabel() {
            return m_ecmEngRB.getString("OCS_LABEL");
    }

  public OCSInventory(RenderingContext baja         , String pageMode,
                      String selectedName, String selectedType)
  {
    super(baja, pageMode, selectedName, selectedType);
    addTargetTypes();
  }

  /**
   * @see oracle.sysman.eml.ecm.inv.EcmInvSW#getConfigType()
   */
  public String getConfigType()
  {
    return "OCS";
  }

    public void addTargetTypes() {
            // Only the database type is added with a property name and value, infoStore and Y; the
            // other seven types are added by type name alone.
            addTargetType("oracle_database","infoStore", "Y");
            addTargetType("oracle_sso");
            addTargetType("oracle_oid");
            addTargetType("oracle_oca");
            addTargetType("oracle_das");
            addTargetType("oracle_imap_inst");
            addTargetType("oracle_smtp_inst");
            addTargetType("oracle_files");
    }

    public String[] getColumnNames() {
            // Same four-column layout as the IAS inventory except for the first header, which
            // reuses the OCS label key.
            String[] arr = new String[4];
            arr[0] = m_ecmEngRB.getString("OCS_LABEL");
            arr[1] = m_ecmRB.getString("FUNC_INSTANCES_LBL");
            arr[2] = m_ecmRB.getString("FUNC_INSTALLATIONS_LBL");
            arr[3] = m_ecmInvRB.getString("INTERIM_PATCHES_APPLIED_COL");            
            return arr;
    }
}
