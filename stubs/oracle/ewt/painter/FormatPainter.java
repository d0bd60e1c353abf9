// A stand-in for the desktop widget toolkit's FormatPainter (the value as text through a java.text.Format), written from its callers here.
package oracle.ewt.painter;

import java.text.Format;

public class FormatPainter extends TextPainter
{
  private final Format _format;

  public FormatPainter(Format format)
  {
    _format = format;
  }

  public Format getFormat()
  {
    return _format;
  }

  protected String getStringData(PaintContext context)
  {
    Object data = getData(context);
    if (data == null)
      return null;
    try
    {
      return (_format == null) ? data.toString() : _format.format(data);
    }
    catch (IllegalArgumentException e)
    {
      return data.toString();
    }
  }
}
