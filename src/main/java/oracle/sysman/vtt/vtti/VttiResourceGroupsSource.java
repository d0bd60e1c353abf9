/*
 * SQL-backed tree source that makes one child node per resource consumer group name returned by
 * its query. The query is set once in the constructor, along with a single icon.
 * internal_createItem gives every row a node of a fixed group type holding a new
 * VttiOneResourceGroupProxy and this source's session.
 */
package oracle.sysman.vtt.vtti;

import java.awt.Image;

import oracle.ewt.dTree.DTreeDeferringParent;
import oracle.ewt.dTree.DTreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeSQLChildNode;
import oracle.sysman.vtt.VttSQLDataSource;
import oracle.sysman.vxx.vxxn.VxxnImage;

public class VttiResourceGroupsSource extends VttSQLDataSource
{

	public VttiResourceGroupsSource(DataDrivenTree datadrivenTree, VdbIDLSession vdbidlsession)
	{
		super(datadrivenTree, vdbidlsession);
		VxxnImage dImage = new VxxnImage(datadrivenTree.getImageLoader(), "Vta");
		Image aimage[] = { dImage.getImage("2158") };
		setImageList(aimage);

		// OTHER_GROUPS is excluded here, so it never gets a child node; DISTINCT drops duplicate
		// names.
		setSQLQuery("SELECT DISTINCT consumer_group FROM sys.dba_rsrc_consumer_groups WHERE consumer_group <> 'OTHER_GROUPS' ORDER BY 1");

	}

	@Override
	protected DTreeItem internal_createItem(DTreeDeferringParent treeDeferringparent, int i)
	{
		VttiOneResourceGroupProxy grpProxy = new VttiOneResourceGroupProxy(getTree());
		// The row index is not read; each node gets its own new proxy but shares the source's
		// session and fixed type.
		return new VtaEmTreeSQLChildNode(grpProxy, "oracle_sysman_rsrc_group", getSession());
	}

}
