/*
 * Reads the first dispatcher entry and three shared-server parameters from the host's init
 * parameters into public fields, and writes them back. The constructor runs load(), which drops
 * anything after the entry's first comma, splits the top-level "(key=value)" groups with parse(),
 * and fills each value together with an include flag. getValue() and getIntValue() find keys by
 * prefix, and getIntValue() returns -1 when a key is absent. UI code edits the fields directly.
 * save() rebuilds the entry with constructMtsDispatchersEntry(), attaches the comma tail and the
 * second entry again, and updates the three separate parameters.
 */
package oracle.sysman.assistants.dbca.ui;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;

import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;

/**
 * This class represents the part of the parameters related to MTS setting.
 *
 */
public class MtsAttributes
{
  public String m_protocol;
  /**
   * For the values read from the dispatcher entry, load() stores -1 when the key is absent or not
   * an integer and clears the matching m_incl flag.
   */
  public boolean m_inclNumDispatchers;
  public int m_numDispatchers;
  public boolean m_inclMaxConnPerDispatcher;
  public int m_maxConnPerDispatcher;
  /**
   * Holds either the raw "mul" text or, when that key is absent, the localized OFF label.
   * constructMtsDispatchersEntry() compares it with the resource-bundle labels.
   */
  public String m_multiplexing;
  // Connection pool and ticks
  public boolean m_connectionPool;
  /**
   * This is -1 when the entry has no tick key. A tick value alone is enough to set
   * m_connectionPool in load().
   */
  public int m_tickSeconds;
  public boolean m_inclInConnTimeoutTicks;
  public int m_inConnTimeoutTicks;
  public boolean m_inclOutConnTimeoutTicks;
  public int m_outConnTimeoutTicks;

  public boolean m_inclSessions;
  public int m_sessions;

  public boolean m_inclService;
  public String m_serviceName;

  public boolean m_inclListeners;
  /**
   * constructMtsDispatchersEntry() passes this array to setDispatcherListeners() every time it
   * runs, even when the array is null.
   */
  public String[] m_listeners;

  public boolean m_inclMaxDispatchers;
  /**
   * This value and the server counts below come from their own DBParameters, not from the
   * dispatcher entry. load() leaves a value unchanged when its parameter is missing or blank.
   */
  public int m_maxDispatchers;

  public boolean m_inclServers;
  public int m_servers;

  public boolean m_inclMaxServers;
  public int m_maxServers;

  private Host m_host;

  /**
   * Constructor.
   *
   * @param host the host object
   */
  public MtsAttributes(Host host)
  {
    m_host = host;
    // The host must be non-null and have its init parameters ready, because load() reads them at
    // once.
    load();
  }

  /**
   * Returns the m_host.
   *
   * @return the host.
   */
  public Host getHost()
  {
    return m_host;
  }

  /**
   * Loads the host object to the MTS attributes.
   */
  public void load()
  {
    InitParamAttributes initParams = m_host.getInitParamAttributes();
    /*
     * dispatchers=(protocol=TCP) (dis=2)  
     * dispatchers=(protocol=TCPS) (dis=2)  
     * dispatchers=(protocol=TCP) (dis=2) (tick=3) (pool=true)  
     * dispatchers=(protocol=TCP) (dis=2) (tick=3) (pool=(in)) 
     * dispatchers=(protocol=TCP) (dis=2) (tick=3) (pool=(out)) 
     * dispatchers=(protocol=TCP) (dis=2) (tick=3) (pool=(in=5)(out=6))
     */
    String mtsDispEntry = initParams.getMtsDispatcherEntry((short) 0);

    // For example, "(protocol=TCP)(dis=2), X" is parsed as "(protocol=TCP)(dis=2)". save() later
    // appends the " X" part after the rebuilt entry.
    int idx = mtsDispEntry.indexOf(",");
    if(idx != -1) // with giop
    {
      // make sure not to include the giop information
      mtsDispEntry = mtsDispEntry.substring(0, idx).trim();
    }

    Hashtable mtsDispatcherParams = parse(mtsDispEntry);

    // When the entry is malformed or has no pairs, every field keeps its earlier value. On the
    // first load those are Java defaults, so m_protocol is null.
    if (mtsDispatcherParams == null)
    {
      return;
    }

    m_protocol = getValue("mts_protocol", mtsDispatcherParams);
    // For example, "(dis=2)" is stored under the key "DIS", which the prefix "DIS" finds, so this
    // gives 2 with the include flag set. A missing key gives -1 and the flag is cleared.
    m_numDispatchers = getIntValue("mts_num_dispatchers", mtsDispatcherParams);
    if (m_numDispatchers == -1) // 0 value must be allowed
    {
      m_inclNumDispatchers = false;
    }
    else
    {
      m_inclNumDispatchers = true;
    }
    m_maxConnPerDispatcher = getIntValue("mts_max_conn_per_dispatcher", mtsDispatcherParams);
    if (m_maxConnPerDispatcher == -1) // 0 value must be allowed
    {
      m_inclMaxConnPerDispatcher = false;
    }
    else
    {
      m_inclMaxConnPerDispatcher = true;
    }

    m_multiplexing = getValue("mts_multiplexing", mtsDispatcherParams);
    // The OFF label stands for "no multiplexing". constructMtsDispatchersEntry() omits the mul
    // group when it sees this label.
    if (m_multiplexing.equals(""))
    {
      ResourceBundle rbundle = (UIResource.getUIResource()).getResource();
      m_multiplexing = rbundle.getString("CONN_POOL_OFF_LABEL");
    }
    
    m_tickSeconds = getIntValue("mts_tick_seconds", mtsDispatcherParams);

    // parse() splits only at the outermost parentheses, so "(pool=(in=5)(out=6))" arrives here as
    // the text "(in=5)(out=6)".
    String connectionPool = getValue("mts_connection_pool", mtsDispatcherParams);
    // The comparisons ignore case, so "(pool=true)" and "(pool=TRUE)" both include both directions,
    // each with a timeout of 1, as save() writes it.
    if (connectionPool.equals("") ||
        connectionPool.equalsIgnoreCase("OFF") ||
        connectionPool.equalsIgnoreCase("NO") ||
        connectionPool.equalsIgnoreCase("FALSE"))
    {
      m_inConnTimeoutTicks = -1;
      m_outConnTimeoutTicks = -1;
      m_inclInConnTimeoutTicks = false;
      m_inclOutConnTimeoutTicks = false;
    }
    else if(connectionPool.equalsIgnoreCase("ON") ||
            connectionPool.equalsIgnoreCase("YES") ||
            connectionPool.equalsIgnoreCase("TRUE") ||
            connectionPool.equalsIgnoreCase("BOTH"))
    {
      m_inConnTimeoutTicks = 1;
      m_outConnTimeoutTicks = 1;
      m_inclInConnTimeoutTicks = true;
      m_inclOutConnTimeoutTicks = true;
    }
    else
    {
      m_inConnTimeoutTicks = -1;
      m_outConnTimeoutTicks = -1;
      m_inclInConnTimeoutTicks = false;
      m_inclOutConnTimeoutTicks = false;

      // This handles "(pool=(in=5)(out=6))": IN becomes 5 and OUT becomes 6. A bare "(in)" is
      // read as a timeout of 1.
      Hashtable pool = parse(connectionPool.replaceAll("(?i)\\(\\s*(in|out)\\s*\\)", "($1=1)"));
      // When the inner text does not parse, both directions stay at -1 and excluded, which is the
      // same result as an "off" value.
      if (pool != null)
      {
        m_inConnTimeoutTicks = getIntValue("IN", pool);
        if (m_inConnTimeoutTicks != -1)
        {
          m_inclInConnTimeoutTicks = true;
        }

        m_outConnTimeoutTicks = getIntValue("OUT", pool);
        if (m_outConnTimeoutTicks != -1)
        {
          m_inclOutConnTimeoutTicks = true;
        }
      }
    }

    // Example: "(tick=3)" with no pool key makes this true even though neither direction is
    // included. constructMtsDispatchersEntry() then writes neither tick nor pool.
    m_connectionPool = (m_inclInConnTimeoutTicks  ||
                        m_inclOutConnTimeoutTicks ||
                        m_tickSeconds != -1);

    m_sessions = getIntValue("shared_server_sessions", mtsDispatcherParams);
    if (m_sessions == -1) // 0 value must be allowed
    {
      m_inclSessions = false;
    }
    else
    {
      m_inclSessions = true;
    }

    m_serviceName = getValue("dispatcher_service", mtsDispatcherParams);
    // getValue() returns "" rather than null, so a missing or blank service clears the flag and
    // leaves the name as "".
    if ((m_serviceName != null) && (m_serviceName.trim().length() > 0)) 
    {
        m_inclService = true;
    } 
    else m_inclService = false;

    String listeners = getValue("dispatcher_listeners", mtsDispatcherParams);
    // The entry's text only decides the flag. The names come from the init parameters' listener
    // list, and from the host's list when that is null.
    if ((listeners != null) && (listeners.trim().length() > 0)) 
    {
        m_inclListeners = true;
        if (initParams.getDispatcherListeners() !=null)
            m_listeners = initParams.getDispatcherListeners();
        else  m_listeners = m_host.getListenersToUpdate();
    } 
    else 
    {
        m_inclListeners = false;
        m_listeners =null;
    }


    DBParameter param = initParams.getDBParameter("max_dispatchers");
    // On a missing or blank parameter only the flag is cleared. m_maxDispatchers keeps its old
    // value, which is 0 after construction.
    if (param == null || param.getStringValue().trim().equals(""))
    {
      m_inclMaxDispatchers = false;
    }
    else
    {
      m_maxDispatchers = param.getIntValue();
      // The include flag follows the parameter's own setting, not just the fact that a value is
      // present.
      m_inclMaxDispatchers = param.isInclude();
    }

    param = initParams.getDBParameter("shared_servers");
    if (param == null || param.getStringValue().trim().equals(""))
    {
      m_inclServers = false;
    }
    else
    {
      m_servers = param.getIntValue();
      m_inclServers = param.isInclude();
    }

    param = initParams.getDBParameter("max_shared_servers");
    if (param == null || param.getStringValue().trim().equals(""))
    {
      m_inclMaxServers = false;
    }
    else
    {
      m_maxServers = param.getIntValue();
      m_inclMaxServers = param.isInclude();
    }
  }

  /**
   * Commit the property changes to the host and further down to the parameters objects.
   */
  public void save()
  {
    InitParamAttributes initParams = m_host.getInitParamAttributes();

    // Update DISPATCHERS parameter.
    initParams.setModified(true);
    String mtsDispEntry = initParams.getMtsDispatcherEntry((short) 0);
    // Text after the first comma of the stored entry is kept. For example, "(protocol=TCP), X"
    // becomes the rebuilt entry followed by ", X".
    int idx = mtsDispEntry.indexOf(",");
    if (idx == -1)
    {
      mtsDispEntry = constructMtsDispatchersEntry();
    }
    else
    {
      mtsDispEntry = constructMtsDispatchersEntry() + ", " + mtsDispEntry.substring(idx + 1);
    }
    // add giop information
    String mtsDispGiopEntry = initParams.getMtsDispatcherEntry((short) 1);
    // A non-empty second entry is placed in front, giving "G, <rebuilt entry>".
    if(!mtsDispGiopEntry.equals(""))
    {
      mtsDispEntry = mtsDispGiopEntry + ", " + mtsDispEntry;
    }

    DBParameter param = initParams.getDBParameter("dispatchers");
    if (param != null)
    {
      param.setValue(mtsDispEntry);
    }

    // Set MAX_DISPATCHERS
    param = initParams.getDBParameter("max_dispatchers");
    if (param != null)
    {
      // A value of -1 clears the parameter through the two-argument setter, and the include flag
      // is left alone. Any other value, including 0, is written together with the flag.
      if (m_maxDispatchers != -1)
      {
        param.setValue(m_maxDispatchers);
        param.setInclude(m_inclMaxDispatchers);
      }
      else
      {
        param.setValue("", false);
      }
    }

    // Set SHARED_SERVERS
    param = initParams.getDBParameter("shared_servers");
    if (param != null)
    {
      if (m_servers != -1)
      {
        param.setValue(m_servers);
        param.setInclude(m_inclServers);
      }
      else
      {
        param.setValue("", false);
      }
    }

    // Set MAX_SHARED_SERVERS
    param = initParams.getDBParameter("max_shared_servers");
    if (param != null)
    {
      if (m_maxServers != -1)
      {
        param.setValue(m_maxServers);
        param.setInclude(m_inclMaxServers);
      }
      else
      {
        param.setValue("", false);
      }
    }
  }


  /**
   * Writes only shared_servers. Unlike save(), it has no -1 check and marks the parameters
   * modified even when the parameter is missing.
   */
  public void saveSharedServerParam()
  {
    InitParamAttributes initParams = m_host.getInitParamAttributes();

    // Set SHARED_SERVERS
    DBParameter param = initParams.getDBParameter("shared_servers");
    initParams.setModified(true);

    if (param != null)
    {
        param.setValue(m_servers);
        param.setInclude(m_inclServers);
    }
  }


  /**
   * Parses the given string and returns the key/value pairs in a hashtable.
   * If the string is not in the format of (key=value), null is returned.
   *
   * @param parseStr the string to parse
   * @return the hashtable containing all the key/value pairs
   */
  private Hashtable parse(String parseStr)
  {
    // Tracks the parenthesis depth. A pair is cut out each time the depth returns from 1 to 0, so
    // inner groups stay inside the value text.
    Hashtable entries = new Hashtable(20);

    int startingIdx = 0;
    int leftBraces = 0;
    for (int i=0; i < parseStr.length(); i++)
    {
      if (parseStr.charAt(i) == '(')
      {
        leftBraces++;
        if (leftBraces == 1)
        {
          startingIdx = i;
        }
      }
      else if (parseStr.charAt(i) == ')')
      {
        leftBraces--;
        // A ')' with no matching '(' rejects the whole string.
        if (leftBraces == -1)
        {
          return null;
        }
        else if (leftBraces == 0)
        {
          String nameValue = parseStr.substring(startingIdx + 1, i);
          int idxOfEqual = nameValue.indexOf("=");
          // A group with no '=' or nothing after it, such as "(dis=)", makes the whole parse
          // return null rather than skip the group.
          if (idxOfEqual == -1 || idxOfEqual == nameValue.length() - 1)
          {
            return null;
          }

          String name = nameValue.substring(0, idxOfEqual).trim();
          String value = nameValue.substring(idxOfEqual + 1).trim();
          // Keys are upper-cased and trimmed, and values are trimmed but keep their case. A
          // repeated key replaces the earlier value.
          entries.put(name.toUpperCase(), value);
        }
      }
    }

    // check for unbalanced parentheses.
    if (leftBraces == 0 && entries.size() != 0)
    {
      return entries;
    }

    return null;
  }

  private String getValue(String entryName, Hashtable entries)
  {
    // entry key
    if (entryName.equals("mts_protocol"))
    {
      entryName = "PRO";
    }
    else if (entryName.equals("mts_num_dispatchers"))
    {
      entryName = "DIS";
    }
    else if (entryName.equals("mts_max_conn_per_dispatcher"))
    {
      entryName = "CON";
    }
    else if (entryName.equals("mts_multiplexing"))
    {
      entryName = "MUL";
    }
    else if (entryName.equals("mts_connection_pool"))
    {
      entryName = "POO";
    }
    else if (entryName.equals("mts_tick_seconds"))
    {
      entryName = "TIC";
    }
    else if (entryName.equals("shared_server_sessions"))
    {
      entryName = "SES";
    }
    else if (entryName.equals("dispatcher_listeners"))
    {
      entryName = "LIS";
    }
    else if (entryName.equals("dispatcher_service"))
    {
      entryName = "SER";
    }
    else
    {
      entryName = entryName.toUpperCase();
    }

    Enumeration enumeration = entries.keys();
    while(enumeration.hasMoreElements())
    {
      String entry = (String)enumeration.nextElement();
      // Any key that starts with the prefix matches, so "DISP" and "DISPATCHERS" both match "DIS",
      // and "LISTENER" and "LIST" both match "LIS". When several keys match, Hashtable enumeration
      // order decides which value is returned.
      if (entry.startsWith(entryName))
      {
        return (String)entries.get(entry);
      }
    }

    return "";
  }

  private int getIntValue(String entryName, Hashtable mtsDispEntries)
  {
    String value = getValue(entryName, mtsDispEntries);

    // -1 marks both an absent key and a non-numeric value. A stored "-1" therefore reads the same
    // as absent.
    if (value.equals(""))
    {
      return -1;
    }

    int intValue;
    try
    {
      intValue = (Integer.valueOf(value)).intValue();
    }
    catch (NumberFormatException e)
    {
      intValue = -1;
    }

    return intValue;
  }

  private String constructMtsDispatchersEntry()
  {
    ResourceBundle rbundle = (UIResource.getUIResource()).getResource();

    // Groups are appended in a fixed order. For example, TCP with 3 dispatchers, tick 3, IN 5 and
    // OUT 1 gives "(protocol=TCP)(disp=3)(tick=3)(pool=(in=5)(out))".
    String mtsDispEntry = "(" + "protocol=" + m_protocol + ")";

    // RAC, add listener property
    if (m_host.isOPS())
    {
        String dbName = m_host.getCommonAttributes().getDBUniqueName();
        mtsDispEntry += "(" + "listener=" + "listeners_" + dbName + ")"; 
    }

    if (m_inclNumDispatchers && m_numDispatchers != -1)
    {
      mtsDispEntry += "(" + "disp=" + m_numDispatchers + ")";
    }

    // A label that matches none of the ON, IN or OUT labels is written as "mul=OFF" by
    // getMultiplexing().
    if (!m_multiplexing.equals(rbundle.getString("CONN_POOL_OFF_LABEL")))
    {
      mtsDispEntry += "(" + "mul=" + getMultiplexing() + ")";
    }

    if (m_connectionPool &&
        (m_inclInConnTimeoutTicks || m_inclOutConnTimeoutTicks))
    {
      // The tick value is left out when it is -1, which happens when the pool came from in/out
      // flags with no tick present.
      if (m_tickSeconds != -1)
      {
        mtsDispEntry += "(" + "tick=" + m_tickSeconds + ")";
      }

      // A timeout of 0 or 1 is written as a bare direction, which load() reads back as 1.
      // Example: in=1 and out=0 give "(pool=true)".
      if (m_inclInConnTimeoutTicks &&
          m_inclOutConnTimeoutTicks &&
          (m_inConnTimeoutTicks == 0 || m_inConnTimeoutTicks == 1) &&
          (m_outConnTimeoutTicks == 0 || m_outConnTimeoutTicks == 1))
      {
        mtsDispEntry += "(" + "pool=" + "true)";
      }
      else
      {
        mtsDispEntry += "(" + "pool=";
        // With only IN included and set to 7, this branch writes "(pool=(in=7))".
        if (m_inclInConnTimeoutTicks)
        {
          if (m_inConnTimeoutTicks == 0 || m_inConnTimeoutTicks == 1)
          {
            mtsDispEntry += "(" + "in)";
          }
          else
          {
            mtsDispEntry += "(" + "in=" + m_inConnTimeoutTicks + ")";
          }
        }
        if (m_inclOutConnTimeoutTicks)
        {
          if (m_outConnTimeoutTicks == 0 || m_outConnTimeoutTicks == 1)
          {
            mtsDispEntry += "(" + "out)";
          }
          else
          {
            mtsDispEntry += "(" + "out=" + m_outConnTimeoutTicks + ")";
          }
        }
        mtsDispEntry += ")";
      }
    }

    if (m_inclMaxConnPerDispatcher && m_maxConnPerDispatcher != -1)
    {
      mtsDispEntry += "(" + "con=" + m_maxConnPerDispatcher + ")";
    }

    if (m_inclSessions && m_sessions != -1)
    {
      mtsDispEntry += "(" + "sess=" + m_sessions + ")";
    }
    
    if (m_inclService && (m_serviceName != null && m_serviceName.trim().length() > 0)) 
    {
        mtsDispEntry += "(" + "serv=" +  m_serviceName + ")";
    }

    if (!m_host.isOPS() && m_inclListeners && (m_listeners != null && m_listeners.length >0)) 
    {
        mtsDispEntry += "(" + "list=" + "listeners_" + m_host.getInitParamAttributes().getDBUniqueName() + ")";
    }
       
    // This side effect runs on every build, so each save() call stores the current listener array
    // in the init parameters.
    m_host.getInitParamAttributes().setDispatcherListeners(m_listeners);

    return mtsDispEntry;
  }

  private String getMultiplexing()
  {
    ResourceBundle rbundle = (UIResource.getUIResource()).getResource();

    // A label that matches none of the three bundle labels falls back to OFF.
    String value = "OFF";
    if (m_multiplexing.equals(rbundle.getString("CONN_POOL_ON_LABEL")))
    {
      value = "ON";
    }
    else if (m_multiplexing.equals(rbundle.getString("CONN_POOL_IN_CONN_LABEL")))
    {
      value = "IN";
    }
    else if (m_multiplexing.equals(rbundle.getString("CONN_POOL_OUT_CONN_LABEL")))
    {
      value = "OUT";
    }

    return value;
  }

}
