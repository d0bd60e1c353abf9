package oracle.sysman.oii.oiif.oiifb;

/**
 * A step of the wizard chain whose next step depends on what it found (getNext answers after
 * doOperation), with a name for the log.
 */
public interface OiifbCondWizOperation extends OiifbWizOperation
{
   /** The index of the step that follows, as the operation found. */
   public int getNext();

   /**
    * The name the step is logged under.
    */
   public String getName();
}
