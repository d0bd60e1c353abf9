package oracle.sysman.oii.oiif.oiifb;

/**
 * A step of the installer's wizard chain that does work rather than showing a page: it is
 * initialized, run forwards or backwards, and names the step that follows it.
 */
public interface OiifbWizOperation
{
   public void initialize() throws OiifbEndIterateException;

   /** Runs the step; the answer is 0 to go on. */
   public int doOperation(boolean isBack) throws OiifbEndIterateException;

   public void dispose();

   /** The index of the step that follows. */
   public int getNext();
}
