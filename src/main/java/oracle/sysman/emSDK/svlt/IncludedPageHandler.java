package oracle.sysman.emSDK.svlt;

/**
 * Base class for handlers of included pages. <br>
 * <p>
 * The subclass will do the following things:
 * <ul>
 * <li> prepare the data for the included pages.
 * <li> handle events for the included pages.
 * </ul>
 * 
 */
public abstract class IncludedPageHandler {

	/**
	 * Prepare the data for the included pages. The default implementation does
	 * nothing and returns true.
	 */
	public boolean prepareData(PageInfo pageInfo) {
		// Returning true signals that data preparation succeeded; subclasses override this only
		// when they have data to prepare.
		return true;
	}

	/**
	 * Handle arbitrary events. The default implementation returns the
	 * parent page forward unchanged.
	 */
	public PageForward handleEvent(PageInfo pageInfo, PageForward parentPageForward) {
		// Returning parentPageForward leaves the parent's navigation decision unchanged.
		return parentPageForward;
	}

	/**
	 * Cleanup the previously handled data.
	 * <br> 
	 * <p>
	 * The default implementation does nothing.
	 */
	public void cleanup(PageInfo pageInfo) {
	}

}
