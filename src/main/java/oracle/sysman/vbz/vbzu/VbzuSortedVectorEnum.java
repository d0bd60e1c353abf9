/*
 * Walks a sorted vector's elements one at a time, optionally skipping those whose key does not
 * compare equal to a filter. Once the elements run out, it returns null instead of throwing.
 */
package oracle.sysman.vbz.vbzu;

import java.util.Enumeration;
import java.util.NoSuchElementException;

public class VbzuSortedVectorEnum 
{
	private Enumeration m_Enum = null;
	private VbzuComparableObject m_filter = null;
	
	public VbzuSortedVectorEnum(VbzuSortedVector s)
	{
		m_Enum = s.elements();
	}
	public VbzuSortedVectorEnum(VbzuSortedVector s, VbzuComparableObject filter)
	{
		m_Enum = s.elements();
		m_filter = filter;
	}
	
	public VbzuBtreeElement nextElement()
	{
		VbzuBtreeElement next = null;
		try
		{
			if (m_filter == null)
			{
				next = (VbzuBtreeElement) m_Enum.nextElement();
			}
			else
			{
				// Skipping continues until a key matches or the end is reached.
				do
				{
					next = (VbzuBtreeElement) m_Enum.nextElement();
				} while (next.getKey().compareTo(m_filter) != 0);
			}
		}
		catch (NoSuchElementException e)
		{
			// do not throw this - just return null; 
			next = null;
		}
		return next;
	}
}
