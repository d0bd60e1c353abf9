package oracle.sysman.vt.utils;

import java.awt.Rectangle;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import oracle.ewt.dTree.DTree;
import oracle.ewt.dTree.DTreeItem;

/**
 * A tree of CheckTreeItems. A click within the item's check box (from the item's left edge, the x
 * range set by setMinValidXForSelection and setMaxValidXForSelection) or the space bar toggles the
 * item's check state; a click elsewhere on an item tells its listener onSimplyClicked.
 */
public class CheckTree extends DTree
{
    private int m_minValidX = 0;
    /**
     * The x range is measured from the item's left edge and both ends count: by default pixels 0
     * to 16.
     */
    private int m_maxValidX = 16;

    public CheckTree()
    {
        addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent e)
            {
                clicked(e.getX(), e.getY());
            }
        });
        addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent e)
            {
                // Space is handled only when the focused item is a CheckTreeItem; any other key or
                // item passes through.
                if (e.getKeyCode() == KeyEvent.VK_SPACE && getFocusedItem() instanceof CheckTreeItem)
                {
                    ((CheckTreeItem)getFocusedItem()).toggle();
                    // Consumed so that the tree does not act on the space bar as well.
                    e.consume();
                }
            }
        });
    }

    public void setMinValidXForSelection(int x)
    {
        m_minValidX = x;
    }

    public void setMaxValidXForSelection(int x)
    {
        m_maxValidX = x;
    }

    void clicked(int x, int y)
    {
        DTreeItem item = getItemAt(x, y);
        if (!(item instanceof CheckTreeItem))
            return;
        Rectangle bounds = getItemBounds(item);
        // Clicks without bounds, or left of the item (the indentation), are ignored.
        if (bounds == null || x < bounds.x)
            return;
        CheckTreeItem checkItem = (CheckTreeItem)item;
        // Example: bounds.x 100 and a click at x 110 gives relX 10, which lies within 0..16, so
        // the item toggles.
        int relX = x - bounds.x;
        if (relX >= m_minValidX && relX <= m_maxValidX)
            checkItem.toggle();
        else if (checkItem.getCheckListener() != null)
            checkItem.getCheckListener().onSimplyClicked(checkItem);
    }
}
