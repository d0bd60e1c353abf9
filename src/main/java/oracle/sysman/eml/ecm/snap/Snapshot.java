/*
 * Holds the header of one configuration snapshot of a target and moves it between three forms:
 * attributes of a GEN_SNAPSHOT XML element (read by init), an XML export (written by the exportTo
 * overloads), and a repository row (written by captureSnapshotRowIntoRepository). The constructor
 * fixes snapshot type and target, and init or the package-private setters fill in the rest. Once
 * the repository insert stores the generated id in m_id, exportTo, isStale and delete all use that
 * id. Status is kept as a short code and mapped to one-letter repository strings in both
 * directions.
 */
package oracle.sysman.eml.ecm.snap;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;

import oracle.jdbc.OracleConnection;
import oracle.sysman.comm.ecm.trk.BaseSnapshot;
import oracle.sysman.comm.ecm.trk.BaseTrackUtilities;
import oracle.sysman.comm.ecm.trk.ObjectDescriptionBuilderInterface;
import oracle.sysman.emSDK.util.jdk.VersionUtil;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.TrackUtilities;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXParseException;

public class Snapshot implements ObjectDescriptionBuilderInterface
{
  /**
   * Logger for error reports; each message identifies the snapshot through shortObjectDescription.
   */
  private final static Category s_log = Category.getInstance(Snapshot.class.getName());

  /**
   * Element name of an exported snapshot; exportTo writes its closing tag and init names it in
   * parse errors.
   */
  public static final String TAG = "GEN_SNAPSHOT";

  /**
   * Export format constants.
   */
  static final String TARGET_NAME = "TARGET_NAME";
  static final String TARGET_TYPE = "TARGET_TYPE";
  static final String SNAPSHOT_TYPE = "SNAP_TYPE";

  /**
   * Attribute names of the GEN_SNAPSHOT element; init reads them and printSnapshotHeader writes
   * them, so renaming one changes both the import and the export format.
   */
  static final String GENERATED_BY_PRODUCT = "GENERATED_BY_PRODUCT";
  static final String GENERATED_BY_VERSION = "GENERATED_BY_VERSION";
  
  static final String START_TIMESTAMP = "START_TS";
  static final String ELAPSED_TIME = "ELAPSED_TIME";
  static final String STATUS = "STATUS";

  /**
   * Child element names written by printSnapshotHeader; init does not read these.
   */
  static final String DISPLAY_TARGET_NAME = "UI_TGT_NAME";
  static final String DISPLAY_TARGET_TYPE = "UI_TGT_TYPE";
  static final String MESSAGE = "SNAP_MESSAGE";

  static final String DESCRIPTION = "SNAP_DESCRIPTION";

  /**
   * Element that wraps the exported table rows; exportTo writes it only when the status is
   * COLLECTED.
   */
  static final String DATA_SECTION_TAG = "DATA";

  /**
   * Snapshot status constants.
   */
  public static final long UNKNOWN_ELAPSED_TIME = -1L;

  /**
   * Status codes kept in m_status and written as the STATUS attribute; each is paired with a
   * one-letter repository string, and getStatusAsRepString and setStatusFromRepString convert
   * between the two.
   */
  public static final short COLLECTED = 1;
  static final String COLLECTED_STR = "C";

  public static final short NOT_FOUND = 0;
  static final String NOT_FOUND_STR = "N";

  public static final short COLLECTION_FAILED = 2;
  static final String COLLECTION_FAILED_STR = "F";

  static final String TEMP_IMPORT_IS_CURRENT = "I";

  private String m_description = null;

  /**
   * The snapshot type.
   */
  private String m_snapshotType = null;

  /**
   * Target id, name, and type.
   */
  private String m_targetId = null; // this may not be known
  /**
   * Non-null once the constructor returns.
   */
  private String m_targetName = null;
  private String m_targetType = null;

  /**
   * Optional; the public getters fall back to the internal target name and type when these are
   * null.
   */
  private String m_displayTargetName = null;
  private String m_displayTargetType = null;

  /**
   * Start time and elapsed time.
   */
  private String m_timestamp = null; // user friendly time stamp string
  /**
   * Stays -1 until init or setElapsedTime supplies a value.
   */
  private long m_elapsedTime = UNKNOWN_ELAPSED_TIME;

  private String m_message = null;

  /**
   * Product info that generated this snapshot.
   */
  private String m_generatedByProductName = null;
  private String m_generatedByVersion = null;

  /**
   * Defaults to NOT_FOUND, and the constructor sets the same value again.
   */
  private short m_status = NOT_FOUND;

  /**
   * Snapshot identification.
   */
  private String m_id = null;
  /**
   * Compared against the repository row in isStale as "Y" or "N".
   */
  private boolean m_isCurrent;
  private String m_filename = null;
  private String m_creationTimestamp = null;
  private String m_creator = null;

  /**
   * Rejects a null type, name or target type with IllegalArgumentException; every other field
   * stays null or at its default until init or the setters run.
   */
  public Snapshot(String snapshotType, String targetName, String targetType)
  {
    m_snapshotType = snapshotType;
    m_targetName = targetName;
    m_targetType = targetType;

    if (m_snapshotType == null || m_targetName == null || m_targetType == null)
    {
      throw new IllegalArgumentException("Internal Error: Tried to initialize a snapshot with unknown type or target.");
    }

    m_status = NOT_FOUND;
  }

  /**
   * Fills the header from the attributes of a parsed GEN_SNAPSHOT element, checking timestamp,
   * elapsed time and status in that order. Each problem becomes a SAXParseException carrying the
   * locator. Product name and version are optional and may be left null.
   */
  public void init(Attributes attribs, Locator locator) throws SAXParseException
  {
    m_generatedByProductName = attribs.getValue(GENERATED_BY_PRODUCT);
    m_generatedByVersion = attribs.getValue(GENERATED_BY_VERSION);

    m_timestamp = attribs.getValue(START_TIMESTAMP);
    if (m_timestamp == null)
    {
      throw new SAXParseException(
        "Could not find snapshot timestamp: " +
        "did not find attribute \"" + START_TIMESTAMP + "\" in the \"" + Snapshot.TAG + "\" tag.", locator);
    }
    else
    {
      try
      {
        // The parsed value is discarded. The call only validates the format, so a bad timestamp
        // fails here with a document location rather than later in
        // captureSnapshotRowIntoRepository.
        BaseTrackUtilities.convertStringToTS(m_timestamp);
      }
      catch (Throwable t)
      {
        throw new SAXParseException(
          "Could not parse snapshot timestamp: \"" + m_timestamp + "\"" +
          ((t.getMessage() != null) ? ": " + t.getMessage() : ""), locator);
      }
    }

    try
    {
      // Long.parseLong(null) throws NumberFormatException, so a missing attribute also lands in
      // the catch. The catch reads the attribute again to tell the two cases apart: an absent
      // attribute reports "did not find", while a value such as "12a" reports a parse failure.
      m_elapsedTime = Long.parseLong(attribs.getValue(ELAPSED_TIME));
    }
    catch (Throwable t)
    {
      String elapsedTimeAsStr = attribs.getValue(ELAPSED_TIME);
      if (elapsedTimeAsStr == null)
      {
        throw new SAXParseException(
          "Could not find time it took to collect the snapshot: " +
          "did not find attribute \"" + ELAPSED_TIME + "\" in the \"" + Snapshot.TAG + "\" tag.", locator);
      }
      else
      {
        throw new SAXParseException(
          "Could not properly parse elapsed time: \"" + elapsedTimeAsStr + "\"" +
          ((t.getMessage() != null) ? ": " + t.getMessage() : ""), locator);
      }
    }

    try
    {
      // The same missing-versus-malformed split applies here; a value outside the short range,
      // such as "40000", also fails to parse.
      m_status = Short.parseShort(attribs.getValue(STATUS));
    }
    catch (Throwable t)
    {
      String statusAsStr = attribs.getValue(STATUS);
      if (statusAsStr == null)
      {
        throw new SAXParseException(
          "Could not find collection status of the snapshot: " +
          "did not find attribute \"" + STATUS + "\" in the \"" + Snapshot.TAG + "\" tag.", locator);
      }
      else
      {
        throw new SAXParseException(
          "Could not properly parse snapshot status: \"" + statusAsStr + "\"" +
          ((t.getMessage() != null) ? ": " + t.getMessage() : ""), locator);
      }
    }

    // Only 0, 1 and 2 are accepted; a well-formed value such as "7" parses but is rejected here.
    if (m_status != COLLECTED && m_status != COLLECTION_FAILED && m_status != NOT_FOUND)
    {
      throw new SAXParseException("Could not recognize snapshot status: " + m_status, locator);
    }
  }

  public String getGeneratedByProductName()
  {
    return m_generatedByProductName;
  }

  public String getGeneratedByVersion()
  {
    return m_generatedByVersion;
  }

  void setGeneratedByProduct(String generatedByProductName, String generatedByVersion)
  {
    m_generatedByProductName = generatedByProductName;
    m_generatedByVersion = generatedByVersion;
  }

  public String getDescription()
  {
    return m_description;
  }

  public void setDescription(String description)
  {
    m_description = description;
  }
  
  public String getCreator() 
  {
	return m_creator;
  }

  public void setCreator(String creator) 
  {
	m_creator = creator;
  }

  public String getSnapshotType()
  {
    return m_snapshotType;
  }

  public String getTargetName()
  {
    return m_targetName;
  }

  public String getTargetType()
  {
    return m_targetType;
  }

  /**
   * Falls back to the internal target name so callers and the repository insert get a non-null
   * value.
   */
  public String getDisplayTargetName()
  {
    return m_displayTargetName != null ? m_displayTargetName : m_targetName;
  }

  void setDisplayTargetName(String displayTargetName)
  {
    m_displayTargetName = displayTargetName;
  }

  public String getDisplayTargetType()
  {
    return m_displayTargetType != null ? m_displayTargetType : m_targetType;
  }

  void setDisplayTargetType(String displayTargetType)
  {
    m_displayTargetType = displayTargetType;
  }

  public String getMessage()
  {
    return m_message;
  }

  void setMessage(String message)
  {
    m_message = message;
  }

  public short getStatus()
  {
    return m_status;
  }

  /**
   * Maps the short code to its repository letter, for example COLLECTION_FAILED (2) to "F".
   * setStatus accepts any short, so this is where an unexpected code surfaces, and it is logged
   * before IllegalStateException is thrown.
   */
  public String getStatusAsRepString()
  {
    if (m_status == COLLECTED)
    {
      return COLLECTED_STR;
    }
    else if (m_status == COLLECTION_FAILED)
    {
      return COLLECTION_FAILED_STR;
    }
    else if (m_status == NOT_FOUND)
    {
      return NOT_FOUND_STR;
    }

    s_log.error("ECM: Internal Error: unknown snapshot status (" + m_status + ") for " + shortObjectDescription() + ": " +
    		TrackUtilities.getMessageAndStackTrace(null));
    throw new IllegalStateException("Unknown snapshot status: " + m_status);
  }

  void setStatus(short status)
  {
    m_status = status;
  }

  /**
   * Inverse of getStatusAsRepString. A null or unrecognised string is logged and then raises
   * IllegalStateException, leaving m_status unchanged.
   */
  public void setStatusFromRepString(String status)
  {
    if (COLLECTED_STR.equals(status))
    {
      m_status = COLLECTED;
    }
    else if (COLLECTION_FAILED_STR.equals(status))
    {
      m_status = COLLECTION_FAILED;
    }
    else if (NOT_FOUND_STR.equals(status))
    {
      m_status = NOT_FOUND;
    }
    else
    {
      s_log.error("ECM: Internal Error: unknown snapshot status string (" + status + ") for " + shortObjectDescription() + ": " +
      		TrackUtilities.getMessageAndStackTrace(null));
      throw new IllegalStateException("Unknown snapshot status: " + status);
    }
  }

  public String getTimestamp()
  {
    return m_timestamp;
  }

  void setTimestamp(String timestamp)
  {
    m_timestamp = timestamp;
  }

  public long getElapsedTime()
  {
    return m_elapsedTime;
  }

  void setElapsedTime(long elapsedTime)
  {
    m_elapsedTime = elapsedTime;
  }


  public String getId()
  {
    return m_id;
  }

  void setId(String id)
  {
    m_id = id;
  }
  
  public String getTargetId()
  {
    return m_targetId;
  }
  
  void setTargetId(String targetId)
  {
    m_targetId = targetId;
  }

  public String getFilename()
  {
    return m_filename;
  }

  void setFilename(String filename)
  {
    m_filename = filename;
  }

  public boolean isCurrent()
  {
    return m_isCurrent;
  }

  void setCurrent(boolean current)
  {
    m_isCurrent = current;
  }

  public String getCreationTimestamp()
  {
    return m_creationTimestamp;
  }

  void setCreationTimestamp(String creationTimestamp)
  {
    m_creationTimestamp = creationTimestamp;
  }

  /**
   * Wraps the caller's writer; this method does not close it.
   */
  public void exportTo(PrintWriter writer, OracleConnection connection) throws IOException, RepositoryOperationException
  {
    exportTo(new XmlPrintWriter(writer), connection);
  }

  /**
   * Opens the file and exports to it. The stream is closed in finally, and a close failure is only
   * logged, so it never replaces an exception thrown by the export itself.
   */
  public void exportTo(String filename, OracleConnection connection) throws FileNotFoundException, IOException, RepositoryOperationException
  {
    if (filename == null)
    {
      throw new FileNotFoundException("No filename found for export operation.");
    }

    XmlPrintWriter pw = null;

    try
    {
      pw = BaseSnapshot.getXmlPrintWriterForFile(filename);
      exportTo(pw, connection);
    }
    finally
    {
      if (pw != null)
      {
        try
        {
          pw.close();
        }
        catch (Throwable ignore)
        {
          s_log.error("ECM: IO problem: Failed to close a stream for [ " + shortObjectDescription() + " ]: " +
          		         BaseTrackUtilities.getLineSeparator() + BaseTrackUtilities.getMessageAndStackTrace(ignore));
        }
      }
    }
  }

  /**
   * Writes the header, then metadata and data only when the status is COLLECTED, then the closing
   * tag. The indentOut before the closing tag balances the indentIn left by printSnapshotHeader.
   * Data rows are fetched by m_id, so the snapshot must already have a repository id.
   */
  public void exportTo(XmlPrintWriter pw, OracleConnection connection) throws IOException, RepositoryOperationException
  {
    printSnapshotHeader(pw);

    if (m_status == COLLECTED)
    {
      Metadata metadata = null;

      try
      {
        // A failed metadata lookup is logged and rethrown as RepositoryOperationException, because
        // export cannot describe the data without it.
        metadata = MetadataRegistry.getMetadata(m_targetType, m_snapshotType, (short) 0, connection);
      }
      catch (InvalidStateException e)
      {
        s_log.error("ECM: Could not find loader metadata to be exported for [" + shortObjectDescription() + "]: " + e.getMessage());
        throw new RepositoryOperationException("Could not find loader metadata to be exported: " + e.getMessage());
      }

      metadata.exportTo(pw, false);

      pw.printIndent();
      pw.println("<" + DATA_SECTION_TAG + ">");
      pw.indentIn();

      // Only the count returned by the last root table is kept, so the empty-data check below
      // looks at that table's rows. When the root table list is empty, the count stays 0 and the
      // staleness check still runs.
      ArrayList rootTables = metadata.getRootTables();
      int numberOfLastReadRows = 0;
      if (rootTables != null)
      {
        for (int i = 0, numRootTables = rootTables.size(); i < numRootTables; i++)
        {
          try
          {
            numberOfLastReadRows = ((Table)rootTables.get(i)).exportDataTo(pw, metadata, m_id, connection);
          }
          catch (SQLException e)
          {
            throw new RepositoryOperationException("Failed to export the snapshot: a problem occurred during data retrieval: " + e.getMessage());
          }
        }

        // there was no data in this snapshot; this may have happened
        // because the snapshot instance was deleted or changed while
        // this operation progressed
        if (numberOfLastReadRows == 0)
        {
          // Starts as true, but is either replaced by the query result or the catch throws, so the
          // starting value is never used.
          boolean staleSnapshot = true;

          try
          {
            staleSnapshot = isStale(connection);
          }
          catch (RepositoryOperationException e)
          {
            throw new RepositoryOperationException("Export failed: could not check whether the snapshot does not exist anymore: " + e.getMessage());
          }

          // Empty data for a snapshot whose row still matches is accepted, and the export goes on
          // to close the DATA element.
          if (staleSnapshot)
          {
            throw new RepositoryOperationException("Export failed due to the change or dissapearance of the underlying snapshot. Please try again.");
          }
        }
      }

      pw.indentOut();
      pw.printIndent();
      pw.println("</" + DATA_SECTION_TAG + ">");
    }

    pw.indentOut();
    pw.printIndent();
    pw.println("</" + Snapshot.TAG + ">");

    // PrintWriter does not throw on write errors, so flushing and then calling checkError is how
    // failures from the whole export are detected and turned into an IOException.
    pw.flush();
    if (pw.checkError())
    {
      s_log.error("ECM: I/O problems were encountered during export operation for [" + shortObjectDescription() + "]");
      throw new IOException("I/O problems were encountered during export operation.");
    }
  }

  /**
   * Writes the opening GEN_SNAPSHOT tag with its attributes and leaves the element open with the
   * indent increased. Product and version come from VersionUtil at export time rather than from
   * the fields set by init, and the version is written only when a product title is found. The
   * display name, display type and description elements are written even when empty, while the
   * message element appears only when a message is set.
   */
  private void printSnapshotHeader(XmlPrintWriter pw)
  {
    pw.printIndent();
    pw.print("<" + Snapshot.TAG);
    pw.printAttr(TARGET_NAME, m_targetName);
    pw.printAttr(TARGET_TYPE, m_targetType);
    pw.printAttr(SNAPSHOT_TYPE, m_snapshotType);

    String generatedByProduct = null;
    String generatedByVersion = null;

    generatedByProduct = VersionUtil.getTitle("oracle.sysman.eml.app");
    generatedByVersion = VersionUtil.getVersion("oracle.sysman.eml.app");

    if (generatedByProduct != null)
    {
      pw.printAttr(GENERATED_BY_PRODUCT, generatedByProduct);
      if (generatedByVersion != null)
      {
        pw.printAttr(GENERATED_BY_VERSION, generatedByVersion);
      }
    }

    pw.printAttr(START_TIMESTAMP, m_timestamp);
    pw.printAttr(ELAPSED_TIME, m_elapsedTime);
    // Written as a fixed literal; init does not read it back.
    pw.printAttr("VERSION", "1");
    pw.printAttr(STATUS, m_status);
    pw.println(">");
    pw.indentIn();

    pw.printIndent();
    pw.print("<" + DISPLAY_TARGET_NAME + ">");
    if (m_displayTargetName != null)
      pw.printPCData(m_displayTargetName);
    pw.println("</" + DISPLAY_TARGET_NAME + ">");

    pw.printIndent();
    pw.print("<" + DISPLAY_TARGET_TYPE + ">");
    if (m_displayTargetType != null)
      pw.printPCData(m_displayTargetType);
    pw.println("</" + DISPLAY_TARGET_TYPE + ">");

    pw.printIndent();
    pw.print("<" + DESCRIPTION + ">");
    if (m_description != null)
      pw.printPCData(m_description);
    pw.println("</" + DESCRIPTION + ">");

    if (m_message != null)
    {
      pw.printIndent();
      pw.print("<" + MESSAGE + ">");
      pw.printPCData(m_message);
      pw.println("</" + MESSAGE + ">");
    }
  }

  public String shortObjectDescription()
  {
    return shortObjectDescription(true);
  }

  /**
   * Builds text for log messages. For example, type "T" with no display names, target "db1" and
   * timestamp S gives "Information of type T for db1 (internal name) at S". The timestamp is
   * appended only when both includeTimestamp is true and it is set.
   */
  public String shortObjectDescription(boolean includeTimestamp)
  {
    StringBuffer result = new StringBuffer("Information of");
    if (m_snapshotType != null)
    {
      result.append(" type " + m_snapshotType);
    }
    else
    {
      result.append(" (unknown type)");
    }

    result.append(" for");
    if (m_displayTargetType != null)
    {
      result.append(" " + m_displayTargetType);
    }

    if (m_displayTargetName != null)
    {
      result.append(" " + m_displayTargetName);
    }
    else if (m_targetName != null)
    {
      result.append(" " + m_targetName + " (internal name)");
    }
    else
    {
      result.append(" (unknown target)");
    }

    if (m_timestamp != null && includeTimestamp)
    {
      result.append(" at " + m_timestamp);
    }

    return result.toString();
  }

  public ArrayList objectDescriptionLists()
  {
    return null;
  }

  /**
   * Reports the snapshot as stale when no repository row has this id with the same current flag,
   * meaning the row was deleted or its flag changed. A null result from the query helper means no
   * row matched. Any failure is logged and wrapped in RepositoryOperationException.
   */
  boolean isStale(OracleConnection connection) throws RepositoryOperationException
  {
    // One parameter set of two values, matching the two placeholders in the query.
    ArrayList parameters = new ArrayList(1);
    parameters.add(new Object[]{getId(), isCurrent() ? "Y" : "N"});

    ArrayList result = null;
    try
    {
      // no matching row means the snapshot is gone or no longer has the same current flag
      if (TrackUtilities.executePreparedStatement(connection,
            " SELECT 1 FROM MGMT_ECM_GEN_SNAPSHOT WHERE SNAPSHOT_GUID = HEXTORAW(?) AND IS_CURRENT = ? ",
            new int[] {1, 1},
            parameters,
            new int[] {2},
            new int[] {0, 1},
            false) == null)
      {
        return true;
      }

      return false;
    }
    catch (Exception e)
    {
      s_log.error("ECM: Staleness check failed for " + shortObjectDescription() + ": " +
    		         TrackUtilities.getMessageAndStackTrace(e));
      throw new RepositoryOperationException("Snapshot staleness check failed: " + e.getMessage());
    }
  }

  /**
   * Inserts the header through a stored procedure and returns the generated id, which is also
   * stored in m_id for later export, staleness checks and deletion. The parameters follow the
   * procedure's placeholder order, and each string goes through fitIntoRepository with a length
   * limit and a label. A timestamp that cannot be parsed is reported separately from SQL failures,
   * and both are rethrown as RepositoryOperationException.
   */
  String captureSnapshotRowIntoRepository(OracleConnection connection, String isCurrent) throws RepositoryOperationException
  {
    try
    {
      Object[] queryParamList =
      {
        TrackUtilities.fitIntoRepository(m_snapshotType, 64, false, "internal snapshot type", this, false), // not null
        m_targetId, // may be null
        TrackUtilities.fitIntoRepository(m_targetName, 256, false, "internal target name", this, false), // not null
        TrackUtilities.fitIntoRepository(m_targetType, 64, false, "internal target type", this, false), // not null
        TrackUtilities.fitIntoRepository(getDisplayTargetName(), 256, false, "display target name", this, false), // not null
        TrackUtilities.fitIntoRepository(getDisplayTargetType(), 128, false, "display target type", this, false), // not null

        TrackUtilities.fitIntoRepository(m_description, 4000, true, "snapshot description", this, true), // may be null
        TrackUtilities.convertStringToTS(m_timestamp), // not null
        new Long(m_elapsedTime), // not null
        TrackUtilities.fitIntoRepository(isCurrent, 1, false, "saved / current snapshot indicator", this, false), // not null

        TrackUtilities.fitIntoRepository(getStatusAsRepString(), 1, false, "snapshot status", this, false), // not null
        TrackUtilities.fitIntoRepository(m_message, 4000, true, "snapshot warning / error message", this, true) // may be null
      };

      // The statement has thirteen placeholders for twelve input values; the extra one returns the
      // new snapshot id, which is cast to String here.
      m_id = (String)TrackUtilities.executeCallableStatement(connection,
          "begin ECM_CT.INSERT_GEN_SNAPSHOT_INFO(?, ?, ?, ?, ?, ?,  ?, ?, ?, ?, ?, ?, ?); end; ",
          new int[] {1, 1, 1, 1, 1, 1,
                     1, 4, 3, 1, 1, 1},
          queryParamList,
          1);
    }
    catch (SQLException e)
    {
      s_log.error("ECM: Cannot record [" + shortObjectDescription() + "]: " +
    		         TrackUtilities.getMessageAndStackTrace(e));
      throw new RepositoryOperationException(e.getMessage());
    }
    catch (ParseException e)
    {
      s_log.error("ECM: Cannot record [" + shortObjectDescription() + "]: " +
      		         "invalid snapshot timestamp: " + m_timestamp + ". " +
      		         TrackUtilities.getMessageAndStackTrace(e));
      throw new RepositoryOperationException("Cannot capture snapshot into repository: Invalid snapshot timestamp: " + m_timestamp);
    }

    return m_id;
  }

  /**
   * Does nothing when m_id is null, so a snapshot that was never captured or loaded with an id is
   * silently skipped; any failure of the procedure call is logged and rethrown.
   */
  public void delete(OracleConnection connection) throws RepositoryOperationException
  {
    if (m_id != null)
    {
      try
      {
        TrackUtilities.executeCallableStatement(connection, "begin ECM_CT.DELETE_SNAPSHOT(HEXTORAW(?)); end; ", new int[] {1}, new Object[] {m_id}, 0);
      }
      catch (Exception e)
      {
        s_log.error("ECM: Snapshot deletion failed for " + shortObjectDescription() + ": " +
        		         TrackUtilities.getMessageAndStackTrace(e));
        throw new RepositoryOperationException("Snapshot deletion failed: " + e.getMessage());
      }
    }
  }
}
