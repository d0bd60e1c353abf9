/*
 * Maps attribute names to CompareQueryAttributeBindData for one collection type and carries a
 * return flag. ComparisonObject copies the flag into each query it builds, and falls back to a
 * shared all-null default for any attribute with no entry.
 */
package oracle.sysman.eml.ecm.compare;

import java.util.HashMap;

/** This class is made to feed a comparison object */


public class CompareQueryBinds extends HashMap
{

	public CompareQueryBinds(short returnFlag)
	{
		m_returnFlag = returnFlag;
	}

	public CompareQueryBinds()
	{
		m_returnFlag = RETURN_DIFFS;
	}

	public boolean getReturnSame()
	{
		// True only for RETURN_ALL (0x3); RETURN_DIFFS (0x1) shares its low bit but does not
		// count.
		return m_returnFlag == RETURN_ALL;
	}
	
	public short getReturnFlag()
	{
		return m_returnFlag;
	}

	public void setReturnFlag(short returnFlag)
	{
		m_returnFlag = returnFlag;
	}

	public void putAttributeBindData(String attributeName, CompareQueryAttributeBindData abd)
	{
		put(attributeName, abd);
	}

	public CompareQueryAttributeBindData getAttributeBinds(String attributeName)
	{
		CompareQueryAttributeBindData cqabd = (CompareQueryAttributeBindData) get(attributeName);
		if (cqabd == null)
		{
			// The shared default has a null rule and null ids, with returnSame and onlyBind false.
			cqabd = defaultCQABD;
		}
		return cqabd;
	}

	private short m_returnFlag = RETURN_DIFFS;
	private static final CompareQueryAttributeBindData defaultCQABD = 
			new CompareQueryAttributeBindData(null, false, null, null);

	public final static short RETURN_NONE = 0x0;
	public final static short RETURN_DIFFS = 0x1;
	public final static short RETURN_ALL  = 0x3;
}
