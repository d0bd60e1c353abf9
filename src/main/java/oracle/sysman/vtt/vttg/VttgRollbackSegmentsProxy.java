/*
 * Supplies the multi-column grid for rollback segments, either across the database or within one
 * tablespace when a non-empty tablespace name is given. getMCWProperty asks getSQLforMCW for the
 * query, sets headers and widths whose counts match that query's columns, and paints the status
 * column with an online or offline image. getSQLforMCW first calls hasAdditionalPriv, which stores
 * in m_bHasAdditionalPriv whether the session may use the detailed query over sys base tables and
 * dbms_space_admin; otherwise a plain dba_segments query is used. That flag is worked out once per
 * instance, on the first query build.
 */
package oracle.sysman.vtt.vttg;

import java.awt.Image;

import oracle.ewt.painter.FixedAlignmentPainter;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMCWProperty;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuSource;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtt.VttGridProxy;
import oracle.sysman.vtx.VtxIndexedImagePainter;
import oracle.sysman.vxx.VxxTypeConstants;

public class VttgRollbackSegmentsProxy extends VttGridProxy implements PopupMenuSource {
  /**
   * Empty means all tablespaces; any other value filters the query to that tablespace and drops
   * the tablespace column from the grid.
   */
  String m_tablespace = "";
  private static MessageBundle m_vtoMsgBundle = new MessageBundle("Vto");
  /**
   * Stays null with the constructors that take no session, which makes hasAdditionalPriv settle on
   * 0.
   */
  private VdbIDLSession        m_sess;
  /**
   * Three states: -1 not yet checked, 0 use the plain dba_segments query, 1 use the detailed
   * query; only hasAdditionalPriv moves it off -1.
   */
  private int                  m_bHasAdditionalPriv   = -1;

  public VttgRollbackSegmentsProxy(DataDrivenTree ddt) {
    super(ddt);
  }

  public VttgRollbackSegmentsProxy(DataDrivenTree ddt, VdbIDLSession sess) {
    super(ddt);
    m_sess = sess;
  }
  
  public VttgRollbackSegmentsProxy(DataDrivenTree ddt, String tablespace) {
    super(ddt);
    m_tablespace = tablespace;
  }

  public VttgRollbackSegmentsProxy(DataDrivenTree ddt, String tablespace, VdbIDLSession sess) {
    super(ddt);
    m_tablespace = tablespace;
    m_sess = sess;
  }

  protected int getVxxObjectId() {
    // Matches the index passed to VxxTypeConstants.typeIndextoName in getMCWProperty, so both
    // refer to the same object type.
    return 10;
  }

  protected String getVtoObjectType() {
    return "oracle.sysman.vto.vtog.VtogRollbackSegment";
  }

  protected String getSQLforMCW() {
    String sql = "";
    // Must run before the branches below because they read the flag it sets; on later calls it
    // returns at once.
    hasAdditionalPriv();

    // Tablespace filter and privilege flag give four queries; the unfiltered ones return five
    // columns (status, name, tablespace, extents, size) and the filtered ones four, matching the
    // header and width arrays in getMCWProperty.
    if (m_tablespace.equals("")) {
      if (m_bHasAdditionalPriv == 1) {
        // Size is block count times the tablespace block size, shown in megabytes with three
        // decimals; for example 512 blocks of 8192 bytes are 4194304 bytes, shown as 4.000.
        sql = "select " +
              "r.status, " +
              "r.segment_name, " +
              "r.tablespace_name, " +
              "dbms_space_admin.segment_number_extents(ts.ts#, " +
              "s.file#, " +
              "s.block#, " +
              "s.type#, " +
              "s.cachehint, " +
              "NVL(s.spare1,0), " +
              "un.us#, " +
              "s.extents) \"extents\", " +
              "to_char ( " +
              "dbms_space_admin.segment_number_blocks(ts.ts#, " +
              "s.file#, " +
              "s.block#, " +
              "s.type#, " +
              "s.cachehint, " +
              "NVL(s.spare1,0), " +
              "un.us#, " +
              "s.blocks)*ts.blocksize/1024/1024, '99999990.000') " +
              "\"bytes\" " +
              "from sys.dba_rollback_segs r, " +
              "sys.user$ u, " +
              "sys.ts$ ts, " +
              "sys.undo$ un, " +
              "sys.seg$ s, " +
              "sys.file$ f " +
              "where r.segment_name = un.name " +
              " and s.file# = un.file# " +
              " and s.block# = un.block# " +
              " and s.ts# = un.ts# " +
              "and s.ts# = ts.ts# " +
              " and s.user# = u.user# " +
              "and s.type# = 1 " +
              "and un.status$ != 1 " +
              "and un.ts# = f.ts# " +
              " and un.file# = f.relfile#";
      } else {
        // Reads extents and bytes straight from dba_segments, keeping only segments typed
        // ROLLBACK.
        sql =
            "SELECT r.status \"Status\", r.segment_name \"Name\", " +
            "r.tablespace_name \"Tablespace\", " +
            "s.extents \"Extents\", TO_CHAR((s.bytes / 1024 / 1024), " + 
            "'99999990.000') \"Size\" FROM sys.dba_rollback_segs r, sys.dba_segments s " +
            "WHERE r.segment_name = s.segment_name AND s.segment_type = 'ROLLBACK' ";
      }
    } else {
      if (m_bHasAdditionalPriv == 1) {
        // The tablespace name goes inside a SQL literal with each single quote doubled, so a name
        // such as A'B becomes 'A''B'.
        sql = "select " +
              "r.status \"status\", " +
              "r.segment_name \"name\", " +
              " dbms_space_admin.segment_number_extents(ts.ts#, " +
              "s.file#, " +
              "s.block#, " +
              "s.type#, " +
              "s.cachehint, " +
              "NVL(s.spare1,0), " +
              "un.us#, " +
              "s.extents) \"extents\", " +
              "to_char ( " +
              "dbms_space_admin.segment_number_blocks(ts.ts#, " +
              "s.file#, " +
              "s.block#, " +
              "s.type#, " +
              "s.cachehint, " +
              "NVL(s.spare1,0), " +
              "un.us#, " +
              "s.blocks)*ts.blocksize/1024/1024, '99999990.000') " +
              "\"bytes\" " +
              "from sys.dba_rollback_segs r, " +
              "sys.user$ u, " +
              "sys.ts$ ts, " +
              "sys.undo$ un, " +
              "sys.seg$ s, " +
              "sys.file$ f " +
              "where r.segment_name = un.name " +
              " and s.file# = un.file# " +
              " and s.block# = un.block# " +
              " and s.ts# = un.ts# " +
              "and s.ts# = ts.ts# " +
              " and s.user# = u.user# " +
              "and s.type# = 1 " +
              "and un.status$ != 1 " +
              "and un.ts# = f.ts# " +
              " and un.file# = f.relfile#" +
              " and r.tablespace_name = '" + m_tablespace.replace("'", "''") + "' ";
      } else {
        // Same plain query filtered by tablespace; the tablespace column is left out because every
        // row would share it.
        sql =
            "SELECT r.status \"Status\", r.segment_name \"Name\", " +
            "s.extents \"Extents\", TO_CHAR((s.bytes / 1024 / 1024), " +
            "'99999990.000') \"Size\" FROM sys.dba_rollback_segs r, sys.dba_segments s " +
            "WHERE r.segment_name = s.segment_name AND s.segment_type = 'ROLLBACK' " +
            "AND r.tablespace_name = '" + m_tablespace.replace("'", "''") + "' ";
      }
    }
    return sql;
  }

  protected EMMCWProperty getMCWProperty() {
    EMMCWProperty property = new EMMCWProperty(null, null);

    if (m_tablespace.equals("")) {
      // Header message IDs are listed in select-list order, and the widths below follow that same
      // order.
      property.setColumnHeaderMsgID("Vto", new String[] {"5400", "5020", "5021", "5025", "5023"});

      property.dataSourceSQL = getSQLforMCW();
      property.defaultColumnWidths = new int[5];
      property.defaultColumnWidths[0] = 30;
      property.defaultColumnWidths[1] = 120;
      property.defaultColumnWidths[2] = 120;
      property.defaultColumnWidths[3] = 50;
      property.defaultColumnWidths[4] = 90;
    } else {
      property.setColumnHeaderMsgID("Vto", new String[] {"5400", "5020", "5025", "5023"});

      property.dataSourceSQL = getSQLforMCW();
      property.defaultColumnWidths = new int[4];
      property.defaultColumnWidths[0] = 30;
      property.defaultColumnWidths[1] = 120;
      property.defaultColumnWidths[2] = 50;
      property.defaultColumnWidths[3] = 90;  
    }

    // Column 1 holds the segment name in both layouts, so it identifies each row.
    property.idColumns = new int[] {1};
    property.idPrefix = null;
    property.type = VxxTypeConstants.typeIndextoName(10);

    ImageBundle imgBundle = new ImageBundle(getTree().getImageLoader(), "Vta");
    // Image index 0 pairs with ONLINE and index 1 with OFFLINE in the names array below, which the
    // painter uses to map a status cell to its image.
    Image[] m_imgArray = {imgBundle.getImage("2209"),  imgBundle.getImage("2210")};
    String[] names = {"ONLINE", "OFFLINE"};
    // Only column 0, the status, is drawn as an image.
    property.addPainterForColumn(        0,
                      new FixedAlignmentPainter(
                          new VtxIndexedImagePainter(
                              m_imgArray,
                              names))); 

    property.setToolTipClient(VttgRollbackSegmentsGridToolTipClient.getToolTipClient());
    return property;
  }

  private void hasAdditionalPriv()
  {
    // Already decided, so no further session calls are made.
    if(m_bHasAdditionalPriv != -1) return;
    // Result for a missing session, and the starting point before the checks below.
    m_bHasAdditionalPriv = 0;
    if(m_sess != null) {
          try {
            // Starts at yes, and each check below can only lower it to 0.
            m_bHasAdditionalPriv = 1;
            // Only servers from 8.1 up to but not including 9.0 keep the flag; for 8.1.7 the 9.0
            // comparison is below zero and the 8.1 comparison is not, so it stays 1.
            if (m_sess.compareDatabaseProductVersionTo("9.0") >= 0) {
                m_bHasAdditionalPriv = 0;
            } else if (m_sess.compareDatabaseProductVersionTo("8.1") < 0) {
                m_bHasAdditionalPriv = 0;
            }
            if(m_bHasAdditionalPriv == 1 && !m_sess.hasAdditionalDbappsPrivs())
                m_bHasAdditionalPriv = 0;
            if(m_bHasAdditionalPriv == 1) {
              // sign(count(*)) yields 1 when the session holds EXECUTE ANY PROCEDURE and 0
              // otherwise; the detailed query calls dbms_space_admin functions.
              String pvData[][] = m_sess.executeQuery("select sign(count(*)) from session_privs where privilege = 'EXECUTE ANY PROCEDURE'");
              // An empty result or "0" clears the flag.
              if((pvData.length == 0) || pvData[0][0].equals("0"))
                  m_bHasAdditionalPriv = 0;
            }
          } catch (Exception e) {
                // Any failed version check or query falls back to the plain query rather than
                // failing the grid.
                m_bHasAdditionalPriv = 0;
          }
    }
  }

}
