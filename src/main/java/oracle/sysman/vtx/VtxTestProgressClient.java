/*
 * Simulated work for VtxProgressDialog tests: execute() runs each of the dialog's steps as 100
 * ticks of 100 ms. On each tick it posts the action, detail text and progress-listener updates,
 * and it stops early when the dialog reports a non-delayed cancel. As an ImageLoader it loads
 * images for the dialog, waiting on a MediaTracker bound to that dialog. It also supplies the
 * fixed message and button-label texts. The dialog must be set, through the constructor or
 * setProgressDialog, before execute() or getImage() runs, since both use m_dialog.
 */
package oracle.sysman.vtx;

import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.net.URL;

import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.util.ProgressListener;

class VtxTestProgressClient implements VtxProgressDialogClient,
                                       ImageLoader
{
    public VtxTestProgressClient(VtxProgressDialog d)
    {
        m_dialog = d;
    }
    
    public VtxTestProgressClient() { m_dialog = null; }
    
    public void setProgressDialog(VtxProgressDialog d) { m_dialog = d; }

    public boolean execute(VtxProgressDialog pd) throws Exception
    {
        int iSteps = pd.getStepsCount();
        // Steps are numbered from 1 in the messages. Step 2 shows the long multi-line text instead
        // of "Step 2".
        for (int i = 1; i <= iSteps; ++i)
        {
        	if (i == 2)
        		pd.setAction(m_longMessage);
        	else
        		pd.setAction("Step " + i);
            pd.addText("Step " + i + "...");
            // Each step takes about 10 s: 100 ticks of 100 ms, each reporting its index 0..99 to
            // the listener and the detail text.
            for (int j = 0; j < 100; ++j)
            {
                try { 
                	Thread.sleep(100); 
                	if (m_forceError)
                	{
                		// Integer division by zero throws ArithmeticException. The
                		// InterruptedException catch does not take it, so it leaves execute() at
                		// the next tick after setForceError(true).
                		int error = 70 / 0;
                	}
                	System.out.print(j + " ");
                	if (m_progressListener != null)
                		m_progressListener.atStep(j);
                	pd.addText("" + j);}
                catch (InterruptedException e) {}
                // Cancel is read from m_dialog, not pd. With a delayed cancel the loop keeps
                // running; otherwise InterruptedException ends execute().
                if (m_dialog.isCancelled() && !m_dialog.isDelayedCancel())
                    throw new InterruptedException();
            }
            if (m_progressListener != null)
            	m_progressListener.completedTask();
            pd.addText("Done with step " + i);
            pd.nextStep();
        }
        pd.setAction("Finished!");
        return true;
    }
    
    public void cancelCleanup(VtxProgressDialog pd)
    {
        // Here we can clean up cancelled stuff, if necessary:
        System.out.println("Cancel cleanup...");
    }
    
    public ImageLoader getImageLoader() { return this; }
    public Image getImage(URL url) 
    {
        Image image = null;
        if (url != null)
        {
            image = Toolkit.getDefaultToolkit().getImage(url);
            if (image != null)
            {
                // The dialog is the tracker's component, and waitForID blocks until the image
                // finishes loading. An interrupt just returns the image as it is.
                MediaTracker tracker = new MediaTracker(m_dialog);
                try
                {
                    tracker.addImage(image, 0);
                    tracker.waitForID(0);
                }
                catch (InterruptedException e) {;}  
            }
        }
        return image;
    }

    public void setProgressListener(ProgressListener listener) {
    	m_progressListener = listener;
    }
    public String getProcessingDoneMessage()
    {
        return "Processing done.";
    }
    public String getProcessingFailedMessage()
    {
        return "Processing failed.";
    }
    public String getCancellingMessage()
    {
    	return "Cancelling...";
    }
    public String getCancelledByUserMessage()
    {
        return "Processing cancelled by user.";
    }
    public String getForciblyTerminatedMessage()
    {
        return "Processing was forcibly terminated.";
    }    
    public String[] getCancelCloseButtonLabels()
    {
        return new String[] {"Cancel Processing", "Exit"};
    }
    public String[] getShowHideDetailsButtonLabels()
    {
        return new String[] {"Show &Details", "Hide &Details"};
    }
    public void setForceError(boolean forceError)
    {
    	m_forceError = forceError;
    }
    
    String getLongMessage()
    {
    	return m_longMessage;
    }
    
    private VtxProgressDialog m_dialog;
    private ProgressListener m_progressListener;
    private boolean m_forceError = false;
    
    private String m_longMessage = "This is a long, rambling, multi-line message\n" +
    		"that is a test of whether the longest user-supplied\n" +
    		"message mechanism really works.\n\nDoes it?";
            
}
