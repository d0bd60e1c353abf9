package oracle.sysman.vbz.vbzu;

import java.io.Serializable;

/**Holds elements needed for a DDTSDiff Integer + Default value.
It can have an integer value and can be default.
*/
@SuppressWarnings("serial")
public class VbzuIntDefDiffValue extends VbzuDiffValue implements Serializable
{
    /**
     * Defaults to true, and the no-argument constructor sets it again explicitly.
     */
    protected boolean	m_isDefault=true;
    private VbzuIntegerDiffValue   m_iVal=null;
    static final long serialVersionUID = -7073757064973795521L;
    /**
     * A default value still holds an integer of 0, so equals and toString never meet a null
     * integer here.
     */
    public VbzuIntDefDiffValue()
    {
	super();
	m_isDefault = true;
	m_iVal = new VbzuIntegerDiffValue(0);
    }

    public VbzuIntDefDiffValue(int value)
    {
	super();
	m_isDefault = false;
	m_iVal = new VbzuIntegerDiffValue(value);
    }

    public boolean equals(Object otherObject) {

	if (otherObject == null)
	    return false;

	if (otherObject instanceof VbzuIntDefDiffValue) {
 	    VbzuIntDefDiffValue ddtso = (VbzuIntDefDiffValue)otherObject;

            // Two default values match only if their stored integers match as well; both hold 0
            // unless setDefault was called after setInteger, since setDefault keeps the old
            // integer.
            return	(m_isDefault == ddtso.isDefault())
		&& (m_iVal.equals(ddtso.getInteger()));
	}

	else
	    return false;
    }

    // ...........................................................................

    public boolean isDefault()
    {
	return m_isDefault;
    }

    public void setDefault()
    {
	m_isDefault = true;
    }

/**Returns the integer member.
*
* @return	the owned integer value.
*/
    public VbzuIntegerDiffValue getInteger()
    {
	return m_iVal;
    } // end of getInteger()

    /**
     * Replaces the held integer, which can match nothing earlier, and clears the default flag.
     */
    public void setInteger(int value)
    {
	m_isDefault = false;
	m_iVal = new VbzuIntegerDiffValue(value);
    }

    public String toString() {

    	// Return 'DEFAULT', an empty string for -1, or the integer value
        if (m_isDefault)
         return   "DEFAULT";

        // -1 is treated as an unset value and shown as empty text rather than as "-1".
        if (m_iVal.intValue() == -1)
         return "";

        return m_iVal.toString();
     }

}
