/*
 * Dialog that asks for the local instance name of one database and reports the outcome through the
 * public done and added flags. The constructor lays out a description naming the database, a
 * labelled text field and OK, Cancel and Help buttons, then sizes and centres itself. OK, or Enter
 * in the field, runs validateData. Success hides the dialog with added and done true; failure
 * clears the field and keeps the dialog open. Cancel or Escape clears the field and hides the
 * dialog with added false and done true, so getLocalInstance is meaningful only when added is
 * true.
 */
package oracle.sysman.assistants.dbma.ui.ha;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.util.WindowUtils;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.BackendResource;
import oracle.sysman.assistants.dbma.backend.CompManager;
import oracle.sysman.assistants.dbma.ui.UICompManager;
import oracle.sysman.assistants.dbma.ui.UIResource;
import oracle.sysman.assistants.util.BufferedDialogExt;
import oracle.ops.wizardext.Layout;

/**
 * this dialog asks the user for the local instance name of a database
 */

public class HAAddDatabaseDialog extends BufferedDialogExt 
  implements ActionListener, KeyListener
{
  private LWButton m_okButton;
  private LWButton m_cancelButton;
  private LWButton m_helpButton;
  private LWTextField m_localInstance;
  /**
   * Set to true once the user confirms or dismisses the dialog; only Enter with invalid input sets
   * it back to false.
   */
  public boolean done = false;
  /**
   * True only after a successful validation; callers read it together with done to tell
   * confirmation from cancellation.
   */
  public boolean added = false;
  private CompManager m_compManager    = null;
  private String m_dbName;


  /**
   * Construct a dialog which asks for the local instance of the given database
   *
   */
  public HAAddDatabaseDialog(CompManager compManager, String dbName)
  {
    super(((UICompManager)compManager).getTopLevelFrame(), true);
    
    m_compManager = compManager;

    m_dbName =  dbName;
    
    ResourceBundle strBundle = UIResource.getUIResource()
                                                        .getResource();
    //set layout
    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();
    setLayout(gbl);

    //set title
    String title = strBundle.getString("LOCALSID_DIALOG_TITLE");
    setTitle(title);

    //set layout
    LWComponent innerPanel = new LWComponent();

    GridBagLayout gbLayout            = new GridBagLayout();
    GridBagConstraints gbConst        = new GridBagConstraints();

    innerPanel.setLayout(gbLayout);

    String [] args = new String[1];
    args[0] =  m_dbName;
    // MessageFormat puts the database name into placeholder {0}; for example, a name of PROD
    // replaces {0} in the ENTER_LOCAL_SID_DESC pattern.
    String desc = MessageFormat.format(strBundle.getString("ENTER_LOCAL_SID_DESC"),args);
    LWLabel dialogMsg = new LWLabel(desc);

    Layout.AddComponent(dialogMsg, 
                        innerPanel, 
                        gbLayout, 
                        gbConst, 
                        0, 
                        18, 
                        -1, 
                        -1, 
                        0, 
                        1, 
                        1.0, 
                        0.0, 
                        new Insets(10, 10, 0, 0));

    dialogMsg = new LWLabel(""); // blank line


    LWLabel instLabel = new LWLabel( strBundle.getString("ENTER_LOCAL_SID_NAME")
                                     + " : ");

    m_localInstance = new LWTextField("");
    // The listener is on the text field, so Enter and Escape are handled only while the field has
    // focus.
    m_localInstance.addKeyListener(this);


    Layout.AddComponent(instLabel, 
                        innerPanel, 
                        gbLayout, 
                        gbConst, 
                        0, 
                        18, 
                        -1, 
                        -1, 
                        1, 
                        1, 
                        1.0, 
                        0.0, 
                        new Insets(10, 10, 0, 0));

    Layout.AddComponent(m_localInstance, 
                        innerPanel, 
                        gbLayout, 
                        gbConst, 
                        2, 
                        18, 
                        -1, 
                        -1, 
                        0, 
                        1, 
                        1.0, 
                        0.0, 
                        new Insets(10, 10, 0, 0));



    // The label and field rows live in an inner panel with its own GridBagLayout; that panel and
    // the button bar are then placed in the dialog's own layout.
    Layout.AddComponent(innerPanel, 
                        this, 
                        gbl, 
                        gbc, 
                        2, 
                        15, 
                        -1, 
                        -1, 
                        0, 
                        1, 
                        1.0, 
                        0.0, 
                        new Insets(10, 10, 0, 0));

    //set buttons and its panel
    LWComponent buttonsPanel = new LWComponent();
    buttonsPanel.setLayout(new FlowLayout( FlowLayout.CENTER ));

    m_okButton = new LWButton(strBundle.getString("OK"));
    m_okButton.setLeftmost(true);
    m_okButton.addActionListener(this);

    buttonsPanel.add(m_okButton);

    m_cancelButton = new LWButton(strBundle.getString("CANCEL"));
    m_cancelButton.setRightmost(true);
    m_cancelButton.addActionListener(this);
    buttonsPanel.add(m_cancelButton);

    m_helpButton = new LWButton(strBundle.getString("HELP_BUTTON"));
    m_helpButton.addActionListener(this);
    m_helpButton.setLeftmost(true);
    m_helpButton.setRightmost(true);
    buttonsPanel.add(m_helpButton);


    Layout.AddComponent(buttonsPanel, 
                        this, 
                        gbl, 
                        gbc, 
                        2, 
                        15, 
                        -1, 
                        -1, 
                        0, 
                        1, 
                        1.0, 
                        0.0, 
                        new Insets(10, 10, 0, 0));

    // Size is set before centering so the centering call works from the final 370 by 180
    // dimensions.
    setSize( 370, 180 );
    WindowUtils.centerWindow(this,getParent());
  }
  
  /**
   * action listener 
   * @param event the button event
   */
  public void actionPerformed(ActionEvent event)
  {
    // -- check which button event happened
    //
    if (event.getSource() == m_okButton)
    {
      // validateData shows its own message on failure. The field is then emptied and the dialog
      // stays visible with done and added unchanged.
      if(validateData())
      {
        setVisible(false);
        added = true;
        done = true;
      }

      else
        m_localInstance.setText("");
      

    }
    else if (event.getSource() == m_cancelButton)
    {
      added = false;
      done = true;
      setVisible(false);
      // Clearing after hiding means getLocalInstance returns an empty string after a cancel.
      m_localInstance.setText("");
    }
    else if (event.getSource() == m_helpButton)
    {
      showHelp();
    }

  }


  public boolean validateData()
  {
    Trace.out("Checking local Sid information");
    ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
    String localInstance = m_localInstance.getText();
    // Whitespace-only text counts as missing: "  " fails. " orcl1 " passes, and getLocalInstance
    // then returns it with its spaces, because only this check trims.
    if ((localInstance == null) || (localInstance.trim().equals("")) )
    {
      String [] msgs = new String[1];
      msgs[0] = m_dbName;

      // The INSTANCE_NOT_SPECIFIED message gets the database name as {0}, so the user sees which
      // database lacks an instance.
      m_compManager.getMessageHandler().
        showMessage(MessageFormat.
                    format(msgBundle.getString("INSTANCE_NOT_SPECIFIED"),msgs));

      return false;
    }
    else
      return true;
  }

   public String getLocalInstance()
   {
     // Returns the raw, untrimmed field text; read it only when added is true.
     return m_localInstance.getText();
   }

  /**
   * Released and typed events are ignored; only keyPressed acts.
   */
  public void keyReleased(KeyEvent e) 
  {
  }
  
  public void keyTyped(KeyEvent e) 
  {
  }
  
  public void keyPressed(KeyEvent e) 
  {
    if(e.getKeyCode() == KeyEvent.VK_ENTER)
    {
      Trace.out("keyPressed: ENTER");

      if(validateData())
      {
        setVisible(false);
        added = true;
        done = true;
      }
      else
      {
        m_localInstance.setText("");
        // Unlike the OK button path, a failed Enter also resets done to false.
        done = false;
      }
    }

    else if(e.getKeyCode() == KeyEvent.VK_ESCAPE)
    {
      // Escape mirrors Cancel: the field is cleared and the dialog hidden with added false.
      m_localInstance.setText("");
      added = false;
      done = true;
      setVisible(false);
    }
  }
  
}
