/*
 * On Windows only, stops each instance's service and then renames each instance entry so that it
 * runs from the new Oracle Home (ORACLE_HOME), for a database or an ASM instance whose name starts
 * with "+". The first oradim manipulator, built on the new home, stops the services. A second one,
 * built on the old home with its oradim home set to the new one, renames the entries. Node and SID
 * lists are paired by index. Rename errors are ignored, and the method returns true on every path.
 */
package oracle.sysman.assistants.util.deconfig.clean;

import java.util.Properties;

import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.InstanceAccessException;
import oracle.sysman.assistants.util.InstanceEntryManagerOPS;
import oracle.sysman.assistants.util.OradimOPS;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.deconfig.CleanConfig;

/**
 * <p>Title: Oracle Clusterware</p>
 * On Windows, stops the instance services and renames their entries using oradim of the new Oracle Home.
 */

public class EditWinOraService implements CleanAction {

    public EditWinOraService() {
    }

    public boolean clean(Properties props, String dbName) {

        if (!OsUtilsBase.isWindows())
            return true;

        String newOH = props.getProperty("ORACLE_HOME");
        // The "+" prefix selects the ASM_* property keys and the ASM rename below.
        boolean isASM = dbName.startsWith(
                "+");


        String oldOH = isASM ? props.getProperty("DBUA.ASM_OLD_OH") :
                       props.getProperty("DBUA.OLD_OH." + dbName);
        String hsts = isASM ? props.getProperty("ASM_NODE_LIST") :
                      props.getProperty("NODE_LIST." + dbName);
        String insts = isASM ? props.getProperty("ASM_SID_LIST") :
                       props.getProperty("SID_LIST." + dbName);


        // A missing value for any of the four settings leaves the services untouched and counts as
        // success.
        if (newOH == null || hsts == null || insts == null || oldOH == null)
            return true;

        String[] nodeList = CleanConfig.toStringArray(hsts);
        String[] sidList = CleanConfig.toStringArray(insts);

        // The cast requires the manipulator returned on Windows to be an OradimOPS; any other type
        // throws ClassCastException.
        OradimOPS oradimOps = (OradimOPS) InstanceEntryManagerOPS.
                              getInstanceEntryManipulator(
                                      newOH, ClusterUtils.isShared(newOH, nodeList));


        // Stop the existing service
        for (int node = 0; node < nodeList.length; node++) {
            // Each SID's service is stopped on its paired node, with the new home passed in.
            if (oradimOps.stopSidService(sidList[node], nodeList[node], newOH) == false) {
            }
        }

        // Now rename the services to point at the new Oracle Home

        // Get the Instance Entry Object
        oradimOps = (OradimOPS) InstanceEntryManagerOPS.
                    getInstanceEntryManipulator(oldOH,
                                                ClusterUtils.isShared(oldOH,
                                                nodeList));
        // This manipulator works from the entries of the old home but runs oradim from the new
        // home.
        oradimOps.setOradimHome(newOH);


        // The loop runs over sidList, so nodeList needs at least as many entries as sidList.
        for (int node = 0; node < sidList.length; node++) {
            try {
                // The same SID is passed as both old and new name, so only the home behind the
                // entry changes.
                if (isASM)
                    oradimOps.renameASMEntry(dbName, sidList[node], sidList[node], nodeList[node]);
                else
                    oradimOps.renameEntry(dbName, sidList[node], sidList[node], nodeList[node]);
            } catch (InstanceAccessException ex) {
                // Errors are ignored; continue with the next node
            }
        }
        return true;
    }
}
