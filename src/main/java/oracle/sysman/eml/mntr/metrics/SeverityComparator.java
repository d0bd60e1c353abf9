/*
 * Orders table rows by the integer parsed from their "severityCode" string, ascending. A missing,
 * non-String or non-numeric code counts as -1, so such rows come before any code of zero or more.
 */
package oracle.sysman.eml.mntr.metrics;

import java.io.Serializable;
import java.util.Comparator;

import oracle.cabo.ui.data.DataObject;

class SeverityComparator implements Comparator, Serializable {

    public int compare( Object o1, Object o2 ) {
	DataObject dd1 = (DataObject) o1;
	DataObject dd2 = (DataObject) o2;
	
	int sc1 = -1;
	int sc2 = -1;
	
	try {
	    sc1 = 
		Integer.parseInt((String) dd1.selectValue((Object)null, 
							  "severityCode"));
	}
	catch (Exception e) {
	    sc1 = -1;
	}
	try {
	    sc2 = 
		Integer.parseInt((String) dd2.selectValue((Object)null, 
							  "severityCode"));
	}
	catch (Exception e) {
	    sc2 = -1;
	}
	
	return sc1 - sc2;
    }

}
