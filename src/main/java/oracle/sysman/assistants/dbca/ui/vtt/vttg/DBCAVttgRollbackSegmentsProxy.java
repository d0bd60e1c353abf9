package oracle.sysman.assistants.dbca.ui.vtt.vttg;

import java.awt.Frame;
import java.awt.Image;

import oracle.ewt.dTree.DTreeSelectionEvent;
import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.painter.FixedAlignmentPainter;
import oracle.ewt.painter.Painter;
import oracle.sysman.assistants.dbca.backend.vbo.vbog.RollbackSegmentsProxyDS;
import oracle.sysman.assistants.dbca.ui.StorageAppComponent;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMCWProperty;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaDbApp.VTADbComponent;
import oracle.sysman.vtt.vttg.VttgRollbackSegmentsGridToolTipClient;
import oracle.sysman.vtt.vttg.VttgRollbackSegmentsProxy;
import oracle.sysman.vtx.VtxIndexedImagePainter;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.VxxTypeConstants;

/**
 * <b>This class populates the 2D grid (MCW) shown for the Rollback Segments node.
 * It does this by providing a {@link TwoDDataSource} implementation for Roll Back Segments that is used
 * to populate the grid. It also provides an implementation of the TreeProxy class. The TreeProxy class enables
 * the tree object containing this node to become "data driven", i.e. when you click the tree node, the
 * treeSelectionChanged method will be called to handle the associated event.</b>
 */
public class DBCAVttgRollbackSegmentsProxy extends VttgRollbackSegmentsProxy
{

  /**
   * <p>
   * Constructs the proxy.
   * </p>
   * @param tree The tree control for the application
   */
  public DBCAVttgRollbackSegmentsProxy(DataDrivenTree tree)
  {
    super(tree);
  }

  /**
   * <p>
   * Constructs the proxy.
   * </p>
   * @param tree The tree control for the application
   * @param tablespace The tablespace
   */
  public DBCAVttgRollbackSegmentsProxy(DataDrivenTree tree, String tablespace)
  {
    super(tree, tablespace);
  }

  /**
   * <p>This method gets the VTO object type for the node</p>
   * @return Returns the VTO Object Type string
   */
  protected String getVtoObjectType()
  {
    return "oracle.sysman.assistants.dbca.ui.vto.vtog.DBCAVtogRollbackSegment";
  }

  /**
   * <p>This method gets the SQL for the MCW</p>
   * @return Always null; the grid data comes from the storage attributes
   */
  protected String getSQLforMCW()
  {
    return null;
  }

  /**
   * <p>This method gets the data source for the MCW</p>
   * @param session The database session (not used)
   * @return Returns the data source for the MCW
   */
  protected TwoDDataSource getMCWDataSource(VdbIDLSession session)
  {
    // The tree's app component must be a StorageAppComponent here, or this cast throws
    // ClassCastException; the grid rows come from the host's storage attributes, not from a
    // database query.
    StorageAppComponent app = (StorageAppComponent) this.getTree().getAppComponent();
    return new RollbackSegmentsProxyDS(app.getHost().getStorageAtributes());
  }

  /**
   * <p>This method gets the property for the MCW</p>
   * @return Returns the EM MCW property object
   */
  protected EMMCWProperty getMCWProperty()
  {
    EMMCWProperty mcwProperty = new EMMCWProperty((String) null, (String) null);
    String[] columnHeaders =
    { "5400", "5020", "5021" };
    // The header IDs are message IDs looked up in the "Vto" bundle, one per column; the number of
    // headers must match the three column widths below.
    mcwProperty.setColumnHeaderMsgID("Vto", columnHeaders);
    mcwProperty.defaultColumnWidths = new int[3];
    mcwProperty.defaultColumnWidths[0] = 30;
    mcwProperty.defaultColumnWidths[1] = 120;
    mcwProperty.defaultColumnWidths[2] = 50;
    mcwProperty.idColumns = new int[1];
    // Column 1 (the second column) holds the value that identifies a row.
    mcwProperty.idColumns[0] = 1;
    mcwProperty.idPrefix = null;
    mcwProperty.type = VxxTypeConstants.typeIndextoName(10);
    ImageBundle imgBundle = ImageBundle.getImageBundle("Vta");
    Image statusGifs[] =
    { imgBundle.getImage("2209"), // Online
        imgBundle.getImage("2210") // Offline
        };
    String statusStrs[] =
    { "ONLINE", "OFFLINE" };
    Painter painter = new FixedAlignmentPainter(new VtxIndexedImagePainter(statusGifs, statusStrs));
    // Column 0 shows the status as an image rather than as text.
    mcwProperty.addPainterForColumn(0,painter);
    mcwProperty.setToolTipClient(VttgRollbackSegmentsGridToolTipClient.getToolTipClient());
    return mcwProperty;
  }

  /**
   * <p>This method handles the action performed when the tree is selected</p>
   * @param evt The application tree selection event that has been fired
   * @param node The TreeItem that was selected
   */
  public void treeSelectionChanged(DTreeSelectionEvent evt, TreeItem node)
  {
    Object app = this.getTree().getAppComponent();
    // The grid is only shown when the app component is a VTADbComponent; otherwise selecting the
    // node does nothing.
    if (app instanceof oracle.sysman.vtaDbApp.VTADbComponent)
    {
      EMMCWProperty mcwProperty = this.getMCWProperty();
      // Null is passed because this class's data source ignores the session.
      TwoDDataSource mcw2dDS = this.getMCWDataSource(null);
      if ((mcwProperty != null) && (mcw2dDS != null))
      {
        VtxWindowsUtil.setCursor(Frame.WAIT_CURSOR, this.getTree());
        ((VTADbComponent) app).showMCW(mcwProperty, mcw2dDS, (OneDDataSource) mcw2dDS, null);
        // If showMCW throws, the cursor stays as the wait cursor, because no finally block resets
        // it.
        VtxWindowsUtil.setCursor(Frame.DEFAULT_CURSOR, this.getTree());
      }
    }
  }

}
