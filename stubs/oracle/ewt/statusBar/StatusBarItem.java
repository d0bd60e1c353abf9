// A stand-in for the desktop widget toolkit's StatusBarItem (one field of a status bar), written from its callers here.
package oracle.ewt.statusBar;

import java.awt.BorderLayout;

import oracle.ewt.lwAWT.LWComponent;

public abstract class StatusBarItem extends LWComponent
{
  protected StatusBarItem()
  {
    super(new BorderLayout());
    setBorder(javax.swing.BorderFactory.createLoweredBevelBorder());
  }
}
