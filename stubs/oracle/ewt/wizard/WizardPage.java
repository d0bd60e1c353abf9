// A stand-in for the desktop widget toolkit's WizardPage (one page of a wizard: its content, label and state), written from its callers here.
package oracle.ewt.wizard;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import oracle.ewt.lwAWT.LWComponent;

public class WizardPage
{
  private final Component _content;
  private String _label;
  private boolean _enabled = true;
  private boolean _visible = true;
  private Wizard _wizard;
  private Component _initialFocus;
  private final List _validateListeners = new ArrayList();

  public WizardPage(Component content, String label)
  {
    _content = content;
    _label = label;
  }

  /** The component the page shows. */
  public Component getContent()
  {
    return _content;
  }

  public String getLabel()
  {
    return _label;
  }

  public void setLabel(String label)
  {
    _label = label;
  }

  /** The wizard the page is in, or null. */
  public Wizard getParent()
  {
    return _wizard;
  }

  void setParent(Wizard wizard)
  {
    _wizard = wizard;
  }

  /** The page's place in its wizard, or -1. */
  public int getIndex()
  {
    return (_wizard == null) ? -1 : _wizard.indexOf(this);
  }

  /** A disabled page is passed over by Next and Back. */
  public boolean isEnabled()
  {
    return _enabled;
  }

  public void setEnabled(boolean enabled)
  {
    _enabled = enabled;
    if (_wizard != null)
      _wizard.updateButtons();
  }

  /** A hidden page is passed over by Next and Back. */
  public boolean isVisible()
  {
    return _visible;
  }

  public void setVisible(boolean visible)
  {
    _visible = visible;
    if (_wizard != null)
      _wizard.updateButtons();
  }

  public void setHelpTopic(String topic)
  {
    if (_content instanceof LWComponent)
      ((LWComponent)_content).setHelpTopic(topic);
  }

  /** The component that gets the focus when the page is shown. */
  public void setInitialFocus(Component c)
  {
    _initialFocus = c;
  }

  public Component getInitialFocus()
  {
    return _initialFocus;
  }

  public void addWizardValidateListener(WizardValidateListener l)
  {
    _validateListeners.add(l);
  }

  public void removeWizardValidateListener(WizardValidateListener l)
  {
    _validateListeners.remove(l);
  }

  /** Tells the validate listeners; false when one canceled. */
  boolean fireValidate(WizardEvent e)
  {
    Object[] ls = _validateListeners.toArray();
    for (int i = 0; i < ls.length && !e.isCanceled(); i++)
      ((WizardValidateListener)ls[i]).wizardValidatePage(e);
    return !e.isCanceled();
  }
}
