// A stand-in for the desktop widget toolkit's SpinBuddy (the field beside a spin box's arrows), written from its callers here.
package oracle.ewt.spinBox;

public interface SpinBuddy
{
  String getText();

  void setText(String text);
}
