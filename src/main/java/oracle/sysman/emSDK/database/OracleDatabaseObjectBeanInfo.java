/*
 * Describes OracleDatabaseObject to the JavaBeans introspector, publishing five methods (commit,
 * create, edit, drop and showSQL) and two properties, name and database. Each descriptor is built
 * by reflection against OracleDatabaseObject and collected in a Vector, which is then copied into
 * the returned array, so the array order matches the order of the blocks. Any reflection or
 * introspection failure is turned into an Error, so a renamed or removed member fails at
 * introspection time instead of being left out.
 */
package oracle.sysman.emSDK.database;

import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;
import java.util.Vector;

public class OracleDatabaseObjectBeanInfo extends SimpleBeanInfo
{

  /**
   * getMethod with a null parameter-type array looks up the no-argument form, so adding a
   * parameter to any of these five methods makes its lookup throw and this method raise Error.
   */
  public MethodDescriptor[] getMethodDescriptors()
  {
    Vector vector = new Vector();
    try
    {
      Method method = OracleDatabaseObject.class.getMethod("commit", null);
      MethodDescriptor md = null;
      if (method != null)
      {
        md = new MethodDescriptor(method);
        vector.addElement(md);
      }
    }
    catch (Exception e)
    {
      throw new Error("Missing method: " + e);
    }

    try
    {
      Method method = OracleDatabaseObject.class.getMethod("create", null);
      MethodDescriptor md = null;
      if (method != null)
      {
        md = new MethodDescriptor(method);
        vector.addElement(md);
      }
    }
    catch (Exception e)
    {
      throw new Error("Missing method: " + e);
    }

    try
    {
      Method method = OracleDatabaseObject.class.getMethod("edit", null);
      MethodDescriptor md = null;
      if (method != null)
      {
        md = new MethodDescriptor(method);
        vector.addElement(md);
      }
    }
    catch (Exception e)
    {
      throw new Error("Missing method: " + e);
    }

    try
    {
      Method method = OracleDatabaseObject.class.getMethod("drop", null);
      MethodDescriptor md = null;
      if (method != null)
      {
        md = new MethodDescriptor(method);
        vector.addElement(md);
      }
    }
    catch (Exception e)
    {
      throw new Error("Missing method: " + e);
    }

    try
    {
      Method method = OracleDatabaseObject.class.getMethod("showSQL", null);
      MethodDescriptor md = null;
      if (method != null)
      {
        md = new MethodDescriptor(method);
        vector.addElement(md);
      }
    }
    catch (Exception e)
    {
      throw new Error("Missing method: " + e);
    }

    MethodDescriptor[] methodDescriptors = new MethodDescriptor[vector.size()];
    vector.copyInto(methodDescriptors);
    return methodDescriptors;
  }

  /**
   * PropertyDescriptor(String, Class) requires both a reader and a writer with matching types,
   * which getName/setName and getDatabase/setDatabase provide; removing either setter would raise
   * Error here.
   */
  public PropertyDescriptor[] getPropertyDescriptors()
  {
    Vector vector = new Vector();
    try
    {
      PropertyDescriptor pd = new PropertyDescriptor("name", OracleDatabaseObject.class);
      vector.addElement(pd);
    }
    catch (Exception e)
    {
      throw new Error("Missing property: " + e);
    }

    try
    {
      PropertyDescriptor pd = new PropertyDescriptor("database", OracleDatabaseObject.class);
      vector.addElement(pd);
    }
    catch (Exception e)
    {
      throw new Error("Missing property: " + e);
    }

    PropertyDescriptor[] propertyDescriptors = new PropertyDescriptor[vector.size()];
    vector.copyInto(propertyDescriptors);
    return propertyDescriptors;
  }
}
