// Part of the stand-in for the charting library: what its charts share, written from their callers here.
package oracle.charts;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.charts.types.ChartException;
import oracle.charts.types.ChartText;

/**
 * A chart of series of values, drawn with Java2D: its size, texts, colors and borders. The x
 * series gives the category labels (or the x values); each y series a value per x entry.
 */
public abstract class Chart
{
  public void setSize(int width, int height)
  {
    _width = width;
    _height = height;
  }

  public int getWidth()
  {
    return _width;
  }

  public int getHeight()
  {
    return _height;
  }

  public ChartText getTitle()
  {
    return _title;
  }

  public ChartText getSubtitle()
  {
    return _subtitle;
  }

  public ChartText getFootnote()
  {
    return _footnote;
  }

  public void setBackgroundColor(Color color)
  {
    _background = color;
  }

  public void setXSeries(double[] values)
  {
    _xValues = values;
    _xLabels = null;
  }

  public void setXSeries(String[] labels)
  {
    _xLabels = labels;
    _xValues = null;
  }

  /** The x entries as times, labelled by their time of day. */
  public void setXSeries(Date[] times)
  {
    DateFormat format = DateFormat.getTimeInstance(DateFormat.SHORT);
    String[] labels = new String[times.length];
    for (int i = 0; i < times.length; i++)
      labels[i] = (times[i] == null) ? "" : format.format(times[i]);
    setXSeries(labels);
  }

  public void setYSeries(String name, double[] values)
  {
    _series.put(name, values);
  }

  public void setSeriesColor(String name, Color color)
  {
    _colors.put(name, color);
  }

  public void setBorderLeft(int border)
  {
    _borderLeft = border;
  }

  public void setBorderRight(int border)
  {
    _borderRight = border;
  }

  public void setBorderTop(int border)
  {
    _borderTop = border;
  }

  public void setBorderBottom(int border)
  {
    _borderBottom = border;
  }

  /** Draws the chart on the graphics, at (0, 0) in the chart's size. */
  public void drawBuffer(Graphics2D g) throws ChartException
  {
    if (_width <= 0 || _height <= 0)
      throw new ChartException("The chart has no size");
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    g.setColor(_background);
    g.fillRect(0, 0, _width, _height);
    g.setFont(_FONT);
    FontMetrics fm = g.getFontMetrics();
    int top = _borderTop;
    top = _drawCentered(g, _title, top, fm, true);
    top = _drawCentered(g, _subtitle, top, fm, false);
    int bottom = _height - _borderBottom;
    if (_has(_footnote))
    {
      g.setColor(Color.black);
      g.drawString(_footnote.getText(), _borderLeft, bottom - fm.getDescent());
      bottom -= fm.getHeight();
    }
    drawPlot(g, _borderLeft, top, _width - _borderRight - _borderLeft, bottom - top);
  }

  /** Draws the data in the area left by the borders and texts. */
  protected abstract void drawPlot(Graphics2D g, int x, int y, int width, int height)
    throws ChartException;

  protected List getSeriesNames()
  {
    return new ArrayList(_series.keySet());
  }

  protected double[] getSeries(String name)
  {
    return (double[]) _series.get(name);
  }

  /** The number of x entries: the x series', else the longest y series'. */
  protected int getPointCount()
  {
    if (_xLabels != null)
      return _xLabels.length;
    if (_xValues != null)
      return _xValues.length;
    int n = 0;
    for (int i = 0; i < getSeriesNames().size(); i++)
      n = Math.max(n, getSeries((String) getSeriesNames().get(i)).length);
    return n;
  }

  /** The label of an x entry. */
  protected String getXLabel(int i)
  {
    if (_xLabels != null)
      return (i < _xLabels.length) ? _xLabels[i] : "";
    if (_xValues != null && i < _xValues.length)
      return formatValue(_xValues[i]);
    return String.valueOf(i + 1);
  }

  protected double[] getXValues()
  {
    return _xValues;
  }

  /** The color of a series: its own, else one of a palette by the series' place. */
  protected Color getSeriesColor(String name, int index)
  {
    Color c = (Color) _colors.get(name);
    return (c != null) ? c : _PALETTE[index % _PALETTE.length];
  }

  protected static String formatValue(double v)
  {
    if (v == Math.rint(v) && Math.abs(v) < 1e12)
      return String.valueOf((long) v);
    return String.valueOf(Math.round(v * 100) / 100.0);
  }

  private int _drawCentered(Graphics2D g, ChartText text, int top, FontMetrics fm, boolean bold)
  {
    if (!_has(text))
      return top;
    g.setColor(Color.black);
    g.setFont(bold ? _FONT.deriveFont(Font.BOLD) : _FONT);
    int w = g.getFontMetrics().stringWidth(text.getText());
    g.drawString(text.getText(), (_width - w) / 2, top + fm.getAscent());
    g.setFont(_FONT);
    return top + fm.getHeight();
  }

  private static boolean _has(ChartText text)
  {
    return text.getText() != null && text.getText().length() > 0;
  }

  private static final Font _FONT = new Font(Font.SANS_SERIF, Font.PLAIN, 10);
  private static final Color[] _PALETTE = {
    new Color(0x336699), new Color(0xCC3333), new Color(0x66AA33), new Color(0xFF9900),
    new Color(0x9966CC), new Color(0x33AAAA), new Color(0x996633), new Color(0x999999) };

  private int _width = 400;
  private int _height = 300;
  private final ChartText _title = new ChartText();
  private final ChartText _subtitle = new ChartText();
  private final ChartText _footnote = new ChartText();
  private Color _background = Color.white;
  private double[] _xValues;
  private String[] _xLabels;
  private final Map _series = new LinkedHashMap();
  private final Map _colors = new LinkedHashMap();
  private int _borderLeft = 10;
  private int _borderRight = 10;
  private int _borderTop = 10;
  private int _borderBottom = 10;
}
