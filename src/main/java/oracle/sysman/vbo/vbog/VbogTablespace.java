package oracle.sysman.vbo.vbog;

import oracle.sysman.vbo.VboDBObject;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Tablespace defines a container for tables, indexes and rollback segments.
 * Each tablespace is mapped on one or several datafiles. This class defines
 * the attributes of the Tablespace.<br>
 * 
 */

public interface VbogTablespace extends VbogTablespaceOperations, VboDBObject,
										IDLEntity
{
	
	/**
	 * GENERAL_INIT to TEM_ANALYSIS_INIT are distinct bits and can be OR-ed together; BLOCKS,
	 * EXTENT_ID and SEGMENT_ID index the CHUNK_COLUMN_NUMBER columns of one chunk row. The
	 * negative ids never collide with real ids, which start at START_OF_BLOCK_ID.
	 */
	public static final int GENERAL_INIT = 0x01,
							EXTEND_INIT = 0x02,
							TEM_INIT = 0x04,
							TEM_ANALYSIS_INIT = 0x08,
							CHUNK_COLUMN_NUMBER = 3,
							// These constants define the entries in the chunk
							// arrays (ie chunk[][], dfc[][] and seg[][])
							BLOCKS = 0, // number of blocks
							EXTENT_ID = 1, // unique id of datafile/extent/segment
							SEGMENT_ID = 2, // oid of segment
							// The following two constants are invented extent ids
							// used to represent "free space" and "overhead",
							// respectively
							FREE_SPACE_EXTENT_ID = -1,
							FREE_SPACE_SEGMENT_ID = -1,
							OVERHEAD_EXTENT_ID = -2,
							OVERHEAD_SEGMENT_ID = -2,
							START_OF_BLOCK_ID = 1,
	 		// analysis state defines
	 		ANALYSIS_UNKNOWN = -1, ANALYSIS_OK = 0, ANALYSIS_WARNING = 1,
	 		ANALYSIS_ERROR = 2;
	
	/**
	 * The value ranges overlap: NOT_PERFORMED and STATE_MESSAGE are both 1, so a value only has
	 * meaning together with the call it came from.
	 */
	public static final short DATA_COLLECTION_TABLESPACE = 1,
							  DATA_COLLECTION_ROWCHAINING = 2,
							  DATA_COLLECTION_INDEX = 3,
							  // the following ones are the "real" tem modes
							  TEM_ANALYSIS = 4,
	 						  TEM_ERROR = 5,
	 						  TEM_FINISHED = 6,
	 						  TEM_CANCELLING = 7,
	 						  TEM_CANCELLED = 8,
	 					// the following values should be used when calling
	 					// getWIPSteps
	 					NOT_PERFORMED = 1,
	 					PERFORMED = 2,
	 					PERFORMED_DATA_AVAILABLE = 3,
	 					// the following messages types are retrieved
	 					// when calling getWIPMessages
	 					STATE_MESSAGE = 1, // messages including step number
	 					PROGRESS_MESSAGE = 2, // task progress messages
	 					NULL_MESSAGE = 3; // this constant is no message type

}
