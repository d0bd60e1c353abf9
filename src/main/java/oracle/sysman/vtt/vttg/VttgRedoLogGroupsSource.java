/*
 * Lists one tree node per row returned by SELECT group# FROM v$log, each drawn with a single icon
 * from the Vta image bundle.
 */
package oracle.sysman.vtt.vttg;

import java.awt.Image;

import oracle.ewt.dTree.DTreeDeferringParent;
import oracle.ewt.dTree.DTreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.EmptyDataSource;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeSQLParentNode;
import oracle.sysman.vtt.VttSQLDataSource;

public class VttgRedoLogGroupsSource extends VttSQLDataSource{

	 public VttgRedoLogGroupsSource(DataDrivenTree ddt, VdbIDLSession session){
		 super(ddt, session);
		 ImageBundle imageBundle = new ImageBundle(ddt.getImageLoader(), "Vta");
		 setImageList(new Image[] {imageBundle.getImage("2203")});
		 setSQLQuery("SELECT group# FROM v$log");
	 }
	 
	 
	/**
	 * Every row gets the same node type and a new single-group proxy. The child source is empty,
	 * so redo log group nodes have no children.
	 */
	protected DTreeItem internal_createItem(DTreeDeferringParent parent, int position){
		DTreeItem nodeItem;
		EmptyDataSource childNodeSrc = new EmptyDataSource(getTree());
		String nodeLabel =  "oracle_sysman_redologgroup";
		VttgOneRedoLogGroupProxy proxy = new VttgOneRedoLogGroupProxy(getTree());
		nodeItem =  new VtaEmTreeSQLParentNode(childNodeSrc,proxy, nodeLabel, getSession());
		return nodeItem;
	}
	
}
