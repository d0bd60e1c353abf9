// A stand-in for the web page framework's BeanArrayDataObjectList, written from its callers here.
package oracle.cabo.ui.data.bean;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;

/**
 * A list over an array of Java beans: each item selects the bean's properties by name, through
 * their getters, else the bean's public field of the name (row beans whose columns are fields).
 */
public class BeanArrayDataObjectList implements DataObjectList
{
  public BeanArrayDataObjectList(Object[] beans)
  {
    _beans = (beans == null) ? new Object[0] : beans;
  }

  public int getLength()
  {
    return _beans.length;
  }

  public DataObject getItem(int index)
  {
    final Object bean = _beans[index];
    return new DataObject()
    {
      public Object selectValue(RenderingContext context, Object select)
      {
        return getProperty(bean, select);
      }
    };
  }

  static Object getProperty(Object bean, Object select)
  {
    if (bean == null || select == null)
      return null;
    try
    {
      BeanInfo info = Introspector.getBeanInfo(bean.getClass());
      PropertyDescriptor[] props = info.getPropertyDescriptors();
      for (int i = 0; i < props.length; i++)
      {
        if (props[i].getName().equals(select.toString()))
        {
          Method getter = props[i].getReadMethod();
          return (getter == null) ? null : getter.invoke(bean);
        }
      }
      for (java.lang.reflect.Field field : bean.getClass().getFields())
        if (field.getName().equals(select.toString()))
          return field.get(bean);
      return null;
    }
    catch (IntrospectionException e)
    {
      throw new IllegalStateException(e.toString());
    }
    catch (ReflectiveOperationException e)
    {
      throw new IllegalStateException(e.toString());
    }
  }

  private final Object[] _beans;
}
