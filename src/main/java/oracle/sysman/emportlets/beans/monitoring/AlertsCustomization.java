/*
 * Reads and writes the Alerts portlet's chosen severity tokens and display target type, giving
 * "25" and "Database" when nothing is stored.
 */
package oracle.sysman.emportlets.beans.monitoring;

import oracle.portal.provider.v2.personalize.PortletReference;

public class AlertsCustomization extends BaseCustomization
{
   public void init(PortletReference pr)
   {
      super.init(pr);
   }

   public String getSelectedSeverityStr()
   {
	   String severity = getString(SEVERITY_KEY);
      
		// Only a missing key gives the default; a stored empty string comes back unchanged.
		if(severity == null)
			severity = "25";
      
      return severity;
   }

   public void setSelectedSeverityStr(String severity)
   {
      putString(SEVERITY_KEY, severity);
   }
   
   //returns the display target type 
   public String getDisplayTargetType()
   {
      String strType = getString(DISP_TARGET_TYPE_KEY);
      
      if(strType == null)
         strType = "Database";
         
      return strType;
   }

}
