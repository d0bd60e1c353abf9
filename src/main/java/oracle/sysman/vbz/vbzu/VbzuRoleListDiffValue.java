/*
 * Adds no behavior to the comma list value, only its serialization ID.
 */
package oracle.sysman.vbz.vbzu;

import java.io.Serializable;

public class VbzuRoleListDiffValue extends VbzuCommaListDiffValue implements Serializable
{
/*
 * Serialization Version ID.
 */
  static final long serialVersionUID = 3166558264112491989L;
}
