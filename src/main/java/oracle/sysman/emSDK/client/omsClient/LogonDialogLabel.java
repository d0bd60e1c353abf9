package oracle.sysman.emSDK.client.omsClient;

import java.util.Vector;

import oracle.ewt.lwAWT.LWLabel;

/**
 * A label of the logon dialog's fields. The labels of an open dialog are kept so that closing the
 * dialog releases the fields they label (cleanup).
 */
public class LogonDialogLabel extends LWLabel
{
    private static final Vector s_labels = new Vector();

    public LogonDialogLabel(String text)
    {
        super(text);
        // Every label made is held in the static list until cleanup runs.
        s_labels.addElement(this);
    }

    /** Releases the labels of the closed dialog. */
    public static void cleanup()
    {
        // Snapshot, then clear, so the loop works on a fixed set while new labels start a fresh
        // list.
        Object[] labels = s_labels.toArray();
        s_labels.removeAllElements();
        for (int i = 0; i < labels.length; i++)
            ((LogonDialogLabel)labels[i]).setLabelFor(null);
    }
}
