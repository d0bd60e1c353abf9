/*
 * Supplies the host-specific labels, tips, column choices and credential test for the
 * preferred-credentials page, and builds its explicit-credentials tree. When the cluster query in
 * getExplicitTable returns any clusters, the labels switch to the combined host/cluster wording
 * and the table becomes a tree. The tree has a root with one branch of standalone hosts and one
 * branch of clusters, and each cluster holds its member hosts. getHostRoot must run before
 * getClusterRoot, because it moves cluster-member hosts out of the passed list into the hostList
 * field, which getClusterRoot then reads to fill each member's credential columns. With no
 * clusters, the parent's flat table is used.
 */
package oracle.sysman.eml.creds;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

public class HostTarget extends DefaultTarget {

    /**
     * Clusters found by the last getExplicitTable call. The field is null before that call, so
     * until then every label method returns the plain host wording.
     */
    private GenDataObjectList clusterList;
    /**
     * Hosts that belong to a cluster. getHostRoot moves them here from the list it is given, and
     * getClusterRoot reads them to copy their credential column values onto the member nodes.
     */
    private GenDataObjectList hostList = new GenDataObjectList(false);
    /**
     * Set by the first loadClass call in getClusterRoot or getHostRoot, then reused as the key for
     * looking up the servlet context service.
     */
    static Class servletContextClass;

    public HostTarget(HttpServletRequest request, String mode) {
        super(request, mode);
        Help.setHelpTopic(request, "oem_admin_cs_pc_hostprefcred");
    }

    /**
     * Like the other label and column methods, this checks for a non-empty cluster list and picks
     * the combined host/cluster resource key when one exists.
     */
    public String getTargetType() {
        if ((clusterList != null) && (clusterList.getMax() != 0))
            return prefBundle.getString("HOST_CLUSTER_TARGET");
        return prefBundle.getString("HOST_TARGET");
    }

    public String getTargetTypePlural() {
        if ((clusterList != null) && (clusterList.getMax() != 0))
            return prefBundle.getString("HOST_CLUSTER_TARGET_PLURAL");
        return prefBundle.getString("HOST_TARGET_PLURAL");
    }

    public String getTargetTypeLC() {
        if ((clusterList != null) && (clusterList.getMax() != 0))
            return prefBundle.getString("HOST_CLUSTER_TARGET_LC");
        return prefBundle.getString("HOST_TARGET_LC");
    }

    public String getTargetTypeLCPlural() {
        if ((clusterList != null) && (clusterList.getMax() != 0))
            return prefBundle.getString("HOST_CLUSTER_TARGET_LC_PLURAL");
        return prefBundle.getString("HOST_TARGET_LC_PLURAL");
    }

    public String getProxyCacheKey() {
        return "prefCredHostHGrid";
    }

    /**
     * Only the combined host/cluster view gets an explicit-credentials tip; with no clusters this
     * returns null.
     */
    public String getExplicitTip() {
        if ((clusterList != null) && (clusterList.getMax() != 0))
            return prefBundle.getString("HOST_CLUSTER_EXPLICIT_CREDS_TIP");
        return null;
    }

    public String getDefaultTip() {
        return prefBundle.getString("HOST_DEFAULT_CREDS_TIP");
    }

    /**
     * The type column appears only in the mixed tree, where a row may be a host or a cluster;
     * showNameCol is the inverse of this.
     */
    public boolean showTypeCol() {
        if ((clusterList != null) && (clusterList.getMax() != 0))
            return true;
        return false;
    }

    public boolean showNameCol() {
        if ((clusterList != null) && (clusterList.getMax() != 0))
            return false;
        return true;
    }

    public boolean showTestCol() {
        return true;
    }
    
    public UINode getExplicitTable(BajaContext bc, Page page, GenDataObjectList hostList, 
                                   Vector rightCols) throws SQLException {

        DictionaryData rootnode = null;        
        // Reloads the clusters on every call and stores them in the field, which the label methods
        // then consult.
        clusterList = SetPrefCreds.getCredsData(bc, page, this, "cluster", "cluster", 
                                                prefBundle.getString("CLUSTER_TARGET"), 
                                                emUser, rightCols); 
        
        // With no clusters, this falls back to the parent's flat host table, and the labels keep
        // the plain host wording.
        if (clusterList.getMax() == 0)
            return super.getExplicitTable(bc, page, hostList, rightCols);

        DictionaryData hnode, cnode;

        
        // Must run before getClusterRoot, since it strips cluster members from hostList into the
        // field that getClusterRoot reads. Node type 1 makes this a branch under the type 0 root
        // built below.
        hnode = getHostRoot(bc, page, hostList, rightCols, 1);         
        cnode = getClusterRoot(bc, page, clusterList, rightCols);
        rootnode = getRootNode(0, getTargetTypePlural());
        CredsUtil.addChildToParent(rootnode, hnode);
        CredsUtil.addChildToParent(rootnode, cnode);
        
        return getHGrid(bc, page, hostList, rightCols, rootnode);
    }
    
    private DictionaryData getClusterRoot(BajaContext bc, Page page, 
                                          GenDataObjectList clusterList,
                                          Vector rightCols) 
        throws SQLException {

        // Loads the ServletContext class once and caches it in the static field; the context is
        // needed below to compute each member host's targetDest link.
        ServletContext servletContext = (ServletContext) bc.getService((servletContextClass == null) ? 
                                                                       (servletContextClass = loadClass("javax.servlet.ServletContext")) : 
                                                                       servletContextClass, null);
        HttpServletRequest request = bc.getServletRequest();

        DictionaryData rootnode = getRootNode(1, prefBundle.getString("CLUSTER_TARGET_PLURAL"));
        // Pairs each member host with its cluster's guid. The result is cached under its own key.
        String clusterHostQuery =
            "select p1.member_target_name, p2.target_guid, p1.member_target_guid \"index\""+ 
                " from mgmt_target_memberships p1, mgmt_targets p2"+
                " where p1.composite_target_guid = p2.target_guid  and"+ 
                " p1.composite_target_type = 'cluster'"; 
        
        DictionaryData clusterhosts = CredsUtil.getCacheData(bc, "prefCredClusterHostList", 
                                                             clusterHostQuery);
          
        DictionaryData cluster, host;
        getOracleHomeList(bc);
        int i, j;
        
        for (i = 0; i < clusterList.getLength(); i++)
        {
            cluster = (DictionaryData) clusterList.getItem(i);
            Enumeration clusterenum;
            String host_str;
            String hostGuid, cluster_str_1; 
            Vector hostvec = null;
            cluster.put("test", prefBundle.getString("TEST"));
            cluster.put("testRendered", "true");
            cluster.put("textRendered", "true");
            cluster.put("sysdbaRendered", "true");
            cluster.put("linkRendered", "true");            
            // Clusters are added collapsed, so their member hosts stay hidden until the node is
            // expanded.
            cluster = CredsUtil.createTreeNode(cluster,"collapsed", 1);
            clusterenum = clusterhosts.keys(null);                    

            // Linear scan of the cached keys for this cluster's targetGuid. hostvec is declared
            // per cluster, so it stays null when this cluster has no recorded members.
            while (clusterenum.hasMoreElements()) 
            {
                cluster_str_1 = (String) clusterenum.nextElement();
                if (cluster_str_1 != null && cluster_str_1.equals(cluster.selectValue(null, "targetGuid")))
                {
                    hostvec = (Vector) clusterhosts.selectValue(null, cluster_str_1);
                    break;
                }
            }
            
            // A cluster without members is still listed, as a leaf under the clusters branch.
            if (hostvec == null)
                CredsUtil.addChildToParent(rootnode, cluster);
            else {              
                Enumeration elements = hostvec.elements();
                String host_str_1;
                while (elements.hasMoreElements())
                {
                    // each member entry is "<host name>###<host guid>"
                    host_str = (String)elements.nextElement();
                    // Splits at the first separator. For example, "hostA###G1" yields the name
                    // "hostA" and the guid "G1", with the +3 skipping the three separator
                    // characters. An entry without the separator makes indexOf return -1, and
                    // substring then throws.
                    host_str_1 = host_str.substring(0, host_str.indexOf("###"));
                    hostGuid = host_str.substring(host_str.indexOf("###") + 3);
                    host = new DictionaryData();
                    // The member starts as a copy of the cluster's String-valued entries, such as
                    // the render flags and the test label. Non-String values are skipped.
                    Enumeration ks = cluster.keys(null);
                    while (ks.hasMoreElements())
                    {
                        String key = (String)ks.nextElement();
                        if (!(cluster.selectValue(null, key) instanceof String))
                            continue;
                        String value = (String)cluster.selectValue(null, key);
                        host.put(key, value);
                    }

                    host.put("linkRendered", "true");
                    host.put("targetName", host_str_1);
                    host.put("targetType", "host");
                    // Overwrites the copied cluster identity, so the row tests and links to the
                    // host itself rather than to its cluster.
                    host.put("value", "test###" + host_str_1 + "###" + "host" + "###" + host_str_1);
                    host.put("targetGuid", hostGuid);
                    host.put("targetDest", TargetUtil.getTargetDest(servletContext, request, page, host_str_1, "host", ContextUtil.getContext(page)));
                    host.put("displayType", prefBundle.getString("HOST_TARGET"));
                    host = CredsUtil.createTreeNode(host, "no", 1);
                    int k = 0;
                    // Finds the first cluster-member host with the same name, ignoring case, and
                    // copies its credential columns, turning nulls into empty strings. If no host
                    // matches, the values copied from the cluster stay.
                    while (k < hostList.getMax())
                    {
                        DictionaryData hdata = (DictionaryData) hostList.getItem(k);
                        String host_str_2 = (String)hdata.selectValue(null, "targetName");
                        if (!(host_str_2.equalsIgnoreCase(host_str_1))) {
                            k++;
                            continue;
                            }

                        for (j = 0; j < rightCols.size(); j++)
                        {
                            String data = (String) rightCols.get(j);
                            String str = (String)hdata.selectValue(null, data);
                            if (str == null)
                                str = "";
                            host.put(data,str);
                        }
                        break;
                    }

                    CredsUtil.addChildToParent(cluster, host);
                }
                CredsUtil.addChildToParent(rootnode, cluster);
            }
        }
        return rootnode;
    }
    
    private DictionaryData getHostRoot(BajaContext bc, Page page, 
                                       GenDataObjectList hostList,
                                       Vector rightCols,
                                       int nodetype) 
        throws SQLException {
        
        DictionaryData host;

        // Guids of hosts that are members of any cluster.
        Vector hostMembers = CredsUtil.getChildListCacheData(bc, "prefCredHostMemberList", "cluster");
        for (int i = 0; i < hostList.getMax(); i++)
        {
            DictionaryData hdata = (DictionaryData) hostList.getItem(i);
            String host_guid = (String)hdata.selectValue(null, "targetGuid");
            if (hostMembers.contains(host_guid))
            {
                // Removing an item shifts the later items down one place, so i is stepped back to
                // check the item that moved into this slot. The caller's list is changed in place,
                // leaving only standalone hosts.
                hostList.removeActualItem(i);
                this.hostList.addItem(hdata);
                i--;
            }
        }
        
        DictionaryData hn = getRootNode(nodetype, prefBundle.getString("HOST_TARGET_PLURAL"));
        getOracleHomeList(bc);
        bc.getServletRequest();
        ServletContext servletContext = (ServletContext) bc.getService((servletContextClass == null) ? 
                                                                       (servletContextClass = loadClass("javax.servlet.ServletContext")) : 
                                                                       servletContextClass, null);
        int i;        
        // Standalone hosts become leaf nodes of the hosts branch and get the same render flags as
        // the clusters.
        for (i = 0; i < hostList.getMax(); i++)
        {
            host = (DictionaryData)hostList.getItem(i);
            host.put("test", prefBundle.getString("TEST"));
            host.put("testRendered", "true");            
            host.put("textRendered","true");
            host.put("sysdbaRendered","true");
            host.put("linkRendered","true");
            host = CredsUtil.createTreeNode(host,"no", 1);
            CredsUtil.addChildToParent(hn, host);
        }
        
        return hn;
    }
        
    public DictionaryData getOracleHomeList(BajaContext bc) 
        throws SQLException{

        // Pairs each target's OracleHome property with its MachineName property by joining the
        // property table to itself on target guid.
        String ohQuery= 
            "select unique(p2.property_value), p1.property_value"+
                " from MGMT_TARGET_PROPERTIES p1, MGMT_TARGET_PROPERTIES p2"+
                " WHERE p1.target_guid = p2.target_guid and p1.property_name = "+
                "'MachineName' and p2.property_name = "+
                "'OracleHome'"; 
        
        DictionaryData homes = 
            CredsUtil.getCacheData(bc, "prefCredOhomeList", ohQuery);

        return homes;
    }

    public TargetImpl.TestStruct getTestStruct(String targetNm, String targetTy, 
                                       String hostNm, BajaContext bc, 
                                       OracleConnection conn) {
        return new HostTestStruct(targetNm, targetTy, bc, conn);
    }

    /**
     * Tests host credentials, with both the privileged set and the normal set registered in
     * setHash for testCreds to check.
     */
    class HostTestStruct extends TargetImpl.TestStruct {

        HostTestStruct(String targetNm, String targetTy, 
                       BajaContext bc, OracleConnection conn) {
            super(targetNm, targetTy, null, bc, conn);
            
            setHash.put("HostCredsPriv", sysdbaHash);
            setHash.put("HostCredsNormal", normHash);
            
        }

    /**
     * Validates every set before testing any. Empty sets are skipped, and a set without exactly
     * two entries fails the whole test; if every set is empty, a no-credentials error is raised
     * instead. Each remaining set is then tested as a username and password pair.
     */
    public void testCreds()  throws CredsException {
        
        Enumeration elements;
        Hashtable elem;
       
        elements = setHash.elements();
        Vector fVect = new Vector();
          
        while (elements.hasMoreElements())
        {
            elem = (Hashtable)elements.nextElement();
            if(elem.isEmpty()) 
            {
                continue;
            }
            
            if(elem.size() != 2) 
            {
                throw new CredsException(prefBundle.getString("MISSING_VALUES_ERROR"));
            }
            fVect.addElement(elem);
        }
        
        elements = fVect.elements();
        
        if(fVect.isEmpty()) 
        {
            throw new CredsException(prefBundle.getString("NO_CREDS_ERROR"));
        } 
    
        while(elements.hasMoreElements())
        {
            elem = (Hashtable) elements.nextElement();
            String credInfo[] = {(String)elem.get("username"), (String)elem.get("password")};
            testHostCreds(credInfo); 
        }
    }

    }
        
    /**
     * Wraps the checked ClassNotFoundException in an unchecked error, so callers can use this
     * inside an expression without a throws clause.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        }  catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
