package oracle.sysman.oip.oipc.oipch;

/**
 * A mount option with a value of kind Boolean.
 */
public class OipchUnixBooleanMountParameter extends OipchUnixMountParameter
{
   public OipchUnixBooleanMountParameter(String name, boolean v)
   {
      // Bare flags such as "ro" are built with true.
      super(name, Boolean.valueOf(v));
   }
}
