package oracle.sysman.assistants.util.deconfig.clean;

import java.util.Properties;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.InstanceAccessException;
import oracle.sysman.assistants.util.InstanceEntryManagerOPS;
import oracle.sysman.assistants.util.InstanceEntryManipulatorOPS;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.deconfig.CleanConfig;

/**
 * <p>Title: Oracle Clusterware </p>
 * <p>On Unix, adds an oratab entry for every instance of the database (or ASM) on each node,
 * pointing at the old Oracle Home.</p>
 */

public class AddOratabEntry implements CleanAction {

    public AddOratabEntry() {
    }

    /**
     * Returns true whenever it does not run or when some nodes fail, so a missing property or a
     * per-node error never stops the clean sequence.
     */
    public boolean clean(Properties props, String dbName) {

        if (!OsUtilsBase.isUnix())
            return true;

        // A name starting with "+" is treated as ASM; the ASM-wide properties are then used
        // instead of the per-database ones.
        boolean isASM = dbName.startsWith("+");


        String oldOH = isASM ? props.getProperty("DBUA.ASM_OLD_OH") : props.
                getProperty("DBUA.OLD_OH."
                            + dbName);
        String hsts = isASM ? props.getProperty("ASM_NODE_LIST") : props.
                getProperty(
                        "NODE_LIST."
                        + dbName);
        String insts = isASM ? props.getProperty("ASM_SID_LIST") : props.
                getProperty(
                        "SID_LIST."
                        + dbName);


        // Without the old home, node list or SID list there is nothing to add, which counts as
        // success.
        if (oldOH == null || hsts == null || insts == null)
            return true;

        // Get the Information
        String[] nodeList = CleanConfig.toStringArray(hsts);
        // The node and SID lists are read by the same index, so the SID list needs at least as
        // many entries as the node list.
        String[] sidList = CleanConfig.toStringArray(insts);


        // Get the Instance Entry Object
        InstanceEntryManipulatorOPS instanceEntryObjOPS = InstanceEntryManagerOPS.getInstanceEntryManipulator(oldOH,
                ClusterUtils.isShared(oldOH, nodeList));
        Trace.out("Old Oh " + oldOH);

        // Add the entry on each node
        for (int node = 0; node < nodeList.length; node++) {

            // In case of an error on one node proceed with the next
            try {
                // For ASM the SID is used as both entry name and SID; for a database the entry
                // name is the database name.
                instanceEntryObjOPS.addEntry(isASM ? sidList[node] : dbName, sidList[node], nodeList[node]);

            } catch (InstanceAccessException e) {
                // A failure on one node is only traced so the remaining nodes are still processed.
                Trace.out("Error adding oratab entry Node " + nodeList[node] + " sid " + sidList[node]);
                Trace.out(e);
            }
        }

        return true;
    }
}
