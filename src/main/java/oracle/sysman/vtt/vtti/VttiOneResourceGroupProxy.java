/*
 * Admin object proxy that creates a VtoiResourceGroup for a named consumer group from a session
 * and database server. It reports a fixed object id and type string. If creation throws
 * VtoCreationFailureException, it traces the message and returns null. VttiResourceGroupsSource
 * uses it for each group child node.
 */
package oracle.sysman.vtt.vtti;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuSource;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.vtoi.VtoiResourceGroup;
import oracle.sysman.vtt.VttAdminObjectProxy;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VttiOneResourceGroupProxy extends VttAdminObjectProxy implements PopupMenuSource
{

	private static MessageBundle m_vtoMsgBundle = new MessageBundle("Vto");
	private static MessageBundle m_VttiMsgBundle = new MessageBundle("Vtti");

	public VttiOneResourceGroupProxy(DataDrivenTree ddtree)
	{
		super(ddtree);
	}

	@Override
	protected int getVxxObjectId()
	{
		return 75;
	}

	@Override
	protected String getVtoObjectType()
	{
		return "oracle.sysman.vto.vtoi.VtoiResourceGroup";
	}

	@Override
	protected VtoObject getVtoObject(String objectName, VdbIDLSession session, VboDBServer dbServer)
	{
		VtoObject object = null;

		try
		{
			// The object name is traced before construction, so a trace shows which group was
			// requested even if creation fails.
			VxxtTRACE.out("**********= It's me******* " + objectName);
			object = new VtoiResourceGroup(objectName, session, 0, dbServer);
		}
		catch (VtoCreationFailureException vtocreationfailureexception)
		{
			// Only the exception message is traced, with no level argument, and null is returned.
			VxxtTRACE.out(vtocreationfailureexception.getMessage());
			return null;
		}
		return object;
	}

}
