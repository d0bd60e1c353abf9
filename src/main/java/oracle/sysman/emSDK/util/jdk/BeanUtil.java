/*
 * Copies HTTP request parameters onto JavaBean properties through reflection, converting each
 * String value to the setter's type. The request-driven methods set the character encoding, walk
 * every parameter except a fixed set of skipped names, and pass each one to processParameter. That
 * method sends plain names to setBeanProperty and colon-separated names to a table path that reads
 * a TwoDDataSource property and writes one cell. Conversion failures and setter exceptions are
 * recorded as messages in the caller's errors Hashtable rather than thrown. setProperties is a
 * separate path that sets only the named properties and returns the exceptions in a Map, and the
 * Em2go variants repeat the request path but shift the written column by one.
 */
package oracle.sysman.emSDK.util.jdk;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletRequest;

import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;

import org.apache.log4j.Category;

public class BeanUtil
{
  public static final int UNINITIALIZED = -1;

  /**
   * Used as a set of parameter names that the request walkers skip; only the keys matter, and it
   * is filled once in the static initializer.
   */
  private static Hashtable specialParameters;

  private static Category logger;



  /* ---------------------------------------------------------------------- */
  /* static                                                                 */
  /* ---------------------------------------------------------------------- */
  static
  {
    // Names listed here are never copied onto a bean by setPropertiesFromRequest or
    // setPropertiesFromRequestEm2go.
    final String[] marlinNames = {
      "event",
      "value",
      "size",
      "source",
      "state"
    };

    specialParameters = new Hashtable();
    for ( int i = 0; i < marlinNames.length; i++ )
      specialParameters.put( marlinNames[ i ], "" );

    // Shared by every method here; debug output is always guarded by isDebugEnabled so message
    // strings are built only when debug logging is on.
    logger = Category.getInstance( "em.db.adm.misc" );
  }



  /* ---------------------------------------------------------------------- */
  /* protected                                                              */
  /* ---------------------------------------------------------------------- */
  protected BeanUtil()
  {
    // must be static method
    throw new IllegalStateException();
  }



  /* ---------------------------------------------------------------------- */
  /* public                                                                 */
  /* ---------------------------------------------------------------------- */
  public static final Map setProperties( Object bean,
                                         ServletRequest request,
                                         String[] propNames )
  {
    // Sets only the properties in propNames whose values appear in the request, using non-strict
    // conversion. Returns null when every write succeeds, otherwise a map from property name to
    // the exception thrown for it. A name with no matching property, or one absent from the
    // request, is skipped without an entry.
    HashMap excMap = new HashMap( 3 );
    BeanInfo beanInfo = null;
    try
    {
      beanInfo = Introspector.getBeanInfo( bean.getClass() );
    }
    catch ( Throwable e )
    {
      // If introspection itself fails, no property can be set, so the failure is reported once,
      // keyed under the first requested name.
      excMap.put( propNames[ 0 ], e );
      return excMap;
    }
    PropertyDescriptor[] properties = beanInfo.getPropertyDescriptors();

    // Indexes descriptors by name so each requested name is found without rescanning the array.
    HashMap props = new HashMap( 15 );
    for ( int i = 0; i < properties.length; i++ )
      props.put( properties[ i ].getName(), properties[ i ] );

    for ( int i = 0; i < propNames.length; i++ )
    {
      try
      {
        PropertyDescriptor pd =
          (PropertyDescriptor) props.get( propNames[ i ] );
        if ( pd != null )
        {
          Method writeMethod = pd.getWriteMethod();
          Class propertyType = pd.getPropertyType();

          String value = request.getParameter(propNames[ i ]);
          if ( value != null )
          {
            // Non-strict conversion hands back the raw String for types convertType does not
            // recognise, so the invoke below then succeeds only if the setter accepts it;
            // otherwise the thrown exception is recorded under this name.
            Object cv = convertType( propertyType, value, false );
            writeMethod.invoke( bean, new Object[] { cv } );
          }
          continue;
        }
      }
      catch ( Exception e )
      {
        excMap.put( propNames[ i ], e );
      }
    }

    // An empty map becomes null so callers can test for success with a null check.
    if ( excMap.size() > 0 )
      return excMap;

    return null;

  }



  /* ---------------------------------------------------------------------- */
  /* private                                                                */
  /* ---------------------------------------------------------------------- */
  private static final Object convertType( Class type, String value, boolean strict )
  {
    // Maps a String to the boxed or primitive form of each type by comparing against wrapper
    // classes that are loaded lazily. Numeric types are parsed by their wrapper constructors, so
    // text like "12a" for an int property raises NumberFormatException, which processParameter
    // turns into a user message.
    if ( type.equals( (booleanClass == null)
                        ? (booleanClass = loadClass( "java.lang.Boolean" ))
                        : booleanClass ) ||
         type.equals( boolean.class ) )
    {
      // Only true, yes or on, in any case, give TRUE; anything else, including "1", gives FALSE,
      // so boolean conversion never fails.
      if ( value.equalsIgnoreCase( "true" ) || value.equalsIgnoreCase( "yes" ) || value.equalsIgnoreCase( "on" ) )
      {
        return Boolean.TRUE;
      }
      else
      {
        return Boolean.FALSE;
      }
    }
    if ( type.equals( (byteClass == null)
                        ? (byteClass = loadClass( "java.lang.Byte" ))
                        : byteClass ) ||
         type.equals( byte.class ) )
    {
      return new Byte( value );
    }
    else if ( type.equals( (characterClass == null)
                             ? (characterClass = loadClass( "java.lang.Character" ))
                             : characterClass ) ||
              type.equals( char.class ) )
    {
      // Only the first character is kept, so "xyz" becomes 'x', and an empty value yields null.
      return (value.length() > 0)
               ? new Character( value.charAt( 0 ) )
               : null;
    }
    else if ( type.equals( (shortClass == null)
                             ? (shortClass = loadClass( "java.lang.Short" ))
                             : shortClass ) ||
              type.equals( short.class ) )
    {
      return new Short( value );
    }
    else if ( type.equals( (integerClass == null)
                             ? (integerClass = loadClass( "java.lang.Integer" ))
                             : integerClass ) ||
              type.equals( int.class ) )
    {
      return new Integer( value );
    }
    else if ( type.equals( (floatClass == null)
                             ? (floatClass = loadClass( "java.lang.Float" ))
                             : floatClass ) ||
              type.equals( float.class ) )
    {
      return new Float( value );
    }
    else if ( type.equals( (longClass == null)
                             ? (longClass = loadClass( "java.lang.Long" ))
                             : longClass ) ||
              type.equals( long.class ) )
    {
      return new Long( value );
    }
    else if ( type.equals( (doubleClass == null)
                             ? (doubleClass = loadClass( "java.lang.Double" ))
                             : doubleClass ) ||
              type.equals( double.class ) )
    {
      return new Double( value );
    }
    else if ( type.equals( (stringClass == null)
                             ? (stringClass = loadClass( "java.lang.String" ))
                             : stringClass ) )
    {
      return value;
    }
    else if ( !strict )
    {
      // With strict false, an unrecognised type gets the unconverted String; with strict true it
      // falls through to null, which the four-argument convertType logs and setBeanProperty treats
      // as no write.
      return value;
    }
    return null;

  }



  /**
   * Exact, case-sensitive membership test against the static name set.
   */
  private static boolean isSpecialParameter( String parameterName )
  {
    return specialParameters.containsKey( parameterName );
  }



  /**
   * Logs each error entry at debug level; values are cast to String, matching the messages
   * processParameter stores.
   */
  public static void dumpErrors( Hashtable errors )
  {
    Enumeration keys = errors.keys();
    while ( keys.hasMoreElements() )
    {
      String key = (String) keys.nextElement();
      String errorMessage = (String) errors.get( key );
      if ( logger.isDebugEnabled() )
        logger.debug( new StringBuffer().append( "## BeanUtil: error logged: " ).append( key ).append( ": " ).append( errorMessage ).toString() );
    }
  }
  
  /**
   * Runs the general parameter pass first, then writes "false" for every listed checkbox name
   * absent from the request, since an unchecked checkbox submits no parameter at all. Because
   * false is written only for missing names and only after the pass, a checked box is never
   * overwritten. A null checkboxNames skips the second step.
   */
  public static void setPropertiesFromRequest( Object bean,
                                               ServletRequest request,
                                               Hashtable errors,
                                               Vector checkboxNames, String charEncoding )
  {
    setPropertiesFromRequest( bean, request, errors, charEncoding );

    if ( checkboxNames != null )
    {
      for ( int i = 0, count = checkboxNames.size(); i < count; i++ )
      {
        String checkboxName = (String) checkboxNames.elementAt( i );
        if ( request.getParameter( checkboxName ) == null )
          processParameter( bean, checkboxName, "false", errors );
      }
    }

  }

  
  /**
   * Same as the five-argument form, with UTF-8 as the request encoding.
   */
  public static void setPropertiesFromRequest( Object bean,
		  ServletRequest request,
		  Hashtable errors,
		  Vector checkboxNames )
  {
	  setPropertiesFromRequest(bean, request, errors,checkboxNames,"UTF-8");
  }

  /**
   * Copies every request parameter onto the bean, decoding as UTF-8, without checkbox handling.
   */
  public static void setPropertiesFromRequest( Object bean,
                                               ServletRequest request,
                                               Hashtable errors )
  {


    setPropertiesFromRequest( bean, request, errors, "UTF-8" );

  }


      /**
       * The encoding is set before any parameter is read because the servlet API ignores
       * setCharacterEncoding once parameters have been parsed. An unsupported encoding is logged,
       * and the walk continues with the container's default decoding.
       */
      public static void setPropertiesFromRequest( Object bean,
                                               ServletRequest request,
                                               Hashtable errors, String charEncoding )
  {
    try {
    request.setCharacterEncoding(charEncoding);
    }
     catch(UnsupportedEncodingException e)
    {
	logger.error("UnsupportedEncodingException message: "+ e.getMessage(),e  );
    }
    Enumeration parameterNames = request.getParameterNames();
    while ( parameterNames.hasMoreElements() )
    {
      String name = (String)parameterNames.nextElement();
      if ( isSpecialParameter(name) )
      {
        if ( logger.isDebugEnabled() )
          logger.debug( new StringBuffer().append( "## BeanUtil: skipping cabo parameter \"" ).append( name ).append( "\"" ).toString() );
        continue;
      }

      String value = request.getParameter(name);
      // Each parameter is processed on its own; a failure is stored in errors and the loop goes on
      // to the next name.
      processParameter( bean, name, value, errors );
    }

    if ( logger.isDebugEnabled() )
      dumpErrors(errors);

  }



  /**
   * A name without a colon is a bean property, and a name with one addresses a table cell. No
   * exception escapes: each one becomes a message stored in errors under the parameter name.
   */
  public static void processParameter( Object bean, String parameterName, String parameterValue, Hashtable errors )
  {
    try
    {
      if ( parameterName.indexOf(':') == -1 )
        setBeanProperty( bean, parameterName, parameterValue, errors );
      else
        setTableCellValue( bean, parameterName, parameterValue, errors );
    }
    catch (NumberFormatException e)
    {
      // Raised by numeric conversion in convertType or by parsing the column and row indexes of a
      // cell name.
      errors.put(parameterName, "Please enter a valid number");
    }
    catch (InvocationTargetException e)
    {
      // Unwraps the exception thrown by the setter itself so the stored message is its own;
      // toString is used when it carries no message.
      Throwable targetException = e.getTargetException();
      String msg = targetException.getMessage();
      if ( msg == null )
        msg = targetException.toString();
      errors.put( parameterName, msg );
    }
    catch ( Exception e )
    {
      // Anything else, such as a cell name with too few colon-separated parts, is stored as its
      // toString, with the stack trace logged only at debug level.
      if ( logger.isDebugEnabled() )
        logStackTrace( e );

      errors.put ( parameterName, e.toString() );
    }
  }



  /**
   * Resolves the part before the first colon to a bean property through readBeanProperty and, if
   * it holds a TwoDDataSource, passes the whole parameter name on to setCellValue. A missing or
   * null property, or one of another type, ends the call without recording an error.
   */
  public static void setTableCellValue( Object bean,
                                        String parameterName,
                                        String parameterValue,
                                        Hashtable errors )
    throws IntrospectionException,
           InvocationTargetException,
           IllegalAccessException
  {
    StringTokenizer tokenizer = new StringTokenizer( parameterName, ":" );

    String tableProp = tokenizer.nextToken();
    Object obj = readBeanProperty( bean, tableProp );
    if ( obj == null )
    {
      // if property was null, error should be logged already
      return;
    }

    if ( !(obj instanceof TwoDDataSource) )
    {
      if ( logger.isDebugEnabled() )
        logger.debug( new StringBuffer().append( "## BeanUtil: warning: property " ).append( tableProp ).append( " of " ).append( bean.getClass().getName() ).append( " is not an instance of TwoDDataSource" ).toString() );

      return;
    }
 
     TwoDDataSource dataSource = (TwoDDataSource) obj;

     setCellValue( dataSource, parameterName, parameterValue, errors );

  }



  /**
   * Parses names of the form table:column:row. A second token of length, selected or selectMode is
   * skipped instead. The row is relative to the first visible row: for table:2:5 on a
   * TableUIDataSource whose first visible row is 10, this calls setDataAt(15, 2, value).
   */
  public static void setCellValue( TwoDDataSource dataSource, 
				   String parameterName,
				   String parameterValue,
				   Hashtable errors )
    throws IntrospectionException,
	   InvocationTargetException,
	   IllegalAccessException
  {

    StringTokenizer tokenizer = new StringTokenizer( parameterName, ":" );
    // initial token is the property name skip it
    tokenizer.nextToken(); 
    String temp1 = tokenizer.nextToken();

    if ( temp1.equals( "length" ) ||
	 temp1.equals( "selected" ) ||
	 temp1.equals( "selectMode" ) )
    {
      if ( logger.isDebugEnabled() )
        logger.debug( new StringBuffer().append( "## BeanUtil: skipping cabo parameter \"" ).append( parameterName ).append( "\"" ).toString() );
      return;
    }
  
    // Non-numeric column or row text throws NumberFormatException, which processParameter reports
    // as an invalid number.
    int columnIndex = Integer.parseInt( temp1 );
    String temp2 = tokenizer.nextToken();
    int rowIndex = Integer.parseInt( temp2 );

    int indexOfFirstVisibleRow = 0;
    if ( dataSource instanceof TableUIDataSource )
    {
      int temp = ((TableUIDataSource) dataSource).getIndexOfFirstVisibleRow();
      // A first visible row of -1 leaves the offset at 0, so the row index is used as given; a
      // data source that is not a TableUIDataSource also uses offset 0.
      if ( temp != -1 )
        indexOfFirstVisibleRow = temp;
    }

    dataSource.setDataAt( indexOfFirstVisibleRow + rowIndex, columnIndex, parameterValue );

  }


  /**
   * Finds the property by a linear scan of the introspected descriptors and calls its getter.
   * Returns null both when no readable property has that name and when the getter returns null;
   * callers cannot tell the two apart except through the debug log.
   */
  public static Object readBeanProperty( Object bean, String propertyName )
    throws IntrospectionException,
           InvocationTargetException,
           IllegalAccessException
  {
    BeanInfo beanInfo = Introspector.getBeanInfo( bean.getClass() );
    PropertyDescriptor[] properties = beanInfo.getPropertyDescriptors();

    Method readMethod = null;
    // attempt to find the property by name
    for ( int i = 0; i < properties.length; i++ )
    {
      if ( properties[i].getName().equals(propertyName) )
      {
        readMethod = properties[i].getReadMethod();
        break;
      }
    }

    if ( readMethod == null )
    {
      if ( logger.isDebugEnabled() )
        logger.debug( new StringBuffer().append( "## BeanUtil: warning: " ).append( bean.getClass().getName() ).append( " has no read method for property \"" ).append( propertyName ).append( "\"" ).toString() );
      return null;
    }

    // An exception thrown by the getter reaches the caller as an InvocationTargetException.
    Object value = readMethod.invoke( bean, (Object[ ])null );
    if ( (value == null) && logger.isDebugEnabled() )
      logger.debug( new StringBuffer().append( "## BeanUtil: warning: Property \"" ).append( propertyName ).append( "\" of " ).append( bean.getClass().getName() ).append( " is null" ).toString() );
    
    return value;

  }



  /**
   * Finds the named property's setter and type, then converts and writes the value. A name with no
   * setter, or one matching no property, is skipped with only a debug message, so unknown request
   * parameters add no errors.
   */
  public static void setBeanProperty( Object bean, 
                                      String propertyName,
                                      String value,
                                      Hashtable errors )
    throws IntrospectionException,
           InvocationTargetException,
           IllegalAccessException
  {
    BeanInfo beanInfo = Introspector.getBeanInfo( bean.getClass() );
    PropertyDescriptor[] properties = beanInfo.getPropertyDescriptors();
    Class propertyType = null;
    Method writeMethod = null;

    // attempt to find the property by name
    for ( int i = 0; i < properties.length; i++ )
    {
      if ( properties[ i ].getName().equals( propertyName ) )
      {
        writeMethod = properties[ i ].getWriteMethod();
        propertyType = properties[ i ].getPropertyType();
        break;
      }
    }

    if ( writeMethod == null )
    {
      if ( logger.isDebugEnabled() )
        logger.debug( new StringBuffer().append( "## BeanUtil: warning: " ).append( bean.getClass() ).append( " has no write method for property \"" ).append( propertyName ).append( "\"" ).toString() );
      return;
    }

    // An empty int field, for example, leaves the property at its current value instead of failing
    // to parse; a String property still receives the empty string.
    if ( value.equals("") &&
         !propertyType.equals( (stringClass == null)
                                 ? (stringClass = loadClass( "java.lang.String" ))
                                 : stringClass ) )
    {
      // don't save empty strings into non-string properties
      return;
    }

    // Strict conversion returns null for types it cannot handle, and null means no write, so such
    // properties keep their current value.
    Object convertedValue = convertType( propertyName, value, propertyType, errors );
    if ( convertedValue != null )
      writeMethod.invoke( bean, new Object[] { convertedValue } );

  }



      /**
       * Strict wrapper over the private convertType that only adds a debug message when no
       * conversion exists; it never writes to errors.
       */
      public static Object convertType( String propertyName,
                                    String value,
                                    Class propertyType,
                                    Hashtable errors )
  {

    Object ret = convertType( propertyType, value, true );
    if ( ret == null )
    {
      if ( logger.isDebugEnabled() )
        logger.debug( new StringBuffer().append( "## BeanUtil: \"" ).append( propertyName ).append( "\": Don't know how to convert String to " ).append( propertyType.toString() ).toString() );
    }

    return ret;

  }
  


  /* ---------------------------------------------------------------------- */
  /* protected                                                              */
  /* ---------------------------------------------------------------------- */
  protected static final void logStackTrace( Throwable t )
  {
    // Renders the full stack trace into a String so it reaches the logger as a single error entry.
    StringWriter stack = new StringWriter( 1000 );
    t.printStackTrace( new PrintWriter( stack ) );
    logger.error( stack.toString() );
  }
 

    /**
     * Same walk as setPropertiesFromRequest, with the same encoding and skip rules, but each
     * parameter goes to processParameterEm2go so table cells use the shifted column.
     */
    public static void setPropertiesFromRequestEm2go( Object bean,
    ServletRequest request,Hashtable errors, String charEncoding )
    {

        try {
            request.setCharacterEncoding(charEncoding);
        }
        catch(UnsupportedEncodingException e)
        {
        logger.error("UnsupportedEncodingException message: "+ e.getMessage(),e  );
        }
        
    Enumeration parameterNames = request.getParameterNames();
    while ( parameterNames.hasMoreElements() )
    {
      String name = (String)parameterNames.nextElement();
      if ( isSpecialParameter(name) )
      {
        if ( logger.isDebugEnabled() )
          logger.debug( new StringBuffer().append( "## BeanUtil: skipping cabo parameter \"" ).append( name ).append( "\"" ).toString() );
        continue;
      }

      String value = request.getParameter(name);
      processParameterEm2go( bean, name, value, errors );
    }

    if ( logger.isDebugEnabled() )
      dumpErrors(errors);

    }
  

  

    /**
     * Same routing and error reporting as processParameter; only colon names differ, going to
     * setTableCellValueEm2go.
     */
    public static void processParameterEm2go( Object bean, String parameterName, String parameterValue, Hashtable errors )
        {
          try
          {
            if ( parameterName.indexOf(':') == -1 )
              setBeanProperty( bean, parameterName, parameterValue, errors );
            else
              setTableCellValueEm2go( bean, parameterName, parameterValue, errors );
          }
          catch (NumberFormatException e)
          {
            errors.put(parameterName, "Please enter a valid number");
          }
          catch (InvocationTargetException e)
          {
            Throwable targetException = e.getTargetException();
            String msg = targetException.getMessage();
            if ( msg == null )
              msg = targetException.toString();
            errors.put( parameterName, msg );
          }
          catch ( Exception e )
          {
            if ( logger.isDebugEnabled() )
              logStackTrace( e );
        
            errors.put ( parameterName, e.toString() );
          }
        }
        
  
  
  /**
   * Same property lookup and type checks as setTableCellValue, but the name is passed on to
   * setCellValueEm2go.
   */
  public static void setTableCellValueEm2go( Object bean,
                                        String parameterName,
                                        String parameterValue,
                                        Hashtable errors )
    throws IntrospectionException,
           InvocationTargetException,
           IllegalAccessException
  {
    StringTokenizer tokenizer = new StringTokenizer( parameterName, ":" );

    String tableProp = tokenizer.nextToken();
    Object obj = readBeanProperty( bean, tableProp );
    if ( obj == null )
    {
      // if property was null, error should be logged already
      return;
    }

    if ( !(obj instanceof TwoDDataSource) )
    {
      if ( logger.isDebugEnabled() )
        logger.debug( new StringBuffer().append( "## BeanUtil: warning: property " ).append( tableProp ).append( " of " ).append( bean.getClass().getName() ).append( " is not an instance of TwoDDataSource" ).toString() );

      return;
    }
 
     TwoDDataSource dataSource = (TwoDDataSource) obj;

     setCellValueEm2go( dataSource, parameterName, parameterValue, errors );

  }



  /**
   * Parses table:column:row like setCellValue, with the same skipped names and row offset, but
   * writes to the column plus one: table:2:5 with first visible row 10 calls setDataAt(15, 3,
   * value).
   */
  public static void setCellValueEm2go( TwoDDataSource dataSource, 
				   String parameterName,
				   String parameterValue,
				   Hashtable errors )
    throws IntrospectionException,
	   InvocationTargetException,
	   IllegalAccessException
  {

    StringTokenizer tokenizer = new StringTokenizer( parameterName, ":" );
    // initial token is the property name skip it
    tokenizer.nextToken(); 
    String temp1 = tokenizer.nextToken();

    if ( temp1.equals( "length" ) ||
	 temp1.equals( "selected" ) ||
	 temp1.equals( "selectMode" ) )
    {
      if ( logger.isDebugEnabled() )
        logger.debug( new StringBuffer().append( "## BeanUtil: skipping cabo parameter \"" ).append( parameterName ).append( "\"" ).toString() );
      return;
    }
  
    int columnIndex = Integer.parseInt( temp1 );
    String temp2 = tokenizer.nextToken();
    int rowIndex = Integer.parseInt( temp2 );

    int indexOfFirstVisibleRow = 0;
    if ( dataSource instanceof TableUIDataSource )
    {
      int temp = ((TableUIDataSource) dataSource).getIndexOfFirstVisibleRow();
      if ( temp != -1 )
        indexOfFirstVisibleRow = temp;
    }

    // Both the row offset and the extra column are added here; a column of 0 in the name therefore
    // writes data column 1.
    dataSource.setDataAt( indexOfFirstVisibleRow + rowIndex, columnIndex + 1, parameterValue );

  }
                              
  
    /**
     * Wrapper classes that convertType and setBeanProperty load on first use and then reuse; a
     * null field only means not yet loaded.
     */
    static Class booleanClass;
  static Class byteClass;
  static Class characterClass;
  static Class shortClass;
  static Class integerClass;
  static Class floatClass;
  static Class longClass;
  static Class doubleClass;
  static Class stringClass;
  
  /**
   * Loads a class by name; a ClassNotFoundException is rethrown as NoClassDefFoundError, an Error
   * that the Exception catch in processParameter does not intercept.
   */
  static Class loadClass( String className )
  {
	  try {
		  return Class.forName( className );
	  } catch ( ClassNotFoundException e ) {
		  throw new NoClassDefFoundError( e.getMessage() );
	  }
  }
}
