package oracle.sysman.vxx.vxxo;

import java.applet.Applet;

import oracle.sysman.emSDK.common.corba.InitORBHelper;
import oracle.sysman.vxn.VxnClientBootstrap;
import oracle.sysman.vxx.VxxHost;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

import org.omg.CORBA.ORB;
import org.omg.CosNaming.Binding;
import org.omg.CosNaming.BindingIteratorHolder;
import org.omg.CosNaming.BindingListHolder;
import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContext;
import org.omg.CosNaming.NamingContextHelper;
import org.omg.CosNaming.NamingContextPackage.AlreadyBound;
import org.omg.CosNaming.NamingContextPackage.CannotProceed;
import org.omg.CosNaming.NamingContextPackage.NotFound;

/**
 * The ORB of a management server process or client, with the naming service of its domain.
 * Services register under domain/name/location (the location is this host), and clients bind
 * to a name, or to a loose name that any location satisfies. The naming service is found
 * through the boot service at oem.BootHost and oem.BootPort.
 */
public class VxxoEMORB
{
  private static Applet s_applet = null;
  private static Thread s_serving = null;

  protected ORB m_orb;
  protected NamingContext m_root;
  protected String m_domain;
  protected String m_location;
  protected boolean m_isClient;

  protected VxxoEMORB()
  {
  }

  /** An ORB of the domain, the naming service taken from oem.BootHost and oem.BootPort. */
  public VxxoEMORB(boolean isClient, String domain)
    throws VxxoNullParameterException, VxxoNameServiceException
  {
    // The defaults apply when neither the applet parameter nor the system property is set.
    this(isClient, false, null, domain, bootProperty("oem.BootHost", "localhost"),
         VxxHost.GetCanonicalHostName(), bootProperty("oem.BootPort", "7771"));
  }

  /**
   * An ORB of the domain whose naming service's boot service is at bootHost:bootPort; location
   * is the host its services register under.
   */
  public VxxoEMORB(boolean isClient, boolean isLocal, String[] args, String domain,
                   String bootHost, String location, String bootPort)
    throws VxxoNullParameterException, VxxoNameServiceException
  {
    // location may be null and then defaults to this host; the other three may not.
    if (domain == null || bootHost == null || bootPort == null)
      throw new VxxoNullParameterException("VxxoEMORB: domain, boot host and boot port are required");
    m_isClient = isClient;
    m_domain = domain;
    m_location = location != null ? location : VxxHost.GetCanonicalHostName();
    m_orb = InitORBHelper.initORB();
    try
    {
      m_root = VxnClientBootstrap.getInitialNamingContext(bootHost, bootPort);
    }
    catch (oracle.sysman.vxn.VxnServiceNotFoundException e)
    {
      // A missing naming service is reported apart from other failures, so callers can tell the
      // two cases apart.
      throw new VxxoNameServiceNotFoundException(e.getMessage());
    }
    catch (Exception e)
    {
      throw new VxxoNameServiceException(e.getMessage());
    }
  }

  private static String bootProperty(String name, String dflt)
  {
    String v = null;
    // The applet's parameters come first, but only once the applet has a context; the system
    // property is the fallback.
    if (s_applet != null && s_applet.getAppletContext() != null)
      v = s_applet.getParameter(name);
    if (v == null)
      v = System.getProperty(name);
    return v != null ? v : dflt;
  }

  /** The applet whose parameters give the boot host and port to the ORBs made after. */
  public static void setApplet(Applet applet)
  {
    // Shared by every ORB of the process; only ORBs made after this call read it.
    s_applet = applet;
  }

  public ORB getORB()
  {
    return m_orb;
  }

  public String getDomain()
  {
    return m_domain;
  }

  /** The location this ORB's services register under. */
  public String getLocation()
  {
    return m_location;
  }

  public String object_to_string(org.omg.CORBA.Object obj)
  {
    return m_orb.object_to_string(obj);
  }

  public org.omg.CORBA.Object string_to_object(String ior)
  {
    return m_orb.string_to_object(ior);
  }

  /** Makes servant reachable through this ORB, without a name. */
  public void register(org.omg.CORBA.Object servant)
  {
    m_orb.connect(servant);
  }

  public void deregister(org.omg.CORBA.Object servant)
  {
    m_orb.disconnect(servant);
  }

  /**
   * Makes servant reachable and binds it as name at this ORB's location, replacing an earlier
   * binding of the same name.
   */
  public VxxoName register(String name, org.omg.CORBA.Object servant)
    throws VxxoNullParameterException, CannotProceed
  {
    if (servant == null)
      throw new VxxoNullParameterException("VxxoEMORB.register: servant");
    // A registered name always carries this ORB's location, never a loose one.
    VxxoName vname = new VxxoName(name, m_location);
    // Connected before binding, so a client that resolves the name finds a connected servant.
    m_orb.connect(servant);
    NameComponent[] path = vname.toComponents(m_domain);
    try
    {
      NamingContext ctx = m_root;
      // Every component but the last is a context, created if missing; the last is bound with
      // rebind, replacing an earlier binding.
      for (int i = 0; i < path.length - 1; i++)
        ctx = subContext(ctx, path[i]);
      ctx.rebind(new NameComponent[] {path[path.length - 1]}, servant);
    }
    catch (CannotProceed e)
    {
      throw e;
    }
    catch (Exception e)
    {
      // Other failures become CannotProceed, naming the root and the full path.
      throw new CannotProceed("VxxoEMORB.register " + vname + ": " + e, m_root, path);
    }
    VxxtTRACE.out("VxxoEMORB: registered " + vname + " in domain " + m_domain, 2);
    // Reached only after a successful binding.
    serve(m_orb);
    return vname;
  }

  /**
   * A process that registers a named service serves its clients until the ORB is shut down:
   * the ORB's run keeps it alive once its main returns.
   */
  private static synchronized void serve(final ORB orb)
  {
    // Only one serving thread per process: only the first ORB that registers a name gets its run
    // called.
    if (s_serving != null)
      return;
    s_serving = new Thread("VxxoEMORB.run")
    {
      public void run()
      {
        orb.run();
      }
    };
    s_serving.start();
  }

  private static NamingContext subContext(NamingContext ctx, NameComponent c) throws Exception
  {
    NameComponent[] n = new NameComponent[] {c};
    try
    {
      return NamingContextHelper.narrow(ctx.resolve(n));
    }
    catch (NotFound e)
    {
      try
      {
        // Created when missing. AlreadyBound means another process created it in between, so it is
        // resolved again.
        return ctx.bind_new_context(n);
      }
      catch (AlreadyBound ab)
      {
        return NamingContextHelper.narrow(ctx.resolve(n));
      }
    }
  }

  /** Removes the binding of name and disconnects servant. */
  public void deregister(VxxoName name, org.omg.CORBA.Object servant)
    throws VxxoNameNotFoundException
  {
    try
    {
      // A servant whose registration failed has no name: it is only disconnected.
      if (name != null)
        removeName(name);
    }
    finally
    {
      // Disconnected even when removing the name failed; that exception still propagates.
      if (servant != null)
        m_orb.disconnect(servant);
    }
  }

  /**
   * Lets go of name: a client's ORB lets go of its own binding only, and the name stays in the
   * naming service for the others; a server's ORB removes the name.
   */
  public void unbind(VxxoName name) throws VxxoNameNotFoundException
  {
    if (name == null)
      throw new VxxoNameNotFoundException("VxxoEMORB.unbind: no name");
    if (!m_isClient)
      removeName(name);
  }

  private void removeName(VxxoName name) throws VxxoNameNotFoundException
  {
    try
    {
      // A loose name is resolved to one registered location, and that binding is removed.
      if (name.getLocation() == null)
      {
        NameComponent[] full = resolveLoose(name);
        m_root.unbind(full);
      }
      else
        m_root.unbind(name.toComponents(m_domain));
    }
    catch (VxxoNameNotFoundException e)
    {
      // Rethrown as it is, so the general catch below does not wrap it again.
      throw e;
    }
    catch (Exception e)
    {
      throw new VxxoNameNotFoundException(name + ": " + e);
    }
  }

  /** The object registered as name; for a loose name, that of any location. */
  public org.omg.CORBA.Object bind(VxxoName name) throws VxxoNameNotFoundException
  {
    if (name == null)
      throw new VxxoNameNotFoundException("VxxoEMORB.bind: no name");
    try
    {
      // A loose name resolves to the first binding listed under its path.
      NameComponent[] path = name.getLocation() == null ? resolveLoose(name) : name.toComponents(m_domain);
      return m_root.resolve(path);
    }
    catch (VxxoNameNotFoundException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new VxxoNameNotFoundException(name + ": " + e);
    }
  }

  private NameComponent[] resolveLoose(VxxoName name) throws Exception
  {
    NameComponent[] path = name.toComponents(m_domain);
    // The loose name's path is taken as a context; the full name is built from its first two
    // components and the last component of one of its bindings.
    NamingContext ctx = NamingContextHelper.narrow(m_root.resolve(path));
    BindingListHolder list = new BindingListHolder();
    BindingIteratorHolder rest = new BindingIteratorHolder();
    // Asks for a single binding; the iterator over the rest is destroyed at once, because the
    // naming service holds it until destroyed.
    ctx.list(1, list, rest);
    if (rest.value != null)
      rest.value.destroy();
    // An empty context means the service is registered at no location.
    if (list.value.length == 0)
      throw new VxxoNameNotFoundException(name.toString());
    Binding b = list.value[0];
    // Which location is taken depends on the order in which the naming service lists the bindings.
    return new NameComponent[] {path[0], path[1], b.binding_name[b.binding_name.length - 1]};
  }
}
