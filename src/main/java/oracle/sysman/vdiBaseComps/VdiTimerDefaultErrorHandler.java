/*
 * Default error handler that writes each reported message to the trace output and ignores the
 * timer argument.
 */
package oracle.sysman.vdiBaseComps;

import oracle.sysman.vxx.vxxt.VxxtTRACE;

class VdiTimerDefaultErrorHandler implements VdiTimerErrorHandler {
  public VdiTimerDefaultErrorHandler() {}
  public void handleError(String error, VdiTimer timer) {
    VxxtTRACE.out(error);
  }
}
