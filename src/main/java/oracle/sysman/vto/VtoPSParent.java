package oracle.sysman.vto;

/**
 * The boolean reports whether the dialog closed, not whether changes were saved.
 */
public interface VtoPSParent
{
    // Close and complete the modal operation. If the ok is successfull then
    // return true. If the ok fails for some reason it return false, if this
    // dialog is canceled return true, because the dialog was successfully closed.
    public boolean dialogCommitted(VtoObject object);
    
    // Cancel the modal operation and dialog
    public void dialogCanceled(VtoObject object);
 }
