// A stand-in for the desktop widget toolkit's WizardListener, written from its callers here.
package oracle.ewt.wizard;

import java.util.EventListener;

public interface WizardListener extends EventListener
{
  void wizardSelectionChanged(WizardEvent e);

  void wizardApplyState(WizardEvent e);

  void wizardCanceled(WizardEvent e);

  void wizardFinished(WizardEvent e);
}
