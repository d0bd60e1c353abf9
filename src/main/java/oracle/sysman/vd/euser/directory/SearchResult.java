/*
 * Wraps a Vector of search result objects with delegating list methods and an in-place sort. sort
 * copies the elements to an array, orders it with a recursive quicksort driven by a
 * caller-supplied SearchResultComparitor, then refills the same Vector. The comparator sits in a
 * static field, so it is shared by all instances and replaced by each sort call.
 */
package oracle.sysman.vd.euser.directory;

import java.util.Vector;

import oracle.sysman.vt.euser.util.AdminTRACE;

public class SearchResult implements Cloneable
{
    public SearchResult()
    {
        m_results = new Vector();
    }

    /**
     * Returns the live Vector, so changes made through it are seen by size, elementAt and sort.
     */
    public Vector getResults()
    {
        return m_results;
    }

    public int size()
    {
        return m_results.size();
    }

    public Object elementAt(int index)
    {
        return m_results.elementAt(index);
    }

    public void copyInto(Object[] obj)
    {
        m_results.copyInto(obj);
    }

    public void addElement(Object obj)
    {
        m_results.addElement(obj);
    }
    
    public void removeAllElements()
    {
    	m_results.removeAllElements();
    }

    public void sort(SearchResultComparitor comp)
    {
        m_comp = comp;
        
        // The size check is needed: for an empty array qsort would read objects[0] as its pivot
        // and fail.
        if (m_results != null && m_results.size() > 0)
        {
            Object[] objects = new Object[m_results.size()];
            m_results.copyInto(objects);
            objects = getSortedBuffer(objects, objects.length);
            
            m_results.removeAllElements();
            
            for (int i=0; i< objects.length; i++)
            {
                m_results.addElement(objects[i]);
            }
        }

    }

    private Object[] getSortedBuffer(Object[] objects, int length)
    {
        qsort(objects, 0, length - 1);
        return objects;
    }

    /**
     * Partitions around the middle element, moving i up and j down past items already on the
     * correct side and swapping when both stop. It then recurses on each side that holds more than
     * one item. For 3, 1, 2 the pivot is 1 and the first swap gives 1, 3, 2; sorting the right
     * part then gives 1, 2, 3. Equal items can be swapped, so the order is not stable.
     */
    private void qsort(Object[] objects, int startIndex, int endIndex)
    {
        int i = startIndex;
        int j = endIndex;
        
        int iMid = (startIndex + endIndex) / 2;
        Object pivot = objects[iMid];
        
        do
        {
            while (m_comp.isLessThan(objects[i], pivot) && i < endIndex)
            {
                i++;
            }
            
            while (m_comp.isLessThan(pivot, objects[j]) && j > startIndex)
            {
                j--;
            }
            if (i <= j)
            {
                Object tmpObject = objects[i];
                objects[i] = objects[j];
                objects[j] = tmpObject;
                i++;
                j--;
            }
            
        } while (i <= j);

        if (startIndex < j)
        {
            qsort(objects, startIndex, j);
        }
        if (i < endIndex)
        {
            qsort(objects, i, endIndex);
        }
    }

    protected void debug(String str) {
		AdminTRACE.out("SearchResult: " + str);
	}

    private Vector m_results = null;
    
    private static SearchResultComparitor m_comp = null;
}
