package oracle.sysman.eml.ecm.track.cc.data.persistence;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;

import oracle.jdbc.OracleConnection;
import oracle.sysman.eml.ecm.util.EcmConnection;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.sql.query.OracleXMLQuery;

import org.w3c.dom.Document;

/**
 * This class has utilities for operations like creation of (testing) DB connection,
 * retrieving query results in XML format.
 */
public class PersistenceUtil 
{
    static String EML_TRACK_HC_PERSISTENCE_LOGGER_CATEGORY_NAME  = 
      "eml.ecm.track.hc.persistence";
    
    /**
     * Compared as a string against the DATA_TYPE column, so this is the text form of the JDBC type
     * code, not the int.
     */
    private static final String VARCHAR2_TYPE = "12";
    /**
     * The 1-based column positions of DatabaseMetaData.getColumns: 4 COLUMN_NAME, 5 DATA_TYPE, 7
     * COLUMN_SIZE, 13 COLUMN_DEF.
     */
    private static final int COLUMN_SIZE_INDEX = 7;
    private static final int COLUMN_NAME_INDEX = 4;
    private static final int COLUMN_TYPE_INDEX = 5;
    private static final int COLUMN_DEFAULT_VALUE_INDEX = 13;
    
    /**
     * One connection shared by every caller; it is created once and never closed here.
     */
    private static OracleConnection s_connection = null;
    
    // Maps keys of the form <metadata key>.<tableName>.<colName> to the
    // corresponding metadata value of that column.
    private static Hashtable s_dbColumnMetaData = null; 

    //This key, when used with the hashtable, retrieves the default value of the column  
    public static String DEFAULT_VALUE_FOR_COLUMN  = "DEFAULT_VALUE";
    
    //This key, when used with a column name of type <tableName>.<colName> , retrieves the
    //maximum size of that column
    public static String MAX_LENGTH_FOR_VARCHAR2_COLUMN = "MAX_LENGTH_FOR_VARCHAR2_COLUMN";
    
   
    
    private static String MGMT_USER = "SYSMAN";
    private static String MGMT_PASSWORD = "<password>";
    
    
    /**
     * 
     * @param datasrcURL the connect string used to connect to the database
     * @return the connection from which all database operations of persistence budle 
     *         must take place.
     * @throws Exception
     */
    public static OracleConnection getTestingConnection( String datasrcURL ) 
                                                           throws Exception
    {
        // Only the first call's URL is used; later calls get the cached connection whatever URL
        // they pass.
        if( s_connection == null )
        {
            EcmConnection ecmMgmtConnection = 
                  new EcmConnection( MGMT_USER,MGMT_PASSWORD, datasrcURL );
            s_connection = (OracleConnection)ecmMgmtConnection.getConnection();
            // Auto-commit is off, so callers must commit or roll back their own work on this
            // shared connection.
            s_connection.setAutoCommit( false );
        }
        
        return s_connection;
    }
    
    /**
     * Retrieves the results of query in XML format.
     * @param connection the connection used to run the query
     * @param selectStmt the query whose results need to be fetched in XML
     * @return the results of query in XML format.
     */
    public static XMLDocument getQueryResultsInXMLFormat( OracleConnection connection, 
                                                 String selectStmt )
    {
        OracleXMLQuery qry =  new OracleXMLQuery( connection, selectStmt );
        // Dates in the XML come out like "2004-03-05 14:07:09 (PST)"; code that parses these
        // values must use the same pattern.
        qry.setDateFormat( "yyyy-MM-dd HH:mm:ss (z)"); 
        // Null columns are marked with an attribute rather than dropped, so every selected column
        // keeps an element in each row.
        qry.useNullAttributeIndicator(true); 
        
        Document resultDoc = qry.getXMLDOM();           
        // The query is closed before returning; the returned DOM does not depend on it.
        qry.close();
        return (XMLDocument)resultDoc;
    }
    
    

    /**
     * Retrieves the default value for the column with the given name.
     * @param absoluteColumnName the column name of the form <tableName>.<colName>
     * @return the default value for the column, or null if none is known
     */
    public static String getColumnDefaultValue( String absoluteColumnName )
    {
        // Throws NullPointerException until setMetaDataForAllTableColumns has run, because the
        // table is created there.
        String defaultValue = (String)
          s_dbColumnMetaData.get(DEFAULT_VALUE_FOR_COLUMN+"."+absoluteColumnName);
     
        return defaultValue;
    }
   
    /**
     * Retrieves the length of the column with the given name
     * (assuming the column is of VARCHAR2 type).
     * @param absoluteColumnName the column name of the form <tableName>.<colName>
     * @return the length of the column (assuming the column is of VARCHAR2 type).
     */
    public static int getMaxLengthForVarchar2Column( String absoluteColumnName )
    {
        // Only VARCHAR2 columns get this key, so for any other column the string is null.
        String maxLengthStr = (String)
        s_dbColumnMetaData.get(MAX_LENGTH_FOR_VARCHAR2_COLUMN+"."+absoluteColumnName);
      
        // A null or missing entry makes parseInt throw NumberFormatException rather than return a
        // default.
        return Integer.parseInt(maxLengthStr);
    }
   
    /**
     * Sets metadata for all table columns. That metadata includes the the default value of the 
     * column(if any) and length of the column(if the column is of a VARCHAR2 type). 
     * @param connection the connection using which the database metadata, relating to which
     *                   column metadata has to be extracted, can be found 
     * @throws SQLException 
     */
    static void setMetaDataForAllTableColumns( OracleConnection connection ) 
             throws SQLException
    {
        //map the key for default value to the value of the default value and
        // the key for max length to the value of the max length
    
        //initialize the hashtable
        if( s_dbColumnMetaData == null )
        {
            // Built once per process; tables added to SchemaMapping later are not picked up.
            s_dbColumnMetaData = new Hashtable(); 
    
            connection.getMetaData();
            int totalNumberOfTables = SchemaMapping.getTotalNumberOfSubcomponents();
            for( int i = 0 ; i <  totalNumberOfTables; i++ )
            {
                String tableName = SchemaMapping.getTableNameAsPerInsertionOrder(i);
                // Null catalog, schema and column pattern match every column of any table with
                // this name, in any schema.
                ResultSet rs = connection.getMetaData().getColumns(null, null, tableName,
                        null);
                while (rs.next()) {
          
                    //for interested columns only.          
                    String columnName = rs.getString(COLUMN_NAME_INDEX);
                    String columnType = rs.getString(COLUMN_TYPE_INDEX);
                    String columnSize = rs.getString(COLUMN_SIZE_INDEX);
                    String columnDefaultValue = rs.getString(COLUMN_DEFAULT_VALUE_INDEX);
           
                    // The size is stored as text; getMaxLengthForVarchar2Column parses it back to
                    // an int.
                    if ((columnName != null) && (columnSize != null) &&(columnType != null )
                            && columnType.equals(VARCHAR2_TYPE)) 
                    {
                        s_dbColumnMetaData.put(MAX_LENGTH_FOR_VARCHAR2_COLUMN + "." +
                                               tableName + "." + columnName,   columnSize);
                    }

                    //default value exists only if value is found.
                    if ((columnName != null) && (columnDefaultValue != null )) 
                    {
                        // A later column with the same table and column name, for example from
                        // another schema, replaces the earlier value.
                        s_dbColumnMetaData.put(DEFAULT_VALUE_FOR_COLUMN +
                                               "." + tableName + "." + columnName,  
                                               columnDefaultValue);
                    }
                
                }
            }

        }

    }
}
