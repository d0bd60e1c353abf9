/*
 * Admin object proxy that creates a VtoiTransaction for a named item from a session and database
 * server. It reports a fixed object id and type string to its base class. When creation throws
 * VtoCreationFailureException, it traces the message at level 15 and returns null.
 */
package oracle.sysman.vtt.vtti;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuSource;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.vtoi.VtoiTransaction;
import oracle.sysman.vtt.VttAdminObjectProxy;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VttiOneTransactionProxy extends VttAdminObjectProxy implements PopupMenuSource

{

	private static MessageBundle m_vttiMsgBundle = new MessageBundle("Vtti");

	public VttiOneTransactionProxy(DataDrivenTree ddtree)
	{
		super(ddtree);
	}

	@Override
	protected int getVxxObjectId()
	{
		return 22;
	}

	@Override
	protected String getVtoObjectType()
	{
		return "oracle.sysman.vto.vtoi.VtoiTransaction";
	}

	@Override
	protected VtoObject getVtoObject(String objectName, VdbIDLSession session, VboDBServer dbServer)
	{
		VtoObject object = null;

		try
		{
			// The name is passed on exactly as received, with no trimming or suffix removal.
			object = new VtoiTransaction(objectName, session, 0, dbServer);
		}
		catch (VtoCreationFailureException vtocreationfailureexception)
		{
			// Traced at level 15; null means that no transaction object could be built.
			VxxtTRACE.out(vtocreationfailureexception.getMessage(), 15);
			return null;
		}
		return object;
	}

}
