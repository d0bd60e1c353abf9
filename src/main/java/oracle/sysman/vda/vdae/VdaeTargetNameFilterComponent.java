package oracle.sysman.vda.vdae;

import oracle.sysman.emSDK.client.omsClient.EventNotification;

/**
 * Filter component on the target name of a notification: passes when it equals the value (compared
 * without case), or always for the wildcard.
 */
public class VdaeTargetNameFilterComponent extends VdaeEventFilterComponent
{
	public VdaeTargetNameFilterComponent(String id, String s)
	{
		super(id, s);
	}

	/**
	 * The wildcard passes before the target is read at all, so any notification matches it.
	 */
	boolean applyCriterion(EventNotification en)
	{
		if (isWildcard(value))
			return true;
		// Reads the name field of the event's target; a null name never matches a specific value.
		Object actual = en.getTarget().name;
		return actual != null && value.equalsIgnoreCase(String.valueOf(actual));
	}
}
