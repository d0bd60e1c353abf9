/*
 * Writes a net service entry for the database. The ADDRESS sections of the chosen listeners are
 * taken from listener.ora and wrapped in a DESCRIPTION with the connect data from description.
 * That entry is written under the database's unique name, with its global unique name as the
 * service name. A local listener entry is added when the network utility says one is needed. If
 * the listeners give no address, the step counts as done and writes nothing. NetworkFilesStepOPS
 * reuses addresses and description.
 */
package oracle.sysman.assistants.util.step.network;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.NetAPIException;
import oracle.sysman.assistants.util.NetworkUtils;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepID;

/**
 * Adds the net service name of the database (its global name) to tnsnames.ora of the Oracle home,
 * with the addresses of the listeners the database registers with; the local_listener entry too
 * when a listener is not on the default port.
 */
public class NetworkFilesStep extends Step
{
  private boolean m_bDone = false;

  public NetworkFilesStep()
  {
    this(StepID.UPDATE_NET_FILES);
  }

  protected NetworkFilesStep(StepID id)
  {
    super(id, "Network configuration", 20);
  }

  /**
   * Subclasses may change the connect data. NetworkFilesStepOPS inserts INSTANCE_NAME by replacing
   * ")(SERVICE_NAME" in this text, so that part must stay as written.
   */
  protected String description(CommonAttributes common, String service)
  {
    return "(CONNECT_DATA = (SERVER = DEDICATED)(SERVICE_NAME = " + service + "))";
  }

  protected void executeImpl(StepContext context) throws StepExecutionException, InterruptedException
  {
    CommonAttributes common = context.getCommonAttributes();
    String[] listeners = context.getListenersToUpdate();
    // When no listeners were chosen yet, the context fills its own list first and the step reads
    // it back.
    if (listeners == null)
    {
      context.setListenersToUpdate();
      listeners = context.getListenersToUpdate();
    }
    NetworkUtils net = context.getNetworkUtil();
    try
    {
      String service = common.getGlobalDBUniqueName();
      String alias = common.getDBUniqueName();
      String addresses = addresses(net, listeners);
      // Happens when none of the listeners has an entry with an ADDRESS section in listener.ora.
      if (addresses == null)
      {
        Trace.out("No listener to reach " + service + " through; tnsnames.ora is left as it is");
        m_bDone = true;
        return;
      }
      // The result has the form "(DESCRIPTION = (ADDRESS = ...)(CONNECT_DATA = ...))", with the
      // addresses joined and no separator.
      NetworkUtils.writeEntry(net, alias, "(DESCRIPTION = " + addresses + description(common, service) + ")");
      if (net.needLocalListener(listeners))
        net.addLocalListenerEntry(listeners, NetworkUtils.getLocalListenerEntryName(common.getSID()));
      m_bDone = true;
    }
    catch (NetAPIException e)
    {
      throw new StepExecutionException(e.getMessage());
    }
  }

  /**
   * The (ADDRESS = ...) parts of the listeners, or null when they have none.
   */
  protected static String addresses(NetworkUtils net, String[] listeners)
  {
    // Entries are keyed by listener name; the file is the listener file of this utility's home.
    java.util.LinkedHashMap entries = NetworkUtils.readEntries(net.getFilename(NetworkUtils.LISTENER_FILE));
    StringBuffer sb = new StringBuffer();
    // A null listener array gives no addresses, and so a null result.
    for (int i = 0; listeners != null && i < listeners.length; i++)
    {
      Object value = entries.get(listeners[i]);
      if (value == null)
        continue;
      String[] addrs = NetworkUtils.getSections((String) value, "ADDRESS");
      // Sections are appended in listener order, so two listeners with one address each give both
      // sections back to back.
      for (int j = 0; j < addrs.length; j++)
        sb.append(addrs[j]);
    }
    // An empty result becomes null, which callers read as "no listener to reach".
    return (sb.length() > 0) ? sb.toString() : null;
  }

  public boolean done()
  {
    return m_bDone;
  }

  public void undo()
  {
    m_bDone = false;
  }

  public String getStepLogFileName()
  {
    return "netconfig.log";
  }
}
