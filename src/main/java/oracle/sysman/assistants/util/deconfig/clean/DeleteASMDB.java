package oracle.sysman.assistants.util.deconfig.clean;

import java.io.File;
import java.io.IOException;
import java.util.Properties;

import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.OsUtilsWindows;
import oracle.sysman.assistants.util.deconfig.CheckConfig;

/**
 * <p>Title: Oracle Clusterware </p>
 * <p>Runs the command dbca -silent -deleteASM from the Oracle Home.
 */

public class DeleteASMDB implements CleanAction {

    public DeleteASMDB() {
    }

    /**
     * Returns false when the dbca script is missing or cannot be started, true once it has been
     * run.
     */
    public boolean clean(Properties props, String dbName) {

        boolean result = false;

        String oh = props.getProperty("ORACLE_HOME");
        String localSid = props.getProperty("LOCAL_SID." + dbName);


        OsUtils osUtils = OsUtilsBase.getOsUtils();

        // Construct the command line arguments
        String[] delCmd = new String[3];
        // On Windows the launcher is dbca.bat, so the suffix is added before the existence check.
        delCmd[0] = oh + OsUtils.FILE_SEPARATOR + "bin" + OsUtils.FILE_SEPARATOR + "dbca";
        if (osUtils instanceof OsUtilsWindows) {
            // Modification for dealing with .bat files
            delCmd[0] += ".bat";
        }

        try {
            File f = new File(delCmd[0]);
            // A missing script fails the action before anything runs.
            if (f == null || (f != null && !f.exists()))
                return false;
        } catch (Exception e) {
            return false;
        }

        delCmd[1] = "-silent";
        delCmd[2] = "-deleteASM";

        try {

            // Print out some nice progress message here
            System.out.println(CheckConfig.msgBundle.getString("MSG_PROGRESS"));

            // Run the dbca -deleteASM option
            osUtils.execProg(delCmd);
            // True here only means the program was launched without an IOException; its own
            // outcome is not checked.
            return true;

        } catch (IOException e) {
            e.printStackTrace();
        }

        return false;
    }
}
