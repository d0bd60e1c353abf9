package oracle.sysman.emSDK.client.consoleIntegration;

import java.awt.Dimension;

import oracle.ewt.lwAWT.LWChoice;

/**
 * A drop-down list shown as its button only (the targets under total blackout, beside the label
 * that tells of them).
 */
class ButtonOnlyChoice extends LWChoice
{
    public Dimension getPreferredSize()
    {
        Dimension d = super.getPreferredSize();
        // A square as wide as the list is high, so only the drop button shows; for example 20 by
        // 20.
        return new Dimension(d.height, d.height);
    }

    public void add(String item)
    {
        addItem(item);
    }
}
