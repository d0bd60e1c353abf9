// A stand-in for the desktop widget toolkit's ToolBarComponentWrapper (any component as a tool bar item), written from its callers here.
package oracle.ewt.toolBar;

import java.awt.BorderLayout;
import java.awt.Component;

public class ToolBarComponentWrapper extends ToolBarItem
{
  private final Component _component;

  public ToolBarComponentWrapper(Component component)
  {
    super(-1);
    _component = component;
    add(component, BorderLayout.CENTER);
  }

  public Component getComponent()
  {
    return _component;
  }
}
