package oracle.sysman.emSDK.repository.repmgr;

import oracle.sysman.emSDK.util.ProgressListener;

/**
 * A repository action that reports its progress to a listener.
 */
public interface ProgressProvider
{
    public void setProgressListener(ProgressListener listener);

    public ProgressListener getProgressListener();
}
