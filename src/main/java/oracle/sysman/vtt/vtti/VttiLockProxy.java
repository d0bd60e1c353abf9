/*
 * Tree proxy that lists rows of the database's v$lock view in a multi-column grid, fills
 * selections from a tree node's session, and builds a detail panel for that node. getMCWProperty
 * takes its query from getSQLforMCW and pairs it with twelve column headers, keying rows on the
 * session id column. getSelectionInfo creates an EMSelection and hands it to setSelectionInfo to
 * fill. getDetailObject builds a VttiLockListPanel only when the node has a session that is a real
 * connection; otherwise it may show an alert and returns null.
 */
package oracle.sysman.vtt.vtti;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeProxy;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMCWProperty;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.emSDK.client.guiComponent.selection.Selection;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTree;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeSQLNode;
import oracle.sysman.vxx.VxxTypeConstants;

import org.omg.CORBA.SystemException;

public class VttiLockProxy extends TreeProxy
{

	private boolean bDB81OrAbove;

	public VttiLockProxy(DataDrivenTree ddtree)
	{
		super(ddtree);
		bDB81OrAbove = false;
	}

	protected int getVxxObjectId()
	{
		return 146;
	}

	protected String getVtoObjectType()
	{
		return "oracle.sysman.vto.vtoi.VtoiSession";
	}

	protected String getSQLforMCW()
	{
		MessageBundle msgBundle = MessageBundle.getMessageBundle("Vtti");
		// Localized text that is spliced between single quotes as a constant first column, so
		// every row carries the same value.
		String string1 = msgBundle.getMessage("3038", false);

		// Both decode calls map lock mode numbers 0 to 6 to names, with '?' for anything else; for
		// example, an lmode of 3 shows as 'ROW EXCLUSIVE'. With the four empty string columns the
		// query yields twelve columns, matching the twelve headers in getMCWProperty. Rows are
		// ordered by session id and then by lock type.
		String columnList = "SELECT '" + string1 + "', l.sid, l.type, decode(l.lmode, 0, 'NONE', 1, 'NULL', 2, 'ROW SHARE', " + "3, 'ROW EXCLUSIVE', 4, 'SHARE', 5, 'SHARE ROW EXCLUSIVE', 6, 'EXCLUSIVE', '?') \"Mode\"," + " decode( l.request, 0, 'NONE', 1, 'NULL', 2, 'ROW SHARE', 3, 'ROW EXCLUSIVE', 4, 'SHARE', " + "5, 'SHARE ROW EXCLUSIVE', 6, 'EXCLUSIVE', '?') \"Request\", '', '', '', '', l.id1, l.id2, l.block from v$lock l " + "order by l.sid, l.type";

		return columnList;
	}

	@Override
	public Selection getSelectionInfo(TreeItem item)
	{
		EMSelection sel = new EMSelection(item.getType(), item.getID());
		setSelectionInfo(sel, item);
		return sel;
	}

	@Override
	protected void setSelectionInfo(EMSelection sel, TreeItem item)
	{
		try
		{
			// Every selection is marked as a folder with the fixed object id and type, even when
			// the item is not a VtaEmTreeSQLNode.
			sel.setNodeTypeFolder();
			sel.setVxxType(getVxxObjectId());
			sel.setVtoType(getVtoObjectType());

			if (item instanceof VtaEmTreeSQLNode)
			{

				VtaEmTreeSQLNode sqlnode = (VtaEmTreeSQLNode) item;

				// The session is stored even when it is null, but the target name is read from the
				// service only when a session exists.
				sel.setTargetSession(sqlnode.getSession());

				if (sqlnode.getSession() != null)
				{
					sel.setTargetName(sqlnode.getSession().getService());
				}

				sel.setTargetType("oracle_sysman_database");
			}
		}
		catch (SystemException se)
		{
			// A CORBA SystemException from these calls is printed and swallowed, so the selection
			// keeps whatever fields were set before the failure.
			se.printStackTrace();
		}
	}

	protected EMMCWProperty getMCWProperty()
	{
		EMMCWProperty property = new EMMCWProperty(null, null);

		// There is one header message ID per column of getSQLforMCW's query, in the same order.
		property.setColumnHeaderMsgID("Vto", new String[] { "5069", "5070", "5071", "5072", "5073", "5074", "5075",
														   "5076", "5077", "5078", "5079", "5049"
		});
		property.dataSourceSQL = getSQLforMCW();
		property.idColumns = new int[1];
		property.idPrefix = null;
		property.type = VxxTypeConstants.typeIndextoName(146);
		// Column indexes start at zero, so the row id is l.sid; column 0 holds the constant text.
		property.idColumns[0] = 1;
		return property;
	}

	@Override
	protected Object getDetailObject(TreeItem treeItem)
	{
		Object detailPanel = null;
		if (treeItem instanceof VtaEmTreeSQLNode)
		{
			VdbIDLSession sess = ((VtaEmTreeSQLNode) treeItem).getSession();
			// With no session, a warning alert is shown and no detail panel is built.
			if (sess == null)
			{
				MessageBundle msgBundle = MessageBundle.getMessageBundle("Vto");
				String warningStr = msgBundle.getMessage("4401", false);
				_runAlert(warningStr);
				return null;
			}

			if (!sess.isRealConnection())
			{
				MessageBundle msgBundle = MessageBundle.getMessageBundle("Vto");

				boolean isShowAlert = true;
				if (getTree() instanceof VtaEmTree)
				{
					// A VtaEmTree that is collapsing its database tree suppresses the alert, but
					// null is still returned.
					isShowAlert = !((VtaEmTree) getTree()).isCollapsingDBTree();
				}

				if (isShowAlert)
				{
					String warningStr = msgBundle.getMessage("4401", false);
					_runAlert(warningStr);
				}

				return null;
			}

			VttiLockListPanel pPanel = new VttiLockListPanel(this, sess);
			// The panel is built by onCreatePanel before it is returned to the tree.
			pPanel.onCreatePanel();
			detailPanel = pPanel;
		}

		// This is null for any item that is not a VtaEmTreeSQLNode.
		return detailPanel;
	}

	private void _runAlert(String alertMsg)
	{
		// The alert is parented to the tree's frame and blocks in runAlert until it is dismissed.
		AppAlert alert = new AppAlert(getTree().getFrame(), 0, 4);
		alert.setMessage(alertMsg);
		alert.runAlert();
	}

}
