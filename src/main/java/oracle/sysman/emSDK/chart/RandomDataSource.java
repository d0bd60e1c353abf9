package oracle.sysman.emSDK.chart;

import java.util.Date;
import java.util.Random;

/**
 * Use this class to generate a random data source.
 */
public class RandomDataSource {

	private int m_rangeHours;
	private int m_deltaTimeMinutes;
	private String[] m_keys;
	private String[] m_dataColumns;
	private Date m_startDate;
	private boolean m_spread = true;
	private double m_dataMin;
	private double m_dataMax;

  /**
   * Returns a pre-configured random datasource.
   * @return The random datasource.
   */
	public static SimpleChartDataSource getData(int hours, int deltaMin, String[] keys, String []cols, double min, double max) {
		RandomDataSource ds = new RandomDataSource(hours, deltaMin, keys, cols, min, max);
		return ds.getDataSource();
	}

  /**
   * constructor
   * @param hours The number of hours of values (along the vertical time axis).
   * @param deltaMin The time interval between readings in minutes
   * @param keys The group keys (random data is grouped by key).
   * @param cols The names of the data columns for each group.
   * @param min The minimum value of the data (inclusive).
   * @param max The maximum value of the data (exclusive).
   */
	public RandomDataSource(int hours, int deltaMin, String[] keys, String []cols, double min, double max) {
		m_rangeHours = hours;
		m_deltaTimeMinutes = deltaMin;
		m_keys = keys;
		m_dataColumns = cols;
		m_dataMin = min;
		m_dataMax = max;
	}

  /**
   * Retrieve a randomly generated data source.
   * @return A SimpleChartDataSource filled with random data.
   */
	public SimpleChartDataSource getDataSource() {

		// #rows per 60 minute period
		int pointsPerHour = 60 / m_deltaTimeMinutes;
		// #time points per key
		int numPoints = pointsPerHour * m_rangeHours;  
		int numKeys = m_keys.length;
		int numColumns = m_dataColumns.length;
		// #data series
		int numSeries = numKeys * numColumns;

		Date baseDate = m_startDate == null ? new Date() : m_startDate;

		// Data array [row][col]
		Object[][] ranRows = new Object[numPoints*numKeys][2+numColumns];

		// The value range is split into equal bands, one per series; for example 0 to 100 over 4
		// series gives bands of 25, each starting at 0, 25, 50 and 75.
		double delta = (m_dataMax - m_dataMin) /  numSeries;

		double[] seriesMin = new double[numSeries];

		double last=m_dataMin - delta;
		for (int i=0; i<numSeries; i++) {
			last += delta;
			seriesMin[i] = last;
		}

		Random ran = new Random();
		int row=0;
		int series=0;
		for (int i=0; i<numPoints; i++) {
			for (int j=0; j<numKeys; j++) {
				// add time for this row
				ranRows[row][0] = baseDate;
				ranRows[row][1] = m_keys[j];
				for (int k=0; k<numColumns; k++) {
					// Each value falls within its series' band, between its lower bound and one
					// band width above it, so the series do not overlap.
					ranRows[row][k+2] = new Double(seriesMin[series] + (ran.nextDouble() * delta));
					// The series counter wraps around after the last series, so the same series
					// gets the same band on every row.
					series = (series == (numSeries-1)) ? 0 : series+1;
				} 
				row++;
			}
			// Every key in a time step shares one timestamp; the next step starts deltaMin minutes
			// later.
			baseDate = new Date(baseDate.getTime() + (m_deltaTimeMinutes*60*1000));
		}
		

		SimpleChartDataSource ranDS = 
			new SimpleChartDataSource(ranRows);

		return ranDS;
	}
}
