package oracle.sysman.emSDK.chart;

import java.util.Date;

/**
 * This class is used internally as data container to store a set of
 * time points and their data values.
 * 
 **/
class EmChartTimeDataContainer
{
  Date[] times;
  Double[][] dataObjects;
  double[][] data;

  EmChartTimeDataContainer()
  {
  }
  
  EmChartTimeDataContainer(Date[] t, Double[][] d)
  {
    times = t;
    dataObjects = d;
  }
  EmChartTimeDataContainer(Date[] t, double[][] d)
  {
    times = t;
    data = d;
  }

  /**
   * Extracts row i as a single-row series, dropping null points; useColumnData[j] records whether
   * time j was kept, so it must be at least times.length long.
   */
  EmChartTimeDataContainer getChartable(int i, boolean[] useColumnData)
  {
    double[][] retData = new double[1][times.length];
    Date[] retTimes = new Date[times.length];

    int length = 0;

    // start by building the chartable data as the full length of the main container
    for (int j = 0; j < times.length; j++)
    {
      if (dataObjects[i][j] != null)
      {
        retTimes[length] = times[j];
        retData[0][length] = dataObjects[i][j].doubleValue();
        ++length;
        useColumnData[j] = true;
      }
      else
        useColumnData[j] = false;
    }

    // once we know how many actual values exist, make a new set of arrays with
    // the exact length
    EmChartTimeDataContainer ret = null;
    // Arrays are reused when nothing was dropped; otherwise they are trimmed, for example 5 times
    // with 2 nulls give arrays of length 3.
    if (length == times.length)
    {
      ret = new EmChartTimeDataContainer(retTimes, retData);
    }
    else
    {
      Date[] tmpTimes = new Date[length];
      double[][] tmpData = new double[1][length];

      for (int j = 0; j < length; j++)
      {
        tmpTimes[j] = retTimes[j];
        tmpData[0][j] = retData[0][j];
      }
      
      ret = new EmChartTimeDataContainer(tmpTimes, tmpData);
    }

    return ret;
  }
}
