/*
 * Turns the stored data of one component of a snapshot into XML documents, one per master row.
 * convertToXML takes the component's tables from SchemaMapping, with the first as master, and
 * collects the master key values, or just the snapshot id when the component is not master-detail.
 * For each key it calls one db2XML PL/SQL procedure per table, each returning a REF cursor, and
 * converts each cursor to a DOM with OracleXMLQuery. It then regroups the ROW column elements
 * under SUBCOMPONENT elements of a document rooted at the component tag. The vectors passed
 * between these steps stay index-aligned with the table list, and a static table-to-procedure map
 * built at class load supplies the procedure names.
 */
package oracle.sysman.eml.ecm.track.cc.data.persistence;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleTypes;
import oracle.sql.RAW;
import oracle.sysman.eml.ecm.track.cc.utils.common.CommonUtility;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLNode;
import oracle.xml.sql.OracleXMLSQLNoRowsException;
import oracle.xml.sql.query.OracleXMLQuery;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DatabaseSchemaToXML
{

  /**
   * Test driver: args[0] overrides the default connection service, args[1] the component
   * (upper-cased); every document is printed to standard output and any exception is printed, not
   * rethrown.
   */
  public static void main(String[] args) throws Exception
  {
    String service = "db-host.example:15091:smain";
    String component = "VENDOR_SOFTWARE";

    if (args.length > 0 && args[0].length() > 0)
      service = args[0];

    if (args.length > 1 && args[1].length() > 0)
      component = args[1].toUpperCase();

    try
    {
      OracleConnection connection = PersistenceUtil.getTestingConnection(service);
      RAW snapshotID = DBOperations.getTestingSnapshotID(connection);
      Vector v = convertToXML(connection, snapshotID, component);
      for(int i=0;i<v.size();i++)
      {
        XMLDocument doc = (XMLDocument)v.get(i);
        doc.print(System.out);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * Documents come back in master-key order; a master table with three rows for the snapshot gives
   * three documents, a non-master-detail component exactly one.
   */
  public static Vector convertToXML(
    OracleConnection conn,
    RAW snapshotID, 
    String componentTag) throws SQLException
  {
    Vector result = new Vector();
    Vector tableList = SchemaMapping.getListOfDBTablesOfComponent(componentTag);
    // The component must map to at least one table, since elementAt(0) throws on an empty list.
    String masterTable = (String)tableList.elementAt(0);
    String masterPrimaryKeyColumn = SchemaMapping.getPrimaryKeyColumn(masterTable);
    Vector listOfPrimaryKeyValues =  _getListOfPrimaryKeyValues(conn,snapshotID,masterTable,masterPrimaryKeyColumn);
    for(int i=0;i<listOfPrimaryKeyValues.size();i++)
    {
      RAW primaryKeyValue = (RAW) listOfPrimaryKeyValues.elementAt(i);
      XMLDocument masterDetailDoc = _getFinalDocument(conn,primaryKeyValue,componentTag,tableList);
      result.add(masterDetailDoc);
    }
    return result;
  }
  
  private static XMLDocument _getFinalDocument(
    OracleConnection conn, 
    RAW primaryKeyValue, 
    String componentTag, 
    Vector tableList) throws SQLException
  {
    // stmts, resultSets and the document list are index-aligned with tableList, which
    // _composeFinalDocument relies on to prefix each column with its table name.
    Vector stmts = _getStatementsAsStrings(tableList);
    Vector resultSets = _getResultSets(conn,stmts,primaryKeyValue);
    Vector xmlDocList = _getQueryResultsInDocumentForm(conn,resultSets);
    return _composeFinalDocument(xmlDocList, componentTag, tableList);
  }
  
  private static Vector _getListOfPrimaryKeyValues(
    OracleConnection conn,
    RAW snapshotID,
    String table,
    String masterPrimaryKeyColumn) throws SQLException
  {
    Vector result = new Vector();
    // Without a master-detail split the snapshot id itself is the key passed to every procedure.
    if (!SchemaMapping.isMasterDetailCase(table))
    {
        result.add(snapshotID);
    }
    else
    {
      // The ORDER BY clause from SchemaMapping fixes the order of the keys and therefore of the
      // returned documents.
      String orderByClause = SchemaMapping.getOrderByClauseForPrimaryKeyRetrieval(table);
      String selectStmt = "SELECT "
                            + masterPrimaryKeyColumn
                            + " FROM "
                            + table 
                            + " WHERE " 
                            + SchemaMapping.SNAPSHOT_ID_COLUMN_NAME
                            + " = ? "
                            + orderByClause;
      OraclePreparedStatement stmt = null;
      OracleResultSet rset = null;
      try
      {
        stmt = (OraclePreparedStatement) conn.prepareStatement(selectStmt);
        stmt.setRAW(1,snapshotID);
        stmt.defineColumnType(1,OracleTypes.RAW);
        rset = (OracleResultSet) stmt.executeQuery();
        while(rset.next())
        {
          RAW qryResult = rset.getRAW(1);
          result.add(qryResult);
        }
      }
      finally
      {
        JDBCUtil.close(stmt,rset);
      }
    }
    return result;
  }
  private static XMLDocument _instantiateFinalDocument(String componentTag)
  {
    XMLDocument finalDoc = new XMLDocument();
    Element componentElement = finalDoc.createElement(componentTag);
    finalDoc.appendChild(componentElement);
    return finalDoc;
  }
  
  /**
   * Document i belongs to table i; each ROW element j has one child per column, looked up as
   * "TABLE.COLUMN" in SchemaMapping, and columns without a tag are dropped.
   */
  private static XMLDocument _composeFinalDocument(Vector docList, String componentTag, Vector tableList)
  {
    XMLDocument finalDoc = _instantiateFinalDocument(componentTag);
    Hashtable subcomponentsList = new Hashtable();
    Node node = null;
    for(int i = 0;i<docList.size();i++) // Master document would be Doc 1.
    {
      XMLDocument doc = (XMLDocument) docList.elementAt(i);
      if (doc!=null)
      {
        NodeList nodeList = doc.getElementsByTagName(SchemaMapping.ROW_TAG);
        for(int j=0;j<nodeList.getLength();j++)
        {
          node = nodeList.item(j);
          NodeList listOfColumns = node.getChildNodes();
          for (int k=0;k<listOfColumns.getLength();k++)
          {
            node = listOfColumns.item(k);
            String tagName = 
              SchemaMapping.getTagNameFromColumnName(tableList.elementAt(i)+"."+node.getNodeName());
            if (tagName!=null)
            {
              String subcomponentName =
                SchemaMapping.getSubcomponentNameFromColumnName(tableList.elementAt(i)+"."+node.getNodeName());
              String tagValue = null;
              tagValue = ((XMLNode)node).getText();
              // j, the row index within this table's document, tells _addToSubcomponentList when
              // to start a new row entry.
              _addToSubcomponentList(j, subcomponentsList, subcomponentName, tagName,tagValue);
            }
          }
        }
      }
    }
    _createFinalDoc(finalDoc,subcomponentsList);
    return finalDoc;
  }
  
  /**
   * keepObjectOpen lets repeated getXMLDOM calls read successive parts of the same cursor until it
   * returns null; null column values are marked by attribute rather than left out.
   */
  private static Vector _getQueryResultsInDocumentForm(OracleConnection connection, Vector resultSetList)
  {
    Vector docList = new Vector();
    OracleXMLQuery qry=null;
    ResultSet rset=null;
    XMLDocument doc=null;
    for(int i=0;i<resultSetList.size();i++)
    {
      try
      {
        rset = (ResultSet)resultSetList.elementAt(i);
        qry = new OracleXMLQuery(connection, rset);
        qry.setDateFormat("yyyy-MM-dd HH:mm:ss (z)");
        qry.setRaiseNoRowsException(true);
        qry.setRaiseException(true);
        qry.useNullAttributeIndicator(true);
        qry.keepObjectOpen(true);
        doc = null;
        
        while((doc = (XMLDocument)qry.getXMLDOM())!=null)
        {
          docList.addElement(doc);
        }
      }
      catch (OracleXMLSQLNoRowsException e)
      {
        // doc still holds the last value fetched for this cursor, so a null placeholder is added
        // only when the cursor gave no document, keeping slot i aligned with table i.
        if (doc  == null)
        {
          // Keep a placeholder so documents stay aligned with their tables
          docList.addElement(null);
        }
      }
      finally
      {
        // Each cursor and its query are closed here whether conversion succeeded or not, so the
        // caller need not close the result sets.
        JDBCUtil.close(rset);
        qry.close();
      }
    }
    return docList;
  }

  /**
   * Builds "BEGIN db2XML.<procedure>(?,?); END;" per table: parameter 1 takes the key and
   * parameter 2 returns the cursor; a table absent from the map yields the text "null" as
   * procedure name.
   */
  private static Vector _getStatementsAsStrings(Vector tableNames)
  {
    Vector result = new Vector();

    for(int i=0;i<tableNames.size();i++)
    {
      String stmtStr = "BEGIN db2XML." + 
      _tableToProcedureMapping.get(tableNames.elementAt(i)) + 
      "(?,?); END;";
      result.addElement(stmtStr);
    }
    
    return result;
  }
  
  /**
   * Emits one SUBCOMPONENT per subcomponent in first-seen order, holding one element named after
   * the subcomponent per row, and inside it one element per tag in first-seen order; an empty or
   * null value leaves its tag element empty.
   */
  private static void _createFinalDoc(XMLDocument finalDoc, Hashtable subcomponentsList)
  {
    Vector orderedListOfKeys = (Vector)subcomponentsList.get(CommonUtility.KEY_FOR_ORDER_LIST_OF_KEYS);
    if (orderedListOfKeys == null)
      return;
    int numOfKeys = orderedListOfKeys.size();
    
    for(int i=0;i<numOfKeys;i++)
    {
      String subcomponent = (String)orderedListOfKeys.elementAt(i);
      Element subcomponentElem = finalDoc.createElement("SUBCOMPONENT");
      
      Vector tagsAndValuesVector = (Vector)subcomponentsList.get(subcomponent);
      for(int j=0;j<tagsAndValuesVector.size();j++)
      {
        Hashtable tagsAndValues = (Hashtable)tagsAndValuesVector.elementAt(j);
        Vector orderedListOfTags = (Vector) tagsAndValues.get(CommonUtility.KEY_FOR_ORDER_LIST_OF_KEYS);
        int numOfTags = orderedListOfTags.size();
        Element elem=null;
        for(int k=0;k<numOfTags;k++)
        {
          if (k == 0)
            elem  = finalDoc.createElement(subcomponent);
          
          String tagName = (String)orderedListOfTags.elementAt(k);
          Element tagElem = finalDoc.createElement(tagName);
          String tagValue = (String)tagsAndValues.get(tagName);
          if (tagValue  != null && tagValue.length() > 0)
          {
            Node textNode = finalDoc.createTextNode(tagValue);
            tagElem.appendChild(textNode);
          }
          elem.appendChild(tagElem);
        }
        subcomponentElem.appendChild(elem);
      }
      finalDoc.getDocumentElement().appendChild(subcomponentElem);
    }
  }
  
  /**
   * subcomponentsList maps a subcomponent name to a Vector of per-row Hashtables of tag to value;
   * new keys are also recorded under CommonUtility.KEY_FOR_ORDER_LIST_OF_KEYS, the order list
   * _createFinalDoc reads.
   */
  private static void _addToSubcomponentList(
    int rowNumber, Hashtable subcomponentsList, String subcomponentName, String tagName, String tagValue)
  {
    String key  = subcomponentName;
    Vector listOfHashtables = (Vector)subcomponentsList.get(key);
    if (listOfHashtables == null)
    {
      listOfHashtables = new Vector();
      subcomponentsList.put(key,listOfHashtables);
      CommonUtility.addToListOfKeysInHashtable(subcomponentsList,key);
    }
    
    Hashtable tagsAndValues = null;
    // A new row entry starts when the vector's size equals rowNumber: the first column of row 0
    // sees size 0 and creates one, later columns of row 0 see size 1 and reuse it, and row 1 sees
    // size 1 and creates the next.
    if (listOfHashtables.size() == rowNumber)
    {
      tagsAndValues = new Hashtable();
      listOfHashtables.addElement(tagsAndValues);
    }
    else
      tagsAndValues = (Hashtable)(listOfHashtables.lastElement());
    
    // A null tag or value is not stored, though its row entry has already been created.
    if (tagName != null && tagValue != null)
    {
      tagsAndValues.put(tagName,tagValue);
      CommonUtility.addToListOfKeysInHashtable(tagsAndValues,tagName);
    }
  }

  /**
   * Returns open cursors in table order for the caller to consume; each callable statement is
   * closed once its cursor is taken, and on a SQLException the cursors collected so far are closed
   * before rethrowing.
   */
  private static Vector _getResultSets(OracleConnection connection, Vector stmts, RAW primaryKeyID) throws SQLException
  {
    Vector result = new Vector();
    ResultSet rset = null;
    String stmtStr = null;
    OracleCallableStatement stmt = null;
    
    for(int i=0;i<stmts.size();i++)
    {
      stmtStr = (String)stmts.elementAt(i);
      try
      {
        stmt = (OracleCallableStatement)connection.prepareCall(stmtStr);
        stmt.setRAW(1,primaryKeyID);
        stmt.registerOutParameter(2,OracleTypes.CURSOR);
        stmt.execute();
        rset = (ResultSet)stmt.getObject(2);
      }
      catch(SQLException e)
      {
        if (rset  != null)
          rset.close();
        
        for(int y=0;y<result.size();y++)
        {
          rset = (ResultSet)result.elementAt(y);
          if (rset  != null)
            rset.close();
        }
        throw (e);
      }
      finally
      {
        JDBCUtil.close(stmt);
      }
      result.addElement(rset);
    }
    return result;
  }

  /**
   * Maps a table name to its db2XML procedure name; filled once from the array below by the static
   * block.
   */
  private static Hashtable _tableToProcedureMapping = new Hashtable();
  private static String[][] _tableToProcedureMappingArray = 
  {
    {SchemaMapping.HC_SYSTEM_SUMMARY_TABLE_NAME,"getSystemSummary"},
    {SchemaMapping.HC_HARDWARE_MASTER_TABLE_NAME,"getHardwareInfo"},
    {SchemaMapping.HC_CPU_DETAILS_TABLE_NAME,"getCPUDetails"},
    {SchemaMapping.HC_IOCARD_DETAILS_TABLE_NAME,"getIOCardDetails"},
    {SchemaMapping.HC_NIC_DETAILS_TABLE_NAME,"getNICDetails"},
    {SchemaMapping.HC_OS_SUMMARY_TABLE_NAME,    "getOSSummary"},
    {SchemaMapping.HC_OS_PROPERTIES_TABLE_NAME,"getOSProperties"},
    {SchemaMapping.HC_OS_COMPONENTS_TABLE_NAME,"getOSComponents"},
    {SchemaMapping.HC_FS_MOUNT_DETAILS_TABLE_NAME,"getFSMountDetails"},
    {SchemaMapping.HC_VENDOR_SOFTWARE_SUMMARY_TABLE_NAME,"getVendorSoftwareSummary"},
    {SchemaMapping.HC_VENDOR_SOFTWARE_COMPONENTS_TABLE_NAME,"getVendorSoftwareComponents"}
  };
  
  static
  {
    for(int i=0;i<_tableToProcedureMappingArray.length;i++)
    {
      _tableToProcedureMapping.put(_tableToProcedureMappingArray[i][0],_tableToProcedureMappingArray[i][1]);
    }
  }
}
