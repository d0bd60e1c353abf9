/*
 * Mutable holder pairing a chart string with an optional font and color; toString returns the raw
 * text, and the font and color stay null until set.
 */
package oracle.sysman.emSDK.chart;

import java.awt.Color;
import java.awt.Font;

public class ChartText
{
	private String m_text;
	private Font m_font;
	private Color m_color;

	public ChartText(String text)
	{
		setText(text);
	}

	public ChartText(String text, Font font)
	{
		setText(text);
		setFont(font);
	}

	public void setText(String text)
	{
		m_text = text;
	}

	public String getText() 
	{ 
		return m_text;
	}

	public String toString()
	{
		return m_text;
	}

	public void setFont(Font font)
	{
		m_font = font;
	}

	public Font getFont() 
	{
		return m_font;
	}

	public void setColor(Color color)
	{
		m_color = color;
	}

	public Color getColor()
	{
		return m_color;
	}
}
