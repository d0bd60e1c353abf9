package oracle.sysman.emSDK.chart;

import java.util.Date;

/**
 * One time point holding per-series values plus optional min and max arrays, all indexed by
 * series.
 */
public class ChartTimeRow
{
	private Date m_time;
	private Object[] m_data;
	private Object[] m_min;
	private Object[] m_max;

	public ChartTimeRow(Date time)
	{
		setTime(time);
	}

	/**
	* Sets the time (assumed to be the row's key value).
	*/
	public void setTime(Date time)
	{
		m_time = time;
	}

	public Date getTime()
	{
		return m_time;
	}

	/**
	 * Replaces the data array and leaves min and max unchanged.
	 */
	public void setData(Object[] data)
	{
		m_data = data;
	}

	public void setData(Object[] data, Object[] min, Object[] max)
	{
		m_data = data;
		m_min = min;
		m_max = max;
	}

	/*
	* Combine old data set with new data
	* rather than replacing the data set
	* as the method setData() does
	*/

	public void updateData(Object[] data, Object[] min, Object[] max)
	{
		// The first call adopts the caller's array; later calls copy non-null entries into it by
		// index.
		if(m_data ==  null)
			m_data = data;
		else {
			// Extra incoming entries beyond the existing length are dropped, and null entries keep
			// the old value.
			for (int i = 0;i < m_data.length;i ++) {
				if (i < data.length)
					if (data[i] != null)
						m_data[i] = data[i];
				}
		}


		// A null min replaces the stored min, clearing it, unlike the data and max branches.
		if(m_min ==  null || min == null)
			m_min = min;
		else {
			for (int i = 0;i < m_min.length;i ++) {
				if (i < min.length)
					if (min[i] != null)
						m_min[i] = min[i];
				}
		}

		if(m_max ==  null)
			m_max = max;
		else {
			for (int i = 0;i < m_max.length;i ++) {
				if (i < max.length)
					if (max[i] != null)
						m_max[i] = max[i];
				}
		}
	}

	public Object[] getData()
	{
		return m_data;
	}

	public Object[] getMin()
	{
		return m_min;
	}

	public Object[] getMax()
	{
		return m_max;
	}
}
