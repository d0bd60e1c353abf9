// A stand-in for the desktop widget toolkit's WizardEvent (a wizard page validated or selected, the wizard canceled or finished), written from its callers here.
package oracle.ewt.wizard;

import java.util.EventObject;

import oracle.ewt.event.Cancelable;

/** A validate event canceled keeps the wizard on its page. */
public class WizardEvent extends EventObject implements Cancelable
{
  /** The page is validated before the wizard leaves it other than forward. */
  public static final int WIZARD_VALIDATE = 2001;
  /** The page is validated before Next leaves it. */
  public static final int WIZARD_VALIDATE_NEXT = 2002;
  /** The page is validated before Finish. */
  public static final int WIZARD_VALIDATE_FINISH = 2003;
  public static final int WIZARD_SELECTION_CHANGED = 2004;
  public static final int WIZARD_APPLY_STATE = 2005;
  public static final int WIZARD_CANCELED = 2006;
  public static final int WIZARD_FINISHED = 2007;

  private final int _id;
  private final WizardPage _page;
  private boolean _canceled;

  public WizardEvent(Wizard source, int id, WizardPage page)
  {
    super(source);
    _id = id;
    _page = page;
  }

  public int getID()
  {
    return _id;
  }

  public WizardPage getPage()
  {
    return _page;
  }

  public Wizard getWizard()
  {
    return (Wizard)getSource();
  }

  public void cancel()
  {
    _canceled = true;
  }

  public boolean isCanceled()
  {
    return _canceled;
  }
}
