/*
 * Serves one naming-context entry's bindings as a CORBA BindingIterator, keeping a parent index
 * and a cursor and asking the shared naming service for the binding at that cursor. A cursor of -1
 * marks the end, after which calls return empty results and false.
 */
package oracle.sysman.vxn;

import org.omg.CosNaming.Binding;
import org.omg.CosNaming.BindingHolder;
import org.omg.CosNaming.BindingListHolder;
import org.omg.CosNaming._BindingIteratorImplBase;

public class VxnBindingIterator extends _BindingIteratorImplBase 
{
  // ------------------------------------------------------------

 public boolean next_one(BindingHolder b) 
 {
    BindingHolder bh;
    BindingListHolder bl = new BindingListHolder();
    if (m_curIndex != -1) 
    {
      // The service fills bl and returns the next cursor.
      m_curIndex = m_ns.getBindings(m_parentIndex, m_curIndex, 1, bl);
      Binding []bb = bl.value;
      bh = new BindingHolder(bb[0]);
    } else 
    {
      bh = new BindingHolder(null);
    }
    // A null holder is allowed; only the return value reports progress.
    if (b != null)
      b.value = bh.value;
    return (m_curIndex != -1);
  }

  // ------------------------------------------------------------

 public boolean next_n(int how_many, BindingListHolder bl) 
 {
    Binding [] bb;
    if (m_curIndex != -1) 
    {
      m_curIndex = m_ns.getBindings(m_parentIndex, m_curIndex, 1, bl);
    } else 
    {
      bb = new Binding[0];
      if (bl != null)
        bl.value = bb;
    }
    return (m_curIndex != -1);
  }

  // ------------------------------------------------------------

 public void destroy() 
 {
    // Leaves the ORB, undoing the constructor's connect.
    m_ns.getORB().disconnect(this);
  }

  // ------------------------------------------------------------

  static void setNamingService(VxnNamingService ns) 
  {
    // Must run before any iterator is built.
    m_ns = ns;
  }

  // ------------------------------------------------------------

  VxnBindingIterator(int parentIndex, int curIndex) 
  {
    m_parentIndex = parentIndex;
    m_curIndex = curIndex;
    // Needs m_ns already set, or this throws NullPointerException.
    m_ns.getORB().connect(this);
  }

  private int m_parentIndex;
  private int m_curIndex;
  private static VxnNamingService m_ns;
}
