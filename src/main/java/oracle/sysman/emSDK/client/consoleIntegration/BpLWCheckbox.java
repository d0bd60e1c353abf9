package oracle.sysman.emSDK.client.consoleIntegration;

import java.awt.Dimension;

import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;

/**
 * The blackout dialog's check box or (in a group) radio button: of a fixed size.
 */
class BpLWCheckbox extends LWCheckbox
{
    private final Dimension m_size;

    BpLWCheckbox(int width, int height, String label)
    {
        super(label);
        m_size = new Dimension(width, height);
    }

    /**
     * With a group the box acts as a radio button; state is whether it starts selected.
     */
    BpLWCheckbox(int width, int height, String label, LWCheckboxGroup group, boolean state)
    {
        super(label, group, state);
        m_size = new Dimension(width, height);
    }

    /**
     * The size given at construction, whatever the length of the label.
     */
    public Dimension getPreferredSize()
    {
        return m_size;
    }
}
