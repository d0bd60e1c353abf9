/*
 * Holds one cached value and its timestamps. isValid compares the age since creation or since last
 * access against maxAllowedTime, as validPolicy selects.
 */
package oracle.sysman.emSDK.svc.cache;

/*
 * Internal class.
 */
class CacheEntry
{
	public boolean isValid()
	{
		boolean valid = false;
		long curTime = System.currentTimeMillis();

		switch (validPolicy)
		{
		case CacheManager.VALID_POLICY_CREATION_TIME:
		{
			valid = (curTime - creationTime < maxAllowedTime);
		}
		break;

		case CacheManager.VALID_POLICY_MAX_INACTIVE_TIME:
		{
			valid = (curTime - lastAccessTime < maxAllowedTime);
		}
		break;
		}

		// Any other policy value leaves valid false, so the entry counts as expired.
		return valid;
	}

	Object value;
	long creationTime;
	long lastAccessTime;
	long maxAllowedTime;
	int validPolicy;
}
