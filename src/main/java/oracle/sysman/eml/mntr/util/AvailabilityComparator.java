package oracle.sysman.eml.mntr.util;

import java.io.Serializable;
import java.util.Comparator;

import oracle.cabo.ui.data.DataObject;

/**
 *  Compare two availability data objects, sorting first by current status,
 *  then by availability value, then by target name.
 */
public class  AvailabilityComparator
		implements Comparator, Serializable
{
	/**
	 *  Constructor for the AvailabilityComparator object
	 */
	public AvailabilityComparator() { }

	private TargetNameComparator        m_nameComparator = new TargetNameComparator();
	/**
	 * Lower values sort earlier. Order: undefined (-100), up, blackout, pending, down, agent down,
	 * agent unreachable, then error (-1) last.
	 */
	private static int ERROR_AVAIL_ORDER = -1;
	private static int AGENT_UNREACHABLE_AVAIL_ORDER = -2;
	private static int AGENT_DOWN_AVAIL_ORDER = -3;
	private static int DOWN_AVAIL_ORDER = -4;
	private static int STATUS_PENDING_AVAIL_ORDER = -5;
	private static int BLACKOUT_AVAIL_ORDER = -6;
	private static int UP_AVAIL_ORDER = -7;
	private static int UNDEFINED_AVAIL_ORDER = -100;

	/**
	 * Compare two availability objects by their current status code and then by
	 * their availability value. Lower availability sorts first, so that worst-case
	 * availability will show up first among targets of the same status.
	 *
	 * @param objO 1st Object to compare
	 * @param objT 2nd Object to compare
	 * @return Results of the comparison for its two arguments/instances for order.
	 */

	public int compare(Object objO, Object objT)
	{
		DataObject dObjO = (DataObject)objO;
		DataObject dObjT = (DataObject)objT;

		// Any failure while parsing, including a null or non-String value, gives -1. The switch
		// then maps that to UNDEFINED, so such targets sort first.
		int currStatusO  = -1;
		try
		{
			currStatusO = Integer.parseInt((String)dObjO.selectValue(null, "currentStatusCode"));
		}
		catch(Exception ex)
		{
			currStatusO = -1;
		}

		int currStatusT = -1;
		try
		{
			currStatusT = Integer.parseInt((String)dObjT.selectValue(null, "currentStatusCode"));
		}
		catch(Exception ex)
		{
			currStatusT = -1;
		}

		switch(currStatusO)
		{
		case 0:
			currStatusO = DOWN_AVAIL_ORDER;
			break;
		case 1:
			currStatusO = UP_AVAIL_ORDER;
			break;
		case 2:
			currStatusO = ERROR_AVAIL_ORDER;
			break;
		case 3:
			currStatusO = AGENT_DOWN_AVAIL_ORDER;
			break;
		case 4:
			currStatusO = AGENT_UNREACHABLE_AVAIL_ORDER;
			break;
		case 5:
			currStatusO = BLACKOUT_AVAIL_ORDER;
			break;
		case 6:
			currStatusO = STATUS_PENDING_AVAIL_ORDER;
			break;
		default:
			currStatusO = UNDEFINED_AVAIL_ORDER;
		}

		switch(currStatusT)
		{
		case 0:
			currStatusT = DOWN_AVAIL_ORDER;
			break;
		case 1:
			currStatusT = UP_AVAIL_ORDER;
			break;
		case 2:
			currStatusT = ERROR_AVAIL_ORDER;
			break;
		case 3:
			currStatusT = AGENT_DOWN_AVAIL_ORDER;
			break;
		case 4:
			currStatusT = AGENT_UNREACHABLE_AVAIL_ORDER;
			break;
		case 5:
			currStatusT = BLACKOUT_AVAIL_ORDER;
			break;
		case 6:
			currStatusT = STATUS_PENDING_AVAIL_ORDER;
			break;
		default:
			currStatusT = UNDEFINED_AVAIL_ORDER;
		}

		if(currStatusO != currStatusT)
		{
			// Both values lie between -100 and -1, so this subtraction cannot overflow.
			return currStatusO - currStatusT;
		}

		String availStrO = (String)dObjO.selectValue(null, "availName");
		String availStrT = (String)dObjT.selectValue(null, "availName");
		// A missing or unparsable availability counts as -1.0, which is below any real value, so
		// it sorts first.
		double availO = 0.0;
		try {
		  if (availStrO == null) {
		    availO = -1.0;
		  } else {
		    availO = Double.parseDouble(availStrO);
		  }
		} catch (Exception e) {
		  availO = -1.0;
		}
		double availT = 0.0;
		try {
		  if (availStrT == null) {
		    availT = -1.0;
		  } else {
		    availT = Double.parseDouble(availStrT);
		  }
		} catch (Exception e) {
		  availT = -1.0;
		}
		//Sort availability in ascending order, lowest first.
        double retValDbl = availO-availT;
        // The difference is reduced to its sign, because casting a fractional double to int could
        // turn a small gap such as 0.4 into 0.
        if(retValDbl>0.0)
            return 1;
        else if(retValDbl<0)
            return -1;
        else
			//If still the same, sort by target names.
			return m_nameComparator.compare(objO, objT);
	}
}
