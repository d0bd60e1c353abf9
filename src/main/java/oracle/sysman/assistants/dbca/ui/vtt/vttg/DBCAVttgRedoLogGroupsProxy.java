package oracle.sysman.assistants.dbca.ui.vtt.vttg;

import java.awt.Cursor;

import oracle.ewt.dTree.DTreeSelectionEvent;
import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.grid.GridToolTipClient;
import oracle.sysman.assistants.dbca.backend.vbo.vbog.RedoLogGroupsProxyDS;
import oracle.sysman.assistants.dbca.ui.StorageAppComponent;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMCWProperty;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaDbApp.VTADbComponent;
import oracle.sysman.vtt.vttg.VttgRedoLogGroupsProxy;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.VxxTypeConstants;

/*<P>
 * Just like the other DBCA Storage Proxies, this proxy extends the 
 * VttgRedoLogGroupsProxy and overrides methods that enable DBCA-specific
 * behavior.
 */

public class DBCAVttgRedoLogGroupsProxy
  extends VttgRedoLogGroupsProxy
{

  /** Constructor that takes a tree to use */
  public DBCAVttgRedoLogGroupsProxy(DataDrivenTree tree)
  {
    super(tree);
  }

  protected String getVtoObjectType()
  {
    // The fully qualified class name is the object type, so it must track any rename of that
    // class.
    return "oracle.sysman.assistants.dbca.ui.vto.vtog.DBCAVtogRedoLogGroup";
  }

  /** Returns no SQL; the MCW content comes from getMCWDataSource */
  protected String getSQLforMCW()
  {
    return null;
  }


  /** Uses the data source that will provide the content for the MCW  */
  protected TwoDDataSource getMCWDataSource(VdbIDLSession session)
  {
    //Find out the app from tree component
    StorageAppComponent app = (StorageAppComponent) getTree().getAppComponent();
    // Rows come from the host's storage attributes; the session is not used, so null is
    // acceptable.
    return new RedoLogGroupsProxyDS(app.getHost().getStorageAtributes());
  }

  /**  Returns a MCWProperty that describes columns and UI of the MCW widget. */
  protected EMMCWProperty getMCWProperty()
  {
    EMMCWProperty mcwProperty = new EMMCWProperty(null, null);
    String[] columnHeaders =
    { "5010", "8012", "5014"};
    mcwProperty.setColumnHeaderMsgID("Vto", columnHeaders);
    mcwProperty.idColumns = new int[1];

    // The second column identifies each row's redo log group.
    mcwProperty.idColumns[0] = 1;
    mcwProperty.idPrefix = null;
    // Index 41 selects the type name passed to the grid; its meaning comes from VxxTypeConstants.
    mcwProperty.type = VxxTypeConstants.typeIndextoName(41); // type @ index 41

    // One width per header; adding a column needs a matching width.
    mcwProperty.defaultColumnWidths = new int[columnHeaders.length];
    mcwProperty.defaultColumnWidths[0] = 50;
    mcwProperty.defaultColumnWidths[1] = 40;
    mcwProperty.defaultColumnWidths[2] = 40;

    // Uses the generic grid tooltip client rather than a datafile-specific one.
    mcwProperty.setToolTipClient(GridToolTipClient.getToolTipClient());
    return mcwProperty;
  }

  public void treeSelectionChanged(DTreeSelectionEvent evt, TreeItem node)
  {
    /* Find out the app from tree component */
    Object app = getTree().getAppComponent();
    // The grid is shown only for a VTADbComponent app; otherwise selection does nothing.
    if (app instanceof VTADbComponent)
    {
      EMMCWProperty mcwProperty = getMCWProperty();
      TwoDDataSource mcwDataSource = getMCWDataSource(null);
      if (mcwProperty == null || mcwDataSource == null)
        return;

      VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, this.getTree());
      ((VTADbComponent) app).showMCW(mcwProperty, mcwDataSource,
          (OneDDataSource) mcwDataSource, null);
      // Not in a finally block, so an exception from showMCW leaves the wait cursor showing.
      VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, this.getTree());
    }

  }
}
