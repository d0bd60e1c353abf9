/*
 * Runs Save As on a stored configuration whose backend is a dynamic proxy. The proxy records every
 * method name called, answers config1 to each getter and null to everything else. onSaveAs blocks
 * while its dialog is open, so it runs on its own thread while the test disposes the dialog; the
 * test then expects false and revert as the last backend call.
 */
package oracle.sysman.vto.vtoi;

import static org.junit.Assert.assertEquals;

import java.awt.Window;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.vbo.vboi.VboiInitParamStoConfig;

import org.junit.Test;

/** A stored configuration of initialization parameters (needs a display). */
public class VtoiInitParamStoConfigTest
{
    /** Save As with no property sheet asks in its own dialog; closed, the backend's edits are reverted. */
    @Test
    public void saveAsWithoutPropertySheetAsksAndRevertsWhenClosed() throws Exception
    {
        final List<String> calls = new ArrayList<String>();
        VboiInitParamStoConfig obj = (VboiInitParamStoConfig) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class[] { VboiInitParamStoConfig.class },
            (p, m, a) -> {
                calls.add(m.getName());
                return m.getName().startsWith("get") ? "config1" : null;
            });
        final VtoiInitParamStoConfig config = new VtoiInitParamStoConfig(obj);
        final Object[] result = new Object[1];
        Thread saveAs = new Thread(() -> {
            try { result[0] = config.onSaveAs(); } catch (Throwable t) { result[0] = t; }
        });
        saveAs.start();
        // Polls for about ten seconds, disposing any showing save dialog, until the Save As thread
        // ends.
        for (int i = 0; i < 100 && saveAs.isAlive(); i++, Thread.sleep(100))
            for (Window w : Window.getWindows())
                if (w instanceof VtoiSaveConfigDialog && w.isShowing())
                    w.dispose();
        saveAs.join(10000);
        assertEquals(Boolean.FALSE, result[0]);
        assertEquals("revert", calls.get(calls.size() - 1));
    }
}
