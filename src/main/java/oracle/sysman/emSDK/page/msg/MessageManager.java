package oracle.sysman.emSDK.page.msg;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * The messages that pages of a session hand to the pages they redirect to: appendToURL keeps the
 * message in the session and names it in the URL (parameter emMsgId); the page at that URL finds
 * it with peekMessage. Messages not read for an hour are dropped.
 */
public class MessageManager
{
  public static final String MSG_ID_PARAM = "emMsgId";
  private static final String SESSION_ATTR = MessageManager.class.getName();
  /**
   * This is one hour in milliseconds: 60 * 60 * 1000 = 3,600,000.
   */
  private static final long MAX_AGE = 60 * 60 * 1000L;

  private final Map messages = new HashMap();
  private long nextId = 1;

  private MessageManager ()
  {
  }

  /**
   * The manager of the request's session.
   */
  public static MessageManager getInstance (HttpServletRequest request)
  {
    HttpSession session = request.getSession();
    // Locking the session keeps concurrent requests of one session from making two managers.
    synchronized (session)
    {
      MessageManager mm = (MessageManager)session.getAttribute(SESSION_ATTR);
      if (mm == null)
      {
        mm = new MessageManager();
        session.setAttribute(SESSION_ATTR, mm);
      }
      return mm;
    }
  }

  /**
   * Keeps the message and returns the URL that names it.
   */
  public synchronized String appendToURL (String url, InterPageMessage message)
  {
    long now = System.currentTimeMillis();
    // Expired messages are removed only here, when a message is added. peekMessage renews the time
    // of the message it finds.
    for (Iterator it = messages.values().iterator(); it.hasNext(); )
    {
      if (now - ((InterPageMessage)it.next()).lastAccessedTime > MAX_AGE)
        it.remove();
    }
    // Ids count up from 1 within the session.
    String id = Long.toString(nextId++);
    message.setID(id);
    message.lastAccessedTime = now;
    messages.put(id, message);
    // "a.jsp" gives "a.jsp?emMsgId=1", and "a.jsp?x=2" gives "a.jsp?x=2&emMsgId=1".
    return url + (url.indexOf('?') < 0 ? "?" : "&") + MSG_ID_PARAM + "=" + id;
  }

  /**
   * The message that the request's URL names (it stays for later requests), null when none.
   */
  public static InterPageMessage peekMessage (HttpServletRequest request)
  {
    String id = request.getParameter(MSG_ID_PARAM);
    if (id == null)
      return null;
    // getSession(false) is used so that looking for a message never creates a session.
    HttpSession session = request.getSession(false);
    MessageManager mm = session == null ? null : (MessageManager)session.getAttribute(SESSION_ATTR);
    if (mm == null)
      return null;
    synchronized (mm)
    {
      InterPageMessage msg = (InterPageMessage)mm.messages.get(id);
      if (msg != null)
        msg.lastAccessedTime = System.currentTimeMillis();
      return msg;
    }
  }
}
