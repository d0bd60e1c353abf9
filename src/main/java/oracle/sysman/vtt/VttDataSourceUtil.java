/*
 * Compares an old and a new list of strings. It records ITEMS_REMOVED events over runs of old
 * indices and ITEMS_ADDED events over runs of new indices, all sourced from src. The events are
 * only stored in the two vectors, which are cleared first; a null vector records nothing.
 */
package oracle.sysman.vtt;

import java.util.Vector;

import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.OneDDataSourceEvent;

public class VttDataSourceUtil {

  /**
   * A null or empty array counts as size 0. With doSort both arrays must be in ascending compareTo
   * order, because the merge walks them from the end.
   */
  public static final void generateRefreshEvent(String[] oldstrings, String[] newstrings,
					   boolean doSort, Vector oldevents, Vector newevents,
					   OneDDataSource src) {
    int oldsize  = 0;
    int newsize = 0;


    if (oldstrings != null && oldstrings.length > 0)
      oldsize = oldstrings.length;

    if (newstrings != null && newstrings.length > 0)
      newsize = newstrings.length;

    boolean oldmark[] = new boolean[oldsize];
    boolean newmark[] = new boolean[newsize];


    // Example: old {a,c} and new {a,b,c}. c equals c; then b is greater than a, so new index 1 is
    // marked inserted; then a equals a.
    if (doSort) {
        // both oldstrings and newstrings are sorted
        int newi = newsize - 1;
        int oldi = oldsize - 1;
        int compval;

        // compare in sorted order
        while (oldi >= 0 && newi >= 0) {
          compval = newstrings[newi].compareTo(oldstrings[oldi]);

          if (compval == 0) {   // unchanged
            oldmark[oldi] = false;
            newmark[newi] = false;
            oldi--;
            newi--;
          } else if (compval > 0) {  // inserted
            newmark[newi] = true;
            newi--;
          } else {  // removed
            oldmark[oldi] = true;
            oldi--;
          }
        }

        // mark the rest
        while (oldi >= 0) {
          oldmark[oldi] = true;
          oldi--;
        }

        while (newi >= 0) {
          newmark[newi] = true;
          newi--;
        }
    } else {
        // oldstrings and newstrings may be unsorted
        int newi = newsize - 1;
        int oldi = oldsize - 1;
        int tmp;
        boolean comm;

        // loop over oldstrings
        while (oldi >= 0 && newi >= 0) {
            comm = false;
            // search down the new strings
            for (tmp = newi; tmp >= 0; tmp--) {
                if (oldstrings[oldi].equals(newstrings[tmp])) {
                    comm = true;   // common string found
                    break;
                }
            }

            if (comm) {
              oldmark[oldi] = false;
              oldi--;
              newmark[tmp] = false;
              for (int k = tmp + 1; k <= newi; k++)
                newmark[k] = true;  // mark for insertion
              newi = tmp - 1;
            } else {
              oldmark[oldi] = true;
              oldi--;
            }
        }

        // mark the rest
        while (oldi >= 0) {
            oldmark[oldi] = true;
            oldi--;
        }

        while (newi >= 0) {
            newmark[newi] = true;
            newi--;
        }
    }

    // fire events on the old, that are not in the new
    int i = 0;
    int cnt;
    OneDDataSourceEvent ev;
    if (oldevents != null && oldevents.size() > 0)
        oldevents.removeAllElements();
    // Consecutive marks make one event with a start index and a count. For example, marks F,T,T,F
    // give one event starting at 1 with count 2.
    while (i < oldsize) {

        // removed items
        cnt = 0;
        if (oldmark[i]) {
            for (cnt++, i++; i < oldsize && oldmark[i]; cnt++, i++);
            ev = new OneDDataSourceEvent(src, OneDDataSourceEvent.ITEMS_REMOVED,
                                                    i-cnt, cnt);
            if (oldevents != null)
            oldevents.addElement(ev);
        } else {
            i++;
        }
    }

    // fire events on the new, that are not in the old
    i = 0;
    if (newevents != null && newevents.size() > 0)
        newevents.removeAllElements();
    while (i < newsize) {

        // inserted items
        cnt = 0;
        if (newmark[i]) {
            for (cnt++, i++; i < newsize && newmark[i]; cnt++, i++);
            ev = new OneDDataSourceEvent(src,
                                         OneDDataSourceEvent.ITEMS_ADDED,
                                         i - cnt, cnt);
            if (newevents != null)
            newevents.addElement(ev);
        } else {
            i++;
        }
    }

  } // generateRefreshEvent
}
