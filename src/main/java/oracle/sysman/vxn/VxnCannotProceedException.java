/*
 * Checked exception holding an array of name components in its public field rest.
 */
package oracle.sysman.vxn;

import org.omg.CosNaming.NameComponent;

class VxnCannotProceedException extends Exception
{
  public NameComponent [] rest;

  // ------------------------------------------------------------

  VxnCannotProceedException(NameComponent [] rest)
  {
    this.rest = rest;
  }
}
