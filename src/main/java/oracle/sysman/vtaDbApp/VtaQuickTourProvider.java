package oracle.sysman.vtaDbApp;

import oracle.sysman.emSDK.client.omsClient.QuickTourProvider;

/**
 * This interface is used by Quick Tours when operating in a standalone VTA context.
 */
public interface VtaQuickTourProvider extends QuickTourProvider
{

  /**
   * Invokes the named Quick Tour.
   *
   * @param quickTourName The name of the Quick Tour to show.
   * @return The Quick Tour launch token.
   */
  public Object showQuickTour(String quickTourName);

}
