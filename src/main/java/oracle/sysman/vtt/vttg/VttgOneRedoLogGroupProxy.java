package oracle.sysman.vtt.vttg;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuSource;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.vtog.VtogRedoLogGroup;
import oracle.sysman.vtt.VttAdminObjectProxy;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
* Proxy for a single redo log group node.
*/

public class VttgOneRedoLogGroupProxy  
	extends VttAdminObjectProxy
	implements PopupMenuSource {

	//declare the messageBundle for the localized message
   private static MessageBundle m_vtoMsgBundle = new MessageBundle("Vto");
   private static MessageBundle m_vttgMsgBundle = new MessageBundle("Vttg");
   
	 /**
     * Constructs a <code>VttgOneRedoLogGroupProxy</code>.
     */
   public VttgOneRedoLogGroupProxy(DataDrivenTree tree){
		super(tree);
	  }
   /**
    * gets the VXO ID<p>
    * @return int the vxo id.
    */
   protected int getVxxObjectId() {
      // Same id as VttgRedoLogGroupsProxy, which passes 41 to typeIndextoName for its grid rows.
      return 41;
	}
   /**
    * In this overridden method, we return the corresponding 
    * VTO object type.
    *
    * @return String - VTO object type
    */
   protected String getVtoObjectType() {
         // Matches VttgRedoLogGroupsProxy, which also returns 41 and this type, so the single
         // group node and the groups grid resolve to one object type.
         String retValue = "oracle.sysman.vto.vtog.VtogRedoLogGroup";
         return retValue;   
   }
   
   /** overridden method
    * returns a VtogRedoLogGroup, or null if it cannot be created.
    */
   protected VtoObject getVtoObject(String dbType,VdbIDLSession session, VboDBServer server) {
       try{
    	  VtogRedoLogGroup group = new VtogRedoLogGroup(dbType,session,0,server);
          return group;
       }catch (VtoCreationFailureException e) {
          VxxtTRACE.out(e.getMessage(), 15);
          return null;
        }
    }
}
