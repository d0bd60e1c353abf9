/*
 * Plain struct pairing a region name with the action to take on it; both fields start null.
 */
package oracle.sysman.vdn;

/**
* The region information structure for API.
*/
public final class VdnRegionInfo implements org.omg.CORBA.portable.IDLEntity
{        
    public String regionName = null;
    public VdnRegionActionItem action = null;
    
    public VdnRegionInfo ()
    {
		
    } 
    
    public VdnRegionInfo (String regionName, VdnRegionActionItem action)
    {
		this.regionName = regionName;
		this.action = action;
    }
}
