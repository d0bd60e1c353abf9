/*
 * Keeps the OMS's external services in a properties-file registry and reads and writes them as
 * EMExternalService objects. The constructor locates the file under the ORACLE_HOME system
 * property, sets an empty naming context and only then wraps itself in an ObjectRegistry, which
 * addExternalService and getExternalServices both go through. Reading asks that object registry
 * for objects of type "external" in the service context and turns each into an EMExternalService
 * with createFromRegObj.
 */
package oracle.sysman.emSDK.common.registry;

import java.io.File;
import java.io.IOException;

/*
   Properties-file registry holding the external services of the OMS,
   stored as EMExternalService objects under EMExternalService.OMS_SERVICE_CONTEXT.
*/

public class EMOMSExternalRegistry extends PropertiesFileRegistry
{
  private static final String PROPERTIES_FILE_NAME = "OMSExternalRegistry.registry";
  private ObjectRegistry      m_objReg;

  public EMOMSExternalRegistry() throws IOException, OracleHomeMissingException
  {

    String oh = System.getProperty( "ORACLE_HOME" );

    if ( oh == null )
    {

      throw new OracleHomeMissingException();
    }

    if ( !oh.endsWith( File.separator ) )
    {

      oh = oh + File.separator;
    }

    // For ORACLE_HOME "/u01/oh" on a system with "/" as separator this yields
    // "/u01/oh/sysman/config/OMSExternalRegistry.registry"; the separator is appended first only
    // when missing.
    String sp = oh + "sysman" + File.separator + "config" + File.separator + PROPERTIES_FILE_NAME;

    setPropertiesFile( sp, false ); // hard code this for now

    try
    {

      setRegistryNamingContext( "" );
    }
    catch ( Exception e )
    {

      // A failure to set the naming context is printed and construction continues.
      e.printStackTrace();
    }

    // Built last so the object registry sees this registry with its file and naming context
    // already set.
    m_objReg = new ObjectRegistry( this );
  } // end constructor

  public String getRegistryName()
  {

    return new String( "OMS External Registry" );
  }

  public ObjectRegistry getObjectRegistry()
  {

    return m_objReg;
  }

  public void addExternalService( String s_int,
                                  String s_name,
                                  String s_entry,
                                  String s_mode,
                                  String s_namevalue,
                                  String s_args,
                                  String s_classpath,
                                  String s_log ) throws RegistryException,
                                                        InvalidKeyException
  {

    EMExternalService ems =
      new EMExternalService( s_int, s_name, s_entry, s_mode, s_namevalue, s_args, s_classpath,
                             s_log );

    // The internal name s_int becomes the object's name under the service context.
    m_objReg.putObject( ems );
  }

  public EMExternalService[] getExternalServices() throws InvalidKeyException,
                                                          RegistryException
  {

    RegistryObject[] externals = null;
    externals = m_objReg.getObjectsOfType( EMExternalService.OMS_SERVICE_CONTEXT,
                                           EMExternalService.OBJ_TYPE );

    // A null result from the lookup is passed back as null rather than an empty array.
    if ( externals == null )
    {
      return null;
    }

    EMExternalService[] retVal = new EMExternalService[externals.length];

    for ( int i = 0; i < externals.length; i++ )
    {
      // A single stored service lacking a name or entrypoint makes the whole call fail with
      // InvalidKeyException.
      retVal[i] = createFromRegObj( externals[i] );
    }

    return retVal;
  }

  private EMExternalService createFromRegObj( RegistryObject obj ) throws InvalidKeyException
  {

    String s_key    = null,
           s_name   = null,
           s_entry  = null,
           s_mode   = null,
           s_args   = null,
           s_namval = null,
           s_class  = null,
           s_log    = null;
    Entry[] fields = obj.getObjectFields();

    // Keys are matched exactly and case-sensitively; unknown keys are ignored and for a repeated
    // key the last value wins.
    for ( int j = 0; j < fields.length; j++ )
    {
      s_key = fields[j].key;

      if ( EMExternalService.EXT_SERVICE_NAME.equals( s_key ) )
      {
        s_name = fields[j].val;
      }
      else if ( EMExternalService.EXT_SERVICE_ENTRYPOINT.equals( s_key ) )
      {
        s_entry = fields[j].val;
      }
      else if ( EMExternalService.EXT_SERVICE_MODE.equals( s_key ) )
      {
        s_mode = fields[j].val;
      }
      else if ( EMExternalService.EXT_SERVICE_NAME_VAL.equals( s_key ) )
      {
        s_namval = fields[j].val;
      }
      else if ( EMExternalService.EXT_SERVICE_ARGS.equals( s_key ) )
      {
        s_args = fields[j].val;
      }
      else if ( EMExternalService.EXT_SERVICE_CLASSPATH.equals( s_key ) )
      {
        s_class = fields[j].val;
      }
      else if ( EMExternalService.EXT_SERVICE_LOG.equals( s_key ) )
      {
        s_log = fields[j].val;
      }
    } // end for...parsing all fields

    // a service needs at least a name and an entrypoint
    if ( ( s_name == null ) || ( s_name.trim().length() == 0 ) || ( s_entry == null ) ||
           ( s_entry.trim().length() == 0 ) )
    {
      throw new InvalidKeyException();
    }

    // The object's raw name is restored as the internal name.
    return new EMExternalService( obj.getRawName(), s_name, s_entry, s_mode, s_namval, s_args,
                                  s_class, s_log );
  }
}
