package oracle.sysman.emSDK.client.dataComponent.multiColumnWidget;

import java.awt.Dimension;
import java.awt.Graphics;
import java.text.Format;

import oracle.ewt.painter.FormatPainter;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.Painter;

// Class wraps a painter and delegates all
// painting and sizing to the wrapped painter, but uses a
// format for setting its text.
class FormatWrappingPainter extends FormatPainter
{

	private Painter m_painter = null;


	/**
	 * The wrapped painter must not be null, since every delegating method calls it without a
	 * check.
	 */
	public FormatWrappingPainter( Format format, Painter wrappedPainter)
	{
		super(format);

		m_painter = wrappedPainter;
	}


	public Painter getWrappedPainter()
	{
		return m_painter;
	}


	public Dimension getSize(PaintContext context, int width, int height)
	{
		return (m_painter.getSize(context, width, height));
	} // getSize()


	public Dimension getPreferredSize( PaintContext context )
	{
		return (m_painter.getPreferredSize(context));
	} // getPreferredSize()


	public Dimension getMinimumSize( PaintContext context )
	{
		return (m_painter.getMinimumSize(context));
	} // getMinimumSize()


	public void paint( PaintContext context, Graphics g, int x, int y, int width, int height )
	{
		m_painter.paint(context, g, x, y, width, height);
	} // paint()


	/**
	 * Return true if this painter has a transparent background.
	 * @param context The paint context.
	 */
	public boolean isTransparent(PaintContext context)
	{
		return (m_painter.isTransparent(context));
	}


	/**
	 * Get the default set of repaint flags to use when comapring
	 * the visual representation when calling shouldRepaint().
	 * @param context The paint context.
	 */
	public int getRepaintFlags(PaintContext context)
	{
		return (m_painter.getRepaintFlags(context));
	}


	/**
	 * Get the set of invalidate flags for this painter.  These flags
	 * define the set of events that require recalculation of the
	 * hotspot's size. These flags should be fixed at initializaiton
	 * time.
	 * @param context The paint context.
	 */
	public int getInvalidateFlags(PaintContext context)
	{
		return (m_painter.getInvalidateFlags(context));
	}

}
