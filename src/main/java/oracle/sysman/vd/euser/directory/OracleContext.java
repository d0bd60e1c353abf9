/*
 * Holds the attributes of a directory entry that extends CommonNameRec: version, nickname,
 * application GUID, password policy, user search bases and the orclVersionComp and orclDbOidAuth
 * values. Each has a plain getter and setter with no checks. toString returns the inherited name,
 * and equality looks only at the user search bases.
 */
package oracle.sysman.vd.euser.directory;

	public class OracleContext extends CommonNameRec
	{
	    public OracleContext()
	    {
	    }

	    public OracleContext(String dn)
	    {
	    	super(dn);
	    }

	    public void setorclVersionComp(String orclVersionComp)
	    {
	        m_orclVersionComp = orclVersionComp;
	    }

	    public String getorclVersionComp()
	    {
	        return m_orclVersionComp;
	    }

	    public void setOrclDbOidAuth(String orclDbOidAuth)
	    {
	    	m_orclDbOidAuth = orclDbOidAuth;
	    }

	    public String getOrclDbOidAuth()
	    {
	    	return m_orclDbOidAuth;
	    }
	    

	    /*
	     * @return nickname
	     */
	    public String getNickName()
	    {
	    	return m_nickname;
	    }
	    
	    public void setNickName(String nickName)
	    {
	        m_nickname = nickName;
	    }    
	    
	    /**
	     * Returns the stored array itself, so changes to its elements show up in this object and
	     * in equals.
	     */
	    public String[] getUserSearchBases()
	    {
	        return m_bases;
	    }
	    
	    public void setUserSearchBases(String[] searchBases)
	    {
	        m_bases = searchBases;
	    }
	    
	    public String getPasswordPolicy()
	    {
	        return m_policy;
	    }

	    public void setPasswordPolicy(String passwordPolicy)
	    {
	        m_policy = passwordPolicy;
	    }
	    
	    public String getVersion()
	    {
	        return m_version;
	    }

	    public String getApplicationGUID()
	    {
	        return m_guid;
	    }

	    public void setVersion(String version)
	    {
	        m_version = version;
	    }

	    public void setApplicationGUID(String applicationGUID)
	    {
	        m_guid = applicationGUID;
	    }

	    public String toString()
	    {
	        return getName();
	    }

	    /**
	     * Two contexts are equal when their search base arrays have the same length and each pair
	     * at the same index is equal as a DistinguishedName. Order matters, so bases x, y and y, x
	     * differ, and all other fields are ignored. Both objects need non-null search bases, since
	     * their lengths are read directly.
	     */
	    public boolean equals(Object obj) 
	    {
	    	boolean bEqual = true;

	        if (obj instanceof OracleContext) {
	        	String sSearchBases[] = getUserSearchBases();
	        	String sOthers[] = ((OracleContext)obj).getUserSearchBases();
	        	if (sSearchBases.length == sOthers.length)
	        	{
	        		for (int i=0; i<sSearchBases.length; i++)
	        		{
	        			DistinguishedName dnSearchBase, dnOther;
	        			
	        			// Parsing each string into a DistinguishedName makes the comparison follow
	        			// DistinguishedName.equals rather than plain string equality.
	        			dnSearchBase = new DistinguishedName(sSearchBases[i]);
	        			dnOther = new DistinguishedName(sOthers[i]);

	        			if (!dnSearchBase.equals(dnOther))
	        			{
	        				bEqual = false;
	        				break;
	        			}	        				
	        		}
	        	}
	        	else
	        	{
	        		bEqual = false;
	        	}
	        }
	        else { 
	        	bEqual = false;
	        }
	        return bEqual;
	    }    
	    
	    /**
	     * @brief The version
	     */	    
  	    protected String m_version = null;

  	    /**
	     * @brief nickname
	     */
	    protected String m_nickname = null;
	
	    /**
	     * @brief The application GUID
	     */	    
  	    protected String m_guid = null;
  	    
	    /**
	     * @brief the ldap User ID
	     */	    
  	    protected String m_userID = null;
  	    
	    /**
	     * @brief The password policy
	     */	    
  	    protected String m_policy = null;

  	    /**
	     * @brief The orclVersionComp
	     * 
	     */	    
  	    protected String m_orclVersionComp = null;

  	    /**
	     * @brief The orclDbOidAuth
	     * 
	     */	    
  	    protected String m_orclDbOidAuth = null;

  	    /**
	     * @brief The user search bases
	     */  
  	    protected String[] m_bases = null;
}
