/*
 * Tree proxy for the initialization parameters node, whose hooks give the inherited admin-proxy
 * logic its object id, type name and the object to build. getVtoObject creates a
 * current-configuration object, or returns null when creation fails.
 */
package oracle.sysman.vtt.vtti;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuSource;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.vtoi.VtoiInitParamCurConfig;
import oracle.sysman.vtt.VttAdminObjectProxy;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VttiInitParametersProxy extends VttAdminObjectProxy
    implements PopupMenuSource
{
    public VttiInitParametersProxy(DataDrivenTree tree)
    {
        super(tree);
        // Turns off the inherited m_bShowOnlyForRealSession flag for this proxy.
        m_bShowOnlyForRealSession = false;
    }

    protected int getVxxObjectId()
    {
        return 23;
    }

    protected String getVtoObjectType()
    {
        // The name matches the class that getVtoObject instantiates.
        return "oracle.sysman.vto.vtoi.VtoiInitParamCurConfig";
    }

    protected VtoObject getVtoObject(String objectName,
                                     VdbIDLSession session,
                                     VboDBServer dbServer)
    {
        VtoObject vtoObject = null;

        try
        {
            vtoObject = new VtoiInitParamCurConfig(objectName,
                    session, 0, dbServer);
        }
        catch (VtoCreationFailureException e)
        {
            // The failure is only traced, at level 15, so callers receive null and must handle it.
            VxxtTRACE.out(e.getMessage(), 15);
        }

        return vtoObject;
    }
}
