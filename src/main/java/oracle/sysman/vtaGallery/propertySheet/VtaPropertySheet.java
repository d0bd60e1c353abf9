/*
 * Builds a dialog with a tab panel in the centre and a button row along the bottom; the
 * constructor adds OK, Cancel and a help button. Clicks reach actionPerformed, which sends OK to
 * the parent's dialogCommitted and disposes the dialog only when that returns true. Cancel calls
 * dialogCanceled and always disposes. Subclasses can override addButtons or use the label-taking
 * add methods to change the buttons.
 */
package oracle.sysman.vtaGallery.propertySheet;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.tabPanel.TabPanel;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vtx.VtxButtonPanel;

/**
 * VtaPropertySheet.java 
 * 
 * A dialog with tab pages and OK, Cancel and Help buttons.
 * Pages are added with addPage.
 */
public class VtaPropertySheet extends BufferedDialog implements ActionListener{
   /**
    * Static, so one bundle is shared by every instance; it supplies the default OK and Cancel
    * labels.
    */
   private static MessageBundle m_msgBundle 
      = MessageBundle.getMessageBundle("Vto");      
      
   /**
    * onOK and onCancel call this directly, so it must be non-null before either button is clicked.
    */
   private VtaPSParent m_parent;

   /**
    * actionPerformed compares the event source with these by identity; the last addOK or addCancel
    * call to run decides which button counts.
    */
   private PushButton  okButton;
   private PushButton  cancelButton;

   private VtxButtonPanel  m_buttonPanel = new VtxButtonPanel();
   
   private TabPanel m_tabPanel;
   private ImageLoader m_imgLoader;
   
   public VtaPropertySheet(BufferedFrame frame, String title, boolean modal, 
      ImageLoader imgLoader,
      VtaPSParent parent) 
   {
      super(frame, title, modal);      
      m_imgLoader = imgLoader;      
      
      m_parent = parent;
      m_tabPanel = new TabPanel(); 
            
      // An override of addButtons runs here, inside the superclass constructor, before any
      // subclass field initialisers have run.
      addButtons();
     
      setLayout(new BorderLayout());

      add("Center", m_tabPanel);  
      add ("South", m_buttonPanel);
   }
   
   public ImageLoader getImageLoader()
   {
      return m_imgLoader;
   }

   protected void addButtons() 
   {
       addOKButton();
       addCancelButton();    
       addHelpButton();    
   }   
   
   public void addPage(String pageName, Component comp) 
   {
      m_tabPanel.addPage(pageName, comp);
   }   
   
   protected PushButton addOneButton(String label) 
   {
      PushButton button = m_buttonPanel.add(label);
      button.addActionListener(this);
      return button;
   }
   
   public void onOK() 
   {
      // A false return leaves the dialog open and the parent keeps control.
      boolean done = m_parent.dialogCommitted();
      if ( done )
      {
         cleanup();
      }
   }
   
   public void onCancel() 
   {
      m_parent.dialogCanceled();
      cleanup();
   }
   
   protected void cleanup() 
   {
      dispose();
   }
   
   protected PushButton addOKButton() 
   {
      okButton = addOneButton(m_msgBundle.getMessage("3003", false));
      return okButton;
   }
   
   protected PushButton addOKButton(String label) 
   {
      okButton = addOneButton(label);
      return okButton;
   }
   
   protected PushButton addCancelButton() 
   {
      cancelButton = addOneButton(m_msgBundle.getMessage("3004", false));
      return cancelButton;
   }
   
   protected PushButton addCancelButton(String label) 
   {
      cancelButton = addOneButton(label);
      return cancelButton;
   }
   
   /**
    * No action listener is attached here, so help clicks never reach actionPerformed.
    */
   protected PushButton addHelpButton() 
   {
      HelpButton helpButton = new HelpButton();
      m_buttonPanel.add(helpButton);
      return helpButton;
   }
   
   protected PushButton addHelpButton(String label) 
   {
      PushButton helpButton = addHelpButton();
      helpButton.setLabel(label);
      return helpButton;
   }

   
   /**
    * Interface implementations
    */
   public void actionPerformed(ActionEvent e) 
   {
      // Events from any source other than these two buttons are ignored.
      if (e.getSource()==okButton) 
      {
         onOK();
      } else if (e.getSource()==cancelButton) 
      {
         onCancel();
      }
   }   
 
}
