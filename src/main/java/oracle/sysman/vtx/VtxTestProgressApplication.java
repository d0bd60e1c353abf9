/*
 * A test frame for VtxProgressDialog: its buttons open a progress dialog driven by a
 * VtxTestProgressClient, toggle the working image or progress bar of the latest dialog, or make
 * the client throw. createDialog builds a fresh client and dialog each time and links each to the
 * other. It passes four steps with different cancel behaviour and gives the dialog's progress bar
 * to the client as its listener. The nested ParentDialog lets the progress dialog be opened over a
 * Dialog owner instead of this Frame. Both windows serve as pseudo-modal parents, each lazily
 * creating one proxy.
 */
package oracle.sysman.vtx;

import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.vto.VtoWizardApplication;

class VtxTestProgressApplication 
    extends VtoWizardApplication implements ActionListener, VtxPseudoModalParent
{
    public VtxTestProgressApplication(String title)
    {
        super(title);
        setLayout(new FlowLayout());
        setSize(300, 200);
        
	    // Closing the main frame ends the whole JVM, including any progress dialog still running.
	    addWindowListener(new WindowAdapter() {
		    public void windowClosing(WindowEvent e ) {
		        System.exit( 0 );
    		}
        });
	    
	    // Every button reports to this one actionPerformed, which tells the buttons apart by
	    // object identity.
	    m_show.addActionListener(this);
        add(m_show);
        
        m_showPseudo.addActionListener(this);
        add(m_showPseudo);
        
        m_showDialog.addActionListener(this);
        add(m_showDialog);
        
        m_working.addActionListener(this);
        add(m_working);
        
        m_progressBar.addActionListener(this);
        add(m_progressBar);
        
        m_forceError.addActionListener(this);
        add(m_forceError);
    }

    public void actionPerformed(ActionEvent e)
    {
        // The toggle and force-error branches act on the dialog and client made by the latest
        // createDialog call, so a show button must have been used first.
        PushButton sourceButton = (PushButton)e.getSource();
        if (sourceButton == m_show)
            createDialog(this, false);
        else if (sourceButton == m_showPseudo)
            createDialog(this, true);
        else if (sourceButton == m_showDialog)
            createParentDialog();
        else if (sourceButton == m_working)
            m_progress.toggleWorking();
        else if (sourceButton == m_progressBar)
            m_progress.toggleProgressBar();
        else if (sourceButton == m_forceError)
            m_progressClient.setForceError(true);
    }
    
    private void createParentDialog()
    {
        // This frame is passed twice: once as the application to call back, and once as the Frame
        // owner of the new dialog.
        ParentDialog parentDialog = new ParentDialog(this, this);        
        parentDialog.setVisible(true);
    }
    
    private void createDialog(Window parent, boolean pseudoModal)
    {
        // A new client per dialog, so a forced error set on an earlier client does not carry over:
        // m_forceError starts false.
        m_progressClient = new VtxTestProgressClient();

        // Constructor overloading guarantees that we can only pass Frame or Dialog,
        // nothing else:
        if (parent instanceof Frame)
            m_progress = new VtxProgressDialog((Frame) parent, "Progress", m_progressClient);
        else if (parent instanceof Dialog)
            m_progress = new VtxProgressDialog((Dialog) parent, "Progress", m_progressClient);
        // The client's long multi-line text, the one execute() shows as the action of step 2, is
        // given as the longest status message before create() is called.
        m_progress.setLongestStatusMessage(m_progressClient.getLongMessage());
        
        // The client needs the dialog back, because execute() polls isCancelled() and
        // isDelayedCancel() on it and getImage() uses it as the MediaTracker component.
        m_progressClient.setProgressDialog(m_progress);
        
        // Four anonymous steps mix the step kinds: one delayed-cancel step, two plain cancellable
        // ones and one no-cancel step. Only step 3 returns 1 from getBounds().
        VtxProgressDialogStep[] steps = new VtxProgressDialogStep[4];
        steps[0] = new VtxProgressDialogDelayedCancelStep()
        {
            public String getDescription()
            {
                return "Step 1 -- delayed cancel";
            }
            public int getBounds()
            {
            	return 0;
            }
        };
        steps[1] = new VtxProgressDialogStep()
        {
            public String getDescription()
            {
                return "Step 2 -- cancellable";
            }
            public int getBounds()
            {
            	return 0;
            }
        };
        steps[2] = new VtxProgressDialogStep()
        {
            public String getDescription()
            {
                return "Step 3 -- cancellable";
            }
            public int getBounds()
            {
            	return 1;
            }
        };
        steps[3] = new VtxProgressDialogNoCancelStep()
        {
            public String getDescription()
            {
                return "Step 4 -- not cancellable";
            }
            public int getBounds()
            {
            	return 0;
            }
        };

        // Both keys are looked up in the "Vtx" bundle with this window as the image loader. The
        // second lookup's result is discarded.
        ImageBundle imageBundle = new ImageBundle(this, "Vtx"); 
        Image workingIcon = imageBundle.getImage("1014");
        imageBundle.getImage("1009");
        
        // Pseudo-modal mode is switched on before create(). The owner, this frame or a
        // ParentDialog, implements VtxPseudoModalParent for that mode.
        if (pseudoModal)
            m_progress.setPseudoModal(true);
        // The progress bar is read only after create(), then handed to the client so its atStep
        // and completedTask calls drive the bar.
        m_progress.create(false, workingIcon, null, steps);
        
        // Passing progress dialog's progress bar, which is a progress listener:
        m_progressClient.setProgressListener(m_progress.getProgressBar());

        // Showing the dialog comes last, after the client, the steps and the listener are all
        // wired.
        m_progress.setVisible(true);
    }
    
    /**
     * The proxy is created on the first request and reused afterwards, so this window has at most
     * one.
     */
    public VtxPseudoModalProxy getPseudoModalProxy()
    {
        if (m_proxy == null)
            m_proxy = new VtxPseudoModalProxy(this);
        return m_proxy;        
    }
    
    private VtxPseudoModalProxy m_proxy;
    
    private VtxProgressDialog m_progress;
    private VtxTestProgressClient m_progressClient;
    
    private PushButton m_show = new PushButton("Show Progress Dialog");
    private PushButton m_showPseudo = new PushButton("Show PseudoModal Progress Dialog");
    private PushButton m_showDialog = new PushButton("Show dialog to Use as Parent");
    private PushButton m_working = new PushButton("Toggle Working Image");
    private PushButton m_progressBar = new PushButton("Toggle Progress Bar");
    private PushButton m_forceError = new PushButton("Force Error");

    /**
     * A Dialog-typed owner window, so the VtxProgressDialog constructor that takes a Dialog gets
     * exercised. Its buttons call back into the application's createDialog with this dialog as
     * parent.
     */
    static class ParentDialog extends
                BufferedDialog implements VtxPseudoModalParent, ActionListener
    {
        public ParentDialog(VtxTestProgressApplication testApplication, Frame parent)
        {
            super(parent);
            m_testApplication = testApplication;
                
            m_showProgress = new PushButton("Show Progress Dialog");
            m_showPseudoProgress = new PushButton("Show PseudoModal Progress Dialog");
            
            // Closing this window only hides and disposes it, unlike the main frame, which exits
            // the JVM.
            addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e ) {
                    setVisible(false);
                    dispose();
                }
            });
            
            setLayout(new FlowLayout());
            m_showProgress.addActionListener(this);
            add(m_showProgress);
            m_showPseudoProgress.addActionListener(this);
            add(m_showPseudoProgress);
            
            pack();
        }
        
        public void actionPerformed(ActionEvent e)
        {
            PushButton sourceButton = (PushButton)e.getSource();
            if (sourceButton == m_showProgress)
                m_testApplication.createDialog(this, false);
            else if (sourceButton == m_showPseudoProgress)
                m_testApplication.createDialog(this, true);
        }
        
        /**
         * Same lazy single-proxy rule as the application frame, but bound to this dialog.
         */
        public VtxPseudoModalProxy getPseudoModalProxy()
        {
            if (m_proxy == null)
                m_proxy = new VtxPseudoModalProxy(this);
            return m_proxy;        
        }
        
        private VtxPseudoModalProxy m_proxy;
        private PushButton m_showProgress;
        private PushButton m_showPseudoProgress;
        private VtxTestProgressApplication m_testApplication;
    }
}
