/*
 * For a database whose STORAGE_TYPE.<dbName> is ASM, makes sure the local ASM instance is up and
 * then removes each file listed in ASM_FILES.<dbName> with asmcmd rm. A SQL session to
 * ASM_LOCAL_SID is opened only to start the instance if it is down, and it is closed before any
 * asmcmd runs. Each file gets its own asmcmd process, run with ORACLE_HOME and ORACLE_SID set to
 * the ASM home and SID. It returns false only when the session cannot be created or the instance
 * cannot be started. Storage other than ASM, and failed rm commands, still give true.
 */
package oracle.sysman.assistants.util.deconfig.clean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Properties;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.deconfig.CheckConfig;
import oracle.sysman.assistants.util.deconfig.StringUtil;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;

/**
 * <p>Title: Oracle Clusterware </p>
 * <p>
 * For a database stored in ASM, removes its ASM files with asmcmd rm.
 */

public class DeleteASMFiles implements CleanAction {

    public DeleteASMFiles() {
    }

    public boolean clean(Properties props, String dbName) {
        boolean result = false;

        String storageType = props.getProperty("STORAGE_TYPE." + dbName);
        // Calling equalsIgnoreCase on the constant lets a missing storage type fall through to the
        // else branch.
        if ("ASM".equalsIgnoreCase(storageType)) {

            String asmHome = props.getProperty("ASM_HOME");
            String asmLocalSid = props.getProperty("ASM_LOCAL_SID");
            String asmFile = props.getProperty("ASM_FILES." + dbName);
            // The disk group list is only traced here.
            String asmDiskGroups = props.getProperty("ASM_DISK_GROUPS");

            /* if we're not provided an asmHome, use ORACLE_HOME */
            if (StringUtil.isEmpty(asmHome))
                asmHome = props.getProperty("ORACLE_HOME");

            Trace.out("ASM File clean");
            Trace.out("ASM Home " + asmHome);
            Trace.out("ASM local sid " + asmLocalSid);
            Trace.out("ASM File " + asmFile);
            Trace.out("ASM Diskgroups " + asmDiskGroups);

            // This session is used only to bring the instance up; the deletions go through asmcmd.
            SQLEngine engineObject = CheckConfig.getSqlEngineObject(asmHome, asmLocalSid);

            boolean ret = false;
            // Started up the ASM instance that is down
            if (engineObject == null) {
                Trace.out("Unable to create SQL session to ASM instance " + asmLocalSid
                          + " in home " + asmHome);
                return false;
            }

            // False means the instance is down and could not be started, so no file is removed.
            ret = CheckConfig.startUpDBifDown(engineObject);

            if (!ret) {
                // The instance was stopped and could not be restarted
                Trace.out("Unable to start/connect to ASM instance " + asmLocalSid
                          + " in home " + asmHome);
                return false;
            }

            // try to close the session
            try {
                // A failure to close the session is ignored and does not change the result.
                engineObject.done();
            } catch (IOException e) {
            }

            // These values make asmcmd act on the same home and SID that were just started.
            String[] envs = new String[] {
                    "ORACLE_HOME=" + asmHome, "ORACLE_SID=" + asmLocalSid};

            OsUtils osUtils = OsUtilsBase.getOsUtils();
            String args1 = asmHome + OsUtils.FILE_SEPARATOR + "bin" + OsUtils.FILE_SEPARATOR +
                           "asmcmd";

            // A backslash separator selects the Windows script. For example, C:\ora becomes
            // C:\ora\bin\asmcmd.bat.
            if ("\\".equals(OsUtils.FILE_SEPARATOR)) {
                args1 += ".bat";
            }

            String args2 = "rm";

            // A null or empty list means no rm runs, and the method still returns true.
            ArrayList asmFiles = StringUtil.convertToList(asmFile);
            if (asmFiles != null && asmFiles.size() > 0) {
                for (int i = 0; i < asmFiles.size(); i++) {

                    // Each command has the form {home/bin/asmcmd, "rm", file}, one process per
                    // listed file.
                    String[] args = new String[] {
                              args1, args2, (String) asmFiles.get(i)};

                    try {
                        Trace.out("ASM cmd " + args[0] + " " + args[1] + " " + args[2]);
                        // The output is only traced, and its content does not affect the return
                        // value.
                        String out = osUtils.execProgNReturnOutput(args, envs);
                        Trace.out("ASM CMD output " + out);
                    } catch (IOException e) {
                        Trace.out("Unable to use asmcmd " + args[0] + " " + args[1] + " " + args[2]);
                        Trace.out(e);
                    }

                }
            }
        } else {
            Trace.out("Storage is not ASM");
        }
        return true;
    }
}
