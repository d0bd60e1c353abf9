/*
 * Fills a data-driven tree with the global IDs of pending two-phase-commit transactions from
 * sys.dba_2pc_pending. internal_createItem turns an item into a SQL parent node backed by a
 * one-transaction proxy.
 */
package oracle.sysman.vtt.vtti;

import java.awt.Image;

import oracle.ewt.dTree.DTreeDeferringParent;
import oracle.ewt.dTree.DTreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.EmptyDataSource;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeSQLParentNode;
import oracle.sysman.vtt.VttSQLDataSource;

public class
VttiTransactionsSource
       extends VttSQLDataSource
{

  public
  VttiTransactionsSource(DataDrivenTree dataDrivenTree, VdbIDLSession session)
  {
    super(dataDrivenTree, session);
    ImageBundle bundle = new ImageBundle(dataDrivenTree.getImageLoader(), "Vta");
    setImageList(new Image[] {
                 (bundle.getImage("2000"))
                 });
    // Only the global transaction ID column is selected, and ORDER BY 1 sorts the rows on it.
    setSQLQuery("SELECT global_tran_id FROM sys.dba_2pc_pending ORDER BY 1");
  }

  protected DTreeItem
  internal_createItem(DTreeDeferringParent parent, int nodeNum)
  {
    EmptyDataSource editSource = new EmptyDataSource(getTree());
    VttiOneTransactionProxy proxy = new VttiOneTransactionProxy(getTree());

    // The node pairs an empty edit source with the proxy and passes on this source's session.
    return new VtaEmTreeSQLParentNode(editSource, proxy, "oracle_sysman_transaction", getSession());
  }

}
