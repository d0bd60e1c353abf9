/*
 * Package-private holder of public fields that describe a metric threshold definition; strings
 * start empty, numbers at zero, flags false, and numOccurences at 1.
 */
package oracle.sysman.eml.mntr.metrics;

class MetricThrDefObj
{
  public String metricGuid = "";
  public String targetGuid = "";
  public String metricName = "";
  public String metricColumn = "";
  public String metricColumnLabel = "";
  public int metricType = 0;
  public String keyColumn = "";
  public boolean hasColumn =  false;
  public String collName = "";
  public int warningOperator = 0;
  public int criticalOperator = 0;
  public String opString = "";
  public int numOccurences = 1;
  public int numKeys = 0;
  public boolean keyOnly =  false;
}
