package oracle.sysman.assistants.util.wizard;

/**
 * The wizard of an assistant (the cluster wizards' WizardObject), whose wizard is the assistants'
 * WizardExt. addPages adds the pages (getPageAt 0 .. getNumPages - 1) to the wizard; an assistant
 * overrides it to set the pages up once they are all there.
 */
public abstract class WizardObject extends oracle.ops.wizardext.WizardObject
{
  public WizardObject()
  {
    super();
    // The wizard gets this object before any subclass constructor body has run.
    m_wizard = new WizardExt(this);
  }

  public WizardExt getWizard()
  {
    return (WizardExt) m_wizard;
  }

  public abstract oracle.ops.wizardext.WizardPageExt getPageAt(int index);

  /**
   * Adds the pages to the wizard (called when the wizard is created).
   */
  public void addPages()
  {
    // Runs the inherited page adding through WizardExt, since WizardExt.addPages calls back here.
    getWizard().addObjectPages();
  }

  public void enablePages(String[] pageNames)
  {
    getWizard().enablePages(pageNames);
  }

  public void disablePages(String[] pageNames)
  {
    getWizard().disablePages(pageNames);
  }

  public void enableDisablePages(String[] enable, String[] disable)
  {
    getWizard().enableDisablePages(enable, disable);
  }

  /**
   * Shows the page (validating the page left when asked).
   */
  public void gotoPage(oracle.ops.wizardext.WizardPageExt page, boolean doValidation)
  {
    getWizard().gotoPage(page, doValidation);
  }
}
