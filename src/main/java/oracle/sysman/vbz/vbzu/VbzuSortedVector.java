package oracle.sysman.vbz.vbzu;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Keeps VbzuBtreeElement entries in ascending key order by compareTo. Every operation is a linear
 * scan.
 */
public class VbzuSortedVector
{
	private Vector m_vector;
	/**
	 * Unique by default; put then throws on a key that compares equal to an existing one.
	 */
	private boolean m_unique = true;
	
	/**
	 * Sorted vector constructor
	 */
	public VbzuSortedVector()
	{
		m_vector = new Vector();
	}

	public void setUnique(boolean yesOrNo)
	{
		m_unique = yesOrNo; 
	}


	/**
	 * Returns an enumeration of the elements of this sorted vector
	 * @return		enumeration of VbzuBtreeElement objects
	 */
	public Enumeration elements()
	{
		return m_vector.elements();
	}

	/**
	 * Is there an element associated with the key?
	 * key is of type VbzuComparableObject
	 * @param key		key of item to search for
	 * @return			item's value (if found) null (if not found; can also mean item's value not found)
	 */
	public Object get(VbzuComparableObject key)
	{
		VbzuBtreeElement element = null;
		boolean found = false;
		// Lookup uses equals, not compareTo, and stops at the first match. A stored null value
		// cannot be told apart from a missing key.
		for (int i = 0; i < m_vector.size(); i++)
		{
			element = (VbzuBtreeElement)m_vector.elementAt(i);
			if (element.getKey().equals(key))
			{
				found = true;
				break;
			}
		}
		return found? element.getValue() : null;
	}

	/**
	 * Is the sorted vector empty?
	 * @return	true: empty; false: not empty
	 */
	public boolean isEmpty()
	{
		return (m_vector.size() == 0);
	}

	/**
	 * Returns an enumeration of the elements (key-value pairs) of this sorted vector
	 * @return		enumeration of VbzuBtreeElement objects
	 */
	public Enumeration keys()
	{
		return m_vector.elements();
	}

	/**
	 * Create a new element in the sorted vector and associate a value.
	 * key is of type VbzuComparableObject.
	 * @param key		key of item to search for
	 * @param value		value to be associated with key; value is of type Object
	 * @exception VbzuUniquenessException
	 */
	public void put(VbzuComparableObject key, Object value) throws VbzuUniquenessException
	{
		Object previous = null;
		VbzuBtreeElement element = new VbzuBtreeElement();
		element.init(key, value);
		
		boolean found = false, last = false;
		int i, cmp_less = 0, cmp_greater = 0;
		
		// insert before the first greater key
		for (i=0; i<m_vector.size(); i++)
		{
			cmp_less = key.compareTo(((VbzuBtreeElement)m_vector.elementAt(i)).getKey());
			// Equal keys do not stop the scan, so when duplicates are allowed a new entry goes
			// after existing equal ones.
			if (cmp_less < 0)
			break;
			// Since the vector is sorted, every equal key lies before the first greater one, so
			// this check sees all of them.
			if (m_unique && cmp_less == 0)
				throw new VbzuUniquenessException(VbzuMsgs.getMessage("1001"));
		}
		// When no greater key exists, i equals the size and the element is appended.
		m_vector.insertElementAt(element, i); 
	}
	
	/**
	 * Get sorted vector count
	 * @return		count (number of elements)
	 */
	public int size()
	{
		return m_vector.size();
	}
	
	/**
	 * Remove the key-value pair from sorted vector and return removed value, if any
	 * key is of type VbzuComparableObject.
	 * @param key		key of item to search for
	 * @return			item's value (if found) null (if not found; can also mean item's value not found)
	 */
	public Object remove(VbzuComparableObject key)
	{
		VbzuBtreeElement element = null;
		boolean found = false;
		// Only the first element with an equal key is removed.
		for (int i = 0; i < m_vector.size(); i++)
		{
			element = (VbzuBtreeElement)m_vector.elementAt(i);
			if (element.getKey().equals(key))
			{
				m_vector.removeElementAt(i);
				found = true;
				break;
			}
		}
		return found? element.getValue() : null;
	}	
}
