/*
 * Parses a "name|type" string into a VdnTarget and throws when the string has no usable separator.
 */
package oracle.sysman.vde;

import oracle.sysman.vdn.VdnTarget;

public class VdeUtil
{
  static VdnTarget getVdnTarget(String targetNameAndTypeStr)
    throws VdeInvalidTargetNameAndTypeStringException
  {
    int sepIndex = targetNameAndTypeStr.indexOf("|");

    // Splits at the first bar: "a|b|c" gives name "a" and type "b|c", while "|x", "x|" and a
    // string with no bar all throw.
    if(sepIndex > 0 && sepIndex < targetNameAndTypeStr.length()-1)
    {
      String name = targetNameAndTypeStr.substring(0, sepIndex);
      String type = targetNameAndTypeStr.substring(sepIndex + 1);

      return new VdnTarget(name, type);
    }

    throw new VdeInvalidTargetNameAndTypeStringException();
  }
}
