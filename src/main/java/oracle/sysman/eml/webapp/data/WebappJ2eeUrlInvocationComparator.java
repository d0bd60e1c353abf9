/*
 * Orders WebappJ2eeUrlComponentInvocation objects by one field chosen by a key string that matches
 * that class's key constants. It applies the same null and case-insensitive text rules and the
 * same sign-of-difference numeric rule as the component comparator.
 */
package oracle.sysman.eml.webapp.data;

import java.util.Comparator;

 public class WebappJ2eeUrlInvocationComparator implements Comparator  {

	/**
	 * Read by getInvocations to tell whether a requested sort repeats the previous key.
	 */
	public String key;

    /**
     * Package-private, so instances are built only in this package, such as in the invocation
     * class's static comparator map.
     */
    WebappJ2eeUrlInvocationComparator(String sortKey) {
    	key=sortKey;
    }

    public int compare(Object o1, Object o2) {
    	// If either argument is null the result is -1, whichever side the null is on.
    	if (o1==null || o2==null) return -1;
		WebappJ2eeUrlComponentInvocation comp1=(WebappJ2eeUrlComponentInvocation) o1;
		WebappJ2eeUrlComponentInvocation comp2=(WebappJ2eeUrlComponentInvocation) o2;
		// ID and TYPE compare the component's text fields. EXCLUSIVE uses component time, CALLOUT
		// uses sub-component time and RANK_PERC uses percent of request.
		if (key.equals(WebappJ2eeUrlComponentInvocation.ID_KEY))
			return compareString(comp1.getComponent().getId(),comp2.getComponent().getId());
		else if (key.equals(WebappJ2eeUrlComponentInvocation.TOTAL_TIME_KEY))
			return compareNumber(comp1.getTotalTime(),comp2.getTotalTime());
		else if (key.equals(WebappJ2eeUrlComponentInvocation.HITS_KEY))
			return compareNumber(comp1.getTotalHits(),comp2.getTotalHits());
		else if (key.equals(WebappJ2eeUrlComponentInvocation.EXCLUSIVE_KEY))
			return compareNumber(comp1.getComponentTime(),comp2.getComponentTime());
		else if (key.equals(WebappJ2eeUrlComponentInvocation.CALLOUT_KEY))
			return compareNumber(comp1.getSubComponentTime(),comp2.getSubComponentTime());
		else if (key.equals(WebappJ2eeUrlComponentInvocation.TYPE_KEY))
			return compareString(comp1.getComponent().getType(),comp2.getComponent().getType());
	   else if (key.equals(WebappJ2eeUrlComponentInvocation.RANK_PERC_KEY))
					return compareNumber(comp1.getPercentOfRequest(),comp2.getPercentOfRequest());

	// A key matching no branch yields -1.
	return -1;
	}

	private static int compareNumber(double num1, double num2) {
		// For 3.0 and 3.0 the difference is 0, so 0 is returned. For 5.0 and 1.0 it returns 1.
		double res=num1-num2;
		if (res==0) return 0;
		else if (res>0) return 1;
		else return -1;
	}

	private static int compareString(String val1,String val2) {
		if (val1==null && val2==null) return 0;
		else if (val1==null  && val2!=null) return -1;
		else if (val1!=null  && val2==null) return 1;
		else return String.CASE_INSENSITIVE_ORDER.compare(val1,val2);
	}

}
