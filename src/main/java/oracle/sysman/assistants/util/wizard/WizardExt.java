package oracle.sysman.assistants.util.wizard;

/**
 * The frame of an assistant's wizard (the cluster wizards' WizardExt), which can enable some
 * pages and disable others at once.
 */
public class WizardExt extends oracle.ops.wizardext.WizardExt
{
  public WizardExt(WizardObject object)
  {
    super(object);
  }

  public WizardObject getWizardObject()
  {
    return (WizardObject) super.getWizardObject();
  }

  public void enableDisablePages(String[] enable, String[] disable)
  {
    if (enable != null)
      enablePages(enable);
    if (disable != null)
      disablePages(disable);
  }
}
