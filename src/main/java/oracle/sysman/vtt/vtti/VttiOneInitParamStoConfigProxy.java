/*
 * Admin object proxy that creates a VtoiInitParamStoConfig for a named item from a session and
 * database server. It reports a fixed object id and type string to its base class. When creation
 * fails it traces the message and returns null.
 */
package oracle.sysman.vtt.vtti;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuSource;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.vtoi.VtoiInitParamStoConfig;
import oracle.sysman.vtt.VttAdminObjectProxy;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VttiOneInitParamStoConfigProxy extends VttAdminObjectProxy implements PopupMenuSource

{

	private static MessageBundle m_vttiMsgBundle = new MessageBundle("Vtti");
	private static MessageBundle m_vtoMsgBundle = new MessageBundle("Vto");

	public VttiOneInitParamStoConfigProxy(DataDrivenTree ddtree)
	{
		super(ddtree);
		// Clears the inherited m_bShowOnlyForRealSession flag; none of the other admin proxies
		// shown here change it.
		m_bShowOnlyForRealSession = false;
	}

	@Override
	protected int getVxxObjectId()
	{
		return 24;
	}

	@Override
	protected String getVtoObjectType()
	{
		return "oracle.sysman.vto.vtoi.VtoiInitParamStoConfig";
	}

	@Override
	protected VtoObject getVtoObject(String objectName, VdbIDLSession session, VboDBServer dbServer)
	{
		VtoObject object = null;

		try
		{
			object = new VtoiInitParamStoConfig(objectName, session, 0, dbServer);
		}
		catch (VtoCreationFailureException vtocreationfailureexception)
		{
			// The failure is traced at level 15 with a label prefix, and null tells the caller
			// that no object could be made.
			VxxtTRACE.out("VtoCreationFailureException: " + vtocreationfailureexception.getMessage(), 15);
			return null;
		}
		return object;
	}

}
