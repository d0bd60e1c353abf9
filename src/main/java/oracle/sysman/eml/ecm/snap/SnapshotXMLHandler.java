package oracle.sysman.eml.ecm.snap;

import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;

import oracle.jdbc.OracleConnection;
import oracle.sysman.comm.ecm.trk.BaseTrackUtilities;
import oracle.sysman.comm.ecm.trk.BaseTypeRegistry;
import oracle.sysman.comm.ecm.trk.UnsupportedVersionException;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.ecm.track.XMLUtilities;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * An extension of DefaultHandler that imports a snapshot from XML. The parsed in metadata is intersected
 * with the metadata currently registered in the repository, and only data of tables and columns in that
 * intersection is imported into the repository.
 *
 * This class is not thread-safe.
 */
public class SnapshotXMLHandler extends DefaultHandler
{
    
    /** 
     * Stores imported snapshot 
     */		
    private Snapshot m_snapshot = null; 

    /** 
     * Stores repository registered metadata
     */		
    private Metadata m_existingMetadata = null;

    /** 
     * Stores parsed in metadata 
     */		
    private Metadata m_parsedMetadata = null;

    /** 
     * Stores intersection of parsed in and repository registered metadata 
     */		
    private Metadata m_intersectionMetadata = null;

	/**
	 * Text collected from the character data of the element currently being parsed in.
	 */
	private String m_tempText = null;

	/**
	 * Flag of the necessity to collect the text from characters event until
	 * it can be proccessed.
	 */
	private boolean m_collectText = false;

	/**
	 * Locator object for determining the XML tag currently being parsed in.
	 * Is set by the parser through setDocumentLocator.
	 */
	private Locator m_locator = null;

	/**
	 * Handler to which the METADATA section is delegated.
	 */
	private MetadataXMLHandler m_metadataXMLHandler = null;

	/**
	 * Flag to indicate that the parser is currently in the metadata section and requires metadata handler to process it.
	 */
	private boolean m_useMetadataXMLHandler = false;

	/**
	 * True if the first tag of the XML is not read.
	 */
	private boolean m_isFirstTag = true;

	/**
	 * Table of the intersection metadata corresponding to the table currently being parsed in, or null.
	 */
	private Table m_intersectionTable = null;                                                        

	/**
	 * Generic data collection representation, used for collecting rows for import corresponding to the 
	 * table being parsed in.
	 */
	private DataRows m_dataRows = null;

	/**
	 * Values of the row currently being parsed in that belong to columns of the intersection table.
	 */
	private ArrayList m_row = null;

	/**
	 * Length of character data collected for the current table, used to import the collected
	 * rows before they grow too large.
	 */
	private int m_readSize = 0;

	/**
	 * Flag for skipping rows of some tables that do not have a counterpart 
	 * in repository-registered metadata. Reset when table tag is encountered.
	 */
	private boolean m_skipTable = false;

	/**
	 * Array of column types in the parsed in metadata for current table.
	 */
	private int[] m_parsedInColumnTypes = null;

	/**
	 * Array of column types in intersection of parsed in and repository-registered metadata for current table.
	 */
	private int[] m_intersectionColumnTypes = null;

	/**
	 * List of all columns of the current table in the parsed in metadata.
	 */
	private ArrayList m_parsedInColumns = null;

	/**
	 * Number of columns in parsed in metadata.
	 */
	private int m_parsedInRowSize = 0;

	/**
	 * Number of columns in intersection of parsed in and repository-registered metadata. 
	 */
	private int m_intersectionRowSize = 0;

	/**
	 * Number of values read so far in the current row - used to determine whether a row contains more columns than
	 * described in metadata.
	 */
	private int numOfReadInValuesInARow = 0;

	/**
	 * Connection to database repository.
	 */
	private OracleConnection m_connection = null;

 
    /**
     * Constructor
     * 
     * @param connection database connection
     */
    public SnapshotXMLHandler(final OracleConnection connection) 
      {
        super();
        m_connection = connection;
    }


	/**
	 * Gets the snapshot created from the imported XML.
	 * 
	 * @return snapshot object, or null if the snapshot tag has not been parsed in
	 */
	public Snapshot getSnapshot()
	{
		return m_snapshot;
	}

	/**
	 * Gets the metadata object corresponding to parsed in metadata, regardless of whether or not this metadata
	 * <b>completely</b> corresponds to repository-registered metadata.
	 * 
	 * @return metadata object containing information about parsed in metadata table structures
	 */
	public Metadata getMetadata()
	{
		return m_parsedMetadata;
	}

	/**
	 * Is called when the beginning of the document is detected.
	 * Used to assure the format of imported XML. 
	 * 
	 */
	public void startDocument()
	{
		// Reset so that a handler reused for another document again requires GEN_SNAPSHOT to come
		// first.
		m_isFirstTag = true;
	}

	/**
	 * Handles the opening tags of imported XML: the snapshot tag, its descriptive tags,
	 * the metadata section and the data section with its tables, rows and values.
	 * 
	 * @param uri
 	 * @param name
 	 * @param qName
 	 * @param attribs
 	 * @exception SAXException if the XML is not a valid snapshot or the repository cannot be updated
	 */
	public void startElement(final String uri, final String name, final String qName, final Attributes attribs) throws SAXException
	{
		// inside the metadata section, forward all notifications to metadata handler
		if (m_useMetadataXMLHandler)
		{
			m_metadataXMLHandler.startElement(uri, name, qName, attribs);
		}
		else if (qName.equals("V") && !m_skipTable)
		{
			if (m_row == null)
			{
				throw new SAXParseException("Could not parse snapshot: found data value tag "
				+ "\"V\" outside of the row tag \"R\"", m_locator);		
			}
			// The check runs before any value is stored, so a row with more V tags than the
			// parsed-in table has columns fails on the first extra value instead of indexing past
			// m_parsedInColumnTypes.
			if (numOfReadInValuesInARow + 1 > m_parsedInRowSize)
			{
				throw new SAXParseException(
				"Could not parse snapshot: number of values in a row for table \"" 
				+ m_intersectionTable.getName() + "\" exceeds the expected " 
				+ m_parsedInRowSize + " values.", m_locator);		
			}
			// type 0 marks a column that is not in the intersection
			if (m_parsedInColumnTypes[numOfReadInValuesInARow] != 0)
			{
				m_tempText = null;		
				m_collectText = true;
			}
			else
			{
				m_tempText = null;	
				m_collectText = false;
			}
		}
		else if (qName.equals("R") && !m_skipTable)
		{
			if (m_intersectionTable == null)
			{
				throw new SAXParseException("Could not parse snapshot: found row tag \"R\" outside of "
				+ "the table tag \"T\"", m_locator);
			}
			// The list is sized for intersection columns only, because values of columns outside
			// the intersection are never added.
			m_row = new ArrayList(m_intersectionRowSize);           
			numOfReadInValuesInARow = 0;
		}   		
		else if (qName.equals("T"))
		{
			// check if the table is recognized by current metadata. Otherwise, skip it.
			if (m_parsedMetadata == null)
			{
				throw new SAXParseException("Could not parse snapshot: found table value tag "
				+ "\"T\" before the metadata tag \"METADATA\"", m_locator);
			}
			String tableName = attribs.getValue("N");
			if (tableName == null)
			{
				throw new SAXParseException("Could not parse snapshot: found table tag "
				+ "\"T\" with unknown name attribute \"N\"", m_locator);
			}
			m_intersectionTable = m_intersectionMetadata.getTable(tableName);
			Table parsedInTable = m_parsedMetadata.getTable(tableName);
			// A table that is not in the intersection has all of its R and V tags ignored until
			// the next T tag resets m_skipTable.
			if (m_intersectionTable == null)
			{
				m_skipTable = true;
			}
			else
			{
				// A table can only be in the intersection if it was parsed in, so this branch
				// fails only when the two metadata objects disagree.
				if (parsedInTable == null)
				{
					throw new SAXParseException("Could not parse snapshot: found table \""
					+ tableName + "\" without a description in the parsed in metadata.", m_locator);  	
				}
                    
				m_skipTable = false;
				m_dataRows = new DataRows ( m_intersectionMetadata, tableName, true);
				m_readSize = 0;
                    
				ArrayList intersectionColumns = m_intersectionTable.getAllColumns();
				m_parsedInColumns = parsedInTable.getAllColumns();
				// When either column list is null there is nothing to map, so the whole table is
				// skipped.
				if (intersectionColumns != null && m_parsedInColumns != null)
				{
					m_parsedInRowSize = m_parsedInColumns.size();
					m_intersectionRowSize = intersectionColumns.size();
					m_parsedInColumnTypes = new int[m_parsedInRowSize];
					m_intersectionColumnTypes = new int[m_intersectionRowSize];

					// j counts only intersection columns, so m_intersectionColumnTypes follows the
					// order in which matching columns appear in the parsed-in table. For example,
					// parsed-in columns A, B, C with only A and C registered give parsed-in types
					// {tA, 0, tC} and intersection types {typeA, typeC}.
					int j = 0;
					for (int i=0; i < m_parsedInRowSize; i++)
					{
						Column column = m_intersectionTable.getColumnFromAllColumns(((Column)m_parsedInColumns.get(i)).getName());
						if (column == null)
						{
							m_parsedInColumnTypes[i] = 0;
						}
						else
						{
							m_parsedInColumnTypes[i] = column.getType();			

							// Type 4 is kept as is, because endElement converts such values with
							// convertStringToTS; every other intersection type is sent to the
							// insert as type 1.
							if (m_parsedInColumnTypes[i] == 4)
							{
								m_intersectionColumnTypes[j] = 4;
							}
							else
							{
								m_intersectionColumnTypes[j] = 1;										
							}
							j++;
						}
					}
				}
				else
				{
					m_skipTable = true;
				}
			}
		}
		else if (qName.equals("GEN_SNAPSHOT"))
		{
			m_snapshot = new Snapshot(attribs.getValue("SNAP_TYPE"), attribs.getValue("TARGET_NAME"), 
			attribs.getValue("TARGET_TYPE"));
			// The snapshot is initialised before the version check, so the product name and
			// version can be shown in the error message.
			m_snapshot.init (attribs, m_locator);
			// check the compatibility of version
			try
			{
				BaseTypeRegistry.checkVersionSupport(attribs.getValue("VERSION"), attribs.getValue("UNDERSTOOD_BY"));
			}
			catch (UnsupportedVersionException e)
			{
					String generatedByProduct = m_snapshot.getGeneratedByProductName();
					String generatedByVersion = m_snapshot.getGeneratedByVersion();
				
					throw new SAXParseException("Could not parse snapshot since it was generated by unsupported version of software"
					+ ((generatedByProduct == null || generatedByVersion == null) ? "" : " (" + generatedByProduct + " " + generatedByVersion + ")")
					+ (e.getMessage() == null ? "" : (": " + e.getMessage())), m_locator);
			}

			// The flag is cleared only after the version check has passed.
			m_isFirstTag = false;
		}
		else if (m_isFirstTag)
		{
			// any document content (not taking into account the entity that embraces it)
			// should be tagged with GEN_SNAPSHOT tag.
			throw new SAXParseException("Expected GEN_SNAPSHOT tag but encountered " 
			+ qName + " tag.", m_locator);
		}
		else if (qName.equals("SNAP_DESCRIPTION") || qName.equals("UI_TGT_NAME")
		|| qName.equals("UI_TGT_TYPE") || qName.equals("SNAP_MESSAGE")) 
		{
			// collect the text that is stored in the snapshot when the tag ends
			m_tempText = null;
			m_collectText = true;
		}
		else if (qName.equals("METADATA"))
		{
			// intercept all character data for metadata to its handler
			m_metadataXMLHandler = new MetadataXMLHandler(m_locator, m_snapshot.getTargetType(), m_snapshot.getSnapshotType(), (short)0);
			// start the metadata document before passing the tag on
			m_metadataXMLHandler.startDocument();
			m_metadataXMLHandler.startElement(uri, name, qName, attribs);
			m_useMetadataXMLHandler = true;
		}
		else if (qName.equals("DATA"))
		{
			//Before inserting the snapshot's header columns into MGMT_ECM_GEN_SNAPSHOT table,
			//we need to investigate whether the target is already in the repository.
			String targetId = null;

			ArrayList paramTypes = new ArrayList(1);
			paramTypes.add(new Object[]{m_snapshot.getTargetName(), m_snapshot.getTargetType()});

			ArrayList existingTargets = null;

			try
			{
	
				existingTargets = TrackUtilities.executePreparedStatement(m_connection, 
				" SELECT RAWTOHEX(TARGET_GUID) FROM MGMT_TARGETS WHERE TARGET_NAME = ? AND TARGET_TYPE = ? ", 
				new int[] {1, 1}, 
				paramTypes, new int[] {1}, new int[] {0}, false);
			}
			catch(Exception e)
	        {
	          s_log.error("ECM: Failed to determine whether the target ID exists for target " 
	          + m_snapshot.getTargetName()
	          + " of type " + m_snapshot.getTargetType()
	          + ": " + TrackUtilities.getMessageAndStackTrace(e));
			throw new SAXParseException("Failed to determine whether the target ID exists: " + e.getMessage(), m_locator);
	        }
	
			// Only the first matching GUID is used; when no target matches, the snapshot is stored
			// without a target id.
			if (existingTargets != null && !existingTargets.isEmpty())
			{
				targetId = (String)((Object[])existingTargets.get(0))[0];
				m_snapshot.setTargetId(targetId);
			}
	
			boolean isDone = false;
			try
			{
				m_snapshot.captureSnapshotRowIntoRepository(m_connection, "I");
				// The snapshot row is committed before its data, so the data rows imported later
				// can refer to its id.
				m_connection.commit();
				
				// The target is looked up again after the commit. If it was removed or its GUID
				// changed in between, the stored snapshot is detached from it.
				if (targetId != null)
				{
					try
					{
						existingTargets = TrackUtilities.executePreparedStatement(m_connection, 
						" SELECT RAWTOHEX(TARGET_GUID) FROM MGMT_TARGETS WHERE TARGET_NAME = ? AND TARGET_TYPE = ? ", 
						new int[] {1, 1}, 
						paramTypes, new int[] {1}, new int[] {0}, false);
					}
					catch(Exception e)
			        {
			          s_log.error("ECM: Failed to determine whether the target ID still exists for target " 
			          + m_snapshot.getTargetName()
				          + " of type " + m_snapshot.getTargetType()
				          + " after imported row is inserted: " + TrackUtilities.getMessageAndStackTrace(e));
					throw new SAXParseException("Failed to determine whether the target ID exists: " + e.getMessage(), m_locator);
			        }
			
					// the target was removed or replaced meanwhile, so detach the snapshot from it
					if (existingTargets == null || existingTargets.isEmpty() || !targetId.equals((String)((Object[])existingTargets.get(0))[0]))
					{
						try
						{
							ArrayList parameterValues = new ArrayList();
							parameterValues.add(new Object[]{m_snapshot.getId()});
							TrackUtilities.executePreparedStatement(m_connection, " UPDATE MGMT_ECM_GEN_SNAPSHOT SET TARGET_GUID = NULL  WHERE SNAPSHOT_GUID = HEXTORAW(?) ", new int[]{1}, parameterValues, null, null, true);
							m_connection.commit();
						}
						catch(Exception e)
				        {
				          s_log.error("ECM: Failed to unset target ID when discovered that target is removed for imported snapshot of type " + m_snapshot.getSnapshotType() 
				          + " for target " 
				          + m_snapshot.getTargetName()
				          + " of type " + m_snapshot.getTargetType()
				          + ": " + TrackUtilities.getMessageAndStackTrace(e));
						throw new SAXParseException("Failed to unset target ID when discovered that target is removed for the imported snapshot: " + e.getMessage(), m_locator);
				        }
					}
				}
				
				isDone=true;
			}
			catch(Exception e)
			{
				throw new SAXParseException("Failed to insert snapshot information into repository: " + e.getMessage(), m_locator);
			}
			finally
			{
				// Any failure after the header insert rolls back the uncommitted work before the
				// exception goes to the parser.
				if (!isDone)
				{
					JDBCUtil.forceTransactionRollback(m_connection);
				}
			}
		}
	}

	/**
	 * Handles ending of tag within an imported XML. Completely handles tag for metadata and closing tags
	 * corresponding to single-tag values (for example, snapshot description). Allows further collection of data
	 * for other content.
	 * 
	 * @param uri
	 * @param name
	 * @param qName
	 * @exception SAXException if the parsed in metadata structure is not compatible with the one registered in the repository.
	 */
	public void endElement(final String uri, final String name, final String qName) throws SAXException
	{
		if (qName.equals("METADATA"))
		{
			// The closing METADATA tag goes to the nested handler before its document is ended,
			// which balances the startElement call made when the section opened.
			m_metadataXMLHandler.endElement(uri, name, qName);
			// finalize the document
			m_metadataXMLHandler.endDocument();
			// Clearing the flag here returns all later tags and characters to this handler.
			m_useMetadataXMLHandler = false;
			// store the metadata
			m_parsedMetadata = m_metadataXMLHandler.getMetadata();
			Metadata existingMetadata = null;

			try
			{
				m_existingMetadata = MetadataRegistry.getMetadata(m_snapshot.getTargetType(), m_snapshot.getSnapshotType(), 
				(short)0, m_connection);
			}
			catch (final InvalidStateException e)
			{
				throw new SAXException(e);
			}
			catch (final RepositoryOperationException e)
			{
				throw new SAXException(new RepositoryOperationException(
				"Could not get current loader metadata for target type \"" + m_snapshot.getTargetType() 
				+ "\" and snapshot type \"" + m_snapshot.getSnapshotType() + "\": "
				+ e.getMessage()));
			}
			// find the matching tables
			m_intersectionMetadata = m_existingMetadata.intersect(m_parsedMetadata);
			
			if (m_intersectionMetadata == null)
			{
				throw new SAXException("None of the parsed in metadata fits into repository-registered "
				+ "loader metadata for target type \"" + m_snapshot.getTargetType() 
				+ "\" and snapshot type \"" + m_snapshot.getSnapshotType() + "\".");
			}

			// The parsed-in metadata takes its display snapshot type from the registered metadata.
			m_parsedMetadata.setDisplaySnapshotType(m_existingMetadata.getDisplaySnapshotType());
 
		}
		// forward the closing tags to metadata handler
		else if (m_useMetadataXMLHandler)
		{
			m_metadataXMLHandler.endElement(uri, name, qName);
		}
		else if (qName.equals("V") && !m_skipTable)
		{
			if (m_parsedInColumnTypes[numOfReadInValuesInARow] != 0)
			{
				// Only non-null text adds to the batch size, so empty values count as zero
				// characters.
				if (m_tempText != null)
				{
					m_readSize += m_tempText.length();
				}

				// An empty timestamp value is stored as null instead of being parsed.
				if (m_parsedInColumnTypes[numOfReadInValuesInARow] == 4 && m_tempText != null)
				{
					try
					{
						m_row.add (BaseTrackUtilities.convertStringToTS(m_tempText));
					}
					catch (ParseException e)
					{
						throw new SAXParseException("Failed to parse in timestamp \"" + m_tempText + "\": " 
						+ e.getMessage(), m_locator);
					}
				}  
				else
				{
					m_row.add (m_tempText);
				}
			}
			numOfReadInValuesInARow++;
			m_collectText = false;
			m_tempText = null;
		}
		else if (qName.equals("R") && !m_skipTable)
		{
			// Each row must supply exactly one value per intersection column. A row with fewer V
			// tags is rejected here, because a short row cannot be inserted.
			if (m_row.size() != m_intersectionRowSize)
			{
				throw new SAXParseException("Expected to parse " + m_intersectionRowSize
				+ " out of " + m_parsedInRowSize + " values to load into the tables. "
				+ "However, only parsed in " + m_row.size() + " values that can be loaded in before the row ended.", m_locator);
			}
			// Conversion to Object[] fixes the row at this point, so m_row can be dropped right
			// after it is added.
			m_dataRows.addDataRow(m_row.toArray(new Object[]{}));
			// import the read in rows if the collected data becomes too large
			if (m_readSize > 500000)
			{
				importDataRows (m_locator);
			}
			m_row = null;
			m_collectText = false;
			m_tempText = null;
		}
		else if (qName.equals("T"))
		{
			if (!m_skipTable)
			{
				importDataRows (m_locator);
			}
			// also, if some data was read in for the row, but end was not achieved and exception
			// was not thrown, forget the read in data
			m_intersectionTable = null;
			m_row = null;
			m_collectText = false;
			m_tempText = null;
		}
		else if (qName.equals("SNAP_DESCRIPTION"))
		{
			m_snapshot.setDescription(m_tempText);
			m_collectText = false;
			m_tempText = null;
		}
		else if (qName.equals("UI_TGT_NAME"))
		{
			m_snapshot.setDisplayTargetName(m_tempText);
			m_collectText = false;
			m_tempText = null;
		}
		else if (qName.equals("UI_TGT_TYPE"))
		{
			m_snapshot.setDisplayTargetType(m_tempText);
			m_collectText = false;
			m_tempText = null;
		}
		else if (qName.equals("SNAP_MESSAGE"))
		{
			m_snapshot.setMessage(m_tempText);
			m_collectText = false;
			m_tempText = null;
		}
		else if (qName.equals("DATA"))
		{
			// When the registered metadata names an after-import procedure, it runs once all
			// tables are read, called with the snapshot id and the parsed-in metadata version.
			String afterImportProcedure = m_existingMetadata.getAfterImportProcedure();

			if (afterImportProcedure != null)
			{
				try
				{
					TrackUtilities.executeCallableStatement(m_connection, "begin " + afterImportProcedure 
					+ " (HEXTORAW(?), ?); end; ",
					new int[]{1, 1}, 
					new Object[]{m_snapshot.getId(), m_parsedMetadata.getVersion()}, 0);
				}				
				catch (Throwable t)
				{
					throw new SAXParseException("Failed to insert snapshot information because execution of \"" 
					+ afterImportProcedure + "\" procedure failed at the end: " 
					+ t.getMessage(), m_locator);
				}
			}
			m_collectText = false;
			m_tempText = null; 			
		}
	}

	/**
	 * Handles plain character data inside imported XML.
	 * 
	 * @param ch
	 * @param start
	 * @param length
	 * @exception SAXException if the metadata handler fails to process the characters
	 */
	public void characters(final char[] ch, final int start, final int length) throws SAXException
	{
		// intercept metadata characters
		if (m_useMetadataXMLHandler)
		{
			m_metadataXMLHandler.characters(ch, start, length);
		}
		else if (m_collectText)
		{
			// Text can arrive over several characters calls, so each chunk is joined to what was
			// collected before.
			m_tempText = XMLUtilities.characters (ch, start, length, m_tempText);
		}
	}

	/**
	 * Sets the locator object corresponding to location of parsed in text inside an XML.
	 * 
	 * @param locator
	 */
	public void setDocumentLocator(final Locator locator)
	{
		m_locator = locator;
	}

	/**
	 * Imports collected data rows into database.
	 */
	private void importDataRows(final Locator locator) throws SAXParseException 
	{
		// The snapshot id is relied on as set by the snapshot insert in the DATA start tag;
		// without it, rows are rejected because they could not be linked to a snapshot.
		String id = m_snapshot.getId();
		if (id == null)
		{
			throw new SAXParseException("Data rows are encountered before the beginning of the data section "
			+ "designated by DATA", locator);
		}
		String query = m_dataRows.composeInsertQuery();
		ArrayList data = m_dataRows.getDataRows();
		ArrayList datawithId = null;
		int rowSize = m_dataRows.getRowSize(); 
		if ( data != null )
		{
			int numOfRows = data.size();
			datawithId = new ArrayList (numOfRows);
			for (int i=0; i<numOfRows; i++)
			{
				Object []row = (Object[])data.get(i); 
				// Every inserted row gets the snapshot id prepended as its first bind value. For
				// example, a row {a, b} with rowSize 2 becomes {id, a, b}.
				Object []rowWithId = new Object[rowSize + 1];
				System.arraycopy(row, 0, rowWithId, 1, rowSize);
				rowWithId[0] = id;
				datawithId.add (rowWithId);
			}
		}

		// align the column types with id column
		int []columnTypesWithId = new int[rowSize + 1];
		System.arraycopy(m_intersectionColumnTypes, 0, columnTypesWithId, 1, rowSize);
		columnTypesWithId[0] = 1;
		boolean insertionComplete = false; 
		try
		{
			TrackUtilities.executePreparedStatement (m_connection, query, 
			columnTypesWithId, datawithId, null, null, true);
			// Each batch is committed on its own, so the rows of earlier batches stay in the
			// repository even if a later batch fails.
			m_connection.commit();
			insertionComplete=true;
		}
		catch (SQLException e)
		{
			throw new SAXParseException("Failed to insert data into table \"" + m_dataRows.getTable().getName() 
			+ "\": " + e.getMessage(), locator);
		}
		catch (RepositoryOperationException e)
		{
			throw new SAXParseException("Failed to insert data into table \"" + m_dataRows.getTable().getName() 
			+ "\": " + e.getMessage(), locator);
		}
		finally
		{
			if (!insertionComplete)
			{
				JDBCUtil.forceTransactionRollback(m_connection);
			}
		}
		// The collected rows are cleared only after a successful commit; on failure the exception
		// leaves this method before this point.
		m_dataRows.removeData();
	}

	/**
	 * Logger
	 */
	private static final Category s_log = Category.getInstance(SnapshotXMLHandler.class.getName());

	static Class class$(String className)
	{
		// Loads a class by name and rethrows a missing class as NoClassDefFoundError, which is
		// unchecked.
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}


}
