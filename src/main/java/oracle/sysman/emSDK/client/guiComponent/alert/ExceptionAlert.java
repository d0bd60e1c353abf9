package oracle.sysman.emSDK.client.guiComponent.alert;

import java.awt.Window;
import java.lang.reflect.Field;

import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * An alert about an exception: the message given, else the exception's; the exception goes to the
 * trace.
 */
public class ExceptionAlert extends AppAlert
{
    private final Throwable m_exception;

    public ExceptionAlert(Window owner, Throwable exception)
    {
        // An error (type 0) with OK (button 1) only.
        this(owner, exception, getSafeExceptionMessage(exception), 0, 1);
    }

    public ExceptionAlert(Window owner, Throwable exception, int type, int buttons)
    {
        this(owner, exception, getSafeExceptionMessage(exception), type, buttons);
    }

    public ExceptionAlert(Window owner, Throwable exception, String message, int type, int buttons)
    {
        // A null message falls back to the exception's text; an empty message is kept as given.
        super(owner, (message == null) ? getSafeExceptionMessage(exception) : message, type, buttons);
        m_exception = exception;
        // Traced when the alert is made, whether or not it is ever shown. A null exception traces
        // nothing.
        if (exception != null)
            VxxtTRACE.out(exception);
    }

    public Throwable getException()
    {
        return m_exception;
    }

    /**
     * The exception's message; for one without (the CORBA exceptions carry theirs in a public
     * reason field) the reason, else the exception's class name. Never null.
     */
    public static String getSafeExceptionMessage(Throwable e)
    {
        if (e == null)
            return "";
        String msg = e.getMessage();
        if (msg == null || msg.length() == 0)
        {
            try
            {
                // getField finds public fields only, inherited ones included. A non-public reason
                // is never read.
                Field f = e.getClass().getField("reason");
                Object reason = f.get(e);
                if (reason != null)
                    msg = reason.toString();
            }
            catch (NoSuchFieldException x)
            {
            }
            catch (IllegalAccessException x)
            {
            }
        }
        if (msg == null || msg.length() == 0)
            msg = e.getClass().getName();
        return msg;
    }
}
