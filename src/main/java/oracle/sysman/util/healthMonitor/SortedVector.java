package oracle.sysman.util.healthMonitor;

import java.util.Comparator;
import java.util.Vector;

/**
 * Class to generate sorted vector of objects. Requires the comparator to
 * do the comparison.
 */
public final class SortedVector extends Vector
{
	private Comparator m_comp; // Comparator used by this vector

	/**
	 * Constructor
	 * @param comp comparator to be used for comparing elements
	 */
	public SortedVector(Comparator comp)
	{
		m_comp = comp;
	}

	/**
	 * Insert new object in vector at the right place. The object is
	 * not supposed to be present already.
	 * @return null if insertion succeeded without replacing any other object.
	 * Otherwise the object in the vector replaced.
	 * @param object The object to be inserted.
	 */
	public synchronized Object insertElement (Object object)
	{
		return insertElement(object, false);
	}

	/**
	 * Insert new object in vector at the right place. The object is
	 * not supposed to be present already.
	 * @return null if insertion succeeded without replacing any other object.
	 * Otherwise the object in the vector replaced.
	 * @param object The object to be inserted.
	 * @param replIfExist if true and object already present, then it is replaced.
	 */
	public synchronized Object insertElement (Object object, boolean replIfExist)
	{
		int i = 0;
		Object objRepl = null;
		int numElems = size();
		for (i = 0; i < numElems; i++)
		{
			Object currentObj = elementAt(i);
			// Elements are kept in ascending comparator order; a new object goes before the first
			// element greater than it.
			int compVal = m_comp.compare(currentObj, object);
			if (compVal == 0)
			{
				objRepl = currentObj;
				// Without replIfExist an equal element stays and the new one is inserted in front
				// of it, so both remain and the old one is still returned.
				if (replIfExist)
				{
					removeElementAt(i);
				}
				insertElementAt(object, i);
				break;
			}
			else if (compVal > 0)
			{
				insertElementAt(object, i);
				break;
			}
		}
		// i reaches numElems only when no break happened, meaning the object sorts last or the
		// vector was empty.
		if (i >= numElems)
		{
			addElement(object);
		}
		return objRepl;
	}

	
}
