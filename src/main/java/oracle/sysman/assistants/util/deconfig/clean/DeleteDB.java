package oracle.sysman.assistants.util.deconfig.clean;

import java.io.File;
import java.io.IOException;
import java.util.Properties;

import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.OsUtilsWindows;
import oracle.sysman.assistants.util.deconfig.CheckConfig;

/**
 * <p>Title: Oracle Clusterware</p>
 * <p>Calls on the command dbca -delete database to clean up the DB from most of the configuration.
 * The deletion options are
 * dbca -silent -deleteDatabase -sourceDB DBNAME -sid SID
 */

public class DeleteDB implements CleanAction {

    public DeleteDB() {
    }

    /**
     *
     * @param props Properties
     * @param dbName String
     * @return boolean
     */
    public boolean clean(Properties props, String dbName) {

        // The command is dbca -silent -deleteDatabase -sourceDB <dbName> -sid <localSid>.
        boolean result = false;

        String oh = props.getProperty("ORACLE_HOME");
        String localSid = props.getProperty("LOCAL_SID." + dbName);


        OsUtils osUtils = OsUtilsBase.getOsUtils();

        // Construct the command line arguments
        String[] delCmd = new String[7];
        // On Windows dbca.bat is run instead of dbca.
        delCmd[0] = oh + OsUtils.FILE_SEPARATOR + "bin" + OsUtils.FILE_SEPARATOR + "dbca";
        if (osUtils instanceof OsUtilsWindows) {
            // Modification for dealing with .bat files
            delCmd[0] += ".bat";
        }

        try {
            File f = new File(delCmd[0]);
            // A missing dbca script returns false without running anything.
            if (f == null || (f != null && !f.exists()))
                return false;
        } catch (Exception e) {
            return false;
        }

        delCmd[1] = "-silent";
        delCmd[2] = "-deleteDatabase";
        delCmd[3] = "-sourceDB";
        delCmd[4] = dbName;
        delCmd[5] = "-sid";
        delCmd[6] = localSid;

        try {

            // Print out some nice progress message here
            System.out.println(CheckConfig.msgBundle.getString("MSG_PROGRESS"));

            // Run the dbca -deleteDatabase option
            osUtils.execProg(delCmd);
            // True means dbca was launched; its own exit status is not examined.
            return true;

        } catch (IOException e) {
            e.printStackTrace();
        }

        return false;
    }

}
