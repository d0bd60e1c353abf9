package oracle.sysman.emSDK.adminObj.server;

import java.util.Hashtable;
import java.util.Locale;

import oracle.sysman.vxx.VxxClassNotFoundException;
import oracle.sysman.vxx.VxxIllegalAccessException;
import oracle.sysman.vxx.VxxInstantiationException;
import oracle.sysman.vxx.vxxo.VxxoEMORB;
import oracle.sysman.vxx.vxxo.VxxoName;
import oracle.sysman.vxx.vxxo.VxxoNameServiceException;
import oracle.sysman.vxx.vxxo.VxxoNullParameterException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * The servant of a Factory (tie pattern): initFactory exports it in the naming service under its
 * name; it makes the server objects of an implementation class (the type names the class), new,
 * like an existing one, or read from the data source, connects them to its ORB, and releases
 * them. A subclass gives the tie object of its IDL interface (createIDLObject).
 */
public abstract class FactoryImpl implements FactoryOperations
{
    /** The mask that loads all of an object's data. */
    private static final int ALL_DATA = ~0;

    private VxxoEMORB m_orb = null;
    private Factory m_idlObject = null;
    private VxxoName m_registeredName = null;
    private Locale m_locale = Locale.getDefault();
    /** The implementation of each server object handed out, by its IDL object. */
    private final Hashtable m_impls = new Hashtable();

    /**
     * The tie object of this servant's IDL interface.
     */
    protected abstract Factory createIDLObject(FactoryOperations impl);

    /**
     * Exports the factory in the domain OEM.DOMAIN.NAME (default OEM) under the name of its
     * class, less "Impl".
     */
    public void initFactory() throws VxxoNullParameterException, VxxoNameServiceException
    {
        // For example oracle.sysman.x.JobFactoryImpl gives JobFactoryImpl, then JobFactory; a
        // class in no package keeps its whole name, as lastIndexOf gives -1.
        String name = getClass().getName();
        name = name.substring(name.lastIndexOf('.') + 1);
        if (name.endsWith("Impl"))
            name = name.substring(0, name.length() - 4);
        initFactory(System.getProperty("OEM.DOMAIN.NAME", "OEM"), name);
    }

    public void initFactory(String domain, String name)
        throws VxxoNullParameterException, VxxoNameServiceException
    {
        // The ORB is kept even when registration below fails, so getOrb may return it while
        // getRegisteredName is null.
        m_orb = new VxxoEMORB(false, domain);
        // The tie object wraps this servant; it is what the naming service holds and clients call.
        m_idlObject = createIDLObject(this);
        try
        {
            m_registeredName = m_orb.register(name, m_idlObject);
        }
        catch (VxxoNullParameterException e)
        {
            // Caught before the general clause so it is not turned into a
            // VxxoNameServiceException.
            throw e;
        }
        catch (Exception e)
        {
            // The naming service's refusal, whichever exception the ORB reports it with.
            if (e instanceof VxxoNameServiceException)
                throw (VxxoNameServiceException)e;
            throw new VxxoNameServiceException(e.toString());
        }
        VxxtTRACE.out("FactoryImpl: " + name + " exported in " + domain, 2);
    }

    public VxxoEMORB getOrb()
    {
        return m_orb;
    }

    public Factory getIDLObject()
    {
        return m_idlObject;
    }

    public VxxoName getRegisteredName()
    {
        return m_registeredName;
    }

    public Locale getLocale()
    {
        return m_locale;
    }

    public void setLocale(Locale locale)
    {
        m_locale = locale;
    }

    /**
     * A new implementation object of the interface the clients name: the class className + "Impl".
     */
    protected ServerObjectImpl _instantiateObject(String className)
        throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException
    {
        try
        {
            // The type "Job" loads JobImpl. It needs a no-argument constructor: a non-public one
            // ends in VxxIllegalAccessException, a missing or throwing one in
            // VxxInstantiationException.
            return (ServerObjectImpl)Class.forName(className + "Impl").getDeclaredConstructor().newInstance();
        }
        catch (ClassNotFoundException e)
        {
            throw new VxxClassNotFoundException(className);
        }
        catch (IllegalAccessException e)
        {
            throw new VxxIllegalAccessException(className);
        }
        catch (ClassCastException e)
        {
            // The class exists but does not extend ServerObjectImpl.
            throw new VxxInstantiationException(className + " is not a server object");
        }
        catch (Exception e)
        {
            throw new VxxInstantiationException(className + ": " + e);
        }
    }

    private ServerObject handOut(ServerObjectImpl impl)
    {
        ServerObject obj = impl.getIDLObject();
        // Connected to the ORB, then mapped and recorded, so releaseObject can undo each of the
        // three.
        m_orb.register(obj);
        m_impls.put(obj, impl);
        EMObjectManager.instance().register(obj);
        return obj;
    }

    public ServerObject getServerObjectForCreate(String objectName)
        throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException,
               InitFailureException
    {
        ServerObjectImpl impl = _instantiateObject(objectName);
        impl.initializeCreating(m_locale);
        return handOut(impl);
    }

    /**
     * A new object of the class with the attributes of the existing object named
     * dataObjectName.
     */
    public ServerObject getServerObjectForCreateLike(String objectName, String dataObjectName)
        throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException,
               InitFailureException
    {
        ServerObjectImpl like = _instantiateObject(objectName);
        // Read with every data bit set, so the new object copies all its attributes; the source
        // object is never handed out and is cleaned up once copied.
        like.initializeExisting(m_locale, dataObjectName, ALL_DATA);
        ServerObjectImpl impl = _instantiateObject(objectName);
        impl.initializeCreating(m_locale, like);
        like.cleanUp();
        return handOut(impl);
    }

    public ServerObject getExistingServerObject(String objectType, String objectName, int mask)
        throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException,
               InitFailureException
    {
        ServerObjectImpl impl = _instantiateObject(objectType);
        impl.initializeExisting(m_locale, objectName, mask);
        return handOut(impl);
    }

    public void releaseObject(ServerObject ref)
    {
        // Null for a reference this factory never handed out or has already released, so cleanUp
        // runs at most once per object; the deregistrations still run.
        ServerObjectImpl impl = (ServerObjectImpl)m_impls.remove(ref);
        if (impl != null)
            impl.cleanUp();
        EMObjectManager.instance().deregister(ref);
        // Null when initFactory was never called.
        if (m_orb != null)
            m_orb.deregister(ref);
    }
}
