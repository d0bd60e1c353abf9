package oracle.sysman.eml.ecm.compare;

/**
 * Per attribute bind settings that CompareQueryBinds hands back for one column. Identifier columns
 * use the left and right values and the bind flag, and diff columns use the rule and returnSame.
 */
public class CompareQueryAttributeBindData 
{
	/**
	 * @param rule The rule passed along for this attribute.
	 * @param returnSame If true, return SAME records in results for this attribute.  
	 * Also enabled when the owning CompareQueryBinds returns all records.
	 * @param leftIdVal the "left" value for binding an identifier column
	 * @param rightIdVal the "right" value as above
	 * 
	 * Note that only the non-identifier columns can have meaningful values for returnSame.
	 * Identifier columns will not respect this setting.
	 */

	public CompareQueryAttributeBindData(String rule, boolean returnSame, String leftIdVal, String rightIdVal)
	{
		m_rule = rule;
		m_returnSame = returnSame;
		m_leftIdVal = leftIdVal;
		m_rightIdVal = rightIdVal;
		// False means an identifier column is bound with a null flag rather than "B".
		m_onlyBind = false;
	}
	/**
	 * @param rule The rule passed along for this attribute.
	 * @param returnSame If true, return SAME records in results for this attribute.  
	 * Also enabled when the owning CompareQueryBinds returns all records.
	 * @param leftIdVal the "left" value for binding an identifier column
	 * @param rightIdVal the "right" value as above
	 * @param onlyBind Only used if attribute is an identifier.  If so, the column is
	 * marked as bind only ("B")
	 * 
	 * Note that only the non-identifier columns can have meaningful values for returnSame.
	 * Identifier columns will not respect this setting.
	 */

	public CompareQueryAttributeBindData(String rule, boolean returnSame, String leftIdVal, String rightIdVal, boolean onlyBind)
	{
		m_rule = rule;
		m_returnSame = returnSame;
		m_leftIdVal = leftIdVal;
		m_rightIdVal = rightIdVal;
		m_onlyBind = onlyBind;
	}

	public String getRule() 
	{
		return m_rule;
	}

	public boolean getReturnSame() 
	{
		return m_returnSame;
	}

	public String getLeftIdVal() 
	{
		return m_leftIdVal;
	}

	public String getRightIdVal() 
	{
		return m_rightIdVal;
	}
	
	public boolean getOnlyBind()
	{
		return m_onlyBind;
	}
	/**
	 * This default is kept in line with the shared instance that CompareQueryBinds returns for
	 * unmapped attributes.
	 */
	private boolean m_returnSame = false;
	private String m_rule;
	private String m_leftIdVal;
	private String m_rightIdVal;
	private boolean m_onlyBind = false;
}
