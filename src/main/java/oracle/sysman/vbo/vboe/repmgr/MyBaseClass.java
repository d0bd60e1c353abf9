package oracle.sysman.vbo.vboe.repmgr;

import oracle.sysman.emSDK.util.ProgressListener;

/**
 * Base for the sample actions. Every method is a no-op, and getProgressListener always returns
 * null even after setProgressListener is called.
 */
class
MyBaseClass
{
    /** Log or trace a diagnostic message at a debug or trace
        level of audit. See also: <CODE>logPrintln(String)</CODE>
        @param msg the string which should be traced
     */

    public void logPrint(String msg)
    {
    }
    
    /** Log or trace a diagnostic message at a debug or trace
        level of audit. 
        @param msg the string which should be traced
     */
    public void logPrintln(String msg)
    {
    }
    
    public void errorPrint(String msg)
    {
    }
    
    /** Log or trace a diagnostic message at a debug or trace
        level of audit. 
        @param msg the string which should be traced
     */
    public void errorPrintln(String msg)
    {
    }
    
    public void setProgressListener(ProgressListener listener) {
    }
    
    public ProgressListener getProgressListener() {
	return null;
    }
    
    /**
     * Never throws, so callers relying on this method to cancel work will not stop.
     */
    public void checkForCancel() {
    }
}
