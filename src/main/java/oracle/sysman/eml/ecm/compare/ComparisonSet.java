package oracle.sysman.eml.ecm.compare;

import java.util.HashMap;

/** This class describes a comparison set*/

public class ComparisonSet
{

	/**
	 * Queries are kept in a map keyed by collection type.
	 */
	public ComparisonSet(String comparisonSetName)
	{
		m_comparisonSetName = comparisonSetName;
	}

	/** add a comparison query */

	public void addCompareQuery(CompareQuery cq)
	{
		// A second query with the same collection type replaces the first.
		m_comparisonQueries.put(cq.m_collectionType, cq);
	}

	/** return an array of collection Types defined for this set
	 */

	public String[] getCollectionTypes()
	{
		// Order follows the HashMap and is not defined.
		return (String[]) m_comparisonQueries.keySet().toArray(new String[0]);
	}

	/** return the name of the comparison set
	 */

	public String getSetName()
	{
		return m_comparisonSetName;
	}

	HashMap m_comparisonQueries = new HashMap();
	String m_comparisonSetName  = null;

}
