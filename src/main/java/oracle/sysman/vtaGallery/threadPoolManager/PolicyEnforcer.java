package oracle.sysman.vtaGallery.threadPoolManager;

/**
 This is the thread that is responsible for executing a resource policy
 that is set in a <TT>ThreadPoolManager</TT>.
 The main goal of the resource policy is to determine the number of
 <TT>Worker</TT> objects that are allocated at
 any given time.

 */
class PolicyEnforcer extends Thread {

    ThreadPoolManager myManager;
    long myDelay;


    /** Creates a new <TT>PolicyEnforcer</TT> with the given
     delay and ThreadPoolManager.
     @param d      The time delay that is given between invocations of
     the policy.
     @param tpm    The <TT>ThreadPoolManager</TT> to which this
     <TT>PolicyEnforcer</TT>
     is bound.
     */
    public PolicyEnforcer(long d, ThreadPoolManager tpm) {
        super();
        // Daemon thread, so a forgotten pool never keeps the JVM from exiting.
        this.setDaemon(true);
        myManager = tpm;
        myDelay = d;
    }

    /** Executes the policy by calling <TT>ThreadPoolManager.enforceResourcePolicy()</TT>.
     */
    public void run() {
        // Stops once interrupted; shutDown() interrupts this thread, and an interrupt during sleep
        // ends the loop through the catch below.
        while (!this.isInterrupted()) {
            myManager.enforceResourcePolicy();
            try {
                sleep(myDelay);
            } catch (InterruptedException e) {
                break;
            } catch (Exception e) {
                // Other exceptions only print a stack trace; the loop goes on and the policy runs
                // again.
                super.dumpStack();
            }
        }
    }

    /** Sets the delay between executing the policy.
     @param d  The time, in milliseconds, between executions of the policy.
     */
    public void setDelay(long d) {
        // Read by the loop only at its next sleep, so a new delay applies after the current sleep
        // ends.
        myDelay = d;
    }

    /** Returns the delay, in milliseconds, between executions of the policy.
     */
    public long getDelay() {
        return myDelay;
    }

}
