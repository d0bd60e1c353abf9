package oracle.sysman.assistants.util.wizard;

/**
 * A page of an assistant's wizard (the cluster wizards' WizardPageExt) in the assistants'
 * WizardExt.
 */
public abstract class WizardPageExt extends oracle.ops.wizardext.WizardPageExt
{
  protected WizardPageExt()
  {
    super();
  }

  public WizardExt getWizard()
  {
    // The cast holds only while the page sits in the assistants' WizardExt.
    return (WizardExt) super.getWizard();
  }
}
