package oracle.sysman.vto;

import oracle.ewt.lwAWT.BufferedFrame;

/**
 * A wizard object that shows its own wizard (rather than the console's dynamic wizard) when an
 * object is created with a wizard.
 */
public interface VtoWizardLauncher
{
    /**
     * Shows the wizard with the frame as its owner.
     */
    void launchWizard(BufferedFrame frame);
}
