package oracle.sysman.assistants.dbca.ui.vtt.vttg;

import java.awt.Frame;
import java.awt.Image;

import oracle.ewt.dTree.DTreeSelectionEvent;
import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.painter.FixedAlignmentPainter;
import oracle.ewt.painter.Painter;
import oracle.sysman.assistants.dbca.backend.vbo.vbog.TablespacesProxyDS;
import oracle.sysman.assistants.dbca.ui.StorageAppComponent;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMCWProperty;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaDbApp.VTADbComponent;
import oracle.sysman.vtt.vttg.VttgTablespacesGridToolTipClient;
import oracle.sysman.vtt.vttg.VttgTablespacesProxy;
import oracle.sysman.vtx.VtxBarChartPainter;
import oracle.sysman.vtx.VtxIndexedImagePainter;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.VxxTypeConstants;

/**
 * <b>This class populates the 2D grid (MCW) shown for the Tablespaces node.
 * It does this by providing a {@link TwoDDataSource} implementation for Tablespaces that is used
 * to populate the grid. It also provides an implementation of the TreeProxy class. The TreeProxy class enables
 * the tree object containing this node to become "data driven", i.e. when you click the tree node, the
 * treeSelectionChanged method will be called to handle the associated event.</b>
 */

public class DBCAVttgTablespacesProxy extends VttgTablespacesProxy
{


  /**
   * <p>
   * Constructs the proxy.
   * </p>
   * @param tree The tree control for the application
   */
  public DBCAVttgTablespacesProxy(DataDrivenTree tree)
  {
    super(tree);
  }

  /**
   * <p>
   * Constructs the proxy.
   * </p>
   * @param tree The tree control for the application
   * @param sess The database session
   */
  public DBCAVttgTablespacesProxy(DataDrivenTree tree, VdbIDLSession sess)
  {
    super(tree, sess);
  }

  /**
   * <p>This method gets the VTO object type for the node</p>
   * @return Returns the VTO Object Type string
   */
  protected String getVtoObjectType()
  {
    return ("oracle.sysman.assistants.dbca.ui.vto.vtog.DBCAVtogTablespace");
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
    // The tree's app component must be a StorageAppComponent, or this cast throws
    // ClassCastException; rows come from the storage attributes, not from SQL.
    StorageAppComponent app = (StorageAppComponent) this.getTree().getAppComponent();
    return new TablespacesProxyDS(app.getHost().getStorageAtributes());
  }

  /**
   * <p>This method gets the property for the MCW</p>
   * @return Returns the EM MCW property object
   */
  protected EMMCWProperty getMCWProperty()
  {
    EMMCWProperty mcwProperty = new EMMCWProperty((String) null, (String) null);
    String[] columnHeaders =
  { "5400", "5030", "5034", "5035", "5032", "5033", "5036"};
    // Seven header message IDs from the "Vto" bundle; this count must match the seven column
    // widths set below.
    mcwProperty.setColumnHeaderMsgID("Vto", columnHeaders);
    mcwProperty.idColumns = new int[1];
    // Column 1 holds the row identifier.
    mcwProperty.idColumns[0] = 1;
    mcwProperty.idPrefix = null;
    mcwProperty.type = VxxTypeConstants.typeIndextoName(14);
    mcwProperty.defaultColumnWidths = new int[7];
    mcwProperty.defaultColumnWidths[0] = 30;
    mcwProperty.defaultColumnWidths[1] = 200;
    mcwProperty.defaultColumnWidths[2] = 70;
    mcwProperty.defaultColumnWidths[3] = 160;
    mcwProperty.defaultColumnWidths[4] = 100;
    mcwProperty.defaultColumnWidths[5] = 100;
    mcwProperty.defaultColumnWidths[6] = 70;
    ImageBundle imgBundle = ImageBundle.getImageBundle("Vta");
    Image statusGifs[] =
    { imgBundle.getImage("2207"), // Online
        imgBundle.getImage("2208"), // Offline
        imgBundle.getImage("2207") // Read Only
        };
    String statusStrs[] =
    { "ONLINE", "OFFLINE", "READ ONLY" };
    Painter painter = new FixedAlignmentPainter(new VtxIndexedImagePainter(statusGifs, statusStrs));
    // Column 0 draws the status as an image.
    mcwProperty.addPainterForColumn(0, painter);
    VtxBarChartPainter barChartPainter = new VtxBarChartPainter();
    barChartPainter.setBorder(2);
    // Column 5 is drawn as a bar chart with a 2-pixel border.
    mcwProperty.addPainterForColumn(5, barChartPainter);
    ((VttgTablespacesGridToolTipClient)VttgTablespacesGridToolTipClient.getToolTipClient()).setColIdUsedM(5);
    mcwProperty.setToolTipClient(VttgTablespacesGridToolTipClient.getToolTipClient());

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
    // The grid is shown only when the app component is a VTADbComponent; for any other component
    // the selection is ignored.
    if (app instanceof oracle.sysman.vtaDbApp.VTADbComponent)
    {
      EMMCWProperty mcwProperty = this.getMCWProperty();
      TwoDDataSource mcw2dDS = this.getMCWDataSource(null);
      if ((mcwProperty != null) && (mcw2dDS != null))
      {
        VtxWindowsUtil.setCursor(Frame.WAIT_CURSOR, this.getTree());
        ((VTADbComponent) app).showMCW(mcwProperty, mcw2dDS, (OneDDataSource) mcw2dDS, null);
        // If showMCW throws, the cursor is not reset to the default.
        VtxWindowsUtil.setCursor(Frame.DEFAULT_CURSOR, this.getTree());
      }
    }
  }
}
