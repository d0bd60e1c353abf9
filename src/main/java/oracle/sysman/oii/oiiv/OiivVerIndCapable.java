package oracle.sysman.oii.oiiv;

/**
 * An object that is saved in a form other versions of the installer can read back
 * (OiivVerIndObjectRep); it is made again from that form by a constructor taking it.
 */
public interface OiivVerIndCapable
{
   /**
    * The form returned should hold only JDK types, so that another installer version can read it
    * back.
    */
   public OiivVerIndObjectRep getVerIndRep();

   /** Whether the object's data of that name has the value. */
   public boolean compareKeyValue(String key, Object value);

   public boolean wasCreatedInThisSession();
}
