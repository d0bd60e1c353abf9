/*
 * One entry of a name table: depth, id, kind, and an IOR string that is null while unbound. For
 * depth 2, id a, kind b, unbound, toString gives 2 | a | b | NC.
 */
package oracle.sysman.vxn;

import java.io.Serializable;

import org.omg.CosNaming.NameComponent;

class VxnName implements Serializable
{
  private int    m_depth;
  private String m_id;
  private String m_kind;
  private String m_ior;

  final static String EMPTY            = "INTERNAL_EMPTY";

  public String toString()
  {
    String printStr = new String();

    printStr = (new Integer(m_depth)).toString();
    printStr += " | ";
    printStr += m_id;
    printStr += " | ";
    printStr += m_kind;
    printStr += " | ";
    // Prints NC for an unbound entry and IOR for a bound one, never the IOR itself.
    printStr += (m_ior == null)?"NC":"IOR";

    return printStr;
  }

  VxnName(int depth, String id, String kind)
  {
    m_depth = depth;
    m_id = id;
    m_kind = kind;
    m_ior = null;
  }

  VxnName(int depth)
  {
    m_depth = depth;
    // Depth-only entry takes EMPTY for both id and kind.
    m_id = EMPTY;
    m_kind = EMPTY;
    m_ior = null;
  }

  void bind(String ior) { m_ior = ior; }

  void unbind() { m_ior = null; }

  boolean isBound()
  {
    return (m_ior != null);
  }

  boolean matches(NameComponent nc)
  {
    // Exact match on both id and kind.
    return m_id.equals(nc.id) && m_kind.equals(nc.kind);
  }

  int getDepth() { return m_depth; }

  String getID() { return m_id; }

  String getKind() { return m_kind; }

  String getIOR() { return m_ior; }
}
