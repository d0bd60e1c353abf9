// A stand-in for the desktop widget toolkit's WizardFrame (a frame showing a wizard; closing it cancels), written from its callers here.
package oracle.ewt.wizard;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.util.WindowUtils;

public class WizardFrame extends BufferedFrame
{
  private final Wizard _wizard;
  private boolean _placed;

  public WizardFrame(final Wizard wizard)
  {
    _wizard = wizard;
    setLayout(new BorderLayout());
    add(wizard, BorderLayout.CENTER);
    setHelpProvider(wizard.getHelpProvider());
    addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent e)
      {
        wizard.doCancel();
      }
    });
  }

  public Wizard getWizard()
  {
    return _wizard;
  }

  /** Sized to the wizard and centered the first time it shows. */
  @SuppressWarnings("deprecation")
  public void show()
  {
    if (!_placed)
    {
      _placed = true;
      pack();
      WindowUtils.centerWindow(this);
    }
    super.show();
  }
}
