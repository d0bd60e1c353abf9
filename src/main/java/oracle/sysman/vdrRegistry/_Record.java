/*
 * Package-private holder pairing a type value with its label, both set at construction.
 */
package oracle.sysman.vdrRegistry;

class _Record
{
   public String  sType;
   public String  sTypeLabel;

   _Record(String sT, String sTLabel)
   {
      sType = sT;
      sTypeLabel = sTLabel;
   }
}
