/*
 * Keeps executive-summary settings in the key-value store inherited from BaseCustomization: an
 * integer flag for showing only targets with open alerts, and a displayed target type; reads fall
 * back to defaults when nothing is stored.
 */
package oracle.sysman.emportlets.beans.monitoring;

import oracle.portal.provider.v2.personalize.PortletReference;

public class ExecutiveSummaryCustomization extends BaseCustomization
{

  private final static String SHOW_ONLY_TARGETS_WOPEN_ALERT_KEY = "ONLY_TARGETS_WOPEN_ALERT_KEY";
  
  final private static String DISPLAYED_TARGET_TYPE_KEY = "DISP_TARGET_TYPE_KEY";

  public void init(PortletReference pr)
  {
      super.init(pr);
  }

  public int getOnlyTargetsWOpenAlertFlag()
  {
      Integer iFlag = getInteger(SHOW_ONLY_TARGETS_WOPEN_ALERT_KEY);

      // A missing key reads as 0, so the filter starts off.
      if(iFlag == null)
    	  return 0;
      
      return iFlag.intValue();
  } // getOnlyTargetsWOpenAlertFlag
  
  
  /**
   * Any nonzero flag yields "on", the value a checked checkbox sends; 0 yields null, read as
   * unchecked.
   */
  public String getOnlyTargetsWOpenAlertStr()
  {
	  int iFlag = getOnlyTargetsWOpenAlertFlag();
	  
	  if(iFlag == 0)
		  return null;
	  
	  return "on";
  }

  public void setOnlyTargetsWOpenAlertFlag ( int flag )
  {
      Integer iFlag = new Integer(flag);
      putInteger(SHOW_ONLY_TARGETS_WOPEN_ALERT_KEY, iFlag);
  } // setOnlyTargetsWOpenAlertFlag
  

  
  public String getDisplayTargetType ()
  {
      String strType = getString(DISPLAYED_TARGET_TYPE_KEY);

      if (strType == null)
      {
          // no type stored yet, default to Database
          strType = "Database";
      }
      return strType;
  } // getDisplayTargetType

}// class custom
