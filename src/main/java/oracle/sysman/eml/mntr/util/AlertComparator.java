package oracle.sysman.eml.mntr.util;

import java.io.Serializable;
import java.util.Comparator;

import oracle.cabo.ui.data.DataObject;

/**
 *  Orders targets by descending critical alert count, then by descending
 *  warning count, then by target name.
 */
public class  AlertComparator
		implements Comparator, Serializable
{
	/**
	 *  Constructor for the AlertComparator object
	 */
	public AlertComparator() { }

	/**
	 * Used only to break ties after both counts are equal.
	 */
	private TargetNameComparator m_nameComparator = new TargetNameComparator();

	/**
	* Compares its two arguments/instances for order.  Returns a negative integer, zero, or positive
	* integer as the first argument is less than, equal to, or greater than the second.
	* The implementor must ensure that sgn(compare(x, y)) == -sgn(compare(y, x)) for all x and y.
	* (This implies that compare(x, y) must throw an exception if and only if compare(y, x)
	* throws an exception.) The implementor must also ensure that the relation is transitive:
	* ((compare(x, y) > 0) && (compare(y, z) > 0)) implies compare(x, z) > 0. Finally, the implementor
	* must ensure that compare(x, y)==0 implies that sgn(compare(x, z))==sgn(compare(y, z)) for all z.
	*
	* @param objO 1st Object to compare
	* @param objT 2nd Object to compare
	* @return Results of the comparison for its two arguments/instances for order.
	*/

	public int compare(Object objO, Object objT)
	{
		DataObject dObjO = (DataObject)objO;
		DataObject dObjT = (DataObject)objT;
        int nCT = 0;
        int nCO = 0;
        try
        {
            // The names are swapped: nCT holds the first object's count and nCO the second's. A
            // null or non-numeric value becomes -1 and sorts after every real count. A value that
            // is not a String throws ClassCastException.
            nCT = Integer.parseInt((String)dObjO.selectValue(null, "criticalCountName"));
        }
        catch(NumberFormatException ex)
        {
            nCT = -1;
        }
        try
        {
            nCO = Integer.parseInt((String)dObjT.selectValue(null, "criticalCountName"));
        }
        catch(NumberFormatException ex)
        {
            nCO = -1;
        }
        // The second minus the first gives descending order: 5 critical against 2 gives -3, so the
        // 5 sorts first. Very large counts could overflow the subtraction.
        int diff = nCO-nCT;
        if(diff!=0)
            return diff;
        else
        {
            int nWT = 0;
            int nWO = 0;
            try
            {
                nWT = Integer.parseInt((String)dObjO.selectValue(null, "warningCountName"));
            }catch(NumberFormatException ex)
            {
                nWT = -1;
            }
            try
            {
                nWO = Integer.parseInt((String)dObjT.selectValue(null, "warningCountName"));
            }
            catch(NumberFormatException ex)
            {
                nWO = -1;
            }
            // Warnings are also descending, again with the first object's value held in nWT.
            int retVal = nWO-nWT;
            if(retVal == 0) {
				retVal = m_nameComparator.compare(objO, objT);
            }
            return retVal;
        }
	}
}
