package oracle.sysman.vtx;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import oracle.ewt.lwAWT.lwText.NumberTextField;

/**
 * A whole number field kept within min..max: text that would make a number above the maximum
 * (or below a negative minimum) cannot be typed, and when the field loses the focus a number
 * below the minimum is raised to it.
 */
public class VtxValidatedNumberField extends NumberTextField
{
    private long min;
    private long max;

    public VtxValidatedNumberField(int min, int max)
    {
        this(0, min, max);
    }

    public VtxValidatedNumberField(int columns, int min, int max)
    {
        super(columns);
        this.min = min;
        this.max = max;
        // A minus sign can be typed only when the minimum is negative.
        setSigned(min < 0);
        addFocusListener(new FocusAdapter()
        {
            public void focusLost(FocusEvent e)
            {
                // Typing may pass through numbers below the minimum (5 on the way to 50), so the
                // minimum is enforced only when the focus leaves.
                raiseToMinimum();
            }
        });
    }

    /** Sets the range; the number in the field is brought into it. */
    public void setRange(int min, int max)
    {
        this.min = min;
        this.max = max;
        // Empty or unparsable text is left as it is.
        Long n = parse(getText());
        if (n != null && n.longValue() > max)
            setText(String.valueOf(max));
        raiseToMinimum();
    }

    public int getMinValue()
    {
        return (int)min;
    }

    public int getMaxValue()
    {
        return (int)max;
    }

    protected boolean isAcceptable(String text)
    {
        if (!super.isAcceptable(text))
            return false;
        Long n = parse(text);
        // Negative numbers must already reach the minimum; others need only stay within the
        // maximum. With 10..100, 5 is taken and 150 refused; with -5..100, -7 is refused.
        return n == null || (n.longValue() <= max && (n.longValue() >= 0 || n.longValue() >= min));
    }

    private void raiseToMinimum()
    {
        Long n = parse(getText());
        if (n != null && n.longValue() < min)
            setText(String.valueOf(min));
    }

    private static Long parse(String text)
    {
        String s = (text == null) ? "" : text.trim();
        // Empty text and a lone minus, as typed on the way to a number, count as no number.
        if (s.length() == 0 || s.equals("-"))
            return null;
        try
        {
            return Long.valueOf(s);
        }
        catch (NumberFormatException e)
        {
            return null;
        }
    }
}
