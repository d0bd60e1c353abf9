/*
 * Holds one datatype as a comparable value: either a built-in base type with an optional size or
 * precision, scale and length unit, or a named object type that may be a REF with a scope table.
 * Every constructor starts from setDefault, accepts only the base type codes that fit its
 * parameters, and throws VbzuAssertionException for the rest, so each instance takes exactly one
 * of these shapes. equals compares two instances field by field, using different fields for named
 * types and built-in types, and toString renders those same fields as a readable datatype string.
 * Deserialization also runs setDefault first, so unset fields keep the same defaults.
 */
package oracle.sysman.vbz.vbzu;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

import oracle.sysman.vxx.VxxDatatypeConstants;

/*
 * This class models the difference result for a datatype. Its values can be compared
 * with other datatype difference values.
 */
public class VbzuDatatypeDiffValue extends VbzuDiffValue implements Serializable
{
    /**
     * Fixed stream identifier; changing it makes instances serialized earlier unreadable through
     * Java serialization.
     */
    static final long serialVersionUID = -8086390158901949268L;

    /**
     * Base type code, NONEGIVEN until a constructor sets it; 13 is set only by the schema/name
     * constructor, and every other accepted code comes through the size and scale constructors.
     */
    private int m_baseType;
    /**
     * Sentinel for an absent base type, size, precision or scale; equals compares it like any
     * other number, so two values that both leave the scale unset still match on scale.
     */
    public static final int NONEGIVEN = -1;           // to indicate that a specific value has not been given
    /**
     * Size or length for most types, and precision when a scale is also given, which only base
     * type 2 allows.
     */
    private int m_sizeOrPrec;
    private int m_scale;
    private String m_schema;
    private String m_name;
    private boolean m_datatypeRef;
    private String m_scopeSchema;
    private String m_scopeTable;
    /**
     * Stays "" unless the length-unit constructor stores a unit; equals and toString call equals
     * on it directly.
     */
    private String m_lengthUnit;
    /**
     * Only the length-unit constructor sets this; while it is false, equals ignores units for this
     * object.
     */
    private boolean lengthUnitDiff; //true if m_lengthUnit should be compared

    //set default values of members
    private void setDefault()
    {
        // Called first by every constructor and by readObject, so any field a path does not assign
        // keeps these values.
        m_baseType = NONEGIVEN;
        m_sizeOrPrec = NONEGIVEN;
        m_scale = NONEGIVEN;
        m_schema = null;
        m_name = null;
        m_datatypeRef = false;
        m_scopeSchema = null;
        m_scopeTable = null;
        m_lengthUnit = "";
        lengthUnitDiff = false;
    }

    /**
     * Java serialization calls this hook; setDefault runs before defaultReadObject so fields
     * absent from the stream keep these defaults instead of Java's zero and null, e.g.
     * m_lengthUnit stays "" and not null.
     */
    private void readObject(ObjectInputStream ois)
    throws ClassNotFoundException, IOException
    {
        setDefault();
        ois.defaultReadObject();
    }

    //constructor
    public VbzuDatatypeDiffValue(int baseType) throws VbzuAssertionException
    {
        setDefault();
        //in this branch, no size is given (for a datatype without
        //precision and scale)
        Object[] args = null;
        // Accepts types that may come without a size. Codes 0, 1, 5 and 14-16 are rejected here
        // with message 1002 but are accepted by the size constructor, and every unlisted code,
        // including 13, gets 1003.
        switch (baseType)
        {
            case 0:
            case 1:
            case 5:
            case 14:
            case 15:
            case 16:
            {
                args = new Object[1];
                args[0] = VxxDatatypeConstants.typeIndexToName(baseType);
                throw new VbzuAssertionException(VbzuMsgs.getMessage("1002", false, args));
            }
            case 2:
            case 3:
            case 4:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            {
                // Size and scale stay NONEGIVEN, so toString prints the bare type name.
                m_baseType = baseType;
                break;
            }
            default:
            {
                args = new Object[1];
                args[0] = VxxDatatypeConstants.typeIndexToName(baseType);
                throw new VbzuAssertionException(VbzuMsgs.getMessage("1003", false, args));
            }
        }
    }

    //constructor
    public VbzuDatatypeDiffValue(int baseType, int sizeOrPrec) throws VbzuAssertionException
    {
        setDefault();
        Object[] args = null;
        // Type 2 is accepted here without a scale, leaving m_scale at NONEGIVEN; codes 3, 4 and
        // 6-8 take no size and get message 1004.
        switch (baseType)
        {
            case 0:
            case 1:
            case 2:
            case 5:
            case 14:
            case 15:
            case 16:
            {
                m_baseType = baseType;
                m_sizeOrPrec = sizeOrPrec;
                break;
            }
            case 3:
            case 4:
            case 6:
            case 7:
            case 8:
            {
                args = new Object[1];
                args[0] = VxxDatatypeConstants.typeIndexToName(baseType);
                throw new VbzuAssertionException(VbzuMsgs.getMessage("1004", false, args));
            }
            default:
            {
                args = new Object[1];
                args[0] = VxxDatatypeConstants.typeIndexToName(baseType);
                throw new VbzuAssertionException(VbzuMsgs.getMessage("1003", false, args));
            }
        }
    }

    //constructor
    public VbzuDatatypeDiffValue(int baseType, int sizeOrPrec, int scale) throws VbzuAssertionException
    {
        setDefault();
        Object[] args = null;
        // Only type 2 accepts a scale; every other known code gets message 1005.
        switch (baseType)
        {
            case 0:
            case 1:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 14:
            case 15:
            case 16:
            {
                args = new Object[1];
                args[0] = VxxDatatypeConstants.typeIndexToName(baseType);
                throw new VbzuAssertionException(VbzuMsgs.getMessage("1005", false, args));
            }
            case 2:  //only this datatype has a scale
            {
                m_baseType = baseType;
                m_sizeOrPrec = sizeOrPrec;
                m_scale = scale;
                break;
            }
            default:
            {
                args = new Object[1];
                args[0] = VxxDatatypeConstants.typeIndexToName(baseType);
                throw new VbzuAssertionException(VbzuMsgs.getMessage("1003", false, args));
            }
        }
    }

    //constructor for specific length unit
    public VbzuDatatypeDiffValue(int baseType, int sizeOrPrec, String lengthUnit) throws VbzuAssertionException
    {
        setDefault();
        Object[] args = null;
        // Only codes 0, 1, 15 and 16 take a length unit; setting lengthUnitDiff makes equals
        // compare units whenever this object is the receiver.
        switch (baseType)
        {
            case 0:
            case 1:
            case 15:
            case 16:
            {
                m_baseType = baseType;
                m_sizeOrPrec = sizeOrPrec;
                m_lengthUnit = lengthUnit;
                lengthUnitDiff = true;
                break;
            }
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 14:
            {
                args = new Object[1];
                args[0] = VxxDatatypeConstants.typeIndexToName(baseType);
                throw new VbzuAssertionException(VbzuMsgs.getMessage("1019", false, args));
            }
            default:
            {
                args = new Object[1];
                args[0] = VxxDatatypeConstants.typeIndexToName(baseType);
                throw new VbzuAssertionException(VbzuMsgs.getMessage("1003", false, args));
            }
        }
    }


    //constructor for datatypeRefs
    public VbzuDatatypeDiffValue(String typeSchema, String typeName, boolean isRef
                                 , String scopeSchema, String scopeTable)
        throws VbzuAssertionException
    {
        setDefault();
        Object[] args = null;
        // Schema and name are required because equals dereferences them directly; the scope schema
        // and scope table may be null.
        if (typeSchema == null || typeName == null)
        {
            throw new VbzuAssertionException(VbzuMsgs.getMessage("1003", false, args));
        }

        // Size, precision and scale stay NONEGIVEN and the length unit stays "", since this shape
        // is compared only by names and REF data.
        m_baseType = 13;
        m_schema = typeSchema;
        m_name = typeName;
        m_datatypeRef = isRef;
        m_scopeSchema = scopeSchema;
        m_scopeTable = scopeTable;
    }

    //equals method on the datatypeDiffValue (case sensitive string comparison)
    public boolean equals(Object obj)
    {
        boolean equals = false;

        // Any other class, and null, gives false.
        if ((obj instanceof VbzuDatatypeDiffValue))
        {
            VbzuDatatypeDiffValue diffValue = (VbzuDatatypeDiffValue)obj;

            // The branch is chosen by this object's base type, and the other's must also be 13 to
            // match. Scope fields count only when this is a REF, so two plain named types with
            // different scope fields are still equal.
            if (this.m_baseType == 13)
            {
                equals = (m_baseType == diffValue.datatype() &&
                          m_schema.equals(diffValue.getSchema()) &&
                          m_name.equals(diffValue.getName()) &&
                          m_datatypeRef == diffValue.isDatatypeRef() &&
                          (!m_datatypeRef ||
                           (sameString(m_scopeSchema, diffValue.getScopeSchema()) &&
                            sameString(m_scopeTable, diffValue.getScopeTable()))));
            }
            else
            {
                //the length units match if they are equal, or if one of them
                //is "byte" and the other one is ""
                boolean compLengthUnit = (!lengthUnitDiff ||
                                          m_lengthUnit.equals(diffValue.lengthUnit()) ||
                                          (m_lengthUnit.equals("byte") &&
                                           diffValue.lengthUnit().equals("")) ||
                                          (m_lengthUnit.equals("") &&
                                           diffValue.lengthUnit().equals("byte"))
                                         );
                // Only this object's lengthUnitDiff decides whether units count; the other's flag
                // is never read. Example: this built with (0, 10, "byte") and the other with (0,
                // 10): the other's unit is "", which matches "byte", and both scales are
                // NONEGIVEN, so the result is true. A unit other than "byte" or "" on this side
                // makes it false.
                equals = (m_baseType == diffValue.datatype() &&
                          m_sizeOrPrec == diffValue.length() &&
                          compLengthUnit &&
                          m_scale == diffValue.scale());
            }
        }
        return equals;
    }


    //case sensitive string comparison where both values may be null
    private static boolean sameString(String a, String b)
    {
        // Two nulls match; a null and a non-null never do.
        return (a == null) ? (b == null) : a.equals(b);
    }

    //returns the datatype
    public int datatype()
    {
        return m_baseType;
    }

    //returns the schema in case of a named type, null otherwise
    public String getSchema()
    {
        return m_schema;
    }

    //returns the name in case of a named type, null otherwise
    public String getName()
    {
        return m_name;
    }

    //returns the scopeschema in case of a REF, null otherwise
    public String getScopeSchema()
    {
        return m_scopeSchema;
    }

    //returns the scopetable in case of a REF, null otherwise
    public String getScopeTable()
    {
        return m_scopeTable;
    }

    //returns true if the datatypediffvalue denotes a ref, false otherwise
    public boolean isDatatypeRef()
    {
        return m_datatypeRef;
    }

    //returns the length
    public int length()
    {
        // Holds the precision rather than a length when a scale was given.
        return m_sizeOrPrec;
    }

    //returns the length unit
    public String lengthUnit()
    {
        // Returns "" unless the length-unit constructor stored a unit.
        return m_lengthUnit;
    }

    //returns the scale
    public int scale()
    {
        return m_scale;
    }

    //for debugging only
    public String toString()
    {
        String datatypeString = null;
        // Example: a REF to S.T scoped to A.B prints "REF S.T SCOPE IS A.B"; a null scope part
        // prints as "null" through string concatenation.
        if (m_baseType == 13)
        {
            String typePrefix = "";
            String typeSuffix = "";
            if (m_datatypeRef)
            {
                typePrefix = "REF ";
                typeSuffix = " SCOPE IS " + m_scopeSchema + "." + m_scopeTable;
            }
            datatypeString = typePrefix + m_schema + "." + m_name + typeSuffix;
        }
        else
        {
            // The same mapping supplies the type name in the constructors' error messages.
            datatypeString = VxxDatatypeConstants.typeIndexToName(m_baseType);

            // The scale is printed only together with a size, and no constructor sets a scale
            // without one. Example: type 2 built with (10, 2) prints the type name followed by
            // "(10,2)".
            if (m_sizeOrPrec != NONEGIVEN)
            {
                if (m_scale != NONEGIVEN)
                {
                    datatypeString = datatypeString + "(" + m_sizeOrPrec + "," + m_scale + ")";
                }
                else //length has been given
                {
                    // An explicitly given empty unit is shown as byte, matching equals, which
                    // treats "" and "byte" as the same unit.
                    if (m_lengthUnit.equals(""))
                    {
                        if (lengthUnitDiff)
                        {
                            //empty unit given explicitly is shown as "byte"
                            datatypeString = datatypeString + "(" + m_sizeOrPrec + " byte" + ")";
                        }
                        else
                        {
                            datatypeString = datatypeString + "(" + m_sizeOrPrec + ")";
                        }
                    }
                    else
                    {
                        datatypeString = datatypeString + "(" + m_sizeOrPrec + " " + m_lengthUnit + ")";
                    }
                }
            }
        }
        return datatypeString;
    }
}
