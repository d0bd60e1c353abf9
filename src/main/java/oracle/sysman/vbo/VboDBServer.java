/*
 * Joins the server, server-operations and session-factory interfaces and fixes the property keys
 * and defaults for SQL logging.
 */
package oracle.sysman.vbo;

import oracle.sysman.vdb.VdbIDLSessionFactory;

public interface VboDBServer extends VboDBServerOperations
                                   ,VboServer
                                   ,VdbIDLSessionFactory
{
    /**
     * Names of the SQL logging settings, each matched by a default value below.
     */
    public final static String OMS_SQLLOGING_ENABLED = "SQLLoggingEnabled";
    public final static String OMS_SQLLOGING_MAXROWS = "SQLLoggingTableMaxRows";
    public final static String OMS_SQLLOGING_SQLTYPE = "SQLLoggingSQLType";

    public final static boolean defaultSQLEnabled = false;//default disabled
    public final static int defaultSQLMaxRows = 10000;//default to keep the last 10000 SQL records
    public final static short defaultSqlType = 3;
}
