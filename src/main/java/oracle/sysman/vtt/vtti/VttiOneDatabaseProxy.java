/*
 * Tree proxy for a database node. It offers a two-item popup menu, turns down every drag and drop,
 * and fills selections with the node's target name, database target type, session and a fixed
 * object type string. getSelectionInfo builds an EMSelection from the item's type and id and then
 * delegates to setSelectionInfo. Items that are not VtaEmTreeSQLNode therefore get a selection
 * holding only type and id.
 */
package oracle.sysman.vtt.vtti;

import java.util.Vector;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeProxy;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuCommandItem;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuSource;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.emSDK.client.guiComponent.selection.Selection;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaGallery.dragDrop.VtaDragDropSelection;
import oracle.sysman.vtaGallery.dragDrop.VtaDropTargetListener;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeSQLNode;

public class VttiOneDatabaseProxy extends TreeProxy implements PopupMenuSource, VtaDropTargetListener
{

	private static MessageBundle m_vttiMsgBundle = new MessageBundle("Vtti");
	/**
	 * This bundle supplies the labels of both popup menu items.
	 */
	private static MessageBundle m_vtaMsgBundle = new MessageBundle("Vta");

	public VttiOneDatabaseProxy(DataDrivenTree ddtree)
	{
		super(ddtree);
	}

	@Override
	public Vector getRMenuCommandItems(TreeItem treeitem)
	{
		Vector vec = new Vector();
		String type = treeitem.getType();
		PopupMenuCommandItem item;
		// Each item gets a command number, a label from the Vta bundle and the tree item's type.
		item = new PopupMenuCommandItem(11010, m_vtaMsgBundle.getMessage("3015", false), type, 2);
		vec.addElement(item);
		item = new PopupMenuCommandItem(11011, m_vtaMsgBundle.getMessage("3014", false), type, 2);
		vec.addElement(item);
		if (treeitem instanceof VtaEmTreeSQLNode)
		{
			VtaEmTreeSQLNode tmpNode = (VtaEmTreeSQLNode) treeitem;
			VdbIDLSession tmpSession = tmpNode.getSession();
			if (tmpSession == null)
			{
				// Only the second item is disabled here, because item still refers to the last
				// entry added; the first entry stays enabled when there is no session.
				item.setEnabled(false);
			}
		}
		return vec;
	}

	@Override
	public boolean isDropAllowed(String s, VtaDragDropSelection vtadragdropselection)
	{
		// All three drop hooks return false, so nothing can be dropped on or from this node.
		return false;
	}

	@Override
	public boolean isDropAllowed(VtaDragDropSelection vtadragdropselection, VtaDragDropSelection vtadragdropselection1)
	{
		return false;
	}

	@Override
	public boolean drop(VtaDragDropSelection vtadragdropselection, VtaDragDropSelection vtadragdropselection1)
	{
		return false;
	}

	@Override
	protected void setSelectionInfo(EMSelection sel, TreeItem item)
	{
		if (item instanceof VtaEmTreeSQLNode)
		{
			VtaEmTreeSQLNode dtreeNode = (VtaEmTreeSQLNode) item;
			sel.setTargetName(dtreeNode.getTargetName());
			sel.setTargetType("oracle_sysman_database");
			sel.setTargetSession(dtreeNode.getSession());
			// The object type string is fixed here, whatever node type the selection came from.
			sel.setVtoType("oracle.sysman.vto.vtoi.VtoiInitParamCurConfig");
		}
	}

	@Override
	public Selection getSelectionInfo(TreeItem treeitem)
	{
		EMSelection emSel = new EMSelection(treeitem.getType(), treeitem.getID());
		setSelectionInfo(emSel, treeitem);
		return emSel;
	}

}
