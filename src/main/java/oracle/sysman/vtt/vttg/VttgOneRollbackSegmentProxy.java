package oracle.sysman.vtt.vttg;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuSource;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.vtog.VtogRollbackSegment;
import oracle.sysman.vtt.VttAdminObjectProxy;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
* Proxy for a single rollback segment node.
*/

public class VttgOneRollbackSegmentProxy  
	extends VttAdminObjectProxy
	implements PopupMenuSource {

	//declare the messageBundle for the localized message
   private static MessageBundle m_vtoMsgBundle = new MessageBundle("Vto");
   private static MessageBundle m_vttgMsgBundle = new MessageBundle("Vttg");
   
	 /**
     * Constructs a <code>VttgOneRollbackSegmentProxy</code>.
     */
   public VttgOneRollbackSegmentProxy(DataDrivenTree tree){
		super(tree);
	  }
   /**
    * gets the VXO ID<p>
    * @return int the vxo id.
    */
   protected int getVxxObjectId() {
      // Rollback segment nodes use id 10, which is distinct from the other single-object proxies.
      return 10;
	}
   /**
    * In this overridden method, we return the corresponding 
    * VTO object type.
    *
    * @return String - VTO object type
    */
   protected String getVtoObjectType() {
         // Must stay consistent with the class built in getVtoObject below.
         String retValue = "oracle.sysman.vto.vtog.VtogRollbackSegment";
         return retValue;   
   }
   
   /** overridden method
    * returns a VtogRollbackSegment, or null if it cannot be created.
    */
   protected VtoObject getVtoObject(String dbType,VdbIDLSession session, VboDBServer server) {
	  try {
		VtogRollbackSegment rseg = new VtogRollbackSegment(dbType,session,0,server);
		return rseg;       
	  }catch (VtoCreationFailureException e) {
         VxxtTRACE.out(e.getMessage(), 15);
         return null;
       }
    }
}
