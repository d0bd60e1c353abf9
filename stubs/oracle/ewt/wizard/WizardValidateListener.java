// A stand-in for the desktop widget toolkit's WizardValidateListener (a page checks itself before the wizard leaves it), written from its callers here.
package oracle.ewt.wizard;

import java.util.EventListener;

public interface WizardValidateListener extends EventListener
{
  /** Cancel the event to keep the wizard on the page. */
  void wizardValidatePage(WizardEvent e);
}
