// Stand-in (data-net-security) for the XML SQL utility: oracle.xml.sql.OracleXMLSQLNoRowsException, written from its callers here.
package oracle.xml.sql;

/** Stand-in (data-net-security) for the XML SQL utility's oracle.xml.sql.OracleXMLSQLNoRowsException: a query that gave no rows. */
public class OracleXMLSQLNoRowsException extends RuntimeException
{
    public OracleXMLSQLNoRowsException(String message)
    {
        super(message);
    }
}
