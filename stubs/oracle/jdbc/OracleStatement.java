// Stand-in (data-net-security) for the database driver: oracle.jdbc.OracleStatement, written from its callers here.
package oracle.jdbc;

import java.sql.SQLException;

/**
 * Stand-in (data-net-security) for the driver's oracle.jdbc.OracleStatement: a statement with the
 * driver's extensions (column defines, row prefetch).
 */
public interface OracleStatement extends java.sql.Statement
{
    void clearDefines() throws SQLException;

    void defineColumnType(int column_index, int type) throws SQLException;

    void defineColumnTypeBytes(int column_index, int type, int max_size) throws SQLException;

    void defineColumnType(int column_index, int type, int max_size) throws SQLException;

    void defineColumnTypeChars(int column_index, int type, int max_size) throws SQLException;

    void defineColumnType(int column_index, int type, int max_size, short form_of_use) throws SQLException;

    void defineColumnType(int column_index, int typeCode, String typeName) throws SQLException;

    int getRowPrefetch();

    void setResultSetCache(OracleResultSetCache cache) throws SQLException;

    void setRowPrefetch(int value) throws SQLException;

    void closeWithKey(String key) throws SQLException;

    int creationState();

    boolean isNCHAR(int index) throws SQLException;
}
