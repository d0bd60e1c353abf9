/*
 * Orders objects that implement ComparatorInterface by the string key each one returns for a
 * chosen mode. Static helpers sort a copy of a collection, either by that key or by the elements'
 * natural order. The mode given to the constructor is passed to compareKey on both objects, and
 * the two keys are compared with String.compareTo.
 */
package oracle.sysman.comm.ecm.trk;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;

/**
 * Implement a general comparator that will be used to all objects implementing
 * the ComparatorInterface.
 *
 */
public class GenericComparator implements Comparator
{
    /**
     * Mode passed to compareKey on every comparison; sort(Collection) uses mode 0.
     */
    private int m_mode  = 0;


    public GenericComparator(int mode)
    {
        m_mode = mode;
    }


    public int compare(Object object1, Object object2)
    {
        // Null or foreign objects raise ClassCastException, which Collections.sort passes on to
        // the caller of sort.
        if ( (object1 == null) || (object2 == null) ) {
            throw new ClassCastException("Internal Error: " +
                                         "Tried to compare two objects at least one of which is null...");
        }

        if ( !(object1 instanceof ComparatorInterface) || !(object2 instanceof ComparatorInterface) ) {
            throw new ClassCastException("Internal Error: " +
                                         "Tried to compare two objects at least one of which does not implement " +
                                         "ComparatorInterface...");
        }

        String key1 = ((ComparatorInterface)object1).compareKey(m_mode);
        String key2 = ((ComparatorInterface)object2).compareKey(m_mode);

        // When a key is null, both objects' descriptions are put into the message so the element
        // without a key can be found.
        if ( (key1 == null) || (key2 == null) ) {
            String description1 = BaseTrackUtilities.buildObjectDescription((ObjectDescriptionBuilderInterface)object1);
            String description2 = BaseTrackUtilities.buildObjectDescription((ObjectDescriptionBuilderInterface)object2);

            throw new ClassCastException("Internal Error: " +
                                         "Tried to compare two objects but at least one of their keys is null.\n" +
                                         ((description1 == null)
                                          ? null
                                          : ("Description of first object: " + description1 + "\n")) +
                                         ((description2 == null)
                                          ? null
                                          : ("Description of second object: " + description2 + "\n")));
        }

        return key1.compareTo(key2);
    }


    /**
     * Returns a new sorted ArrayList and leaves the input as it was. A null input gives null and
     * an empty one gives an empty list. Elements with equal keys keep their input order, because
     * Collections.sort is stable.
     */
    public static ArrayList sort( Collection inputList, int sortMode )
    {
        if ( inputList == null )
            return null;

        // copy the collection so the input stays untouched
        ArrayList result = new ArrayList(inputList);
        // use out-implemented comparator
        Collections.sort(result, new GenericComparator(sortMode));

        return result;
    }


    /**
     * Elements must implement Comparable; compareKey and the mode are not used here.
     */
    public static ArrayList sortByNaturalOrder( Collection inputList )
    {
        if ( inputList == null )
            return null;

        // copy the collection so the input stays untouched
        ArrayList result = new ArrayList(inputList);
        // use the elements' natural ordering
        Collections.sort(result);

        return result;
    }


    public static ArrayList sort( Collection inputList )
    {
        return sort(inputList, 0);
    }


} // public class GenericComparator implements Comparator
