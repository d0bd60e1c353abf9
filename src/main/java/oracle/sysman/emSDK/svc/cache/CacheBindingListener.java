package oracle.sysman.emSDK.svc.cache;

/**
 * Cache data binding interface.
 * Implement this interface to be notified when the object is added to or
 * removed from the cache manager.
 *
 */
public interface CacheBindingListener
{
	/**
	 * Called when an object is being added to the cache manager.
	 * That is invoked before the object is stored in the cache manager.
	 *
	 * @param evt The event set that indicates the object and class which is
	 * being added into the cache manager.
	 */
	public void cacheAdded(CacheBindingEvent evt);

	/**
	 * Called when an object is being removed from the cache manager.
	 * That is invoked after the object has been removed from the
	 * cache manager.
	 *
	 * @param evt The event set that indicates the object and class which is
	 * being removed from the cache manager.
	 */
	public void cacheRemoved(CacheBindingEvent evt);
}
