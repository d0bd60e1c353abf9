/*
 * Builds the preferred-credentials tree grid for Oracle home targets, in which each host row
 * carries its Oracle homes as children and, when cluster credential rows exist, cluster-member
 * hosts are nested under their cluster. getExplicitTable drives the build: it fetches cluster
 * rows, then calls getHostRoot, which moves cluster-member host rows out of the given list into
 * the shared hostList field. Only after that does getClusterRoot read hostList to copy credential
 * values onto the host rows it creates, so the host root must be built first. Homes per host come
 * from the cached query in getOracleHomeList. The inner HostTestStruct tests entered username and
 * password pairs as host credentials.
 */
package oracle.sysman.eml.creds;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

public class OracleHomeTarget extends DefaultTarget
{
  /**
   * Cluster credential rows fetched by getExplicitTable; replaced on every call, and an empty
   * result selects the flat host-only tree.
   */
  private GenDataObjectList        clusterList;
  /**
   * Receives host rows that getHostRoot removes from the explicit list because they belong to a
   * cluster; getClusterRoot looks up their credential columns here by host name. Nothing in this
   * class clears it, so rows from earlier calls on the same instance stay and the first name match
   * wins.
   */
  private GenDataObjectList        hostList = new GenDataObjectList(false);
  /**
   * Lazily filled by loadClass on first use and shared by all instances; it is the key passed to
   * bajaContext.getService to obtain the ServletContext.
   */
  static Class                     servletContextClass;

  public OracleHomeTarget(HttpServletRequest request, String emUser)
  {
    super(request, emUser);
    // Points the page help at the Oracle home preferred-credentials topic for this request.
    Help.setHelpTopic(request, "oem_admin_cs_pc_ohprefcred");
  }

  public String getTargetType()
  {
    return prefBundle.getString("ORACLE_HOME_TARGET");
  }

  public String getTargetTypePlural()
  {
    return prefBundle.getString("ORACLE_HOME_TARGET_PLURAL");
  }

  public String getTargetTypeLC()
  {
    return prefBundle.getString("ORACLE_HOME_TARGET_LC");
  }

  public String getTargetTypeLCPlural()
  {
    return prefBundle.getString("ORACLE_HOME_TARGET_LC_PLURAL");
  }

  /**
   * Key under which the grid data is cached.
   */
  public String getProxyCacheKey()
  {
    return "prefCredOHHGrid";
  }

  public String getExplicitTip()
  {
    return prefBundle.getString("ORACLE_HOME_EXPLICIT_CREDS_TIP");
  }

  public String getDefaultTip()
  {
    return prefBundle.getString("ORACLE_HOME_DEFAULT_CREDS_TIP");
  }

  public boolean showNameCol()
  {
    // The name column is hidden; the test column below is shown.
    return false;
  }

  public boolean showTestCol()
  {
    return true;
  }

  /**
   * Lists the columns of the DBOHCreds credential set with their display ids. Within the set,
   * ordering by tsc.key DESC puts key columns before the others.
   */
  public String getCredSetColsSql()
  {
    return "SELECT DISTINCT cs.set_name, csc.set_column_name, csc.type_column_name, csc.set_column_display_nlsid, tsc.key "+
                   "FROM MGMT_CREDENTIAL_SETS cs, MGMT_CREDENTIAL_SET_COLUMNS csc, MGMT_CREDENTIAL_TYPE_COLUMNS tsc "+
                   "WHERE cs.target_type=csc.target_type "+
                   "AND cs.target_type=tsc.target_type "+
                   "AND cs.set_name=csc.set_name "+
                   "AND csc.type_column_name = tsc.type_column_name "+
                   "AND cs.set_name = 'DBOHCreds' "+
                   "ORDER BY cs.set_name, tsc.key DESC, csc.type_column_name";
  }

  public String getCredSetValsSql()
  {
    // Returns decrypted values for the user bound to the single ? placeholder. Ordering by target,
    // set and column keeps each target's values adjacent.
    return "SELECT target_name \"TARGET\", target_type \"TYPE\", container_location \"CONTAINER\", credential_set_name, credential_set_column, decrypt(credential_value) "+
           "FROM MGMT_CONTAINER_CREDENTIALS tc, MGMT_CREDENTIALS2 c, MGMT_TARGETS t "+
           "WHERE tc.user_name = ? "+
           "AND t.target_guid=tc.target_guid "+
           "AND tc.credential_guid=c.credential_guid "+
           "ORDER BY target_name, credential_set_name, credential_set_column";
  }

  /**
   * The type argument is ignored; column titles are always resolved as for oracle_database.
   */
  public String getDynamicColTitle(String key, HttpServletRequest request, String type) {
    return super.getDynamicColTitle(key, request, "oracle_database");
  }

  /**
   * With no cluster rows, the host root built at level 0 is the whole tree. Otherwise the host and
   * cluster roots are built at level 1 and both hung under a level-0 root titled with the plural
   * target type.
   */
  public oracle.cabo.ui.UINode getExplicitTable(BajaContext bajaContext, oracle.cabo.servlet.Page page,
                                                       GenDataObjectList dataList, Vector dcols)
          throws SQLException
  {
    DictionaryData rootnode = null;

    clusterList = SetPrefCreds.getCredsData(bajaContext, page, this, "cluster", "cluster", prefBundle.getString("CLUSTER_TARGET"), emUser, dcols);

    if (clusterList.getMax() == 0)
    {
      rootnode = getHostRoot(bajaContext, page, dataList, dcols, 0);
    }
    else
    {
      // Must run before getClusterRoot because it fills hostList, which the cluster rows read.
      DictionaryData hnode = getHostRoot(bajaContext, page, dataList, dcols, 1);
      DictionaryData cnode = getClusterRoot(bajaContext, page, clusterList, dcols);

      rootnode = getRootNode(0, getTargetTypePlural());

      CredsUtil.addChildToParent(rootnode, hnode);
      CredsUtil.addChildToParent(rootnode, cnode);
    }

    return getHGrid(bajaContext, page, dataList, dcols, rootnode);
  }

  /**
   * Builds the level-1 cluster root. Each cluster row gets its member hosts as children, each host
   * gets its homes, and a cluster with no members is added alone.
   */
  private DictionaryData getClusterRoot(BajaContext bajaContext, oracle.cabo.servlet.Page page,
                                               GenDataObjectList dataList, Vector dcols)
          throws SQLException
  {
    ServletContext servletContext =
          (ServletContext)bajaContext.getService(
                (servletContextClass == null) ?
                      (servletContextClass = loadClass("javax.servlet.ServletContext")) :
                      servletContextClass,null);
    HttpServletRequest request = bajaContext.getServletRequest();

    DictionaryData clusterRow = null;
    DictionaryData rootnode   = getRootNode(1, prefBundle.getString("CLUSTER_TARGET_PLURAL"));

    // The code below treats each key as a cluster GUID and each value as a Vector of
    // "hostname###hostguid" strings.
    DictionaryData clusterhosts = CredsUtil.getCacheData(bajaContext, "prefCredClusterHostList", "select p1.member_target_name, p2.target_guid, p1.member_target_guid \"index\" from mgmt_target_memberships p1, mgmt_targets p2 where p1.composite_target_guid = p2.target_guid  and p1.composite_target_type = 'cluster'");
    DictionaryData homes        = getOracleHomeList(bajaContext);

    // Just build the rows using what we fetched from the DB
    for (int i=0; i<dataList.getLength(); i++)
    {
      clusterRow = (DictionaryData)dataList.getItem(i);

      // Turns on the test button, text, sysdba and link cells for the cluster row; home rows later
      // switch sysdba off.
      clusterRow.put("test", prefBundle.getString("TEST"));
      clusterRow.put("testRendered", "true");
      clusterRow.put("textRendered", "true");
      clusterRow.put("sysdbaRendered", "true");
      clusterRow.put("linkRendered", "true");

      clusterRow = CredsUtil.createTreeNode(clusterRow, "collapsed", 1);

      Vector  hostvec = null;

      // loop through the hashtable to see if we have hosts for the cluster
      for (Enumeration clusterenum=clusterhosts.keys(null);clusterenum.hasMoreElements();)
      {
        String cluster = (String)clusterenum.nextElement();
        if ((cluster != null) && (cluster.equals(clusterRow.selectValue((oracle.cabo.beans.BeanValueContext)null, "targetGuid"))))
        {
          hostvec = (Vector)clusterhosts.selectValue((oracle.cabo.beans.BeanValueContext)null, cluster);
          break;
        }
      }

      // if no hosts are found for the cluster
      if (hostvec == null)
        CredsUtil.addChildToParent(rootnode, clusterRow);
      else
      {
        //if we do find host(s) for the cluster
        DictionaryData hostRow  = null;
        Enumeration    enum1    = null;

        // traverse through all the hosts for the cluster
        for (enum1=hostvec.elements();enum1.hasMoreElements();)
        {
          String raw      = (String)enum1.nextElement();
          // Every member string must contain "###". For example, "node1###A1B2" gives host "node1"
          // and guid "A1B2"; without the separator, indexOf returns -1 and substring(0, -1)
          // throws.
          String host     = raw.substring(0, raw.indexOf("###"));
          String hostguid = raw.substring((raw.indexOf("###")+3));

          // create a row for the host, set the target name and type
          hostRow = new DictionaryData();
          // Starts the host row as a copy of the cluster row's String values only; non-String
          // entries are skipped. The identity fields are then overwritten below.
          for (Enumeration enum2=clusterRow.keys(null);enum2.hasMoreElements();)
          {
            String key = (String)enum2.nextElement();
            if (!(clusterRow.selectValue((oracle.cabo.beans.BeanValueContext)null, key) instanceof String))
            {
              continue;
            }
            String value = (String)clusterRow.selectValue((oracle.cabo.beans.BeanValueContext)null, key);
            hostRow.put(key, value);
          }
          hostRow.put("linkRendered", "true");
          hostRow.put("targetName", host);
          hostRow.put("targetType", "host");
          // For host node1, this gives "test###node1###host".
          hostRow.put("value",new StringBuffer().append("test###").append(host).append("###").append("host").toString());
          hostRow.put("targetGuid", hostguid);
          hostRow.put("targetDest", TargetUtil.getTargetDest(servletContext, request, page, host, "host", ContextUtil.getContext(page)));
          hostRow.put("displayType", prefBundle.getString("HOST_TARGET"));
          hostRow = CredsUtil.createTreeNode(hostRow, "collapsed", 1);

          // now get the other creds info from hostList and put it in this row
          for (int j=0;j<hostList.getMax();j++)
          {
            DictionaryData row   = (DictionaryData)hostList.getItem(j);
            String mhost = (String)row.selectValue((oracle.cabo.beans.BeanValueContext)null, "targetName");
            if (!mhost.equalsIgnoreCase(host))
            {
              continue;
            }
            for (int i2 = 0; i2 < dcols.size(); i2++) {
              String col = ((String)dcols.get(i2));
              String val = (String)row.selectValue((oracle.cabo.beans.BeanValueContext)null, col);
              if (val == null)
                val = "";
              hostRow.put(col, val);
            }
            break;
          } //end of for loop
          Vector    homevec  = null;

          // loop through the hashtable to see if we have homes for the host
          for(Enumeration homeenum=homes.keys(null); homeenum.hasMoreElements();)
          {
            String hostkey = (String)homeenum.nextElement();
            if((hostkey != null) && (hostkey.equals(host)))
            {
              homevec = (Vector)homes.selectValue((oracle.cabo.beans.BeanValueContext)null, host);
              break;
            }
          }

          if(homevec != null)
          {
            // traverse through all the homes for the host
            for (Enumeration enum3=homevec.elements(); enum3.hasMoreElements();)
            {
              String home        = (String)enum3.nextElement();
              // create a row for the home, set the target name and type

              DictionaryData homeRow = new DictionaryData();
              for (Enumeration enum2=hostRow.keys(null); enum2.hasMoreElements();)
              {
                String key = (String)enum2.nextElement();
                if(!(hostRow.selectValue((oracle.cabo.beans.BeanValueContext)null, key) instanceof String))
                {
                  continue;
                }
                String value = (String)hostRow.selectValue((oracle.cabo.beans.BeanValueContext)null, key);
                homeRow.put(key, value);
              }
              // Home rows copy the host row's String values but hide the sysdba cell and link to
              // the Oracle home page for this host and location.
              homeRow.put("sysdbaRendered", "false");
              homeRow.put("targetName", home);
              homeRow.put("targetType", prefBundle.getString("ORACLE_HOME_TARGET"));
              HashMap params = new HashMap();
              params.put("target", hostRow.selectValue((oracle.cabo.beans.BeanValueContext)null, "targetName"));
              params.put("type", "host");
              params.put("location", home);

              homeRow.put("targetDest", IntegrationManager.getPageURL(servletContext, request, "ORACLE_HOME",
                                                                      params));

              // Homes are added as tree nodes with expansion "no", so they are leaves.
              CredsUtil.addChildToParent(hostRow, CredsUtil.createTreeNode(homeRow, "no", 1));
            }
          }

          CredsUtil.addChildToParent(clusterRow, hostRow);
        }
        // Added only after all its hosts are attached; a cluster with no hosts was added earlier
        // without children.
        CredsUtil.addChildToParent(rootnode, clusterRow);
      }
    }

    return rootnode;
  }

  /**
   * Builds the host root at the tree level given by type (0 or 1). It first strips cluster members
   * out of list so they appear only under their cluster.
   */
  private DictionaryData getHostRoot(BajaContext bajaContext, oracle.cabo.servlet.Page page,
                                     GenDataObjectList list, Vector dcols, int type)
          throws SQLException
  {
    DictionaryData dbrow = null, hostRow = null;

    // GUIDs of hosts that are members of a cluster.
    Vector  hosts = CredsUtil.getChildListCacheData(bajaContext, "prefCredHostMemberList", "cluster");

    for(int i=0;i<list.getMax();i++)
    {
      dbrow = (DictionaryData)list.getItem(i);
      String guid = (String)dbrow.selectValue((oracle.cabo.beans.BeanValueContext)null, "targetGuid");
      // Removing item i shifts the next row into slot i, so i-- rechecks that slot. For example,
      // with rows [A, B, C] where A and B are members, both are moved to hostList and C stays at
      // index 0.
      if (hosts.contains(guid))
      {
        list.removeActualItem(i);
        hostList.addItem(dbrow);
        i--;
      }
    }

    DictionaryData rootnode = getRootNode(type, prefBundle.getString("HOST_TARGET_PLURAL"));
    DictionaryData homes     = getOracleHomeList(bajaContext);

    HttpServletRequest request = bajaContext.getServletRequest();
    ServletContext servletContext =
          (ServletContext)bajaContext.getService(
                (servletContextClass == null) ?
                      (servletContextClass = loadClass("javax.servlet.ServletContext")) :
                      servletContextClass,null);

    // Just build the rows using what we fetched from the DB
    for (int i=0; i<list.getMax(); i++)
    {
      hostRow = (DictionaryData)list.getItem(i);

      hostRow.put("test", prefBundle.getString("TEST"));
      hostRow.put("testRendered", "true");
      hostRow.put("textRendered", "true");
      hostRow.put("sysdbaRendered", "true");
      hostRow.put("linkRendered", "true");

      hostRow = CredsUtil.createTreeNode(hostRow, "collapsed", 1);
      Vector    homevec = null;

      // loop through the hashtable to see if we have homes for the host
      for (Enumeration hostenum=homes.keys(null);hostenum.hasMoreElements();)
      {
        String host = (String)hostenum.nextElement();
        // Exact, case-sensitive match of the cache key against the host's targetName.
        if ((host != null) && (host.equals(hostRow.selectValue((oracle.cabo.beans.BeanValueContext)null, "targetName"))))
        {
          homevec = (Vector)homes.selectValue((oracle.cabo.beans.BeanValueContext)null, host);
          break;
        }
      }

      if (homevec != null)
      {
        // traverse through all the homes for the host
        Enumeration    enum1    = null;

        for (enum1=homevec.elements();enum1.hasMoreElements();)
        {
          String home = (String)enum1.nextElement();
          // create a row for the home, set the target name and type
          DictionaryData homeRow = new DictionaryData();
          // Each home row inherits the host row's String values, including credential columns,
          // before its own fields override them.
          for (Enumeration enum2=hostRow.keys(null); enum2.hasMoreElements();)
          {
            String key = (String)enum2.nextElement();
            if(!(hostRow.selectValue((oracle.cabo.beans.BeanValueContext)null, key) instanceof String))
              continue;
            String value = (String)hostRow.selectValue((oracle.cabo.beans.BeanValueContext)null, key);
            homeRow.put(key, value);
          }
          HashMap params = new HashMap();
          params.put("target", hostRow.selectValue((oracle.cabo.beans.BeanValueContext)null, "targetName"));
          params.put("type", "host");
          params.put("location", home);

          homeRow.put("targetDest", IntegrationManager.getPageURL(servletContext, request, "ORACLE_HOME",
                                                                  params));
          homeRow.put("sysdbaRendered", "false");
          homeRow.put("targetName", home);
          homeRow.put("targetType", prefBundle.getString("ORACLE_HOME_TARGET"));
          // Each home becomes a leaf ("no" expansion) under its host.
          CredsUtil.addChildToParent(hostRow, CredsUtil.createTreeNode(homeRow, "no", 1));
        }
      }

      CredsUtil.addChildToParent(rootnode, hostRow);
    }

    return rootnode;
  }

  // Returns the oracle homes grouped by host machine name
  public DictionaryData getOracleHomeList(BajaContext bajaContext)
          throws SQLException
  {
     DictionaryData homes = CredsUtil.getCacheData(bajaContext, "prefCredOhomeList", "select unique(p2.property_value), p1.property_value from MGMT_TARGET_PROPERTIES p1, MGMT_TARGET_PROPERTIES p2 WHERE p1.target_guid = p2.target_guid and p1.property_name = 'MachineName' and p2.property_name = 'OracleHome'");
     return homes;
  }

  /**
   * Always tests as a host credential; oh is ignored, and only target, type, context and
   * connection are passed on.
   */
  public TestStruct getTestStruct(String target, String type, String oh, BajaContext ctx, OracleConnection conn)
  {
    return new HostTestStruct(target, type, ctx, conn);
  }

  /**
   * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so callers of getService
   * need no catch clause.
   */
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Credential tester for the OHCreds set, checking each complete set through testHostCreds.
   */
  class HostTestStruct extends TestStruct
  {
    HostTestStruct(String target, String type, BajaContext ctx, OracleConnection conn)
    {
      super(target, type, null, ctx, conn);
      // Registers normHash under OHCreds, so testCreds finds the entered values when it walks
      // setHash.
      setHash.put("OHCreds", normHash);
    }

    /**
     * First checks every set: an empty set is skipped, a set with exactly two entries is queued,
     * and any other size fails at once. If nothing is queued, it raises the no-credentials error;
     * otherwise each queued set is tested as a username and password pair. For example, a set
     * holding only a username (size 1) fails with MISSING_VALUES_ERROR before any test runs.
     */
    public void testCreds() throws CredsException
    {
      Vector procvec = new Vector();

      // validate all non-empty credential sets before testing any of them
      for (Enumeration enum1 = setHash.elements(); enum1.hasMoreElements();)
      {
        Hashtable credhash = (Hashtable)enum1.nextElement();
        if (!credhash.isEmpty())
        {
          if (credhash.size() == 2)
            procvec.addElement(credhash);
          else
            throw new CredsException(prefBundle.getString("MISSING_VALUES_ERROR"));
        }
      }

      if (procvec.isEmpty())
        throw new CredsException(prefBundle.getString("NO_CREDS_ERROR"));

      for (Enumeration enum1 = procvec.elements(); enum1.hasMoreElements();)
      {
        Hashtable credhash = (Hashtable)enum1.nextElement();
        testHostCreds(new String[]
                {
                        (String)credhash.get("username"),
                        (String)credhash.get("password")
                });
      }
    }
  }
}
