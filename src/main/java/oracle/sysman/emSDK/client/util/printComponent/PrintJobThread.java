package oracle.sysman.emSDK.client.util.printComponent;

import java.awt.PrintJob;
import java.awt.Toolkit;
import java.util.Properties;

import oracle.sysman.emSDK.client.appContainer.WebApplication;

/**
 * Prints a component: asks the user for the printer (the toolkit's print dialog), lets the
 * component draw its pages, and tells the container when the job is done.
 */
public class PrintJobThread implements Runnable
{
    private final Printable m_printable;
    private final WebApplication m_app;

    public PrintJobThread(Printable printable, WebApplication app)
    {
        m_printable = printable;
        m_app = app;
    }

    public void run()
    {
        PrintJob job = null;
        try
        {
            job = Toolkit.getDefaultToolkit().getPrintJob(m_app.getFrame(), m_printable.getTitle(), new Properties());
            // A null job means the user cancelled the print dialog.
            if (job == null)
            {
                m_printable.cancelPrint();
                return;
            }
            PrintGraphics pg = new PrintGraphics(job);
            try
            {
                m_printable.doPrint(pg);
            }
            finally
            {
                // The last page is ended even when doPrint throws.
                pg.end();
            }
        }
        catch (PrintJobException e)
        {
            m_printable.setException(e);
        }
        finally
        {
            // The job is ended and the container told in every case: cancel, failure or an
            // unchecked exception.
            if (job != null)
                job.end();
            m_app.printJobCompleted(this);
        }
    }
}
