/*
 * Plain name/type pair that VdnTargetHelper marshals as a CORBA struct of two wide strings; both
 * public fields start as null.
 */
package oracle.sysman.vdn;

import org.omg.CORBA.portable.IDLEntity;

public final class VdnTarget
   implements IDLEntity
{
   public String name                                            = null;
   public String type                                            = null;

   public
   VdnTarget()
   {
   }

   public
   VdnTarget(String newName, String newType)
   {
      this.name                                                  = newName;
      this.type                                                  = newType;
   }
}
