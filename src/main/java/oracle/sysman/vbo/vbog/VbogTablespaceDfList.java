/*
 * Sorted list of tablespace datafile attributes that orders entries by file_id whenever the
 * comparison mask has the FILEID_MASK bit set.
 */
package oracle.sysman.vbo.vbog;

import oracle.sysman.vxx.VxxSortedList;

public class VbogTablespaceDfList extends VxxSortedList {
	
	public final static int FILEID_MASK = 1;
	
	public VbogTablespaceDfList (int initialCapacity) {
		super (initialCapacity);
	}
	
	/**
	 * Returns -1, 0 or 1 by file_id. For example, ids 3 and 5 give -1, and ids 5 and 5 give 0. If
	 * the FILEID_MASK bit is clear, or a cast fails and the exception is swallowed, the result
	 * stays 0.
	 */
	public int
	compareWithMask (final Object compare, final Object compareTo, final int mask) {
		VbogTablespaceDatafileAttributes firstArg;
		VbogTablespaceDatafileAttributes secondArg;
		int returnValue = 0;
		
		try {
			firstArg = (VbogTablespaceDatafileAttributes) compare;
			secondArg = (VbogTablespaceDatafileAttributes) compareTo;
			if (returnValue == 0 && ((mask & FILEID_MASK) > 0)) {
				returnValue = (firstArg.file_id < secondArg.file_id) ? -1 : 1;
				returnValue = (firstArg.file_id == secondArg.file_id) ? 0 : returnValue;
			}
		}
		catch (ClassCastException cce) {
			/* Nothing to do here: method would not be called if parameter not type of
			 * VbogTablespaceDatafileAttributes!
			 */
		}

		return (returnValue);
	}
	
	/**
	 * The cast alone does the check. An argument of the wrong type throws ClassCastException to
	 * the caller.
	 */
	public void checkInstanceOf (final Object parameter) throws ClassCastException {
		VbogTablespaceDatafileAttributes tabspaceInfoDummy;
		tabspaceInfoDummy = (VbogTablespaceDatafileAttributes) parameter;
	}	

}
