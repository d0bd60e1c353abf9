/*
 * Holds one result row of a comparison: its operation, collection type, key values and differing
 * values. ComparisonObject builds these and groups them in TreeMaps by collection type.
 */
package oracle.sysman.eml.ecm.compare;

/** main result class. This class holds information about a specific entry. e.g.... it holds the
  * operation (update, insert, delete), the identifying key list and the different attribute values...
  */

public class DiffEntry
{
	public DiffEntry(String operation,
			String collectionType,
			NameValueValue[] keyList,
			NameValueValue[] diffList)
	{
		m_operation      = operation;
		m_collectionType = collectionType;
		m_keyList        = keyList;
		m_diffList       = diffList;
	}

	public String getOperation()
	{
		return m_operation;
	}

	public NameValueValue[] getKeyList()
	{
		return m_keyList;
	}

	public NameValueValue[] getDiffList()
	{
		return m_diffList;
	}

	/**
	 * Renders three lines: the operation and collection type joined by a colon, then the keys,
	 * then the diff values, with each list space-separated.
	 */
	public String toString()
	{
		String keyStuff = "   keys = ";
		String otherStuff = "          ";

		for (int i = 0; i < m_keyList.length; i++)
		{
			keyStuff = keyStuff + m_keyList[i].toString() + " ";
		}
		for (int i = 0; i < m_diffList.length; i++)
		{
			otherStuff = otherStuff + m_diffList[i].toString() + " ";
		}
		return  m_operation + ':' + m_collectionType + "\n" +
				keyStuff + "\n" + otherStuff + "\n";
	}
	String m_operation;
	String m_collectionType;
	NameValueValue[] m_keyList;
	NameValueValue[] m_diffList;

	/**
	 * UPDATE, INSERT and DELETE hold the same strings as DIFFERENT, LEFT_ONLY and RIGHT_ONLY.
	 */
	public static final String UPDATE  = "DIFFERENT";
	public static final String INSERT  = "LEFT_ONLY";
	public static final String DELETE  = "RIGHT_ONLY";
	public static final String SAME    = "SAME";

	public static final String DIFFERENT  = "DIFFERENT";
	public static final String LEFT_ONLY  = "LEFT_ONLY";
	public static final String RIGHT_ONLY = "RIGHT_ONLY";
	
	/**
	 * Single-letter value type codes; getDiffQueries sends STRING's "S" for every column it binds.
	 */
	public static final String NUMBER     = "N";
	public static final String STRING     = "S";
	public static final String DATE_TIME  = "D";
}
