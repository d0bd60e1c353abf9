/*
 * Property sheet for a stored configuration that adds a Save button and routes OK, Apply and Save
 * to the VtoiInitParamStoConfig it shows. onApply and onSaveHandler both set a cursor, call the
 * object, show an error dialog on a validation or update failure and then restore the cursor.
 * Apply is enabled by enableButtons only when the object reports SYSDBA privilege, and the object
 * toggles it through enableApplyButton as edits happen.
 */
package oracle.sysman.vto.vtoi;

import java.awt.event.ActionEvent;

import oracle.ewt.button.PushButton;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vto.VtoDBPropertySheet;
import oracle.sysman.vtx.VtxWindowsUtil;

import org.omg.CORBA.UserException;

public class VtoiInitParamStoConfigPropertySheet extends VtoDBPropertySheet
{

public VtoiInitParamStoConfigPropertySheet(ImageLoader args)
{
  super(args);

}

protected void addButtons()
{
    
    // Outside dialog mode 2 the sheet gets OK, Cancel and Apply, and in mode 2 Apply and Revert;
    // Save and Help are added in both cases.
    if (getDialogMode() != 2)
    {
      addOKButton();
      addCancelButton();
     applyButton =  addApplyButton();
    }
    else
    {
      applyButton = addApplyButton();
      revertButton = addRevertButton();
    }   
    addSaveButton();
    addHelpButton();
}

public void onSaveAs() 
{
  // The display is refreshed only when onSaveHandler returns true, meaning the dialog was
  // confirmed and saving did not throw.
  if (onSaveHandler(true) == false)
    return;
  
  updateDisplay();
    
}



protected boolean onSaveHandler(boolean bFromSaveAs)
{
    VtxWindowsUtil.getFrame(this);
    VtxWindowsUtil.setCursor(3, this);
    UserException uex = null;
    boolean bOK = true;
 

    try
    {
        VtoiInitParamStoConfig tgt = (VtoiInitParamStoConfig)getObject();
        bOK = tgt.onSaveAs();
    }
    catch(VboValidateException vve)
    {
        uex = vve;
    }
    catch(VboDataSourceUpdateException duex)
    {
        uex = duex;
    }
    
    // Either caught exception is shown to the user and turns the result into false.
    if (uex != null)
    {
        showUpdateErrorDlg(uex);
        bOK = false;
    }
    
    VtxWindowsUtil.setCursor(0, this);
    return bOK;
}


public void actionPerformed(ActionEvent actionevent)
{
   // The super class handles the standard buttons first; the Save button is handled here.
   super.actionPerformed(actionevent);
    
  if(actionevent.getSource() == saveButton)
      onSaveAs();

}


protected PushButton addSaveButton()
{
  saveButton = addOneButton(msgBundle.getMessage("3098", false));
  return saveButton;
}

protected void enableButtons()
   {  
      // Apply is enabled only when the object returns 1 from userHasSYSDBAPrivilege; Revert
      // follows isModified.
      if (null != applyButton
          && ((VtoiInitParamStoConfig)getObject()).userHasSYSDBAPrivilege() == 1)
           applyButton.setEnabled(true);
      else
           applyButton.setEnabled(false);
      
      if (null != revertButton)
      {
         revertButton.setEnabled(isModified());   
      }             
  }
  
protected void setAllButtonsEnabled(boolean b)
{
  if(saveButton != null)      
    saveButton.setEnabled(b);
  super.setAllButtonsEnabled(b);
}


public void onOK()
   { 

      // onApply catches its own errors, so super.onOK still runs after a failed apply.
      onApply();
      super.onOK();
      
   }


public void onApply()
   {
    VtxWindowsUtil.setCursor(3, this);
    boolean bOK = true;
    UserException uex = null;
        
    try
    {
        VtoiInitParamStoConfig tgt = (VtoiInitParamStoConfig)getObject();
        bOK = tgt.onApply();
    }
    catch(VboValidateException vve)
    {
        uex = vve;
    }
    catch(VboDataSourceUpdateException duex)
    {
        uex = duex;
    }
    
    if (uex != null)
    {
        showUpdateErrorDlg(uex);
        bOK = false;
    }
    

   // Buttons are disabled and the sheet marked unmodified even when the apply failed and an error
   // was shown.
   if (null != applyButton)
      applyButton.setEnabled(false);
      
      
    if (null != revertButton)
       revertButton.setEnabled(false);
   
     setModified(false);
    VtxWindowsUtil.setCursor(0, this);
   }
   
   
   public void enableApplyButton(boolean b)
   {
	   if(applyButton!=null)
		   applyButton.setEnabled(b);
   }
   
   private PushButton applyButton;
   
   private PushButton revertButton;
   private PushButton saveButton;
   
private static MessageBundle msgBundle = new MessageBundle("Vtoi");

}
