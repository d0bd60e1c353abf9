// A stand-in for the web page framework's State, written from its callers here.
package oracle.cabo.servlet.state;

/**
 * Values a page keeps on the server between requests; the page's URL carries its token.
 */
public interface State
{
  public String getToken();

  public Object getValue(String key);

  /** Whether the state is no longer kept (its session ended or it was dropped). */
  public boolean isExpired();
}
