// A stand-in for the desktop widget toolkit's ToolBarItem (one item of a tool bar), written from its callers here.
package oracle.ewt.toolBar;

import java.awt.BorderLayout;
import java.awt.Component;

import oracle.ewt.lwAWT.LWComponent;

public abstract class ToolBarItem extends LWComponent
{
  private final int _id;
  private String _helpText;

  protected ToolBarItem(int id)
  {
    super(new BorderLayout());
    _id = id;
  }

  public int getID()
  {
    return _id;
  }

  /** The text the tool bar's tip shows for the item. */
  public void setHelpText(String text)
  {
    _helpText = text;
    setToolTipText(text);
  }

  public String getHelpText()
  {
    return _helpText;
  }

  /** The tool bar the item is in, or null. */
  public ToolBar getToolBar()
  {
    for (Component p = getParent(); p != null; p = p.getParent())
    {
      if (p instanceof ToolBar)
        return (ToolBar)p;
    }
    return null;
  }
}
