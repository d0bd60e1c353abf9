/*
 * Checks that initializing the SQL page of a session whose every call fails brings up a dialog.
 * The page is initialized on a separate thread, so the test thread stays free to find and close
 * the alert even if showing it blocks. The test thread polls the open windows for a showing
 * Dialog, then disposes it and waits for the initializing thread.
 */
package oracle.sysman.vto.vtoi;

import static org.junit.Assert.assertNotNull;

import java.awt.CardLayout;
import java.awt.Dialog;
import java.awt.Window;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.vboi.VboiSession;

import org.junit.Test;

/** The SQL page of a session's sheet (needs a display). */
public class VtoiSessionSQLPageTest
{
    @Test
    public void refreshOfAnEndedSessionShowsWhy() throws Exception
    {
        // the session has ended: reading it again fails
        VboiSession ended = (VboiSession)Proxy.newProxyInstance(VboiSession.class.getClassLoader(),
            new Class[] { VboiSession.class }, new InvocationHandler()
            {
                public Object invoke(Object proxy, Method m, Object[] args) throws Throwable
                {
                    // Every proxied method throws this exception, toString and hashCode included.
                    // When the method does not declare the exception, the proxy wraps it in
                    // UndeclaredThrowableException.
                    throw new VboInitFailureException(0, "ORA-00028: your session has been killed", null);
                }
            });
        final VtoiSessionSQLPage page = new VtoiSessionSQLPage(ended, null);
        page.setLayout(new CardLayout());
        Thread refresh = new Thread(new Runnable()
        {
            public void run()
            {
                page.initializePage();
            }
        });
        refresh.start();
        Dialog alert = null;
        // Fifty polls 100 ms apart, about five seconds, before alert stays null and the assertion
        // fails.
        for (int i = 0; i < 50 && alert == null; i++)
        {
            Thread.sleep(100);
            for (Window w : Window.getWindows())
                if (w instanceof Dialog && w.isShowing())
                    alert = (Dialog)w;
        }
        assertNotNull("an alert tells why", alert);
        alert.dispose();
        // Waits at most five seconds; whether the thread has ended is not checked.
        refresh.join(5000);
    }
}
