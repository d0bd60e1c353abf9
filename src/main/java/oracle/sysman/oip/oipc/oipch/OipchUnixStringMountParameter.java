package oracle.sysman.oip.oipc.oipch;

/**
 * A mount option with a value of kind String.
 */
public class OipchUnixStringMountParameter extends OipchUnixMountParameter
{
   public OipchUnixStringMountParameter(String name, String v)
   {
      // Any value that is not a whole number, kept as written.
      super(name, v);
   }
}
