package oracle.sysman.vtaGallery.threadPoolManager;

/** An interface to be implemented by objects that need to be notified
 of the completion of work perfomed by {@link Worker} objects. To be notified,
 a client must be set as the event listener to the <tt>Worker</tt> by
 {@link Worker#setWorkCompletionNotifiable}.
 *
 */
public interface WorkCompletionNotifiable {

/** This method is called when a <tt>Worker</tt> object is
 *  has completed the work assigned to it.
 *
 * @param w The <tt>Worker</tt> whose work has just completed. Note that the <tt>Worker</tt>
 *          is still running. If the implementing class of this method wishes
 *          to recycle the worker, call {@link ThreadPoolManager#returnWorker}
 *          to return it to the free list of <tt>Worker</tt> objects.
 */
public void workCompleted(Worker w);


/** This method is called when a <tt>Worker</tt> object's thread has unexpectedly
 *  terminated (in other words, a <tt>Throwable</tt> object other than
 *  {@link InterruptedException} has occurred).
 *  A reference to the <tt>Throwable</tt> that caused the thread to die is
 *  accessible, as well as the <tt>Worker</tt> object itself and the <tt>Runnable</tt>
 *  instance that it lost.
 *
 * @param w      The <tt>Worker</tt> object whose thread has died.
 * @param r      The <tt>Runnable</tt> that was lost when the thread died.
 * @param reason The <tt>Throwable</tt> object that caused the thread to die.
 */
public void workerDied(Worker w, Runnable r, Throwable reason);

}
