/*
 * Rewrites Enterprise Manager agent target definitions on a cluster node after a database, ASM or
 * listener home changes. Each public entry point builds a list of "-NAME value" arguments and
 * hands it to updateTarget. For each agent home and state directory on the node that has
 * targets.xml, updateTarget copies targets.xml and emd.properties into the current home, runs
 * TargetManager -updateTargets in a child JVM and copies targets.xml back. The current home's own
 * two files are saved first and restored in a finally block. Agent home lists are cached per node
 * in a static map.
 */
package oracle.sysman.emcp.deconfig;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import oracle.sysman.emcp.IEMCAConstants;
import oracle.sysman.emcp.ParamsManager;
import oracle.sysman.emcp.util.ClusterUtil;
import oracle.sysman.emcp.util.FileUtil;
import oracle.sysman.emcp.util.GeneralUtil;
import oracle.sysman.emcp.util.OUIInventoryUtil;
import oracle.sysman.emcp.util.PlatformInterface;

/**
 *  Updates targets.xml and emd.properties of the agent homes.
 * 
 */
public class UpdateTarget {

    /**
     * Cache from node name to the list built by getAllAgentHomes, which holds agent homes followed
     * by their state directories. It is filled on the first lookup for each node and never
     * cleared, so entries last as long as the class.
     */
    private static Map agentHomeMap = new HashMap();


    /**
     * Returns updateTarget's result for nodeList[0], or true when nodeList is empty. UPDATE_HOME
     * gets curHome while DB_OH gets newHome, and dbName is not added to the arguments.
     */
    public static boolean updateRACDBTarget(String curHome,
                                            String dbName, 
                                            String serviceName,
                                            String port, 
                                            String newHome,
                                            String [] nodeList,
                                            String [] sidList) {


        int numNodes = nodeList.length;

        // only the first node is processed
        for (int i = 0; i < numNodes; i++) {
            String curNode = nodeList[i];

            // Only the SIDs that ParamsManager.getSids yields for this node are passed, joined
            // into one string by GeneralUtil.convertArrayToString.
            String [] curSidList = ParamsManager.getSids(curNode, nodeList, 
                                                         sidList);

            
            List argsList = new ArrayList();
            // The first element names the target kind for TargetManager. It is added directly, so
            // unlike the optional pairs from addToList it is never dropped.
            argsList.add("db");
            addToList(argsList, "EM_HOME", curHome);
            addToList(argsList, "UPDATE_HOME", curHome);
            addToList(argsList, "DB_OH", newHome);
            addToList(argsList, "SID_LIST", 
                      GeneralUtil.convertArrayToString(curSidList));
            addToList(argsList, "PORT", port);
            addToList(argsList, "SERVICE_NAME", serviceName);
            return updateTarget(curNode, curHome, argsList);
        }

        return true;
    }
            
    /**
     * Same pattern for ASM, but here UPDATE_HOME and ASM_OH both get newHome. sidList is read at
     * the same index as nodeList, so it needs an entry for every index the loop reaches; with the
     * early return that is index 0.
     */
    public static boolean updateASMTarget(String curHome, 
                                          String newHome,
                                          String port,
                                          String [] nodeList,
                                          String [] sidList) {
        int numNodes = nodeList.length;

        // only the first node is processed
        for (int i = 0; i < numNodes; i++) {
            String curNode = nodeList[i];
            String curSid = sidList[i];
            List argsList = new ArrayList();
            argsList.add("asm");
            addToList(argsList, "EM_HOME", curHome);
            addToList(argsList, "UPDATE_HOME", newHome);
            addToList(argsList, "ASM_SID", curSid);
            addToList(argsList, "ASM_PORT", port);
            addToList(argsList, "ASM_OH", newHome);
            return updateTarget(curNode, curHome, argsList);
        }

        return true;
    }

    /**
     * The listener name joins the prefix and the node: prefix LISTENER on node rac1 gives
     * LISTENER_rac1. TNS_ADMIN points at LISTENER_DIR under newHome.
     */
    public static boolean updateLsnrTarget(String curHome,
                                           String newHome, 
                                           String lsnrPrefix,
                                           String [] nodeList) {

        int numNodes = nodeList.length;

        // only the first node is processed
        for (int i = 0; i < numNodes; i++) {
            String curNode = nodeList[i];
            String tnsAdmin = newHome + File.separator + 
                IEMCAConstants.LISTENER_DIR;

            List argsList = new ArrayList();
            argsList.add("lsnr");
            addToList(argsList, "EM_HOME", curHome);
            addToList(argsList, "UPDATE_HOME", curHome);
            addToList(argsList, "LISTENER", lsnrPrefix + "_" + 
                      curNode);
            addToList(argsList, "TNS_ADMIN", tnsAdmin);
            addToList(argsList, "ORACLE_HOME", newHome);
            return updateTarget(curNode, curHome, argsList);
        }
        return true;
    }
            
    /**
     * Each remote agent file is pulled into curHome and overwrites curHome's own copy. For that
     * reason curHome's targets.xml and emd.properties are backed up first and restored in the
     * finally block, even when a copy or the child process throws. Returns true whenever no
     * exception escapes; failures for a single home are only logged.
     */
    static boolean updateTarget(String node, String curHome,
                                List argsList) {
        try { 
            backupAgentFiles(curHome);
            String curTgtXml = curHome + File.separator + 
                IEMCAConstants.TARGETS_XML;
            String curEmdProps = curHome + File.separator + 
                IEMCAConstants.EMD_PROPS;
            // each agent home (and its state directories) on the node is
            // copied locally, updated and copied back
            List agtHomes = getAllAgentHomes(curHome, node);
            for (int i = 0 ; i < agtHomes.size(); i++) {
                String agentHome = (String)agtHomes.get(i);
                String tgtXml = agentHome + File.separator + 
                    IEMCAConstants.TARGETS_XML;
                String emdProps = agentHome + File.separator + 
                    IEMCAConstants.EMD_PROPS;
                // A home or state directory without targets.xml has nothing to update and is
                // skipped.
                if (!ClusterUtil.isFile(node, tgtXml)) {
                    EMCPDeconfigUtil.logErr(Level.CONFIG, "File: " + 
                                            tgtXml 
                                            + " does not exists on node: " +
                                            node);

                     EMCPDeconfigUtil.logErr(Level.CONFIG,
                                             "Skipping EM home: " + curHome + 
                                             " on node: " +
                                             node);
                    continue;
                }
                // When emd.properties is missing on the node, the update runs with whatever
                // emd.properties is already in curHome at that point.
                if (ClusterUtil.isFile(node, emdProps)) {
                    ClusterUtil.copyFileFromNode(node, emdProps,
                                                 curEmdProps);
                }
                else {
                    EMCPDeconfigUtil.logErr(Level.CONFIG, "File: " + 
                                            emdProps 
                                            + " on node: + " + node + 
                                            " does not exist");
                }
                // targets.xml goes back to the node only when both the pull and the TargetManager
                // run succeed; emd.properties is never copied back.
                if (ClusterUtil.copyFileFromNode(node, tgtXml, curTgtXml)) {
                    if (updateTargetImpl(curHome, argsList)) {
                        if (!ClusterUtil.copyFileToNode(curTgtXml, node,
                                                        tgtXml)) {
                            EMCPDeconfigUtil.logErr(Level.CONFIG, 
                                                    "Unable to copy file: " +
                                                    tgtXml + " to node: " +
                                                    node);
                        } else {
                            EMCPDeconfigUtil.logErr(Level.CONFIG, "File: " +
                                                    tgtXml + " to node: " +
                                                    node + " updated");
                                                

                        }
                    }
                }
                else {
                    EMCPDeconfigUtil.logErr(Level.CONFIG,
                                            "Unable to copy file: " +
                                            tgtXml + " from node: " + node);
                    EMCPDeconfigUtil.logErr(Level.CONFIG,
                                            "Skipping EM home: " + curHome + 
                                            " on node: " +
                                            node);
                }
            }
        } finally {
           restoreAgentFiles(curHome);
        }
        
        return true;
    }

    /**
     * Starts a new JVM from this process's java.home with the same classpath, so TargetManager
     * runs from the same jars. Example: <java.home>/JAVA_EXEC -classpath <cp>
     * oracle.sysman.emcp.target.TargetManager -updateTargets lsnr -EM_HOME /em ... The files the
     * child works on are named only through argsList; curHome is not used in this method. Returns
     * whatever PlatformInterface.executeCommand reports.
     */
    private static boolean updateTargetImpl(String curHome, List argsList) {
        List finalArgsList = new ArrayList();

        String javaExec = System.getProperty("java.home") + File.separator + IEMCAConstants.JAVA_EXEC;

        String classpath = System.getProperty("java.class.path");

        finalArgsList.add(javaExec);

        finalArgsList.add("-classpath");
        finalArgsList.add(classpath);
        finalArgsList.add("oracle.sysman.emcp.target.TargetManager");
        finalArgsList.add("-updateTargets");
        finalArgsList.addAll(argsList);

        EMCPDeconfigUtil.logErr(Level.CONFIG, 
                                "Command Line: " + finalArgsList);

        String[] cmd = new String[finalArgsList.size()];
        finalArgsList.toArray(cmd);

        EMCPDeconfigUtil.logErr(Level.CONFIG, 
                                "Command Line: " + finalArgsList);

        boolean result = PlatformInterface.executeCommand(cmd);

        EMCPDeconfigUtil.logErr(Level.CONFIG, "result: " + result);

        return result;
    }

    /**
     * The cache key is the node only, so curOH counts only on the first call for a node. Later
     * calls for that node return the same list object, even with a different curOH.
     */
    public static List getAllAgentHomes(String curOH, String node) {
        // cached per node
        if (agentHomeMap.containsKey(node)) {
            return (List)agentHomeMap.get(node);
        }
        List agtHomes = OUIInventoryUtil.getAllAgentHomeLocCluster(curOH,
                                                                   node);
        // Expands the inventory list with each home's subdirectories named after the host or the
        // node.
        agtHomes = getAllAgentStateDirs(agtHomes, node);

        agentHomeMap.put(node, agtHomes);

        return agtHomes;
   }
    
    /**
     * Returns each agent home followed directly by its matching entries. Example: home /oh/agent
     * containing rac1_state on node rac1 yields /oh/agent, then /oh/agent/rac1_state. Entry names
     * are matched by prefix against both the host name and the node name, and entries are not
     * checked to be directories.
     */
    static List getAllAgentStateDirs(List agtHomes, String node) {
        String host = ClusterUtil.getHostName(node);
        List agtHomeList = new ArrayList();
        for (Iterator it = agtHomes.iterator(); it.hasNext();) {
            String agtHome = (String)it.next();
            agtHomeList.add(agtHome);
            String [] fileList = ClusterUtil.listDir(node, agtHome);
            // A home that cannot be listed, or is empty, stays in the result without any state
            // entries.
            if ((fileList == null) || (fileList.length == 0)) {
                continue;
            }
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].startsWith(host) 
                    || fileList[i].startsWith(node)) {
                    String fileSep = File.separator;
                    String emHome = null;
                    // Avoids a doubled separator when the home path already ends with one.
                    if (agtHome.endsWith(fileSep)) {
                        emHome = agtHome + fileList[i];
                    }
                    else {
                        emHome = agtHome + File.separator + fileList[i];
                    }
                    agtHomeList.add(emHome);
                }
            }
        }
        return agtHomeList;
    }

    /**
     * Saves oraHome's targets.xml and emd.properties under the .upgrade.emca.tmp suffix using
     * FileUtil.backupFile. restoreAgentFiles must build exactly the same names to find them.
     */
    static void backupAgentFiles(String oraHome) {
        String curTgtXml = oraHome + File.separator + 
            IEMCAConstants.TARGETS_XML;

        String curTgtXmlTmp = oraHome + File.separator + 
            IEMCAConstants.TARGETS_XML + 
            ".upgrade" +  ".emca.tmp";
        FileUtil.backupFile(curTgtXml, curTgtXmlTmp);

        String curEmdProps = oraHome + File.separator + 
            IEMCAConstants.EMD_PROPS;

        String curEmdPropsTmp = oraHome + File.separator + 
            IEMCAConstants.EMD_PROPS + 
            ".upgrade" +  ".emca.tmp";
        FileUtil.backupFile(curEmdProps, curEmdPropsTmp);
    }

    /**
     * Copies the saved files back over the working copies and then deletes the temporary files,
     * undoing whatever updateTarget pulled into oraHome.
     */
    static void restoreAgentFiles(String oraHome) {
        String curTgtXml = oraHome + File.separator + 
            IEMCAConstants.TARGETS_XML;

        String curTgtXmlTmp = oraHome + File.separator + 
            IEMCAConstants.TARGETS_XML + 
            ".upgrade" +  ".emca.tmp";
        FileUtil.backupFile(curTgtXmlTmp, curTgtXml);
        new File(curTgtXmlTmp).delete();

        String curEmdProps = oraHome + File.separator + 
            IEMCAConstants.EMD_PROPS;

        String curEmdPropsTmp = oraHome + File.separator + 
            IEMCAConstants.EMD_PROPS + 
            ".upgrade" +  ".emca.tmp";
        FileUtil.backupFile(curEmdPropsTmp, curEmdProps);
        new File(curEmdPropsTmp).delete();

    }
    /**
     * Appends a "-name value" pair only when the value is non-empty. Example: ("PORT", "1521")
     * adds -PORT and 1521, while a null or empty port adds nothing, so TargetManager never gets a
     * flag without its value.
     */
    static void addToList(List args, String name, String value) {
        if ((value != null) && (value.length() != 0)) {
            args.add("-" + name);
            args.add(value);
        }
    }
    
}
