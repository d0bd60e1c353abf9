/*
 * Base class for the upgrade wizard's pages, giving each page access to the shared UICompManager
 * through the wizard that contains it.
 */
package oracle.sysman.assistants.dbma.ui;

import oracle.ewt.wizard.Wizard;
import oracle.sysman.assistants.util.wizard.WizardExt;
import oracle.sysman.assistants.util.wizard.WizardObject;
import oracle.sysman.assistants.util.wizard.WizardPageExt;

public abstract class DBMAWizardPageExt extends WizardPageExt
{
    protected DBMAWizardPageExt()
    {
    }

    public UICompManager getUICompManager()
    {
      // Goes from the parent Wizard to its WizardObject. Returns null when that chain does not end
      // in a DBMAWizard.
      Wizard wizparent = (Wizard)getParent();
        if (wizparent instanceof WizardExt)
        {
            WizardObject wizardObjparent = ((WizardExt)wizparent).getWizardObject();
            if (wizardObjparent instanceof DBMAWizard)
                return ((DBMAWizard)wizardObjparent).getUICompManager();
        }
        return null;
    }
}
