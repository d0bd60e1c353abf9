package oracle.sysman.assistants.dbca.backend;

import java.util.Hashtable;
import java.util.Locale;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.vbo.DBCAVboStorageObject;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.emSDK.adminObj.server.InitFailureException;
import oracle.sysman.emSDK.adminObj.server.ServerObjectImpl;
import oracle.sysman.vbo.VboDBObject;
import oracle.sysman.vbo.VboDBObjectImpl;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboObjectImpl;
import oracle.sysman.vbo.VboDBServerTemp;
import oracle.sysman.vbo._tie_VboDBServer;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbSession;
import oracle.sysman.vdb.VdbSessionFactory;
import oracle.sysman.vxx.VxxClassNotFoundException;
import oracle.sysman.vxx.VxxIllegalAccessException;
import oracle.sysman.vxx.VxxInstantiationException;

/**
 * Makes the server objects (the servants of the storage objects: control file, tablespaces,
 * datafiles, redo log groups, rollback segments) that the creation assistant's storage pages and
 * steps work on. A storage object's type is its servant's name without the Impl suffix (e.g.
 * ...vbog.DBCAVbogTablespace); each object is made once, from the storage attributes, and kept.
 * The sessions to existing databases come from its session factory.
 */
public class ServerObjectFactory extends _tie_VboDBServer implements VboDBServerTemp
{
  private CommonAttributes m_commonAttr;
  private StorageAttributes m_storageAttr;
  private VdbSessionFactory m_sessionFactory = new VdbSessionFactory(false, false);
  // type/name -> ServerObjectImpl
  private Hashtable m_objects = new Hashtable();
  // the init flags of every part of a servant
  private static final int ALL_PARTS = -1;

  public ServerObjectFactory(CommonAttributes commonAttr, StorageAttributes storageAttr)
  {
    m_commonAttr = commonAttr;
    m_storageAttr = storageAttr;
  }

  public VdbSessionFactory getSqlEngine()
  {
    return m_sessionFactory;
  }

  /**
   * The servant of the storage object of that type and name, or null when the storage attributes
   * have no such object.
   *
   * @param initFlags the parts of the servant to load
   */
  public ServerObjectImpl getExistingServerObjectImpl(String type, String name, int initFlags)
    throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, InitFailureException
  {
    // A name missing from the storage attributes gives null before anything is made or cached.
    if (m_storageAttr.getAttribute(type, name) == null)
      return null;
    // Servants are cached per type and name, e.g. "...DBCAVbogTablespace/SYSTEM", and the same one
    // is returned until reset.
    String key = type + "/" + name;
    ServerObjectImpl impl = (ServerObjectImpl) m_objects.get(key);
    if (impl != null)
      return impl;
    impl = newServant(type);
    impl.setName(name);
    // The servant's data are the storage attributes (not a database): they are its current
    // attributes, every part of them there, and its original ones once saved.
    if (impl instanceof VboObjectImpl)
    {
      try
      {
        // an existing object of the default locale (its messages)
        if (impl instanceof VboDBObjectImpl)
          ((VboDBObjectImpl) impl).initExisting(Locale.getDefault(), (VdbAutoCommitSession) null, name, 0);
        ((VboObjectImpl) impl).initFromAttributes(m_storageAttr.getAttribute(type, name));
      }
      catch (VboInitFailureException e)
      {
        throw new InitFailureException(e.errorCode, e.reason, e.data);
      }
    }
    try
    {
      // Looked up by reflection because not every servant class has saveState; a missing method or
      // a failure inside it is only traced.
      impl.getClass().getMethod("saveState", new Class[0]).invoke(impl, new Object[0]);
    }
    catch (Exception e)
    {
      // a servant without a public saveState keeps no original attributes
      Trace.out("No saveState for " + type + ": " + e);
    }
    // ALL_PARTS | initFlags is -1 for any initFlags, so every part is initialized whatever the
    // caller asks.
    impl.initialize(ALL_PARTS | initFlags);
    // Cached only after initialization succeeded; a failure leaves no entry, and the next call
    // tries again.
    m_objects.put(key, impl);
    return impl;
  }

  /**
   * A servant of the storage objects of that type (the type's Impl class), working on the storage
   * attributes, with this factory as its server.
   */
  private ServerObjectImpl newServant(String type)
    throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException
  {
    ServerObjectImpl impl;
    try
    {
      // The class of a type is its name plus "Impl", e.g. ...DBCAVbogTablespace gives
      // ...DBCAVbogTablespaceImpl.
      Class cls = Class.forName(type + "Impl");
      // A class without a no-argument constructor ends as VxxInstantiationException; one whose
      // constructor is not accessible ends as VxxIllegalAccessException.
      impl = (ServerObjectImpl) cls.getDeclaredConstructor().newInstance();
    }
    catch (ClassNotFoundException e)
    {
      throw new VxxClassNotFoundException(type + "Impl");
    }
    catch (IllegalAccessException e)
    {
      throw new VxxIllegalAccessException(type + "Impl");
    }
    catch (Exception e)
    {
      Trace.out(e);
      throw new VxxInstantiationException(type + "Impl: " + e);
    }
    // Storage objects get the attributes before anything else is done with them.
    if (impl instanceof DBCAVboStorageObject)
      ((DBCAVboStorageObject) impl).initAttributes(m_commonAttr, m_storageAttr);
    if (impl instanceof VboDBObjectImpl)
      ((VboDBObjectImpl) impl).setDBServer(this);
    return impl;
  }

  /**
   * As the storage pages' object server: a new storage object of that class, to be created (saving
   * it adds it to the storage attributes).
   */
  public VboDBObject getSessObjectForCreate(String className, VdbCORBASession session)
    throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, VboInitFailureException
  {
    ServerObjectImpl impl = newServant(className);
    // Only database objects can be created; any other servant is rejected.
    if (!(impl instanceof VboDBObjectImpl))
      throw new VxxInstantiationException(className);
    ((VboDBObjectImpl) impl).initCreating(Locale.getDefault(), (VdbAutoCommitSession) null);
    // its original attributes are the new object's (saving compares the name with them)
    if (impl instanceof DBCAVboStorageObject)
      ((DBCAVboStorageObject) impl).saveState();
    return (VboDBObject) ((VboDBObjectImpl) impl).getTieObject();
  }

  /**
   * The storage object of that class (e.g. oracle.sysman.vbo.vbog.VbogTablespace) and name as it
   * is in an existing database, read through the session: its servant (the class's Impl) is made
   * and initialized from the database, and its CORBA tie object returned.
   *
   * @param initFlags the parts of the object to read (-1: all)
   */
  public VboDBObject getExistingObject(String className, VdbAutoCommitSession session, String name, int initFlags)
    throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, VboInitFailureException
  {
    VboDBObjectImpl impl;
    try
    {
      // Unlike newServant, this servant gets no storage attributes and no server; it is filled
      // from the database through the session.
      impl = (VboDBObjectImpl) Class.forName(className + "Impl").getDeclaredConstructor().newInstance();
    }
    catch (ClassNotFoundException e)
    {
      throw new VxxClassNotFoundException(className + "Impl");
    }
    catch (IllegalAccessException e)
    {
      throw new VxxIllegalAccessException(className + "Impl");
    }
    catch (Exception e)
    {
      Trace.out(e);
      throw new VxxInstantiationException(className + "Impl: " + e);
    }
    impl.initExisting(Locale.getDefault(), session, name, initFlags);
    return (VboDBObject) impl.getTieObject();
  }

  /**
   * As the storage pages' object server (a VboDBServer): the storage object of that class and
   * name, made from the storage attributes; the database is not read.
   */
  public VboDBObject getExistingSessObject(String className, VdbCORBASession session, String name, int initFlags)
    throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, VboInitFailureException
  {
    try
    {
      // A null result (no such object in the storage attributes) or a servant that is no
      // VboObjectImpl ends at the exception below.
      ServerObjectImpl impl = getExistingServerObjectImpl(className, name, initFlags);
      if (impl instanceof VboObjectImpl)
        return (VboDBObject) ((VboObjectImpl) impl).getTieObject();
    }
    catch (InitFailureException e)
    {
      // Rethrown as the VBO exception with the same code, reason and data.
      throw new VboInitFailureException(e.errorCode, e.reason, e.data);
    }
    throw new VxxInstantiationException(className + " " + name);
  }

  /**
   * The storage pages' objects stay with the factory until reset: nothing to release.
   */
  public void release(VboObject object)
  {
  }

  // As the servants' server (VboDBServerTemp): the storage objects have no database, so there
  // are no sessions and no repository, and the factory keeps its servants until reset.

  public VdbAutoCommitSession getRepositorySession(boolean isShared)
  {
    return null;
  }

  public void releaseRepositorySession(VdbSession session)
  {
  }

  public VdbAutoCommitSession findSession(int id)
  {
    return null;
  }

  public void addObjectToCleanUpList(VboDBObjectImpl object)
  {
  }

  public void removeObjectFromCleanUpList(VboDBObjectImpl object)
  {
  }

  /**
   * Forgets the servants (the storage attributes changed).
   */
  public void reset()
  {
    // The next get builds new servants from the current storage attributes; servants handed out
    // before keep their old state.
    m_objects.clear();
  }
}
