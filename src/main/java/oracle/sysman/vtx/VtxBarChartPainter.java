package oracle.sysman.vtx;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.text.DecimalFormat;
import java.util.StringTokenizer;

import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.TextPainter;

/**
 * Paints a cell value of the form "used/total" as a filled bar, with the used amount drawn on top.
 */
public class VtxBarChartPainter extends TextPainter
{
   private DecimalFormat _df;
   private int _border;
   private Color _sizeBarColor;
   private Color _usedBarColor;
   private Color _usedStringColor;
 
   public VtxBarChartPainter()
   {
      super();
	  _df = new DecimalFormat("##,###,##0.000");
	  _border = 1;
	  _sizeBarColor = new Color(0,128,128);
	  _usedBarColor = Color.magenta;
	  _usedStringColor = Color.white;
   }
 
   public void paint(PaintContext context, Graphics g, int x, int y, int w, int h)
   {
      Object val = context.getPaintData( null );
      if ( val==null || val.toString().equals("") )
         return;
	  
	  // The value needs two '/'-separated tokens; a missing total throws NoSuchElementException. A
	  // token containing '.' is parsed as a double, otherwise as a long.
	  StringTokenizer tk = new StringTokenizer(val.toString(),"/",false);
	  
	  
	  double used,total;
	  String u = tk.nextToken();
  	  String t = tk.nextToken();
	  
	  if (u.indexOf('.')>=0)
  	     used = Double.valueOf(u).doubleValue();
	  else
             used = Long.parseLong(u)/1d;
	  
	  if (t.indexOf('.')>=0)
  	     total = Double.valueOf(t).doubleValue();
	  else
             total = Long.parseLong(t)/1d;
	
	  // Force percentage to max of 100%
	  double percent;
	  // Used greater than total fills the bar completely. A total of zero or below draws no used
	  // portion. For example, "250/1000" gives 0.25.
	  if (used > total)
	     percent = (double) 1;
	  else if ( total <= Double.MIN_VALUE )
	     percent = (double) 0;
	  else
             percent = used/total;


	  String usedData = _df.format(used);
          FontMetrics fm = g.getFontMetrics();
  	  int ascent = fm.getAscent();
	  int usedDataWidth = fm.stringWidth(usedData);

	  // Draw the total size bar
	  g.setColor(_sizeBarColor);
	  g.fillRect(x, y, w, h);

	  // Draw the used portion of the bar
	  g.setColor(_usedBarColor);
	  // The used width is a fraction of the inside width. With w=102, border 1 and 0.25, it is 25
	  // pixels.
	  g.fillRect(x+_border, y+_border, (int)((float)(w-_border*2)*percent), h-_border*2);

	  g.setColor(_usedStringColor);	
	  // The text is drawn from the top edge using the font ascent, not centered vertically.
	  g.drawString(usedData,x+_border,y+ascent);
   }
 
   /**
    * Set the decimal format. The default format is: "##,###,##0.000"
	* see Java DecimalFormat
    */
   public void setDecimalFormat(String pattern)
   {
      _df = new DecimalFormat(pattern);
   }

   /**
    * This is the pixel size border width for the bar. The default is 1.
    */
   public void setBorder(int i)
   {
      _border = i;
   }

   /**
    * Color for bar colors and used string color. 
	* Defaults are:
	* totalBarColor  = new Color(0,128,128); 
	* usedBarColor   = Color.magenta; 
	* usedStringColor = Color.white;
	*/
   public void setColors(Color totalBarColor, Color usedBarColor, Color usedStringColor)
   {
      _sizeBarColor = totalBarColor;
      _usedBarColor = usedBarColor;
      _usedStringColor = usedStringColor;
   }

}
