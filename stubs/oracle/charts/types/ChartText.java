// A stand-in for the charting library's chart texts (title, subtitle, footnote), written from its callers here.
package oracle.charts.types;

/**
 * A text of a chart, such as its title; empty or null draws nothing.
 */
public class ChartText
{
  public String getText()
  {
    return _text;
  }

  public void setText(String text)
  {
    _text = text;
  }

  private String _text;
}
