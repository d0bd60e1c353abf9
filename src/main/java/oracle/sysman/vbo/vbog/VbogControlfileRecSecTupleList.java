package oracle.sysman.vbo.vbog;

import java.util.Vector;

import oracle.sysman.vbo.vbog.VbogControlfilePackage.VbogControlfileRecSecTuple;

/**
 * Vector of controlfile record-section tuples with typed helpers; it is not type-safe, so
 * addElement accepts any object.
 */
public class VbogControlfileRecSecTupleList
  extends Vector
  implements Cloneable
{
    // Default constuctor.
    public VbogControlfileRecSecTupleList() { super(); }

    /**
     * Every field starts as an empty string rather than null, so the parse and compare code never
     * sees null in a fresh tuple.
     */
    public static VbogControlfileRecSecTuple createATuple()
    {
        VbogControlfileRecSecTuple aTuple = new VbogControlfileRecSecTuple();
        aTuple.type = "";
        aTuple.size = "";
        aTuple.total = "";
        aTuple.used = "";

        return ( aTuple );
    }

    // Adds a new tuple item
    public void addTuple( VbogControlfileRecSecTuple that )
    {
        addElement( that );
    }


    // Get a tuple item corresponding to the index-th position in the list.
    public VbogControlfileRecSecTuple tupleAtIndex( int index )
    {
        // An index past the end returns null instead of throwing; a negative index still throws
        // from elementAt.
        if ( index < size() )
        {
            return( ( VbogControlfileRecSecTuple ) elementAt( index ) );
        }

        return( null );
    }

    // Removes all tuple items in the list.
    public void removeAllTuples(){
        removeAllElements();
    }

    // Copies type, size, total and used of each tuple into a new list.
    public Object clone()
    {
        VbogControlfileRecSecTupleList recSecTupleList = 
	    new VbogControlfileRecSecTupleList();

        for ( int i = 0; i < this.size(); i++ )
        {
            VbogControlfileRecSecTuple recSecTuple = 
		new VbogControlfileRecSecTuple();

            VbogControlfileRecSecTuple anotherRecSecTuple =
		tupleAtIndex( i );

            recSecTuple.type = 
		anotherRecSecTuple.type;

            recSecTuple.size = 
		anotherRecSecTuple.size;

            recSecTuple.total = 
		anotherRecSecTuple.total;

            recSecTuple.used = 
		anotherRecSecTuple.used;

            recSecTupleList.addTuple(recSecTuple);
        }

        return ( recSecTupleList );
    }

}
