package oracle.sysman.oii.oiis;

/**
 * The session variable ROOTSH_STATUS: whether the root script (ROOTSH_LOCATION) is still to be run
 * (0: no), and whether it must run before the configuration tools (the value 2).
 */
public class OiisRootShVar extends OiisVariable
{
   public static final int NOT_NEEDED = 0;
   public static final int NEEDED = 1;
   public static final int NEEDED_BEFORE_CONFIG = 2;

   public OiisRootShVar(OiisVariableOwner owner, String name)
   {
      super(owner, name);
   }

   public boolean isRootShBeforeConfig()
   {
      // The text form is compared, so only a value reading exactly "2" counts, whether Integer 2
      // or the string "2".
      return String.valueOf(NEEDED_BEFORE_CONFIG).equals(getValueAsString());
   }
}
