package oracle.sysman.emSDK.chart;

/**
 * A target whose data a chart shows: its name and type, and whether the chart's source is
 * connected to it (the agent and SQL targets keep their connections).
 */
public class ChartTarget
{
    private String m_name;
    private String m_type;
    /**
     * False until setConnected is called. This class opens and closes nothing.
     */
    private boolean m_connected = false;

    public ChartTarget(String name, String type)
    {
        m_name = name;
        m_type = type;
    }

    public String getName()
    {
        return m_name;
    }

    public String getType()
    {
        return m_type;
    }

    public boolean isConnected()
    {
        return m_connected;
    }

    public void setConnected(boolean connected)
    {
        m_connected = connected;
    }
}
