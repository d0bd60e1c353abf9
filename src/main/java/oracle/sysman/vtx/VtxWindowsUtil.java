package oracle.sysman.vtx;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Window;

import oracle.ewt.lwAWT.BufferedFrame;

/**
 * Window helpers of the console: the frame a component lives in, busy cursors, waiting for
 * images and tiling a background image.
 */
public class VtxWindowsUtil
{
    private VtxWindowsUtil()
    {
    }

    /**
     * The frame that holds the component: its own window if that is a frame, else the frame
     * that owns its dialog (a window's parent is its owner). Null when there is none.
     */
    public static BufferedFrame getFrame(Component comp)
    {
        // A component with no frame among its parents and owners gives null.
        for (Component c = comp; c != null; c = c.getParent())
        {
            if (c instanceof BufferedFrame)
                return (BufferedFrame)c;
        }
        return null;
    }

    /**
     * Sets the cursor of the given type (a java.awt.Cursor constant) on the window of the
     * component, or on the component itself when it is not shown in a window yet.
     */
    public static void setCursor(int cursorType, Component comp)
    {
        setCursor(Cursor.getPredefinedCursor(cursorType), comp);
    }

    /** Shows the cursor over the window of the component. */
    public static void setCursor(Cursor cursor, Component comp)
    {
        if (comp == null)
            return;
        Component target = comp;
        for (Component c = comp; c != null; c = c.getParent())
        {
            // The nearest window gets the cursor, so it shows over all of that window.
            if (c instanceof Window)
            {
                target = c;
                break;
            }
        }
        target.setCursor(cursor);
        // The component is set too, since a cursor set on it earlier would otherwise still show
        // over it.
        if (target != comp)
            comp.setCursor(cursor);
    }

    /** Waits until the image is loaded, so its size is known. */
    public static void waitForImage(Component comp, Image image)
    {
        MediaTracker tracker = new MediaTracker(comp);
        tracker.addImage(image, 0);
        try
        {
            // Blocks until the image is loaded or has failed.
            tracker.waitForID(0);
        }
        catch (InterruptedException e)
        {
            // On interrupt it returns before the image is ready, with the interrupt flag restored
            // for the caller.
            Thread.currentThread().interrupt();
        }
    }

    /** Tiles the image over the whole component. */
    public static void wallPaper(Component comp, Graphics g, Image image)
    {
        int w = image.getWidth(comp);
        int h = image.getHeight(comp);
        // AWT reports -1 until the size is known; nothing is drawn then.
        if (w <= 0 || h <= 0)
            return;
        int width = comp.getSize().width;
        int height = comp.getSize().height;
        // Tiles start at the top left corner; those at the right and bottom edges may reach past
        // the component.
        for (int y = 0; y < height; y += h)
        {
            for (int x = 0; x < width; x += w)
                g.drawImage(image, x, y, comp);
        }
    }
}
