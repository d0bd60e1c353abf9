/*
 * Calls a public static method named by the request's "class" and "method" properties, passing the
 * whole request as its only Properties argument, and turns the String[][] it returns into a
 * MetricResult. Class and method are looked up again on every call; only the Properties Class
 * object is kept, in a static field. Any failure in lookup or invocation reaches the caller as a
 * FetchletException.
 */
package oracle.sysman.emd.fetchlets;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Properties;

import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.emd.fetchlet.Fetchlet;
import oracle.sysman.emSDK.emd.fetchlet.FetchletException;
import oracle.sysman.emSDK.emd.fetchlet.MissingParameterException;

/**
 * Implements generic fetchlet that can wrap any java method.
 * The method must be publicly accessible and static
 * and accept one Properties object as argument.  It must return
 * a String[][] representing the metric response.
 *
 * Metric extension properties would look like this:
 * class=Java Class Name of the wrapper method
 * method=Java name of the wrapper method
 */
public class JavaWrapperFetchlet implements Fetchlet
{
  // cache this so we don't have to look it up every time
  static Class propertiesClass;

  /**
   * Both properties are checked before any reflection, so a missing one gives a
   * MissingParameterException rather than a wrapped FetchletException.
   */
  public MetricResult getMetric(Properties request) throws FetchletException
  {
    String className;
    if ((className = request.getProperty("class")) == null)
    {
      throw new MissingParameterException("missing class");
    }

    String methodName;
    if ((methodName = request.getProperty("method")) == null)
    {
      throw new MissingParameterException("missing method");
    }

    String[][] methodReturn = null;

    // find the method and call it
    Class clazz = null;
    try
    {
      clazz = Class.forName(className);
      // getMethod matches parameter types exactly, so a method declared with Object or a
      // Properties subclass as its parameter is not found.
      Class[] paramTypes = {propertiesClass==null? (propertiesClass=classForName("java.util.Properties")):
                            propertiesClass};
      Method method = clazz.getMethod(methodName, paramTypes);

      Object[] params = {request};
      // The null receiver only works for static methods; a returned value of another type fails at
      // the cast, and both failures are caught below.
      methodReturn = (String[][])method.invoke(null,params);
    }
    catch (InvocationTargetException e)
    {
      // Unwrapping means the caller sees the exception thrown inside the wrapped method, not the
      // reflection wrapper around it.
      throw new FetchletException(e.getTargetException());
    }
    catch (Throwable e)
    {
      throw new FetchletException(e);
    }

    // massage the return string array into a metric result
    if (methodReturn == null) methodReturn = new String[0][0];
    MetricResult result = new MetricResult();
    // Rows may be ragged: a return of {{"a","b"},{"c"}} gives two rows, the first with columns 0
    // and 1 set, the second with only column 0.
    for (int r=0; r<methodReturn.length; ++r)
    {
      ValueRow row = result.addValueRow();
      for (int c=0; c<methodReturn[r].length; ++c)
      {
        row.setValue(c,methodReturn[r][c]);
      }
    }

    return result;
  }

  /**
   * Turns the checked ClassNotFoundException into an Error, so the lookup can sit inline in an
   * expression; in getMetric that Error is still caught by the Throwable handler.
   */
  static Class classForName(String name)
  {
      Class c;
      try
      {
          c = Class.forName(name);
      }
      catch (ClassNotFoundException e)
      {
          // should never get here
          throw new NoClassDefFoundError(e.getMessage());
      }
      return c;

  }
}
