/*
 * Runs a Runnable job on a pooled worker each time a VxxcTimer ticks. fire borrows a Worker from
 * the app server, registers this object for completion callbacks, hands over the job and counts it
 * in numTasks. The worker reports back through workCompleted, which returns the worker, or
 * workerDied, which passes the error to the handler. Both decrement the count through workDone,
 * which wakes a waiting shutDown. Every method that touches numTasks or exiting is synchronized on
 * the instance. startUp begins ticking, and shutDown stops new jobs from being dispatched.
 */
package oracle.sysman.vdiBaseComps;

import java.util.TooManyListenersException;

import oracle.sysman.vtaGallery.threadPoolManager.NoAvailabilityException;
import oracle.sysman.vtaGallery.threadPoolManager.WorkCompletionNotifiable;
import oracle.sysman.vtaGallery.threadPoolManager.Worker;
import oracle.sysman.vtaGallery.threadPoolManager.WorkerBusyException;
import oracle.sysman.vxa.VxaAppServer;
import oracle.sysman.vxx.vxxc.VxxcTimer;
import oracle.sysman.vxx.vxxc.VxxcTimerEvent;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * This is a Timer class using VxxcTimer.
 */
public class VdiTimer implements VxxcTimerEvent, WorkCompletionNotifiable {

/* VDI Timer threshold */
  static final String TIMER_THRESHOLD       = "oms.vditimer.threshold";

  /**
   * Integer.MAX_VALUE makes the skipped-tick restart practically unreachable unless the OMS
   * property sets a lower value.
   */
  static final int    TIMER_THRESHOLD_DEFAULT = Integer.MAX_VALUE;

  public VdiTimer(VxaAppServer appServer, int interval, Runnable job) {
    this(appServer, interval, job, new VdiTimerDefaultErrorHandler(), true);
  }

  public VdiTimer(VxaAppServer appServer, int interval, Runnable job,
                  VdiTimerErrorHandler errorHandler, boolean noParallelJob) {
    this(appServer, interval, job, "<unknown>", errorHandler, noParallelJob);
  }

  public VdiTimer(VxaAppServer appServer, int interval, Runnable job,
                  String jobClassName, VdiTimerErrorHandler errorHandler,
                  boolean noParallelJob) {
    this.appServer = appServer;
    this.interval  = interval;
    this.job       = job;
    this.jobClassName  = jobClassName;
    this.errorHandler  = errorHandler;
    this.noParallelJob = noParallelJob;

    //Get the timer threshold from the OMS properties...
    m_nTimerThreshold = VxaAppServer.getOMSproperty(TIMER_THRESHOLD, TIMER_THRESHOLD_DEFAULT);
  }

  public void startUp() {
    if (timer == null) {
      // The interval is in seconds. The 1000L literal keeps the product in long, so 60 becomes
      // 60000 ms and large values do not overflow int. A second startUp call creates no new timer.
      timer = new VxxcTimer(interval*1000L, this);
      timer.start();
    }
  }

  /**
   * Passing false makes this method block until all running jobs finish.
   * Passing true only marks the timer as exiting and returns immediately. Once the timer is
   * exiting, fire schedules no new jobs.
   */
  public synchronized void shutDown(boolean noWait) {
    // The waiting branch loops on wait() until workDone's notify finds the count at zero. An
    // interrupt is swallowed and the count is checked again. The noWait branch only sets exiting.
    if (!noWait) {
      exiting = true;
      while (numTasks > 0) {
        try {
          wait();
        }
        catch (InterruptedException e) {
        }
      }
    } else
      exiting = true;
  }

  public int getInterval() {
    return this.interval;
  }

  public synchronized void fire(VxxcTimer timer) {
    if (!exiting) {
      // With noParallelJob set, a tick that arrives while a job is still running is skipped and
      // counted. For example, with a threshold of 3, the third consecutive skipped tick calls
      // exitAndRestart(true).
      if ((this.noParallelJob) && (this.numTasks != 0)) {
        VxxtTRACE.out("VdiTimer Warning: timer clicks but previous work is still not finished for job -" + jobClassName, 16);
        m_nWaitInstanceCount++;

        if (m_nWaitInstanceCount >= m_nTimerThreshold) {
          VxxtTRACE.out("VdiTimer : About to force Stack Trace for job -" + jobClassName, 16);
          VxaAppServer.exitAndRestart(true);
        }
      } else {
        try {
          // Any tick that reaches dispatch resets the count of consecutive skipped ticks.
          m_nWaitInstanceCount = 0;
          Worker worker = appServer.getWorker();
          worker.setWorkCompletionNotifiable(this);
          worker.setWork(this.job);
          // The count rises only after setWork returns. If getWorker or setWork throws, numTasks
          // is left unchanged.
          this.numTasks++;
        }
        catch (NoAvailabilityException e) {
          if (this.errorHandler!=null)
            this.errorHandler.handleError("VdiTimer Panic: no worker thread available " +
                                           " for job -" + jobClassName + "-",
                                           this);
        } catch (TooManyListenersException e) {
          if (this.errorHandler!=null)
            this.errorHandler.handleError("VdiTimer Panic: too many listener exception " +
                                           " caught inside VdiTimer.fire() for job -" + jobClassName,
                                           this);
        } catch (WorkerBusyException e) {
          if (this.errorHandler!=null)
            this.errorHandler.handleError("VdiTimer Panic: worker busy exception caught " +
                                           " inside VdiTimer.fire() for job -" + jobClassName,
                                           this);
        } catch (Throwable t) {
          // Any other throwable, including runtime errors, triggers a restart instead of a call to
          // the error handler.
          VxxtTRACE.out("VdiTimer : Caught Exception for job -" + jobClassName + " " + t.getMessage(), 16);
          VxaAppServer.exitAndRestart(true);
        }
      }
    } // if not exiting
  }

  /**
   * Called only from the synchronized callbacks, so the monitor is already held. notify fires only
   * when exiting and the last job has finished.
   */
  private synchronized void workDone() {
    this.numTasks--;
    if (this.exiting && (this.numTasks == 0))
      notify();
  }

  public synchronized void workCompleted(Worker worker) {
    try {
      // The finally block decrements the count even if returning the worker throws. Without it, a
      // waiting shutDown would never wake.
      this.appServer.returnWorker(worker);
    } finally {
      workDone();
    }
  }

  public synchronized void workerDied(Worker worker, Runnable work,
                                      Throwable throwable) {
    try {
      if (this.errorHandler!=null)
        this.errorHandler.handleError(throwable.toString(), this);
    } finally {
      workDone();
    }
  }

  private VxaAppServer appServer = null;
  private int interval    = -1;
  private Runnable job    = null;
  private String jobClassName = null;
  private VdiTimerErrorHandler errorHandler = null;
  private boolean noParallelJob = true;
  private VxxcTimer timer = null;
  private int numTasks  = 0;
  private boolean exiting = false;

  /**
   * Counts consecutive ticks skipped because a job was still running, compared against
   * m_nTimerThreshold.
   */
  private int m_nWaitInstanceCount = 0;
  private int m_nTimerThreshold    = 0;
}
