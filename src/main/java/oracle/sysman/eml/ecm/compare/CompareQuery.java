package oracle.sysman.eml.ecm.compare;

/** This class is made to feed a comparison set */
public class CompareQuery
{

	/**
	 * @param collectionType The collect type we're comparing
	 * @param identifierColumns An array of columns bound to a left and a right value
	 * @param matchColumns An array of columns that must be an identical match on both sides
	 * @param diffColumns An array of columns that are simply compared
	 * @param viewQuery The left side query (the right side query is left null)
	 */
	public CompareQuery(String collectionType,
			String[] identifierColumns, String[] matchColumns, 
			String[] diffColumns, String viewQuery)
	{
		m_collectionType = collectionType;
		m_identifierColumns = identifierColumns;
		m_matchColumns = matchColumns;
		m_diffColumns = diffColumns;
		m_firstViewQuery = viewQuery;
		// A null right side query is passed to the database as a null attribute, and
		// maybeNeedParens leaves null unchanged.
		m_secondViewQuery = null;
	}
	
	/**
	 * @param collectionType The collect type we're comparing
	 * @param identifierColumns An array of columns bound to a left and a right value
	 * @param matchColumns An array of columns that must be an identical match on both sides
	 * @param diffColumns An array of columns that are simply compared
	 * @param firstViewQuery The left side query
	 * @param secondViewQuery The right side query
	 */
	public CompareQuery(String collectionType,
			String[] identifierColumns, String[] matchColumns, 
			String[] diffColumns, String firstViewQuery, String secondViewQuery)
	{
		m_collectionType = collectionType;
		m_identifierColumns = identifierColumns;
		m_matchColumns = matchColumns;
		m_diffColumns = diffColumns;
		m_firstViewQuery = firstViewQuery;
		m_secondViewQuery = secondViewQuery;
	}

	/**
	 * These fields are read directly by ComparisonObject.getDiffQueries, and m_collectionType is
	 * also the key in ComparisonSet. Each array is used as given, without a copy, so later changes
	 * by the caller still take effect.
	 */
	String m_collectionType;
	String[] m_identifierColumns;
	String[] m_matchColumns;
	String[] m_diffColumns;
	String m_firstViewQuery;
	String m_secondViewQuery;
}
