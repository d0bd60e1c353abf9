/*
 * Runs one PL/SQL object-creation statement from a script and checks that the object compiled.
 * extractSQLStatement reads up to the terminating slash and stores the cleaned text, and execute
 * must come after it. execute runs that text as DDL, then counts VALID rows in user_objects for
 * the given name and type. If the count is not exactly one, the compile errors for that owner,
 * name and type are collected from dba_errors in sequence order and thrown together as one
 * VdbPLSQLException.
 */
package oracle.sysman.vdb;

import java.io.IOException;

import oracle.sysman.vxx.VxxSQLScriptReader;

class VdbPLSQLStatement extends VdbSQLStatementType
{
    private String m_objectType;
    private String m_objectName;
    private static final String IS_OBJECT_VALID_QUERY = 
            "SELECT count(*)" +
            " FROM user_objects" +
            " WHERE object_name = ?" +
            "   AND object_type = ?" +
            "   AND status = 'VALID'";
    
    private static final String ERROR_QUERY =
            "SELECT line, position, text" +
            " FROM sys.dba_errors" +
            " WHERE owner = ?" +
            "   AND name = ?" +
            "   AND type = ?" +
            " ORDER BY sequence";

    VdbPLSQLStatement(String objectName, String objectType) {
        super();
        m_objectName = objectName;
        m_objectType = objectType;
    }

    void extractSQLStatement(VxxSQLScriptReader scriptReader)
            throws IOException
    {
        findTerminatingSlash(scriptReader);
        setCleanedSQLString(scriptReader);
    }

    void execute(VdbAutoCommitSession session)
            throws VdbSQLException,
                    VdbLostConnectionException,
                    VdbPLSQLException
    {
        session.executeDDL(
                this.getSQLStatement(),
                true);
        m_statement = null;
        m_statement = session.createStatement(IS_OBJECT_VALID_QUERY);
        String objectName = this.getObjectName();
        String objectType = this.getObjectType();
        m_statement.bindParameter(objectName);
        m_statement.bindParameter(objectType);
        VdbResultSet rs = m_statement.executeQuery();

        boolean valid = false;
        while (rs.next())
        {
            int count = rs.getInt(1);

            // Only a count of exactly one counts as valid. An object that compiled with errors has
            // status INVALID, so the count is 0 and valid stays false.
            valid = (count == 1);
        }
        m_statement.close();

        VdbPLSQLException plle = null;
        if (!valid)
        {
            plle = new VdbPLSQLException(getObjectName(), getObjectType());
            m_statement = session.createStatement(ERROR_QUERY);
            // The session's own username serves as the owner because user_objects lists only the
            // connected user's objects, so both queries look at the same schema.
            String our_username = session.getCredentials().username;
            m_statement.bindParameter(our_username);
            m_statement.bindParameter(objectName);
            m_statement.bindParameter(objectType);
            VdbResultSet errorRS = m_statement.executeQuery();
            while (errorRS.next())
            {
                // Each error row adds its line, position and message text to the exception before
                // it is thrown.
                plle.add(
                        errorRS.getInt(1),
                        errorRS.getInt(2),
                        errorRS.getString(3)
                        );
            }
            m_statement.close();
            m_statement = null;
        }
        if (plle != null)
        { throw plle; }
    }

    String getObjectType()
    { return m_objectType; }
    String getObjectName()
    { return m_objectName; }

    public String toString()
    { return "PL/SQL Statement"; }
}
