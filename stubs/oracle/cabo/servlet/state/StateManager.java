// A stand-in for the web page framework's StateManager, written from its callers here.
package oracle.cabo.servlet.state;

/**
 * Keeps the states of a client's pages.
 */
public interface StateManager
{
  public MutableState getNewState();

  /** The state with this token, or null when it is not (or no longer) kept. */
  public State getState(String token);
}
