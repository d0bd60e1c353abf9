// A stand-in for the desktop widget toolkit's BusyBar (a bar that moves while work goes on), written from its callers here.
package oracle.ewt.meter;

import javax.swing.JProgressBar;

import oracle.ewt.lwAWT.LWComponent;

public class BusyBar extends LWComponent
{
  private final JProgressBar _bar = new JProgressBar();

  public BusyBar()
  {
    setDelegate(_bar);
  }

  public void start()
  {
    _bar.setIndeterminate(true);
  }

  public void stop()
  {
    _bar.setIndeterminate(false);
  }
}
