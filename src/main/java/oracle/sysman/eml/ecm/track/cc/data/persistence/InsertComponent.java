package oracle.sysman.eml.ecm.track.cc.data.persistence;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Hashtable;

import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;
import oracle.sysman.eml.ecm.track.cc.utils.common.CommonUtility;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLNode;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Turns an XML component document into insert statements and runs them. Each child of the root is
 * a subcomponent indicator, and each of its children is a subcomponent.
 */
public class InsertComponent
{
   /**
    * Main
    * @param args N/A
    */
   public static void main( String[] args) throws Exception
   {
      // This is a test entry point that uses a fixed connection string and a local file path.
      OracleConnection oc = PersistenceUtil.getTestingConnection( "dbhost.example:1521:orcl9i");

      RAW snapshotID = DBOperations.getTestingSnapshotID( oc);

      DOMParser parser = new DOMParser();
      parser.parse( XMLUtil.createURL( "D:\\tmp\\hw.xml"));

      XMLDocument doc = parser.getDocument();

      // The GMT map is empty here, so every InsertStatement reads a null GMT_OFFSET from it.
      insertXMLDocIntoSchema( oc, doc, snapshotID, new HashMap(3));
   }

   /**
    * Insert the information in the input argument into the database schema.
    * @param oc : database connection
    * @param doc : input XML document
    * @param snapshotID : snapshot ID for the component whose data is being inserted
    * @throws InsertFailureException
    */
   public static void insertXMLDocIntoSchema( OracleConnection oc, XMLDocument doc, RAW snapshotID, HashMap GMTinfo) throws InsertFailureException
   {
      // One relationship map is shared by every insert statement built for this document.
      Hashtable relationshipMappingInfo = new Hashtable();
      Node componentNode = doc.getDocumentElement();
      insertComponentIntoSchema( oc, componentNode, snapshotID, relationshipMappingInfo, GMTinfo);
   }

   // Insert the component into the repository.
   static void insertComponentIntoSchema
   (
      OracleConnection oc,
      Node componentNode,
      RAW snapshotID,
      Hashtable relationshipMappingInfo,
      HashMap GMTinfo
   )
   throws InsertFailureException
   {
      // We need to set the column metadata information first common to all schema classes
      try
      {
         // This must run before any statement is built, because append() and the VARCHAR2
         // truncation both read column defaults and lengths from this metadata.
         PersistenceUtil.setMetaDataForAllTableColumns( oc);
      }
      catch( SQLException e)
      {
         String msg = CommonUtility.getHCResourceBundle( null).getString( "ERROR_SETTING_COL_METADATA");
         throw new InsertFailureException( msg, e);
      }

      // All inserts are gathered first and run in one call at the end. Any failure while building
      // them therefore stops the whole document before anything is inserted.
      InsertStatementListForAComponent insertStmtList = new InsertStatementListForAComponent( GMTinfo);

      // Get the child nodes of the root
      NodeList subcomponentIndicatorNodes = componentNode.getChildNodes();
      // We know that the immediate children should correspond to the subcomponent
      // indicator.
      for( int j=0; j<subcomponentIndicatorNodes.getLength(); j++)
      {
         Node subcomponentIndicatorNode = subcomponentIndicatorNodes.item( j);

         NodeList listOfSubcomponents = subcomponentIndicatorNode.getChildNodes();

         // The children under component_indicator should correspond to the subcomponent
         // category.
         for( int l=0; l<listOfSubcomponents.getLength(); l++)
         {
            Node node = listOfSubcomponents.item( l);
            String subcomponentName = node.getNodeName();
         
            // Children whose names SchemaMapping does not know are skipped silently. These include
            // whitespace text nodes between elements.
            if( SchemaMapping.isKnownSubcomponent( subcomponentName))
            {
               // Append to the list of insert statements for subcomponent represented by 'node'
               try
               {
                  _appendInsertStmtsForSubcomponent( oc, snapshotID, node, insertStmtList, relationshipMappingInfo);
               }
               catch( InsertStatementCreationException e)
               {
                  String msg = CommonUtility.getHCResourceBundle( null).getString( "ERROR_CREATING_INSERT_STMT");
                  throw new InsertFailureException( msg, e);
               }
            }
         }
      }

      // The statements are grouped by table. The order in which they run is decided by
      // DBOperations.
      DBOperations.carryOutInsertOperations( oc, insertStmtList.getInsertStatements());
   }

   // For each subcomponent, the immediate children give the tags and their values.
   private static void _appendInsertStmtsForSubcomponent
   (
      OracleConnection oc,
      RAW snapshotID,
      Node subcomponentNode,
      InsertStatementListForAComponent insertStmtList,
      Hashtable relationshipMappingInfo
   )
   throws InsertStatementCreationException
   {
      // We create a table of tag name to tag values.
      Hashtable tagNameAndValueList = new Hashtable();

      // Get the tags in the subcomponent
      NodeList listOfTags = subcomponentNode.getChildNodes();

      // This stays null when the subcomponent has no children. createInsertStatement then receives
      // a null subcomponent name.
      String subcomponentName = null;

      for( int k=0; k<listOfTags.getLength(); k++)
      {
         Node tagNode = listOfTags.item( k);

         // Tags are qualified as "subcomponent.tag". For example, tag "name" under subcomponent
         // "disk" is looked up as "disk.name".
         subcomponentName = subcomponentNode.getNodeName();
         String tagName = new StringBuffer().append( subcomponentName).append( ".").append( tagNode.getNodeName()).toString();

         if( SchemaMapping.isKnownTag( tagName))
         {
            String tagValue = null;
            try
            {
               tagValue = _getNodeValue( tagNode);
            }
            catch( XMLNodeToStringConversionException e)           
            {
               String []msgArg = new String[1];
               msgArg[0] = tagNode == null ? "null" : tagNode.getNodeName(); 
               String msg = CommonUtility.getHCResourceBundle( null).getString( "ERROR_GETTING_NODE_VALUE");
               msg = EcmUtil.formatMessage( msg, msgArg);
               throw new InsertStatementCreationException( msg, e);
            }
         
            // If a known tag has no child content, it is left out of the map here. The caller then
            // fills it in as an empty string.
            if( tagName != null && tagValue != null)
               tagNameAndValueList.put( tagName, tagValue);
         }
      }

      // One insert statement is built per subcomponent element, including one that has no known
      // tags.
      insertStmtList.createInsertStatement
      (
         oc,
         snapshotID,
         subcomponentName,
         tagNameAndValueList,
         relationshipMappingInfo
      );
   }

   /**
    * Returns the text of a simple element, or the serialized XML of an element with nested
    * content, or null if the element is empty. Only the first child is examined.
    */
   private static String _getNodeValue( Node node) throws XMLNodeToStringConversionException
   {
      String value = null;
      Node firstChild = node.getFirstChild();
      if( firstChild != null)
      {
         int numOfChildren = firstChild.getChildNodes().getLength();
         if( numOfChildren == 0)
         {
            value = firstChild.getNodeValue();
         }
         else
         {
            // If numOfChildren is not 0, we assume that the tag is the root tag for the CLOB
            // data and we convert the corresponding xml data into a XML string
            value = XMLUtil.convertToString( (XMLNode)node);
         }
      }
      return value;
   }
}
