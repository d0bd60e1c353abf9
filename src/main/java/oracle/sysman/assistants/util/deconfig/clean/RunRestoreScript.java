package oracle.sysman.assistants.util.deconfig.clean;

import java.io.File;
import java.io.IOException;
import java.util.Properties;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.deconfig.StringUtil;

/**
 * This class makes sure the restore script is run.
 * The backup location property should contain the complete path of the script.
 */

public class RunRestoreScript implements CleanAction{

    /**
     * Runs the restore script configured for the given database.
     *
     * @param p Properties
     * @param dbName String
     * @return true if the script was executed
     */
    public boolean clean(Properties p, String dbName) {
        // The property key is built per database, so each database named in p can carry its own
        // restore script path.
        String script = p.getProperty("DBUA.BACKUP_LOC." + dbName);

        // Empty, "." and "None" (any case) all mean no script was configured; the method returns
        // false without touching oraInst.loc.
        if (StringUtil.isEmpty(script) || ".".equals(script) ||
            "None".equalsIgnoreCase(script)) {
            Trace.out("No Restore Script specified");
            return false;
        }

        String[] progArray = new String[1]; //holds the script path
        progArray[0] = script;
        File f = new File(script);
        // Rejects a path that is missing or names a directory, so only an existing regular file
        // reaches execProg.
        if (f != null && (f == null || (!f.isFile() || !f.exists()))) {
            Trace.out("Restore Script " + script + " was not found");
            return false;
        }
        Trace.out("Running the restore script " + progArray[0]);

        String tmpDir = System.getProperty("java.io.tmpdir");
        String tmpOraInst = null;
        File orig=null;
        File backup=null;

        try {
            try {
                // backup the oraInst.loc file
                if (tmpDir==null){
                      if ("/".equals(OsUtils.FILE_SEPARATOR)){
                          tmpDir="/tmp";
                      } else {
                          tmpDir="C:\\tmp";
                      }
                }

                tmpOraInst = tmpDir + OsUtils.FILE_SEPARATOR + "oraInst.loc";
                orig = new File(tmpOraInst);
                if (orig != null && orig.exists()) {
                    // The backup gets a unique temp name in the same directory, so renameTo stays
                    // within one directory and cannot overwrite an earlier backup.
                    backup = File.createTempFile("oraInst", ".loc",
                        new File(tmpDir));
                    if (!orig.renameTo(backup)) {
                        backup.delete();
                        backup = null;
                        throw new IOException("Could not move " + tmpOraInst);
                    }
                    Trace.out("oraInst file backed to " +
                              backup.getAbsolutePath());
                } else {
                    Trace.out(
                        "No need to backup oraInst file, OraInst file not found " +
                        tmpOraInst);
                }
            } catch (IOException e) {
                Trace.out("Problem backing the oraInst file  " + e);
            }

            //execute the restore script
            OsUtils osUtls = OsUtilsBase.getOsUtils();
            osUtls.execProg(progArray);

            //recover the oraInst.loc file
            if (orig != null && backup != null) {


                orig = new File(tmpOraInst); //remove any file the script left in place before restoring the backup
                if (orig != null && orig.exists()) {
                    orig.delete();
                }
                boolean ret = backup.renameTo(orig);
                Trace.out("Result of restore of oraInst file : " + ret);

            }
            // True means the script was started and execProg threw no IOException; the script's
            // own outcome is not checked.
            return true;
        } catch (IOException e) {
            Trace.out("Exception during script execution : " + script);
            Trace.out(e);
            return false;
        }
    }
}
