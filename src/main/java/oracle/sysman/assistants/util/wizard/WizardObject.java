package oracle.sysman.assistants.util.wizard;

/**
 * The wizard of an assistant (the cluster wizards' WizardObject), whose wizard is the assistants'
 * WizardExt.
 */
public abstract class WizardObject extends oracle.ops.wizardext.WizardObject
{
  public WizardObject()
  {
    super();
    m_wizard = new WizardExt(this);
  }

  public WizardExt getWizard()
  {
    return (WizardExt) m_wizard;
  }

  public abstract oracle.ops.wizardext.WizardPageExt getPageAt(int index);
}
