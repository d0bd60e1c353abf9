package oracle.sysman.vt.utils;

import java.awt.Image;

import oracle.ewt.dTree.DTreeSimpleParent;

/**
 * A tree item with a check state: 0 off, its "on" state (1 unless set otherwise) and 2 partly on
 * (some children on). The item shows the image of its state (images[state]) before its label, and
 * carries an ID beside the label.
 */
public class CheckTreeItem extends DTreeSimpleParent
{
    private Image[] m_images;
    private Object m_id;
    private int m_state;
    private int m_onState = 1;
    private CheckTreeListener m_listener;

    public CheckTreeItem(String label, Image[] images, Object id, int state)
    {
        super(label, null);
        m_images = images;
        m_id = id;
        m_state = state;
    }

    public Object getID()
    {
        return m_id;
    }

    public int getState()
    {
        return m_state;
    }

    public void setState(int state)
    {
        m_state = state;
        // The repaint happens only once the item is in a tree; before that only the state is
        // stored.
        if (getTree() != null)
            getTree().repaint();
    }

    /** The state a click on the check box gives an item that is off. */
    public void setOnState(int onState)
    {
        m_onState = onState;
    }

    public int getOnState()
    {
        return m_onState;
    }

    public void setCheckListener(CheckTreeListener listener)
    {
        m_listener = listener;
    }

    public CheckTreeListener getCheckListener()
    {
        return m_listener;
    }

    public Image getIcon()
    {
        // With no images or a state outside the array, the item shows no icon instead of throwing.
        if (m_images == null || m_state < 0 || m_state >= m_images.length)
            return null;
        return m_images[m_state];
    }

    /**
     * Turns the item off when it is on or partly on, else to its on state, as far as the listener
     * lets it.
     */
    public void toggle()
    {
        // States 1 and 2 both go to 0. The listener sees the new state before it is set, and false
        // keeps the old state.
        int newState = (m_state == 0) ? m_onState : 0;
        if (m_listener == null || m_listener.onCheckStateChanging(this, newState))
            setState(newState);
    }
}
