/*
 * Orders WebappJ2eeUrlComponent objects by a single field chosen by the key string given at
 * construction. Text fields compare case-insensitively with null placed first. Numeric fields
 * compare by the sign of their difference. The schema key casts both objects to
 * WebappJ2eeUrlJDBCConnection and compares the looked-up schemas.
 */
package oracle.sysman.eml.webapp.data;

import java.io.IOException;
import java.util.Comparator;

import javax.servlet.ServletException;

 public class WebappJ2eeUrlComponentComparator implements Comparator  {

	/**
	 * Every compare call checks this against the WebappJ2eeUrlComponent key constants with equals,
	 * so it must be non-null.
	 */
	public String key;

    WebappJ2eeUrlComponentComparator(String sortKey) {
    	key=sortKey;
    }

    public int compare(Object o1, Object o2) {
    	// If either argument is null the result is -1, whichever side the null is on.
    	if (o1==null || o2==null) return -1;
		WebappJ2eeUrlComponent comp1=(WebappJ2eeUrlComponent) o1;
		WebappJ2eeUrlComponent comp2=(WebappJ2eeUrlComponent) o2;
		// Each branch picks one getter pair. A key matching none of the branches falls through to
		// -1.
		if (key.equals(WebappJ2eeUrlComponent.ID_KEY))
			return compareString(comp1.getId(),comp2.getId());
		else if (key.equals(WebappJ2eeUrlComponent.NODE_ATTRIBUTE_KEY))
			return compareString(comp1.getNodeAttribute(),comp2.getNodeAttribute());
		else if (key.equals(WebappJ2eeUrlComponent.TOTAL_TIME_KEY))
			return compareNumber(comp1.getTotalTime(),comp2.getTotalTime());
		else if (key.equals(WebappJ2eeUrlComponent.HITS_KEY))
			return compareNumber(comp1.getTotalInvocations(),comp2.getTotalInvocations());
		else if (key.equals(WebappJ2eeUrlComponent.COMPONENT_TIME_KEY))
			return compareNumber(comp1.getComponentTime(),comp2.getComponentTime());
		else if (key.equals(WebappJ2eeUrlComponent.SUBCOMPONENT_TIME_KEY))
			return compareNumber(comp1.getSubComponentTime(),comp2.getSubComponentTime());
		else if (key.equals(WebappJ2eeUrlComponent.TYPE_KEY))
			return compareString(comp1.getType(),comp2.getType());
		else if (key.equals(WebappJ2eeUrlComponent.PERC_RANK_KEY))
			return compareNumber(comp1.getPercentOfRequest(),comp2.getPercentOfRequest());
		else if (key.equals(WebappJ2eeUrlComponent.APPLICATION_KEY))
			return compareString(comp1.getApplication(),comp2.getApplication());
		else if (key.equals(WebappJ2eeUrlComponent.SCHEMA_KEY)) {
			// Both objects must be WebappJ2eeUrlJDBCConnection, since a ClassCastException is not
			// caught. The schema is fetched with a null pageInfo, and a ServletException or
			// IOException from that lookup is swallowed, leaving -1.
			try {
				WebappJ2eeUrlJDBCConnection conn1=(WebappJ2eeUrlJDBCConnection) comp1;
				WebappJ2eeUrlJDBCConnection conn2=(WebappJ2eeUrlJDBCConnection) comp2;
				return compareString(conn1.getSchema(null),conn2.getSchema(null));
			} catch (ServletException se) {
			} catch (IOException io) {
			}

		}
		return -1;

	}

	/**
	 * The sign of the difference decides the result: for 2.5 and 4.0, res is -1.5, so the result
	 * is -1.
	 */
	private static int compareNumber(double num1, double num2) {
		double res=num1-num2;
		if (res==0) return 0;
		else if (res>0) return 1;
		else return -1;
	}

	/**
	 * Null sorts before any non-null value. "abc" against "ABD" compares equal up to the last
	 * letter and returns a negative value.
	 */
	private static int compareString(String val1,String val2) {
		if (val1==null && val2==null) return 0;
		else if (val1==null  && val2!=null) return -1;
		else if (val1!=null  && val2==null) return 1;
		else return String.CASE_INSENSITIVE_ORDER.compare(val1,val2);
	}

}
