/*
 * Timer task whose every run calls enforceResourcePolicy on its pool, trimming idle workers toward
 * desiredCount.
 */
package oracle.sysman.util.threadPoolManager;

import java.util.TimerTask;

class PolicyTask extends TimerTask {
    public PolicyTask(ThreadPoolManager tpm) {
      myTPM = tpm;
    }

    public void run() 
    {
      myTPM.enforceResourcePolicy();
    }

    private ThreadPoolManager myTPM = null;
}
