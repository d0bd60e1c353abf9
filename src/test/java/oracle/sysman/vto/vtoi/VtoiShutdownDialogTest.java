package oracle.sysman.vto.vtoi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.lang.reflect.Field;

import oracle.ewt.alert.Alert;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWCheckbox;

import org.junit.Test;

/** The dialog that asks the shutdown mode (needs a display). */
public class VtoiShutdownDialogTest
{
    /** Built from its frame and reason alone, the dialog is laid out with its initial mode, Immediate (2). */
    @Test
    public void dialogWithoutImageBundleIsBuilt()
    {
        VtoiShutdownDialog dlg = new VtoiShutdownDialog(new BufferedFrame(), "ARCHIVELOG");
        dlg.dispose();
        assertEquals(2, dlg.getShutdownOption());
    }

    /** Normal and OK, its confirmation turned down, then the window closed: the dialog is cancelled. */
    @Test
    public void windowClosedAfterNormalIsTurnedDownIsCancelled() throws Exception
    {
        final VtoiShutdownDialog dlg = new VtoiShutdownDialog(new BufferedFrame(), "");
        ((LWCheckbox) field(dlg, "normalChkBox")).setState(true);
        final Object ok = field(dlg, "m_okButton");
        Thread press = new Thread(() -> dlg.actionPerformed(new ActionEvent(ok, ActionEvent.ACTION_PERFORMED, "")));
        press.start();
        for (int i = 0; i < 100 && press.isAlive(); i++, Thread.sleep(100))
            for (Window w : Window.getWindows())
                if (w instanceof Alert && w.isShowing())
                    w.dispose();
        press.join(10000);
        dlg.windowClosing(new WindowEvent(dlg, WindowEvent.WINDOW_CLOSING));
        assertFalse(dlg.isOkPressed());
    }

    private static Object field(Object o, String name) throws Exception
    {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
