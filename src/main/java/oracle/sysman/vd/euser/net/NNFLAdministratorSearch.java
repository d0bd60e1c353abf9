/*
 * Holds one selected search kind as an int, meant to be one of the SEARCH_ constants (0 to 9, with
 * 99 as SEARCH_TYPE_LAST).
 */
package oracle.sysman.vd.euser.net;

public class NNFLAdministratorSearch
{	
	public static int SEARCH_ENTERPRISE_USERS       = 0;
	public static int SEARCH_ENTERPRISE_DOMAINS     = 1;
	public static int SEARCH_ENTERPRISE_ROLES       = 2;
	public static int SEARCH_ENTERPRISE_DATABASES   = 3;
	public static int SEARCH_ALL_ENTRIES            = 4;       //Search all entries 
	public static int SEARCH_SUBSCHEMASUBENTRY      = 5;       //Search for subschemasubentry
	public static int SEARCH_CATALOGS               = 6;
	public static int SEARCH_MAPPINGS               = 7;
	public static int SEARCH_ORACLE_CONTEXTS        = 8;
	public static int SEARCH_ORACLE_CONTEXT_USERS   = 9;
	public static int SEARCH_TYPE_LAST              = 99;

	/**
	 * Starts at 0, which equals SEARCH_ENTERPRISE_USERS; setSearch stores any int without checking
	 * it against the constants.
	 */
	private int m_searchType = 0;

	public void setSearch(int s)
	{
		m_searchType = s;
	}

	public int getSearch()
	{
		return m_searchType;
	}

}
