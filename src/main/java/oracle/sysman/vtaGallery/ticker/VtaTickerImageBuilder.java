/*
 * Renders all ticker items into one horizontal strip image. constructImage asks constructOneImage
 * for each item's image and sums their widths, taking the tallest height, then copies the images
 * left to right into one offscreen image. Each item image has its icon at the left and its text
 * lines to the right, measured by _getDisplayStringDimension and placed by _drawDisplayString and
 * _drawOneLine according to m_appearance's justification.
 */
package oracle.sysman.vtaGallery.ticker;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageFilter;
import java.util.Enumeration;
import java.util.Vector;

import oracle.ewt.graphics.Appearance;
import oracle.sysman.vtx.VtxAlphaFilter;
import oracle.sysman.vtx.VtxWindowsUtil;

public class VtaTickerImageBuilder {
    /**
     * Blank space after the text; it is added to each item's width and subtracted again before
     * lines are justified.
     */
    private static final int MARGIN = 20;
    private static final int BUFFER = 5;

    /**
     * This starts non-null and setAppearance ignores null, so the drawing code never sees a null
     * appearance.
     */
    private Appearance m_appearance = new Appearance();

    private VtaTicker m_ticker ;
    private VtaTickerItemList m_tickerItemList;

    public VtaTickerImageBuilder(VtaTickerItemList items, VtaTicker ticker) {
        m_tickerItemList = items;
        m_ticker = ticker;
    }

    public void setAppearance(Appearance a) {
        if(a != null)
            m_appearance = a;
    }

    /**
     * Counts newline characters plus one, so "a\nb" gives 2 and a trailing newline counts as an
     * extra empty line.
     */
    private int _countNumLines(String s) {
        int n = 1;
        int next = s.indexOf('\n');
        while(next != -1) {
            n++;
            next = s.indexOf('\n', next + 1);
        }

        return n;
    }

    /**
     * yOffset is the baseline. x depends on the horizontal justify value: 1 is left, 2 is right,
     * and anything else centers the line in totalWidth starting at xOffset.
     */
    private void _drawOneLine(Graphics g, String s, int totalWidth, int totalHeight, int xOffset, int yOffset) {
        int len = g.getFontMetrics().stringWidth(s);
        int h = m_appearance.getHorizontalJustify();

        int x = 0;
        if(h == 1)          //LEFT
            x = xOffset;
        else if(h == 2)     //RIGHT
            x = xOffset + totalWidth - len;
        else {  //CENTER
            // Example: totalWidth 100 and text width 60 give offset 20. Text wider than the area
            // falls back to the left edge rather than using a negative offset.
            int offset = (totalWidth - len)/2;
            if(offset > 0)
                x = xOffset + offset;
            else
                x = xOffset;
        }

        g.drawString(s, x, yOffset);
    }
                             
    private void _drawDisplayString(Graphics g, String displayString, int totalWidth, int totalHeight, int xOffset) {
        int numLines = _countNumLines(displayString);

        // constructOneImage passes iconWidth + BUFFER + textWidth + MARGIN, with xOffset set to
        // iconWidth + BUFFER, so this leaves exactly the measured text width.
        totalWidth = totalWidth - xOffset - MARGIN;

        FontMetrics fm = g.getFontMetrics();
        int fmAscent = fm.getAscent();
        int fmDescent = fm.getDescent();

        // vertically centered if possible
        int yOffset = 0;               //for displayString
        // yOffset becomes the first baseline. Top alignment, or an image shorter than one line,
        // uses one ascent. Bottom alignment puts the last baseline one descent above the bottom.
        // Centering splits the spare space: height 40, ascent 10, descent 4 and one line give
        // (40+14)/2-4 = 23.
        int vertAlign = m_appearance.getVerticalJustify();
        int displayLenY = (numLines - 1) * fm.getHeight();

        // 0 = top, 2 = bottom, anything else = center
        if(vertAlign == 0 || totalHeight < (fmAscent + fmDescent))
            yOffset += fmAscent;
        else if(vertAlign == 2)
            yOffset += totalHeight - displayLenY - fmDescent;
        else
            yOffset += (totalHeight + fmAscent + fmDescent - displayLenY) / 2 - fmDescent;

        // Splits on '\n' and draws each piece one font height lower. The first piece is drawn
        // before the loop, so a string without newlines is still drawn once.
        int index = 0;
        int indexNext = displayString.indexOf('\n');
        String substring = "";

        if(indexNext == -1) 
            substring = displayString;
        else 
            substring = displayString.substring(index, indexNext);

        _drawOneLine(g, substring, totalWidth, totalHeight, xOffset, yOffset);
                
        while(indexNext != -1) {
            yOffset += fm.getHeight();
            index = indexNext + 1;
            indexNext = displayString.indexOf('\n', index);
            if(indexNext == -1) 
                substring = displayString.substring(index);
            else 
                substring = displayString.substring(index, indexNext);

            _drawOneLine(g, substring, totalWidth, totalHeight, xOffset, yOffset);
        }
    }

    /**
     * Width is the widest line; height is one font height per line. Measured with the appearance
     * font (the ticker's font when it has none), and 0 x 0 when no metrics are available.
     */
    private Dimension _getDisplayStringDimension(String displayString) {
        int fullLen = 0;
        int fullHeight = 0;
        int len1 = 0;
        int height1 = 0;

        Font font = m_appearance.getFont() != null ? m_appearance.getFont() : m_ticker.getFont();
        FontMetrics fm = m_ticker.getFontMetrics(font);

        if(fm == null) {
            return new Dimension(0, 0);
        }

        int currentStart = 0;
        int nextStart = 0;

        nextStart = displayString.indexOf('\n', currentStart);

        String substring = "";

        if(nextStart == -1) 
            substring = displayString;
        else 
            substring = displayString.substring(0, nextStart);

        len1 = fm.stringWidth(substring);
        height1 = fm.getHeight();

        fullHeight = height1;                            // for first line
        fullLen = len1;
        
        // With no newline, nextStart is -1, so currentStart becomes 0 and the loop is skipped.
        // Otherwise each pass measures the next piece, keeps the widest and adds one line height.
        // Example: "ab\ncd" gives twice the font height.
        currentStart = nextStart + 1;

        while(currentStart != 0) {
            nextStart = displayString.indexOf('\n', currentStart);
            if(nextStart == -1) 
                substring = displayString.substring(currentStart);
            else 
                substring = displayString.substring(currentStart, nextStart);

            len1 = fm.stringWidth(substring);
            fullLen = len1 > fullLen ? len1 : fullLen;
            fullHeight += height1;

            if(nextStart == -1) 
                break;
            
            currentStart = nextStart + 1;
        }

        return new Dimension(fullLen, fullHeight);
    }

    /**
     * The image height is the larger of the icon and the text block, with everything drawn on the
     * ticker's background colour. This returns null when createOffscreenImage does, for example
     * with no icon and no font metrics, which gives zero height.
     */
    private Image constructOneImage(VtaTickerItem item) {
        Image icon = item.getIcon();
        String displayString = item.getName();

        Dimension dimension = _getDisplayStringDimension(displayString);

        int iconWidth = icon == null ? 0 : icon.getWidth(m_ticker);
        int iconHeight = icon == null ? 0 : icon.getHeight(m_ticker);
        
        int totalWidth = iconWidth + BUFFER + dimension.width + MARGIN;
        int totalHeight = iconHeight > dimension.height ? iconHeight : dimension.height;
        
        Dimension d = new Dimension(totalWidth, totalHeight);
        
        Image image = createOffscreenImage(d);
        if(image == null)
            return null;

        Graphics g1 = image.getGraphics();

        // fill the area of icon and display string with background color
        g1.setColor(m_ticker.getBackgroundColor());
        g1.fillRect(0, 0, d.width, d.height);

        if(icon != null)
            g1.drawImage(icon, 0, 0, m_ticker);

        // draw the string on the image, at the place of next to icon
        g1.setFont(m_appearance.getFont());
        g1.setColor(m_appearance.getForeground());
        // The text area begins at iconWidth + BUFFER, so an item without an icon starts its text
        // at BUFFER.
        _drawDisplayString(g1, displayString, d.width, d.height, iconWidth + BUFFER);

        g1.dispose();
        return image;
    }

    /**
     * Calls are serialized on this builder. Each item image is drawn at y 0, at an x equal to the
     * summed widths of the images before it.
     */
    synchronized Image constructImage() {
        // contruct an image for all the items which has icon or display string
        Vector vector1 = new Vector();
        
        Enumeration elements = m_tickerItemList.elements();

        int height = 0;
        int width = 0;
        while(elements.hasMoreElements()) {
            Image image1 = constructOneImage((VtaTickerItem)elements.nextElement());

            vector1.addElement(image1);
            
            if(image1 != null) {
                width += image1.getWidth(m_ticker);
                // The strip height is the tallest item image; shorter images stay top-aligned over
                // the background fill.
                height = height > image1.getHeight(m_ticker) ? height : image1.getHeight(m_ticker) ;
            }
        }

        Dimension d = new Dimension(width, height);
        
        Image image = createOffscreenImage(d);
        if(image == null)
            return null;

        Graphics g1 = image.getGraphics();

        g1.setColor(m_ticker.getBackgroundColor());
        g1.fillRect(0, 0, image.getWidth(m_ticker), image.getHeight(m_ticker));

        elements = vector1.elements();

        // draw all to image
        int w = 0;
        while(elements.hasMoreElements()) {
            Image image2 = (Image)elements.nextElement();
            g1.drawImage(image2, w, 0, m_ticker);
            w += (image2.getWidth(m_ticker));
        }

        g1.dispose();

        // For a transparent ticker, the composite is replaced by an image built from its source
        // filtered through VtxAlphaFilter with VtaTicker.TRANSPARENT_COLOR.
        if (m_ticker.useTransparentImage()) {
                ImageFilter imagefilter = new VtxAlphaFilter(
                        VtaTicker.TRANSPARENT_COLOR);
                image = m_ticker.createImage(new FilteredImageSource(image
                        .getSource(), imagefilter));
        }
        
        return image;
    }

    /**
     * Returns null for a non-positive width or height, or when the ticker's createImage gives
     * null. Otherwise it calls VtxWindowsUtil.waitForImage before returning the image.
     */
    private Image createOffscreenImage(Dimension dimension) {
        Image image = null;
        
        if (dimension.width > 0 && dimension.height > 0) {
            image = m_ticker.createImage(dimension.width, dimension.height);
        }
        if (image != null) {
            VtxWindowsUtil.waitForImage(m_ticker, image);
        }
        return image;
    }
}
