package oracle.sysman.oii.oiix;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Locale;
import java.util.Vector;

import oracle.bali.share.sort.Comparator;
import oracle.bali.share.sort.LexiComparator;

/**
 * A set definition that calls on a generic comparison utility to check
 * for duplicates.<br>
 * Duplicate detection uses the equals method of the <i>elements of the set</i>.
 * Also for simplicity, equality tests are done only if the test objects/elements
 * belong to the same class type.
 *
 *
 *
 */
public class OiixSet implements Cloneable, Serializable
{
    /** Value returned when input item was not added. */
    public static final int ITEM_NOT_ADDED = -1;

    /** Value returned when item was not found. */
    public static final int ITEM_NOT_FOUND = -1;

    // Vector of elements
    private Vector m_oList;

    // stringified version of element type
    private String m_sElementType;

    // Class object for the elementType (we duplicate m_sElementType
    // because we use it all over the place and converting each time
    // would be quite painfull ;-))
    private Class  m_oElementTypeClass;

    // comparator for elements
    private Comparator m_oComparator;
    /**
     * Used only on the unsorted path, by searchElement. It is set only by the equality-comparator
     * constructor; when null, lookups fall back to the elements' own equals.
     */
    private OiixEqualityComparator m_oEqualityComparator;

    /**
     * Creates a new CSet of class <code>sElemType</code> and a default no
     * unique requirement (i.e. no comparator).
     *
     * @param sElemType The type of elements in the set (the full class name,
     * using the '.' separator)
     * @exception OiixInvalidDataException thrown if sElemType creates an illegal
     * class object
     */
    public OiixSet( String sElemType ) throws OiixInvalidDataException
    {
        // Defaults to no comparator, so the set stays in insertion order, with an initial capacity
        // of 5 that grows by 5.
        this( sElemType, null, 5, 5 );
    }

    /**
     * Creates a new CSet of class <code>sElemType</code> and a uniqueness
     * requirement set on via using the comparator <code>oComparator</code>.
     *
     * @param sElemType The type of elements in the set (the full class name,
     * using the '.' separator)
     * @param oComparator Must be a valid comparator for <code>sElemType</code>.
     * The special value "null" indicates that there is no unique requirement.
     * @exception OiixInvalidDataException thrown if sElemType creates an illegal
     * class object
     */
    public OiixSet (   String sElemType
                       , Comparator oComparator
                       ) throws OiixInvalidDataException
    {
        this( sElemType, oComparator, 5, 5 );
    }

    /**
     * Creates a new CSet of class <code>sElemType</code> and a uniqueness
     * requirement set on via using the comparator <code>oComparator</code>.
     *
     * @param sElemType The type of elements in the set (the full class name,
     * using the '.' separator)
     * @param oComparator Must be a valid comparator for <code>sElemType</code>.
     * The special value "null" indicates that there is no unique requirement.
     * @param startSize The desired intial size of the storage vector
     * @param inc The desired size increment for the storage vector
     * @exception OiixInvalidDataException thrown if sElemType creates an illegal
     * class object
     */
    public OiixSet (   String     sElemType,
                       Comparator oComparator,
                       int        startSize,
                       int        inc
                  ) throws OiixInvalidDataException
    {
        m_sElementType      = sElemType;
        // The class is resolved once here so that each add or remove can check the type against a
        // Class object, not a name. A bad name fails construction.
        m_oElementTypeClass = OiixUtilityOps.getClassForName( sElemType );
        m_oComparator       = oComparator;

        // The comparator is not applied to the vector here; the vector starts empty, so it is
        // trivially sorted.
        m_oList = new Vector( startSize, inc );
    }

    /**
     * Creates a new CSet of class <code>sElemType</code> and a duplicate
     *   requirement set on via using the equality comparator <code>equalComparator</code>.
     *
     * @param sElemType The type of elements in the set (the full class name,
     *   using the '.' separator)
     * @param equalityComparator Must be a valid comparator for <code>sElemType</code>.
     *   The special value "null" indicates that there is no unique requirement.
     * @exception OiixInvalidDataException thrown if sElemType creates an illegal
     *   class object
     */
    public OiixSet( String sElemType, OiixEqualityComparator equalityComparator )
           throws OiixInvalidDataException
    {
        // Chains to the no-comparator constructor, so this set is unsorted and uniqueness rests
        // only on equalityComparator.
        this( sElemType );

        m_oEqualityComparator = equalityComparator;
    }

    /**
     * If the new unique requirements imply re-sorting the set elements, the
     * re-sorting is done. This is a point where re-sorting can happen after
     * the OiixSet object has been created. No re-sorting of elements occurs
     * if the old and new comparators are the same (i.e. if the same object
     * was used or compares refer to the same object). So on multi-threaded
     * access you must:<br>
     *    1 - Synchronize access to this object before trying to set the
     * comparator.<br>
     *    2 - Implement your own cloning on this object, so that the caller
     * sees what they asked for and does not pick up a new comparator mid-way
     * through use of the element reference iterator.<br>
     *    <br><br><b>
     * If you are only consuming, and not producing, instances of this class
     * please do not perform sophistry with multi-thread comparators! Use
     * iterators instead of references!</b>
     *
     * @param oComparator the new Comparator object to be used
     *
     * @see #elements()
     */
    public synchronized void setComparator(Comparator oComparator)
    {
        // tests here avoids re-sort when already correctly sorted set
        // is declared as so
        boolean bSorted = ( m_oComparator != null );    // sorted?
        // A null comparator just drops sorting and keeps the current order, so later adds append
        // at the end.
        boolean bShouldSort = oComparator != null; // should sort?

        // re-sort if needed
        if (    bShouldSort &&
                (!bSorted || !oComparator.equals( m_oComparator ))
           )
        {
            // A re-sort happens only when moving from unsorted to sorted, or to a comparator that
            // is not equal to the old one; binary search depends on this order.
            OiixSort.qSort( m_oList, oComparator);
        }

        // Assigned after the sort, so the comparator and the order stay in step under this
        // object's lock.
        m_oComparator = oComparator;
    }

    /**
     * Creates an identical non-synchronized clone of the object instance.
     *
     * @see java.lang.Object#clone
     */
    public synchronized Object clone()
        {
        try
        {
            // The shallow copy shares the comparator and elements; only the vector is copied
            // below, so structural changes to the clone do not affect the original, but changes to
            // the elements do.
            OiixSet oSet = (OiixSet) super.clone();

            oSet.m_oList = (Vector)m_oList.clone();

            return oSet;
            }
            catch( CloneNotSupportedException exc )
            {
                // Not reachable, since this class implements Cloneable.
                throw new InternalError();
            }
        }

    /**
     * Returns the count of elements in the set.
     *
     * @return an <code>int</code> value for the count of elements in the set
     */
    public int size()
    {
        return m_oList.size();
    }

    /**
     * Returns the type of element the set requires.
     *
     * @return a <code>String</code> value for the full value
     * class name concerned.
     */
    public String getElementType()
    {
        return m_sElementType;
    }

    /**
     * Returns a non null String object representing this object.
     *
     * @return a <code>String</code> value
     */
    public String toString()
        {
            return m_oList.toString();
        }

    /**
     * Returns a hash code value for the object.
     *
     * @return an <code>int</code> value
     * @see java.lang.Object#hashCode
     */
    public int hashCode() {
        // Sums the element hash codes, so sets that are equal in content give the same hash code
        // whatever their order.
        Object[] aElems = m_oList.toArray();
        int nHash = 0;

        for ( int i = 0; i < aElems.length; i++ )
        {
            nHash += aElems[ i ].hashCode();
        }

        return nHash;
    }

    /**
     * Indicates whether some other object is "equal to" this one.
     *
     * @param o an <code>Object</code> value
     * @return a <code>boolean</code> value
     * @see java.lang.Object#equals
     */
    public boolean equals( Object o )
    {
        if ( null == o )
        {
            return false;
        }

        if ( o == this )
        {
            return true;
        }

        if ( o instanceof OiixSet )
        {
            OiixSet oOtherSet = (OiixSet)o;

            // Sets with different element type names are never equal, even with the same contents.
            if ( oOtherSet.getElementType().equals( m_sElementType ) )
            {
                int nListSize = m_oList.size();

                if ( nListSize == oOtherSet.size() )
                {
                    // same number of elements, now compare elements:
                    for ( int i = 0; i < nListSize; i++ )
                    {
                        Object elem = m_oList.elementAt( i );
                        // Membership is checked with the other set's search (its comparator or
                        // equality rule), then confirmed with equals. Since the sizes match, each
                        // element found gives equality in both directions only if neither set
                        // holds duplicates.
                        Object otherElem = oOtherSet.getElementLike( elem );

                        // The equals check catches elements that match on the comparator key but
                        // differ in other fields.
                        if ( otherElem == null || ! otherElem.equals( elem ) )
                        {
                            return false;
                        }
                    }

                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Returns true if some other object is a "similar to" this one. A similar
       object is one which has the same number of elements. This comparison
       is performed using an objects equals method.<br><br>
     *
     * Indicates whether some other set object is similar to this one. Two
     * sets are deemed similar when they contain objects of the same type and
     * have the same number of elements (detection is also performed using
     * the equals method of the object).
     *
     * @param o an <code>Object</code> value
     * @return a <code>boolean</code> value
     * @see #equals
     */
    public boolean similar( Object o )
    {
        if ( null == o )
        {
            return false;
        }

        if ( o == this )
        {
            return true;
        }

        if ( o instanceof OiixSet )
        {
            OiixSet oOtherSet = (OiixSet)o;

            if ( oOtherSet.getElementType().equals( m_sElementType ) )
            {
                int nListSize = m_oList.size();

                if ( nListSize == oOtherSet.size() )
                {
                    // same number of elements, now compare elements:
                    for ( int i = 0; i < nListSize; i++ )
                    {
                        Object elem      = m_oList.elementAt( i );
                        // Unlike equals, a match under the other set's search rule is enough; full
                        // equals is not required, so key-only matches count as similar.
                        Object otherElem = oOtherSet.getElementLike( elem );

                        if ( otherElem == null )
                        {
                            return false;
                        }
                    }

                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Returns a reference to the element in the CSet based on uniqueness.
     * For example an OiirAttributeItem refenences can be obtained by using
     *   <code>oAttCSet.getElementLike(new OiirAttributeItem ("ID", "???"))
     * <br>and casting the returned object to (OiirAttributeItem). Note that the
     * returned reference is to the real data object, so be carefull what
     * you do with it.
     *
     *
     * @param o an <code>Object</code> value used as the base of search for
     * inclusion into the set (via the object given equals method)
     * @return the <code>Object</code> reference from set or null if
     * that element was not found
     */
    public Object getElementLike( Object o )
    {
        int index;

        // A sorted set uses binary search by the comparator; otherwise it scans linearly by the
        // equality rule.
        if ( m_oComparator != null )
        {
            index = searchSortedElement( o );
        }
        else
        {
            index = searchElement( o );
        }

        // Returns the stored instance, not the probe, so changes to the result change the set's
        // contents. With a sorted set, changing a key field can break the order.
        return ( ( index == ITEM_NOT_FOUND ) ?
                 null : m_oList.elementAt( index ) );
    }

    /**
     * Adds the given element to the set if it passes a uniqueness test (if
     * any).
     *
     * @param o an <code>Object</code> value that must be of the
     * class of the set
     * @return an <code>Object</code> reference to the Object in the set
     * @exception OiixInvalidDataException thrown if element type does not
     * match the set element type or parameter is null.
     */
    public synchronized Object addElement( Object o )
        throws OiixInvalidDataException
    {
        if ( o != null )
        {
            // Null is rejected first because the element type check and the comparators cannot
            // handle it.
            validateElementType( o );
        }
        else
        {
            throw new OiixInvalidDataException( OiixResourceBundle.getString( "oracle.sysman.oii.oiir.OiirRuntimeRes",
                                                                          "S_INVALID_DATA_SPECIFIED" ) ) ;
        }

        return addElementInternal( o );
    }

    /**
     * Removes the given element from the set if it is found.
     *
     * @param o an <code>Object</code> value that must be of the
     * class of the set
     * @return an <code>Object</code> reference to the removed Object or
     * null if no element was removed.
     */
    public synchronized Object removeElement( Object o )
    {
        Object objToRemove = null;
        int index;

        try
        {
            validateElementType( o );

            if ( m_oComparator != null )
            {
                index = searchSortedElement( o );
            }
            else
            {
                index = searchElement( o );
            }

            if ( index != ITEM_NOT_FOUND )
            {
                objToRemove = m_oList.elementAt( index );
                // Only the first match is removed.
                m_oList.removeElementAt( index );
            }
        }
        catch ( OiixInvalidDataException e )
        {
            // A wrong-typed argument is treated as "not found", and the method returns null
            // instead of throwing.
            index = ITEM_NOT_ADDED;
        }

        return objToRemove;
    }

    /**
     * Removes all elements in the set, so that it's empty.
     *
     */
    public synchronized void removeAllElements() {
        m_oList.removeAllElements();
    }

    /**
     * Returns an enumeration on the set<br><br>
     * I should be refrained from enumerating over the the set on a multi-
     * hreaded basis, when the comparator is not null, as another thread can
     * reset the comparator mid-way through enumeration.
     *
     * @return an <code>Enumeration</code> value
     * @see #setComparator
     */
    public synchronized Enumeration elements() {
        // The Enumeration is live over the internal vector, so another thread calling
        // setComparator or adding can change what it yields.
        return m_oList.elements();
    }

    /**
     * Returns a non-synchronized copy of the elements list.
     * @return a <code>Vector</code> value
     */
     public synchronized Vector elementsVect() {
         // Returns a copy of the vector, so changes to it do not affect the set, although the
         // elements are shared.
         return (Vector )m_oList.clone();
     }

    /**
     * Return an non copied Iterator of this sets elements.
     *
     * @return an <code>Iterator</code> representing the elements of this set
     */
    public Iterator iterator()
    {
        // m_oList is assigned in every constructor, so this guard matters only for an instance
        // that did not go through one.
        if( m_oList == null )
            return new ArrayList( ).iterator();

        // This is not synchronized and is live, so concurrent changes can fail it or be seen
        // mid-iteration.
        return m_oList.iterator();
    }

    /**
     * Adds a new object element to the set, with uniqueness checks as needed.
     * The insert happens at the location
     * where the tests report uniqueness for the element.
     *
     * @param o <code>Object</code> value
     * @return <code>Object</code> value found
     * @exception OiixInvalidDataException thrown if internal error occurs
     * adding an element to the set
     */
    private Object addElementInternal( Object o )
        throws OiixInvalidDataException
    {
        int index;

        if ( m_oComparator != null )
        {
            // Sorted path: the insert keeps the order and uniqueness; an existing equal element is
            // returned instead of being added again.
            index = searchAndInsertElement( o );
        }
        else
        {
            index = insertElement( o );
        }

        // The stored element at the index is either the new object or an existing equal one, so
        // callers can tell by identity whether o was added.
        Object oInserted = m_oList.elementAt( index );

        return oInserted;
    }

    /**
     * Searches and insert an element in the sorted list.
     *
     * @param o a value
     * @return an index where the element is either found or inserted
     * @exception OiixInvalidDataException thrown if internal error inserting
     * an element in the set
     */
    private int searchAndInsertElement( Object o )
        throws OiixInvalidDataException
    {
        // The final false argument is passed to bSearchAndInsert; a return of -1 means the element
        // could not be placed and is reported as an error.
        int    index = OiixSearch.bSearchAndInsert( o, m_oList,
                                                    m_oComparator, false );

        if ( index == -1 )
        {
            Object args[] = { o };

           // The message formats the element into its {0} placeholder.
           throw new OiixInvalidDataException(OiixResourceBundle.getString( "oracle.sysman.oii.oiir.OiirRuntimeRes", "S_ITEM_CANNOT_BE_ADDED", args ) );
        }

        return index;
    }

    /**
     * Searches the non-sorted elements (without uniqueness) and returns where
     * the element was found.
     *
     * @param o a value
     * @return an index where the element is either found or appended
     * @exception OiixInvalidDataException thrown if internal error insertinserting
     * an element in the set
     */
    private int insertElement( Object o ) throws OiixInvalidDataException
    {
        // Even the unsorted path avoids duplicates: an element that matches under the equality
        // rule is not appended again.
        int index = searchElement( o );

        if( index == ITEM_NOT_FOUND )
        {
            m_oList.addElement( o );
            // Appended at the end, so the index is the last position.
            index = m_oList.size() - 1;
        }

        return index;
    }

    /**
     * Searches an element in the sorted list.
     *
     * @param o a value
     * @return an index where the element is found
     */
    private int searchSortedElement( Object o )
    {
        // Correct only while the vector is sorted by m_oComparator; setComparator keeps that true.
        return OiixSearch.bSearch( o, m_oList, m_oComparator );
    }

    /**
     * Searches the non-sorted list (without uniqueness) and returns where
     * the element was found.
     * If no equality comparator is defined for the set, it is the default
     * java.lang.Object.equals.
     *
     * @param obj The search key
     * @return an index where the element is found or ITEM_NOT_FOUND
     */
    private int searchElement( Object obj )
    {
        // The search starts at 0 and stops at the first match.
        return OiixVectorOps.vectIndexOf( m_oList, obj, 0, m_oEqualityComparator );
    }

    /**
     * Validates that the type of input element complies with the set one.
     *
     * @param oObject an <code>Object</code> value for which the type must be
     * checked.
     * @exception OiixInvalidDataException thrown if element type does not
     * match the set element type
     */
    private void validateElementType( Object oObject )
        throws OiixInvalidDataException
    {
        // Throws OiixInvalidDataException when the element is not of the set's type; addElement
        // passes it on, and removeElement turns it into "not found".
        OiixUtilityOps.validateElementType( oObject, m_oElementTypeClass );
    }

    /**
     * Simple command-line test of the set.
     *
     * @param argv a <code>String[]</code> value
     * @exception Exception if an error occurs
     */
    public static void main( String argv[] ) throws Exception
    {
        if ( argv[ 0 ].equals( "java.lang.String" ) )
        {
            // test for String
            Comparator oComparator = LexiComparator.getComparator();
            OiixSet oSet = new OiixSet( argv[ 0 ], oComparator, 10, 10 );

            int i = 1;

            // The first half of the arguments is added while sorted; the loop after
            // setComparator(null) appends the rest unsorted.
            for ( ; i<argv.length/2; i++ )
            {
                try
                {
                    oSet.addElement( argv[ i ] );
                }
                catch ( OiixInvalidDataException e )
                {
                    System.out.println( e.getMessage() );
                }
            }

            // element should be ordered
            System.out.println( "Elements so far (should be sorted):" );

            Enumeration enumeration = oSet.elements();

            while ( enumeration.hasMoreElements() )
            {
                System.out.println( enumeration.nextElement() );
            }

            oSet.setComparator( null );

            for ( ; i<argv.length; i++ )
            {
                try
                {
                    oSet.addElement( argv[ i ] );
                }
                catch ( OiixInvalidDataException e )
                {
                    System.out.println( e.getMessage() );
                }
            }

            // element should not be (in the same order as "sorted" one plus
            // the added new ones (if any))
            System.out.println(
                               "Elements so far (new elements should be unsorted):" );
            enumeration = oSet.elements();

            while ( enumeration.hasMoreElements() )
            {
                System.out.println( enumeration.nextElement() );
            }

            // adding an element of the wrong type must fail
            try
            {
                oSet.addElement( new Locale( "en", "US" ) );
            }
            catch ( OiixInvalidDataException e )
            {
                System.out.println( e.getMessage() );
            }

            // Setting a comparator again re-sorts the whole mixed list.
            oSet.setComparator( oComparator );

            // element should be ordered
            System.out.println( "Elements so far (all elements should be sorted):" );
            enumeration = oSet.elements();

            while ( enumeration.hasMoreElements() )
            {
                System.out.println( enumeration.nextElement() );
            }

            OiixSet oCopy = (OiixSet)oSet.clone();

            System.out.println( "Clone:" );
            enumeration = oCopy.elements();

            while ( enumeration.hasMoreElements() )
            {
                System.out.println( enumeration.nextElement() );
            }

            for ( i=1; i<argv.length; i++ )
            {
                oSet.removeElement( argv[ i ] );
            }

            System.out.println( "Elements so far (all elements should be sorted):" );
            enumeration = oSet.elements();
            System.out.println( "enum = " + enumeration.hasMoreElements() );

            while ( enumeration.hasMoreElements() )
            {
                System.out.println( enumeration.nextElement() );
            }

            oSet.setComparator( null );

            for ( i=1; i<argv.length; i++ )
            {
                oSet.removeElement( argv[ i ] );
            }

            System.out.println( "Elements so far (no element left):" );
            enumeration = oSet.elements();

            while ( enumeration.hasMoreElements() )
            {
                System.out.println( enumeration.nextElement() );
            }
        }
        else if ( argv[ 0 ].equals( "oracle.sysman.oii.oiix.OiixSet$Test" ) )
        {
            Comparator oComparator = OiixObjectComparator.getComparator();
            OiixSet oSet1 = new OiixSet( argv[ 0 ], oComparator, 10, 10 );
            OiixSet oSet2 = new OiixSet( argv[ 0 ], oComparator, 10, 10 );

            int i = 1;

            // Arguments come in key/value pairs after the type name; an odd count makes argv[i+1]
            // go out of bounds.
            for ( ; i<argv.length; i+=2 )
            {
                try
                {
                    Test oTest = oSet1.new Test( argv[ i ],
                                                 argv[ i+1 ] );
                    oSet1.addElement( oTest );
                    // The second set has the same keys but different values: expected to be
                    // similar but not equal.
                    oTest = oSet2.new Test( argv[ i ], "dummy" );
                    oSet2.addElement( oTest );
                }
                catch ( OiixInvalidDataException e )
                {
                    System.out.println( e.getMessage() );
                }
            }

            System.out.println( "Set1" + oSet1.toString() );
            System.out.println( "Set2" + oSet2.toString() );
            System.out.println( "Set1 equals Set2:" + oSet1.equals( oSet2 ) );
            System.out.println( "Set1 similar to Set2:" + oSet1.similar( oSet2 ) );

            oSet1 = new OiixSet( argv[ 0 ], oComparator, 10, 10 );
            oSet2 = new OiixSet( argv[ 0 ], oComparator, 10, 10 );

            for ( i=1; i<argv.length; i+=2 )
            {
                try
                {
                    Test oTest = oSet1.new Test( argv[ i ],
                                                 argv[ i+1 ] );
                    oSet1.addElement( oTest );
                    // The second set has different keys, so no element is found and the sets are
                    // neither equal nor similar.
                    oTest = oSet2.new Test( "dummy" + i, argv[ i + 1 ] );
                    oSet2.addElement( oTest );
                }
                catch ( OiixInvalidDataException e )
                {
                    System.out.println( e.getMessage() );
                }
            }

            System.out.println( "Set1" + oSet1.toString() );
            System.out.println( "Set2" + oSet2.toString() );
            System.out.println( "Set1 equals Set2:" + oSet1.equals( oSet2 ) );
            System.out.println( "Set1 similar to Set2:" + oSet1.similar( oSet2 ) );

            oSet1 = new OiixSet( argv[ 0 ], oComparator, 10, 10 );
            oSet2 = new OiixSet( argv[ 0 ], oComparator, 10, 10 );
            for ( i=1; i<argv.length; i+=2 )
            {
                try
                {
                    Test oTest = oSet1.new Test( argv[ i ],
                                                 argv[ i+1 ] );
                    oSet1.addElement( oTest );
                    // Identical pairs: expected to be both equal and similar.
                    oTest = oSet2.new Test( argv[ i ], argv[ i+1 ] );
                    oSet2.addElement( oTest );
                }
                catch ( OiixInvalidDataException e )
                {
                    System.out.println( e.getMessage() );
                }
            }

            System.out.println( "Set1" + oSet1.toString() );
            System.out.println( "Set2" + oSet2.toString() );
            System.out.println( "Set1 equals Set2:" + oSet1.equals( oSet2 ) );
            System.out.println( "Set1 similar to Set2:" + oSet1.similar( oSet2 ) );
        }
        else
        {
            try
            {
                // test for impossible class instanciation
                OiixSet oSet = new OiixSet( argv[ 0 ] );

                oSet.addElement( "this is a test" );
            }
            catch ( OiixInvalidDataException e )
            {
                System.out.println( e.getMessage() );
            }
        }
    }

    /**
     * This class is used for the set unit test.
     *
     *
     */
    public class Test implements OiixComparable
    {
        String m_sKey, m_sValue;

        /**
         * Base constructor for the test class.
         *
         * @param sKey key for comparison tests
         * @param sValue Value "of interrest"
         */
        public Test( String sKey, String sValue )
        {
            m_sKey   = sKey;
            m_sValue = sValue;
        }

        /**
         * Two test objects are equal when both key and value are equal.
         *
         * @param o an <code>Object</code> value
         * @return a <code>boolean</code> value
         */
        public boolean equals( Object o )
        {
            if ( o == null )
                return false;

            if ( o == this )
                return true;

            Test oOther;

            // The cast throws ClassCastException for a non-Test argument instead of returning
            // false.
            oOther = (Test)o;

            return ( oOther.m_sKey.equals( m_sKey ) &&
                     oOther.m_sValue.equals( m_sValue ) );
        }

        /**
         * Compares the keys of two test objects.
         *
         * @param o another <code>Test</code> object
         * @return <code>int</code> comparison result: 0 for equality, a
         * negative value for less than and a positive one for greater.
         */
        public int compare( OiixComparable o )
        {
            if ( o == null )
            {
                // Sorts null after any Test.
                return 1;
            }

            if ( o == this )
            {
                return 0;
            }

            Test oOther = (Test)o;
            Comparator oComparator = LexiComparator.getComparator();

            // Orders only by key; the value takes no part, so two Tests with the same key and
            // different values tie under the comparator.
            return oComparator.compare( m_sKey, oOther.m_sKey );
        }

        /**
         * Returns a non-null string representing this object.
         *
         * @return a <code>String</code> value
         */
        public String toString()
        {
            return "(" + m_sKey + ": " + m_sValue + ")";
        }
    }
}
