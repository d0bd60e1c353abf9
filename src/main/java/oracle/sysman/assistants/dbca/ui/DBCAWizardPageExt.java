package oracle.sysman.assistants.dbca.ui;

import oracle.ewt.wizard.Wizard;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.wizard.WizardExt;
import oracle.sysman.assistants.util.wizard.WizardObject;
import oracle.sysman.assistants.util.wizard.WizardPageExt;

/** 
 * Contains methods needed by all DBCA wizard page objects.
 */
public abstract class DBCAWizardPageExt extends WizardPageExt
{
  protected DBCAWizardPageExt()
  {
    super();
  }

  /**
   * Gets the host object associated with the wizard page, this is the top
   * level "back end" of DBCA
   * @return the Host object, or null if the page is not in a DBCA wizard
   */
  public Host getHost()
  {
    // A parent that is not a Wizard makes this cast throw rather than return null.
    Wizard wizparent = (Wizard) getParent();
    if (wizparent instanceof WizardExt)
    {
      WizardObject wizardObjparent = ((WizardExt) wizparent).getWizardObject();
      if (wizardObjparent instanceof DBCAWizard)
      {
        return ((DBCAWizard) wizardObjparent).getHost();
      }
    }
    // Reached when the parent wizard is not a WizardExt or its wizard object is not a DBCAWizard.
    return null;
  }
}
