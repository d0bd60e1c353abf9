package oracle.sysman.emSDK.svc.cache;

import java.util.Vector;

import oracle.cabo.servlet.Page;

/**
 * Static methods which help in creating names that are used to index objects
 * in a cache. These names are the following:
 * <ul>
 * <li>The page name, the page property name, and the page property value to
 * uniquely define any page.</li>
 * <li>The SQL string together with the values of its bind parameters.</li>
 * </ul>
 * <p>
 * There are two mechanisms that are possible here that can be used to
 * index cached data.
 * <ul>
 * <li>Use the decoded name of the page which are then used as an index.</li>
 * <li>Use the SQL string as a way of indexing the data.</li>
 * </ul>
 *
 */
public final class CacheUtil
{
	/**
	 * Get the name of the cached object.
	 *
	 * @param page The page which contains the properties
	 * @param props Names of the sub-properties that should be used to index the
	 * cached object. Each of these properties must exist within the given page
	 * or a null pointer exception will be thrown. All properties should be
	 * indicated in the order in which they should be appended to create the name.
	 *
	 * @return The complete string that uniquely defines the name of this object
	 * within the page.
	 */
	public static String getCachedObjectName(Page page, String[] props)
	{
		// The first element is the name of the page. This is then
		// suffixed with "$property=value" for each given property.
		String objName = page.getName();

		// Example: page "p" with props {"a"} where a is "1" gives "p$a=1".
		if (objName == null)
		{
			throw new NullPointerException("Page name = null");
		}

		for (int ii = 0; ii < props.length; ii++)
		{
			if (props[ii] == null)
			{
				throw new NullPointerException("Property name = null");
			}

			String propVal = page.getProperty(props[ii]);

			if (propVal == null)
			{
				throw new NullPointerException("Property " + props[ii] +
					" = null");
			}

			// Values are not escaped, so a "$" or "=" inside a value can make two different inputs
			// give the same key.
			objName += ("$" + props[ii] + "=" + propVal);
		}

		return objName;
	}

	/**
	 * This method generates a suitable key for a cached object by using the
	 * page for the page-specific portion.
	 * The vector of strings indicate each of the sub-attributes that should be
	 * used to create the name. These sub-attributes are then used to create
	 * a series of paired name/value elements which are used sequential to the
	 * main name to create a delimited key.
	 * In general the "key" is strictly a string for indexing the elements
	 * within the cache manager.
	 */
	public static String getCachedObjectName(Page page, Vector props)
	{
		String[] name = new String[props.size()];

		props.copyInto(name);

		return CacheUtil.getCachedObjectName(page, name);
	}

	/**
	 * This method generates a suitable key for a cached object by using the
	 * SQL statement as the main name.
	 * Each of the bind values is appended to the main name, separated by
	 * "$", to create a delimited key.
	 * In general the "key" is strictly a string for indexing the elements
	 * within the cache manager.
	 */
	public static String getCachedObjectName(String sql, String[] args)
	{
		// The first element is the SQL string. This is then suffixed
		// with "$value" for each bind value.
		String objName = sql;

		if (objName == null)
		{
			throw new NullPointerException("SQL string = null");
		}

		// A null args array gives the bare SQL; a null element is appended as the text "null".
		// Example: "sel", {"x","y"} gives "sel$x$y".
		for (int ii = 0; (args != null) && (ii < args.length); ii++)
		{
			objName += ("$" + args[ii]);
		}

		return objName;
	}
}
