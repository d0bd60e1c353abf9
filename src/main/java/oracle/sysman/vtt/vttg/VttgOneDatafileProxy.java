package oracle.sysman.vtt.vttg;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuSource;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.vtog.VtogDatafile;
import oracle.sysman.vtt.VttAdminObjectProxy;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
* Proxy for a single datafile node.
*/

public class VttgOneDatafileProxy  
	extends VttAdminObjectProxy
	implements PopupMenuSource {

	//declare the messageBundle for the localized message
   private static MessageBundle m_vtoMsgBundle = new MessageBundle("Vto");
   private static MessageBundle m_vttgMsgBundle = new MessageBundle("Vttg");
   
	 /**
     * Constructs a <code>VttgOneDatafileProxy</code>.
     */
   public VttgOneDatafileProxy(DataDrivenTree tree){
		super(tree);
	  }
   /**
    * gets the VXO ID<p>
    * @return int the vxo id.
    */
   protected int getVxxObjectId() {
      // Datafile nodes use id 2, which differs from the ids of the sibling proxies (41, 10, 14,
      // 71).
      return 2;
	}
   /**
    * In this overridden method, we return the corresponding 
    * VTO object type.
    *
    * @return String - VTO object type
    */
   protected String getVtoObjectType() {
         // Must name the same class that getVtoObject instantiates, since both describe one node
         // type.
         String retValue = "oracle.sysman.vto.vtog.VtogDatafile";
         return retValue;   
   }
   
   /** overridden method
    * returns a VtogDatafile, or null if it cannot be created.
    */
   protected VtoObject getVtoObject(String dbType,VdbIDLSession session, VboDBServer server) {
       try{
    	  VtogDatafile datafile = new VtogDatafile(dbType,session,0,server);
          return datafile;
       }catch (VtoCreationFailureException e) {
          VxxtTRACE.out(e.getMessage(), 15);
          return null;
        }
    }
}
