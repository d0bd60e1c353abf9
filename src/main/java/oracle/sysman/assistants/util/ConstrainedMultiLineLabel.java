package oracle.sysman.assistants.util;

import java.awt.Graphics;

import oracle.ewt.textWrapper.TextWrapper;

/**
 * The multi-line label of the assistants' pages: the cluster wizards' label
 * (oracle.ops.wizardext.ConstrainedMultiLineLabel), which the pages can also have drawn at once.
 */
public class ConstrainedMultiLineLabel extends oracle.ops.wizardext.ConstrainedMultiLineLabel
{
  public ConstrainedMultiLineLabel()
  {
    super();
  }

  public ConstrainedMultiLineLabel(String label)
  {
    super(label);
  }

  public ConstrainedMultiLineLabel(TextWrapper textWrapper, String label)
  {
    super(textWrapper, label);
  }

  /**
   * Draws the label now (its text changed while the page is busy).
   */
  public void paintImmediate()
  {
    Graphics g = getGraphics();
    // getGraphics is null while the label isn't displayable; then there is nothing to draw.
    if (g == null)
      return;
    try
    {
      paint(g);
    }
    finally
    {
      // The context came from getGraphics, so it is disposed here even when paint throws.
      g.dispose();
    }
  }
}
