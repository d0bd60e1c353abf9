/*
 * Wraps a named database object as a client-side handle that is bound to a server-side object only
 * when creation, editing or dropping begins. Before binding, the name lives in a local field.
 * After binding, getName and setName go through the server object. create asks the database's
 * server factory for a fresh session object, while edit and drop look one up by name; commit,
 * showSQL and drop then act on that bound object. setDatabase must be called before create, edit
 * or drop, subclasses supply the server class name, and failures are logged through OracleDatabase
 * before being rethrown.
 */
package oracle.sysman.emSDK.database;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import oracle.sysman.emSDK.adminObj.client.ClientObject;
import oracle.sysman.emSDK.adminObj.server.ServerObject;
import oracle.sysman.emSDK.adminObj.server.ValidateException;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBObject;
import oracle.sysman.vbo.VboDBObjectHelper;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vxx.VxxClassNotFoundException;
import oracle.sysman.vxx.VxxIllegalAccessException;
import oracle.sysman.vxx.VxxInstantiationException;

import org.omg.CORBA.SystemException;

/**
 * Subclasses choose which server object type is created or looked up by returning its class name
 * from getServerObjectClassName.
 */
public abstract class OracleDatabaseObject extends ClientObject
  implements Serializable
{
  /**
   * Target database; create, edit and drop all read its server factory and session from here, so
   * it must be set before any of them.
   */
  private OracleDatabase m_database;
  /**
   * Name held until a server object is bound; edit and drop use it to look the object up, and
   * create copies it onto the new object when it is non-null.
   */
  private String m_name;
/**
 * Shared by all instances and built lazily by getEMSDKDBMessageBundle; read it through that
 * method, because it stays null until the first call.
 */
private static MessageBundle m_EMSDKDBMsgBundle;

public OracleDatabaseObject()
  {
  }

  /**
   * Prefers the bound server object's name, so after create or edit the local field is no longer
   * read; before binding this returns null if setName was never called.
   */
  public String getName()
  {
	  String result = "";
	    ServerObject localServerObject = getServerObj();
	    if (localServerObject != null)
	      result = localServerObject.getName();
	    else
	      result = this.m_name;
	    return result;

  }

  public void setName(String paramString)
  {
	  ServerObject localServerObject = getServerObj();
	    // A null name is stored as an empty string, on whichever side holds it.
	    if (paramString == null)
	      paramString = "";
	    // Once a server object is bound, the new name goes only to it and m_name keeps its old
	    // value.
	    if (localServerObject != null)
	      localServerObject.setName(paramString);
	    else
	      this.m_name = paramString;

}

  /**
   * Creates the bundle on first use and returns the same one afterwards; every error message in
   * this class is fetched from it by numeric key.
   */
  protected MessageBundle getEMSDKDBMessageBundle()
  {
	  
	  if (m_EMSDKDBMsgBundle == null)
	  {
		  m_EMSDKDBMsgBundle = new MessageBundle("OMO");
	  }
	  
	  return m_EMSDKDBMsgBundle;  
  }

  /**
   * Tells the server factory which object type to create or look up; create and initEditVboObject
   * both pass it straight through.
   */
  protected abstract String getServerObjectClassName();

  public OracleDatabase getDatabase()
  {
	  return this.m_database;
	  
  }

  public void setDatabase(OracleDatabase db)
  {
	    this.m_database = db;

  }

  /**
   * Binds a new server object to this handle, which a later commit writes out through
   * updateDataSource; it needs no object already bound, a database set and an open session, and
   * each unmet condition is logged and thrown as IllegalStateException.
   */
  public void create()
  {
    OracleDatabase.printInformationalMessage("initializing object for creation.");
    String str;
    // Rejects a second create, or a create after edit, since a handle holds at most one server
    // object.
    if (this.getServerObj() != null)
    {
        str = this.getEMSDKDBMessageBundle().getMessage("1001", true);
        OracleDatabase.printErrorMessage(str);
        throw new IllegalStateException(str);
    }
    
    if (this.m_database == null)
    {
    	
        str = this.getEMSDKDBMessageBundle().getMessage("1002", true);
        OracleDatabase.printErrorMessage(str);
        throw new IllegalStateException(str);
    	
    }
    VdbIDLSession localVdbIDLSession = this.m_database.getVdbIDLSession();
    if (localVdbIDLSession == null)
    {
    	
        str = this.getEMSDKDBMessageBundle().getMessage("1003", true);
        OracleDatabase.printErrorMessage(str);
        throw new IllegalStateException(str);    	
    }
    
    // The factory is registered on this handle before the session object is requested from it.
    VboDBServer vbo = this.m_database.getVboDBServer(); 	
    setFactory(vbo);
    try{
        VboDBObject dbso = vbo.getSessObjectForCreate(getServerObjectClassName(), localVdbIDLSession.getCORBASession());
        // Only a non-null name is copied, so a handle created without a name leaves the new
        // object's name as the factory set it.
        if (this.m_name != null)
            dbso.setName(this.m_name);
        setServerObj(dbso);
        // Switched on for every bound object, both here and in initEditVboObject.
        dbso.useSimpleDiff(true);
      }
      catch (SystemException localSystemException)
      {
          // Every factory failure becomes an unchecked RuntimeException with message 1004; only
          // the init failure appends its reason text.
          OracleDatabase.printException(localSystemException);
        throw new RuntimeException(this.getEMSDKDBMessageBundle().getMessage("1004", true));
      }
      catch (VxxClassNotFoundException localVxxClassNotFoundException)
      {
          OracleDatabase.printException(localVxxClassNotFoundException);
        throw new RuntimeException(this.getEMSDKDBMessageBundle().getMessage("1004", true));
      }
      catch (VxxInstantiationException localVxxInstantiationException)
      {
          OracleDatabase.printException(localVxxInstantiationException);
        throw new RuntimeException(this.getEMSDKDBMessageBundle().getMessage("1004", true));
      }
      catch (VxxIllegalAccessException localVxxIllegalAccessException)
      {
          OracleDatabase.printException(localVxxIllegalAccessException);
        throw new RuntimeException(this.getEMSDKDBMessageBundle().getMessage("1004", true));
      }
      catch (VboInitFailureException localVboInitFailureException)
      {
          OracleDatabase.printException(localVboInitFailureException);
        throw new RuntimeException(this.getEMSDKDBMessageBundle().getMessage("1004", true) + localVboInitFailureException.reason);
      }
      catch(RuntimeException re)
      {
          // Other runtime errors are logged and rethrown unchanged.
          OracleDatabase.printException(re);
          throw re;
     }
   
      OracleDatabase.printInformationalMessage("initialized object for creation.");
  }

  /**
   * Binds the existing object named by m_name for editing; like create, it refuses when a server
   * object is already bound.
   */
  public void edit()
    throws DatabaseSQLException
  {
    OracleDatabase.printInformationalMessage("initialized object for editting.");
    String str;
    if (this.getServerObj() != null)
    {
      str = this.getEMSDKDBMessageBundle().getMessage("1001", true);
      OracleDatabase.printErrorMessage(str);
      throw new IllegalStateException(str);
    }

    // -1 is passed as the locking mode; drop reaches the same lookup with 0.
    initEditVboObject(-1);
    OracleDatabase.printInformationalMessage("initialized object for editting.");
  }

  /**
   * Shared lookup for edit and drop: checks the database, session and name in that order, then
   * fetches the stored object by name with the given locking mode and binds it.
   */
  private void initEditVboObject(int lockingMode)
    throws DatabaseSQLException
  {    
    String str;
    if (this.m_database == null)
    {
		str = this.getEMSDKDBMessageBundle().getMessage("1002", true);
    OracleDatabase.printErrorMessage(str);
    throw new IllegalStateException(str);    	
    }
    
    // Unlike create, the factory is registered before the session is checked, so a missing session
    // still leaves the factory set.
    VboDBServer vbo = this.m_database.getVboDBServer(); 	
    setFactory(vbo);
    
    VdbIDLSession localVdbIDLSession = this.m_database.getVdbIDLSession();
   if (localVdbIDLSession == null)
    {
		str = this.getEMSDKDBMessageBundle().getMessage("1003", true);
        OracleDatabase.printErrorMessage(str);
        throw new IllegalStateException(str);
    }

    // The lookup needs the locally held name, which setName fills while the handle is unbound.
    if (this.m_name == null)
    {
		str = this.getEMSDKDBMessageBundle().getMessage("1005", true);
    OracleDatabase.printErrorMessage(str);
    throw new IllegalStateException(str);
    }

    try
    {
        VboDBObject dbso = vbo.getExistingSessObject(getServerObjectClassName(), localVdbIDLSession.getCORBASession(), this.m_name, lockingMode);
        setServerObj(dbso);
        dbso.useSimpleDiff(true);
    }
    catch (SystemException localSystemException)
    {
        OracleDatabase.printException(localSystemException);
        throw new RuntimeException(this.getEMSDKDBMessageBundle().getMessage("1004", true));
    }
    catch (VxxClassNotFoundException localVxxClassNotFoundException)
    {
        OracleDatabase.printException(localVxxClassNotFoundException);
        throw new RuntimeException(this.getEMSDKDBMessageBundle().getMessage("1004", true));
    }
    catch (VxxInstantiationException localVxxInstantiationException)
    {
        OracleDatabase.printException(localVxxInstantiationException);
        throw new RuntimeException(this.getEMSDKDBMessageBundle().getMessage("1004", true));
    }
    catch (VxxIllegalAccessException localVxxIllegalAccessException)
    {
        OracleDatabase.printException(localVxxIllegalAccessException);
        throw new RuntimeException(this.getEMSDKDBMessageBundle().getMessage("1004", true));
    }    
    catch (VboInitFailureException localVboInitFailureException)
    {
        OracleDatabase.printException(localVboInitFailureException);
        // Here an init failure surfaces as a checked DatabaseSQLException carrying the server's
        // error code and reason, whereas create turns it into a RuntimeException.
        throw new DatabaseSQLException(localVboInitFailureException.errorCode, localVboInitFailureException.reason);
    }
    catch(RuntimeException re)
    {
        OracleDatabase.printException(re);
        throw re;
     }
  }

  /**
   * Writes the bound object's changes to the data source; without a prior create or edit it throws
   * IllegalStateException with message 1006.
   */
  public void commit()
    throws DatabaseSQLException, ValidateException
  {
    OracleDatabase.printInformationalMessage("committing changes.");

    VboDBObject vboObject = getVboDBObject();
    if (vboObject == null)
    {
      String str = this.getEMSDKDBMessageBundle().getMessage("1006", true);
      OracleDatabase.printErrorMessage(str);
      throw new IllegalStateException(str);
    }
    try
    {
      vboObject.updateDataSource(false);
    }
    catch (VboValidateException localVboValidateException)
    {
      // Validation and update failures are converted to this package's checked exceptions without
      // logging; only insufficient initialisation is logged, and it becomes IllegalStateException.
      throw new ValidateException(localVboValidateException.reason);
    }
    catch (VboDataSourceUpdateException localVboDataSourceUpdateException)
    {
      throw new DatabaseSQLException(localVboDataSourceUpdateException.errorCode, localVboDataSourceUpdateException.reason);
    }
    catch (VboInsufficientInitException localVboInsufficientInitException)
    {
        OracleDatabase.printException(localVboInsufficientInitException);
        throw new IllegalStateException(this.getEMSDKDBMessageBundle().getMessage("1006", true));
          
    }
    catch(RuntimeException re)
    {
        OracleDatabase.printException(re);
        throw re;
     }

    OracleDatabase.printInformationalMessage("committed changes.");
  }

  /**
   * Ensures a server object is bound before dropping: if none is, a name is required and the
   * object is bound by lookup with locking mode 0; an override must leave an object bound, because
   * drop uses it without a null check.
   */
  protected void beforeDrop()
    throws DatabaseSQLException
  {
    VboDBObject vboObject = getVboDBObject();
    if ((vboObject == null) && (this.m_name == null))
    {
		String str = this.getEMSDKDBMessageBundle().getMessage("1005", true);
      OracleDatabase.printErrorMessage(str);
      throw new IllegalStateException(str);
    }

    if (vboObject == null)
      initEditVboObject(0);
  }

  public void drop()
    throws DatabaseSQLException
  {
    OracleDatabase.printInformationalMessage("dropping object.");
    // After this returns, a server object is bound, either from an earlier create or edit or from
    // the lookup just made.
    beforeDrop();

    VboDBObject vboObject = getVboDBObject();
    try
    {
        vboObject.removeFromDataSource();
    }
    catch (VboDataSourceUpdateException localVboDataSourceUpdateException)
    {
        throw new DatabaseSQLException(localVboDataSourceUpdateException.errorCode, localVboDataSourceUpdateException.reason);
    }
    catch(RuntimeException re)
    {
        OracleDatabase.printException(re);
        throw re;
    }

    OracleDatabase.printInformationalMessage("dropped object.");
  }

  /**
   * Returns the SQL text the bound object reports, with the same precondition and
   * insufficient-initialisation handling as commit.
   */
  public String showSQL()
  {
    VboDBObject vboObject = getVboDBObject();
    if (vboObject == null)
    {
      String str = this.getEMSDKDBMessageBundle().getMessage("1006", true);
      OracleDatabase.printErrorMessage(str);
      throw new IllegalStateException(str);
    }

    Object localObject = null;
    try
    {
        return vboObject.getSQLText();
    }
    catch (VboInsufficientInitException localVboInsufficientInitException)
    {
        OracleDatabase.printException(localVboInsufficientInitException);
        throw new IllegalStateException(this.getEMSDKDBMessageBundle().getMessage("1006", true));
      
    }
    catch(RuntimeException re)
    {
        OracleDatabase.printException(re);
        throw re;
     }
  }

  /**
   * These serialization hooks write and read nothing, so this class's database and name fields are
   * not in the stream and are null after deserialization.
   */
  private void writeObject(ObjectOutputStream out)
    throws IOException
  {
	  //NO OP

  }

  private void readObject(ObjectInputStream s)
    throws IOException, ClassNotFoundException
  {
  }

  /**
   * Returns null when no server object is bound, or when the server call raises a CORBA
   * SystemException, which is swallowed; other runtime errors are logged and rethrown, and the
   * four methods after this one follow the same pattern.
   */
  protected String getDBName()
  {
      String dbname = null;
      try
      {
          if (getVboDBObject() != null)
          {
              dbname = getVboDBObject().getDBName();
          }
      }
      catch (SystemException localSystemException)
      {
      }
      catch(RuntimeException re)
      {
          OracleDatabase.printException(re);
          throw re;
       }
    
    return dbname;

  }

  protected String getDBUsername()
  {
      String dbusername = null;
      try
      {
          if (getVboDBObject() != null)
          {
              dbusername = getVboDBObject().getDBUsername();
          }
      }
      catch (SystemException localSystemException)
      {
      }
      catch(RuntimeException re)
      {
          OracleDatabase.printException(re);
          throw re;
       }
    
    return dbusername;

  }

  /**
   * The declared VdbSQLException and VdbLostConnectionException are not caught here, so they reach
   * the caller, unlike SystemException.
   */
  protected String getDBVersion()
    throws VdbSQLException, VdbLostConnectionException
  {
    String dbversion = null;
    try
    {
        if (getVboDBObject() != null)
        {
            dbversion = getVboDBObject().getDBVersion();
        }
    }
    catch (SystemException localSystemException)
    {
    }
    catch(RuntimeException re)
    {
        OracleDatabase.printException(re);
        throw re;
     }
    
    return dbversion;

  }

  /**
   * Defaults to false when no object is bound or a SystemException is swallowed.
   */
  protected boolean checkDBProductOptionSupport(String paramString)
    throws VdbSQLException, VdbLostConnectionException
  {
    boolean result;
    result = false;
    try
    {
        if (getVboDBObject() != null)
        {
            result = getVboDBObject().getDBProductOption(paramString);
        }
    }
    catch (SystemException localSystemException)
    {
    }
    catch(RuntimeException re)
    {
        OracleDatabase.printException(re);
        throw re;
     }
    
    return result;
  }

  /**
   * Yields 0 when no object is bound or a SystemException is swallowed.
   */
  protected int compareDBVersionTo(String paramString)
    throws VdbSQLException, VdbLostConnectionException
  {
    int result;
    result = 0;
    try
    {
        if (getVboDBObject() != null)
        {
            result = getVboDBObject().compareDBVersionTo(paramString);
        }
    }
    catch (SystemException localSystemException)
    {
    }
    catch(RuntimeException re)
    {
        OracleDatabase.printException(re);
        throw re;
     }
    
    return result;
  }

  /**
   * The server reports an int, and any positive value counts as holding the privilege; an unbound
   * handle reports false, and no exception is caught here.
   */
  protected boolean userHasSYSDBAPrivilege()
  {
    boolean hasPrivilege;
    hasPrivilege = false;
    
    if (getVboDBObject() != null)
    {
        if(getVboDBObject().userHasSYSDBAPrivilege() > 0)
            hasPrivilege = true;
    }
    return hasPrivilege;

  }

  /**
   * Narrows the generic server object to the database-object interface; every method here that
   * needs the bound object goes through this, and callers treat null as unbound.
   */
  protected VboDBObject getVboDBObject()
  {
    return VboDBObjectHelper.narrow(getServerObj());

  }

  /**
   * Prints only the name, tab-indented, to standard output.
   */
  public void printProperties()
  {
    System.out.println("\tName: " + getName());

  }
}
