package oracle.sysman.util.jdk;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Time;
import java.sql.Types;
import java.text.CollationKey;
import java.text.Collator;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.RuleBasedCollator;
import java.util.Random;
import java.util.TimeZone;
import java.util.Vector;

import oracle.bali.share.sort.Comparator;
import oracle.bali.share.sort.DateComparator;

import org.apache.log4j.Category;

/**
* A Vector class sub-classed to provide data sorting functionality.
* Different algorithms are used to sort based on the data types specified
* by columns.
* <p>Note: data columns are identified by 0-indexed integer column numbers.
* The data domain of this class is in Vector objects which have elements
* that correspond to the column number of a given index.
* <p>The list of Vectors is sorted by one column at a time, using the
* data type registered for that column in the "column type" vector.
* For example the following sorts the list of vectors stored in a
* <code>SortVector</code> by the first element in each vector (0-index).
* <pre>
*
* // The total list of Vectorx
* SortVector sv = new SortVector();
*
* // Define data types by column
* sv.setColumnType(0, Types.INTEGER);
* sv.setColumnType(2, Types.VARCHAR);
*
* // Add 3-element vectors to the sort vector
* ...
*
* sv.sort();  // sorts the vectors based on their first element
* </pre>
* Data type handlers are defined by the switch statement in
* <code>compareData</code>.
*/

public class SortVector extends Vector implements Comparator
{

	/**
	 * Lazily caches the Class object in sortVectorClass so the logger category is keyed by this
	 * class name.
	 */
	private final static Category m_log =
		Category.getInstance((SortVector.sortVectorClass == null ? (sortVectorClass = classForName ("oracle.sysman.util.jdk.SortVector")) : SortVector.sortVectorClass));

	private Vector _columnTypes = new Vector();

	private boolean _diffsExist;
	private boolean _firstSort = false;
	private boolean _ascending;
	private boolean _sortDir = true; // default to ascending init'lly
	private int _colIndex;
	private int _lastSort = -1;
	private int _dataType = Types.VARCHAR;
	/**
	 * Static and shared by every instance once built, so the added rules apply process-wide.
	 */
	private static RuleBasedCollator _collator = null;
	private DateFormat m_dateFormat = null;
	private static DateFormat m_defaultDateFormat = null;
	private Object m_lock = new Object();

	/** Create a <CODE>SortVector</CODE> */
	public SortVector()
	{
		super();
	}

	/**
	* Create a SortVector with a specified initial capacity
	* @param initialCapacity  the mininum initial capacity of this vector.
	* This value <i>must not</i> be negative (an exception is thrown
	* otherwise by the super class).
	*/
	public SortVector(int initialCapacity)
	{
		super(initialCapacity);
	}

	/**
	* Create a <CODE>SortVector</CODE> with a specified initial capacity and
	* specified capacity increment.
	* @param initialCapacity  the initial capacity of this vector.
	* @param capacityIncrement  the amount to increment the capacity by when
	* the capacity needs to increase.
	*/
	public SortVector(int initialCapacity, int capacityIncrement)
	{
		super(initialCapacity, capacityIncrement);
	}

	/**
	 * Double-checked lazy creation of the shared collator. The lock is per instance while the
	 * field is static, so two instances may each build one; either result is usable. Returns null
	 * if the combined rules fail to parse, and string comparison then throws.
	 */
	private Collator getCollator()
	{
		if (_collator == null)
		{
			synchronized (m_lock)
			{
				if (_collator == null)
				{

					// Appended to the default locale rules so that '_' and ' ' get a fixed
					// relative order instead of whatever the base rules give them.
					String addRules = "& '_' < ' ' & ' ' < '_'";

					try
					{
						_collator = new RuleBasedCollator(((RuleBasedCollator) Collator.getInstance()).getRules() + addRules);
					}
					catch (ParseException e)
					{
						m_log.error("Exception: " + e.getMessage(), e);
					}

				}
			}
		}
		return _collator;
	}

	/**
	 * Returns the format set by setDateFormat if any; otherwise it shares one static
	 * long-date/medium-time format in the default time zone across all instances.
	 */
	private DateFormat getDateFormat()
	{
		if (m_dateFormat == null)
		{
			synchronized (m_lock)
			{
				if (m_dateFormat == null)
				{
					if (m_defaultDateFormat == null)
					{
						m_defaultDateFormat = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.MEDIUM);
						m_defaultDateFormat.setTimeZone(TimeZone.getDefault());
					}
					m_dateFormat = m_defaultDateFormat;
				}
			}
		}

		return m_dateFormat;
	}

	/**
	* Compare objects in list according to previously specified data types for
	* columns in this <code>SortVector</code>.
	* @param o1  object to compare (a <code>Vector</code> or a <code>String</code>)
	* @param o2  object to compare (a <code>Vector</code> or a <code>String</code>)
	* @return returns the result of the comparison
	*/
	public int compare(Object o1, Object o2)
	{
		String s1 = "";
		String s2 = "";
		int result = 0;

		if (o1 instanceof Vector)
		{
			s1 = (String) ((Vector) o1).elementAt(_colIndex);
		}
		else if (o1 instanceof String)
		{
			s1 = (String) o1;
		}

		if (o2 instanceof Vector)
		{
			s2 = (String) ((Vector) o2).elementAt(_colIndex);
		}
		else if (o2 instanceof String)
		{
			s2 = (String) o2;
		}

		// Null cells are treated as empty strings so the collator and parsers never see null.
		if (s1 == null)
			s1 = "";

		if (s2 == null)
			s2 = "";

		result = compareData(s1, s2, _dataType);

		if (result != 0)
			_diffsExist = true;

		return result;
	}

	/**
	* Compare two data elements represented by <code>String</code> against
	* a data type specified by a type defined in java.sql.Types. Strings representing numbers will be converted and compared numerically.
	* @param s1  data element to compare (in string format)
	* @param s2  data element to compare (in string format)
	* @param type  the data type specified as an int from java.sql.Types (e.g. Types.VARCHAR)
	* @return returns the result of the comparison.
	*/
	protected int compareData(String s1, String s2, int type)
	{
		BigDecimal n1;
		BigDecimal n2;
		Date t1;
		Date t2;
		Time x1;
		Time x2;
		java.util.Date d1;
		java.util.Date d2;

		switch (type)
		{

			case Types.VARCHAR :
			case Types.CHAR :

				return getCollator().compare(s1, s2);

			// An unparsable value sorts before every number. Two unparsable values are both null
			// and compare equal.
			case Types.NUMERIC :

				n1 = null;
				n2 = null;

				try
				{
					n1 = new BigDecimal(s1);
				}
				catch (NumberFormatException nfe)
				{
				}
				try
				{
					n2 = new BigDecimal(s2);
				}
				catch (NumberFormatException nfe)
				{
				}

				// Reference comparison is only true when both are null, because two parsed
				// BigDecimals are always distinct objects.
				if (n1 == n2)
					return 0;
				else if (n1 != null && n2 != null)
				{
					return n1.compareTo(n2);
				}
				else
					return (n1 == null ? -1 : 1);

			// Both values are guarded: a malformed value on either side makes the pair
			// compare equal.
			case Types.DATE :
				try
				{
					t1 = Date.valueOf(s1);
					t2 = Date.valueOf(s2);
				}
				catch (IllegalArgumentException iae)
				{
					return 0;
				}

				if (t1.before(t2))
					return -1;
				else if (t1.after(t2))
					return 1;
				else
					return 0;

			case Types.TIME :
				try
				{
					x1 = Time.valueOf(s1);
					x2 = Time.valueOf(s2);
				}
				catch (IllegalArgumentException iae)
				{
					return 0;
				}

				if (x1.before(x2))
					return -1;
				else if (x1.after(x2))
					return 1;
				else
					return 0;

			// Any parse failure on either side makes the pair compare equal, so malformed
			// timestamps have no fixed position.
			case Types.TIMESTAMP :
				DateFormat df = getDateFormat();
				try {
					d1 = df.parse(s1);
					d2 = df.parse(s2);

					if (d1.before(d2))
						return -1;
					else if (d1.after(d2))
						return 1;
					else
						return 0;
				} catch (Exception e) {
					return 0;
				}

			default :
				return 0;
		}
	}

	/**
	* Defines the data type for one or more column(s) (specified as an integer
	* index into the list of vectors for this vector sort). Data types are
	* specified by values defined in <code>Types</code> found in
	* java.sql. If a column type is not specified then VARCHAR is the assumed
	* type.
	* @param columnID  column identifier (0-indexed integer)
	* @param columnType  the data type specified as an int from java.sql.Types
	* (e.g. Types.VARCHAR)
	*/
	public void setColumnType(int columnID, int columnType)
	{

		if (_columnTypes.size() <= columnID)
		{
			while (_columnTypes.size() < columnID)
				_columnTypes.addElement(new Integer(Types.VARCHAR));
			_columnTypes.insertElementAt(new Integer(columnType), columnID);
		}
		else
		{
			_columnTypes.setElementAt(new Integer(columnType), columnID);
		}
	}

	/**
	* Defines the date format for columns of type TIMESTAMP.
	* @param edf the date format
	*/
	public void setDateFormat(DateFormat edf)
	{
		synchronized (m_lock)
		{
			m_dateFormat = edf;
		}
	}

	/**
	* Retrieves the data type for a column definition.
	* @param columnID  column identifier (0-indexed integer)
	* @return data type of column specified as an int value as defined in
	* java.sql.Types
	*/
	public int getColumnType(int columnID)
	{
		try
		{
			return ((Integer) _columnTypes.elementAt(columnID)).intValue();
		}
		catch (ArrayIndexOutOfBoundsException ae)
		{
			return Types.VARCHAR;
		}
	}

	/** Default sort sorts the vector in ascending order on the first column. */
	public void sort()
	{
		sort(0, true);
	}

	/**
	* Sorts the data according to the order specified.
	* @param asc  if true then sort in ascending order
	*/
	public void sort(boolean asc)
	{
		sort(0, asc);
	}

	/**
	* Sorts the data in ascending order by the specified column
	* @param columnID  column to sort
	*/

	public void sort(int columnID)
	{
		sort(columnID, true);
	}

	/**
	* Same as sort(columnID, true)
	* @param columnID Column to sort by.
	* @deprecated Use sort(int columnID) instead
	*/
	public void sortData(int columnID)
	{
		sort(columnID, true);
	}

	/**
	* Same as sort(columnID, asc)
	* @param columnID Column to sort by.
	* @param asc  If true then sort in ascending order.
	* @deprecated Use sort(int columnID, boolean asc) instead
	*/
	public void sortData(int columnID, boolean asc)
	{
		sort(columnID, asc);
	}

	/**
	* Sort the data by the specified column and direction
	* @param columnID Column to sort by.
	* @param asc  If true then sort in ascending order.
	* @param force Forces a sort even if it thinks there is no need to.
	*/
	public void sort(int columnID, boolean asc, boolean force)
	{
		if (force)
			_lastSort = -1;

		sort(columnID, asc);
	}

	/**
	* Sort the data by the specified column and direction
	* @param columnID  column to sort by
	* @param asc  if true then ascending
	*/
	public void sort(int columnID, boolean asc)
	{
		_ascending = asc;
		_colIndex = (columnID < 0 ? 0 : columnID);
		// With no column types registered at all, every column is VARCHAR without consulting the
		// list. A negative column is clamped to 0.
		_dataType = (_columnTypes.size() == 0 ? Types.VARCHAR : getColumnType(_colIndex));

		if (_colIndex != _lastSort)
		{
			_diffsExist = false;
			/* qsort the data based on the column type */

			switch (_dataType)
			{
				case Types.VARCHAR :
					// CHAR and DATE/TIME go to the generic comparator path below, while VARCHAR
					// uses precomputed collation keys.
					quickSortStrings(elementData, elementCount, _colIndex);

					break;

				case Types.NUMERIC :

					quickSortNumbers(elementData, elementCount, _colIndex);
					break;

				case Types.TIMESTAMP :
					quickSortTimestamps(elementData, elementCount, _colIndex);

					break;
				default :
					quickSort(elementData, elementCount, this);

			}

			_lastSort = _colIndex;
			// Every sort runs ascending, and descending order is produced by reversing afterwards.
			// Equal elements therefore end up in reversed relative order for descending sorts.
			_sortDir = _ascending;

			/* flip the data if we defaulted to ascending and desc was requested */
			if (!_ascending)
				flipData(elementData, elementCount);

		}
		else if (_diffsExist && _sortDir != _ascending)
		{
			/* flip the data into the requested direction */
			flipData(elementData, elementCount);
			_sortDir = asc;
		}

	}

	/**
	* Performs a quick sort against an array of Objects where the data type
	* in terms of sort comparison is a string.
	* @param items An array of objects that contain vector objects.  These
	* include the items to sort (based on the specified column number).
	* @param nitems number of elements in the array
	* @param colIndex The column number (0-offset) that oontains the strings
	* to sort.
	*/
	protected void quickSortStrings(Object[] items, int nitems, int colIndex)
	{
		// Builds one collation key per row, so each string is decomposed once rather than on every
		// comparison. The keys array is permuted in step with items.
		CollationKey[] keys = new CollationKey[nitems];

		CollationKey nullKey = getCollator().getCollationKey("");

		for (int i = 0; i < nitems; i++)
		{
			keys[i] = getCollator().getCollationKey((String) ((Vector) items[i]).elementAt(colIndex));

			// Collation key of the empty string, used below for null cells.
			if (keys[i] == null)
				keys[i] = nullKey;
		}

		_diffsExist = _quickSortItemsByCollKey(keys, items, 0, nitems -1);
	}

	/**
	* Performs a quick sort of timestamp data
	*/
	protected void quickSortTimestamps(Object[] items, int nitems, int colIndex)
	{
		java.util.Date[] dates = new java.util.Date[nitems];

		DateFormat df = getDateFormat();
		for (int i = 0; i < nitems; i++) {
			try {
				// Rows whose cell fails to parse get a null date. Their placement depends on how
				// DateComparator orders null.
				dates[i] = df.parse((String)((Vector)items[i]).elementAt(colIndex));
			} catch (Exception e) {
				dates[i] = null;
			}
		}

		Comparator dc = DateComparator.getComparator();
		_diffsExist = _quickSortItemsByObject (dates, items, 0, nitems -1, dc);
	}

	/**
	* Performs a quick sort of numeric data
	*/
	protected void quickSortNumbers(Object[] items, int nitems, int colIndex)
	{
		BigDecimal[] nums = new BigDecimal[nitems];

		for (int i = 0; i < nitems; i++)
		{
			try
			{
				// Unparsable or null cells become null and are placed by BigDecimalComparator.
				nums[i] = new BigDecimal((String) ((Vector) items[i]).elementAt(colIndex));
			}
			catch (Exception e)
			{
				nums[i] = null;
			}
		}

		Comparator bdc = BigDecimalComparator.getComparator ();
		_diffsExist = _quickSortItemsByObject(nums, items, 0, nitems - 1, bdc);
	}

	/*
	 * Sorts items in array items based upon keys array
	 */
	public static boolean quickSortItemsByCollKey (CollationKey[] keys, Object[] items)
	{
		return _quickSortItemsByCollKey(keys, items, 0, items.length -1);
	}

	/**
	 * Hoare-style quicksort on keys with a random pivot, applying every swap to items too. Returns
	 * true if any two keys compared unequal, which the caller uses to decide whether a reversal is
	 * meaningful. A single-element or empty range returns false.
	 */
	protected static boolean _quickSortItemsByCollKey(CollationKey[] keys, Object[] items, int left0, int right0)
	{
		int left = left0;
		int right = right0;
		CollationKey leftKey, rightKey, midKey;
		boolean foundDiffs = false;

		// pick a random partition
		int r = _random.nextInt();
		// r becomes an offset within [0, div). For example, nextInt() = -7 with div 5 gives -7 % 5
		// = -2, then 2. div is 0 only for an empty range, and then no pivot is read.
		int div = right0 - left0 + 1;
		if (div != 0)
			r %= div;
		if (r < 0)
			r = -r;

		if (right0 > left0) {
			midKey = keys[left0+r];
			while (left < right) {
				leftKey = keys[left];
				rightKey = keys[right];
				while ((left < right0) && (leftKey.compareTo(midKey) < 0)) {
					leftKey = keys[++left];
					foundDiffs = true;
				}
				while ((right > left0) && (rightKey.compareTo(midKey) > 0)) {
					rightKey = keys[--right];
					foundDiffs = true;
				}
				if (left <= right) {
					// Equal keys are not swapped but both cursors still advance, so runs of equal
					// keys stay bounded.
					if (rightKey.compareTo(leftKey) != 0) {
						swap(keys, left, right);
						swap(items, left, right);
						foundDiffs = true;
					}
					++left;
					--right;
				}
			}
			if (left0 < right) {
				foundDiffs |= _quickSortItemsByCollKey(keys, items, left0, right);
			}
			if (left < right0) {
				foundDiffs |= _quickSortItemsByCollKey(keys, items, left, right0);
			}
		}
		return foundDiffs;
	}

	/*
	 * Sorts items in array items based upon objs array using Comparator
	 */
	protected static boolean _quickSortItemsByObject(Object[] objs, Object[] items, int left0, int right0, Comparator dc)
	{
		int left = left0;
		int right = right0;

		boolean foundDiffs = false;
		Object leftObj, rightObj, midObj;

		// pick a random partition
		int r = _random.nextInt();
		int div = right0 - left0 + 1;
		if (div != 0)
			r %= div;
		if (r < 0)
			r = -r;

		if (right0 > left0) {
			midObj = objs[left0+r];
			while (left < right) {
				leftObj = objs[left];
				rightObj = objs[right];
				while ((left < right0) && (dc.compare(leftObj, midObj) < 0)) {
					leftObj = objs[++left];
					foundDiffs = true;
				}
				while ((right > left0) && (dc.compare(rightObj, midObj) > 0)) {
					rightObj = objs[--right];
					foundDiffs = true;
				}
				if (left <= right) {
					if (dc.compare(rightObj, leftObj) != 0) {
						swap(objs, left, right);
						swap(items, left, right);
						foundDiffs = true;
					}
					++left;
					--right;
				}
			}

			if (left0 < right) {
				foundDiffs |= _quickSortItemsByObject(objs, items, left0, right, dc);
			}
			if (left < right0) {
				foundDiffs |= _quickSortItemsByObject(objs, items, left, right0, dc);
			}
		}
		return foundDiffs;
	}

	/*
	 * Sorts items in array using Comparator
	 */
	public static void quickSort (Object[] items, int nitems, Comparator comp)
	{
		_quickSort (items, 0, nitems-1, comp);
	}

	private static void _quickSort (Object[] items, int left0, int right0, Comparator comp)
	{

		int left = left0;
		int right = right0;
		Object leftObj, rightObj, midObj;

		// pick a random partition
		int r = _random.nextInt();
		int div = right0 - left0 + 1;
		if (div != 0)
			r %= div;
		if (r < 0)
			r = -r;

		if (right0 > left0) {
			midObj = items[left0+r];
			while (left < right) {
				leftObj = items[left];
				rightObj = items[right];
				while ((left < right0) && (comp.compare(leftObj, midObj) < 0)) {
					leftObj = items[++left];
				}
				while ((right > left0) && (comp.compare(rightObj, midObj) > 0)) {
					rightObj = items[--right];
				}
				if (left <= right) {
					if (comp.compare(rightObj, leftObj) != 0) {
						swap(items, left, right);
					}
					++left;
					--right;
				}
			}

			if (left0 < right) {
				_quickSort(items, left0, right, comp);
			}
			if (left < right0) {
				_quickSort(items, left, right0, comp);
			}
		}

	}



	/* flips the "nitems" vectors in the object list */
	private static void flipData(Object[] items, int nitems)
	{
		int _limit = nitems;
		/* swap data in the top half of the list with data from the bottom of
		the list */
		for (int i = 0; i < (_limit / 2); i++)
		{
			swap(items, i, (_limit - (i + 1)));
		}
	}

	private static void swap(Object[] items, int loc1, int loc2)
	{
		Object tmp = items[loc1];
		items[loc1] = items[loc2];
		items[loc2] = tmp;
	}

	private static final Random _random = new Random();


	/** Classloader helper method */
	static java.lang.Class sortVectorClass;
	/**
	 * Converts a missing class into NoClassDefFoundError so that static initialization fails
	 * loudly.
	 */
	static java.lang.Class classForName (String name)
	{
		try
		{
			return Class.forName(name);
		}
		catch (ClassNotFoundException CNFE)
		{
			throw new NoClassDefFoundError(CNFE.getMessage());
		}
	} //classForName
}
