/*
 * Loads snapshot metadata from three repository tables over JDBC: the metadata row, then its
 * tables, then their columns. It also turns an XML metadata description into an SQL*Plus script
 * that registers that metadata. getMetadata checks its arguments and reads the row, tables and
 * columns in that order, attaching each column to a table loaded just before it. It reloads once
 * when no columns come back and the metadata reports itself stale. register parses the XML through
 * MetadataXMLHandler, validates each Metadata and writes optional drop/create statements plus
 * registration statements, each metadata ending in its own COMMIT. main maps command-line paths
 * onto register and turns each failure kind into a distinct exit code.
 */
package oracle.sysman.eml.ecm.snap;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.util.ArrayList;

import oracle.jdbc.OracleConnection;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.ecm.track.XMLUtilities;

import org.apache.log4j.Category;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class MetadataRegistry 
{
  /**
   * log4j category named after this class; most repository failure paths log here, with a stack
   * trace string from TrackUtilities, before throwing.
   */
  private static final Category s_log = 
    Category.getInstance(MetadataRegistry.class.getName());
  /**
   * How many times to retry retrieval of the metadata
   */
  private static final short MAX_TRIES = 2;

  /**
   * Get the metadata for the given target type and snapshot type. 
   * @param targetType identifies target type for which the metadata is retrieved. Must not be <code>null</code>.
   * @param snapshotType identifies snapshot type for which the metadata is retrieved. Must not be <code>null</code>.
   * @param kind Must be either <code>0</code> (loader metadata) or <code>1</code> (presentation metadata).
   * @param conn used for retrieval of the metadata rows, must not be <code>null</code>.
   * @throws InvalidStateException if no metadata is found in the repository.
   * @throws RepositoryOperationException if metadata cannot be retrieved.
   */
  public static Metadata getMetadata(String targetType, String snapshotType, short kind,
                                     OracleConnection conn) throws InvalidStateException,
                                                                   RepositoryOperationException
  {
    // Starts true so the loop body runs at least once; each attempt clears it and sets it again
    // only when no columns were found and the metadata says it is stale.
    boolean staleMetadata = true;
    Metadata metadata = null;
    // With MAX_TRIES of 2 this makes at most two attempts in total. For example, the first pass
    // finds no columns and isStale returns true, so tries becomes 1 and the load repeats; if the
    // second pass is stale too, tries reaches 2 and the loop exits with staleMetadata still true.
    for (short tries = 0; staleMetadata && tries < MAX_TRIES; tries++)
    {
      // The arguments never change between attempts, so only the first pass can actually fail
      // here.
      if (targetType == null || snapshotType == null || conn == null)
      {
        s_log.error("ECM: Internal Error: Cannot retrieve metadata for configuration information: either connection, target type (" +
                          targetType + "), or " + "snapshot type (" + snapshotType + ") is null." + 
                          TrackUtilities.getMessageAndStackTrace(null));
        throw new RepositoryOperationException("Internal error: cannot retrieve metadata for configuration information: do not have repository connection or target/snapshot type identifier.");
      }
  
      String kindString = null;    
      // Maps the numeric kind to the one-letter code stored in the KIND column: 1 becomes "P" and
      // 0 becomes "L". Any other value, such as 2, is rejected before any query runs.
      if (kind == 1)
        kindString = "P";
      else if(kind == 0)
        kindString = "L";
      else
      {
        s_log.error("ECM: Internal Error: Cannot retrieve metadata for configuration information: metadata kind (" +
                          kind + ") is not recognized." + 
                          TrackUtilities.getMessageAndStackTrace(null));
        throw new RepositoryOperationException("Internal error: cannot retrieve metadata for configuration information: metadata kind is not recognized.");
      }
  
      // Each attempt builds a fresh Metadata object, so tables and columns loaded by a stale first
      // attempt are dropped rather than merged into the second.
      metadata = retrieveMetadataRow(targetType, snapshotType, kind, kindString, conn);
  
      // A null result means the query helper returned no result set. This case is reported as
      // InvalidStateException and is not retried.
      if (metadata == null)
        throw new InvalidStateException("Could not find (" + 
                                              (kind == 0 ? "loader" : "presentation") +
                                              ") metadata in repository for target type \"" + targetType + "\" and snapshot type \"" + snapshotType + "\".");
  
      // Tables must be loaded before columns, because column loading looks up each column's table
      // by name in this metadata and throws when it is absent.
      retrieveTablesForMetadata(metadata, conn);
  
      // if no columns could be retrieved, check to make sure metadata has not become stale
      // since the initial load of the metadata row
      staleMetadata = false; 
      // Only an empty column set triggers the staleness check. If isStale then returns false, the
      // metadata is accepted and returned with no columns.
      if (!retrieveColumnsForMetadata(metadata, conn))
        staleMetadata = metadata.isStale(conn);    
    }
    // True here only when every attempt found no columns and isStale reported true each time.
    if (staleMetadata) 
      throw new RepositoryOperationException("Failed to retrieve metadata from repository: it appears to be in the process of modification in the repository. Please, try again later.");
    // afterLoad runs once, on the finally accepted object only, after all tables and columns are
    // attached.
    metadata.afterLoad();
    return metadata;
  }

  /**
   * retrieves information about metadata (excluding table/column info)
   */
  private static Metadata retrieveMetadataRow(String targetType, String snapshotType, short kind,
                                                     String kindString, OracleConnection conn) throws RepositoryOperationException
  {
    // prepare statement
    ArrayList parameters = new ArrayList(1);
    // A single array of bind values, in the order of the three placeholders: target type, snapshot
    // type and kind code.
    parameters.add(new Object[] { targetType, snapshotType, kindString });
    // One type code per selected column, thirteen in all, in SELECT-list order.
    int[] returnTypes = new int[] { 
      1, 1, 1,
      1, 1, 1, 
      1, 1, 1, 
      1, 1, 1,
      1
    };
    // Maximum string lengths matched by position to the thirteen selected columns. For example, 32
    // is for METADATA_ID, 4000 is for each URL column and 1 is for each single-character flag.
    int[] maxSizesForVARCHAR2 = new int[] { 
                                                32,
                                                256,
                                                1,
                                                1,
                                                1,
                                                30,
                                                200,
                                                200,
                                                16,
                                                4000,
                                                4000,
                                                4000,
                                                1
    };

    ArrayList result = null;

    try
    {
      // The array { 1, 1, 1 } gives one type code per bound parameter. Any exception from the
      // helper is logged and rethrown as RepositoryOperationException carrying its message.
      result =
          TrackUtilities.executePreparedStatement(
              conn, 
              " SELECT METADATA_ID, UI_NAME, UI_ON, COMPARE_ON, HISTORY_ON, " +
                " LINK_TABLE_NAME, AFTER_LOAD_PROC_NAME, AFTER_IMPORT_PROC_NAME, " + " METADATA_VERSION, VIEW_URL, COMPARE_URL, HISTORY_URL, " + 
                " SAME_TARGET_COMPARE " + 
              " FROM MGMT_ECM_SNAPSHOT_METADATA WHERE TARGET_TYPE = ? AND SNAPSHOT_TYPE = ? AND " + 
              " KIND = ? ",
              new int[] { 1, 1, 1 },
              parameters,
              returnTypes,
              maxSizesForVARCHAR2, false);
    }
    catch (Exception e)
    {
      s_log.error("ECM: Cannot retrieve metadata of kind " + kindString + " for target type " + targetType + " and snapshot type " + snapshotType + ": " + 
                        TrackUtilities.getMessageAndStackTrace(e));
      throw new RepositoryOperationException("Cannot retrieve metadata: " + e.getMessage());
    }
    
    // The numeric kind is stored on the object; kindString is used only for the query and for
    // logging.
    Metadata metadata = new Metadata(targetType, snapshotType, kind);
    if (result != null)
    {
      // Only the first returned row is read, so any further rows matching the same key are
      // ignored.
      Object[] row = (Object[]) result.get(0);
      // index advances once per setter, so the setter sequence must stay in step with the SELECT
      // list. Adding a column to the query without a matching line here would shift every later
      // value.
      int index = 0;
      metadata.setId((String)row[index++]);
      metadata.setDisplaySnapshotType((String) row[index++]);
      // "Y".equals copes with null: a NULL column, "N" or lowercase "y" all give false.
      metadata.setUIOn("Y".equals((String) row[index++]));
      metadata.setCompareOn("Y".equals((String) row[index++]));
      metadata.setHistoryOn("Y".equals((String) row[index++]));
      metadata.setLinkTableName((String) row[index++]);
      metadata.setAfterLoadProc((String) row[index++]);
      metadata.setAfterImportProcedure((String) row[index++]);
      metadata.setVersion((String) row[index++]);
      metadata.setViewURL((String) row[index++]);
      metadata.setCompareURL((String) row[index++]);
      metadata.setHistoryURL((String) row[index++]);
      // Only "H" turns this on; every other value, including NULL, gives false.
      metadata.setUseHistoryFlagsForSameTargetCompare("H".equals((String) row[index++]));
      return metadata;
    }
    else
      return null;
  }
  
  /**
   * retrieves information about the tables of the metadata
   */
  private static boolean retrieveTablesForMetadata(Metadata metadata, 
                                                   OracleConnection conn) throws RepositoryOperationException
  {
    // prepare statement
    ArrayList parameters = new ArrayList(1);
    // Binds the id read by retrieveMetadataRow, so that method must have filled this object first.
    parameters.add(new Object[] { metadata.getId() });
    int[] returnTypes = new int[] { 
      1, 1, 1,
      1, 1, 1, 
      1
    };
    // Lengths for the seven selected columns by position: 30 for NAME, 256 for UI_NAME, 1 for each
    // flag, 30 for PARENT_TABLE_NAME and 1 for IS_SINGLE_ROW.
    int[] maxSizesForVARCHAR2 = new int[] { 
                                                30,
                                                256,
                                                1,
                                                1,
                                                1,
                                                30,
                                                1
    };
    
    ArrayList result = null;

    try
    {
      // ORDER BY TBL_ORDER hands the tables to addTable in the order the repository defines.
      result =
          TrackUtilities.executePreparedStatement(
              conn, 
              " SELECT NAME, UI_NAME, UI_ON, COMPARE_ON, HISTORY_ON, " +
                " PARENT_TABLE_NAME, IS_SINGLE_ROW " + 
              " FROM MGMT_ECM_SNAPSHOT_MD_TABLES WHERE METADATA_ID = ? ORDER BY TBL_ORDER ASC ",
              new int[] { 1 },
              parameters,
              returnTypes,
              maxSizesForVARCHAR2, false);
    }
    catch (Exception e)
    {
      s_log.error("ECM: Cannot retrieve tables for metadata " + metadata.getDisplaySnapshotType() + " of kind " + 
                        metadata.getKind() + " for target type " + metadata.getTargetType() + " and snapshot type " + metadata.getSnapshotType() + ": " + 
                        TrackUtilities.getMessageAndStackTrace(e));
      throw new RepositoryOperationException("Cannot retrieve tables in the metadata: " + e.getMessage());
    }

    int num = 0;
    if (result != null)
    {
      num = result.size();
      for (int i = 0; i < num; i++)
      {
        Object[] row = (Object[]) result.get(i);
        int index = 0;
        Table table = new Table((String)row[index++]);
        table.setDisplayName((String) row[index++]);
        table.setUIOn("Y".equals((String) row[index++]));
        table.setCompareOn("Y".equals((String) row[index++]));
        table.setHistoryOn("Y".equals((String) row[index++]));
        // Read in its SELECT position between the flags, so the index sequence stays intact; it is
        // passed to addTable along with the table.
        String parentTableName = (String) row[index++]; // get the parent table name
        table.setSingleRow("Y".equals((String) row[index++]));
        metadata.addTable(table, parentTableName); //pass up a parent table name
      }
    }
    // True when at least one table row came back, and false for an empty or null result.
    return num != 0;
  }

  /**
   * retrieves information about the columns in the tables of the metadata
   */
  private static boolean retrieveColumnsForMetadata(Metadata metadata, 
                                                    OracleConnection conn) throws RepositoryOperationException
  {
    // prepare statement
    ArrayList parameters = new ArrayList(1);
    parameters.add(new Object[] { metadata.getId() });
    int[] returnTypes = new int[] { 
                                          1, 1, 1,
                                          1, 1, 1, 
                                          1, 1, 1,
                                          1, 1, 1,
                                          1
    };
    // Lengths by position: 30 for TABLE_NAME and NAME, 256 for UI_NAME, 1 for TYPE, 100 for
    // TYPE_FORMAT, 1 for each flag and 30 for LINK_COLUMN_NAME.
    int[] maxSizesForVARCHAR2 = new int[] { 
                                                30,
                                                30,
                                                256,
                                                1,
                                                100,
                                                1,
                                                1,
                                                1,
                                                1,
                                                1,
                                                1,
                                                1,
                                                30
    };
    
    ArrayList result = null;

    try
    {
      // COL_ORDER ascending across every table of this metadata, so each table receives its
      // columns in that relative order.
      result =
          TrackUtilities.executePreparedStatement(conn, 
              " SELECT TABLE_NAME, NAME, UI_NAME, TYPE, TYPE_FORMAT, UI_ON, " +
                " COMPARE_ON, HISTORY_ON, IS_KEY, IS_CONTEXT, IS_SUMMARY, " +
                " IS_CHILD_LINK, LINK_COLUMN_NAME " + 
              " FROM MGMT_ECM_SNAPSHOT_MD_COLUMNS WHERE METADATA_ID = ? ORDER BY COL_ORDER ASC ",
              new int[] { 1 },
              parameters,
              returnTypes,
              maxSizesForVARCHAR2, false);
    }
    catch (Exception e)
    {
      s_log.error("ECM: Cannot retrieve columns in tables for metadata " + metadata.getDisplaySnapshotType() + " of kind " + 
                        metadata.getKind() + " for target type " + metadata.getTargetType() + " and snapshot type " + metadata.getSnapshotType() + ": " + 
                        TrackUtilities.getMessageAndStackTrace(e));
      throw new RepositoryOperationException("Cannot retrieve columns in tables for the metadata: " + e.getMessage());
    }
    int num = 0;
    if (result != null)
    {
      num = result.size();
      for (int i = 0; i < num; i++)
      {
        Object[] row = (Object[]) result.get(i);
        int index = 0;
        String tableName = (String)row[index++];
        // Resolves against the table names just loaded by retrieveTablesForMetadata.
        Table table = metadata.getTable(tableName);
        // A column naming an unloaded table aborts the whole load. The exception leaves
        // getMetadata's loop, so it is not retried.
        if (table == null)
        {
          s_log.error("ECM: Data inconsistency in repository: retrieving a column for table " + tableName + "; however, no such table was found in the metadata " + 
                            metadata.getDisplaySnapshotType() + " of kind " + metadata.getKind() + " for target type " + metadata.getTargetType() + 
                            " and snapshot type " + metadata.getSnapshotType() + ".");
          throw new RepositoryOperationException("Data inconsistency in repository: retrieving a column for table " + tableName + "; however, no such table was found in the metadata.");
        }
        Column column = new Column((String) row[index++]);
        column.setDisplayName((String) row[index++]);
        // TYPE comes as its repository string; Column does the conversion.
        column.setTypeFromRepString((String) row[index++]);
        column.setTypeFormat((String) row[index++]);
        column.setUIOn("Y".equals((String) row[index++]));
        column.setCompareOn("Y".equals((String) row[index++]));
        column.setHistoryOn("Y".equals((String) row[index++]));
        column.setKey("Y".equals((String) row[index++]));
        column.setContext("Y".equals((String) row[index++]));
        column.setSummary("Y".equals((String) row[index++]));
        column.setChildLink("Y".equals((String) row[index++]));
        column.setLinkColumnName((String) row[index++]);
        table.addColumn(column);
      }
    }
    // getMetadata uses a false result (no column rows) as its cue to check staleness.
    return num != 0;
  }

  /**
   * Imports metadatas from file with the given name
   */
  static MetadataXMLHandler importMetadatasFrom(String filename) throws SAXException
  {
    // Wraps the name in a File; package-private, while register uses the stream overload.
    return importMetadatas(new File(filename), true);
  }

  /**
   * Imports metadatas from the given inputStream
   */
  private static MetadataXMLHandler importMetadatasFrom(InputStream inputStream) throws SAXException
  {
    // Stream variant; isFile false makes importMetadatas treat the argument as an InputStream.
    return importMetadatas(inputStream, false);
  }

  /**
   * Imports metadatas either from the given file or from the given input stream
   * @param isFile tells whether <code>fileOrInputStream</code> represents a <code>File</code> instance or <code>InputStream</code> instance
   */
  private static MetadataXMLHandler importMetadatas(Object fileOrInputStream, boolean isFile) throws SAXException
  {
    // A fresh handler per parse gathers the parsed metadatas; callers read them from the returned
    // handler.
    MetadataXMLHandler handler = new MetadataXMLHandler();
    try
    {
      // isFile must match the argument's real type; a mismatch raises ClassCastException instead
      // of SAXException.
      if (isFile)
        XMLUtilities.parseXMLFile((File) fileOrInputStream, handler);
      else
        XMLUtilities.parseInputStream((InputStream) fileOrInputStream, handler);
    }
    catch (SAXException e)
    {
      // Adds a prefix to the message. For a SAXParseException, the public id, system id, line and
      // column are copied into the new exception so main can still report the line.
      String newMessage = "Parsing of metadatas failed: " + e.getMessage();
      if (e instanceof SAXParseException)
        throw new SAXParseException(newMessage,
                                                ((SAXParseException)e).getPublicId(),
                                                ((SAXParseException) e).getSystemId(), 
                                                ((SAXParseException) e).getLineNumber(), 
                                                ((SAXParseException) e).getColumnNumber());
      else
        throw new SAXException(newMessage);
    }
    return handler;
  }

  /**
   * reads the metadata file and creates SQL statements that register metadata in the repository.
   */
  public static void register(InputStream inputStream, 
                              PrintWriter pw,
                              boolean createTables) throws SAXException, IOException
  {
    // Parse failures propagate as SAXException before anything is written to pw.
    MetadataXMLHandler handler = importMetadatasFrom(inputStream);
    ArrayList metadatas = handler.getMetadatas();
    // Read by index alongside metadatas, one Boolean per metadata at the same position.
    ArrayList allMetadataKindsFlags = handler.getAllMetadataKindsIndicators();
    // When the handler yields no list, nothing is written and the writer's error check in finally
    // is skipped.
    if (metadatas != null)
    {
      try
      {
        int num = metadatas.size();
        Metadata metadata = null;
        pw.println("-- Uncomment the following line to see the commands during the script execution");
        pw.println("-- SET ECHO ON ");
        pw.println();
        pw.println("-- Do not use substitution variables in this script so that there is no");
        pw.println("-- additional restrictions on the string values that are being inserted (such as ampersand ");
        pw.println("-- being interpreted specially by SQLPlus).");
        // Remains in effect for the whole generated script until the SET DEFINE ON written at the
        // end.
        pw.println("SET DEFINE OFF ");
        for (int i = 0; i < num; i++)
        {
          metadata = (Metadata) metadatas.get(i);
          try
          {
            // Validation happens per metadata, after earlier ones were already written. If the
            // third of five is invalid, the message says "metadata 3 out of 5" and the first two
            // blocks are already in pw.
            metadata.validate();
          }
          catch (Throwable t)
          {
            // Catching Throwable also turns runtime errors from validate into SAXException,
            // keeping only their message; i + 1 gives a one-based position.
            throw new SAXException("Parsed in metadata for target type \"" + metadata.getTargetType() + "\" and snapshot type \"" + 
                                metadata.getSnapshotType() + "\" (metadata " + (i + 1) + " out of " + num + ") is invalid: " + 
                                t.getMessage());
          }
          // Drop/create statements, when requested, come before the registration block of the same
          // metadata.
          if (createTables)
          {
            pw.println();
            pw.println("--------------------------------------------");
            pw.println("-- Table (re)creation statements based on metadata " + 
                       (metadata.getDisplaySnapshotType() == null ? "" : (metadata.getDisplaySnapshotType() + " ")) + 
                       "for target type " + metadata.getTargetType() + " and snapshot type " + metadata.getSnapshotType());
            pw.println("-- Please REVIEW the table (re)creation statements below and modify them if necessary. Examples: ");
            pw.println("--   (1) You meant for a TABLE tag in the metadata to represent a view. Then, remove the corresponding drop-table / create-table statements.");
            pw.println("--   (2) Generated PRIMARY KEY constraints are supposed to be uniqueness constraints instead.");
            pw.println("--   (3) You want to impose additional constraints on the tables.");
            pw.println("--------------------------------------------");
            // Metadata writes its own drop and create statements straight into pw.
            metadata.generateDropCreateStatements(pw);
            pw.println();
            pw.println("-- End of table (re)creation " + 
                       (metadata.getDisplaySnapshotType() == null ? "" : ("for metadata " + metadata.getDisplaySnapshotType())));
          }
          pw.println();
          pw.println("--------------------------------------------");
          pw.println("-- Registering metadata " + 
                     (metadata.getDisplaySnapshotType() == null ? "" : (metadata.getDisplaySnapshotType() + " ")) + 
                     "for target type " + metadata.getTargetType() + " and snapshot type " + metadata.getSnapshotType());
          pw.println("--------------------------------------------");
          pw.println();
          // In Oracle, DEFERRED postpones the checking of deferrable constraints until the COMMIT
          // written after this metadata's statements.
          pw.println("ALTER SESSION SET CONSTRAINTS = DEFERRED;");
          pw.println();
          // Passes the handler's flag for this metadata's position to Metadata.register, which
          // writes the registration statements.
          metadata.register(pw, ((Boolean) allMetadataKindsFlags.get(i)).booleanValue());
          pw.println();
          // Restores immediate checking, then commits. Each metadata is committed on its own, so a
          // failure in a later block does not undo earlier ones when the script runs.
          pw.println("ALTER SESSION SET CONSTRAINTS = IMMEDIATE;");
          pw.println("COMMIT;");
          pw.println();
          pw.println("-- End of metadata registration " + 
                     (metadata.getDisplaySnapshotType() == null ? "" : ("for metadata " + metadata.getDisplaySnapshotType())));
          
        }
        pw.println();
        // Re-enables substitution variables for the session after the last metadata.
        pw.println("SET DEFINE ON ");

      }
      finally
      {
        // PrintWriter does not throw on write failures; checkError flushes the writer and reports
        // whether any write failed. An IOException thrown here replaces an exception already
        // leaving the try, such as the SAXException from validation.
        if (pw != null)
        {
          if (pw.checkError())
            throw new IOException("Some error occurred during write out of metadata registration script.");
        }
      }
    }
  }
  
  /**
   * main functionality to be run from command line
   */
  public static void main(String args[])
  {
    // Exactly two or three arguments are accepted; otherwise usage is printed and the process
    // exits with code 1.
    if(args == null || args.length < 2 || args.length > 3)
    {
      System.err.println("Arguments: ");
      System.err.println("(1 - required) Absolute path of the source file with metadata in XML format.");
      System.err.println("(2 - required) Absolute path of the destination file where generated (PL)SQL script is written out.");
      System.err.println("(3 - optional) An indicator of whether create-table statements should be generated based on the supplied schema. " + 
                               "By default, they will not be generated. Possible values: \"y\", \"Y\", \"n\", or \"N\" without quotes.");
      System.exit(1);
    }

    int i = 0;
    String sourceFile = args[i++];
    String destFile = args[i++];
    // True only when a third argument exists and equals "y" ignoring case; "n", "N" or any other
    // text gives false. For example, with {"in.xml", "out.sql", "Y"}, i is 2, the length 3 equals
    // i + 1 and "Y" matches, so the result is true. With two arguments, the length test fails
    // first and args[i++] is never evaluated.
    boolean generateCreateTableStmts = args.length == (i + 1) && 
                                       args[i++].equalsIgnoreCase("y");

    InputStream inputStream = null;
    PrintWriter printWriter = null;
    try
    {
      try
      {
        // On an open failure, System.exit(2) ends the JVM, so a null stream never reaches
        // register.
        inputStream = getInputStreamForFile(sourceFile);
      }
      catch (Exception e)
      {
        System.err.println("Encountered a problem while opening file \"" + sourceFile + "\" for reading :" + e.getMessage());
        System.exit(2);
      }
      try
      {
        // Failure to open the destination exits with code 3; the input stream is left to process
        // exit.
        printWriter = getPrintWriterForFile(destFile);
      }
      catch (Exception e)
      {
        System.err.println("Encountered a problem while opening file \"" + destFile + "\" for writing:" + e.getMessage());
        System.exit(3);
      }
      try
      {
        // Exit codes: 10 for parse or validation problems, 11 for write failures.
        MetadataRegistry.register(inputStream, printWriter, generateCreateTableStmts);
      }
      catch (SAXException e)
      {
        // -1 means no location is known; only a positive line number is added to the message.
        int lineNumber = -1;
        if (e instanceof SAXParseException)
          lineNumber = ((SAXParseException) e).getLineNumber();
        System.err.println("Encountered a problem while reading metadata from file \"" + 
                            sourceFile + "\"" + (lineNumber > 0 ? (" (around line " + lineNumber + ")") : "") + ": " + e.getMessage());
        System.exit(10);
      }
      catch (IOException e)
      {
        System.err.println("Encountered a problem while writing out commands into file \"" + destFile + "\":" + e.getMessage());
        System.exit(11);
      }
    }
    catch (Throwable t)
    {
      // Catches anything not handled above, such as a runtime exception from register or the
      // Metadata code, and exits with code 20.
      System.err.println("Unrecognized problem: " + t.getMessage());
      System.exit(20);
    }
  }
  
  /**
   * Returns buffered input stream for a file with a given <code>filename</code> for reading.
   */
  static InputStream getInputStreamForFile(String filename) throws FileNotFoundException, SecurityException
  {
    // Buffered wrapper over a FileInputStream; a missing or unreadable file fails in the
    // FileInputStream constructor.
    return new BufferedInputStream(new FileInputStream(filename));
  }

  /**
   * Returns <code>PrintWriter</code> for a file with a given <code>filename</code> for writing. 
   * The underlying output stream is buffered.
   */
  static PrintWriter getPrintWriterForFile(String filename) throws FileNotFoundException, SecurityException {
    PrintWriter pw = null;
    try
    {
      // The PrintWriter has no autoflush over a buffered stream, so output stays in memory until
      // flushed; the checkError call in register performs that flush.
      pw = new PrintWriter(new BufferedOutputStream(new FileOutputStream(new File(filename))));
    }
    catch (IOException e)
    {
      // Any IOException is rethrown as FileNotFoundException carrying only its message, matching
      // the declared throws clause.
      throw new FileNotFoundException(e.getMessage());
    }
    return pw;
  }
}
