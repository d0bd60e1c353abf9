/*
 * Mounts and then drops, including contents, every ASM disk group listed in ASM_DISK_GROUPS on the
 * instance ASM_LOCAL_SID under ASM_HOME. Two sessions are used in turn. The first, from
 * getSqlEngineObject, only starts the instance if it is down and is then closed. The second, from
 * getSqlEngine, runs the two statements for each group. The method returns false when no groups
 * are given or the instance cannot be started. Otherwise it returns true, even if the second
 * connection or any statement fails.
 */
package oracle.sysman.assistants.util.deconfig.clean;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Properties;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.deconfig.CheckConfig;
import oracle.sysman.assistants.util.deconfig.StringUtil;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;

/**
 * <p>Title: Oracle Clusterware </p>
 * <p>Mounts and drops the configured ASM disk groups, including their contents.
 */

public class DropDiskGroups implements CleanAction {

    public DropDiskGroups() {
    }

    /**
     * dbName is not read; every input comes from the ASM properties.
     */
    public boolean clean(Properties props, String dbName) {


        boolean result = false;
        // Trace out drop disk groups


        Trace.out("Drop Diskgroups");
        // Fetch the required parameters
        String oh = props.getProperty("ASM_HOME");
        String localSid = props.getProperty("ASM_LOCAL_SID");
        String asmDiskGroups = props.getProperty("ASM_DISK_GROUPS");

        Trace.out("ASM Home " + oh);
        Trace.out("ASM Sid " + localSid);
        Trace.out("ASM Diskgroups " + asmDiskGroups);
        // An empty or missing list ends the method with false before any connection is made.
        if (StringUtil.isEmpty(asmDiskGroups)) {
            Trace.out("No diskgroups were specified for cleanup");
            return false;
        }

        // If this session cannot be created, the startup check is skipped and the method still
        // tries the second connection below.
        SQLEngine engineObject = CheckConfig.getSqlEngineObject(oh, localSid);

        boolean ret = false;
        // Started up the ASM instance that is down
        if (engineObject != null) {

            // Only a failed start ends the method here, with false.
            ret = CheckConfig.startUpDBifDown(engineObject);

            if (!ret) {
                // The instance was stopped and could not be restarted
                Trace.out("Unable to start/connect to ASM instance " + localSid
                          + " in home " + oh);
                return false;
            }

            // try to close the session
            try {
                if (engineObject != null) {
                    // The startup session is closed before the working session is opened, and a
                    // close failure is ignored.
                    engineObject.done();
                }
            } catch (IOException ex) {

            }
        }

        // Get an SQLEngine object to execute the commands
        SQLEngine engine = CheckConfig.getSqlEngine(oh, localSid);

        // A null engine sends control to the else branch, which only traces, so the method still
        // returns true.
        if (engine != null) {

            // Normalize the disk group names
            asmDiskGroups = StringUtil.diskGroupNameManipulator(asmDiskGroups, false);

            // If the list comes back null or empty, the loop is skipped and the engine is simply
            // closed.
            ArrayList list = StringUtil.convertToList(asmDiskGroups);


            if (list != null && list.size() > 0) {
                // Execute the Mount diskgroups
                String asmSql1 = "ALTER DISKGROUP {0} MOUNT";
                // The {0} placeholder takes each group name. For example, DATA gives "ALTER
                // DISKGROUP DATA MOUNT" and then "DROP DISKGROUP DATA INCLUDING CONTENTS".
                String asmSql2 = "DROP DISKGROUP {0} INCLUDING CONTENTS";

                for (int i = 0; i < list.size(); i++) {
                    String sql1 = MessageFormat.format(asmSql1,
                                                       new String[] {
                                                       (String) list.get(i)});
                    try {
                        Trace.out("ASM Mount SQL " + i + " " + sql1);
                        // A mount failure is traced, and the drop for the same group is still
                        // attempted.
                        engine.executeQuery(sql1);
                    } catch (SQLFatalErrorException ex) {
                        Trace.out("Unable to Mount diskgroup " + (String) list.get(i));
                        Trace.out(ex);
                    } catch (InterruptedException ex) {
                        Trace.out("Unable to Mount diskgroup " + (String) list.get(i));
                        Trace.out(ex);
                    }
                    //  Dropping the diskgroup
                    String sql2 = MessageFormat.format(asmSql2,
                                                       new String[] {
                                                       (String) list.get(i)});
                    try {
                        Trace.out("ASM drop SQL " + i + " " + sql2);
                        // A drop failure is traced, and the loop moves on to the next group.
                        engine.executeQuery(sql2);
                    } catch (SQLFatalErrorException ex) {
                        Trace.out("Unable to drop diskgroup " + (String) list.get(i));
                        Trace.out(ex);
                    } catch (InterruptedException ex) {
                        Trace.out("Unable to drop diskgroup " + (String) list.get(i));
                        Trace.out(ex);
                    }
                } //for
            } //if list
            try {
                if (engine != null) {
                    // The working session is closed once after all groups, and an IOException is
                    // ignored.
                    engine.done();
                }
            } catch (IOException ex) {

            }
        } //engine not null
        else {
            Trace.out("Unable to connect to ASM instance");
            Trace.out("Disk groups were not dropped");
        }

        // True is returned on every path that reaches here, whatever the outcome of the individual
        // statements.
        return true;
    }

}
