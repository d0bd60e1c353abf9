package oracle.sysman.eml.ecm.inv;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.TextNode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.beans.table.SortableHeaderBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.NamedValueComparator;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Base of the software inventories (DBInventory, IASInventory, OCSInventory): one row per
 * software component and version installed for the inventory's target types, with the number of
 * instances (targets) and installations (Oracle Homes) and whether interim patches are applied;
 * the counts link to the drill-down page. The subclasses give the target types, labels and
 * configuration type.
 */
public abstract class EcmInvSW extends EcmInvBase implements EcmInvSWInterface
{
  private static final Category m_log = Category.getInstance(EcmInvSW.class);

  /** The EcmInvTargetType entries whose targets this inventory counts. */
  private Vector m_targetTypes = new Vector();
  /**
   * Set from the procedure's out parameter 7 by createInventoryTable; zero until a table has been
   * built.
   */
  private int    m_numClients  = 0;

  public EcmInvSW(PageInfo info, String configType, String targetName, String targetType)
  {
    super(info, configType, targetName, targetType);
  }

  public EcmInvSW(RenderingContext context, String configType, String targetName, String targetType)
  {
    super(context, configType, targetName, targetType);
  }

  public EcmInvSW(String configType, HttpServletRequest request)
  {
    super(configType, request);
  }

  /** Adds a target type whose targets this inventory counts. */
  public void addTargetType(String targetType)
  {
    // No property name or value is set, and join sends those as empty strings.
    EcmInvTargetType type = new EcmInvTargetType();
    type.setTargetType(targetType);
    m_targetTypes.addElement(type);
  }

  /** Adds a target type whose targets count only when the property has the value. */
  public void addTargetType(String targetType, String propertyName, String propertyValue)
  {
    EcmInvTargetType type = new EcmInvTargetType();
    type.setTargetType(targetType, propertyName, propertyValue);
    m_targetTypes.addElement(type);
  }

  /** The software lives in the Oracle Homes of hosts. */
  public String getAncestorTargetType()
  {
    return "host";
  }

  public String[] getTargetsColNames()
  {
    return new String[] { m_ecmInvRB.getString("NAME"), m_ecmInvRB.getString("HOST"),
                          m_ecmInvRB.getString("OS"), m_ecmInvRB.getString("HARDWARE") };
  }

  public String[] getInstallColNames()
  {
    return new String[] { m_ecmInvRB.getString("HOST"), m_ecmInvRB.getString("NAME") };
  }

  public String[] getPatchesColNames()
  {
    return new String[] { m_ecmInvRB.getString("NAME"), m_ecmInvRB.getString("NUM_HOSTS_INSTALLED"),
                          m_ecmInvRB.getString("NUM_HOSTS_NOT_INSTALLED") };
  }

  /** The table links keep this inventory chosen. */
  public Map getParamsMap()
  {
    Map params = new HashMap();
    params.put(EcmInvConstants.CONFIG_CHOICE_PROPERTY, getConfigType());
    return params;
  }

  /** The inventory's heading (e.g. "Databases"), with the composite target it is limited to. */
  public String getPageTitle()
  {
    // Each configuration type needs a "<type>_COL_HEADER" key in the bundle.
    String title = m_ecmInvRB.getString(getConfigType() + "_COL_HEADER");
    // A null target name means no composite target, so the heading has no suffix.
    if (getTargetName() != null)
      title += MessageFormat.format(m_ecmInvRB.getString("COMPOSITE_TARGET_DRILL_ID_MSG"),
                                    new Object[] { getTargetName() });
    return title;
  }

  /** The number of targets the last table counted. */
  public int getNumClients()
  {
    return m_numClients;
  }

  /**
   * The inventory table, from the repository's software inventory of the target types (limited
   * to the members of the composite target when there is one); a text node with the error when
   * the repository cannot be read.
   */
  public UINode createInventoryTable()
  {
    m_commonParams = getCommonParams();
    // A block size of zero or less builds the list without one.
    GenDataObjectList inventoryList = (m_blockSize > 0) ? new GenDataObjectList(true, m_blockSize)
                                                        : new GenDataObjectList(true);
    ConnectionService connSrv =
      (ConnectionService)ServiceUtil.getService(m_context, ConnectionService.class.getName());
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    ResultSet rs = null;
    try
    {
      conn = (OracleConnection)connSrv.getConnection(m_request);
      stmt = (OracleCallableStatement)conn.prepareCall(EcmInvConstants.invSWInfo);
      stmt.setString(1, getTargetName());
      stmt.setString(2, getTargetType());
      // Parameters 3 to 5 are parallel lists: the i-th item of each belongs to the same target
      // type. All three must therefore come from join over the same entries.
      stmt.setString(3, join(0));
      stmt.setString(4, join(1));
      stmt.setString(5, join(2));
      stmt.registerOutParameter(6, OracleTypes.CURSOR);
      stmt.registerOutParameter(7, OracleTypes.NUMBER);
      stmt.execute();
      // Read before the rows, so the count is kept even if reading a row fails afterwards.
      m_numClients = stmt.getInt(7);
      rs = stmt.getCursor(6);
      while (rs.next())
        inventoryList.addItem(createRow(rs.getString("external_name"), rs.getString("version"),
                                        rs.getInt("num_instances"), rs.getInt("num_installs"),
                                        rs.getString("patched")));
    }
    catch (SQLException e)
    {
      m_log.error(e.getMessage(), e);
      // The page shows the error text instead of a table. m_numClients keeps its old value if the
      // call failed before the count was read.
      return new TextNode(e.toString());
    }
    finally
    {
      // This runs on the error return as well.
      JDBCUtil.close(conn, stmt, rs);
    }

    // getColumnNames must give at least four labels, in the order name, instances, installations,
    // patched.
    String[] labels = getColumnNames();
    // The comparator names are the keys createRow puts into each row.
    inventoryList.setColumnInfo(new ColumnInfo[] {
      new ColumnInfo(labels[0], new NamedStringComparator("name"), true),
      new ColumnInfo(labels[1], new NamedValueComparator("instanceCount"), true),
      new ColumnInfo(labels[2], new NamedValueComparator("installCount"), true),
      new ColumnInfo(labels[3], new NamedStringComparator("patch"), true)
    });

    TableBean table = doSortAndNav(inventoryList);
    table.setColumnHeaderData(inventoryList.getColumnData());
    SortableHeaderBean header = new SortableHeaderBean();
    header.setTextBinding(UIConstants.TEXT_ATTR.getAttributeName());
    header.setSortableBinding(UIConstants.SORTABLE_ATTR.getAttributeName());
    table.setColumnHeaderStamp(header);
    StyledTextBean name = new StyledTextBean();
    name.setTextBinding("name");
    // The children must follow the column order set above.
    table.addIndexedChild(name);
    table.addIndexedChild(countLink("instanceCount"));
    table.addIndexedChild(countLink("installCount"));
    // Each link's destination is the "<key>Dest" entry, which createRow puts only for a nonzero
    // count or a patched row.
    table.addIndexedChild(countLink("patch"));
    table.setWidth("100%");
    return table;
  }

  /** One row; each nonzero count links to its drill-down (targets, installations, patches). */
  private DictionaryData createRow(String name, String version, int instances, int installs,
                                   String patched)
  {
    name = (name == null) ? "" : name.trim();
    version = (version == null) ? "" : version.trim();
    DictionaryData row = new DictionaryData();
    row.put("name", (name + " " + version).trim());
    row.put("instanceCount", Integer.toString(instances));
    row.put("installCount", Integer.toString(installs));
    // Any value other than "YES" in any case, null included, reads as not patched.
    boolean isPatched = "YES".equalsIgnoreCase(patched);
    row.put("patch", isPatched ? m_trackRB.getString("YES1") : m_trackRB.getString("NO1"));
    // A zero count gets no destination entry.
    if (instances > 0)
      row.put("instanceCountDest", drillDest(EcmInvConstants.SW_INSTANCE_DRILL_DEST, name, version,
                                             EcmInvConstants.TARGETS));
    if (installs > 0)
      row.put("installCountDest", drillDest(EcmInvConstants.SW_INSTALL_DRILL_DEST, name, version,
                                            EcmInvConstants.INSTALLATIONS));
    if (isPatched)
      row.put("patchDest", drillDest(EcmInvConstants.SW_PATCHES_DRILL_DEST, name, version,
                                     EcmInvConstants.PATCHES));
    return row;
  }

  private String drillDest(String page, String component, String version, String table)
  {
    // The trimmed name and version are passed here, not the raw values of the row.
    return m_consoleServletPath + page +
      EcmInvConstants.getDrillParams(getConfigType(), component, version, getTargetName(),
                                     getTargetType(), table);
  }

  private static LinkBean countLink(String key)
  {
    LinkBean link = new LinkBean();
    link.setTextBinding(key);
    link.setDestinationBinding(key + "Dest");
    return link;
  }

  /**
   * The target types (part 0), or their property names (1) or values (2), comma-separated in
   * the same order; an entry without a property gives an empty name and value.
   */
  private String join(int part)
  {
    StringBuffer list = new StringBuffer();
    // No target types gives "" for every part. For example, type "a" with no property and type "b"
    // with property "p" of value "v" give "a,b", ",p" and ",v".
    for (int i = 0; i < m_targetTypes.size(); i++)
    {
      EcmInvTargetType type = (EcmInvTargetType)m_targetTypes.elementAt(i);
      String value = (part == 0) ? type.getTargetType()
                   : (part == 1) ? type.getPropName() : type.getPropValue();
      // A null becomes "" so each item keeps the same position in all three lists.
      list.append(i > 0 ? "," : "").append(value == null ? "" : value);
    }
    return list.toString();
  }
}
