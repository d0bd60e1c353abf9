/*
 * Holds the fetch and execute statistics for one invocation of a SQL component and averages them
 * over the hits of the URL that owns the component. setSqlStats records the values on the
 * invocation and passes the same values to the owning WebappJ2eeUrlSql, which adds them to its
 * running totals. Calling it twice for one invocation therefore replaces the invocation's figures
 * but counts them twice in the component. Every average returns 0 when the URL has no hits.
 */
package oracle.sysman.eml.webapp.data;

public class WebappJ2eeUrlSqlInvocation extends WebappJ2eeUrlComponentInvocation
{
  double fetchCount;
  double fetchTime;
  double execCount;
  double execTime;

  public WebappJ2eeUrlSqlInvocation(WebappJ2eeUrlComponent component, String key,
                                    String parentKey, double totalTime,
                                    double subTime, double hits)
  {
    super(component, key, parentKey, totalTime, subTime, hits);
  }

  /**
   * The cast throws ClassCastException if the invocation was built for a component that is not a
   * WebappJ2eeUrlSql.
   */
  public WebappJ2eeUrlSql
    getSqlComponent()
    { return (WebappJ2eeUrlSql)getComponent(); }

  public void
    setSqlStats(double fetchCountDelta, double fetchTimeDelta,
                double execCountDelta, double execTimeDelta)
  {
    // stash away the sql stats for get*PerHit
    fetchCount = fetchCountDelta;
    fetchTime = fetchTimeDelta;
    execCount = execCountDelta;
    execTime = execTimeDelta;

    // set the data again for sharing with overall SQL object pool
    getSqlComponent().setSqlStats(fetchCountDelta, fetchTimeDelta, 
                                  execCountDelta, execTimeDelta);

  }

  public double getAvgFetchCountPerHit()
    {return (getComponent().getURLParent().getTotalHits() > 0) ? fetchCount/getComponent().getURLParent().getTotalHits() : 0;}
  public double getAvgFetchTimePerHit()
  {return (getComponent().getURLParent().getTotalHits() > 0) ? fetchTime/getComponent().getURLParent().getTotalHits() : 0;}
  public double getAvgExecCountPerHit()
  {return (getComponent().getURLParent().getTotalHits() > 0) ? execCount/getComponent().getURLParent().getTotalHits() : 0;}
  public double getAvgExecTimePerHit()
  {return (getComponent().getURLParent().getTotalHits() > 0) ? execTime/getComponent().getURLParent().getTotalHits() : 0;}
  public double
    getAvgOtherTimePerHit()
  { 
    // Time not spent executing or fetching, clamped at 0 because exec plus fetch can exceed
    // totalTime: 10 - 6 - 5 = -1 becomes 0.
    double other = totalTime - execTime - fetchTime; 
    if (other < 0) other = 0; 
    return (getComponent().getURLParent().getTotalHits() > 0) ? other/getComponent().getURLParent().getTotalHits() : 0;
  }
  /**
   * Gives the same value as getAvgExecCountPerHit, since it also divides by the URL's hits rather
   * than by this invocation's hits.
   */
  public double getAvgExecCount() {return (getComponent().getURLParent().getTotalHits() > 0) ? execCount/getComponent().getURLParent().getTotalHits() : 0;}
  public double getAvgFetchCount() {return (getComponent().getURLParent().getTotalHits() > 0) ? fetchCount/getComponent().getURLParent().getTotalHits() : 0;}
}
