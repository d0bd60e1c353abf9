package oracle.sysman.vxn;

import java.util.Enumeration;
import java.util.Vector;

import org.omg.CosNaming.BindingIteratorHolder;
import org.omg.CosNaming.BindingListHolder;
import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContext;
import org.omg.CosNaming._NamingContextImplBase;
import org.omg.CosNaming.NamingContextPackage.AlreadyBound;
import org.omg.CosNaming.NamingContextPackage.CannotProceed;
import org.omg.CosNaming.NamingContextPackage.InvalidName;
import org.omg.CosNaming.NamingContextPackage.NotEmpty;
import org.omg.CosNaming.NamingContextPackage.NotFound;

/**
 * A naming context served by VxnNamingService. Each context is a cursor on one entry of the
 * service's flat name list (the index of that entry); the service keeps the cursors in step when
 * it inserts or removes entries. One servant is kept per index.
 */
public class VxnNamingContext extends _NamingContextImplBase
{
  /**
   * Shared by all contexts; setNamingService must run before the first context is created, since
   * the constructor connects through it.
   */
  private static VxnNamingService m_ns;
  /**
   * One servant per index; changed only in the synchronized static methods.
   */
  private static Vector m_contexts = new Vector();

  private int m_index;

  static void setNamingService(VxnNamingService ns)
  {
    m_ns = ns;
  }

  /**
   * Returns the context whose cursor stands on the given index, creating and connecting it the
   * first time.
   */
  static synchronized VxnNamingContext getNewContext(int index)
  {
    // A linear search; an index keeps returning the same servant until its entry is removed.
    Enumeration e = m_contexts.elements();
    while (e.hasMoreElements())
    {
      VxnNamingContext ctx = (VxnNamingContext)e.nextElement();
      if (ctx.m_index == index)
        return ctx;
    }
    VxnNamingContext ctx = new VxnNamingContext(index);
    m_contexts.addElement(ctx);
    return ctx;
  }

  /** An entry was inserted at index: the cursors at or after it move down one. */
  static synchronized void incCursorsFromIndex(int index)
  {
    Enumeration e = m_contexts.elements();
    while (e.hasMoreElements())
    {
      VxnNamingContext ctx = (VxnNamingContext)e.nextElement();
      // At or after: the entry that was at index now sits one lower. E.g. cursors 2 and 5, insert
      // at 3: 2 stays, 5 becomes 6.
      if (ctx.m_index >= index)
        ctx.m_index++;
    }
  }

  /**
   * The entry at index was removed: its context is dropped and the cursors after it move up one.
   */
  static synchronized void decCursorsFromIndex(int index)
  {
    // Runs backwards, so removing an element does not skip the next one.
    for (int i = m_contexts.size() - 1; i >= 0; i--)
    {
      VxnNamingContext ctx = (VxnNamingContext)m_contexts.elementAt(i);
      // The removed entry's context is disconnected from the ORB as well. E.g. cursors 3 and 5,
      // remove 3: 3 goes, 5 becomes 4.
      if (ctx.m_index == index)
      {
        m_contexts.removeElementAt(i);
        m_ns.getORB().disconnect(ctx);
      }
      else if (ctx.m_index > index)
        ctx.m_index--;
    }
  }

  private VxnNamingContext(int index)
  {
    m_index = index;
    m_ns.getORB().connect(this);
  }

  public void bind(NameComponent[] n, org.omg.CORBA.Object obj)
    throws NotFound, CannotProceed, InvalidName, AlreadyBound
  {
    checkName(n);
    try
    {
      m_ns.bind(n, obj, m_index, false);
    }
    catch (VxnCannotProceedException e)
    {
      // CannotProceed names this context and the part of the name left to resolve.
      throw new CannotProceed(this, e.rest);
    }
  }

  public void bind_context(NameComponent[] n, NamingContext nc)
    throws NotFound, CannotProceed, InvalidName, AlreadyBound
  {
    // A context is bound like any other object.
    bind(n, nc);
  }

  public void rebind(NameComponent[] n, org.omg.CORBA.Object obj)
    throws NotFound, CannotProceed, InvalidName
  {
    checkName(n);
    try
    {
      // true lets the service replace an existing binding.
      m_ns.bind(n, obj, m_index, true);
    }
    catch (AlreadyBound e)
    {
      // a rebind replaces the binding
    }
    catch (VxnCannotProceedException e)
    {
      throw new CannotProceed(this, e.rest);
    }
  }

  public void rebind_context(NameComponent[] n, NamingContext nc)
    throws NotFound, CannotProceed, InvalidName
  {
    rebind(n, nc);
  }

  public org.omg.CORBA.Object resolve(NameComponent[] n)
    throws NotFound, CannotProceed, InvalidName
  {
    checkName(n);
    try
    {
      return m_ns.resolve(n, m_index);
    }
    catch (VxnCannotProceedException e)
    {
      throw new CannotProceed(this, e.rest);
    }
  }

  public void unbind(NameComponent[] n)
    throws NotFound, CannotProceed, InvalidName
  {
    checkName(n);
    try
    {
      m_ns.unbind(n, m_index);
    }
    catch (VxnCannotProceedException e)
    {
      throw new CannotProceed(this, e.rest);
    }
  }

  public NamingContext new_context()
  {
    return m_ns.newContext(m_index);
  }

  public NamingContext bind_new_context(NameComponent[] n)
    throws NotFound, AlreadyBound, CannotProceed, InvalidName
  {
    checkName(n);
    try
    {
      return m_ns.bindNewContext(n, m_index);
    }
    catch (VxnCannotProceedException e)
    {
      throw new CannotProceed(this, e.rest);
    }
  }

  public void destroy() throws NotEmpty
  {
    // Whether the context may go is the service's decision; NotEmpty comes from it.
    m_ns.destroyContext(m_index);
  }

  public void list(int how_many, BindingListHolder bl, BindingIteratorHolder bi)
  {
    m_ns.list(how_many, bl, bi, m_index);
  }

  private static void checkName(NameComponent[] n) throws InvalidName
  {
    // A null or empty name is invalid for every operation that takes one.
    if (n == null || n.length == 0)
      throw new InvalidName();
  }
}
