package oracle.sysman.emSDK.targetData;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

/**
 * This is the ResultHandler for targets query.
 */
public class TargetsResultHandler implements QueryResultHandler 
{
	/**
	 * Handle output ResultSet.
	 */
	public Object[] handleResult(ResultSet rset) throws SQLException
	{
		// Init hash table for targets
		HashMap targets = new HashMap();
		
		// Iterate through all results
		while (rset.next())
		{
			// Read first two columns
			TargetKey tk = new TargetKey(rset.getString(2), rset.getString(1));
			
			// Get target object
			Target t = (Target) targets.get(tk);

			// Create new if not exist
			if (t == null) 
			{ 
				// Rows are merged by key, so a later row for the same target overwrites its status
				// and counts.
				t = new Target(tk); 
			}

			// Populate alert info
			t.setStatus(rset.getInt(3));
			t.setCriticalCount(rset.getInt(4));
			t.setWarningCount(rset.getInt(5));

			// Add target to table
			targets.put(tk, t);
		}
		
		// Check for null; then make output
		if ((targets != null) && (targets.size() > 0))
		{
			Target[] t = new Target[targets.size()];
			return (Target[]) targets.values().toArray(t);
		}
		else
		{
			// An empty result gives null, not an empty array.
			return null;
		}
	}
}
