package oracle.sysman.vtt.vttg;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.vtog.VtogControlfile;
import oracle.sysman.vtt.VttAdminObjectProxy;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * This class implements the proxy for the control file.
 */
public class VttgControlfileProxy extends VttAdminObjectProxy
{

    private static MessageBundle m_vttgMsgBundle = new MessageBundle("Vttg");


    //////////////////////////////////////////////////////////////////////////
    /**
     * The constructir
     * @param tree The data driven tree object
     */
    public VttgControlfileProxy(DataDrivenTree tree)
    {
        super(tree);
        // Set to false so this proxy is not limited to real sessions.
        m_bShowOnlyForRealSession = false;
    }

    /** Gets the object id for this proxy.
     *  @return The object id
     */
    protected int getVxxObjectId()
    {
        // Object id 70; the archive logs proxy uses 71.
        return 70;
    }

    /** Use the object name to get the Vto object for this proxy.
    *  @return The name
    */

    protected  String getVtoObjectType()
    {
        return "oracle.sysman.vto.vtog.VtogControlfile";
    }


  /**
   * Get the Vto object for this proxy
   *
   * @param objectName The control file object name
   * @param oracleSession The vdb session
   * @param server The VboDBServer
   */
    protected VtoObject getVtoObject(String objectName,
                                       VdbIDLSession oracleSession,
					VboDBServer server)
    {
        VtoObject ret = null;

        try
        {

            // Created with 0 as the third argument.
            ret = new VtogControlfile(objectName, oracleSession, 0, server);
        }
        catch (VtoCreationFailureException vte)
        {
            // A failed creation is traced at level 15 and null is returned, so callers must handle
            // a null object.
            VxxtTRACE.out (vte.getMessage(), 15);
        }

        return ret;
    }

    //////////////////////////////////////////////////////////////////////////


}
