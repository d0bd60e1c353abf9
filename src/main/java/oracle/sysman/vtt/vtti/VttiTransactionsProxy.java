package oracle.sysman.vtt.vtti;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMCWProperty;
import oracle.sysman.vtt.VttGridProxy;
import oracle.sysman.vxx.VxxTypeConstants;

public class VttiTransactionsProxy extends VttGridProxy
{
  /**
   * Constructor for class VttiTransactionsProxy.
   * @param dataDrivenTree
   */
  public VttiTransactionsProxy(DataDrivenTree dataDrivenTree)
  {
    super(dataDrivenTree);
  }

  /**
   * @return The type of the VXX object supported by this source.
   */
  protected int getVxxObjectId()
  {
    // Object type id shared with typeIndextoName(22) in getMCWProperty; both must change together.
    return 22;
  }

  /**
   * @return The name of the VTO class implementing the VTO object
   * represented by this class.
   */
  protected String getVtoObjectType()
  {
    return "oracle.sysman.vto.vtoi.VtoiTransaction";
  }


  // SQL for MCW.
  protected String getSQLforMCW()
  {
    // Same query as dataSourceSQL in getMCWProperty; keep the column list and order in step with
    // the five header ids and widths there.
    return "SELECT global_tran_id \"Global ID\", local_tran_id \"Local ID\", state \"State\", advice \"Advice\", tran_comment \"Commit Comment\" FROM sys.dba_2pc_pending ORDER BY local_tran_id";
  }

  /**
   * get MCW properties.
   */
  protected EMMCWProperty getMCWProperty()
  {
    EMMCWProperty property = new EMMCWProperty(null, null);
    property.setColumnHeaderMsgID("Vto", new String[]
                                  {
      "5060", "5061", "5062", "5063", "5064"
    });
    property.dataSourceSQL =
      "SELECT global_tran_id \"Global ID\", local_tran_id \"Local ID\", state \"State\", advice \"Advice\", tran_comment \"Commit Comment\" FROM sys.dba_2pc_pending ORDER BY local_tran_id";
    // Column 0, the global transaction id, identifies each row.
    property.idColumns = new int[1];
    property.idColumns[0] = 0;
    property.idPrefix = null;
    property.type = VxxTypeConstants.typeIndextoName(22);

    // One width per selected column, in query order.
    property.defaultColumnWidths = new int[5];
    property.defaultColumnWidths[0] = 100;
    property.defaultColumnWidths[1] = 100;
    property.defaultColumnWidths[2] = 85;
    property.defaultColumnWidths[3] = 100;
    property.defaultColumnWidths[4] = 170;

    return property;
  }
}
