// A stand-in for the web page framework's MutableState, written from its callers here.
package oracle.cabo.servlet.state;

/**
 * A state whose values can be changed.
 */
public interface MutableState extends State
{
  public void putValue(String key, Object value);
}
