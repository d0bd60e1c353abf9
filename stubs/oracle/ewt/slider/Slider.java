// A stand-in for the desktop widget toolkit's Slider (a value picked by sliding a knob), written from its callers here.
package oracle.ewt.slider;

import javax.swing.JSlider;

import oracle.ewt.lwAWT.LWComponent;

public class Slider extends LWComponent
{
  private final JSlider _slider = new JSlider();

  public Slider()
  {
    setDelegate(_slider);
  }
}
