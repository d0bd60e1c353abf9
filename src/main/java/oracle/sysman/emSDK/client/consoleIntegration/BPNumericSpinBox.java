package oracle.sysman.emSDK.client.consoleIntegration;

import java.awt.Dimension;

import oracle.ewt.iterator.Range;
import oracle.ewt.spinBox.NumericSpinBox;

/**
 * The blackout dialog's number spin box: of a fixed size, with a minimum and maximum set apart.
 */
class BPNumericSpinBox extends NumericSpinBox
{
    private final Dimension m_size;

    BPNumericSpinBox(int width, int height)
    {
        // Starts from 0 to Integer.MAX_VALUE, so either bound can then be set on its own.
        super(0, Integer.MAX_VALUE);
        m_size = new Dimension(width, height);
    }

    public Dimension getPreferredSize()
    {
        return m_size;
    }

    void setMinimum(int min)
    {
        // Makes a new Range that keeps the current maximum. setMaximum keeps the minimum in the
        // same way.
        setRange(new Range(min, getRange().getMaximum()));
    }

    void setMaximum(int max)
    {
        setRange(new Range(getRange().getMinimum(), max));
    }

    int getMaximum()
    {
        return getRange().getMaximum();
    }
}
