/*
 * Builds the preferred-credentials table for database targets, choosing between a flat list and a
 * hierarchical grid depending on whether any rac_database targets exist. getExplicitTable sets
 * racCount first, and every label, tip and column switch reads it, so those methods only give
 * their cluster variants after that call. In cluster mode getDBRoot moves cluster-member instance
 * rows out of the plain database list into instList. getRACRoot then builds one collapsed node per
 * cluster, with an instance row beneath it for each member, and copies credential values onto each
 * instance row from its matching instList row. Both subtrees hang under a single root node that is
 * passed to getHGrid.
 */
package oracle.sysman.eml.creds;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.eml.mntr.target.TargetUtil;

import org.apache.log4j.Category;

public class DatabaseTarget extends DefaultTarget {
  /**
   * Cluster database rows fetched by getExplicitTable when at least one rac_database target
   * exists; they feed getRACRoot.
   */
  private oracle.sysman.eml.mntr.util.GenDataObjectList racList;
  /**
   * Receives the database rows that getDBRoot identifies as cluster members, so getRACRoot can
   * copy their credential column values onto the matching instance rows.
   */
  private oracle.sysman.eml.mntr.util.GenDataObjectList instList = new
  oracle.sysman.eml.mntr.util.GenDataObjectList(false);
  /**
   * Stays 0 until getExplicitTable runs, so before that call every switch below reports the
   * plain-database variant.
   */
  private int racCount;
  public static final Category m_log = Category.getInstance("eml.creds");

  public DatabaseTarget(HttpServletRequest request, String emUser) {
    super(request, emUser);
    Help.setHelpTopic(request, "oem_admin_cs_pc_dbprefcred");
  }

  /**
   * Each label method picks a DB_ bundle key when no cluster targets were counted and the matching
   * DB_RAC_ key otherwise.
   */
  public String getTargetType(){
    if (racCount == 0) {
      return prefBundle.getString("DB_TARGET");
    } else {
      return prefBundle.getString("DB_RAC_TARGET");
    }
  }

  public String getTargetTypePlural(){
    if (racCount == 0) {
      return prefBundle.getString("DB_TARGET_PLURAL");
    } else {
      return prefBundle.getString("DB_RAC_TARGET_PLURAL");
    }
  }

  public String getTargetTypeLC(){
    if (racCount == 0) {
      return prefBundle.getString("DB_TARGET_LC");
    } else {
      return prefBundle.getString("DB_RAC_TARGET_LC");
    }
  }

  public String getTargetTypeLCPlural(){
    if (racCount == 0) {
      return prefBundle.getString("DB_TARGET_LC_PLURAL");
    } else {
      return prefBundle.getString("DB_RAC_TARGET_LC_PLURAL");
    }
  }

  public String getProxyCacheKey() {
    return "prefCredDBHGrid";
  }

  /**
   * No explicit-credentials tip is shown for plain databases; only cluster mode supplies one.
   */
  public String getExplicitTip() {
    if (racCount == 0) {
      return null;
    } else {
      return prefBundle.getString("DB_RAC_EXPLICIT_CREDS_TIP");
    }
  }

  public String getDefaultTip() {
    return prefBundle.getString("DB_DEFAULT_CREDS_TIP");
  }

  /**
   * In cluster mode the grid mixes cluster, database and instance rows, so the type column is
   * shown and the host and name columns are hidden.
   */
  public boolean showTypeCol() {
    if (racCount == 0) {
      return false;
    } else {
      return true;
    }
  }

  public boolean showHostCol() {
    if (racCount == 0) {
      return true;
    } else {
      return false;
    }
  }

  public boolean showNameCol() {
    if (racCount == 0) {
      return true;
    } else {
      return false;
    }
  }
  public boolean showTestCol() {
    return true;
  }
  /**
   * With clusters present the host column title changes to the combined host or cluster key.
   */
  public String getHostColTitle() {
    if (racCount == 0) {
      return prefBundle.getString("HOST");
    } else {
      return prefBundle.getString("HOST_CLUSTER");
    }
  }
  /**
   * Returns a fresh vector on each call holding the single credential-set name used to filter the
   * columns.
   */
  public Vector getCredSetFilter() {
    Vector ret = new Vector();
    ret.addElement("OHCreds");
    return ret;
  }

  /**
   * Falls back to the flat parent table when no rac_database targets exist; otherwise builds a
   * two-branch grid of plain databases and clusters.
   */
  public oracle.cabo.ui.UINode getExplicitTable(BajaContext ctx, Page page,
                             oracle.sysman.eml.mntr.util.GenDataObjectList list,
                             Vector dcols) throws SQLException {
    DictionaryData rootnode = null;
    racCount = CredsUtil.getTargetCount(ctx, "rac_database");
    if (racCount == 0) {
      return super.getExplicitTable(ctx, page, list, dcols);
    }
    racList = SetPrefCreds.getCredsData(ctx, page, this, "rac_database",
                          "rac_database",
                          prefBundle.getString("RAC_TARGET"), emUser, dcols);
    // getDBRoot must run before getRACRoot, because getRACRoot reads the member rows it moves into
    // instList.
    DictionaryData hnode = getDBRoot(ctx, page, list, dcols, 1);
    DictionaryData cnode = getRACRoot(ctx, page, racList, dcols);
    // The top node takes its label from getTargetTypePlural, which already sees the non-zero
    // racCount and so returns the cluster plural.
    rootnode = getRootNode(0, getTargetTypePlural());
    CredsUtil.addChildToParent(rootnode, hnode);
    CredsUtil.addChildToParent(rootnode, cnode);
    return getHGrid(ctx, page, list, dcols, rootnode);
  }

  /**
   * Returns a type-1 root holding one collapsed node per cluster row; a cluster whose guid has
   * instances in the cached membership data gets a leaf child for each instance.
   */
  public DictionaryData getRACRoot(BajaContext ctx, Page page, oracle.sysman.eml.mntr.util.GenDataObjectList list, Vector dcols) throws SQLException {

    ServletContext app = (ServletContext)ctx.getService(ServletContext.class, null);
    HttpServletRequest request = ctx.getServletRequest();
    DictionaryData rootnode = getRootNode(1, prefBundle.getString("RAC_TARGET_PLURAL"));
    // The code reads this cached data as cluster guid mapped to a vector of name###guid strings,
    // one per member instance.
    DictionaryData insts = CredsUtil.getCacheData(ctx, "prefCredRacInstanceList", "select p1.member_target_name, p2.target_guid, p1.member_target_guid \"index\" from mgmt_target_memberships p1, mgmt_targets p2 where p1.composite_target_guid = p2.target_guid "+
                             " and p1.composite_target_type = 'rac_database'");
    // Maps each member instance guid to a vector whose first element is the host name, taken from
    // the MachineName property.
    DictionaryData hostmap = CredsUtil.getCacheData(ctx, "prefCredRacInstHostMap", "select p3.property_value, p1.member_target_guid from mgmt_target_memberships p1, mgmt_targets p2, mgmt_target_properties p3 where p1.composite_target_guid = p2.target_guid and p1.composite_target_type = 'rac_database' and p1.member_target_guid = p3.target_guid and p3.property_name='MachineName'");
    for (int i = 0; i < list.getLength(); i++) {
      DictionaryData racrow = (DictionaryData)list.getItem(i);
      racrow.put("testRendered", "true");
      racrow.put("textRendered", "true");
      racrow.put("sysdbaRendered", "true");
      racrow.put("linkRendered", "true");
      racrow = CredsUtil.createTreeNode(racrow, "collapsed", 1);
      // also need to get instances to display under each rac db in grid
      Enumeration racenum = insts.keys(null);
      Vector instvec = null;
      // Linear scan over the cluster guids, stopping at the first key equal to this row's
      // targetGuid.
      while (racenum.hasMoreElements()) {
        String rac = (String)racenum.nextElement();
        if (rac != null && rac.equals(racrow.selectValue(null, "targetGuid")))
        {
          instvec = (Vector)insts.selectValue(null, rac);
          break;
        }
      }
      if (instvec == null) {
        // if no instances found under this cluster db, just display as racdb node
        CredsUtil.addChildToParent(rootnode, racrow);
      } else {
        // need to create a dictionarydata row for each instance displayed
        // as part of this cluster db
        Enumeration enumeration = instvec.elements();
        while (enumeration.hasMoreElements()) {
          String raw = (String)enumeration.nextElement();
          // Splits at the first ###: for example "inst1###A1B2" gives inst "inst1" and instguid
          // "A1B2". An entry without ### makes indexOf return -1, and substring then throws.
          String inst = raw.substring(0, raw.indexOf("###"));
          String instguid = raw.substring(raw.indexOf("###")+3);
          DictionaryData instrow = new DictionaryData();
          // Starts each instance row as a copy of the cluster row's String values only, so
          // non-String entries are not carried over.
          Enumeration hostkeys = racrow.keys(null);
          while (hostkeys.hasMoreElements()) {
            String key = (String)hostkeys.nextElement();
            if (!(racrow.selectValue(null, key) instanceof String)) {
              continue;
            }
            String value = (String)racrow.selectValue(null, key);
            instrow.put(key, value);
          }
          instrow.put("linkRendered", "true");
          instrow.put("targetName", inst);
          instrow.put("targetType", "oracle_database");
          instrow.put("targetGuid", instguid);
          String insthost = "";
          // An instance with no MachineName entry keeps an empty host.
          if (hostmap.selectValue(null, instguid) != null) {
            Vector hvec = (Vector)hostmap.selectValue(null, instguid);
            insthost = (String)hvec.elementAt(0);
          }
          instrow.put("targetHost", insthost);
          // The Test button submits this value: for example inst1 on host h1 gives
          // "test###inst1###oracle_database###h1".
          instrow.put("value", new StringBuffer().append("test").append("###").
                      append(inst).append("###").append("oracle_database").
                      append("###").append(insthost).toString());
          instrow.put("targetDest", TargetUtil.getTargetDest(app, request, page, inst, "oracle_database", ContextUtil.getContext(page)));

          instrow.put("hostDest", TargetUtil.getTargetDest(app, request, page, insthost, "host", ContextUtil.getContext(page)));
          instrow.put("displayType", prefBundle.getString("CLUSTER_INSTANCE"));
          // Copies the credential columns from the first instList row whose name matches this
          // instance, ignoring case; missing values become "". The loop stops after that first
          // match.
          for (int k = 0; k < instList.getMax(); k++) {
            DictionaryData row = (DictionaryData)instList.getItem(k);
            String minst = (String)row.selectValue(null, "targetName");
            if (!minst.equalsIgnoreCase(inst)) {
              continue;
            } else {
              for (int j = 0; j < dcols.size(); j++) {
                String col = (String)dcols.get(j);
                String val = (String)row.selectValue(null, col);
                if (val == null) {
                  val = "";
                }
                instrow.put(col, val);
              }
            }
            break;
          }
          // Instance rows are leaves ("no") attached under the collapsed cluster node.
          CredsUtil.addChildToParent(racrow, CredsUtil.createTreeNode(instrow, "no", 1));
        }
        CredsUtil.addChildToParent(rootnode, racrow);
      }
    }
    return rootnode;
  }
  /**
   * Splits the list in place: rows whose guid appears in the cached cluster-member list move to
   * instList, and the rest become leaf children of a root of the given node type.
   */
  private DictionaryData getDBRoot(BajaContext ctx, Page page, oracle.sysman.eml.mntr.util.GenDataObjectList list, Vector dcols, int nodetype) throws SQLException {
    // if db target instance is part of list of RAC instances in cache:
    // add this to instList to be added to each RAC object
    // if NOT part of rac instance list, add as regular DB object
    Vector insts = CredsUtil.getChildListCacheData(ctx, "prefCredInstMemberList", "rac_database");
    for (int i = 0; i < list.getMax(); i++) {
      DictionaryData dbrow = (DictionaryData)list.getItem(i);
      String guid = (String)dbrow.selectValue(null, "targetGuid");
      String host = (String)dbrow.selectValue(null, "targetHost");
      // After removeActualItem the next row shifts into index i, so i-- makes the loop examine it
      // instead of skipping it.
      if (insts.contains(guid)) {
        list.removeActualItem(i);
        instList.addItem(dbrow);
        i--;
      }
    }
    DictionaryData rootnode = getRootNode(nodetype, prefBundle.getString("DB_TARGET_PLURAL"));
    for (int i = 0; i < list.getMax(); i++) {
      DictionaryData dbrow = (DictionaryData)list.getItem(i);
      dbrow.put("testRendered", "true");
      dbrow.put("textRendered", "true");
      dbrow.put("sysdbaRendered", "true");
      dbrow.put("linkRendered", "true");
      dbrow = CredsUtil.createTreeNode(dbrow, "no", 1);
      CredsUtil.addChildToParent(rootnode, dbrow);
    }
    return rootnode;
  }

  /**
   * Database targets are tested with a DBTestStruct built from the submitted target, type and
   * host.
   */
  public TargetImpl.TestStruct getTestStruct(String target, String type, String host, BajaContext ctx, OracleConnection jconn){
    return new TargetImpl.DBTestStruct(target, type, host, ctx, jconn);
  }

}
