/*
 * Shows an activity message in a dialog and runs a client's work on a background thread while the
 * dialog is open. The constructors build the layout and center the dialog; the first windowOpened
 * starts a VxxCancellableThread whose run calls the client's onExecute, and the cancel button
 * calls onCancelExecute. An optional timer updates a tick counter, and an optional progress bar
 * takes values from updateProgressBar. closeWindow, closeDialog and windowClosing dispose the
 * dialog and kill the timer.
 */
package oracle.sysman.vtx;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.button.PushButton;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.meter.BoundedRangeModelImpl;
import oracle.ewt.meter.ProgressBar;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.timer.Timer;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ButtonKeyListener;
import oracle.sysman.emSDK.client.guiComponent.util.TabbableTextLabel;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vxx.VxxCancellableThread;

public class VtxActivityDialog extends BufferedDialog
       implements ActionListener, WindowListener, Runnable
{

   /**
    * Supplies the dialog title; vtxMsgBundle supplies the cancel label and the timer caption.
    */
   private static MessageBundle msgBundle = new MessageBundle("Vtc");
   private static MessageBundle vtxMsgBundle = new MessageBundle("Vtx");
   private static MessageBundle m_msgBundle  = MessageBundle.getMessageBundle("VtaDB");
   /**
    * Shared by all instances and created lazily in layoutDialog with the first dialog's
    * ImageLoader; later dialogs reuse it whatever loader they pass.
    */
   private static ImageBundle m_imgBundle;
   private ImageCanvas m_workingCanvas = null;
   private VtxGBPanel m_mainPanel;
   private VtxButtonPanel m_buttonPanel = null;
   private PushButton m_cancelButton = null;
   private BufferedFrame m_Frame = null;
   private TabbableTextLabel m_activityLabel;
   private ImageLoader m_imageLoader;
   VtxActivityDialogListener m_client;
   /**
    * Worker that calls run(); windowOpened starts one only while this is null.
    */
   private VxxCancellableThread m_threadActivity;
   /**
    * When set, a cancel click only disposes the dialog instead of notifying the client.
    */
   private boolean m_bCompleted = false;
   private boolean m_cancellable = true;
   private boolean m_bProgressBar = false;
   private ProgressBar m_busyBar = null;
   /**
    * Decides whether a cancel click disables the button before onCancelExecute is called.
    */
   private boolean m_bDisableCancelBtn = true;
   private int m_time = 0;
   private Timer m_timer = null;
   private LWLabel m_timeLabel = null;
   private boolean m_displayTimer = true;

   public VtxActivityDialog(VtxActivityDialogListener client,
                               BufferedFrame parent,
                               String activityMessage,
                               ImageLoader imageLoader,
                               boolean cancellable)
      {
         super(parent,msgBundle.getMessage("3200", false), true);
         m_cancellable = cancellable;
         this.m_Frame = parent;
         addWindowListener(this);
   m_client = client;
   m_imageLoader = imageLoader;
   // Needs m_cancellable and m_imageLoader set first; centering runs afterwards so it uses the
   // final size.
   layoutDialog(activityMessage);
   WindowUtils.centerWindow(this, parent);
      }

   /**
    * This version of the constructor is used when a progress bar is needed
    * in addition to the activity message. One extra param, m_bProgressBar,
    * has been added.
    * @param client
    * @param parent
    * @param activityMessage
    * @param imageLoader
    * @param cancellable
    * @param m_bProgressBar
    */

   public VtxActivityDialog(VtxActivityDialogListener client,
           BufferedFrame parent,
           String activityMessage,
           ImageLoader imageLoader,
           boolean cancellable,
           boolean m_bProgressBar) {
     super(parent, msgBundle.getMessage("3200", false), true);
     m_cancellable = cancellable;
     this.m_bProgressBar = m_bProgressBar;
     this.m_Frame = parent;
     addWindowListener(this);
     m_client = client;
     m_imageLoader = imageLoader;
     layoutDialog(activityMessage);
     WindowUtils.centerWindow(this, parent);
   }

   public VtxActivityDialog(VtxActivityDialogListener client,
           BufferedFrame parent,
           String activityMessage,
           ImageLoader imageLoader,
           boolean cancellable,
           boolean m_bProgressBar,
           boolean m_bDisableCancelBtn) {
     // The layout is built first; m_bDisableCancelBtn is read only in cancelButton_Clicked, so
     // setting it afterwards still takes effect.
     this(client,parent,activityMessage,imageLoader,cancellable,m_bProgressBar);
     this.m_bDisableCancelBtn = m_bDisableCancelBtn;
   }

   /**
    * The constructors already ran layoutDialog with the default true, so this only affects a later
    * layoutDialog call.
    */
   public void setDisplayTimer(boolean displayTimer)
   {
     m_displayTimer = displayTimer;
   }

   public void layoutDialog(String activityMessage)
   {
      if (m_imgBundle == null)
         m_imgBundle = new ImageBundle(m_imageLoader, "Vtx");

      m_mainPanel = new VtxGBPanel(new GridBagLayout());
      VtxGBPanel busyPanel = new VtxGBPanel(new GridBagLayout());
      EwtContainer temp = new EwtContainer();
      temp.setLayout(new BorderLayout());

      EwtContainer temp2 = new EwtContainer();
      temp2.setLayout(new BorderLayout());
      VtxGBPanel tempPanel = new VtxGBPanel();
      // Layout tree: the image and m_mainPanel sit in temp2, which tempPanel places in the center
      // of temp; the progress bar goes below it in temp, and the button panel at the dialog's
      // south.
      this.setLayout(new BorderLayout());

      temp2.add(createImagePanel(), BorderLayout.WEST);
      // The trailing newline is also appended by updateStatus, so replacement text has the same
      // form.
      m_activityLabel = new TabbableTextLabel(activityMessage + "\n", 1, 50);
      m_activityLabel.setTextWrapper(WordWrapper.getTextWrapper());
      m_activityLabel.sizeToFitTextWWrapper();
      m_mainPanel.add(m_activityLabel, -1, -1, 0, 1,
            1, 18, 1.0, 1.0,
            20, 10,
            20, 10);
      if (m_displayTimer)
      {
        // The padding spaces make the label start wider than one digit, leaving room for larger
        // counts.
        m_timeLabel = new LWLabel("0      ");
        m_time=0;
        // The timer runs TimerAdapter after the scheduled delay; TimerAdapter schedules itself
        // again, so ticks repeat until m_timer is killed and set to null.
        m_timer=new Timer(new TimerAdapter());
        m_timer.setDaemon(true);
        m_timer.setPriority(4);
        m_timer.schedule(1000);
        m_mainPanel.add(m_timeLabel, -1, -1, 1, 1, 0,
                   18, 0.0, 0.0, 0, 10, 0, 0);
        m_mainPanel.add(new LWLabel(vtxMsgBundle.getMessage("3301", false)), -1, -1, 1, 1, 0,
           18, 1.0, 0.0, 0, 5, 10, 0);
      }
      // Add a progress bar if one was requested
      if (m_bProgressBar) {
        m_busyBar = new ProgressBar();
        // Range 0 to 100 starting at 0, so updateProgressBar(50) shows the bar half full.
        BoundedRangeModelImpl busyModel = new BoundedRangeModelImpl(0,100,0);
        m_busyBar.setModel(busyModel);
        busyPanel.add(m_busyBar, -1, -1,
                0, 1, 2, 10, 1.0,
                0.0, 10, 10,
                10, 10);

        m_busyBar.getModel().setValue(0);
      }

      if (m_cancellable == true)
      {
         m_buttonPanel = new VtxButtonPanel();
         m_cancelButton = m_buttonPanel.add(vtxMsgBundle.getMessage("3201", false));
         m_cancelButton.addActionListener(this);
      }

      temp2.add(BorderLayout.CENTER, m_mainPanel);
      tempPanel.add(temp2, -1, -1, 1, 1, 1,
                   18, 1.0, 1.0, 10, 10,
                   0, 10);
      temp.add(BorderLayout.CENTER, tempPanel);
      if (m_bProgressBar)
        temp.add(BorderLayout.SOUTH, busyPanel);
      this.add(BorderLayout.CENTER, temp);
      if (m_cancellable == true)
         this.add(BorderLayout.SOUTH, m_buttonPanel);

      // Minimum size is 300x150, plus 25 in height for the button row and 50 for the progress bar;
      // a cancellable dialog with a bar is at least 300x225, and a larger packed size is kept.
      int dlogSizeX = 300;
      int dlogSizeY = 150;
      if (m_cancellable)
         dlogSizeY += 25;
      if (m_bProgressBar)
        dlogSizeY +=50;
      this.pack();
      Dimension d=this.getSize();
      if (d.width<dlogSizeX)
         d.width=dlogSizeX;
      if (d.height<dlogSizeY)
         d.height=dlogSizeY;

      setSize(d);
      // Runs last because it needs m_cancelButton to exist.
      addEscapeListener();
   }

   private void addEscapeListener() {
        int keyCode = KeyEvent.VK_ESCAPE;
        // Escape is bound to the cancel button only when one was created.
        if (m_cancellable && m_cancelButton != null) {
            m_cancelButton.requestFocus(); // so that only the cancelButton gets selected when Esc is hit
            addKeyListener(new ButtonKeyListener(keyCode, m_cancelButton));
        }
    }

   private EwtContainer createImagePanel()
   {
      EwtContainer image_panel = new EwtContainer(new BorderLayout());
           Image img = m_imgBundle.getImage("1009");
           m_workingCanvas = new ImageCanvas(img);
      // The image goes at the bottom when there is a cancel button, otherwise at the top.
      if (m_cancellable)
         image_panel.add(m_workingCanvas,BorderLayout.SOUTH);
      else
         image_panel.add(m_workingCanvas,BorderLayout.NORTH);
      return image_panel;
   }

   void cancelButton_Clicked()
   {
     // Once completed, a click only disposes the dialog and does not notify the client.
     if (m_bCompleted)
     {
        dispose();
        return;
     }
      if(m_bDisableCancelBtn) {
        disableCancelButton();
      }
      // The client is notified before the timer stops; the dialog itself stays open.
      m_client.onCancelExecute();
      if (m_timer!=null)
      {
        m_timer.kill();
        m_timer=null;
      }
   }

   public void closeWindow()
   {
      // Clearing the worker lets a later windowOpened start a new one; closeDialog and
      // windowClosing leave it set.
      m_threadActivity = null;
      dispose();

      if (m_timer!=null)
      {
        m_timer.kill();
        m_timer=null;
     }
   }

   void center()
   {
      // Here screen holds the dialog size and frame the screen size; a 300x150 dialog on a
      // 1024x768 screen goes to (362, 309).
      Dimension screen = getSize();
      Dimension frame = getToolkit().getScreenSize();
      int x = frame.width/2 - screen.width/2;
      int y = frame.height/2 - screen.height/2;
       setLocation(new Point(x,y));
   }


    public void actionPerformed(ActionEvent event) {
      // Check to see if the cancel button was clicked
      if (event.getSource() == m_cancelButton)
         cancelButton_Clicked();
    }

    public void disableCancelButton()
    {
      if (m_cancelButton!=null)
      {
         // Focus moves to the bar only when it exists and is visible.
         if (m_busyBar!=null)
            if (m_busyBar.isVisible())
                //If the cancel button is going to be disabled, make sure that the
               //progress bar gets focus
               m_busyBar.requestFocus();
         m_cancelButton.setEnabled(false);
         // Swaps the working image while cancel is disabled; enableCancelButton restores the image
         // createImagePanel starts with.
         setWorkingImage(m_imgBundle.getImage("1021"));
      }

    }

    public void enableCancelButton()
    {
      if (m_cancelButton!=null)
      {
         m_cancelButton.setEnabled(true);
         setWorkingImage(m_imgBundle.getImage("1009"));
      }

   }

   public void closeDialog()
   {
      dispose();

      if (m_timer!=null)
      {
        m_timer.kill();
        m_timer=null;
      }
   }

    private ImageBundle getImgBundle()
    {
      return m_imgBundle;
    }

    public void updateStatus(String msg)
    {
      // Appends the same trailing newline the constructor used.
      m_activityLabel.setText(msg + "\n");
    }

   public void updateProgressBar(int barStart)
   {
     // Ignored when the dialog was built without a progress bar.
     if (m_busyBar != null)
        m_busyBar.getModel().setValue(barStart);
   }

   public void showProgressBar(boolean flag)
   {
     // Precondition: the dialog was built with a progress bar; otherwise m_busyBar is null and
     // this throws NullPointerException.
     m_busyBar.setVisible(flag);
   }

    public void run()
    {
      // Called on m_threadActivity, so the client's onExecute runs off the event thread.
      m_client.onExecute();
    }
    /**
     * Show or hide the working canvas.
     */
    protected void setWorkingVisible(boolean workingVisible)
    {
      // Locks on the canvas so showing, hiding and setWorkingImage do not interleave across
      // threads.
      synchronized (m_workingCanvas) {
        m_workingCanvas.setVisible(workingVisible);
      }
    }

    /**
     * Set the image canvas to a different image.
     *
     * @param workingImage image to display in working layer
     */
    protected void setWorkingImage(Image workingImage)
    {
      synchronized (m_workingCanvas) {
        m_workingCanvas.setImage(workingImage);
      }
    }

    public void windowOpened(WindowEvent e) {
      // Only the first open starts a worker, since the field stays set until closeWindow clears
      // it.
      if (m_threadActivity == null)
      {
         m_threadActivity = new VxxCancellableThread(this);
         m_threadActivity.start();
      }
    }

    /**
     * Closing from the window frame disposes and stops the timer, but nothing here notifies the
     * client or stops the worker thread.
     */
    public void windowClosing(WindowEvent e) {
       dispose();

       if (m_timer!=null)
       {
         m_timer.kill();
         m_timer=null;
       }
    }

    class TimerAdapter implements Runnable
    {
      public TimerAdapter()
      {
      }

      public void run()
      {
        // Only on the first tick, while m_time is still 0.
        if (m_time==0 && m_activityLabel!=null)
        {
          m_activityLabel.forceJAWSRead();
        }
        m_time++;

        if (m_timeLabel!=null)
        {
          m_timeLabel.invalidate();
          m_timeLabel.setText(new Integer(m_time).toString());
        }
        // Re-arms only while m_timer is set; the kill paths null it, which ends the chain.
        if (m_timer!=null)
          m_timer.schedule(1000);
      }
    };

    public void windowClosed(WindowEvent e) {
    }

    public void windowIconified(WindowEvent e) {
    }

    public void windowDeiconified(WindowEvent e) {
    }

    public void windowActivated(WindowEvent e) {
    }

    public void windowDeactivated(WindowEvent e) {
    }
}
