package oracle.sysman.oip.oipf.oipfg;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.sysman.oii.oiif.oiifb.OiifbSyncObject;
import oracle.sysman.oii.oiix.OiixHelp;
import oracle.sysman.oii.oiix.OiixLanguage;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oip.oipc.oipcp.OipcpIProgressUIListener;
import oracle.sysman.oip.oipc.oipcp.OipcpPrereqEvent;
import oracle.sysman.oip.oipc.oipcp.OipcpPrereqProgress;
import oracle.sysman.oip.oipc.oipcp.OipcpPrereqResultsSummary;
import oracle.sysman.oip.oipc.oipcp.OipcpPrerequisiteCheck;
import oracle.sysman.oip.oipc.oipcp.OipcpPrerequisiteResult;
import oracle.sysman.oip.oipc.oipcu.OipcuPrereqProps;

/**
 * OipfgPrereqProgress is the GUI class for prerequisite check framework
 * for the Wcd.
 *
 */
public class OipfgPrereqProgress extends OipcpPrereqProgress implements ActionListener
{
   private OipfgPrereqAppFrame m_oFrame;
   private OipfgPrereqProgressPanel m_oProgressPanel;
   private LWButton m_oCloseButton;
   private LWButton m_oHelpButton;
   private static int WIDTH=640, HEIGHT=480, INSET=5;
   public static final String CLOSE_COMMAND = "close";
   public static final String HELP_COMMAND  = "help";
   private static final int BUTTON_GAP = 10;
   private Vector  m_vChecks;
   private OiifbSyncObject m_oSyncObj;
   private OipcpIProgressUIListener m_oProgressUIListener;

   /**
    * Constructs instance of OipfgPrereqProgress.
    * @param oProgressUIListener <code>OipcpIProgressUIListener</code> object
    */

   public OipfgPrereqProgress(OipcpIProgressUIListener oProgressUIListener)
   {
      // The listener is only stored here and is handed to the progress panel when the session
      // starts.
      m_oProgressUIListener = oProgressUIListener;
   } /* OipfgPrereqProgress() */

   /**
    * initialize routine.
    * Creates the frame and the synchronization object used to wait for the session end.
    * @param props <code>OipcuPrereqProps</code> for the context in which the initialize is called.
    * @see OipcpPrereqProgress#initialize
    */

   public void initialize(OipcuPrereqProps props)
   {
      // initialize() must run before startSession() and waitForSessionEnd(), because both the
      // frame and the sync object used there are created only here.
      m_oFrame = new OipfgPrereqAppFrame();
      m_oSyncObj = new OiifbSyncObject();

   } /* initialize() */

   /**
    * Event is thrown when a prerequisite session starts.
    * It initialize the UI and Listener to the UI objects
    * and  makes the UI visible on the screen
    * @see OipcpPrereqProgress#startSession
    */

   public void startSession(Object data)
   {
      int x,y,maxWidth,maxHeight;
      // The session data must be a Vector of checks. Any other type fails here with a
      // ClassCastException.
      m_vChecks = (Vector)data;

      m_oProgressPanel = new OipfgPrereqProgressPanel(m_vChecks);
      m_oProgressPanel.setProgressUIListener(this.m_oProgressUIListener);

      m_oProgressPanel.setBackground(Color.lightGray);
      maxWidth =  Toolkit.getDefaultToolkit().getScreenSize().width;
      maxHeight = Toolkit.getDefaultToolkit().getScreenSize().height;
      // The frame's top-left corner is placed at a quarter of the screen, e.g. x=480 and y=270 on
      // a 1920x1080 screen. pack() below then resizes the frame to its preferred size but keeps
      // this location.
      x  = maxWidth/4;
      y  = maxHeight/4;
      m_oFrame.setBounds(x,y,WIDTH,HEIGHT);

      OipfgPrereqAppPanel prereqAppPanel = new OipfgPrereqAppPanel();
      prereqAppPanel.setLayout(new BorderLayout());
      m_oFrame.add(prereqAppPanel, BorderLayout.CENTER);

      String sTitle = OiixResourceBundle.getString("oracle.sysman.oip.oipf.oipfg.resources.OipfgRuntimeRes", "OIPFG0113");

      //add titles
      LWContainer titlePanel = new LWContainer(new BorderLayout());
      titlePanel.setBackground(Color.lightGray);
      LWLabel titleLabel = new LWLabel(sTitle, 1);
      titleLabel.setFont(new Font(OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "S_DEFAULT_FONT"), OiixLanguage.getFontStyle(Font.BOLD), 20));
      // This gives the title a 15-pixel top margin (INSET*3) and 5 pixels on the other sides.
      titlePanel.setBorderPainter(new FixedBorderPainter(INSET*3, INSET, INSET, INSET));
      titlePanel.add(titleLabel, BorderLayout.CENTER);

      LWContainer buttonBar = new LWContainer();
      buttonBar.setBorderPainter(new FixedBorderPainter(INSET, INSET, INSET, INSET));
      buttonBar.setLayout(new BorderLayout(10,10));
      m_oCloseButton = new LWButton(OiixResourceBundle.getString("oracle.sysman.oip.oipf.oipfg.resources.OipfgRuntimeRes","OIPFG0116"));
      m_oCloseButton.setActionCommand(CLOSE_COMMAND);
      m_oCloseButton.setRightmost(true);
      m_oCloseButton.setBackground(Color.lightGray);
      m_oHelpButton = new LWButton(OiixResourceBundle.getString("oracle.sysman.oip.oipf.oipfg.resources.OipfgRuntimeRes","OIPFG0115"));
      m_oHelpButton.setActionCommand(HELP_COMMAND);
      m_oHelpButton.setLeftmost(true);
      m_oHelpButton.setBackground(Color.lightGray);
      buttonBar.add(m_oHelpButton, BorderLayout.WEST);
      buttonBar.add(m_oCloseButton, BorderLayout.EAST);

      m_oCloseButton.addActionListener(this);
      m_oHelpButton.addActionListener(this);

      // The extra 12 pixels here give 17 pixels in total on this side of the whole panel.
      prereqAppPanel.setBorderPainter(new FixedBorderPainter(INSET, INSET,
                                                 INSET+12, INSET));
      prereqAppPanel.add(titlePanel, BorderLayout.NORTH);
      prereqAppPanel.add(m_oProgressPanel, BorderLayout.CENTER);
      prereqAppPanel.add(buttonBar, BorderLayout.SOUTH);

      m_oFrame.setResizable(false);
      prereqAppPanel.validate();
      m_oFrame.validate();
      m_oFrame.pack();
      m_oFrame.setVisible(true);
   }/* startSession() */

   /**
    * Event is thrown when a prerequisite session ends.
    * It updates the UI to reflect the end of the prerequisite session.
    * @param data <code>OipcpPrereqResultsSummary</code> object
    */

   private void endSession(Object data)
   {
      // The end event's data must be an OipcpPrereqResultsSummary, or the cast throws.
      OipcpPrereqResultsSummary oSummary = (OipcpPrereqResultsSummary) data;
      m_oProgressPanel.updateEndStatus(oSummary);
   }/* endSession() */

   /**
    * Event is thrown before executing each check.
    * Or, after executing each check.
    * @param oCheck <code>OipcpPrerequisiteCheck</code> object
    * @param status check status
    */

   public void updateStatus(OipcpPrerequisiteCheck oCheck, int status)
   {
   	  m_oProgressPanel.updateStatus(oCheck, status);
   }/* updateStatus() */

   /**
    * Event is thrown before retry on failed checks
    * @param data list of checks
    */

   private void updateStatusOnRetry(Object data)
   {
   	  // The retry event's data must be a Vector of checks.
   	  Vector v = (Vector)data;
   	  m_oProgressPanel.updateStatusOnRetry(v);
   }/* updateStatusOnRetry() */

   /**
    * Event is thrown when abort session is called
    * @param data list of checks
    */

   public void updateOnAbortSession(Object data)
   {
   	  Vector v = (Vector)data;
   	  m_oProgressPanel.updateStatusOnAbort(v);
   }/* updateOnAbortSession() */

   /**
    * Method to hand of the event to appropriate EventHandler
    * @param oEvent <code>OipcpPrereqEvent</code> object
    */

   public void onPrereqEvent(OipcpPrereqEvent oEvent)
   {
      // startSession() (ID 0) must arrive before any other event, since every other handler uses
      // m_oProgressPanel, which is created there. IDs 1 and 5 are both treated as session end, and
      // IDs not listed here are ignored.
      switch(oEvent.getID())
      {
      case 0: // session start
         startSession(oEvent.getEventInfo());
         break;
      case 1: // session end
      case 5:
         endSession(oEvent.getEventInfo());
         break;
      case 2: // check start
         OipcpPrerequisiteCheck oCheck1 = (OipcpPrerequisiteCheck)oEvent.getEventInfo();
         displayPrereqStartProgress(oCheck1);
         break;
      case 3: // check end
         OipcpPrerequisiteCheck oCheck2 = (OipcpPrerequisiteCheck)oEvent.getEventInfo();
         displayPrereqEndProgress(oCheck2);
         break;
      case 4: // retry
         updateStatusOnRetry(oEvent.getEventInfo());
         break;
      case 8: // abort
         updateOnAbortSession(oEvent.getEventInfo());
         break;
      }
   }/* onPrereqEvent() */

   /**
    * Method updates UI before prereq on a check is executed.
    * @param oCheck <code>OipcpPrerequisiteCheck</code> object
    */

   private void displayPrereqStartProgress(OipcpPrerequisiteCheck oCheck)
   {
      // Checks with execution mode 0 are shown with status 1 when they start. All other modes are
      // shown with status 0.
      if(oCheck.getExecutionMode() == 0)
         updateStatus(oCheck, 1);
      else
         updateStatus(oCheck, 0);
   }/* displayPrereqStartProgress() */

   /**
    * Method updates UI once prereq on a check is executed.
    * @param oCheck <code>OipcpPrerequisiteCheck</code> object
    */


   private void displayPrereqEndProgress(OipcpPrerequisiteCheck oCheck)
   {
      updateStatus(oCheck,getStatus(oCheck));
   }/* displayPrereqEndProgress() */

   /**
    * Method to get the status to be rendered based on the result for
    * a check.
    * @param oCheck <code>OipcpPrerequisiteCheck</code> object
    */

   private int getStatus(OipcpPrerequisiteCheck oCheck)
   {
      // This assumes the check already has a result when its end event arrives.
      OipcpPrerequisiteResult oResult = oCheck.getResult();
      int status = 0;
      // This maps a check result to a display status: result 1 gives 2, and result 3 gives 4.
      // Result 7 gives 3 for a required check and 6 for an optional one. Any other result falls
      // back to 0.
      switch(oResult.getResult())
      {
      case 1:
         status = 2;
         break;
      case 3:
         status = 4;
         break;
      case 7:
         if(oCheck.isRequired())
         {
            status = 3;
         }
         else
         {
            status = 6;
         }
         break;
      }
      return status;
   }/* getStatus() */

   /**
    * Method called as a result of an action performed.
    * In this case, close and help buttons on the frame.
    * @param e <code>ActionEvent</code> object
    */

   public void actionPerformed(ActionEvent e)
   {
      // Commands are matched without regard to case. Any other command is ignored.
      if(e.getActionCommand().equalsIgnoreCase(CLOSE_COMMAND))
      {
          // In addition to closing the UI, release the thread blocked in
          // waitForSessionEnd() via m_oSyncObj.signal().
        m_oSyncObj.signal();
       
        // System.exit(0) below ends the whole JVM with status 0, whatever the check results were.
        // So the signal must come first, and nothing after this branch runs.
        m_oFrame.hide();
        m_oFrame.dispose();
        System.exit(0);
      }
      else if(e.getActionCommand().equalsIgnoreCase(HELP_COMMAND))
      {
         OiixHelp.displayInstHelp("OiifwPrereqWCDE");
      }       
   }/* actionPerformed() */

   /**
    * Blocks the calling thread until the session end is signalled.
    */
   public void waitForSessionEnd()
   {
       // In this class, only the close button signals the sync object. A session end event updates
       // the panel but does not release this wait.
       m_oSyncObj.sync();
   }
}/* OipfgPrereqProgress */
