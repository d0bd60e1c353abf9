package oracle.sysman.eml.rsc.page.prog;

/**
 * <p><code>ProgressPageResourceBundleID</code> defines constants for <code>ProgressPageResourceBundle</code>.
 */
public final class ProgressPageResourceBundleID
{
	/**
	 * A tip of cancel button or link.
	 */
	public static final String CANCEL_TIP = "CANCEL_TIP";

	/**
	 * A header of the page.
	 */
	public static final String PAGE_HEADER = "PAGE_HEADER";

	/**
	 * A message showed when operation is canceling.
	 */
	public static final String CANCELING_MESSAGE = "CANCELING_MESSAGE";

	/**
	 * Prevents instantiation.
	 */
	private ProgressPageResourceBundleID(){}
}
