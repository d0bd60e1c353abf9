/*
 * Supplies a grid of segments in one tablespace that dba_segments reports as type UNDEFINED,
 * listing name, extents and size in megabytes with three decimals. getMCWProperty builds this
 * query itself, while getSQLforMCW returns an empty string.
 */
package oracle.sysman.vtt.vttg;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMCWProperty;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuSource;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vtt.VttGridProxy;

public class VttgSMUSegmentsProxy extends VttGridProxy implements PopupMenuSource {
  /**
   * Placed in a SQL literal with single quotes doubled; String.valueOf turns a null value into the
   * text null.
   */
  String m_tablespace = "";
  private static MessageBundle m_vtoMsgBundle = new MessageBundle("Vto");

  public VttgSMUSegmentsProxy(DataDrivenTree ddt) {
    super(ddt);
  }

  public VttgSMUSegmentsProxy(DataDrivenTree ddt, String tablespace) {
    super(ddt);
    m_tablespace = tablespace;
  }

  protected int getVxxObjectId() {
    return 124;
  }

  protected String getVtoObjectType() {
    return null;
  }

  protected String getSQLforMCW() {
    return "";
  }

  protected EMMCWProperty getMCWProperty() {
    EMMCWProperty property = new EMMCWProperty(null, null);

    // Three headers match the three selected columns and the three widths below.
    property.setColumnHeaderMsgID("Vto", new String[] {"5020", "5025", "5023"});

    property.dataSourceSQL = "SELECT s.segment_name, s.extents, TO_CHAR((s.bytes/1024/1024), '99999990.000') " +
                             "FROM sys.dba_segments s WHERE s.segment_type = 'UNDEFINED' AND s.tablespace_name = '" +
                             String.valueOf(m_tablespace).replace("'", "''") + "'";
    property.defaultColumnWidths = new int[3];
    property.defaultColumnWidths[0] = 120;
    property.defaultColumnWidths[1] = 50;
    property.defaultColumnWidths[2] = 90;

    // Left unset: the query has no name-keyed id column, and getVtoObjectType returns null.
    property.idColumns = null;
    property.idPrefix = null;
    property.type = null;

    // Reuses the rollback segments grid tooltip client.
    property.setToolTipClient(VttgRollbackSegmentsGridToolTipClient.getToolTipClient());
    return property;
  }

}
