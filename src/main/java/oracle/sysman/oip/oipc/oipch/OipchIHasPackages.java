package oracle.sysman.oip.oipc.oipch;

import java.util.Iterator;

/**
 * An operating system that has installed packages (OipchPackage).
 */
public interface OipchIHasPackages
{
   /**
    * Elements are OipchPackage; the raw Iterator leaves the cast to callers.
    */
   public Iterator getPackages();
}
