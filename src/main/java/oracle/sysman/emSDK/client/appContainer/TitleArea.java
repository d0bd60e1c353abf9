package oracle.sysman.emSDK.client.appContainer;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Image;

import oracle.ewt.EwtContainer;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.LWComponent;

/**
 * The area at the top of the application: the menu bar, with components at its west side (after a
 * spacer as wide as the tool bar column) and images at its east side.
 */
public class TitleArea extends EwtContainer
{
    /**
     * West items sit flush with no gaps; east images are 2 pixels apart.
     */
    private final LWComponent m_west = new LWComponent(new FlowLayout(FlowLayout.LEFT, 0, 0));
    private final LWComponent m_east = new LWComponent(new FlowLayout(FlowLayout.RIGHT, 2, 0));

    public TitleArea(Component menuBar)
    {
        setLayout(new BorderLayout());
        add(m_west, BorderLayout.WEST);
        if (menuBar != null)
            add(menuBar, BorderLayout.CENTER);
        add(m_east, BorderLayout.EAST);
    }

    /** A spacer that is as wide as the component while the component shows. */
    public void addWestSpacer(final Component column)
    {
        // Index 0 keeps the spacer first, ahead of anything added west before.
        m_west.add(new LWComponent()
        {
            public Dimension getPreferredSize()
            {
                // The width follows the column on every layout, and a hidden column gives 0. A
                // height of 1 keeps the spacer from adding height.
                return new Dimension(column.isVisible() ? column.getPreferredSize().width : 0, 1);
            }
        }, 0);
    }

    public void addWest(Component comp)
    {
        m_west.add(comp);
        revalidate();
    }

    public void addEast(Image image)
    {
        m_east.add(new ImageCanvas(image));
        revalidate();
    }
}
