package oracle.sysman.emSDK.client.util.printComponent;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.PrintJob;

/**
 * The pages of a print job: the graphics of the current page, the page size and the margin (half
 * an inch) where drawing starts.
 */
public class PrintGraphics
{
    private final PrintJob m_job;
    private Graphics m_page = null;

    public PrintGraphics(PrintJob job)
    {
        m_job = job;
    }

    public Graphics getGraphics()
    {
        // The first page's graphics is made on first use.
        if (m_page == null)
            m_page = m_job.getGraphics();
        return m_page;
    }

    /** Ends the current page and starts the next. */
    public Graphics newPage()
    {
        // The current page is disposed before the next one is taken; disposing a print job's
        // graphics ends that page.
        if (m_page != null)
            m_page.dispose();
        m_page = m_job.getGraphics();
        return m_page;
    }

    /** The top left corner of the printable area (x and y margins). */
    public Point getOrigin()
    {
        // Page resolution is in pixels per inch, so half of it is half an inch; e.g. 72 gives 36.
        // A resolution under 1 counts as 1, giving a margin of 0.
        int half = Math.max(m_job.getPageResolution(), 1) / 2;
        return new Point(half, half);
    }

    public int getPageWidth()
    {
        Dimension d = m_job.getPageDimension();
        return d.width;
    }

    public int getPageHeight()
    {
        Dimension d = m_job.getPageDimension();
        return d.height;
    }

    /** Ends the last page. */
    public void end()
    {
        if (m_page != null)
            m_page.dispose();
        // Cleared so a later getGraphics starts a fresh page and a second end does nothing.
        m_page = null;
    }
}
