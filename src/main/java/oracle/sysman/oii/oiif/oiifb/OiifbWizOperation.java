package oracle.sysman.oii.oiif.oiifb;

/**
 * A step of the installer's wizard chain that does work rather than showing a page: it is
 * initialized and run forwards or backwards (a step that names the one that follows it has
 * getNext()).
 */
public interface OiifbWizOperation
{
   public void initialize() throws OiifbEndIterateException;

   /** Runs the step; the answer is 0 to go on. */
   public int doOperation(boolean isBack) throws OiifbEndIterateException;

   public void dispose();
}
