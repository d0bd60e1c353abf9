/*
 * Shows one row per prerequisite check, in the order of the given vector, in a three-column grid
 * with the check's verify box, its kind and its status, above a details area, a summary line and
 * the Retry and Stop buttons. The session drives the panel through updateStatus,
 * updateStatusOnRetry, updateStatusOnAbort and updateEndStatus. The label and checkbox arrays are
 * indexed like the vector, so the vector must keep its size and order after construction. Ticking
 * a box marks its check as user-verified, recomputes the check's status and rebuilds the summary.
 * The buttons hand the session call to a new thread.
 */
package oracle.sysman.oip.oipf.oipfg;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oip.oipc.oipcp.OipcpIProgressUIListener;
import oracle.sysman.oip.oipc.oipcp.OipcpPrereqResultsSummary;
import oracle.sysman.oip.oipc.oipcp.OipcpPrerequisiteCheck;
import oracle.sysman.oip.oipc.oipcp.OipcpPrerequisiteResult;

/**
 * The checks of a prerequisite session with their kind (automatic, manual) and status (PENDING,
 * IN_PROGRESS, SUCCEEDED, ERROR, NOT_EXECUTED, USER_VERIFIED, WARNING); a check that did not pass
 * can be marked as verified by the user. The details of the check clicked last, the summary, and
 * Retry and Stop, which go to the session (OipcpIProgressUIListener).
 */
public class OipfgPrereqProgressPanel extends LWContainer implements ActionListener
{
   /**
    * Status codes double as indexes into STATUS_KEYS, so the constants and that array must keep
    * the same order and length.
    */
   public static final int PENDING = 0;
   public static final int IN_PROGRESS = 1;
   public static final int SUCCEEDED = 2;
   public static final int ERROR = 3;
   public static final int NOT_EXECUTED = 4;
   public static final int USER_VERIFIED = 5;
   public static final int WARNING = 6;

   private static final String RES = "oracle.sysman.oip.oipf.oipfg.resources.OipfgRuntimeRes";
   private static final String[] STATUS_KEYS = { "OIPFG0001", "OIPFG0002", "OIPFG0003", "OIPFG0004", "OIPFG0006",
                                                 "OIPFG0005", "OIPFG0007" };

   /**
    * Row i of the grid, m_statusLabels[i] and m_verifyBoxes[i] all belong to element i of this
    * vector.
    */
   private final Vector m_vChecks;
   private final LWLabel[] m_statusLabels;
   private final LWCheckbox[] m_verifyBoxes;
   private final LWTextArea m_details = new LWTextArea(6, 60);
   private final LWLabel m_summary = new LWLabel("");
   private final LWButton m_retryButton = new LWButton(msg("OIPFG0124", null));
   private final LWButton m_stopButton = new LWButton(msg("OIPFG0125", null));
   private OipcpIProgressUIListener m_listener;

   public OipfgPrereqProgressPanel(Vector vChecks)
   {
      super(new BorderLayout(5, 5));
      m_vChecks = vChecks;
      m_statusLabels = new LWLabel[vChecks.size()];
      m_verifyBoxes = new LWCheckbox[vChecks.size()];

      LWTextArea intro = new LWTextArea(msg("OIPFG0114", null), 3, 60);
      intro.setEditable(false);
      intro.setTextWrapper(WordWrapper.getTextWrapper());
      add(intro, BorderLayout.NORTH);

      // One extra row holds the headers. GridLayout fills row by row, so exactly three components
      // must be added per check to keep the columns aligned.
      LWContainer table = new LWContainer(new GridLayout(vChecks.size() + 1, 3, 5, 2));
      table.add(new LWLabel(msg("OIPFG0110", null)));
      table.add(new LWLabel(msg("OIPFG0111", null)));
      table.add(new LWLabel(msg("OIPFG0112", null)));
      for (int i = 0; i < vChecks.size(); i++)
      {
         final OipcpPrerequisiteCheck c = (OipcpPrerequisiteCheck) vChecks.elementAt(i);
         // A final copy of the loop index that the listeners below capture.
         final int row = i;
         m_verifyBoxes[i] = new LWCheckbox(c.getDescription(), false);
         // Starts disabled; updateStatus enables it once the check has a status the user may
         // override.
         m_verifyBoxes[i].setEnabled(false);
         m_verifyBoxes[i].addItemListener(new ItemListener()
         {
            public void itemStateChanged(ItemEvent e)
            {
               // Takes the new tick state as the check's user-verified flag, then logs the change
               // to the details area.
               c.setUserVerified(m_verifyBoxes[row].getState());
               m_details.append(msg(c.isUserVerified() ? "OIPFG0128" : "OIPFG0129", new Object[] { c.getDescription() }) + "\n");
               updateStatus(c, statusOf(c));
               // The summary is rebuilt from every check in the vector, so the counts reflect this
               // tick at once.
               updateEndStatus(new OipcpPrereqResultsSummary(m_vChecks));
            }
         });
         m_verifyBoxes[i].addMouseListener(new MouseAdapter()
         {
            public void mouseClicked(MouseEvent e)
            {
               showDetails(c);
            }
         });
         table.add(m_verifyBoxes[i]);
         table.add(new LWLabel(msg(c.getExecutionMode() == OipcpPrerequisiteCheck.AUTOMATIC ? "OIPFG0108" : "OIPFG0109", null)));
         m_statusLabels[i] = new LWLabel(msg(STATUS_KEYS[PENDING], null));
         table.add(m_statusLabels[i]);
      }
      add(table, BorderLayout.CENTER);

      LWContainer bottom = new LWContainer(new BorderLayout(5, 5));
      m_details.setEditable(false);
      m_details.setTextWrapper(WordWrapper.getTextWrapper());
      bottom.add(m_details, BorderLayout.NORTH);
      bottom.add(m_summary, BorderLayout.CENTER);
      LWContainer buttons = new LWContainer(new GridLayout(1, 2, 10, 0));
      m_retryButton.addActionListener(this);
      m_stopButton.addActionListener(this);
      // Retry stays disabled until updateEndStatus finds something left to fix or verify.
      m_retryButton.setEnabled(false);
      buttons.add(m_retryButton);
      buttons.add(m_stopButton);
      bottom.add(buttons, BorderLayout.EAST);
      add(bottom, BorderLayout.SOUTH);
   }

   private static String msg(String id, Object[] args)
   {
      // Picks the resource-bundle overload with arguments only when arguments are given.
      return args == null ? OiixResourceBundle.getString(RES, id) : OiixResourceBundle.getString(RES, id, args);
   }

   public void setProgressUIListener(OipcpIProgressUIListener listener)
   {
      m_listener = listener;
   }

   /** The status that the check's result gives. */
   static int statusOf(OipcpPrerequisiteCheck c)
   {
      OipcpPrerequisiteResult r = c.getResult();
      if (r == null)
         return PENDING;
      if (r.getResult() == OipcpPrerequisiteResult.PASSED)
         return SUCCEEDED;
      if (c.isUserVerified())
         return USER_VERIFIED;
      if (r.getResult() == OipcpPrerequisiteResult.NOT_EXECUTED)
         return NOT_EXECUTED;
      return c.isRequired() ? ERROR : WARNING;
   }

   public void updateStatus(OipcpPrerequisiteCheck oCheck, int status)
   {
      // indexOf compares with equals; a check that is not in the vector is ignored.
      int i = m_vChecks.indexOf(oCheck);
      if (i < 0)
         return;
      m_statusLabels[i].setText(msg(STATUS_KEYS[status], null));
      // The box is enabled for ERROR, NOT_EXECUTED, USER_VERIFIED and WARNING, so a tick can also
      // be taken back.
      m_verifyBoxes[i].setEnabled(status != PENDING && status != IN_PROGRESS && status != SUCCEEDED);
      // Every update also shows that check's details, so the details area follows the most
      // recently updated check.
      showDetails(oCheck);
   }

   private void showDetails(OipcpPrerequisiteCheck c)
   {
      OipcpPrerequisiteResult r = c.getResult();
      if (r == null)
      {
         m_details.setText(msg("OIPFG0117", null));
         return;
      }
      // The status shown in the details comes from statusOf, not from the status passed to
      // updateStatus.
      StringBuffer sb = new StringBuffer(msg("OIPFG0121", new Object[] { msg(STATUS_KEYS[statusOf(c)], null) }));
      sb.append(msg("OIPFG0119", new Object[] { r.getExpectedValue() }));
      sb.append(msg("OIPFG0120", new Object[] { r.getActualValue() }));
      // Problem and recommendation are added only for a check that did not pass, and each only
      // when the check has one.
      if (r.getResult() != OipcpPrerequisiteResult.PASSED)
      {
         if (c.getProblem() != null)
            sb.append(msg("OIPFG0123", new Object[] { c.getProblem() }));
         if (c.getRecommendation() != null)
            sb.append(msg("OIPFG0122", new Object[] { c.getRecommendation() }));
      }
      m_details.setText(sb.toString());
   }

   /** The checks that run again go back to pending. */
   public void updateStatusOnRetry(Vector v)
   {
      for (int i = 0; i < v.size(); i++)
         updateStatus((OipcpPrerequisiteCheck) v.elementAt(i), PENDING);
      // While the checks run again, Retry is off and Stop is on.
      m_retryButton.setEnabled(false);
      m_stopButton.setEnabled(true);
   }

   /** The checks that were not run are shown as not executed. */
   public void updateStatusOnAbort(Vector v)
   {
      for (int i = 0; i < v.size(); i++)
         updateStatus((OipcpPrerequisiteCheck) v.elementAt(i), NOT_EXECUTED);
      m_stopButton.setEnabled(false);
      m_retryButton.setEnabled(false);
   }

   public void updateEndStatus(OipcpPrereqResultsSummary oSummary)
   {
      Integer errors = Integer.valueOf(oSummary.getErrorCount());
      Integer warnings = Integer.valueOf(oSummary.getWarningCount());
      Integer verify = Integer.valueOf(oSummary.getToBeVerifiedCount());
      String s;
      // Picks one of four summary messages. For example, 2 errors, 0 warnings and 1 to verify
      // selects OIPFG0126 with the arguments 2 and 1.
      if (errors.intValue() > 0 && warnings.intValue() > 0)
         s = msg("OIPFG0130", new Object[] { errors, warnings, verify });
      else if (errors.intValue() > 0)
         s = msg("OIPFG0126", new Object[] { errors, verify });
      else if (warnings.intValue() > 0)
         s = msg("OIPFG0131", new Object[] { warnings, verify });
      else
         s = msg("OIPFG0127", new Object[] { verify });
      m_summary.setText(s);
      // Retry is enabled when any error, warning or check to verify remains. For example, 0, 0 and
      // 1 still enables it. Stop is always disabled because the session has ended.
      m_retryButton.setEnabled(errors.intValue() + warnings.intValue() + verify.intValue() > 0);
      m_stopButton.setEnabled(false);
   }

   public void actionPerformed(ActionEvent e)
   {
      // Without a listener both buttons do nothing.
      if (m_listener == null)
         return;
      final boolean bRetry = e.getSource() == m_retryButton;
      // The listener call runs on a new thread named after the action, so retryChecks and
      // abortSession do not block the thread that delivered the click.
      new Thread("prereq " + (bRetry ? "retry" : "stop"))
      {
         public void run()
         {
            if (bRetry)
               m_listener.retryChecks();
            else
               m_listener.abortSession();
         }
      }.start();
   }
}
