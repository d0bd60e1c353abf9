package oracle.sysman.vtt.vtti;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import oracle.ewt.access.AccessibleUtils;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.alert.ExceptionAlert;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStringResultSet;
import oracle.sysman.vto.VtoApp;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.vtoi.VtoiResourcePlan;
import oracle.sysman.vtx.VtxButtonPanel;
import oracle.sysman.vtx.VtxGBPanel;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

import org.omg.CORBA.UserException;

/**
 * The dialog which allows the switching of consumer groups
 * for a session or user
 */
public class VttiSwitchConsumerGroupDlg
    extends BufferedDialog
    implements ActionListener, WindowListener
{
  /* the message bundle for the message strings */
  private static MessageBundle vtoiMsgBundle = new MessageBundle("Vtoi");

  private static String title = vtoiMsgBundle.getMessage("4080", false);

  private VtxButtonPanel buttonPanel;
  private LWChoice consumerGroupChoice;
  private LWCheckbox switchAllCheckbox;
  private LWButton okButton;
  private LWButton cancelButton;
  private LWButton viewButton;

  private String sessionId;
  private VdbIDLSession idlSession;
  private VboDBServer vboDbServer;
  private VtoApp vtoApp;
  private BufferedFrame frame;

  private String planName;
  private LWTextField planNameField;
  private String sessionSerial;
  private String userName;
  private String currentConsumerGroup;

  /*
   * Constructor for the consumer group switching dialog
   */
  public VttiSwitchConsumerGroupDlg(  BufferedFrame frame,
                                      VtoApp vtoApp,
                                      VboDBServer vboDbServer,
                                      VdbIDLSession idlSession,
                                      String sessionId)
  {
    // The dialog is modal, so the caller blocks in show() until one of the paths below calls
    // dispose().
    super(frame, title, true);

    this.frame = frame;

    /*
     * Save the id of the session whose consumer group we
     * are going to switch.
     */
    this.sessionId = sessionId;

    this.idlSession = idlSession;
    this.vboDbServer = vboDbServer;
    this.vtoApp = vtoApp;

    // Widgets must exist before initWidgets fills them, and centring after pack() uses the final
    // packed size.
    addWidgets();
    addWindowListener(this);
    initWidgets();

    WindowUtils.centerWindow(this, frame);
  }

  /*
   * Method to add the GUI widgets to the dialog
   */
  public void addWidgets()
  {
    /*
     * Creat a big panel to FIT the whole dialog into, this
     * is what will be centred over the parent frame
     */
    VtxGBPanel bigPanel = new VtxGBPanel(new GridBagLayout());

    VtxGBPanel topPanel = new VtxGBPanel(new GridBagLayout());

    /*
     * Label for the choice of consumer groups
     */
    String description = vtoiMsgBundle.getMessage("4079", false);
    LWLabel label = new LWLabel(description);
    // The label takes one cell; the choice that follows uses REMAINDER, so the two share the first
    // row and the checkbox falls to the next.
    topPanel.add(
      label,
      GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
      1, 1,
      0, GridBagConstraints.WEST,
      0.0, 0.0,
      10, 10, 5, 5,
      0, 0);

    /*
     * Choice of available consumer groups
     */
    consumerGroupChoice = new LWChoice();
    AccessibleUtils.setLabeledBy(consumerGroupChoice, label);
    topPanel.add(
      consumerGroupChoice,
      GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
      GridBagConstraints.REMAINDER, 1,
      GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST,
      1.0, 0.0,
      10, 0, 5, 10,
      0, 0);

    /*
     * Checkbox for whether all sessions belonging to this user
     * should be switched
     */
    description = vtoiMsgBundle.getMessage("4081", false);
    switchAllCheckbox = new LWCheckbox(description);
    // Placed at grid column 1, row 1 so the checkbox lines up under the choice rather than under
    // the label.
    topPanel.add(
      switchAllCheckbox,
      1, 1,
      2, 1,
      0, GridBagConstraints.WEST,
      1.0, 0.0,
      0, 0, 10, 10,
      0, 0);

    /*
     * Add the controls to the bigPanel
     */
    bigPanel.add(topPanel,
      GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
      GridBagConstraints.REMAINDER, 1,
      GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST,
      1.0, 0.0,
      0, 0, 0, 0,
      0, 0);

    /*
     * TOP defined.
     *
     * BOTTOM DEFINE: Definition of the elements forming the
     * bottom half of the dialog.
     */
    VtxGBPanel bottomPanel = new VtxGBPanel(new GridBagLayout());

    /*
     * The name of the current resource plan
     */
    description = vtoiMsgBundle.getMessage("4087", false);
    LWLabel planLabel = new LWLabel(description);
    bottomPanel.add(
      planLabel,
      GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
      1, 1,
      0, GridBagConstraints.WEST,
      0.0, 0.0,
      0, 10, 10, 0,
      0, 0);

    planNameField = new LWTextField();
    AccessibleUtils.setLabeledBy(planNameField, planLabel);
    // Read only: the plan name comes from v$parameter and is shown, not set, here.
    planNameField.setEditable(false);
    bottomPanel.add(
      planNameField,
      GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
      1, 1,
      GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST,
      1.0, 0.0,
      0, 5, 10, 5,
      0, 0);

    /*
     * Then put a view button
     */
    description = vtoiMsgBundle.getMessage("4082", false);
    viewButton = new LWButton(description);
    viewButton.addActionListener(this);

    bottomPanel.add(
      viewButton,
      GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
      1, 1,
      0, GridBagConstraints.WEST,
      0.0, 0.0,
      0, 3, 10, 10,
      0, 0);

    /*
     * Add the bottomPanel to the
     * bigPanel
     */
    bigPanel.add(bottomPanel,
      GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
      1, 1,
      GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST,
      1.0, 0.0,
      3, 0, 0, 0,
      0, 0);

    /*
     * The BUTTON definition panel
     *
     * Definition of the buttons on the dialog.
     */
    buttonPanel = new VtxButtonPanel();
    okButton = new LWButton(vtoiMsgBundle.getMessage("3095", false));
    okButton.setLeftmost(true);
    buttonPanel.add(okButton);
    okButton.addActionListener(this);

    /*
     * Set the default button to be the OK button, so
     * the ENTER key is directed to this button
     */
    okButton.setDefault(true);

    cancelButton =
      new LWButton(vtoiMsgBundle.getMessage("3096", false));
    cancelButton.setRightmost(true);

    buttonPanel.add(cancelButton);
    cancelButton.addActionListener(this);

    HelpButton helpButton = new HelpButton();
    // The help button looks up its topic in the book set here.
    setHelpBook("master");

    buttonPanel.add(helpButton);

    /*
     * Set the layout of the window and add the buttonpanel and
     * the bigPanel
     */
    setLayout(new BorderLayout());

    add("Center", bigPanel);
    add("South", buttonPanel);

    // Packing here sizes the dialog before the constructor centres it over the frame.
    pack();
  }

  /*
   * Get hold of the current resource plan
   * if any and the session user name. Populate the dialog
   * with the information
   */
  private void initWidgets()
  {
    // A failed query is only traced; the dialog still opens, possibly with an empty plan, no
    // groups, and a null user and current group.
    try
    {
      // Reset first so the view button check below sees an empty plan when the query fails or
      // returns no row.
      planName = "";

      VdbStringResultSet stringResultSet = new VdbStringResultSet(idlSession.executeQuery(
        "SELECT value FROM v$parameter WHERE name = 'resource_manager_plan'"));

      if(stringResultSet.getNumRows() > 0)
      {
        planName = stringResultSet.getItem(0,0);
      }
      planNameField.setText(planName);

      /*
       * Now get the session specific stuff
       *
       * SERIAL#
       * USERNAME
       * RESOURCE CONSUMER
       */
      String query = "SELECT serial#, username, resource_consumer_group FROM v$session WHERE sid = " + quoteLiteral(sessionId);

      stringResultSet = new VdbStringResultSet(idlSession.executeQuery(query));

      if(stringResultSet.getNumRows() > 0)
      {
        sessionSerial = stringResultSet.getItem(0,0);
        userName = stringResultSet.getItem(0,1);
        currentConsumerGroup = stringResultSet.getItem(0,2);
      }

      /*
       * Now we have the current consumer group we can
       * find the consumer groups to which this session
       * could potentially be switched
       */
      query =
        "SELECT granted_group " +
        "FROM sys.dba_rsrc_consumer_group_privs " +
        "WHERE grantee = " + quoteLiteral(userName) + " " +
        "ORDER BY 1";

      stringResultSet = new VdbStringResultSet(idlSession.executeQuery(query));

      int numGroups = stringResultSet.getNumRows();

      for (int i = 0; i < numGroups; i++)
      {
        consumerGroupChoice.addItem(stringResultSet.getItem(i, 0));
      }

      // If the current group is not among the granted groups the choice keeps its first item
      // selected.
      consumerGroupChoice.select(currentConsumerGroup);
    }
    catch(VdbSQLException e)
    {
      VxxtTRACE.out(e.reason, 15);
      VxxtTRACE.stackTrace(e);
    }
    catch(VdbLostConnectionException e)
    {
      VxxtTRACE.out(e.reason, 15);
      VxxtTRACE.stackTrace(e);
    }

    /*
     * We turn the 'switchAll' checkbox ON because the
     * default it to generally want move all the sessions
     * with this user to the new consumer group
     */
    switchAllCheckbox.setState(true);

    /*
     * Enabled the view button only if plan is not blank
     */
    if ((planName == null) || (planName.equals("")))
    {
      viewButton.setEnabled(false);
    }
    else
    {
      viewButton.setEnabled(true);
    }
  }

  /*
   * This method switches the consumer group and closes the dialog when OK button is pressed.
   * If we are still in switchAll mode then the new consumer group applies to all sessions of this user,
   * othewise it will only apply to this session.
   */
  void okButton_Clicked()
  {
    // getSelectedItem may return null when no group was loaded; there is then nothing to switch
    // to, so the dialog just closes.
    boolean switchAll = switchAllCheckbox.getState();
    String newGroup = consumerGroupChoice.getSelectedItem();

    if (newGroup == null)
    {
      dispose();
      return;
    }

    /*
     * If we are not switching ALL sessions and the group
     * has not actually changed then forget it.
     */
    if( !( ( (newGroup.equals(currentConsumerGroup)) && !(switchAll) ) ) )
    {
      String commandString;

      if(switchAll)
      {
        commandString =
          "begin\n" +
          "dbms_resource_manager.switch_consumer_group_for_user(" + quoteLiteral(userName) + ", " + quoteLiteral(newGroup) + ");\n" +
          "end;";
      }
      else
      {
        commandString =
          "begin\n" +
          "dbms_resource_manager.switch_consumer_group_for_sess(" + quoteLiteral(sessionId) + ", " + quoteLiteral(sessionSerial) + ", " + quoteLiteral(newGroup) + ");\n" +
          "end;";
      }

      String stmtStr = "";

      /*
       * Executes the SQL above
       */
      UserException exception = null;

      try
      {
        // On failure the dialog stays open after the alert so the user can pick again or cancel.
        idlSession.executeDML(commandString);
      }
      catch(VdbSQLException e)
      {
        VxxtTRACE.out(e.reason, 15);
        VxxtTRACE.stackTrace(e);
        exception = e;
        stmtStr = e.reason;
      }
      catch(VdbLostConnectionException e)
      {
        VxxtTRACE.out(e.reason, 15);
        VxxtTRACE.stackTrace(e);
        exception = e;
        stmtStr = e.reason;
      }

      if( exception != null )
      {
        // An alert needs a parent frame, so a fresh one stands in when the dialog had none.
        BufferedFrame theFrame = null;

        if(frame != null)
        {
          theFrame = frame;
        }
        else
        {
          theFrame = new BufferedFrame();
        }

        AppAlert sqlAlert =
          new ExceptionAlert(
            theFrame,
            exception,
            stmtStr, 0, 1);

        sqlAlert.runAlert();
      }
      else
      {
        dispose();
      }
    }
    else
    {
      dispose();
    }
  }

  /*
   * Returns the value as a SQL string literal, doubling any quotes
   */
  private static String quoteLiteral(String value)
  {
    // String.valueOf turns null into the four letters null, so the literal is 'null' rather than a
    // NullPointerException.
    String text = String.valueOf(value);
    StringBuffer buf = new StringBuffer(text.length() + 2);
    buf.append('\'');
    for (int i = 0; i < text.length(); i++)
    {
      char c = text.charAt(i);
      // Each quote is doubled so the value stays one SQL literal; O'Brien becomes 'O''Brien'.
      if (c == '\'')
      {
        buf.append('\'');
      }
      buf.append(c);
    }
    buf.append('\'');
    return buf.toString();
  }

  /*
   * This method closes the dialog when CANCEL button is pressed.
   */
  void cancelButton_Clicked()
  {
    dispose();
  }

  /*
   * This method shows the active resource plan
   */
  private void viewButton_Clicked()
  {
    // The view button is already disabled for an empty plan, so this guards direct calls.
    if( (planName == null) || (planName.equals("")) )
    {
      VxxtTRACE.out("VttiSwitchConsumerGroupDlg: active plan = " + "\"\"", 15);

      BufferedFrame theFrame = null;
      if(frame != null)
        theFrame = frame;
      else
        theFrame = new BufferedFrame();

      /*
       * Reject this request as there is not active plan
       */
      String errorString = vtoiMsgBundle.getMessage("4083", false);
      AppAlert appAlert = new AppAlert(theFrame, errorString, 0, 1);
      appAlert.runAlert();

      return;
    }

    /*
     * Show the active resource plan.
     */
    VtoObject vtoObj = null;
    try
    {
      vtoObj = new VtoiResourcePlan(planName, idlSession, 0, vboDbServer);
    }
    catch(VtoCreationFailureException e)
    {
      VxxtTRACE.out("VtoCreationFailureException: " + e.getMessage(), 15);

      BufferedFrame theFrame = null;
      if(frame != null)
        theFrame = frame;
      else
        theFrame = new BufferedFrame();


      // Failures without a message are traced but show no alert, and vtoObj stays null so nothing
      // is displayed.
      if( (e.getMessage() != null) && (!e.getMessage().equals("")))
      {
        AppAlert appAlert = new ExceptionAlert(theFrame, e,
            0, 1);

        appAlert.runAlert();
      }
    }

    if (vtoObj != null)
    {
      // The listener is attached before show so edits made in the property sheet reach the
      // application.
      vtoObj.addVtoAdminObjectListener(vtoApp.getVtoEventAdapter());
      vtoApp.getVtoPSManager().show(vtoObj);
    }
  }

  /**
   * ActionListener interface method
   */
  public void actionPerformed (ActionEvent e)
  {
    Object o = e.getSource();

    if (o == okButton)
    {
      okButton_Clicked();
    }
    else if (o == cancelButton)
    {
      cancelButton_Clicked();
    }
    /*
     * The view button has been pressed.
     */
    else if (o == viewButton)
    {
      viewButton_Clicked();
    }
  }

  /**
   * WindowListener interface method: sets the focus
   */
  public void windowOpened(WindowEvent event)
  {
    // Focus goes to the group choice once the window is up, since requesting it earlier may be
    // ignored.
    consumerGroupChoice.requestFocus();
  }

  /**
   * WindowListener interface method: closes window
   */
  public void windowClosing(WindowEvent event)
  {
     dispose();
  }

  /**
   * WindowListener interface method: doesn't do anything
   */
  public void windowClosed(WindowEvent event)
  {
  }

  /**
   * WindowListener interface method: doesn't do anything
   */
  public void windowIconified(WindowEvent event)
  {
  }

  /**
   * WindowListener interface method: doesn't do anything
   */
  public void windowDeiconified(WindowEvent event)
  {
  }

  /**
   * WindowListener interface method: doesn't do anything
   */
  public void windowActivated(WindowEvent event)
  {
  }

  /**
   * WindowListener interface method: doesn't do anything
   */
  public void windowDeactivated(WindowEvent event)
  {
  }

}
