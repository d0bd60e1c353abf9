package oracle.sysman.emSDK.client.omsClient;

/**
 * Shows the Quick Tour (an overview presentation) that the logon dialog offers.
 */
public interface QuickTourProvider
{
    /**
     * Called when the tour is requested; it returns nothing and declares no exceptions.
     */
    public void showQuickTour();
}
