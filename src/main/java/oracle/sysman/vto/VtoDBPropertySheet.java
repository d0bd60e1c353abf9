/*
 * Runs the property sheet's OK and apply actions on a worker thread instead of the calling thread.
 * onOK and onThreadedApply wrap a mode-tagged VtoDBExecutor and hand it to the worker from
 * VTADbComponent, whose run reaches the superclass onOK or onApply. A static counter shared by all
 * sheets stays raised during each run, and checkInterrupt refuses with a beep while it is above
 * zero.
 */
package oracle.sysman.vto;

import java.awt.Toolkit;

import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.vtaDbApp.VTADbComponent;
import oracle.sysman.vtaGallery.threadPoolManager.NoAvailabilityException;
import oracle.sysman.vtaGallery.threadPoolManager.WorkerBusyException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * A property sheet that runs OK and apply on a worker thread.
 */
public class VtoDBPropertySheet
    extends VtoPropertySheet
{
    /**
     * Runs OK (mode 1) or apply (mode 2) on a worker thread,
     * which enables the main Gallery thread to continue processing events.
     */
    private class VtoDBExecutor
        implements Runnable
    {
        /**
         * Constructor
         */
        public VtoDBExecutor(VtoDBPropertySheet a_propSheet, int a_mode)
        {
            m_propSheet = a_propSheet;
            m_mode = a_mode;
        }

        /**
         * Implementation of Runnable.
         */
        public void run()
        {
            // Raised before the work; the catch below lets the decrement still happen when OK or
            // apply throws an Exception.
            VtoDBPropertySheet._incRunningLevel();
            try
            {
                // Mode 1 is OK and mode 2 is apply; any other value does nothing.
                if (m_mode == 1)
                {
                    m_propSheet._onOK();
                }
                else if (m_mode == 2)
                {
                    m_propSheet._onApply();
                }
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
            VtoDBPropertySheet._decRunningLevel();
        }

        private VtoDBPropertySheet m_propSheet = null;
        private int m_mode = -1;
    }


    /**
     * Constructor
     */
    public VtoDBPropertySheet(ImageLoader a_imageLoader)
    {
        super(a_imageLoader);
    }

    public static boolean isThreadRunning()
    {
        // True while at least one executor, from any sheet, is between its increment and
        // decrement.
        return (_runningLevel > 0);
    }    

    public boolean checkInterrupt()
    {
        // While work is in flight the interruption is refused with a beep instead of deferring to
        // the superclass.
        if (isThreadRunning() == true)
        {
            Toolkit tk = Toolkit.getDefaultToolkit();
            tk.beep();
            return false;
        }
        return super.checkInterrupt();
    }
    		
    private static void _incRunningLevel()
    {
        synchronized (_runningLevelLock)
        {
            _runningLevel++;
        }
    }
    
    private static void _decRunningLevel()
    {
        synchronized (_runningLevelLock)
        {
            _runningLevel--;
        }
    }

    /**
     * Static, so every sheet shares one lock and counter.
     */
    private static Object _runningLevelLock = new Object();
    private static int  _runningLevel     = 0;
    
    /**
     * This function does the actual work in the special thread.
     */
    public void _onApply()
    {
        super.onApply();
    }


    /**
     * This function does the actual work in the special thread.
     */
    public void _onOK()
    {
        super.onOK();
    }


    public void onOK()
    {
        try
        {
            // If the worker is unavailable or busy, the failure is only traced at level 2 and OK
            // does not run.
            VTADbComponent.getWorker().setWork(new VtoDBExecutor(this, 1));
        }
        catch (NoAvailabilityException na)
        {
            VxxtTRACE.out("" + (na), 2);
        }
        catch (WorkerBusyException wb)
        {
            VxxtTRACE.out("" + (wb), 2);
        }
    }


    protected void onThreadedApply()
    {
        try
        {
            VTADbComponent.getWorker().setWork(new VtoDBExecutor(this, 2));
        }
        catch (NoAvailabilityException na)
        {
            VxxtTRACE.out("" + (na), 2);
        }
        catch (WorkerBusyException wb)
        {
            VxxtTRACE.out("" + (wb), 2);
        }
    }

}
