/*
 * Admin object proxy that creates a VtoiSession from a session and database server. Before
 * creating it, the proxy cuts a ' - ' suffix off the displayed object name. It reports a fixed
 * object id and type string, and on VtoCreationFailureException it traces at level 15 and returns
 * null.
 */
package oracle.sysman.vtt.vtti;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuSource;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.vtoi.VtoiSession;
import oracle.sysman.vtt.VttAdminObjectProxy;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VttiOneSessionProxy extends VttAdminObjectProxy implements PopupMenuSource

{

	private static MessageBundle m_vttiMsgBundle = new MessageBundle("Vtti");

	public VttiOneSessionProxy(DataDrivenTree ddtree)
	{
		super(ddtree);
	}

	@Override
	protected int getVxxObjectId()
	{
		return 21;
	}

	@Override
	protected String getVtoObjectType()
	{
		return "oracle.sysman.vto.vtoi.VtoiSession";
	}

	@Override
	protected VtoObject getVtoObject(String objectName, VdbIDLSession session, VboDBServer dbServer)
	{
		VtoObject object = null;

		try
		{
			// Only the part before the first ' - ' is kept, then trimmed; for example 'A - B'
			// becomes 'A'. A name with no separator, or one that starts with it (index 0), is used
			// unchanged.
			int locStrIndex = objectName.indexOf(" - ");
			if (locStrIndex > 0)
			{
				objectName = objectName.substring(0, locStrIndex).trim();
			}

			object = new VtoiSession(objectName, session, 0, dbServer);
		}
		catch (VtoCreationFailureException vtocreationfailureexception)
		{
			// Traced at level 15, after which null tells the caller that no session object exists.
			VxxtTRACE.out(vtocreationfailureexception.getMessage(), 15);
			return null;
		}
		return object;
	}

}
