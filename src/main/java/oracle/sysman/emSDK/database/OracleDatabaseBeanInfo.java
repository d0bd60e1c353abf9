/*
 * Describes the OracleDatabase bean to JavaBeans introspection: a color icon, a list of method
 * descriptors and a list of property descriptors. Each descriptor is found by reflection on
 * OracleDatabase. The Class objects it needs are resolved by classForName on first use and kept in
 * static fields, which every later lookup reuses. A lookup that fails inside its try block is
 * rethrown as an Error. A class that cannot be loaded leaves classForName as a
 * NoClassDefFoundError instead.
 */
package oracle.sysman.emSDK.database;

import java.awt.Image;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;
import java.util.Vector;

/**
 * BeanInfo that defines all OracleDatabase methods and properties.
 */
public class OracleDatabaseBeanInfo
    extends SimpleBeanInfo
{

    /**
     * Default icon returned.
     *
     * @param  type  constant for one of 16/32 x 16/32 color/mono
     * @return       Image of Bean
     */
    public Image getIcon( int type )
    {
        // The int constants come from java.beans.BeanInfo. Only the two color sizes have an image
        // here. SimpleBeanInfo.loadImage resolves the GIF name as a resource next to this class
        // and returns null if the resource is absent.
        if( type == ICON_COLOR_16x16 )
            return loadImage( "DatabaseIconColor16.gif" );
        if( type == ICON_COLOR_32x32 )
            return loadImage( "DatabaseIconColor32.gif" );
        // Monochrome 16x16 and 32x32 requests, and any other value, fall through here and give the
        // bean no icon.
        return null;
    }

    /**
     * Builds one MethodDescriptor per public OracleDatabase method exposed to builders, in the
     * order of the try blocks below. If every lookup succeeds there are sixteen entries: three
     * connect overloads and thirteen single methods.
     */
    public MethodDescriptor[] getMethodDescriptors()
    {
        // Raw Vector that collects descriptors in insertion order until the final copy into a
        // typed array.
        Vector vec = new Vector();

        try
        {
            // Each conditional fills its static Class field the first time it is null and reads
            // the cached value after that. Every later block therefore shares the resolved
            // OracleDatabase and String classes. This lookup selects the connect overload taking
            // three Strings.
            Method method = ( classOracleDatabase == null ?
                              classOracleDatabase =
                              classForName( "oracle.sysman.emSDK.database.OracleDatabase" ) :
                              classOracleDatabase ).
                getMethod( "connect", new Class[]
                           {
                           (classString == null ?
                            classString =
                            classForName( "java.lang.String" ) :
                            classString),
                           (classString == null ?
                            classString =
                            classForName( "java.lang.String" ) :
                            classString),
                           (classString == null ?
                            classString =
                            classForName( "java.lang.String" ) :
                            classString) } );
            if( method != null )
            {
                vec.addElement( new MethodDescriptor( method ) );
            }
        }
        catch( Exception ex )
        {
            // getMethod reports an absent or inaccessible method by throwing NoSuchMethodException
            // or SecurityException, which is caught here and turned into an Error. A
            // NoClassDefFoundError from classForName is already an Error and passes by this catch
            // unchanged.
            throw new Error( "Missing method: " + ex );
        }

        try
        {
            // getMethod matches the exact parameter list, so each connect overload needs its own
            // lookup. This one takes a single String.
            Method method = ( classOracleDatabase == null ?
                              classOracleDatabase =
                              classForName( "oracle.sysman.emSDK.database.OracleDatabase" ) :
                              classOracleDatabase ).
                getMethod( "connect", new Class[]
                           {
                           (classString == null ?
                            classString =
                            classForName( "java.lang.String" ) :
                            classString)
                } );
            if( method != null )
            {
                vec.addElement( new MethodDescriptor( method ) );
            }
        }
        catch( Exception ex )
        {
            throw new Error( "Missing method: " + ex );
        }

        try
        {
            // The four-String connect overload. All of its parameter slots reuse the String class
            // cached by the first block.
            Method method = ( classOracleDatabase == null ?
                              classOracleDatabase =
                              classForName( "oracle.sysman.emSDK.database.OracleDatabase" ) :
                              classOracleDatabase ).
                getMethod( "connect", new Class[]
                           {
                           (classString == null ?
                            classString =
                            classForName( "java.lang.String" ) :
                            classString),
                           (classString == null ?
                            classString =
                            classForName( "java.lang.String" ) :
                            classString),
                           (classString == null ?
                            classString =
                            classForName( "java.lang.String" ) :
                            classString),
                           (classString == null ?
                            classString =
                            classForName( "java.lang.String" ) :
                            classString) } );
            if( method != null )
            {
                vec.addElement( new MethodDescriptor( method ) );
            }
        }
        catch( Exception ex )
        {
            throw new Error( "Missing method: " + ex );
        }

        try
        {
            // An empty Class array selects the no-argument overload of disconnect.
            Method method = ( classOracleDatabase == null ?
                              classOracleDatabase =
                              classForName( "oracle.sysman.emSDK.database.OracleDatabase" ) :
                              classOracleDatabase ).
                getMethod( "disconnect", new Class[]
                           {} );
            if( method != null )
            {
                vec.addElement( new MethodDescriptor( method ) );
            }
        }
        catch( Exception ex )
        {
            throw new Error( "Missing method: " + ex );
        }

        try
        {
            // Finds executeDDL(String). Its descriptor follows the three connect entries and
            // disconnect in the result.
            Method method = ( classOracleDatabase == null ?
                              classOracleDatabase =
                              classForName( "oracle.sysman.emSDK.database.OracleDatabase" ) :
                              classOracleDatabase ).
                getMethod( "executeDDL", new Class[]
                           {
                           (classString == null ?
                            classString =
                            classForName( "java.lang.String" ) :
                            classString)
                } );
            if( method != null )
            {
                vec.addElement( new MethodDescriptor( method ) );
            }
        }
        catch( Exception ex )
        {
            throw new Error( "Missing method: " + ex );
        }

        try
        {
            // Finds executeDML(String). It is a separate entry from the bind-variable variant two
            // blocks below.
            Method method = ( classOracleDatabase == null ?
                              classOracleDatabase =
                              classForName( "oracle.sysman.emSDK.database.OracleDatabase" ) :
                              classOracleDatabase ).
                getMethod( "executeDML", new Class[]
                           {
                           (classString == null ?
                            classString =
                            classForName( "java.lang.String" ) :
                            classString)
                } );
            if( method != null )
            {
                vec.addElement( new MethodDescriptor( method ) );
            }
        }
        catch( Exception ex )
        {
            throw new Error( "Missing method: " + ex );
        }

        try
        {
            // The parameter list is String followed by String[]. The array class is loaded by its
            // binary name "[Ljava.lang.String;", which Class.forName accepts for array types and
            // which yields the same class as String[].class.
            Method method = ( classOracleDatabase == null ?
                              classOracleDatabase =
                              classForName( "oracle.sysman.emSDK.database.OracleDatabase" ) :
                              classOracleDatabase ).
                getMethod( "executeDMLWithBinds", new Class[]
                           {
                           (classString == null ?
                            classString =
                            classForName( "java.lang.String" ) :
                            classString),
                           (arrayOfString == null ?
                            arrayOfString =
                            classForName(
                            "[Ljava.lang.String;" ) :
                            arrayOfString) } );
            if( method != null )
            {
                vec.addElement( new MethodDescriptor( method ) );
            }
        }
        catch( Exception ex )
        {
            throw new Error( "Missing method: " + ex );
        }

        try
        {
            // Same String, String[] parameter list as executeDMLWithBinds. It reuses the
            // arrayOfString cache filled by that block.
            Method method = ( classOracleDatabase == null ?
                              classOracleDatabase =
                              classForName( "oracle.sysman.emSDK.database.OracleDatabase" ) :
                              classOracleDatabase ).
                getMethod( "executeQueryWithBinds", new Class[]
                           {
                           (classString == null ?
                            classString =
                            classForName( "java.lang.String" ) :
                            classString),
                           (arrayOfString == null ?
                            arrayOfString =
                            classForName(
                            "[Ljava.lang.String;" ) :
                            arrayOfString) } );
            if( method != null )
            {
                vec.addElement( new MethodDescriptor( method ) );
            }
        }
        catch( Exception ex )
        {
            throw new Error( "Missing method: " + ex );
        }

        try
        {
            // The single-String query method. It is listed after its bind-variable variant, so
            // descriptor order follows these blocks, not the method names.
            Method method = ( classOracleDatabase == null ?
                              classOracleDatabase =
                              classForName( "oracle.sysman.emSDK.database.OracleDatabase" ) :
                              classOracleDatabase ).
                getMethod( "executeQuery", new Class[]
                           {
                           (classString == null ?
                            classString =
                            classForName( "java.lang.String" ) :
                            classString)
                } );
            if( method != null )
            {
                vec.addElement( new MethodDescriptor( method ) );
            }
        }
        catch( Exception ex )
        {
            throw new Error( "Missing method: " + ex );
        }

        try
        {
            // This and the following blocks each look up a no-argument method by name. They differ
            // only in that name.
            Method method = ( classOracleDatabase == null ?
                              classOracleDatabase =
                              classForName( "oracle.sysman.emSDK.database.OracleDatabase" ) :
                              classOracleDatabase ).
                getMethod( "getRoles", new Class[]
                           {} );
            if( method != null )
            {
                vec.addElement( new MethodDescriptor( method ) );
            }
        }
        catch( Exception ex )
        {
            throw new Error( "Missing method: " + ex );
        }

        try
        {
            Method method = ( classOracleDatabase == null ?
                              classOracleDatabase =
                              classForName( "oracle.sysman.emSDK.database.OracleDatabase" ) :
                              classOracleDatabase ).
                getMethod( "getProfiles", new Class[]
                           {} );
            if( method != null )
            {
                vec.addElement( new MethodDescriptor( method ) );
            }
        }
        catch( Exception ex )
        {
            throw new Error( "Missing method: " + ex );
        }

        try
        {
            Method method = ( classOracleDatabase == null ?
                              classOracleDatabase =
                              classForName( "oracle.sysman.emSDK.database.OracleDatabase" ) :
                              classOracleDatabase ).
                getMethod( "getTablespaces", new Class[]
                           {} );
            if( method != null )
            {
                vec.addElement( new MethodDescriptor( method ) );
            }
        }
        catch( Exception ex )
        {
            throw new Error( "Missing method: " + ex );
        }

        try
        {
            Method method = ( classOracleDatabase == null ?
                              classOracleDatabase =
                              classForName( "oracle.sysman.emSDK.database.OracleDatabase" ) :
                              classOracleDatabase ).
                getMethod( "getUsers", new Class[]
                           {} );
            if( method != null )
            {
                vec.addElement( new MethodDescriptor( method ) );
            }
        }
        catch( Exception ex )
        {
            throw new Error( "Missing method: " + ex );
        }

        try
        {
            // No-argument getUserSessionsCount. The descriptor records whatever return type
            // OracleDatabase declares.
            Method method = ( classOracleDatabase == null ?
                              classOracleDatabase =
                              classForName( "oracle.sysman.emSDK.database.OracleDatabase" ) :
                              classOracleDatabase ).
                getMethod( "getUserSessionsCount", new Class[]
                           {} );
            if( method != null )
            {
                vec.addElement( new MethodDescriptor( method ) );
            }
        }
        catch( Exception ex )
        {
            throw new Error( "Missing method: " + ex );
        }

        try
        {
            // shutdown is looked up with no parameters. Any shutdown choices come from bean state
            // such as the shutdownOption and force properties below, not from arguments.
            Method method = ( classOracleDatabase == null ?
                              classOracleDatabase =
                              classForName( "oracle.sysman.emSDK.database.OracleDatabase" ) :
                              classOracleDatabase ).
                getMethod( "shutdown", new Class[]
                           {} );
            if( method != null )
            {
                vec.addElement( new MethodDescriptor( method ) );
            }
        }
        catch( Exception ex )
        {
            throw new Error( "Missing method: " + ex );
        }

        try
        {
            // Last method lookup. A failure here still discards every descriptor gathered so far,
            // because the Error ends the method.
            Method method = ( classOracleDatabase == null ?
                              classOracleDatabase =
                              classForName( "oracle.sysman.emSDK.database.OracleDatabase" ) :
                              classOracleDatabase ).
                getMethod( "startup", new Class[]
                           {} );
            if( method != null )
            {
                vec.addElement( new MethodDescriptor( method ) );
            }
        }
        catch( Exception ex )
        {
            throw new Error( "Missing method: " + ex );
        }

        // The array is sized to exactly the number of collected descriptors, so copyInto fills
        // every slot and leaves no trailing nulls.
        MethodDescriptor result[] = new MethodDescriptor[vec.size()];
        vec.copyInto( result );
        return result;
    }

    /**
     * Builds the bean's property descriptors. The first two are read-only properties bound to
     * explicit getters. The last four are read-write properties whose accessors the
     * PropertyDescriptor constructor derives from the property name.
     */
    public PropertyDescriptor[] getPropertyDescriptors()
    {
        // Collects property descriptors in declaration order before the typed copy at the end.
        Vector vec = new Vector();

        try
        {
            // Passing null as the write method makes databaseVersion read-only. The constructor
            // throws IntrospectionException if the getter takes arguments or returns void, and the
            // catch below rethrows that as an Error.
            vec.addElement( new PropertyDescriptor( "databaseVersion",
                (
                    ( classOracleDatabase == null ?
                      classOracleDatabase =
                      classForName( "oracle.sysman.emSDK.database.OracleDatabase" ) :
                      classOracleDatabase ).
                    getMethod( "getDatabaseVersion", new Class[]
                    {} )
                ), null ) );
        }
        catch( Exception ex )
        {
            throw new Error( "Missing property: " + ex );
        }

        try
        {
            // Built the same way as databaseVersion: a read-only property backed by
            // getDatabaseState and no setter.
            vec.addElement( new PropertyDescriptor( "databaseState",
                (
                    ( classOracleDatabase == null ?
                      classOracleDatabase =
                      classForName( "oracle.sysman.emSDK.database.OracleDatabase" ) :
                      classOracleDatabase ).
                    getMethod( "getDatabaseState", new Class[]
                    {} )
                ), null ) );
        }
        catch( Exception ex )
        {
            throw new Error( "Missing property: " + ex );
        }

        try
        {
            // The two-argument constructor capitalizes the name's first letter, giving
            // "PFileName". It then looks for isPFileName or getPFileName and setPFileName on the
            // class. If it cannot find a usable read or write method, it throws
            // IntrospectionException.
            vec.addElement( new PropertyDescriptor( "pFileName",
                ( classOracleDatabase == null ?
                  classOracleDatabase =
                  classForName( "oracle.sysman.emSDK.database.OracleDatabase" ) :
                  classOracleDatabase ) ) );
        }
        catch( Exception ex )
        {
            throw new Error( "Missing property: " + ex );
        }

        try
        {
            // Derived accessors are getShutdownOption, or isShutdownOption for a boolean, and
            // setShutdownOption. Both must exist or the constructor throws.
            vec.addElement( new PropertyDescriptor( "shutdownOption",
                ( classOracleDatabase == null ?
                  classOracleDatabase =
                  classForName( "oracle.sysman.emSDK.database.OracleDatabase" ) :
                  classOracleDatabase ) ) );
        }
        catch( Exception ex )
        {
            throw new Error( "Missing property: " + ex );
        }

        try
        {
            // The accessor names are derived in the same way, giving isForce or getForce and
            // setForce. With an is-prefixed reader the property is normally boolean.
            vec.addElement( new PropertyDescriptor( "force",
                ( classOracleDatabase == null ?
                  classOracleDatabase =
                  classForName( "oracle.sysman.emSDK.database.OracleDatabase" ) :
                  classOracleDatabase ) ) );
        }
        catch( Exception ex )
        {
            throw new Error( "Missing property: " + ex );
        }

        try
        {
            // Last property. Its accessors are derived as isRestricted or getRestricted and
            // setRestricted, under the same rule as the three before it.
            vec.addElement( new PropertyDescriptor( "restricted",
                ( classOracleDatabase == null ?
                  classOracleDatabase =
                  classForName( "oracle.sysman.emSDK.database.OracleDatabase" ) :
                  classOracleDatabase ) ) );
        }
        catch( Exception ex )
        {
            throw new Error( "Missing property: " + ex );
        }

        // Sized exactly to the vector so the returned array has no null entries; six descriptors
        // when all succeed.
        PropertyDescriptor result[] = new PropertyDescriptor[vec.size()];
        vec.copyInto( result );
        return result;
    }

    // Lazily resolved class objects used for the reflective lookups
    static Class classString;
    /**
     * Cached OracleDatabase class. It is filled on the first lookup by whichever descriptor method
     * runs first, and is shared by both methods. Without locking, two threads may each resolve it,
     * but Class.forName through the same loader gives both the same Class object.
     */
    static Class classOracleDatabase;
    /**
     * Cached String[] class, loaded by its binary array name and used only by the two
     * bind-variable method lookups.
     */
    static Class arrayOfString;
    /**
     * Loads a class by name and turns the checked ClassNotFoundException into
     * NoClassDefFoundError. Being unchecked, it can be called inside the conditional expressions
     * above. Being an Error, it escapes their catch (Exception) handlers and reaches the
     * introspector's caller directly.
     */
    static Class classForName( String name )
    {
        try
        {
            // The one-argument Class.forName loads through the class loader that defined this
            // BeanInfo and initializes the class if it is not yet initialized.
            return Class.forName( name );
        }
        catch( ClassNotFoundException tnf )
        {
            // Only the exception's message is kept. The original ClassNotFoundException is not
            // attached as a cause, so its stack trace is lost.
            throw new NoClassDefFoundError( tnf.getMessage() );
        }
    }
}
