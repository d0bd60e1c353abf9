package oracle.sysman.oii.oiis;

import oracle.sysman.oii.oiix.OiixException;

/**
 * A value that an installer variable does not take (wrong type, or the variable takes no
 * assignment).
 */
public class OiisVarSettingException extends OiixException
{
   public OiisVarSettingException(String message)
   {
      // OiisVariable puts the variable's name and type into the message.
      super(message);
   }
}
