package oracle.sysman.vtaGallery.propertySheet;

/**
 * Callback for the property sheet; returning false from dialogCommitted keeps the dialog open.
 */
public interface VtaPSParent 
{
   /**
    * User has committed the changes made on the dialog.
    */
   public boolean dialogCommitted();
      
   /**
    * User has canceled the changes made on the dialog.
    */
   public void dialogCanceled();
}
