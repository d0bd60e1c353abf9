/*
 * Hashtable keyed by an attribute's integer type, so attributes with the same getAttributeType
 * share one entry.
 */
package oracle.sysman.vbz.vbzu;

import java.util.Hashtable;

public class VbzuRuleHash extends Hashtable
{
/*
 * Serialization Version ID.
 */
  static final long serialVersionUID = -349283514338459803L;
  /**
   * Boxes the type so the lookup matches keys stored by put.
   */
  public Object get(VbzuDiffAttribute attr)
  {
    Integer i = new Integer(attr.getAttributeType());
    return super.get(i);
  }
  public Object put(VbzuDiffAttribute attr, Object obj)
  {
    Integer i = new Integer(attr.getAttributeType());
    return super.put(i, obj);
  }
}
