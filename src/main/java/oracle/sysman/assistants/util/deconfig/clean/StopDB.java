package oracle.sysman.assistants.util.deconfig.clean;

import java.util.Properties;

import oracle.ops.mgmt.database.DatabaseException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.deconfig.CheckConfig;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;

/**
 * This class would be used to stop one DB in the cluster, local or remote
 */
public class StopDB implements CleanAction {
    /**
     * Tries the CRS stop first, escalating from a normal stop to "abort" and then "none", then
     * falls back to a SYSDBA shutdown through SQLEngine.
     */
    public boolean clean(Properties p, String dbName) {
        //try with CRS first

        ClusterDatabaseUtils dbUtil = CheckConfig.
            getClusterDatabaseUtils(dbName);
        Trace.out("Stopping DB " + dbName);

        boolean ret = false;

        if (dbUtil != null) {
            try {

                if (!dbUtil.isExists()) {
                    //no CRS database resource, nothing to stop
                    Trace.out("Parallel Server isExists returns false");
                    Trace.out("Resource doesn't exist, nothing to stop");
                    // A database with no CRS resource counts as stopped, and the SQLEngine path is
                    // skipped.
                    return true;
                }

                dbUtil.stop();
                ret = true;
            } catch (DatabaseException e) {
                Trace.out("Nice Stop failed for DB " + dbName);
                Trace.out(e);
                try {
                    dbUtil.stop("abort");
                    ret = true;
                } catch (DatabaseException e1) {
                    Trace.out("Abort Stop failed for DB " + dbName);
                    Trace.out(e1);

                    try {
                        // ret stays false when only the "none" stop succeeds; the isRunning check
                        // and the SQLEngine fallback then decide the result.
                        dbUtil.stop("none");

                    } catch (DatabaseException e2) {
                        Trace.out("None Option Stop failed for DB " + dbName);
                        Trace.out(e2);
                    }
                }
            }
            //check whether we were able to stop using CRS.
            try {
                if (dbUtil.isRunning()) {
                    Trace.out("CRS database resource did not stop");
                    // If CRS still shows the database running, the SQLEngine path is skipped.
                    return false; //CRS could not stop the DB, we give up
                }

            } catch (DatabaseException e) {
                Trace.out("Check is Database running");
                Trace.out(e);
            }
        }

        //no CRS utility was available, or the CRS stop was not confirmed
        //let us try to stop using SQLEngine

        String oh = p.getProperty("ORACLE_HOME");
        String sid = p.getProperty("LOCAL_SID." + dbName);

        if (oh != null && sid != null) {
            SQLEngine sqlEngine = CheckConfig.getSqlEngine(oh, sid);
            if (sqlEngine != null) {
                try {
                    // Empty user and password with the SYSDBA role request a local administrative
                    // connection for this SID.
                    sqlEngine.connect("", "", "SYSDBA");
                    if (CheckConfig.isDBStarted(sqlEngine)) {
                        // Shutdown is only issued when the instance is started, so an already
                        // stopped database still yields true.
                        sqlEngine.shutdown(1);
                    }
                    sqlEngine.done();
                    ret = true;

                } catch (Exception e) {
                    Trace.out("SQLPlus Stop failed for DB Sid " + sid +
                              " Oracle Home " +
                              oh);
                    Trace.out(e);
                }
            }
        }

        return ret;
    }
}
