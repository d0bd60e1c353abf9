/*
 * Keeps object-privilege entries (privilege, schema, object, grant option) in a VxxSortedList
 * whose ordering comes from compareWithMask over those four fields. getName and createUseName turn
 * an entry into text of the form PRIVILEGE ON SCHEMA.OBJECT and back. findByName chains them: it
 * parses the text into a probe entry, searches the list with it and returns the stored element.
 * clone gives a copy whose entries are new objects.
 */
package oracle.sysman.vbo.vboy;

import oracle.sysman.vbo.vboy.VboyGranteePackage.VboyObjPriv;
import oracle.sysman.vxx.VxxSortedList;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VboyObjPrivList extends VxxSortedList implements Cloneable
{

    public VboyObjPrivList()
    {
        super( 7 );
    }

    public int compareWithMask(Object a, Object b, int mask)
    {
        // Fields are compared in a fixed order: privilege, schema, object, grant option. Each is
        // used only if its bit is in mask and every earlier chosen field tied. With mask 5
        // (PRIVILEGE_MASK | OBJECTNAME_MASK), entries with equal privileges are ordered by object
        // name and the schema is ignored.
        int i = 0;
        try
        {
            VboyObjPriv a1 = (VboyObjPriv) a;
            VboyObjPriv b1 = (VboyObjPriv) b;

            if (i == 0 && (mask & PRIVILEGE_MASK) > 0)
            {
                i = a1.privilege.compareTo(b1.privilege);
            }
            if (i == 0 && (mask & SCHEMANAME_MASK) > 0)
            {
                i = a1.schemaName.compareTo(b1.schemaName);
            }
            if (i == 0 && (mask & OBJECTNAME_MASK) > 0)
            {
                i = a1.objectName.compareTo(b1.objectName);
            }
            if (i == 0 && (mask & GRANTABLE_MASK) > 0)
            {
                i = compareBool(a1.isGrantable, b1.isGrantable);
            }
        }
        catch (ClassCastException e)
        {
            // A non-VboyObjPriv argument fails the cast before any comparison, so after this trace
            // the method returns 0 and the pair counts as equal.
            VxxtTRACE.out("VboyObjPrivList.java: compareWithMask(): ClassCastException: " + e.getMessage());
            VxxtTRACE.stackTrace();
        }
        return i;
    }

    public void checkInstanceOf(Object obj) throws ClassCastException
    {
        // The cast alone is the check: an object of another type throws ClassCastException to the
        // caller.
        VboyObjPriv val = (VboyObjPriv) obj;
    }

    private static String ON = " ON ";

    public static String getName(VboyObjPriv objPriv)
    {
        // For example, SELECT, HR and EMPLOYEES give "SELECT ON HR.EMPLOYEES"; the grant option is
        // not part of the name.
        return objPriv.privilege + ON + objPriv.schemaName + "." + objPriv.objectName;
    }

    public static VboyObjPriv createUseName(String name)
    {
        // Splits on the first " ON " and then on the first dot in the string. "SELECT ON
        // HR.EMPLOYEES" yields privilege SELECT, schema HR and object EMPLOYEES, while text
        // missing either marker yields null.
        int onNdx = name.indexOf(ON);
        if (onNdx < 0)
        {
            return null;
        }

        String privilege = name.substring(0, onNdx);

        int onPageNdx = name.indexOf(".");
        if (onPageNdx < 0)
        {
            return null;
        }

        String schemaName = name.substring(onNdx + ON.length(), onPageNdx);
        String page = name.substring(onPageNdx + 1);

        VboyObjPriv objPriv = new VboyObjPriv(privilege, schemaName, page, false);
        return objPriv;
    }

    public VboyObjPriv findByName(String objName)
    {
        VboyObjPriv objPriv = createUseName(objName);
        if (objPriv == null)
        {
            return null;
        }

        int ndx = search(objPriv);
        if (ndx < 0)
        {
            return null;
        }

        // Returns the stored element rather than the parsed probe, so the caller sees the real
        // grant option; the probe always sets it to false.
        return (VboyObjPriv) elementData[ndx];
    }

    public Object clone()
    {
        // Each entry is copied field by field into a new VboyObjPriv, so editing entries of the
        // copy leaves the original's entries unchanged.
        VboyObjPrivList listCopy = new VboyObjPrivList();
        for (int i = 0; i < size(); i++)
        {
            VboyObjPriv objPrivCopy = new VboyObjPriv();
            VboyObjPriv objPriv = (VboyObjPriv) elementAt(i);
            objPrivCopy.privilege = objPriv.privilege;
            objPrivCopy.schemaName = objPriv.schemaName;
            objPrivCopy.objectName = objPriv.objectName;
            objPrivCopy.isGrantable = objPriv.isGrantable;
            listCopy.addElement(objPrivCopy);
        }
        return listCopy;
    }

    public void print()
    {
        VxxtTRACE.out("elementCount = " + elementCount);
        for (int i = 0; i < elementCount; i++)
        {
            try
            {
                // An element of another type is reported and skipped, so the remaining elements
                // still print.
                VboyObjPriv val = (VboyObjPriv) elementData[i];
                VxxtTRACE.out("\tprivilege: " + val.privilege +
                        "\tschemaName: " + val.schemaName +
                        "\tobjectName: " + val.objectName +
                        "\tisGrantable: " + val.isGrantable);
            }
            catch (ClassCastException e)
            {
                VxxtTRACE.out("\tElement " + i + " is not a VboyObjPriv");
                VxxtTRACE.out("VboyObjPrivList.java: print(): ClassCastException: " + e.getMessage());
                VxxtTRACE.stackTrace();
            }
        }
    }

    //************************************************************************
    //                              CLASS CONSTANTS
    //************************************************************************
    static final long serialVersionUID = 118828294002471006L;

    /**
     * Each mask is a single bit, so masks combine with |.
     */
    public static final int PRIVILEGE_MASK = 0x0001;
    public static final int SCHEMANAME_MASK = 0x0002;
    public static final int OBJECTNAME_MASK = 0x0004;
    public static final int GRANTABLE_MASK = 0x0008;

} // class
