// A stand-in for the desktop widget toolkit's ProgressBar (shows a model's value as a bar), written from its callers here.
package oracle.ewt.meter;

import javax.swing.JProgressBar;

import oracle.ewt.lwAWT.LWComponent;

public class ProgressBar extends LWComponent
{
  private final JProgressBar _bar = new JProgressBar();
  private BoundedRangeModelImpl _model;

  public ProgressBar()
  {
    this(new BoundedRangeModelImpl(0, 100, 0));
  }

  public ProgressBar(BoundedRangeModelImpl model)
  {
    setDelegate(_bar);
    setModel(model);
  }

  public BoundedRangeModelImpl getModel()
  {
    return _model;
  }

  public void setModel(BoundedRangeModelImpl model)
  {
    _model = model;
    _bar.setModel(model);
  }
}
