/*
 * Collects the outcome of one operation on each of several nodes and reports it as a single
 * exception. setResult records a status, message and exception per node, in the order nodes were
 * first recorded; the getters then answer per node and refuse nodes never recorded, and getMessage
 * joins the message of every node that has one.
 */
package oracle.ops.mgmt.cluster;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An operation run on several nodes (or addresses) that failed on some of them: it carries a
 * status for each node, 0 for success.
 */
public class ClusterOperationException extends Exception
{
   public static final int SUCCESS = 0;
   public static final int ERROR = 1;
   public static final int EXCEPTION = 2;

   /**
    * The three maps share their keys and keep the order in which nodes were first recorded;
    * recording a node again overwrites its values in place.
    */
   private final Map m_status = new LinkedHashMap();
   private final Map m_errors = new LinkedHashMap();
   private final Map m_exceptions = new LinkedHashMap();

   public ClusterOperationException(String msg)
   {
      super(msg);
   }

   /** Records the outcome for one node; a null error means success. */
   public void setResult(String node, String error, Exception ex)
   {
      // An exception outranks an error text. For example, setResult("n1", null, new IOException())
      // gives status 2 and the message "null", since a null exception message is turned into that
      // text.
      int status = ex != null ? EXCEPTION : (error != null ? ERROR : SUCCESS);
      m_status.put(node, Integer.valueOf(status));
      m_errors.put(node, error != null ? error : (ex != null ? String.valueOf(ex.getMessage()) : null));
      m_exceptions.put(node, ex);
   }

   public boolean hasFailures()
   {
      // True when any node has status ERROR or EXCEPTION.
      return m_status.containsValue(Integer.valueOf(ERROR)) || m_status.containsValue(Integer.valueOf(EXCEPTION));
   }

   public String[] getNodes()
   {
      return (String[])m_status.keySet().toArray(new String[0]);
   }

   public int getStatus(String node) throws NoSuchNodeException
   {
      // Lookups go through m_status because the other maps hold null for successful nodes; a node
      // never recorded raises NoSuchNodeException.
      return ((Integer)lookup(m_status, node)).intValue();
   }

   public String getErrorMessage(String node) throws NoSuchNodeException
   {
      lookup(m_status, node);
      return (String)m_errors.get(node);
   }

   public String[] getErrorMessages(String node) throws NoSuchNodeException
   {
      String msg = getErrorMessage(node);
      // A successful node gives an empty array; a multi-line message gives one entry per line.
      return msg == null ? new String[0] : msg.split("\n");
   }

   public Exception getException(String node) throws NoSuchNodeException
   {
      lookup(m_status, node);
      return (Exception)m_exceptions.get(node);
   }

   private static Object lookup(Map map, String node) throws NoSuchNodeException
   {
      Object value = map.get(node);
      if (value == null)
         throw new NoSuchNodeException(node);
      return value;
   }

   public String getMessage()
   {
      // Each node with a message adds a line, so "copy failed" with n2 failing gives "copy
      // failed\nn2: disk full".
      StringBuffer sb = new StringBuffer(super.getMessage());
      for (java.util.Iterator it = m_errors.entrySet().iterator(); it.hasNext(); )
      {
         Map.Entry e = (Map.Entry)it.next();
         if (e.getValue() != null)
            sb.append("\n").append(e.getKey()).append(": ").append(e.getValue());
      }
      return sb.toString();
   }
}
