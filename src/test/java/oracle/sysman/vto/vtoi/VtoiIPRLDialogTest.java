package oracle.sysman.vto.vtoi;

import static org.junit.Assert.assertTrue;

import oracle.ewt.lwAWT.BufferedFrame;

import org.junit.Test;

/** The resource limit dialog (needs a display). */
public class VtoiIPRLDialogTest
{
    /** Built from its frame alone, with no parameters to query, the dialog is laid out with empty values. */
    @Test
    public void dialogOfAFrameAloneIsBuilt()
    {
        VtoiIPRLDialog dlg = new VtoiIPRLDialog(new BufferedFrame());
        dlg.dispose();
        assertTrue(dlg.getSize().width > 0);
    }
}
