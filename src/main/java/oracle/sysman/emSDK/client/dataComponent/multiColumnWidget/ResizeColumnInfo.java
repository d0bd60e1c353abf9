package oracle.sysman.emSDK.client.dataComponent.multiColumnWidget;

/** Object to hold info about a resizing column. */
class ResizeColumnInfo
{// start class
	/** default minimum column size, in pixels */
	public static final int		MIN_COL_WIDTH = 56;
	
	/** default weight for expanding object, baseline is 1 */
	public static final int		DEFAULT_WEIGHT = 1;
	
 	/** column number */
 	private int				m_col = -1;
 	
 	/** minimum size, in pixels */
 	private int				m_min = MIN_COL_WIDTH;
 	
 	/** 
 	 * amount column multiplies during resize, 
 	 * sharing the remaining table width with other columns based on assigned weight 
 	 */
 	private int				m_weight = DEFAULT_WEIGHT;
	
	/**
	 * Starts with MIN_COL_WIDTH and DEFAULT_WEIGHT until the setters change them.
	 */
	public ResizeColumnInfo(int p_col)
	{// start constructor
 		m_col = p_col;
 	}// end constructor
	
	public ResizeColumnInfo(int p_col, int p_weight)
	{// start constructor
 		this(p_col);
 		setWeight(p_weight);
 	}// end constructor

 	/**
 	 * The minimum is not checked, so zero or negative values are stored as given.
 	 */
 	public ResizeColumnInfo(int p_col, int p_min, int p_weight)
	{// start constructor
 		this(p_col, p_weight);
 		setMin(p_min);
 	}// end constructor
	
 	// accessors
	public int getCol()
	{// start get col
		return m_col;
	}// end get col
	
	public int getMin()
	{// start get min
		return m_min;
	}// end get min
	
	public void setMin(int p_min)
	{// start set min
		m_min = p_min;
	}// end set min
	
	public int getWeight()
	{// start get weight
		return m_weight;
	}// end get weight
	
	/**
	 * The weight scales this column's share of the spare width, so a zero or negative weight is
	 * rejected with the value as the message.
	 */
	public void setWeight(int p_weight)
	{// start set weight
		// no zero or negative values allowed
		if(p_weight <= 0)
		{
			throw new IllegalArgumentException(new Integer(p_weight).toString());
		}
		
		m_weight = p_weight;
	}// end set weight
}// end class
