package oracle.sysman.vdn;

/**
* The Enterprise is broken out into "Regions", rooted region,
* for Delegation, and for Management Partitions. All Targets
* have a binding to a sub-section of the Region Structure.
* This Struct provides the information for that structure.
* The "region_list" is an array of the regions. The "node_list"
* and "oms_list" arrays hold the node and OMS region
* association information.
*/
public final class VdnRegionList implements org.omg.CORBA.portable.IDLEntity
{        
    /**
     * All three arrays start as null, and the helper's write reads each one's length, so each must
     * be set, even if only to an empty array, before the list is marshalled.
     */
    public VdnRegionInfo[] region_list = null;
    public VdnNodeRegionAssoc[] node_list = null;
    public VdnOMSRegionAssoc[] oms_list = null;
    
    public VdnRegionList()
    {
		
    } 
    
    public VdnRegionList(VdnRegionInfo[] region_list, 
						 VdnNodeRegionAssoc[] node_list, 
						 VdnOMSRegionAssoc[] oms_list)
    {
		this.region_list = region_list;
		this.node_list = node_list;
		this.oms_list = oms_list;
    }
}
