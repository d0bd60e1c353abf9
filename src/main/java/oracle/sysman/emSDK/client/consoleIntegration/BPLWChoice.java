/*
 * Reports the width and height given at construction as its preferred size, whatever its items. It
 * takes add(String) as addItem.
 */
package oracle.sysman.emSDK.client.consoleIntegration;

import java.awt.Dimension;

import oracle.ewt.lwAWT.LWChoice;

/**
 * The blackout dialog's drop-down list: of a fixed size.
 */
class BPLWChoice extends LWChoice
{
    private final Dimension m_size;

    BPLWChoice(int width, int height)
    {
        m_size = new Dimension(width, height);
    }

    public Dimension getPreferredSize()
    {
        return m_size;
    }

    public void add(String item)
    {
        addItem(item);
    }
}
