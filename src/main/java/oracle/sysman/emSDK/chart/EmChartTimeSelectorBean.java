package oracle.sysman.emSDK.chart;

/**
 * The time selector of a chart page (the timeSelector element): the intervals a user picks from
 * (its attributes) and the time bands shown behind it. The chart renderer draws nothing for it;
 * the page reads its selection.
 */
public class EmChartTimeSelectorBean extends EmChartBean
{
    /**
     * Null until set. Nothing here requires a data source, so callers of getTimebandDataSource
     * must handle null.
     */
    private EmChartTimebandDataSource m_timebandDataSource = null;

    public EmChartTimeSelectorBean()
    {
        // "timeSelector" is the element name this bean stands for.
        super("timeSelector");
    }

    public void setTimebandDataSource(EmChartTimebandDataSource dataSource)
    {
        m_timebandDataSource = dataSource;
    }

    public EmChartTimebandDataSource getTimebandDataSource()
    {
        return m_timebandDataSource;
    }
}
