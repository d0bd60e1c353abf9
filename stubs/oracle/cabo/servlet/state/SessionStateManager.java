// Part of the stand-in for the web page framework's state support (its StateManager in the HTTP session), written from its callers here.
package oracle.cabo.servlet.state;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.http.HttpSession;

/**
 * A state manager kept in the HTTP session; it keeps the most recent states only.
 */
public class SessionStateManager implements StateManager, Serializable
{
  /** The state manager of the session; null when there is no session. */
  public static StateManager getStateManager(HttpSession session)
  {
    if (session == null)
      return null;
    synchronized (session)
    {
      SessionStateManager manager = (SessionStateManager) session.getAttribute(_ATTRIBUTE);
      if (manager == null)
      {
        manager = new SessionStateManager();
        session.setAttribute(_ATTRIBUTE, manager);
      }
      return manager;
    }
  }

  public synchronized MutableState getNewState()
  {
    SessionState state = new SessionState(Long.toString(++_counter, 36));
    _states.put(state.getToken(), state);
    return state;
  }

  public synchronized State getState(String token)
  {
    return (token == null) ? null : (State) _states.get(token);
  }

  private synchronized boolean _isKept(SessionState state)
  {
    return _states.get(state.getToken()) == state;
  }

  /** One state: its values, while the manager keeps it. */
  private final class SessionState implements MutableState, Serializable
  {
    SessionState(String token)
    {
      _token = token;
    }

    public String getToken()
    {
      return _token;
    }

    public synchronized Object getValue(String key)
    {
      return _values.get(key);
    }

    public synchronized void putValue(String key, Object value)
    {
      _values.put(key, value);
    }

    public boolean isExpired()
    {
      return !_isKept(this);
    }

    private final String _token;
    private final Map _values = new HashMap();
  }

  private static final String _ATTRIBUTE = SessionStateManager.class.getName();
  private static final int _MAX_STATES = 50;

  private long _counter;
  private final Map _states = new LinkedHashMap()
  {
    protected boolean removeEldestEntry(Map.Entry eldest)
    {
      return size() > _MAX_STATES;
    }
  };
}
