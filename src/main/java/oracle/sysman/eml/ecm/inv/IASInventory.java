/*
 * Supplies the IAS-specific pieces of an EcmInvSW inventory: the fixed config type "IAS", a
 * pull-down label, four column headers read by key from inherited resource bundles, and the single
 * target type oracle_ias. The PageInfo and RenderingContext constructors call addTargetTypes right
 * after the superclass constructor, so the target type is in place once those objects exist.
 */
package oracle.sysman.eml.ecm.inv;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.svlt.PageInfo;

public class IASInventory extends EcmInvSW 
{

  public IASInventory(PageInfo pageInfo,
                      String   pageMode   ,
                      String   selectedName,
                      String   selectedType)
  {
    super(pageInfo, pageMode, selectedName, selectedType);
    addTargetTypes();
  }

  public IASInventory(String pageMode,HttpServletRequest pageRequest)
  {
    // This constructor does not call addTargetTypes itself.
    super(pageMode, pageRequest);
  }

  public IASInventory(RenderingContext baja,
                      String           pageMode,
                      String           selectedName,
                      String           selectedType)
  {
    super(baja, pageMode, selectedName, selectedType);
    addTargetTypes();
  }

  /**
   * Gets the pull down menuLabel.
   */
  public String getPullDownLabel()
  {
    return m_ecmEngRB.getString("IAS_LABEL");
  }

  /**
   * @see oracle.sysman.eml.ecm.inv.EcmInvSW#getConfigType()
   */
  public String getConfigType()
  {
    return "IAS";
  }

  /**
   * Gets the column names.
   */
    public String[] getColumnNames() {
            // Fixed length of four, one header per column in display order; the first header
            // reuses the pull-down label key.
            String[] arr = new String[4];
            arr[0] = m_ecmEngRB.getString("IAS_LABEL");
            arr[1] = m_ecmRB.getString("FUNC_INSTANCES_LBL");
            arr[2] = m_ecmRB.getString("FUNC_INSTALLATIONS_LBL");
            arr[3] = m_ecmInvRB.getString("INTERIM_PATCHES_APPLIED_COL");
            return arr;
    }
  
  public void addTargetTypes()
  {
      addTargetType("oracle_ias");
  }  
}
