package oracle.sysman.vda.vdae;

import oracle.sysman.emSDK.oms.eventAdapter.EventAdapter;

/**
 * <p>Simple struct to hold the fields given to a constructor,
 *    that can be logged or returned elsewhere upon demand.</p>
 */
class VdaeEventAdapterInfo
{
	/**
	 * <p>The name of the adapter.</p>
	 */
	String adapterName;

	/**
	 *<p>The interface reference to the created adapter.</p>
	 */
	EventAdapter adapter;

	/**
	 *<p>The array of filters associated with this adapter.
	 *   Not all filters actually have to match for the adapter to be able
	 *   to handle the event; a match of any one filter suffices.</p>
	 */
	VdaeEventFilter[] filters;

	/**
	 *<p>The enabled state of this event adapter.</p>
	 */
	boolean enabled;

	/**
	 * <p>Constructor.</p>
	 * @param ad   the interface reference to the created event adapter object
	 * @param f    the array of filter references for this event adapter
	 * @param e    whether the adapter is enabled
	 * @param na   the name of the adapter
	 */
	VdaeEventAdapterInfo(EventAdapter ad,VdaeEventFilter[] f,boolean e,String na)
	{
		// Fields are stored as given; toString later dereferences filters and adapter, so neither
		// may be null if it is to be logged.
		adapter     = ad;
		filters     = f;
		adapterName = na;
		enabled     = e;
	}

	/**
	 * <p>Method to provide loggable information.</p>
	 */
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("\n\nAdapter name: "+adapterName);
		sb.append("\nEnabled: "+enabled);
		// Filters are listed before the adapter, each with its own leading newline from its
		// toString.
		sb.append("\nThere are "+filters.length+" filter(s)"+" for this adapter ");
		for (int i=0;i<filters.length;i++)
		{
			sb.append(filters[i].toString());
		}
		sb.append(adapter.toString());

		return sb.toString();
	}
}
