/*
 * Callback that receives an error message together with the timer it concerns.
 */
package oracle.sysman.vdiBaseComps;

public interface VdiTimerErrorHandler
{
  public void handleError(String aErrorMsg, VdiTimer aTimer);
}
