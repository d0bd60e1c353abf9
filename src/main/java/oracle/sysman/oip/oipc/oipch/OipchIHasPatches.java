package oracle.sysman.oip.oipc.oipch;

import java.util.Iterator;

/**
 * An operating system that has installed patches (OipchPatch).
 */
public interface OipchIHasPatches
{
   /**
    * Elements are OipchPatch; the raw Iterator leaves the cast to callers.
    */
   public Iterator getPatches();
}
