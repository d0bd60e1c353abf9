/*
 * Collects a single template name in a small dialog and passes it to the owning
 * ManageTemplatesDialog, either adding a new template or renaming one whose current name is
 * prefilled. The constructor picks the mode, builds a label, a text field and an OK/Cancel/help
 * row in a GridBagLayout, and registers the dialog as its own action and window listener. Pressing
 * OK trims the text, asks the parent to validate it, then calls the parent's addTemplate or
 * editTemplate; on success it stores the accepted name and disposes the dialog. Callers read
 * getLastUpdatedTemplateName after the dialog closes; it holds a name only when the latest OK
 * succeeded.
 */
package oracle.sysman.vt.reports.database;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.button.ButtonBar;
import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vtx.VtxWindowsUtil;

public class AddOrEditTemplateNameDialog extends BufferedDialog implements ActionListener, WindowListener
{
   /**
    * Supplies the shared dialog texts (OK, Cancel, edit title); message keys are looked up per
    * bundle, so the same number in this bundle and in m_reportsMsgBundle can name different texts.
    */
   private static MessageBundle m_msgBundle = MessageBundle.getMessageBundle(
                                                           "EmSDK");

   private static MessageBundle m_reportsMsgBundle = MessageBundle.getMessageBundle(
                                                           "VtReports");

   private LWTextField m_nameTextField;
   private PushButton  m_OKButton;
   private PushButton  m_cancelButton;
   
   private GridBagLayout     m_gridbag;
   private ManageTemplatesDialog m_parent;
   private BufferedFrame     m_frame;
   /**
    * True only when the three-argument constructor built the dialog; actionPerformed checks it
    * before m_editing, so if both were true the add path would win.
    */
   private boolean           m_adding;
   /**
    * Set true only by the four-argument constructor, after _internalInit has returned.
    */
   private boolean           m_editing = false;
   /**
    * Name the parent accepted on the latest successful OK; empty before that, and cleared at the
    * start of every OK press.
    */
   private String            m_lastUpdatedTemplateName = "";


	/**
	 * Add mode: the caller's title is used and the text field starts empty.
	 */
	public AddOrEditTemplateNameDialog(BufferedFrame frame, ManageTemplatesDialog parent,
                                      String title)
	{
	   super(frame, title, true);
	   _internalInit(parent, frame, true);
	}

   /**
    * Edit mode: the title argument is not used, the title comes from EmSDK message 3010, and
    * dbName goes into the text field as the current name.
    */
   public AddOrEditTemplateNameDialog(BufferedFrame frame, ManageTemplatesDialog parent,
                                      String title, String dbName)
   {
      super(frame, m_msgBundle.getMessage("3010", false), true);
      _internalInit(parent, frame, false);
      // Must come after _internalInit, because the text field exists only once addControls has
      // run; earlier, setText would reach a null field.
      setDomainInfo(dbName);

      m_editing = true;
   }

   private void _internalInit(ManageTemplatesDialog parent, BufferedFrame frame,
                              boolean addOrEdit)
   {
	   m_parent = parent;
      m_adding = addOrEdit;
	   m_frame  = frame;
	   // The position is computed only from the frame's size, not its location: half of 240 by 120
	   // is taken off the frame's centre, with each axis floored at 100. An 800x600 frame gives
	   // (280, 240), and a 300x200 frame gives (100, 100).
	   setSize(350, 100);
	   Dimension size = m_frame.getSize();

	   setLocation(Math.max(size.width/2  - (240/2),  100), 
	   Math.max(size.height/2 - (120/2), 100));

      setResizable(false);
      // The dialog listens to its own window events, so closing the window disposes it and
      // activating it focuses the name field.
      addWindowListener(this);

	   addControls();
   }


	private void addControls()
	{
	   // The label at column 0 and the text field (gridx RELATIVE, width REMAINDER) share row 1,
	   // so the field follows the label and takes the rest of that row; the button panel goes on
	   // the next row.
	   m_gridbag = new GridBagLayout();
	   setLayout(m_gridbag);   

      String mesg;
      LWLabel label;
      Insets insets;

      mesg = m_reportsMsgBundle.getMessage("3000", false);
      insets = new Insets(5, 5, 5, 0);
	   label = new LWLabel(mesg);

	   addComponent(this, label, GridBagConstraints.WEST,
	                GridBagConstraints.NONE, 1, 1, 0, 1, insets, 0, 0, 
                    0.0, 0.0);

	   // Fifteen columns set the field's preferred width; weightx 1.0 gives it any spare
	   // horizontal space.
	   m_nameTextField = new LWTextField(15);

	   addComponent(this, m_nameTextField, GridBagConstraints.WEST, 
	                GridBagConstraints.HORIZONTAL, GridBagConstraints.REMAINDER, 1, 
			          GridBagConstraints.RELATIVE, 1, new Insets(0, 5, 0, 5), 
			          0, 0, 1.0, 0.0);

      String OK_TEXT = m_msgBundle.getMessage("3002", false);
      m_OKButton = new PushButton(OK_TEXT);
      // Both buttons report to actionPerformed, which tells them apart by event source.
      m_OKButton.setDefault(true);
      m_OKButton.addActionListener(this);
               
      String CANCEL_TEXT = m_msgBundle.getMessage("3003", false);
      m_cancelButton = new PushButton(CANCEL_TEXT);
      m_cancelButton.addActionListener(this);
      
      String helpBook  = "master";
      String helpTopic = "AddOrEditTemplateNameDialog";

      // The help book and topic are set on the dialog itself, not on this button instance.
      HelpButton helpButton = new HelpButton();

      setHelpBook(helpBook);
      setHelpTopic(helpTopic);

      ButtonBar buttonBar = new ButtonBar();
      buttonBar.add(m_OKButton);
      buttonBar.add(m_cancelButton);
      
      // The buttons are added with WEST and the help button with EAST; weighty 1.0 on this last
      // row gives it any spare vertical space.
      EwtContainer panel = new EwtContainer();
      panel.add(buttonBar, BorderLayout.WEST);
      panel.add(helpButton, BorderLayout.EAST);


   	addComponent(this, panel, GridBagConstraints.NORTHWEST, 
	                GridBagConstraints.HORIZONTAL, GridBagConstraints.REMAINDER, 1, 0, 
			          GridBagConstraints.RELATIVE, 
			          new Insets(10, 5, 5, 5), 0, 0, 1.0, 1.0);
   }


   /**
    * Builds fresh constraints on each call, registers them with m_gridbag and adds comp to c, so
    * m_gridbag must already be c's layout. Note that width and height come before gridx and gridy
    * in the argument order.
    */
   private void addComponent(Container c, Component comp, int anchor, int fill, int width, 
		                       int height, int gridx, int gridy, Insets insets,
			                    int ipadx, int ipady, double weightx, double weighty)
   {
	   GridBagConstraints gbc = new GridBagConstraints();

	   gbc.anchor = anchor;
	   gbc.fill   = fill;

	   gbc.gridwidth  = width;
	   gbc.gridheight = height;

	   gbc.gridx = gridx;
	   gbc.gridy = gridy;
	   gbc.insets = insets;

	   gbc.ipadx = ipadx;
	   gbc.ipady = ipady;

	   gbc.weightx = weightx;
	   gbc.weighty = weighty;
	   
	   m_gridbag.setConstraints(comp, gbc);
	   c.add(comp);
   }


   /**
    * Called only by the edit constructor to prefill the current name; dbName is passed to setText
    * unchanged.
    */
   private void setDomainInfo(String dbName) 
   {
      m_nameTextField.setText(dbName);
   }

   
/********************************************************************************
/* ACTION LISTENER IMPLEMENTATION
/*******************************************************************************/

public void actionPerformed(ActionEvent ae)
{
	// A name that is empty after trimming sets ret false with message 3001, which skips the add or
	// edit step and shows an alert while the dialog stays open.
	if (ae.getSource() == m_OKButton) 
   {
      m_lastUpdatedTemplateName = ""; // in case the user goes into this again and cancels
      VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, this);

      boolean      ret = true;
      AppAlert     alert = null;
      String       mesg = null;

      String validTemplateName = "";

      // 1. accept the entries the user typed in.
      if (m_nameTextField.getText().trim().length() == 0)
      {
         ret = false;
         mesg = m_reportsMsgBundle.getMessage("3001", true);
      }

      String dbName = m_nameTextField.getText().trim();

      // 2. add/edit the template
      if (ret)
      {
         // In both modes the parent validates first. A null result means the name was rejected, so
         // the method restores the cursor and returns early, without an alert of its own and
         // without closing.
         if (m_adding)
         {
            String templateName = m_nameTextField.getText().trim();
            validTemplateName = m_parent.validateTemplateName(templateName);
            if (validTemplateName == null)
            {
               VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, this);
               return; // there was a problem with the name of the template
            }
            ret = m_parent.addTemplate(validTemplateName);
         }
         else if (m_editing)
         {
            String templateName = m_nameTextField.getText().trim();
            validTemplateName = m_parent.validateTemplateName(templateName);
            if (validTemplateName == null)
            {
               VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, this);
               return; // there was a problem with the name of the template
            }
            ret = m_parent.editTemplate(validTemplateName);
         }
      }
      // On success the validated name, not the raw text, is kept, and the dialog is disposed;
      // otherwise an alert with mesg is run over the frame.
      if (ret)
      {
         m_lastUpdatedTemplateName = validTemplateName;
         this.dispose();
      }
      else
      {
         alert = new AppAlert(m_frame, mesg, 0,
                                               1);
         alert.runAlert();
      }

      // Runs after both outcomes, including after dispose, so the wait cursor is reset on every
      // path that reaches the end of the OK handling.
      VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, this);
	}
	else if (ae.getSource() == m_cancelButton)
	{
      // Cancel closes without touching m_lastUpdatedTemplateName, which keeps its current value.
      this.dispose();
	}
}

   /**
    * Returns the accepted name after a successful OK, otherwise an empty string; it is never null,
    * because null validation results return before the assignment.
    */
   public String getLastUpdatedTemplateName()
   {
      return m_lastUpdatedTemplateName;
   }


/********************************************************************************
/* WINDOW LISTENER IMPLEMENTATION
/*******************************************************************************/

   public void windowOpened(WindowEvent we)
   {
   }

   /**
    * Closing the window disposes it just like Cancel, leaving the stored name unchanged.
    */
   public void windowClosing(WindowEvent we)
   {
      (we.getWindow()).dispose();
   }

   public void windowClosed(WindowEvent we)
   {
   }

   public void windowIconified(WindowEvent we)
   {
   }

   public void windowDeiconified(WindowEvent we)
   {
   }

   public void windowActivated(WindowEvent we)
   {
      // Runs each time the dialog becomes active, so typed text goes to the name field.
      m_nameTextField.requestFocus();
   }

   public void windowDeactivated(WindowEvent we)
   {
   }
}
