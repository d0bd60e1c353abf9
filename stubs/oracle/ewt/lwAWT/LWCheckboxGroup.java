// A stand-in for the desktop widget toolkit's LWCheckboxGroup (radio buttons of which one is on), written from its callers here.
package oracle.ewt.lwAWT;

import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;

public class LWCheckboxGroup
{
  final ButtonGroup buttons = new ButtonGroup();
  // a box of the group is being set: its neighbours' changes are not told either
  boolean setting;
  private final List _members = new ArrayList();

  public LWCheckboxGroup()
  {
  }

  void add(LWCheckbox box)
  {
    _members.add(box);
  }

  /** The box that is on, or null. */
  public LWCheckbox getSelectedCheckbox()
  {
    for (int i = 0; i < _members.size(); i++)
    {
      LWCheckbox b = (LWCheckbox)_members.get(i);
      if (b.getState())
        return b;
    }
    return null;
  }

  /** Turns the box on (and the others off); null turns all off. */
  public void setSelectedCheckbox(LWCheckbox box)
  {
    if (box == null)
    {
      setting = true;
      buttons.clearSelection();
      setting = false;
    }
    else
      box.setState(true);
  }
}
