package oracle.sysman.vto.vtog;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Polygon;
import java.util.StringTokenizer;

import oracle.ewt.painter.PaintContext;
import oracle.sysman.vtx.VtxBarChartPainter;

/**
 * Subclass of VtxBarChartPainter which draws a yellow warning triangle at the
 * right end of the bar.
 * <P>
 * The paint data is a "/"-separated string; the triangle is drawn when the
 * third field contains 'Y'.
 */
public class VtogDatafileBarChartPainter extends VtxBarChartPainter
{
     public VtogDatafileBarChartPainter()
    {
        super();      
    }

    public void paint(PaintContext pc, Graphics g, int x, int y, int width, int height)
    {
        super.paint(pc, g, x, y, width, height);
        Object data = pc.getPaintData(null);
        if (data == null || data.toString().equals("")) 
            return;
        StringTokenizer dataTokens = new StringTokenizer(data.toString(), "/", false);
        // The first two "/"-separated fields are skipped unread. Data with fewer than two fields
        // makes nextToken throw NoSuchElementException.
        dataTokens.nextToken();
        dataTokens.nextToken();
        String critThresholdString = "";
        if (dataTokens.hasMoreTokens())
        {
            String newData = dataTokens.nextToken(); 
            // Any 'Y' anywhere in the third field draws the triangle.
            if (newData.indexOf('Y') >= 0) 
            {
                // draw triangle
                if (height > 4)
                {
                    // The triangle keeps a 2-pixel margin and points right. For example, height 20
                    // gives side 8: the base runs at x+width-10 from y+2 to y+18, with the tip at
                    // x+width-2, y+10. A height of 4 or less draws nothing.
                    int triangleSide = (height - 4)/2;
                    int xs[] = {x + width - 2 - triangleSide, x + width - 2, x + width - 2 - triangleSide};
                    int ys[] = {y + 2, y + height/2, y + height - 2};
                    Polygon poly = new Polygon(xs, ys, 3);
                    g.setColor(Color.yellow);
                    g.fillPolygon(poly);
                }
            }   
            else
                return;
        }
        else
            return;
    }


}
