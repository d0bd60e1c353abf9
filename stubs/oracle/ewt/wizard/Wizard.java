// A stand-in for the desktop widget toolkit's Wizard (pages shown one at a time, moved through with Back, Next, Finish), written from its callers here.
package oracle.ewt.wizard;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import oracle.ewt.EwtContainer;
import oracle.ewt.help.HelpProvider;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.painter.SeparatorBorderPainter;

/**
 * The first enabled page shows when the wizard is shown. Next validates the page and moves to the
 * next enabled and visible page; Back moves to the previous one; Finish validates and finishes;
 * Cancel cancels. The listeners hear of each change.
 */
public class Wizard extends LWComponent
{
  private final List _pages = new ArrayList();
  private int _current = -1;
  private final CardLayout _cards = new CardLayout();
  private final EwtContainer _pageArea = new EwtContainer(_cards);
  private final LWButton _help = new LWButton("Help");
  private final LWButton _back = new LWButton("< Back");
  private final LWButton _next = new LWButton("Next >");
  private final LWButton _finish = new LWButton("Finish");
  private final LWButton _cancel = new LWButton("Cancel");
  private final LWButton _apply = new LWButton("Apply");
  private boolean _mustFinish;
  private HelpProvider _helpProvider;

  public Wizard()
  {
    setLayout(new BorderLayout());
    _pageArea.setBorder(new javax.swing.border.EmptyBorder(10, 10, 10, 10));
    add(_pageArea, BorderLayout.CENTER);
    EwtContainer buttons = new EwtContainer(new FlowLayout(FlowLayout.RIGHT));
    buttons.setBorderPainter(new SeparatorBorderPainter(4, true, 1));
    LWButton[] all = { _help, _apply, _back, _next, _finish, _cancel };
    for (int i = 0; i < all.length; i++)
      buttons.add(all[i]);
    add(buttons, BorderLayout.SOUTH);
    _apply.setVisible(false);
    _help.setVisible(false);
    _next.setDefault(true);
    ActionListener a = new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        Object s = e.getSource();
        if (s == _next)
          doNext();
        else if (s == _back)
          doPrevious();
        else if (s == _finish)
          doFinish();
        else if (s == _cancel)
          doCancel();
        else if (s == _apply)
          doApply();
        else if (s == _help)
          doHelp();
      }
    };
    for (int i = 0; i < all.length; i++)
      all[i].addActionListener(a);
  }

  // --- pages ---

  public void addPage(WizardPage page)
  {
    _pages.add(page);
    page.setParent(this);
    _pageArea.add(page.getContent(), String.valueOf(System.identityHashCode(page)));
    updateButtons();
    // a wizard already made displayable (e.g. its frame owns a dialog shown before the pages came) shows its first page
    if (isDisplayable())
      _selectFirst();
  }

  public void removeAllPages()
  {
    for (int i = 0; i < _pages.size(); i++)
      ((WizardPage)_pages.get(i)).setParent(null);
    _pages.clear();
    _pageArea.removeAll();
    _current = -1;
    updateButtons();
  }

  public int getPageCount()
  {
    return _pages.size();
  }

  public WizardPage getPageAt(int index)
  {
    return (index < 0 || index >= _pages.size()) ? null : (WizardPage)_pages.get(index);
  }

  int indexOf(WizardPage page)
  {
    return _pages.indexOf(page);
  }

  public int getCurrentPageIndex()
  {
    return _current;
  }

  public WizardPage getSelectedPage()
  {
    return getPageAt(_current);
  }

  private static boolean _usable(WizardPage p)
  {
    return p.isEnabled() && p.isVisible();
  }

  /** The next enabled and visible page after the page, or null. */
  public WizardPage getNextPage(WizardPage page)
  {
    for (int i = indexOf(page) + 1; i > 0 && i < _pages.size(); i++)
    {
      if (_usable(getPageAt(i)))
        return getPageAt(i);
    }
    return null;
  }

  /** The enabled and visible page before the page, or null. */
  public WizardPage getPreviousPage(WizardPage page)
  {
    for (int i = indexOf(page) - 1; i >= 0; i--)
    {
      if (_usable(getPageAt(i)))
        return getPageAt(i);
    }
    return null;
  }

  /** Shows the first usable page when the wizard is first shown. */
  public void addNotify()
  {
    super.addNotify();
    _selectFirst();
  }

  /** Shows the first usable page when none is shown. */
  private void _selectFirst()
  {
    if (_current < 0)
    {
      for (int i = 0; i < _pages.size(); i++)
      {
        if (_usable(getPageAt(i)))
        {
          selectPage(getPageAt(i), false);
          break;
        }
      }
    }
  }

  /** Shows the page, after validating the shown page when asked to; false when it stays. */
  public boolean selectPage(WizardPage page, boolean validate)
  {
    return _select(page, validate ? WizardEvent.WIZARD_VALIDATE : 0);
  }

  private boolean _select(WizardPage page, int validateId)
  {
    int index = indexOf(page);
    if (index < 0)
      return false;
    if (validateId != 0 && !_validate(validateId))
      return false;
    _current = index;
    _cards.show(_pageArea, String.valueOf(System.identityHashCode(page)));
    updateButtons();
    fireWizardEvent(WizardEvent.WIZARD_SELECTION_CHANGED, page);
    _pageArea.revalidate();
    final Component focus = page.getInitialFocus();
    if (focus != null)
      javax.swing.SwingUtilities.invokeLater(new Runnable()
      {
        public void run()
        {
          focus.requestFocusInWindow();
        }
      });
    return true;
  }

  /** Validates the shown page; false when it refused. */
  public boolean validateSelectedPage()
  {
    return _validate(WizardEvent.WIZARD_VALIDATE);
  }

  private boolean _validate(int id)
  {
    WizardPage p = getSelectedPage();
    return p == null || p.fireValidate(new WizardEvent(this, id, p));
  }

  // --- navigation ---

  protected void doNext()
  {
    WizardPage p = getSelectedPage();
    WizardPage next = (p == null) ? null : getNextPage(p);
    if (next != null)
      _select(next, WizardEvent.WIZARD_VALIDATE_NEXT);
  }

  protected void doPrevious()
  {
    WizardPage p = getSelectedPage();
    WizardPage previous = (p == null) ? null : getPreviousPage(p);
    if (previous != null)
      _select(previous, 0);
  }

  protected void doFinish()
  {
    if (_validate(WizardEvent.WIZARD_VALIDATE_FINISH))
      fireWizardEvent(WizardEvent.WIZARD_FINISHED, getSelectedPage());
  }

  protected void doCancel()
  {
    fireWizardEvent(WizardEvent.WIZARD_CANCELED, getSelectedPage());
  }

  protected void doApply()
  {
    if (validateSelectedPage())
      fireWizardEvent(WizardEvent.WIZARD_APPLY_STATE, getSelectedPage());
  }

  protected void doHelp()
  {
    WizardPage p = getSelectedPage();
    Component c = (p == null) ? null : p.getContent();
    String topic = (c instanceof LWComponent) ? ((LWComponent)c).getHelpTopic() : null;
    if (_helpProvider != null && topic != null)
      _helpProvider.showTopic(null, topic);
  }

  /** Enables the buttons for the page shown. */
  void updateButtons()
  {
    WizardPage p = getSelectedPage();
    boolean hasNext = p != null && getNextPage(p) != null;
    _back.setEnabled(p != null && getPreviousPage(p) != null);
    _next.setEnabled(hasNext);
    _finish.setEnabled(p != null && (!_mustFinish || !hasNext));
    _next.setDefault(hasNext);
    _finish.setDefault(!hasNext);
  }

  // --- settings ---

  /** Whether the wizard has an Apply button. */
  public void setCanApply(boolean canApply)
  {
    _apply.setVisible(canApply);
  }

  /** Whether the wizard has a Help button. */
  public void setHelpAvailable(boolean available)
  {
    _help.setVisible(available);
  }

  /** Whether Finish waits for the last page. */
  public boolean getMustFinish()
  {
    return _mustFinish;
  }

  public void setMustFinish(boolean mustFinish)
  {
    _mustFinish = mustFinish;
    updateButtons();
  }

  /** The provider of the pages' help (also of the frame the wizard is in). */
  public void setHelpProvider(HelpProvider provider)
  {
    _helpProvider = provider;
    java.awt.Window w = javax.swing.SwingUtilities.getWindowAncestor(this);
    if (w instanceof oracle.ewt.lwAWT.BufferedFrame)
      ((oracle.ewt.lwAWT.BufferedFrame)w).setHelpProvider(provider);
  }

  public HelpProvider getHelpProvider()
  {
    return _helpProvider;
  }

  // --- listeners ---

  public void addWizardListener(WizardListener l)
  {
    listenerList.add(WizardListener.class, l);
  }

  public void removeWizardListener(WizardListener l)
  {
    listenerList.remove(WizardListener.class, l);
  }

  protected void fireWizardEvent(int id, WizardPage page)
  {
    WizardEvent e = new WizardEvent(this, id, page);
    for (WizardListener l : listenerList.getListeners(WizardListener.class))
    {
      if (id == WizardEvent.WIZARD_SELECTION_CHANGED)
        l.wizardSelectionChanged(e);
      else if (id == WizardEvent.WIZARD_APPLY_STATE)
        l.wizardApplyState(e);
      else if (id == WizardEvent.WIZARD_CANCELED)
        l.wizardCanceled(e);
      else if (id == WizardEvent.WIZARD_FINISHED)
        l.wizardFinished(e);
    }
  }
}
