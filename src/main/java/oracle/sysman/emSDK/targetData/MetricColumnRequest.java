package oracle.sysman.emSDK.targetData;

/**
 * 	Wrapper object for the operations and logic for Columns on 
 * 	individual metrics on a Target before it is queried.
 *
 *	Objects in this wrapper represent a single MetricColumn 
 * 	(or instance of a column for a given metric).  
 */


public class MetricColumnRequest extends Column {

	/**
	 * Constructor
	 * 
	 * @param columnName  Name of the column 
	 */
	public MetricColumnRequest(String columnName) {
		// Only the name is given here; everything else comes from Column.
		super(columnName);
	}
}
