/*
 * Tree-node proxy for a single archive log. It gives the base proxy a fixed object id, the class
 * name of the matching object type, and a factory that builds a VtogArchiveLog from the caller's
 * database type, session and server.
 */
package oracle.sysman.vtt.vttg;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuSource;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.vtog.VtogArchiveLog;
import oracle.sysman.vtt.VttAdminObjectProxy;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VttgOneArchiveLogProxy 
extends VttAdminObjectProxy
implements PopupMenuSource {
	
	private static MessageBundle m_vtoMsgBundle = new MessageBundle("Vto");
	private static MessageBundle m_vttgMsgBundle = new MessageBundle("Vttg");
	
	public VttgOneArchiveLogProxy(DataDrivenTree tree){
		super(tree);
	}
	
	
	protected int getVxxObjectId() {
		
		return 71;
		
	}
	
	
	protected String getVtoObjectType() {
		
		String retValue = "oracle.sysman.vto.vtog.VtogArchiveLog";
		return retValue;
		
	} 
	
	protected VtoObject getVtoObject(String dbType,VdbIDLSession session,VboDBServer server) {
		try{
			VtogArchiveLog archivelog = new VtogArchiveLog(dbType,session,0,server);
			return archivelog;
		}catch(VtoCreationFailureException e){
			// A creation failure is traced at level 15 and turned into a null return, so callers
			// must handle null rather than an exception.
			VxxtTRACE.out(e.getMessage(),15);
			return null;
		}
	}
	
}
