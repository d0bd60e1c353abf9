package oracle.sysman.eml.ecm.track.cc.data.persistence;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sql.RAW;
import oracle.sysman.comm.ecm.trk.BaseTrackUtilities;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.ecm.track.cc.utils.common.CommonUtility;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLNode;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Builds a single parameterized INSERT for one table. Column names go into the first half and "?"
 * markers into the second half. Values, types and names are kept in parallel lists whose index i
 * is bind position i+1.
 */
class InsertStatement
{
   InsertStatement
   (
      String tableName,
      Hashtable relationshipMappingInfo,
      HashMap GMTinfo
   )
   {
      _tableName = tableName;

      _insertStmtFirstHalf.append( "insert into ");
      _insertStmtFirstHalf.append( tableName);
      _insertStmtFirstHalf.append( "( ");

      _insertStmtSecondHalf.append( " values (");

      _isClobInsertionCase = SchemaMapping.isClobCase( tableName);

      _relationshipMappingInfo = relationshipMappingInfo;

      _GMTinfo = GMTinfo;
      // A missing key gives null here, which is then passed on to the timestamp conversion.
      _GMToffset = (String)_GMTinfo.get( "GMT_OFFSET");
   }

   boolean isGenerationFinished()
   {
      return _insertStmtGenerationCompleted;
   }

   boolean isClobInsertionCase()
   {
      return _isClobInsertionCase;
   }

   // Appends a column for each generated ID of the table, with its value
   // taken from the corresponding sequence.
   void appendGeneratedColumnsAndValuesIfAny( OracleConnection oc) throws QueryFailureException, InsertStatementCreationException
   {
      // Each entry is a {column name, sequence info} pair.
      Vector listOfGeneratedColumnsInfo = SchemaMapping.getGeneratedIDInfoList( _tableName);
      for( int i=0; i<listOfGeneratedColumnsInfo.size(); i++)
      {
         String []generatedColumnsInfo = (String [])listOfGeneratedColumnsInfo.elementAt( i);

         String columnName = generatedColumnsInfo[ InsertStatement.GENERATED_ID_COLUMN_NAME_INDEX];
         String sequenceInfo = generatedColumnsInfo[ InsertStatement.GENERATED_ID_COLUMN_SEQUENCE_INFO_INDEX];

         // Sequence values are bound as RAW (type -2).
         RAW sequenceValue = DBOperations.getSequenceValue( oc, sequenceInfo);

         // First append the column value
         append( columnName, sequenceValue, "-2");

         // Then update clob selection criteria which might be used if this insert statement has a column of CLOB.
         if( _isClobInsertionCase)
            _appendToClobSelectionCriteria( columnName, sequenceValue.stringValue());
      }
   }

   String getClobSelectionQuery()
   {
      // With two generated IDs, the criteria read "where A='x' and B='y'", because the terms are
      // joined with AND.
      return new StringBuffer().append( "select ").append( _clobColumnName).append( " from ").
         append( _tableName).append( " ").
         append( _clobSelectionCriteria).append( " for update").toString();
   }

   /**
    * Each row has the form {column name, RAW value, type code}. A null array appends nothing.
    */
   void appendRAWColumnValues( Object [][]listOfColumns) throws InsertStatementCreationException
   {
      if( listOfColumns != null)
      {
         for( int i=0; i<listOfColumns.length; i++)
         {
            String column = (String)listOfColumns[i][0];
            RAW value = (RAW)listOfColumns[i][1];
            String type = (String)listOfColumns[i][2];
            append( column, value, type);
         }
      }
   }

   /**
    * Call this only after all appends. Appending afterwards would place columns outside the
    * closing parentheses.
    */
   void finishInsertStatementCreation()
   {
      _insertStmtFirstHalf.append( ")");
      _insertStmtSecondHalf.append( ")");
      _insertStmtGenerationCompleted = true;
   }

   /**
    * Returns the first match. If the column is absent, both slots are null.
    */
   Object[] getColumnValueAndDataTypeInfo( String columnName)
   {
      Object columnValueAndDataTypeInfo[] = new Object[2];
      int numOfColumns = _columnNames.size();
      for( int i=0; i<numOfColumns; i++)
      {
         if( _columnNames.get( i).equals( columnName))
         {
            columnValueAndDataTypeInfo[ COLUMN_VALUE_INDEX] = _columnValues.get( i);
            columnValueAndDataTypeInfo[ COLUMN_DATA_TYPE_INDEX] = _columnDataTypes.get( i);
            break;
         }
      }

      return columnValueAndDataTypeInfo;
   }

   String getClobColumnName()
   {
      return _clobColumnName;
   }

   String getClobColumnValue()
   {
      return _clobColumnValue;
   }

   // Note: columnDataType is the data type from Oracle.jdbc.OracleTypes
   void append
   (
      String columnName,
      Object value,
      String columnDataType
   )
   throws InsertStatementCreationException
   {
      // An empty value is not appended if the column has a default value,
      // the column then gets its default value
      if( value.equals( ""))
      {
         String columnDefaultValue = PersistenceUtil.getColumnDefaultValue( new StringBuffer().append( _tableName).append( ".").append( columnName).toString());
         if( columnDefaultValue != null)
            return;
      }

      // The two comma checks are separate, so the flag is set only after the first column name has
      // been written. This keeps names and "?" markers aligned.
      if( _atLeastOneColumnAppended)
         _insertStmtFirstHalf.append( ",");

      _insertStmtFirstHalf.append( columnName);

      if( _atLeastOneColumnAppended)
         _insertStmtSecondHalf.append( ",");
      else
         _atLeastOneColumnAppended = true;
   
      // set the clob column if required.
      // Note: This assumes that there is only one CLOB
      // column in each table category. If this is not the
      // case, this code will have to be changed.
      if( columnDataType.equals( "2005"))
         _clobColumnName = new String( columnName);
   
      _appendColumnValue( columnName, columnDataType, value);
   }

   /**
    * Looks up the column name and type code for a qualified tag.
    */
   void append( String tagName, String value) throws InsertStatementCreationException
   {
      String columnDataType = SchemaMapping.getColumnDataType( tagName);
      String columnName = SchemaMapping.getColumnName( tagName);
      String absoluteColumnName = new StringBuffer().append( _tableName).append( ".").append( columnName).toString();
      append( columnName, value, columnDataType);
   }

   public String getInsertStatementString()
   {
      StringBuffer result = new StringBuffer( _getFirstHalf());
      result.append( " ");
      result.append( _getSecondHalf());

      return result.toString();
   }

   public String toString()
   {
      return getInsertStatementString();
   }

   /**
    * Sets the statement parameters on the specified preparedStatement for this InsertStatement.
    * @param oc Oracle connection
    * @param oraclePreparedStmt Initialized prepared statement object on which column values are to be set.
    * @throws InsertFailureException Thrown if there is an exception while setting any of the columns.
    */
   void setValuesInOraclePreparedStatement( OracleConnection oc, OraclePreparedStatement oraclePreparedStmt) throws InsertFailureException
   {
      // The SQL text is built only so it can appear in the error message.
      String insertStmt = getInsertStatementString();
      try
      {
         ArrayList params = _columnValues;
         _setStatementParameters(  oc, oraclePreparedStmt, _columnNames, _columnDataTypes, _columnValues);
      }
      catch( SQLException e)
      {
         String []msgArg = new String[1];
         msgArg[0] = insertStmt;
         String msg = CommonUtility.getHCResourceBundle( null).getString( "ERROR_SETTING_PREP_STMT_VALUES");
         msg = EcmUtil.formatMessage( msg, msgArg);
         throw new InsertFailureException( msg, e);
      }
   }

   /**
    * This logger is used only for parse warnings, at WARN level.
    */
   private final static Category s_logger = Category.getInstance( PersistenceUtil.EML_TRACK_HC_PERSISTENCE_LOGGER_CATEGORY_NAME);

   private final static int GENERATED_ID_COLUMN_NAME_INDEX = 0;
   private final static int GENERATED_ID_COLUMN_SEQUENCE_INFO_INDEX = 1;

   private final static int COLUMN_VALUE_INDEX = 0;
   private final static int COLUMN_DATA_TYPE_INDEX = 1;

   private String _tableName;
   private String _clobColumnName;
   private String _clobColumnValue;

   private HashMap _GMTinfo = new HashMap( 3);
   private String _GMToffset = null;

   // The column list and the value list of the insert statement.
   private StringBuffer _insertStmtFirstHalf = new StringBuffer();
   private StringBuffer _insertStmtSecondHalf = new StringBuffer();

   private Hashtable _listOfColumnsAndTheirValues = new Hashtable();

   private boolean _insertStmtGenerationCompleted;

   private boolean _atLeastOneColumnAppended;

   private boolean _isClobInsertionCase;
   private String _clobValueIfAny;
   private StringBuffer _clobSelectionCriteria;

   private Hashtable _relationshipMappingInfo;

   // Support for Prepared Statement
   
   // For prepared statement, the column names and column values need to be kept in an ordered manner
   private ArrayList _columnNames = new ArrayList();
   private ArrayList _columnValues = new ArrayList();
   private ArrayList _columnMaxLengths = new ArrayList();
   private ArrayList _columnDataTypes = new ArrayList();

   
   /**
    * Utility method to set statement parameters for the specified oracleConnection and InsertStatement.
    * @param  connection OracleConnection.
    * @param  stmt OraclePreparedStatement object on which the parameters need to be set.
    * @param  paramNames A list of all the column names.
    * @param  paramTypes A list of all the oracle column types (java.sql.Type).
    * @param  params List of all the column values.
    * @throws SQLException Exception if the statement parameters cannot be set.
    */

   private void _setStatementParameters
   (
      OracleConnection connection,
      OraclePreparedStatement stmt,
      ArrayList paramNames,
      ArrayList paramTypes,
      ArrayList params
   )
   throws SQLException
   {
      // Binds parameters by list position, so the "?" markers must follow the order of
      // _columnNames.
      if( params != null && stmt != null)
      {
         int numberOfParams = params.size();

         for ( int i = 0; i < numberOfParams; i ++)
         {
            // An empty string becomes SQL NULL of the column's declared type code. A RAW value
            // never equals "", so it always reaches the RAW branch.
            if ( params.get( i).equals( ""))
            {
               // Type codes are kept as numeric strings, for example "12" for VARCHAR, "2" for
               // NUMERIC, "91" for DATE, "-2" for BINARY and "2005" for CLOB.
               int oracleType = Integer.parseInt( (String)paramTypes.get( i));
               stmt.setNull(i + 1, oracleType);
            }
            else if ( paramTypes.get( i).equals( "12"))
            {
               // In case of char we might need to truncate the column value to be inserted,
               // based on the maximum length of the column.
               String stringToBeStored = CommonUtility.removeAllOccurrancesOfCharacter( (String)params.get( i), (char)10);
               // LF and CR are removed before truncation, so only the remaining characters count
               // toward the column limit. Trimming happens after truncation, so the stored value
               // can be shorter than the limit.
               stringToBeStored = CommonUtility.removeAllOccurrancesOfCharacter( stringToBeStored, (char)13);
               String absoluteNameOfColumn = new StringBuffer().append( _tableName).append( ".").append( paramNames.get( i)).toString();

               String maxLengthStr = null;
               int maxLength = PersistenceUtil.getMaxLengthForVarchar2Column( absoluteNameOfColumn);
               stringToBeStored = TrackUtilities.truncate( stringToBeStored, maxLength);
               stmt.setString(i + 1, stringToBeStored.trim());
            }
            else if ( paramTypes.get( i).equals ( "2"))
            {
               // Values that cannot be parsed as a number are set to null.
               String trimmedValue = ((String)params.get( i)).trim();
               Double value = null;
               try
               {
                  // Any text Double accepts is bound. For example, " 12.5 " is trimmed and bound
                  // as 12.5.
                  value = new Double( trimmedValue);
                  stmt.setDouble( i + 1, value.doubleValue());
               }
               catch( NumberFormatException e)
               {
                  _logWarningAndSetValueToNull( _tableName, paramNames.get( i), trimmedValue, stmt, paramTypes.get( i), i, false);
               }
            }
            else if ( paramTypes.get(i).equals ( "91"))
            {
               // Parsing Date Exception handling.
               String dateAsString = (String)params.get( i);
               Timestamp timeStamp = null;
               try
               {
                  // The conversion takes the document's GMT offset into account.
                  timeStamp = BaseTrackUtilities.convertStringToTS( dateAsString, _GMToffset);
                  stmt.setTimestamp(i + 1, timeStamp);
               }
               catch( ParseException e)
               {
                  // The IS_LOGGED flag lives in the shared GMT map. After the first bad date, no
                  // further warnings are logged for any statement of the same document, yet the
                  // value is still set to null each time.
                  _logWarningAndSetValueToNull( _tableName, paramNames.get( i), dateAsString, stmt, paramTypes.get( i), i, _GMTinfo.containsKey( "IS_LOGGED"));
                  // Format is not recognized - so we don't want to log further warnings for this doc
                  _GMTinfo.put( "IS_LOGGED", "1");
               }
            }
            else if( paramTypes.get( i).equals( "-2"))
            {
               stmt.setRAW( i + 1, (RAW)params.get( i));
            }
            else if( paramTypes.get( i).equals( "2005"))
            {
               // The CLOB column receives a placeholder string. The real content is kept in
               // _clobColumnValue and is presumably written later through getClobSelectionQuery().
               stmt.setString(i +1, "EMPTY_CLOB()");
            }
         }
      }
   }

   // Logs a warning unless one was already logged, and sets the parameter to null.
   private static void _logWarningAndSetValueToNull
   (
      String tableName,
      Object columnName,
      String value,
      OraclePreparedStatement stmt,
      Object dataType,
      int parameterIndex,
      boolean isLogged
   )
   throws SQLException
   {
      // When WARN is disabled, only the null is set and no message is built.
      if( s_logger.isEnabledFor( Priority.WARN))
      {
         if( !isLogged)
         {
            String absoluteNameOfColumn = new StringBuffer().append( tableName).append(".").append( columnName).toString();
            String absoluteNameOfTag = new StringBuffer().append( SchemaMapping.getSubcomponentNameFromColumnName( absoluteNameOfColumn)).append( ".").append( SchemaMapping.getTagNameFromColumnName( absoluteNameOfColumn)).toString();
            String msg = new StringBuffer().append( "Exception caught while parsing value <").append( value).append( "> for the tag ").append( absoluteNameOfTag).append( " - setting value to null").toString();
            s_logger.warn( msg);
         }
      }

      int oracleType = Integer.parseInt( (String)dataType);
      stmt.setNull(parameterIndex + 1, oracleType);
   }

   private void _appendToTheColumnValueListForThisInsertStmt
   (
      String columnName,
      String value,
      String columnDataType
   )
   {
      String []valueAndDataType = new String[2];
      valueAndDataType[0] = value;
      valueAndDataType[1] = columnDataType;
      _listOfColumnsAndTheirValues.put( new StringBuffer().append( _tableName).append( ".").append( columnName).toString(), valueAndDataType);
   }

   private void _appendToClobSelectionCriteria( String columnName, String columnValue)
   {
      // The prefix is created lazily, so it appears once and only if at least one generated ID
      // exists.
      if( _clobSelectionCriteria == null)
         _clobSelectionCriteria = new StringBuffer( "where ");
      else
         _clobSelectionCriteria.append( " and ");
   
      _clobSelectionCriteria.append( columnName);
      _clobSelectionCriteria.append( "=");
      _clobSelectionCriteria.append( new StringBuffer().append( "'").append( columnValue).append( "'").toString());
   }

   private String _getFirstHalf()
   {
      return _insertStmtFirstHalf.toString();
   }

   private String _getSecondHalf()
   {
      return _insertStmtSecondHalf.toString();
   }

   // ColumnValue can be a String or RAW or any other data type.
   private void _appendColumnValue( String columnName, String columnDataType, Object columnValue) throws InsertStatementCreationException
   {
      // Every value, including RAW and CLOB, is bound through a marker and never inlined.
      _insertStmtSecondHalf.append( "?");

      _columnNames.add( columnName);
      _columnValues.add( columnValue);
      _columnDataTypes.add( columnDataType);

      // We keep a copy of the CLOB value
      if( columnDataType.equals( "2005"))
      {
         // This cast requires a CLOB value to be a String.
         _setClobColumnValue( (String)columnValue);
      }
   }

   private void _setClobColumnValue( String columnValue) throws InsertStatementCreationException
   {
      String columnValueAsString = null;
      try
      {
         // We create a XML Document with the column value as the root and then use a call to the utility XML Document function,
         // so that the string returned is in the standard format and can be used for correlation.
         
         XMLDocument doc = CommonUtility.convertToXml( columnValue);
         // Only the first child of the parsed root is kept. The value is expected to be a wrapper
         // element around the CLOB's XML.
         XMLDocument columnValueDoc = CommonUtility.getDocumentWithNodeAsRoot( (XMLNode)doc.getDocumentElement().getFirstChild());
         columnValueAsString = CommonUtility.convertToString( columnValueDoc);
         // CR and LF are removed so the stored string is in a single standard form that can be
         // compared with others.
         columnValueAsString = CommonUtility.removeAllOccurrancesOfCharacter( columnValueAsString, (char) 10);
         columnValueAsString = CommonUtility.removeAllOccurrancesOfCharacter( columnValueAsString, (char) 13);
      }
      catch( Exception e)
      {
         String msg = "Failed to set clob value for column";
         throw new InsertStatementCreationException( msg, e);
      }

      _clobColumnValue = columnValueAsString;
   }
}
