package oracle.sysman.vda.vdae;

import oracle.sysman.emSDK.client.omsClient.EventNotification;

/******************************************************************
 * The abstract base class that the individual filter components extend
 *****************************************************************/
abstract class VdaeEventFilterComponent {
	/**
	 *<p>A wildcard has a special meaning and must only appear if it is the
	 *   entire value string. If used, it means they don't care about the
	 *   value of that particular attribute.
	 */
	protected static char   wildCardChar='*';
	/**
	 * Matching is by exact equality, so "*" only counts as a wildcard when it is the entire
	 * string, never as part of one.
	 */
	protected static String wildCardString="*";
	public  static boolean isWildcard(String s)
	{
		return s.equals(wildCardString)?
			true:
			false;
	}
	/**
	 *<p>The value string and it's negation factor</p>
	 */
	private boolean negate;
	protected String value;
	protected String identifier;

	/**
	 * A Filter Component's apply method returns True if the notification
	 * passes the filter (should be forwarded) else False.
	 * @param en EventNotification to be applied
	 * @return boolean forwarding recommendation
	 */
	abstract boolean applyCriterion(EventNotification en);
	/**
	 * Returns the negated criterion if required.
	 * @param en EventNotification to be applied
	 * @return boolean the criterion result, negated if this component is negated
	 */
	public final boolean apply(EventNotification en)
	{
		// Negation is applied here once, so subclasses implement only the plain test.
		boolean rtn = applyCriterion(en);
		return negate?(!rtn):rtn;
	}

	/**
	 * Returns the identifier string
	 */
	public String getIdentifier()
	{
		return identifier;
	}
	/**
	 * Return the 'current' value string
	 */
	public String getValue()
	{
		return value;
	}
	/**
	 * Returns the negation factor
	 * @return boolean true if negated criterion
	 */
	public boolean getNegationFactor()
	{
		return negate;
	}

	/**
	 * A leading "!" in the value string marks the criterion as negated.
	 * @param id the identifier
	 * @param s the value string from the registry
	 */
	VdaeEventFilterComponent(String id,String s)
	{
		identifier=id;

		// An empty value throws StringIndexOutOfBoundsException here; a value of "!" alone gives a
		// negated empty value.
		if (s.charAt(0) == '!')
		{
			negate = true;
			value = s.substring(1);
		}
		else
		{
			negate = false;
			value = s;
		}
	}
	/**
	 *<p>Override java.lang.Object.toString()</p>
	 */
	public String toString()
	{
		return getIdentifier()+(negate?" != ":" = ")+getValue();
	}
}
