package oracle.sysman.vda.vdae;

import oracle.sysman.emSDK.client.omsClient.EventNotification;

/**
 * Filter component on the event name of a notification: passes when it equals the value (compared
 * without case), or always for the wildcard.
 */
public class VdaeNameFilterComponent extends VdaeEventFilterComponent
{
	public VdaeNameFilterComponent(String id, String s)
	{
		super(id, s);
	}

	/**
	 * The wildcard passes before the event is read, so a notification with no name still matches
	 * it.
	 */
	boolean applyCriterion(EventNotification en)
	{
		if (isWildcard(value))
			return true;
		// A null name never matches a specific value; a non-string one compares by its
		// String.valueOf text.
		Object actual = en.getEventName();
		return actual != null && value.equalsIgnoreCase(String.valueOf(actual));
	}
}
