package oracle.sysman.emSDK.targetData;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * This class generates the queries for
 * getting target information from the reposiotry.
 */
public class TargetsQueryGenerator {
	private BasicQuery m_query = null;
	
	/**
	 * Return query
	 * @return BasicQuery 
	 */
	public BasicQuery getQuery() 
	{ 
		return m_query; 
	}
	
	/**
	 * Set Query 
	 * @param q 
	 */
	public void setQuery(BasicQuery q) 
	{ 
		m_query = q; 
	}
	
	/**
	 * Generate queries
	 * @param request 
	 * @throws DataRequestException 
	 */
	public void generateQueries(DataRequest request) throws DataRequestException
	{
		HashMap targets = request.getTargetRequests();
		// With no target requests, a single query over all targets is built with empty filter
		// arguments.
		if (targets == null || targets.size() <= 0)
		{
			buildDefaultQuery();
		}
		else
		{
			// Init query
			setQuery(new BasicQuery());
			
			// Iterate target requests
			Set tgtKeys = targets.keySet();
			Iterator tgtIter = tgtKeys.iterator();
			while (tgtIter.hasNext())
			{
				// Get a target request
				TargetKey tk = (TargetKey) tgtIter.next();
				TargetRequest target = (TargetRequest) targets.get(tk);
				if (target == null)
				{
					// A null value under a key stops generation with an exception, leaving the
					// query partly built.
					throw new DataRequestException("TargetRequest is null");
				}
		
				// Start to build query string
				buildQuery(target);
			}
			// The footer is appended only once, after every target clause has been joined with OR.
			finishSQL();
		}
		
		// Add handler back into query
		getQuery().setResultHandler(new TargetsResultHandler());		
	}
	
	/**
	 * Build default queries
	 */
	private void buildDefaultQuery()
	{
		BasicQuery bq = new BasicQuery();
		String[] args = new String[3];
		// All three placeholders of TARGETS_CLAUSE are filled with empty strings, so no filter is
		// applied.
		args[0] = ""; 	args[1] = ""; args[2] = "";
		bq.setQuery(getBaseSQL());
		bq.addToQuery(MessageFormat.format(CommonSQL.TARGETS_CLAUSE, args));
		bq.addToQuery(CommonSQL.TARGETS_FOOTER);
		setQuery(bq);
	}
	
	/**
	 * Build queries for a target request
	 * @param target 
	 */
	private void buildQuery(TargetRequest target)
	{
		BasicQuery bq = getQuery();
		TargetKey tk = target.getTargetKey();
		
		// Init args
		String[] args = new String[3];
		// Each non-empty piece ends in " AND " so the pieces can be joined inside TARGETS_CLAUSE.
		args[0] = getFullClause(getRegExpClause(CommonSQL.TARGETS_TYPE_CLAUSE, tk.getTargetType()), "AND");
		args[1] = getFullClause(getRegExpClause(CommonSQL.TARGETS_TGT_CLAUSE, tk.getTargetName()), "AND");
		args[2] = getFullClause(getStatusClause(target.getStatusIDs()), "AND"); 

		// Add bind parameters
		if(!args[0].trim().equals("")) {
			bq.addToBindParameters(tk.getTargetType());
		}
		if(!args[1].trim().equals("")) {
			bq.addToBindParameters(tk.getTargetName());
		}

		// Build string
		if (bq.getQuery() == null)
		{
			bq.setQuery(getBaseSQL());
			bq.addToQuery(MessageFormat.format(CommonSQL.TARGETS_CLAUSE, args));
		}
		else
		{
			bq.addToQuery(" OR " + MessageFormat.format(CommonSQL.TARGETS_CLAUSE, args));
		}
		
		// Done; set query
		setQuery(bq);
	}
	
	private void finishSQL()
	{
		getQuery().addToQuery(CommonSQL.TARGETS_FOOTER);
	}
	
	// Return base SQL string
	private String getBaseSQL()
	{
		return (CommonSQL.TARGETS_SELECT_ALERTS);
	}
	
    /**
     * Build the sql clause based on the Status IDs.
     * By default, we are not negating the sql claus
     * @param statusIDs
     * @return Status SQL clause
     */
    private String getStatusClause(int[] statusIDs)
    {
    	return getStatusClause(statusIDs, true);
    }
    
    /**
     * Create a status clause
     * @param statusIDs
     * @param inclusive
     * @return Status SQL clause, or an empty string if there are no ids
     */
    private String getStatusClause(int[] statusIDs, boolean inclusive)
    {
		String sql = CommonSQL.TARGETS_STATUS_CLAUSE;
		String EQ = " = ";
		String IN = " in ";
		
    	// Check for exclusion
    	if (!inclusive)
    	{
    		EQ = " != ";
    		IN = " not in ";
    	}
    	
    	// Build string only if we have some ids
    	if ((statusIDs != null) && (statusIDs.length > 0))
		{
    		// Append possible single id
	    	if (statusIDs.length == 1)
		    {
	    		// Status ids are written straight into the SQL as numbers, not as bind parameters;
	    		// a single id gives, for example, " = 5".
	    		sql = sql + EQ + statusIDs[0];
		    }
			else
			{
				// Build new clause with comma seperation
				sql = sql + IN + "(";
				for (int i = 0; i < statusIDs.length; i++)
				{
					if (i != 0)
					{
						sql = sql + ", ";
					}
					sql = sql + statusIDs[i];
				}
				
				sql = sql + ")";
			}
			
			return sql;
		}
		else
		{
			// An empty string lets getFullClause leave out the status filter and its AND.
			return "";
		}
    }
    
	/**
	 * Output a like|equal expression
	 * @param clause 
	 * @param val 
	 * @return String expression
	 */
    private String getRegExpClause(String clause, String val)
    {
    	if ((val == null) || (val.trim().equals("")))
    	{
    		return "";
    	}
    	else
    	{
			// A value containing % is matched with LIKE as a pattern; otherwise it is matched
			// exactly.
			if (val.indexOf("%") >= 0)
			{
				return clause + " LIKE ? ";
			}
			else
			{
				return clause + " = ? ";
			}
    	}
    }
	
	/**
	 * Append clause with appender
	 * @param clause 
	 * @param appender 
	 * @return clause with appender
	 */
	private String getFullClause(String clause, String appender) 
	{ 
		// Blank clauses are returned unchanged so that no stray AND is added.
		if (!clause.trim().equals(""))
		{
			clause = clause + " " + appender + " ";
		}
		
		return clause;
	}
}
