package oracle.sysman.vbo.vbog;

import oracle.sysman.vbo.VboDBObjectOperations;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboNotModifyableException;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogDatafileItem;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMDatafileItem;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMPerformTests;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMSegmentItem;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMTestPrefs;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMWIPMessage;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMWIPSteps;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

/**
 * TablespaceOperations defines the operations that can be performed on VBO
 * objects of the class Tablespace. Methods defined in this interface are
 * applicable to both client-side and server-side VBO objects.
 * 
 */

public interface VbogTablespaceOperations extends VboDBObjectOperations
{
	/**
	 * Can throw VboNotModifyableException as well as the usual init exception.
	 */
	public String getInstanceName()
	throws VboInsufficientInitException,
			VboNotModifyableException;

	public void setInstanceName(final String instName)
	throws VboInsufficientInitException,
			VboNotModifyableException;


	/**
	 * @return boolean Tablespace mode:<br> (offline/online)
	 * @exception VboInsufficientInitException
	 */
	public boolean isOnline()
	throws VboInsufficientInitException;

	/**
	 * @param newValue The value to be assigned to the data member
	 *                <bOnline></bOnline> Tablespace mode:<br>
	 *                (offline/online)
	 * @exception VboInsufficientInitException
	 */
	public void setOnline(boolean newValue)
	throws VboInsufficientInitException;

	/**
	 * @return int Offline mode:<br> (normal, temporary, immediate,
	 *        forrecover)
	 * @exception VboInsufficientInitException
	 */
	public int getOfflineMode()
	throws VboInsufficientInitException;

	/**
	 * @param newValue The value to be assigned to the data member
	 *                <offlineMode></offlineMode> Offline mode:<br>
	 *                (normal, temporary, immediate, forrecover)
	 * @exception VboInsufficientInitException
	 */
	public void setOfflineMode(int newValue)
	throws VboInsufficientInitException;

	/**
	 * @return boolean Tablespace access:<br> (read/write)
	 * @exception VboInsufficientInitException
	 */
	public boolean isReadOnly()
	throws VboInsufficientInitException;

	/**
	 * @param newValue The value to be assigned to the data member
	 *                <bReadOnly></bReadOnly> Tablespace access:<br>
	 *                (read/write)
	 * @exception VboInsufficientInitException
	 */
	public void setReadOnly(boolean newValue)
	throws VboInsufficientInitException;

	/**
	 * @return boolean Tablespace type:<br> (permanent, temporary)
	 * @exception VboInsufficientInitException
	 */
	public boolean isTemp()
	throws VboInsufficientInitException;

	/**
	 * @param newValue The value to be assigned to the data member
	 *                <bTemp></bTemp> Tablespace type:<br> (permanent,
	 *                temporary)
	 * @exception VboInsufficientInitException
	 */
	public void setTemp(boolean newValue)
	throws VboInsufficientInitException;

	/**
	 * @return boolean Check for Tablespace type: is this the default
	 *        TEMPORARY Tablespace.
	 * @exception VboInsufficientInitException
	 */
	public boolean isDefaultTemp()
	throws VboInsufficientInitException;

	/**
	 * @param newValue The value to be assigned to the data member
	 *                <bDefaultTemp></bDefaultTemp> Tablespace type: is
	 *                this the default TEMPORARY Tablespace.
	 * @exception VboInsufficientInitException
	 */
	public void setAsDefaultTemp(boolean newValue)
	throws VboInsufficientInitException;

	/**
	 * @return boolean This tablespace serves as Undo tablespace:<br>
	 *        (yes/no)
	 * @exception VboInsufficientInitException
	 */
	public boolean isUndo()
	throws VboInsufficientInitException;

	/**
	 * @param newValue The value to be assigned to the data member
	 *                <bUndo></bUndo> This tablespace serves as Undo
	 *                tablespace:<br> (yes/no)
	 * @exception VboInsufficientInitException
	 */
	public void setUndo(boolean newValue)
	throws VboInsufficientInitException;

	/**
	 * Reads from the database, so it fails with SQL or connection errors rather than init errors.
	 */
	public int getDefaultBlockSize()
	throws VdbSQLException,
		   VdbLostConnectionException;

	/**
	 * @return int Tablespace block size
	 * @exception VboInsufficientInitException
	 */
	public int getBlockSize()
	throws VboInsufficientInitException;

	/**
	 * @param newValue The value to be assigned to the data member
	 *                <blockSize></blockSize> Tablespace block size
	 * @exception VboInsufficientInitException
	 */
	public void setBlockSize(int newValue)
	throws VboInsufficientInitException;
	
	/**
	 * Value is held in the bigfile attribute, which defaults to false.
	 */
	public void setBigfile(boolean newValue)
	throws VboInsufficientInitException;
	
	public boolean isBigfile()
	throws VboInsufficientInitException;

	/**
	 * Queries the database, so it can fail with SQL or connection errors.
	 */
	public String getDefaultTempTablespace()
	throws VdbSQLException,
		   VdbLostConnectionException;

	/**
	 * @return VbogDatafileItem[] The data files composing the Tablespace
	 * @exception VboInsufficientInitException
	 */
	public VbogDatafileItem[]
	getAllDatafileItems()
	throws VboInsufficientInitException;

	/**
	 * Deletes a datafile item from the list of datafiles connected to this
	 * tablespace, both in the current cache of the tablespace attributes
	 * and, in case the model is not a newly created one, in VBO's
	 * persistence.
	 * 
	 * @param fileName Name of the datafile.
	 * @param deleteFile Whether the datafile should be deleted in the
	 *            Oracle datastore.
	 */
	public void
	deleteDatafileItem (String fileName,
	                    boolean deleteFile)
	throws VboInsufficientInitException,
		   VboDataSourceUpdateException;

	/**
	 * Inserts a datafile item.
	 * 
	 * @throws VboInsufficientInitException
	 */
	public void
	addDatafileItem (VbogDatafileItem dfItem)
	throws VboInsufficientInitException;

	/**
	 * Returns the datafile at the given position.
	 */
	public VbogDatafile
	getDatafileAt(int pos)
	throws VboInitFailureException,
		   VboInsufficientInitException;

	/**
	 * Checks whether the datafile with the given IOID is new.
	 * 
	 * @exception VboInsufficientInitException
	 */
	public boolean
	isDatafileNew(short IOID) throws VboInsufficientInitException;

	/**
	 * @return int Datafile initial size
	 * @exception VboInsufficientInitException
	 */
	public int getInitSize()
	throws VboInsufficientInitException;

	/**
	 * @param newValue The value to be assigned to the data member
	 *                <initSize></initSize> Datafile initial size
	 * @exception VboInsufficientInitException
	 */
	public void setInitSize(int newValue)
	throws VboInsufficientInitException;

	/**
	 * @return short Initial size unit
	 * @exception VboInsufficientInitException
	 */
	public short getInitSizeUnit()
	throws VboInsufficientInitException;

	/**
	 * @param newValue The value to be assigned to the data member
	 *                <initSizeUnit></initSizeUnit> Initial size unit
	 * @exception VboInsufficientInitException
	 */
	public void setInitSizeUnit(short newValue)
	throws VboInsufficientInitException;

	/**
	 * @return int Tablespace default increment
	 * @exception VboInsufficientInitException
	 */
	public int getIncrement()
	throws VboInsufficientInitException;

	/**
	 * @param newValue The value to be assigned to the data member
	 *                <increment></increment> Tablespace default increment
	 * @exception VboInsufficientInitException
	 */
	public void setIncrement(int newValue)
	throws VboInsufficientInitException;

	/**
	 * @return short Tablespace increment unit
	 * @exception VboInsufficientInitException
	 */
	public short getIncrementUnit()
	throws VboInsufficientInitException;

	/**
	 * @param newValue The value to be assigned to the data member
	 *                <incrementUnit></incrementUnit> Tablespace
	 *                increment unit
	 * @exception VboInsufficientInitException
	 */
	public void setIncrementUnit(short newValue)
	throws VboInsufficientInitException;

	/**
	 * @return int Tablespace increment percent
	 * @exception VboInsufficientInitException
	 */
	public int getIncrementPercent()
	throws VboInsufficientInitException;

	/**
	 * @param newValue The value to be assigned to the data member
	 *                <incrementPercent></incrementPercent> Tablespace
	 *                increment percent
	 * @exception VboInsufficientInitException
	 */
	public void setIncrementPercent(int newValue)
	throws VboInsufficientInitException;

	/**
	 * @return int Tablespace minimum size
	 * @exception VboInsufficientInitException
	 */
	public int getMinExtends()
	throws VboInsufficientInitException;

	/**
	 * @param newValue The value to be assigned to the data member
	 *                <minExtends></minExtends> Tablespace minimum size
	 * @exception VboInsufficientInitException
	 */
	public void setMinExtends(int newValue)
	throws VboInsufficientInitException;

	/**
	 * @return int Tablespace maximum size
	 * @exception VboInsufficientInitException
	 */
	public int getMaxExtends()
	throws VboInsufficientInitException;

	/**
	 * @param newValue The value to be assigned to the data member
	 *                <maxExtends></maxExtends> Tablespace maximum size
	 * @exception VboInsufficientInitException
	 */
	public void setMaxExtends(int newValue)
	throws VboInsufficientInitException;

	/**
	 * When resize, rename or shrink this tablespace, all datafiles reuse
	 * mode and extension mode should be set.
	 */

	public void
	setAllDatafileReuse (boolean reuse);

	/**
	 * Applies the extension to every datafile, in the same way setAllDatafileReuse applies reuse.
	 */
	public void
	setAllDatafileExtension (String extension);

	/**
	 * @return int Minimum extent size of this tablespace
	 * @exception VboInsufficientInitException
	 */
	public int getMinExtentSize()
	throws VboInsufficientInitException;

	/**
	 * @param newValue The value to be assigned to the data member
	 *                <minExtentSize></minExtentSize> Minimum extent size
	 *                of this tablespace
	 * @exception VboInsufficientInitException
	 */
	public void setMinExtentSize(int newValue)
	throws VboInsufficientInitException;

	/**
	 * @return short Minimum extent size unit of this tablespace
	 * @exception VboInsufficientInitException
	 */
	public short getMinExtentSizeUnit()
	throws VboInsufficientInitException;

	/**
	 * @param newValue The value to be assigned to the data member
	 *                <minExtentSizeUnit></minExtentSizeUnit> Minimum
	 *                extent size unit of this tablespace
	 * @exception VboInsufficientInitException
	 */
	public void setMinExtentSizeUnit(short newValue)
	throws VboInsufficientInitException;

	/**
	 * Kept separate from isOnline, which returns the bOnline attribute.
	 */
	public boolean isTablespaceOnline()
	throws VboInsufficientInitException;

	public boolean isLocal()
	throws VboInsufficientInitException;

	public void setLocal(boolean flag)
	throws VboInsufficientInitException;

	/**
	 * Expected values are AUTO_ALLOCATION, UNIFORM_ALLOCATION and USER_ALLOCATION; AUTO_ALLOCATION
	 * is the default.
	 */
	public int getAllocation()
	throws VboInsufficientInitException;

	public void setAllocation(int type)
	throws VboInsufficientInitException;

	/**
	 * UNLIMITEDSIZE (-1) means no uniform size is set.
	 */
	public int getUniAllocSize()
	throws VboInsufficientInitException;

	public void setUniAllocSize(int value)
	throws VboInsufficientInitException;

	public short getUniAllocSizeUnit()
	throws VboInsufficientInitException;

	public void setUniAllocSizeUnit(short uint)
	throws VboInsufficientInitException;
	
	/**
	 * The setting is held in bUseDefaults, which defaults to true.
	 */
	public void useDefaultExtentSize(boolean flag) 
	throws VboInsufficientInitException;
	
	public boolean getUseDefaultExtentSize()
	throws VboInsufficientInitException;
	
	public boolean isLogging()
	throws VboInsufficientInitException;

	public void setLogging(boolean flag)
	throws VboInsufficientInitException;


	public boolean isAutoSegmentSpaceMgmt()
	throws VboInsufficientInitException;
	
	public void setAutoSegmentSpaceMgmt(boolean flag)
	throws VboInsufficientInitException;

	public void setTEMFlag(boolean flag);	// used for TEM
	/**
	 * pos selects the entry in the flag array returned by getInReorgFlags.
	 */
	public void setInReorg(int pos, boolean flag)
	throws VboInsufficientInitException; // used for TEM

	public VbogTEMDatafileItem[] getDfList()
	throws VboInsufficientInitException; // used for TEM

	public VbogTEMSegmentItem[] getSegList()
	throws VboInsufficientInitException; // used for TEM

	/**
	 * Each row holds CHUNK_COLUMN_NUMBER values, indexed by BLOCKS, EXTENT_ID and SEGMENT_ID. Free
	 * space and overhead use the negative ids.
	 */
	public int[][] getChunkList()
	throws VboInsufficientInitException; // used for TEM

	public void updateInReorgFlags()
	throws VboInsufficientInitException; // used for TEM

	/**
	 * Each entry is one of the ANALYSIS_ state values, from ANALYSIS_UNKNOWN (-1) to
	 * ANALYSIS_ERROR (2).
	 */
	public int[] getAnalysisFlags()
	throws VboInsufficientInitException; //used for TEM

	public boolean[] getInReorgFlags()
	throws VboInsufficientInitException; // used for TEM

	public String getAnalysisReport()
	throws VboInsufficientInitException, VboInitFailureException;
	
	public void updateAnalysisReport()
	throws VboInsufficientInitException, VboInitFailureException;
	
	public VbogTEMPerformTests getDefaultTests();
	
	public VbogTEMPerformTests getCurrentTests()
	throws VboInsufficientInitException;
	
	public void setCurrentTests(VbogTEMPerformTests perfTests)
	throws VboInsufficientInitException;
	
	public VbogTEMTestPrefs getDefaultPrefs();
	
	public VbogTEMTestPrefs getCurrentPrefs()
	throws VboInsufficientInitException;
	
	public void setCurrentPrefs(VbogTEMTestPrefs testPrefs)
	throws VboInsufficientInitException;
	
	/**
	 * Step states are NOT_PERFORMED, PERFORMED or PERFORMED_DATA_AVAILABLE.
	 */
	public VbogTEMWIPSteps getWIPSteps()
	throws VboInsufficientInitException;
	
	public void setRefresh(boolean refresh)
	throws VboInsufficientInitException;
	
	/**
	 * The analysis state can move through TEM_ANALYSIS to TEM_FINISHED or TEM_ERROR, or through
	 * TEM_CANCELLING to TEM_CANCELLED.
	 */
	public void doTEMAnalysis()
	throws VboInsufficientInitException;
	
	public void cancelAnalysis()
	throws VboInsufficientInitException;

	/**
	 * Queries the database, so it can fail with SQL or connection errors.
	 */
	public boolean isSystemLocal()
	throws VdbSQLException, VdbLostConnectionException;

	/**
	 * Message types are STATE_MESSAGE and PROGRESS_MESSAGE; NULL_MESSAGE is not a message type.
	 */
	public VbogTEMWIPMessage[] getWIPMessages()
	throws VboInsufficientInitException;
	
	/**
	 * These methods declare no checked exceptions.
	 */
	public boolean isOMFMode();
	public void setOMFMode(boolean OMForNot);
	public boolean isOSMMode();
	public void setOSMMode(boolean OSMForNot);
	/**
	 * The diskgroup attribute defaults to an empty string.
	 */
	public void setDefaultDiskgroup(String diskgroup);
	public String getDefaultDiskgroup();
}
