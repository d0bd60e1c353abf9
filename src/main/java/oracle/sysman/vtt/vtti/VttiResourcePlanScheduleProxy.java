/*
 * Tree proxy for the resource plan schedule object, with object index 103 and the
 * VtoiResourcePlanSchedule class name. getVtoObject builds that object for a named entry over the
 * given session and server. A creation failure is turned into a trace line and a null result.
 */
package oracle.sysman.vtt.vtti;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuSource;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.vtoi.VtoiResourcePlanSchedule;
import oracle.sysman.vtt.VttAdminObjectProxy;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VttiResourcePlanScheduleProxy extends VttAdminObjectProxy implements PopupMenuSource
{

    public VttiResourcePlanScheduleProxy(DataDrivenTree tree)
    {
        super(tree);
        // Assigned after super(tree), so it replaces whatever value the base constructor left in
        // this inherited field.
        m_bShowOnlyForRealSession = false;
    }
    
    protected int getVxxObjectId()
    {
        return 103;
    }

    protected String getVtoObjectType()
    {
    	return("oracle.sysman.vto.vtoi.VtoiResourcePlanSchedule");
    }
    
    protected VtoObject getVtoObject(String objectname, VdbIDLSession vdbidlsession, VboDBServer vboxdbserver)
    {
        oracle.sysman.vto.vtoi.VtoiResourcePlanSchedule vtoiresourceplanschedule = null;
        try
        {
            vtoiresourceplanschedule = new VtoiResourcePlanSchedule(objectname, vdbidlsession, 0,vboxdbserver);
        }
        catch(VtoCreationFailureException vtocreationfailureexception)
        {
            // Only the exception message is traced, at level 15; the stack trace is not kept.
            VxxtTRACE.out(vtocreationfailureexception.getMessage(), 15);
        }
        // This is null when the constructor threw, so callers must cope with a missing object.
        return vtoiresourceplanschedule;
    }
}
