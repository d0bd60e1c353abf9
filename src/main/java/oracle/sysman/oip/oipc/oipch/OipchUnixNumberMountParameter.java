package oracle.sysman.oip.oipc.oipch;

/**
 * A mount option with a value of kind Number.
 */
public class OipchUnixNumberMountParameter extends OipchUnixMountParameter
{
   public OipchUnixNumberMountParameter(String name, long v)
   {
      // Holds a Long, so getValue callers cast to Long.
      super(name, Long.valueOf(v));
   }
}
