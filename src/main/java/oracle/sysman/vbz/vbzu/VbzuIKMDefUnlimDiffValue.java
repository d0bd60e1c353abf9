package oracle.sysman.vbz.vbzu;

import java.io.Serializable;

/**Holds elements needed for a DDTSDiff Integerated KOrM + Default +
* Unlimited value. It can have an integer value and can be default or
* unlimited.
  */
@SuppressWarnings("serial")
public class VbzuIKMDefUnlimDiffValue extends VbzuIntDefUnlimDiffValue implements Serializable
{
    static final long serialVersionUID = 1746162774032405896L;
    private VbzuIntKOrMDiffValue	m_ikom=null;

    /**
     * The integer and K/M parts live in m_ikom; the superclass holds the same integer, neither
     * default nor unlimited.
     */
    public VbzuIKMDefUnlimDiffValue(int value)
    {
	super(value);
	m_ikom = new VbzuIntKOrMDiffValue(value);
    }

    /**
     * The multiplier is checked by VbzuIntKOrMDiffValue, which may throw VbzuAssertionException.
     */
    public VbzuIKMDefUnlimDiffValue(int value, int theMultiplier)
		throws VbzuAssertionException
    {
	super(value);
	m_ikom = new VbzuIntKOrMDiffValue(value, theMultiplier);
    }

    public boolean equals(Object otherObject) {

	if (otherObject == null)
	    return false;

	// Both the integer with its multiplier and the superclass state must match. If setNoInteger
	// has nulled m_ikom, this comparison throws NullPointerException.
	if (otherObject instanceof VbzuIKMDefUnlimDiffValue) {
	    VbzuIKMDefUnlimDiffValue doIDU = (VbzuIKMDefUnlimDiffValue)otherObject;
	    return (m_ikom.equals(doIDU.getIKOM()))
				&&	(super.equals(otherObject));
	}

	else
	    return false;
    }

    // ...........................................................................

    protected VbzuIntKOrMDiffValue getIKOM()
    {
	return m_ikom;
    }

    /**
     * Overrides the parent accessor so inherited logic sees the K/M value, which is usable as a
     * VbzuIntegerDiffValue.
     */
    protected VbzuIntegerDiffValue getInteger()
    {
	return m_ikom;
    } // end of getInteger()

    /**
     * Leaves m_ikom null, and equals then fails on this object; only call this where the integer
     * is no longer read.
     */
    protected void setNoInteger()
    {
	m_ikom = null;
    }

    // ...........................................................................
} // end of VbzuIKMDefUnlimDiffValue class
