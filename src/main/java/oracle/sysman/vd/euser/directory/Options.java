package oracle.sysman.vd.euser.directory;

import oracle.sysman.vd.euser.esm.Esms.EsmsDirObjectPackage.OptionsCorbaRec;

/**
 * @brief this class is used to hold the Options record found in Oracle
 *        Context(s)
 */
public class Options extends CorbaConverter 
{
	/**
	 * @see getMaxTime()
	 */
	@SuppressWarnings("unused")
	public int m_maxTime = 0;

	/**
	 * @see getMaxResults()
	 */
	@SuppressWarnings("unused")
	public int m_maxResults = 0;

	/**
	 * @see getUserSearchFilter()
	 */
	@SuppressWarnings("unused")
	public String m_userSearchFilter = null;

	/**
	 * @see getUserSearchBase()
	 */
	@SuppressWarnings("unused")
	public String m_userSearchBase = null;

	public Options(int iMaxTime, int iMaxResults, String sUserSearchFilter, String sUserSearchBase)
	{
		m_maxTime = iMaxTime;
		m_maxResults = iMaxResults;
		m_userSearchFilter = sUserSearchFilter;
		m_userSearchBase = sUserSearchBase;
	}

	
	/**
	 * Keeps the record so getCorbaRec returns this same object instead of rebuilding it, so later
	 * field edits are not reflected there.
	 */
	public Options(OptionsCorbaRec rec)
	{
		this(rec.maxTime, rec.maxResults, rec.userSearchFilter, rec.userSearchBase);
		m_corbaRec = rec;
	}
	
	public int getMaxTime()
	{
		return m_maxTime;
	}

	public int getMaxResults()
	{
		return m_maxResults;
	}

	public String getUserSearchFilter()
	{
		return m_userSearchFilter;
	}

	public String getUserSearchBase()
	{
		return m_userSearchBase;
	}
	
	/**
	 * @brief return true if the contents of this Object are [still] valid.
	 * @return false if any edits have invalidated the values!
	 */
	public boolean validContent()
	{
		boolean bInvalid = false;
		if (m_userSearchFilter == null || m_userSearchFilter.length() <= 0)
		{
			bInvalid = true;
		}
		
		if (m_userSearchBase == null || m_userSearchBase.length() <= 0)
		{
			bInvalid = true;
		}

		return !bInvalid;
	}	

	public Object getCorbaRec()
	{
		Object rec = null;
		if (m_corbaRec == null) {
			rec = new OptionsCorbaRec(m_maxTime, m_maxResults,
				m_userSearchFilter, m_userSearchBase);
		} else if (m_corbaRec instanceof OptionsCorbaRec) {
			rec = m_corbaRec;
		} else {
			try {
				throw new Exception("unexpected existing object type!");
			} catch (Exception e) {
				e.printStackTrace();
			}				
		}
		return rec;
	}
}
