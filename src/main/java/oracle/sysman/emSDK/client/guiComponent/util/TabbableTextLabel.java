package oracle.sysman.emSDK.client.guiComponent.util;

import javax.accessibility.AccessibleContext;

import oracle.ewt.lwAWT.lwText.LWTextArea;

/**
 * A read-only multi-line label that the Tab key reaches, so that screen readers read it.
 */
public class TabbableTextLabel extends LWTextArea
{
    public TabbableTextLabel(String text, int rows, int columns)
    {
        super(text, rows, columns);
        // Read only, yet focusable, so that the Tab key stops on it.
        setEditable(false);
        setFocusable(true);
    }

    /** As many rows as the text has lines. */
    public void sizeToFitTextWWrapper()
    {
        String text = getText();
        int lines = 1;
        // The last character is not checked, so a trailing newline adds no row: "a\nb\n" gives 2
        // rows, and empty or null text gives 1.
        for (int i = 0; text != null && i < text.length() - 1; i++)
        {
            if (text.charAt(i) == '\n')
                lines++;
        }
        setRows(lines);
        revalidate();
    }

    /** Makes a screen reader read the text again: the accessible name is told to have changed. */
    public void forceJAWSRead()
    {
        AccessibleContext ac = getAccessibleContext();
        if (ac != null)
            ac.firePropertyChange(AccessibleContext.ACCESSIBLE_NAME_PROPERTY, null, getText());
        requestFocus();
    }
}
