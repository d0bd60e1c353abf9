package oracle.sysman.emSDK.repository.repmgr;

import oracle.sysman.emSDK.util.ProgressListener;
import oracle.sysman.vbo.vboe.repmgr.RepositoryManagerImpl;

/**
 * A base for the Java actions of the control files: the repository manager hands itself in before
 * the action runs, and the action logs, reports progress and checks for cancel through it and
 * queries the repository through its connection.
 */
public abstract class JavaActionBase implements Action
{
    /**
     * This is null until the repository manager hands itself in. Until then the calls below do
     * nothing or give null.
     */
    private RepositoryManagerImpl m_repMgr = null;

    public void setRepositoryManager(RepositoryManagerImpl repMgr)
    {
        m_repMgr = repMgr;
    }

    protected RepositoryManagerImpl getRepositoryManager()
    {
        return m_repMgr;
    }

    public void logPrint(String msg)
    {
        if (m_repMgr != null)
            m_repMgr.logPrint(msg);
    }

    public void logPrintln(String msg)
    {
        if (m_repMgr != null)
            m_repMgr.logPrintln(msg);
    }

    public void errorPrint(String msg)
    {
        if (m_repMgr != null)
            m_repMgr.errorPrint(msg);
    }

    public void errorPrintln(String msg)
    {
        if (m_repMgr != null)
            m_repMgr.errorPrintln(msg);
    }

    public void setProgressListener(ProgressListener listener)
    {
        // Without a manager the listener is dropped, and getProgressListener gives null.
        if (m_repMgr != null)
            m_repMgr.setProgressListener(listener);
    }

    public ProgressListener getProgressListener()
    {
        return m_repMgr == null ? null : m_repMgr.getProgressListener();
    }

    public void checkForCancel() throws InterruptedException
    {
        // Without a manager the action is never cancelled.
        if (m_repMgr != null)
            m_repMgr.checkForCancel();
    }
}
