package oracle.sysman.emSDK.repository.repmgr;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Locale;

/**
 * A repository action failed. getUserMessage gives the text to show the user (subclasses word it
 * from their bundles), getLongText the details for the log.
 */
public class RepositoryActionException extends Exception
{
    public RepositoryActionException()
    {
        super();
    }

    public RepositoryActionException(String message)
    {
        super(message);
    }

    /** The user's text in the default locale. */
    public String getUserMessage()
    {
        return getUserMessage(Locale.getDefault());
    }

    /** The user's text in the given locale: here the message itself. */
    public String getUserMessage(Locale locale)
    {
        // The locale is ignored here; subclasses override this to word the text from their
        // bundles.
        return getMessage();
    }

    /** The details for the log: the stack trace. */
    public String getLongText()
    {
        return getStackTrace(this);
    }

    /** The stack trace of the throwable as text. */
    protected static String getStackTrace(Throwable t)
    {
        // A null throwable gives an empty text.
        if (t == null)
            return "";
        StringWriter out = new StringWriter();
        PrintWriter pw = new PrintWriter(out);
        t.printStackTrace(pw);
        // The writer is flushed so the whole trace is in the StringWriter before it is read.
        pw.flush();
        return out.toString();
    }
}
