// A stand-in for the web page framework's Page, written from its callers here.
package oracle.cabo.servlet;

import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;

import oracle.cabo.servlet.state.State;

/**
 * A page of the application: its name (such as "login/LoginPage") and its string properties,
 * which travel in the page's URL. A page may also carry a state kept on the server.
 */
public class Page
{
  /** The page property that carries the token of the page's state. */
  public static final String STATE_PROPERTY = "_uixState";

  public Page(String name)
  {
    this(name, null);
  }

  public Page(String name, Dictionary properties)
  {
    _name = name;
    if (properties != null)
    {
      for (Enumeration e = properties.keys(); e.hasMoreElements();)
      {
        Object key = e.nextElement();
        Object value = properties.get(key);
        if (value != null)
          _properties.put(key.toString(), value.toString());
      }
    }
  }

  public String getName()
  {
    return _name;
  }

  public String getProperty(String key)
  {
    return (key == null) ? null : (String) _properties.get(key);
  }

  /** Sets a property; a null value removes it. */
  public void setProperty(String key, String value)
  {
    if (value == null)
      _properties.remove(key);
    else
      _properties.put(key, value);
  }

  public Dictionary getProperties()
  {
    return _properties;
  }

  public void clearProperties()
  {
    _properties.clear();
    _state = null;
  }

  public State getState()
  {
    return _state;
  }

  public void setState(State state)
  {
    _state = state;
    setProperty(STATE_PROPERTY, (state == null) ? null : state.getToken());
  }

  public boolean equals(Object o)
  {
    if (!(o instanceof Page))
      return false;
    Page p = (Page) o;
    return ((_name == null) ? (p._name == null) : _name.equals(p._name)) &&
           _properties.equals(p._properties);
  }

  public int hashCode()
  {
    return ((_name == null) ? 0 : _name.hashCode()) ^ _properties.hashCode();
  }

  public String toString()
  {
    return "Page[" + _name + _properties + "]";
  }

  private final String _name;
  private final Hashtable _properties = new Hashtable();
  private State _state;
}
