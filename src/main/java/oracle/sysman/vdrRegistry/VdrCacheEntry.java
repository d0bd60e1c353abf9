package oracle.sysman.vdrRegistry;

/**
 * The class contains information related to configuration  tree\register registry keys. 
 * It contains the handle to store either keys or properties of an keys ( Values ). 
 */
class VdrCacheEntry {
	private String    	m_strParentKey = null;

	/**
	 * A value of -1 marks a root entry that has no parent.
	 */
	private int    		m_nParentKeyId = -1;
	private int        	m_nKeyId = -1;
	private String    	m_strValue = new String("");

	/**
	 * Constructor.
	 */
	VdrCacheEntry(int keyId, String strValue, String  strParentKey, int parentKeyId) 
	{				
		// The value may be null when the registry row has no value, because the constructor
		// overwrites the default.
		m_strValue = strValue;	    	
		m_strParentKey = strParentKey;
		m_nParentKeyId = parentKeyId;
		m_nKeyId = keyId;
	}				 
		
	
	/**
	 * Returns Parent Key Id
	 * @return m_nParentKeyId
	 */
	 int getParentKeyId (){
	 	return m_nParentKeyId;
	 }
	
	/**
	* Returns Key Id
	 */
	int getKeyId (){
		return m_nKeyId;
	}	

	/**
	 * Returns Parent Key
	 * @return m_strParentKey
	 */
	String getParentKey(){
		return m_strParentKey;
	}

	/**
	 * Returns Value for the corresponding Key
	 * @return m_strValue
	 */
	String getValue(){
		return m_strValue;
	}
}
