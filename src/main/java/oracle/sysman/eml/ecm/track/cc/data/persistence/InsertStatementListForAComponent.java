/*
 * Builds and collects the insert statements for one component, keyed by table name to a Vector of
 * statements in creation order. createInsertStatement fills each statement in a fixed order:
 * mapped tag values in schema order, the snapshot ID column, registration in the table's list,
 * sequence-generated IDs, then foreign keys copied from the first recorded statement of the master
 * table, and finally it closes the column and value lists. A master table's statement therefore
 * has to exist before any detail table refers to it. The GMT info map is passed to every
 * statement, which may add entries to it.
 */
package oracle.sysman.eml.ecm.track.cc.data.persistence;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;
import oracle.sysman.eml.ecm.track.cc.utils.common.CommonUtility;
import oracle.sysman.eml.ecm.util.EcmUtil;

class InsertStatementListForAComponent
{
   InsertStatementListForAComponent( HashMap GMTinfo)
   {
      _GMTinfo = GMTinfo;
   }

   void createInsertStatement
   (
      OracleConnection oc,
      RAW snapshotID,
      String subcomponentName,
      Hashtable tagNameAndValueList,
      Hashtable relationshipMappingInfo
   )
   throws InsertStatementCreationException
   {
      // Get the target table information.
      String tableName = SchemaMapping.getTableNameFromSubcomponentName( subcomponentName);
   
      // Create a new insert statement
      InsertStatement stmt = new InsertStatement( tableName, relationshipMappingInfo, _GMTinfo);

      // Append column values for this table. A missing value is appended as an empty string.
      Vector orderedListOfAllTags = SchemaMapping.getOrderedListOfAllTagsForSubcomponent( subcomponentName);

      int totalNumberOfTags = orderedListOfAllTags.size();
      for( int i=0; i<totalNumberOfTags; i++)
      {
         String tag = (String)orderedListOfAllTags.elementAt( i);
         // A tag absent from the document becomes "", and InsertStatement.append then drops the
         // column entirely when it has a default value, so the database default applies; otherwise
         // the empty value is later bound as SQL null.
         String value = (String)tagNameAndValueList.get( tag);
         // If value is null, we try to set the string to empty string
         if( value == null)
            value = "";

         String columnName = SchemaMapping.getColumnName( tag);
         String absoluteColumnName = new StringBuffer().append( tableName).append( ".").append( columnName).toString();
         stmt.append( tag, value);
      }

      // Returns null for the vendor software component, which appendRAWColumnValues treats as
      // nothing to add.
      stmt.appendRAWColumnValues( _getColumnValuesPassedFromOutside( snapshotID, subcomponentName));

   
      // We need to create a list of insert statements for each table category.
      _appendToListOfInsertStatementsForTheTable( tableName, stmt);

      // Append generated column and value, if any.
      try
      {
         // The Vector holds this same object, so the generated ID and foreign key columns appended
         // below are also seen through the stored list.
         stmt.appendGeneratedColumnsAndValuesIfAny( oc);
      }
      catch( QueryFailureException e)
      {
         String [] msgArg = new String[1];
         msgArg[0] = tableName;
         String msg = CommonUtility.getHCResourceBundle( null).getString( "ERROR_APPENDING_GENERATED_COL_VALUES");
         msg = EcmUtil.formatMessage( msg, msgArg);
         throw new InsertStatementCreationException( msg, e);
      }

      // Append foreign key columns, if any
      _appendForeignKeysIfAny( stmt, tableName);

      // finish the insert statement generation - this closes the column and value lists.
      stmt.finishInsertStatementCreation();
   }

   Hashtable getInsertStatements()
   {
      return _insertStatements;
   }

   InsertStatement getFirstInsertStatement( String tableName)
   {
      // Only the first statement of the table is used; if none has been recorded for tableName,
      // the get returns null and the cast call throws NullPointerException.
      return (InsertStatement)((Vector)_insertStatements.get( tableName)).elementAt( 0);
   }

   public String toString()
   {
      String result = new String();
      Enumeration tables = _insertStatements.keys();
      if( tables != null)
      {
         while( tables.hasMoreElements())
         {
            Object table = tables.nextElement();
            // Each table becomes one line, followed by its Vector's string form, which lists each
            // statement's SQL text; Hashtable enumeration order is unspecified.
            result = new StringBuffer().append( result).append( table).append( ":").append( _insertStatements.get( table)).append( "\n").toString();
         }
      }

      return result;
   }

   private Hashtable _insertStatements = new Hashtable();
   private HashMap _GMTinfo = new HashMap( 3);

   private void _appendForeignKeysIfAny( InsertStatement stmt, String tableName) throws InsertStatementCreationException
   {
      Vector foreignKeyInfo = SchemaMapping.getDetailTableForeignKeys( tableName);
      for( int i=0; i<foreignKeyInfo.size(); i++)
      {
         // Each entry is laid out as detail column, master table, master column.
         String []foreignKey = (String [])foreignKeyInfo.elementAt( i);
         String detailTableColumnName = foreignKey[0];
         String masterTableName = foreignKey[1];
         String masterTableColumnName = foreignKey[2];

         InsertStatement masterTableInsertStatement = getFirstInsertStatement( masterTableName);
         Object []columnValueAndDataType = masterTableInsertStatement.getColumnValueAndDataTypeInfo( masterTableColumnName);
         // The detail column receives the master column's value and type unchanged, for example
         // the RAW generated ID from the master statement.
         stmt.append( detailTableColumnName, columnValueAndDataType[0], (String)columnValueAndDataType[1]);
      }
   }

   private void _appendToListOfInsertStatementsForTheTable( String tableName, InsertStatement stmt)
   {
      // Retrieve the set of inserts to be done for this table.
      Vector listOfInsertStatementsForTheTable = (Vector)_insertStatements.get( tableName);
      if( listOfInsertStatementsForTheTable == null)
      {
         listOfInsertStatementsForTheTable = new Vector();
         // The list is created and stored on the table's first statement, so a stored list is
         // never empty.
         _insertStatements.put( tableName, listOfInsertStatementsForTheTable);
      }

      listOfInsertStatementsForTheTable.add( stmt);
   }

   private static Object[][] _getColumnValuesPassedFromOutside( RAW generatedID, String subcomponentName)
   {
      if( subcomponentName.equals( SchemaMapping.VENDOR_SOFTWARE_COMPONENT_TAG))
         return null;

      Object [][]result = new Object[1][3];
      result[0][0] = SchemaMapping.SNAPSHOT_ID_COLUMN_NAME;
      result[0][1] = generatedID;
      // "-2" is the type code that the statement binds with setRAW.
      result[0][2] = "-2";
      
      return result;
   }
}
