/*
 * Declares the Java side of a native gateway layer whose method bodies are all native. Two static
 * methods set up and clean up a numbered layer. The instance methods each act on one connection
 * given by an int connection number: they cover agent connection setup and teardown, user and
 * crypto context registration, events, jobs, file fetches, incoming connections and notifications.
 * Every native method can throw VdgNativeMethodException, and most return a boolean.
 */
package oracle.sysman.vdg.vdgConn;

import oracle.sysman.vdg.VdgDebug;
import oracle.sysman.vdg.VdgNativeMethodException;
import oracle.sysman.vdg.VdgV1EventInfo;

/**
 * The VdgnRPC class provides a native layer to the VDG JGW.
 */
class VdgnRPC
{
    /**
     * Protected, so only this package or subclasses can construct it; construction does nothing
     * but trace.
     */
    protected VdgnRPC()
    {
        VdgDebug.trace("VdgnRPC::VdgnRPC");
    }

    /**
     * Static, so it can run before any instance exists. It takes the layer number, security level,
     * SSL flag and the crypto settings as plain strings.
     */
    protected static native boolean initLayers(int nLayer, int nSecurityLevel,
            boolean bSSL, String sSSLAccessFileName, String sCryptoKey,
            String sCryptoKeyMsg, String sCipher)
            throws VdgNativeMethodException;

    /**
     * Static counterpart of initLayers, keyed by the same layer number.
     */
    protected static native boolean cleanUpStack(int nLayer)
            throws VdgNativeMethodException;

    protected native boolean tearDownAgentConnection(int nConnectionNum)
            throws VdgNativeMethodException;
    
    protected native boolean setupOutConnection(int nConnectionNum, String sHostName,
            String sValue) throws VdgNativeMethodException;

    protected native boolean registerUser(int nConnectionNum, String sSSLAccessFile)
            throws VdgNativeMethodException;

    protected native boolean establishCryptoCtx(int nConnectionNum,
            String sSSLAccessFile, int nUserId) throws VdgNativeMethodException;

    protected native boolean registerEvent(int nConnectionNum,
            VdgV1EventInfo pGenEventInfo) throws VdgNativeMethodException;

    protected native boolean unRegisterEvent(int nConnectionNum, int nRegistrationId)
            throws VdgNativeMethodException;

    protected native boolean
                modifyEvent(int nConnectionNum, VdgV1EventInfo[] genEventInfo)
                throws VdgNativeMethodException;


    /**
     * The result is an int array of registration ids for the given connection; its contents come
     * entirely from the native side.
     */
    protected native int[] getEventRegnIds(int nConnectionNum)
            throws VdgNativeMethodException;

    protected native boolean submitJob(int nConnectionNum, String sJobName, String sJobType,
            String sTargetName, String sJobOwner,
            String sJobScript, String[] psJobArgs, String sJobLogFile,
            int nJobPriority, String sJobDescription, boolean bRestartable,
            long nTimeOut)  throws VdgNativeMethodException;

     protected native boolean cancelJob(int nConnectionNum, boolean bTerminateNow,
                      int nJobId)  throws VdgNativeMethodException;

     protected native boolean getFile(int nConnectionNum, String sSourceFile,
             String sTargetFile)  throws VdgNativeMethodException;

    protected native boolean listenForInConnections(int nConnectionNum, String sHostName)
            throws VdgNativeMethodException;

    /**
     * Besides the connection number it takes a timeout in seconds, a String notification id and an
     * array of VdgConnection objects passed down to native code.
     */
    protected native boolean pollForConnectionEvents(int nConnectionNum, int nTimeOutInSec,
             String nNotifId, VdgConnection[]  outConnCreationArray)
             throws VdgNativeMethodException;

    protected native boolean acceptInConnection(int nConnectionNum)
            throws VdgNativeMethodException;
            
    protected native boolean rejectInConnection(int nConnectionNum)
            throws VdgNativeMethodException;
    
    protected native boolean pollForNotification(int nConnectionNum)
            throws VdgNativeMethodException;

    protected native boolean processNotification(int nConnectionNum)
            throws VdgNativeMethodException; 
        
    /**
     * Unlike the other per-connection calls, the boolean flag comes before the connection number.
     */
    protected native boolean processNotificationClose(boolean bCloseAllConnections,
            int nConnectionNum) throws VdgNativeMethodException;
    
}
