package oracle.sysman.emSDK.targetData;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * Query implementation for querying metric data.
 */


public class MetricValuesQuery extends BasicQuery implements QueryResultHandler {
	
	/**
	 * Constructor
	 */
	public MetricValuesQuery() {
		setResultHandler(this);
	}
	
	
	/**
	 * Binds the parameters based on the order they were added in once the
	 * Statement is created.
	 *
	 * @param  stmt	PreparedStatement
	 *
	 * @see oracle.sysman.emSDK.targetData.BasicQuery#addToBindParameters
	 *
	 * @exception SQLException Thrown for problems binding any of the parameters
	 */
	public void bindParameters(PreparedStatement stmt) throws SQLException{
		ArrayList params = getBindParameters();
		if (params != null) {
			int ctr=1;
			for (int i=0; i<params.size(); i++) {
				// Each entry holds six values in this order: type, name, metric, column, end time,
				// begin time. Six placeholders are used per entry, so 3 entries bind positions 1
				// to 18.
				ArrayList al = (ArrayList)params.get(i);
				stmt.setString(ctr, (String)al.get(0));
				ctr++;
				stmt.setString(ctr,(String)al.get(1));
				ctr++;
				stmt.setString(ctr,(String)al.get(2));
				ctr++;
				stmt.setString(ctr,(String)al.get(3));
				ctr++;
				// Elements 4 and 5 must be java.util.Date; a null there throws
				// NullPointerException.
				Timestamp ts = new Timestamp(((Date)al.get(4)).getTime());
				stmt.setTimestamp(ctr,ts);
				ctr++;
				ts = new Timestamp(((Date)al.get(5)).getTime());
				stmt.setTimestamp(ctr,ts);
				ctr++;
			}
		}
	}


	/**
	 * Returns the data found in the ResultSet as an array of Target
	 * instances. 
	 * All Targets will have Metric and Column objects attached in
	 * a hierarchy.
	 *
	 * @param  rset	Result of the metric query
	 *
	 * @return Object[]	The Targets, or null if there are none
	 *
	 * @exception SQLException Thrown for problems getting any of the data
	 */
	public Object[] handleResult(ResultSet rset) throws SQLException {
		HashMap targets = new HashMap();
		// Rows are read 100 at a time from the driver.
		rset.setFetchSize(100);
		while( rset.next() ) {
			// Column 1 is the type and column 2 the name, which is why they are swapped into the
			// TargetKey constructor.
			TargetKey tk = new TargetKey(rset.getString(2),rset.getString(1));
			Target t = (Target)targets.get(tk);
			if (t == null) {
				t = new Target(tk);
			}
			
			Metric m = t.getMetric(rset.getString(3));
			if (m == null) {
				m = new Metric(rset.getString(3));
			}
			
			Column c = m.getColumn(rset.getString(4));
			if (c == null) {
				c = new Column(rset.getString(4));
			}
			
			// Integer comparison with == is by identity, so this relies on the granularity being
			// the same Integer object as the constant. Raw rows flagged 1 in column 9 get a string
			// sample from column 8 instead.
			if ((getGranularity() == TimeProperties.EM_RAW) && (rset.getInt(9) == 1) ) {
				c.addColumnValue(getGranularity(),new Sample(rset.getString(6),rset
				.getTimestamp(5), rset.getString(8) ) );
			} else {
				// Every other row adds a numeric sample from column 7.
				c.addColumnValue(getGranularity(),new Sample(rset.getString(6),rset
				.getTimestamp(5), rset.getBigDecimal(7)));
			}
			m.addColumn(c);
			t.addMetric(m);
			targets.put(tk, t);
		}
		if ((targets != null) && (targets.size() > 0)) {
			Target[] t = new Target[targets.size()];
			return (Target[])targets.values().toArray(t);
		}
		return null;
	}
	
	
	/**
	 * Gets the Granularity associated with this Query
	 *
	 * @return Integer	you must use the names of
	 *                    oracle.sysman.emSDK.targetData.TimeProperties static variables
	 */
	public Integer getGranularity() {
		return m_gran;
	}
	
	
	/**
	 * Sets the Granularity associated with this Query
	 *
	 * @param  g	you must use the names of
	 *                    oracle.sysman.emSDK.targetData.TimeProperties static variables
	 */
	public void setGranularity(Integer g) {
		m_gran = g;
	}
	
	private Integer m_gran = null;
}
