/*
 * Defines the fixed set of subobject types a difference entry can belong to, each as an int code
 * plus one shared instance built with a private constructor. compareTo orders types by their
 * codes, with the ANY code matching every type, and toString turns a code into a display label
 * through the static subObjectIntToString switch. VbzuDiffEntry sorts first on this type and, when
 * reading old serialized entries, reads the code through getSubobjectType to spot the older
 * constraint kinds.
 */
package oracle.sysman.vbz.vbzu;

import java.io.Serializable;

/**
 * The VbzuDiffSubobject class encapsulates information pertaining to a single
 * type of a subobject. The types are typically defined with public static
 * fields.
 * </p><p>
 *
 */

public class VbzuDiffSubobject
   extends VbzuComparableObject
   implements Serializable
{
   /**
    * Fixed stream version id; changing it makes Java serialization reject instances written with
    * the current value.
    */
   static final long serialVersionUID = -6333548592347083999L;

   //**************************************************************************
   //*
   //*                         Public Static Fields
   //*
   //**************************************************************************

   public static final int VBZU_NONE                 =   0;
   /**
    * The code values set the sort order of difference entries, because compareTo subtracts them;
    * e.g. COLUMN (1) sorts before CONSTRAINT (5). Only the int field is serialized, so renumbering
    * a constant also changes what previously stored objects mean.
    */
   public static final int VBZU_COLUMN               =   1;
   /**
    * The three specific constraint codes 2 to 4 are still recognised: VbzuDiffEntry.readObject
    * maps entries read with any of them to CONSTRAINT, and for unique and check constraints also
    * wraps their definition values.
    */
   public static final int VBZU_UNIQUE_CONSTR        =   2;
   public static final int VBZU_FOREIGN_CONSTR       =   3;
   public static final int VBZU_CHECK_CONSTR         =   4;
   public static final int VBZU_CONSTRAINT           =   5;
   public static final int VBZU_TABLESPACE           =   6;
   public static final int VBZU_DATAFILE             =   7;
   public static final int VBZU_ARGUMENT             =   8;
   public static final int VBZU_SYSPRIV              =   9;
   public static final int VBZU_OBJPRIV              =  10;
   public static final int VBZU_ROLE                 =  11;
   public static final int VBZU_USERQUOTA            =  12;
   /**
    * Every code must be distinct, both because the switch in subObjectIntToString cannot hold
    * duplicate case labels and because compareTo would treat two types sharing a code as the same
    * type.
    */
   public static final int VBZU_TABLESPACE_DF	     =  13;
   public static final int VBZU_PARTITION_COLUMN_NAME=  14;
   public static final int VBZU_PARTITION	     =  15;
   public static final int VBZU_COLUMNPRIV	     =  16;
   public static final int VBZU_FILTER_COLUMN	     =  17;
   public static final int VBZU_LOB_INDEX_STORAGE    =  18;
   public static final int VBZU_SNAPSHOT	     =  19;
   public static final int VBZU_RESOLVER	     =  20;
   public static final int VBZU_REDOLOGMEMBER        =  21;
   public static final int VBZU_INIT_PARAM           =  22;
   public static final int VBZU_CONSTRAINT_INDEX_STORAGE =  23;
   /**
    * Highest code in use; a new type needs the next free value and a matching case in
    * subObjectIntToString.
    */
   public static final int VBZU_IOT_OVERFLOW_STORAGE = 24;

   /**
    * Wildcard code: compareTo returns 0 whenever either side holds it, so ANY compares equal to
    * every type; e.g. ANY against COLUMN gives 0, not -1 - 1 = -2.
    */
   public static final int VBZU_ANY                  =  -1;

   /**
    * Equals the highest code, 24; with NONE at 0, the codes from NONE upward span 25 values.
    */
   private static final int VBZU_NUM_SUBOBJS = 24;

   //**************************************************************************
   //*
   //*                         Public Static Objects
   //*
   //**************************************************************************

   public static final VbzuDiffSubobject NONE = new VbzuDiffSubobject(VBZU_NONE);
   /**
    * Because the constructor is private, outside code can only use these shared instances;
    * compareTo works on the int code, so two instances with the same code compare as equal.
    */
   public static final VbzuDiffSubobject COLUMN = new VbzuDiffSubobject(VBZU_COLUMN);
   public static final VbzuDiffSubobject UNIQUE_CONSTR = new VbzuDiffSubobject(VBZU_UNIQUE_CONSTR);
   public static final VbzuDiffSubobject FOREIGN_CONSTR = new VbzuDiffSubobject(VBZU_FOREIGN_CONSTR);
   public static final VbzuDiffSubobject CHECK_CONSTR = new VbzuDiffSubobject(VBZU_CHECK_CONSTR);
   public static final VbzuDiffSubobject CONSTRAINT = new VbzuDiffSubobject(VBZU_CONSTRAINT);
   public static final VbzuDiffSubobject TABLESPACE = new VbzuDiffSubobject(VBZU_TABLESPACE);
   public static final VbzuDiffSubobject DATAFILE = new VbzuDiffSubobject(VBZU_DATAFILE);
   public static final VbzuDiffSubobject ARGUMENT = new VbzuDiffSubobject(VBZU_ARGUMENT);
   /**
    * Declaration order here has no effect on ordering; ROLE (11) still sorts after SYSPRIV (9) and
    * OBJPRIV (10).
    */
   public static final VbzuDiffSubobject ROLE = new VbzuDiffSubobject(VBZU_ROLE);
   public static final VbzuDiffSubobject SYSPRIV = new VbzuDiffSubobject(VBZU_SYSPRIV);
   public static final VbzuDiffSubobject OBJPRIV = new VbzuDiffSubobject(VBZU_OBJPRIV);
   public static final VbzuDiffSubobject USERQUOTA = new VbzuDiffSubobject(VBZU_USERQUOTA);
   public static final VbzuDiffSubobject TABLESPACE_DF = new VbzuDiffSubobject(VBZU_TABLESPACE_DF);
   public static final VbzuDiffSubobject PARTITION_COLUMN_NAME = new VbzuDiffSubobject(VBZU_PARTITION_COLUMN_NAME);
   public static final VbzuDiffSubobject PARTITION = new VbzuDiffSubobject(VBZU_PARTITION);
   public static final VbzuDiffSubobject COLUMNPRIV = new VbzuDiffSubobject(VBZU_COLUMNPRIV);
   public static final VbzuDiffSubobject FILTER_COLUMN = new VbzuDiffSubobject(VBZU_FILTER_COLUMN);
   public static final VbzuDiffSubobject LOB_INDEX_STORAGE = new VbzuDiffSubobject(VBZU_LOB_INDEX_STORAGE);
   public static final VbzuDiffSubobject SNAPSHOT = new VbzuDiffSubobject(VBZU_SNAPSHOT);
   public static final VbzuDiffSubobject RESOLVER = new VbzuDiffSubobject(VBZU_RESOLVER);
   public static final VbzuDiffSubobject REDOLOGMEMBER = new VbzuDiffSubobject(VBZU_REDOLOGMEMBER);
   /**
    * Declared ahead of INIT_PARAM, yet its code 23 sorts after INIT_PARAM's 22.
    */
   public static final VbzuDiffSubobject CONSTRAINT_INDEX_STORAGE = new VbzuDiffSubobject(VBZU_CONSTRAINT_INDEX_STORAGE);
   public static final VbzuDiffSubobject INIT_PARAM = new VbzuDiffSubobject(VBZU_INIT_PARAM);
   public static final VbzuDiffSubobject IOT_OVERFLOW_STORAGE = new VbzuDiffSubobject(VBZU_IOT_OVERFLOW_STORAGE);
   /**
    * Shared wildcard instance, holding the code -1.
    */
   public static final VbzuDiffSubobject ANY = new VbzuDiffSubobject(VBZU_ANY);

   //**************************************************************************
   //*
   //*                         Member Fields
   //*
   //**************************************************************************

   private int m_subobjType;        /* Subobject type. */

   //**************************************************************************
   //*
   //*                    Constructor and Member Functions
   //*
   //**************************************************************************

   /**************************************************************************
    * Constructor method for the class.  Create this difference subobject.
    *
    * Requires: subobjType  - Subobject type.
    *
    *************************************************************************
    */
   private VbzuDiffSubobject(int subobjType)
   {
      //****************************************
      //* Initialize the member fields.
      //****************************************
      m_subobjType = subobjType;
   } /* End VbzuDiffSubobject() */

   /**************************************************************************
    * This method returns the subobject type.
    *
    * Returns: The subobject type.
    *
    *************************************************************************
    */
   public int getSubobjectType()
   {
      // Raw code; VbzuDiffEntry.readObject compares it against the VBZU_ constants after
      // deserialization.
      return (m_subobjType);
   }

   /**************************************************************************
    * This method compares this object to the input object.
    *
    * Returns: The comparison status.
    *
    *************************************************************************
    */
   public int compareTo(VbzuComparableObject input)
   {
      //****************************************
      //* Compare the object types and return status.
      //****************************************
      int retval = 0;
      // The wildcard test must come before the subtraction; otherwise ANY's -1 would sort below
      // every other type instead of matching it.
      if ((m_subobjType == VBZU_ANY) ||
          (((VbzuDiffSubobject) input).m_subobjType == VBZU_ANY))
      {
         // Equal result means the caller proceeds to its next key; VbzuDiffEntry then compares
         // subobject IDs.
         retval = 0;
      }
      else
      {
         // The sign gives the order; e.g. COLUMN (1) against CONSTRAINT (5) gives -4. Codes lie
         // between -1 and 24, so the difference cannot overflow. The cast throws
         // ClassCastException if input is another kind of comparable object.
         retval = m_subobjType - ((VbzuDiffSubobject) input).m_subobjType;
      }
      // Negative, zero or positive as required by VbzuComparableObject callers.
      return (retval);
   } /* End compareTo() */

   /**************************************************************************
    * This method gives a string representation of an VbzuDiffSubobject.
    *
    * Returns: The string representing the subobject type for printing.
    *
    *************************************************************************
    */
   public String toString()
   {
      //****************************************
      //* Print the subobject.
      //****************************************
      return subObjectIntToString(m_subobjType);
   } /* End toString() */

   /**************************************************************************
    * Returns the string representation of the supplied subobject type.
    * @param subobjType the type of the subobject
    *
    *************************************************************************
    */
   public static String subObjectIntToString(int subobjType)
   {
      // Placeholder only; every path through the switch below assigns a value.
      String subObjectString = "";
      // Labels are fixed display text used by toString and hence by VbzuDiffEntry dumps.
      switch (subobjType)
      {
         case VBZU_NONE:
            subObjectString = "-none-";
            break;

         case VBZU_COLUMN:
            subObjectString = "Column";
            break;

         case VBZU_UNIQUE_CONSTR:
            subObjectString = "UniqueConstraint";
            break;

         case VBZU_FOREIGN_CONSTR:
            subObjectString = "ForeignConstraint";
            break;

         case VBZU_CHECK_CONSTR:
            subObjectString = "CheckConstraint";
            break;

         // The general constraint type that the three specific constraint codes are folded into on
         // deserialization.
         case VBZU_CONSTRAINT:
            subObjectString = "Constraint";
            break;

         case VBZU_TABLESPACE:
            subObjectString = "Tablespace";
            break;

         case VBZU_DATAFILE:
            subObjectString = "Datafile";
            break;

         case VBZU_ARGUMENT:
            subObjectString = "Argument";
            break;

         case VBZU_SYSPRIV:
            subObjectString = "SysPriv";
            break;

         case VBZU_OBJPRIV:
            subObjectString = "ObjPriv";
            break;

         case VBZU_ROLE:
            subObjectString = "Role";
            break;

         case VBZU_USERQUOTA:
            subObjectString = "UserQuota";
            break;

         case VBZU_TABLESPACE_DF:
            subObjectString = "TablespaceDatafile";
            break;

         case VBZU_PARTITION_COLUMN_NAME:
            subObjectString = "PartitionColumnName";
            break;

         case VBZU_PARTITION:
            subObjectString = "Partition";
            break;

         case VBZU_COLUMNPRIV:
            subObjectString = "ColumnPriv";
            break;

         case VBZU_FILTER_COLUMN:
            subObjectString = "FilterColumn";
            break;

         case VBZU_LOB_INDEX_STORAGE:
            subObjectString = "LobIndexStorage";
            break;

         case VBZU_SNAPSHOT:
            subObjectString = "Snapshot";
            break;

         case VBZU_RESOLVER:
            subObjectString = "Resolver";
            break;

         case VBZU_REDOLOGMEMBER:
            subObjectString = "RedoLogMember";
            break;

         case VBZU_CONSTRAINT_INDEX_STORAGE:
            subObjectString = "ConstraintIndexStorage";
            break;

         // INIT_PARAM renders as an empty label, so an entry's printed form shows nothing in the
         // subobject-type position for this type.
         case VBZU_INIT_PARAM:
            subObjectString = "";
            break;

         case VBZU_IOT_OVERFLOW_STORAGE:
            subObjectString = "IOTOverflowStorage";
            break;

         // The wildcard code has its own label, so an ANY instance does not print as unknown.
         case VBZU_ANY:
            subObjectString = "MatchAny";
            break;

         // Any code outside -1 to 24, e.g. 25, yields this marker text rather than an exception.
         default:
            subObjectString = "***UNKNOWN SUBOBJ TYPE***";
      }
      // Never null: every branch assigns a literal.
      return subObjectString;
   }

} // END VbzuDiffSubobject
