/*
 * Lists a storage configuration's datafiles in a multi-column grid without querying a database.
 * getSQLforMCW yields no SQL, getMCWDataSource builds rows from the host's storage attributes, and
 * getMCWProperty describes the six columns, their widths, painters and identifying column. On
 * selection, treeSelectionChanged combines the two into a grid shown by the application, with a
 * wait cursor while it loads. The application component must be a StorageAppComponent for the data
 * source and a VTADbComponent for anything to be shown.
 */
package oracle.sysman.assistants.dbca.ui.vtt.vttg;

import java.awt.Cursor;
import java.awt.Image;

import oracle.ewt.dTree.DTreeSelectionEvent;
import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.painter.FixedAlignmentPainter;
import oracle.ewt.painter.Painter;
import oracle.sysman.assistants.dbca.backend.vbo.vbog.DatafilesProxyDS;
import oracle.sysman.assistants.dbca.ui.StorageAppComponent;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMCWProperty;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaDbApp.VTADbComponent;
import oracle.sysman.vto.vtog.VtogDatafileBarChartPainter;
import oracle.sysman.vtt.vttg.VttgDatafilesGridToolTipClient;
import oracle.sysman.vtt.vttg.VttgDatafilesProxy;
import oracle.sysman.vtx.VtxIndexedImagePainter;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.VxxTypeConstants;

public class DBCAVttgDatafilesProxy
  extends VttgDatafilesProxy
{

  /** Creates the proxy for all datafiles */
  public DBCAVttgDatafilesProxy(DataDrivenTree tree)
  {
    super(tree);
  }

  /**
   *  Creates the proxy for the datafiles of one tablespace */
  public DBCAVttgDatafilesProxy(DataDrivenTree tree, String tablespace)
  {
    super(tree, tablespace);
  }

  /**
   *  Creates the proxy for the datafiles of one tablespace.
   *  This constructor also takes a session
   */
  public DBCAVttgDatafilesProxy(DataDrivenTree tree, String tablespace,
      VdbIDLSession sess)
  {
    super(tree, tablespace, sess);
  }

  protected String getVtoObjectType()
  {
    // Fully qualified class name of the object type this proxy reports for its rows.
    return "oracle.sysman.assistants.dbca.ui.vto.vtog.DBCAVtogDatafile";
  }

  /** Returns no SQL; the MCW content comes from getMCWDataSource */
  protected String getSQLforMCW()
  {
    return null;
  }

  /**
   *  Provides Proxy-specific TwoDDataSource to use in MCW. <br>
   *  DBCA implementation (not using SQL)
   */
  protected TwoDDataSource getMCWDataSource(VdbIDLSession session)
  {
    //Find out the app from tree component
    StorageAppComponent app = (StorageAppComponent) getTree().getAppComponent();
    // The session argument is ignored, so callers may pass null, as treeSelectionChanged does.
    return new DatafilesProxyDS(app.getHost().getStorageAtributes());
  }

  /** Returns a MCWProperty that describes columns and UI of the MCW widget. */
  protected EMMCWProperty getMCWProperty()
  {
    EMMCWProperty mcwProperty = new EMMCWProperty(null, null);
    String[] columnHeaders =
    { "5400", "5000", "5001", "5003", "5004", "5005"};
    mcwProperty.setColumnHeaderMsgID("Vto", columnHeaders);
    // Sized from the header array, giving one width per header; the six assignments below follow
    // header order.
    mcwProperty.defaultColumnWidths = new int[columnHeaders.length];

    mcwProperty.defaultColumnWidths[0] = 20;
    mcwProperty.defaultColumnWidths[1] = 200;
    mcwProperty.defaultColumnWidths[2] = 100;
    mcwProperty.defaultColumnWidths[3] = 75;
    mcwProperty.defaultColumnWidths[4] = 65;
    mcwProperty.defaultColumnWidths[5] = 70;

    ImageBundle imgBundle = ImageBundle.getImageBundle("Vta");

    // Images and strings pair by position, five of each. The first and fourth strings share one
    // image, as do the second and fifth.
    Image[] statusGifs =
    { imgBundle.getImage("2204"), imgBundle.getImage("2205"),
        imgBundle.getImage("2206"), imgBundle.getImage("2204"),
        imgBundle.getImage("2205")};
    String[] statusStrs =
    { "ONLINE", "OFFLINE", "RECOVER", "SYSTEM", "SYSOFF"};
    Painter painter = new FixedAlignmentPainter(new VtxIndexedImagePainter(
        statusGifs, statusStrs));
    // Column 0, the narrowest at width 20, gets the indexed image painter wrapped for fixed
    // alignment.
    mcwProperty.addPainterForColumn(0, painter);

    VtogDatafileBarChartPainter barChartPainter = new VtogDatafileBarChartPainter();
    barChartPainter.setBorder(2);
    // Column 4 is drawn by the bar chart painter with a border of 2.
    mcwProperty.addPainterForColumn(4, barChartPainter);

    mcwProperty.idColumns = new int[1];
    // Column 1 supplies each row's identifier, with no prefix added.
    mcwProperty.idColumns[0] = 1;
    mcwProperty.idPrefix = null;
    mcwProperty.type = VxxTypeConstants.typeIndextoName(2); // type @ index 2

    mcwProperty.setToolTipClient(VttgDatafilesGridToolTipClient.getToolTipClient());
    return mcwProperty;
  }

  public void treeSelectionChanged(DTreeSelectionEvent evt, TreeItem node)
  {
    /* Find out the app from tree component
    */
    Object app = getTree().getAppComponent();
    if (app instanceof VTADbComponent)
    {
      EMMCWProperty mcwProperty = getMCWProperty();
      TwoDDataSource mcwDataSource = getMCWDataSource(null);
      // Both overrides always return new objects, so this guard matters only for subclasses that
      // override them.
      if (mcwProperty == null || mcwDataSource == null)
        return;

      VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, this.getTree());
      ((VTADbComponent) app).showMCW(mcwProperty, mcwDataSource,
          (OneDDataSource) mcwDataSource, null);
      VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, this.getTree());
    }
  }
}
