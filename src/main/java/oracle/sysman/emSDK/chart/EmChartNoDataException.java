package oracle.sysman.emSDK.chart;

/**
 *   Exception class indicating that no data rows were returned.
 * 
 **/
public class EmChartNoDataException extends Exception
{
  
  /**
   * Standard constructor.
   */
  public EmChartNoDataException()
  {
    super();
  }

  /**
   * Constructor accepting a custom error message.
   */
  public EmChartNoDataException(String s)
  {
    super(s);
  }
  
}
