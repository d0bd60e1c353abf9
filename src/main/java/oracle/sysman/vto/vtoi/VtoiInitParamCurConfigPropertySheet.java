/*
 * A property sheet for the current init parameter configuration: it chooses its buttons by dialog
 * mode, saves through the derived object and toggles a Show SQL text panel. Any mode other than 2
 * gets OK, Cancel and Apply. Mode 2 gets Apply and Revert unless ASM mode is on. Only mode 0 adds
 * Save and Show SQL. Save runs on the calling thread under a wait cursor, while Apply goes through
 * onThreadedApply. The panel shows descText; updateDesc and updateResourceUtil refresh it while it
 * is visible. Outside mode 2, opening or closing the panel grows or shrinks the dialog by the
 * panel's preferred height.
 */
package oracle.sysman.vto.vtoi;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import oracle.ewt.button.PushButton;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vto.VtoDBPropertySheet;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.VxxString;

import org.omg.CORBA.UserException;

public class VtoiInitParamCurConfigPropertySheet extends VtoDBPropertySheet
{
   // message bundle
   private static MessageBundle msgBundle = new MessageBundle("Vtoi");

   // Button attributes
   private PushButton saveButton;
   /**
    * Each button field stays null unless its mode adds it, so any code that uses one must check
    * for null or know the mode.
    */
   private PushButton applyButton;
   private PushButton revertButton;
   private PushButton showSQLButton;
   /**
    * The last text passed to updateResourceUtil.
    */
   private String rlText = "";
   /**
    * The last text passed to updateDesc; it is shown whenever the SQL panel opens.
    */
   private String descText = "";



    /**
    * Constructor
    * @param imgLoader ImageLoader
    */
   public VtoiInitParamCurConfigPropertySheet(ImageLoader imgLoader)
   {
     super(imgLoader);
     // The SQL pane title uses the same message, 3207, as the Show SQL button label.
     setSQLPaneTitle(msgBundle.getMessage("3207", false));
   }

   protected void addButtons()
   {
     // The OK, Cancel and Apply set is used in every mode except 2.
     if(getDialogMode() != 2)
     {
       addOKButton();
       addCancelButton();
       applyButton = addApplyButton();
     }
     else if (!isASMMode())
     {
       // In mode 2 outside ASM mode, Apply and Revert replace OK and Cancel. In ASM mode, mode 2
       // gets only Help.
       applyButton = addApplyButton();
       revertButton = addRevertButton();
     }

     // Save and Show SQL exist only in mode 0, so saveButton and showSQLButton are null in the
     // other modes.
     if (getDialogMode() == 0)
       addSaveButton();

     if ( getDialogMode() == 0)
       addShowSQLButton();

     addHelpButton();
   }

   public void onSave()
   {
       // On failure it returns before updateDisplay, so the screen keeps the user's unsaved edits.
       if (!onSaveHandler(true))
           return;
       /**
        * Update what is displayed on the screen with what's in the derived class.
        */
       updateDisplay();
   }

   /**
    * Default data handling : call onSave on derived Object
    * @param boolean updateGUI - ignored
    * @return boolean true if save or apply succeeded
    */
   protected boolean onSaveHandler( boolean updateGUI)
   {
       VtxWindowsUtil.getFrame(this);
       // The cursor is reset to the default below on both the success and the error path.
       VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, this);
       UserException ue = null;
              
       boolean ok = true;
       try
       {
           // The sheet's object must be a VtoiDerivedDBObject, or this cast fails.
           VtoiDerivedDBObject obj = (VtoiDerivedDBObject)getObject();
           // If onSave returns false without throwing, false is passed on and no error dialog is
           // shown.
           ok = obj.onSave();
       }
       catch (VboValidateException ex)
       {
           ue = ex;
       }
       catch (VboDataSourceUpdateException ex)
       {
           ue = ex;
       }

       // A validation or data-source update failure is shown in the update error dialog and turns
       // the result into false.
       if (ue != null)
       {
          showUpdateErrorDlg(ue);
          ok = false;
       }

       VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, this);
       return ok;
   }

   public void actionPerformed(ActionEvent e)
   {
     // The superclass handles the standard buttons first; Save and Show SQL are handled only here.
     super.actionPerformed(e);
     if (e.getSource() == saveButton)
         onSave();
     else if (e.getSource() == showSQLButton)
       onShowSQL();
   }

   protected PushButton addSaveButton()
   {
      saveButton = addOneButton(msgBundle.getMessage("3098", false));
      return saveButton;
   }

   public void onApply()
   {
       // Apply is delegated to onThreadedApply, whereas onSave runs directly on the calling
       // thread.
       onThreadedApply();
   }

   protected void setAllButtonsEnabled(boolean state)
   {
     // The null checks let this run in modes where Save or Show SQL was never added.
     if ( saveButton != null ) saveButton.setEnabled(state);
     if ( showSQLButton != null ) showSQLButton.setEnabled(state);
     super.setAllButtonsEnabled(state);
   }

   public void windowActivated(WindowEvent evt)
   {
   }

   public void onShowSQL()
   {
     // Clicking toggles the panel: a visible panel is hidden and cleared, a hidden one is shown
     // and filled.
     if ( m_showSQLPanel.isVisible())
     {
        clientPanel.setVisible(false);
        m_showSQLPanel.setVisible(false);
        m_sqlTextArea.setText("");
        // In mode 2 only the parent panel is laid out again; otherwise the dialog itself changes
        // size.
        if ( getDialogMode() != 2 )
        {
            // resize the dialog (shrink)
          Dimension dlgSize = m_dialog.getSize();
          Dimension SQLSize = m_showSQLPanel.getPreferredSize();
          // For example, a 400-pixel-tall dialog with a panel that prefers 150 pixels shrinks to
          // 250.
          Dimension newSize = new Dimension(dlgSize.width, dlgSize.height-SQLSize.height);
          m_dialog.setSize(newSize);
          m_dialog.validate();
        }
        else
          getParentPanel().validate();
     }
     else
     {
       m_showSQLPanel.setVisible(true);
       clientPanel.setVisible(true);
       // The panel always opens showing descText, never rlText.
       m_sqlTextArea.setText(VxxString.SQLStringTokenizer(descText));
       if ( getDialogMode() != 2 )
       {
              // resize the dialog (expand)
          Dimension dlgSize = m_dialog.getSize();
          Dimension SQLSize = m_showSQLPanel.getPreferredSize();
          Dimension newSize = new Dimension(dlgSize.width, dlgSize.height+SQLSize.height);
          m_dialog.setSize(newSize);
          m_dialog.validate();
       }
       else
          getParentPanel().validate();
     }
   }

   protected PushButton addShowSQLButton()
   {
     showSQLButton = addOneButton(msgBundle.getMessage("3207", false));
     return showSQLButton;
   }

   /*
   ** Method to create Show SQL button with new label created by the calling application
   ** @param: label for the ShowSQL button
   */
   protected PushButton addShowSQLButton(String label) 
   {
     showSQLButton = addOneButton(label);
     return showSQLButton;
   }

   /*
   ** Method to set the Show SQL button with new label
   ** @param: label for the ShowSQL button
   */
   public void setShowSQLButtonLabel(String label)
   {
     // This needs showSQLButton to exist, which means mode 0 or a call to addShowSQLButton.
     showSQLButton.setLabel(label);
     this.validate();
   }

   public void updateDesc(String desc)
   {
     descText = desc;
     // If the panel is hidden, the text is only stored and is shown the next time the panel opens.
     if ( m_showSQLPanel.isVisible() )
       m_sqlTextArea.setText(VxxString.SQLStringTokenizer(desc));
   }

   public void updateResourceUtil(String rl)
   {
     rlText = rl;
     // A visible panel gets rl as its text and the button is left alone. Otherwise the button is
     // disabled for an empty rl and enabled for any other.
     if ( m_showSQLPanel.isVisible() )
       m_sqlTextArea.setText(VxxString.SQLStringTokenizer(rl));
     else
        if ( rl.equals(""))
          showSQLButton.enable(false);
        else
          showSQLButton.enable(true);
   }

   /*
   ** Method to enable/disable Resource utilization
   */
   public void enableResUtilButton(boolean state)
   {
     // Sets the button state directly without touching the stored texts; it needs showSQLButton to
     // exist.
     showSQLButton.enable(state);
   }

   public void setSaveAsEnabled(boolean b)
   {
      // This needs saveButton, which exists only in dialog mode 0.
      saveButton.enable(b);
   }

}
