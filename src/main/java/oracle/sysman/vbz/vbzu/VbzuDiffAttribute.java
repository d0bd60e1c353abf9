/*
 * Defines a fixed set of shared attribute constants, each wrapping one integer code, used to tag
 * what a difference entry records. The int fields give the codes and the object fields the
 * instances. The private ALL array lists every instance, ANY first and then code i at index i;
 * readResolve and attributeIntToString search it. NAMES holds the printable names of ALL[1] onward
 * in the same order, so a new attribute needs matching entries in the int constants, the object
 * constants, ALL and NAMES. compareTo and hashCode both work on the code alone.
 */
package oracle.sysman.vbz.vbzu;

import java.io.ObjectStreamException;
import java.io.Serializable;

/**
 * The VbzuDiffAttribute class names the attribute of an object (or of one of its subobjects) that a
 * difference entry records. The attributes are the public static fields; the codes are stored in
 * serialized entries and ordered by compareTo, so they must not be renumbered. Code 6 is the definition
 * (columns or condition) of a constraint, which VbzuDiffEntry.readObject converts in old streams.
 */
public class VbzuDiffAttribute
   extends VbzuComparableObject
   implements Serializable
{
   /**
    * Fixed so that difference entries serialized earlier still deserialize into this class;
    * changing it makes those streams unreadable.
    */
   static final long serialVersionUID = 3810274166042287714L;

   /**
    * A wildcard used only for matching: it lies outside 1..51, has no entry in NAMES and prints as
    * "MatchAny".
    */
   public static final int VBZU_ANY = -1;
   /**
    * Codes run from 1 to 51 without gaps, so ALL[i] carries code i for every i from 1 upward; for
    * example ALL[25] is NLS_GLOBAL_ID.
    */
   public static final int VBZU_NAME = 1;
   public static final int VBZU_EXISTENCE = 2;
   public static final int VBZU_TABLESPACE = 3;
   public static final int VBZU_ONLINE = 4;
   public static final int VBZU_SIZE = 5;
   public static final int VBZU_CONSTRAINT_DEF = 6;
   public static final int VBZU_REUSE = 7;
   public static final int VBZU_AUTOEXTEND = 8;
   public static final int VBZU_INCREMENT = 9;
   public static final int VBZU_MAXSIZE = 10;
   public static final int VBZU_PUBLIC = 11;
   public static final int VBZU_INIEXTENT = 12;
   public static final int VBZU_NEXTEXTENT = 13;
   public static final int VBZU_OPTIMAL = 14;
   public static final int VBZU_MINEXTENT = 15;
   public static final int VBZU_MAXEXTENT = 16;
   public static final int VBZU_REDOLOGMEMBERNAME = 17;
   public static final int VBZU_REDOLOGMEMBERPATH = 18;
   public static final int VBZU_DEF_TABLESPACE = 19;
   public static final int VBZU_TEMP_TABLESPACE = 20;
   public static final int VBZU_PROFILE = 21;
   public static final int VBZU_IDENTIFIED_BY = 22;
   public static final int VBZU_USER_PASSWORD = 23;
   public static final int VBZU_ROLE_PASSWORD = 24;
   public static final int VBZU_NLS_GLOBAL_ID = 25;
   public static final int VBZU_ACCOUNT_LOCKED = 26;
   public static final int VBZU_PASSWORD_EXPIRED = 27;
   public static final int VBZU_USERQUOTA_SIZE = 28;
   public static final int VBZU_SYSPRIV_ADMIN = 29;
   public static final int VBZU_OBJPRIV_GRANTABLE = 30;
   public static final int VBZU_COLUMNPRIV_GRANTABLE = 31;
   public static final int VBZU_ROLE_ADMIN = 32;
   public static final int VBZU_ROLE_DEFAULT = 33;
   public static final int VBZU_PROXY_USER = 34;
   public static final int VBZU_USER_PROXIED_FOR = 35;
   public static final int VBZU_COMPOSITE_LIMIT = 36;
   public static final int VBZU_CONNECT_TIME = 37;
   public static final int VBZU_CPU_PER_CALL = 38;
   public static final int VBZU_CPU_PER_SESS = 39;
   public static final int VBZU_IDLE_TIME = 40;
   public static final int VBZU_LOG_READ_P_CALL = 41;
   public static final int VBZU_LOG_READ_P_SESS = 42;
   public static final int VBZU_PRIVATE_SGA = 43;
   public static final int VBZU_SESS_PER_USER = 44;
   public static final int VBZU_GRACE_TIME = 45;
   public static final int VBZU_LOCK_TIME = 46;
   public static final int VBZU_PWD_COMPLEX = 47;
   public static final int VBZU_PWD_EXPIRE = 48;
   public static final int VBZU_PWD_FAIL = 49;
   public static final int VBZU_PWD_RMBR_FOR = 50;
   public static final int VBZU_PWD_RMBR_NUM = 51;

   /**
    * Each constant is created once during class initialization, and readResolve swaps deserialized
    * copies for these, so they act as the canonical instances.
    */
   public static final VbzuDiffAttribute ANY = new VbzuDiffAttribute(VBZU_ANY);
   public static final VbzuDiffAttribute NAME = new VbzuDiffAttribute(VBZU_NAME);
   public static final VbzuDiffAttribute EXISTENCE = new VbzuDiffAttribute(VBZU_EXISTENCE);
   public static final VbzuDiffAttribute TABLESPACE = new VbzuDiffAttribute(VBZU_TABLESPACE);
   public static final VbzuDiffAttribute ONLINE = new VbzuDiffAttribute(VBZU_ONLINE);
   public static final VbzuDiffAttribute SIZE = new VbzuDiffAttribute(VBZU_SIZE);
   public static final VbzuDiffAttribute CONSTRAINT_DEF = new VbzuDiffAttribute(VBZU_CONSTRAINT_DEF);
   public static final VbzuDiffAttribute REUSE = new VbzuDiffAttribute(VBZU_REUSE);
   public static final VbzuDiffAttribute AUTOEXTEND = new VbzuDiffAttribute(VBZU_AUTOEXTEND);
   public static final VbzuDiffAttribute INCREMENT = new VbzuDiffAttribute(VBZU_INCREMENT);
   public static final VbzuDiffAttribute MAXSIZE = new VbzuDiffAttribute(VBZU_MAXSIZE);
   public static final VbzuDiffAttribute PUBLIC = new VbzuDiffAttribute(VBZU_PUBLIC);
   public static final VbzuDiffAttribute INIEXTENT = new VbzuDiffAttribute(VBZU_INIEXTENT);
   public static final VbzuDiffAttribute NEXTEXTENT = new VbzuDiffAttribute(VBZU_NEXTEXTENT);
   public static final VbzuDiffAttribute OPTIMAL = new VbzuDiffAttribute(VBZU_OPTIMAL);
   public static final VbzuDiffAttribute MINEXTENT = new VbzuDiffAttribute(VBZU_MINEXTENT);
   public static final VbzuDiffAttribute MAXEXTENT = new VbzuDiffAttribute(VBZU_MAXEXTENT);
   public static final VbzuDiffAttribute REDOLOGMEMBERNAME = new VbzuDiffAttribute(VBZU_REDOLOGMEMBERNAME);
   public static final VbzuDiffAttribute REDOLOGMEMBERPATH = new VbzuDiffAttribute(VBZU_REDOLOGMEMBERPATH);
   public static final VbzuDiffAttribute DEF_TABLESPACE = new VbzuDiffAttribute(VBZU_DEF_TABLESPACE);
   public static final VbzuDiffAttribute TEMP_TABLESPACE = new VbzuDiffAttribute(VBZU_TEMP_TABLESPACE);
   public static final VbzuDiffAttribute PROFILE = new VbzuDiffAttribute(VBZU_PROFILE);
   public static final VbzuDiffAttribute IDENTIFIED_BY = new VbzuDiffAttribute(VBZU_IDENTIFIED_BY);
   public static final VbzuDiffAttribute USER_PASSWORD = new VbzuDiffAttribute(VBZU_USER_PASSWORD);
   public static final VbzuDiffAttribute ROLE_PASSWORD = new VbzuDiffAttribute(VBZU_ROLE_PASSWORD);
   public static final VbzuDiffAttribute NLS_GLOBAL_ID = new VbzuDiffAttribute(VBZU_NLS_GLOBAL_ID);
   public static final VbzuDiffAttribute ACCOUNT_LOCKED = new VbzuDiffAttribute(VBZU_ACCOUNT_LOCKED);
   public static final VbzuDiffAttribute PASSWORD_EXPIRED = new VbzuDiffAttribute(VBZU_PASSWORD_EXPIRED);
   public static final VbzuDiffAttribute USERQUOTA_SIZE = new VbzuDiffAttribute(VBZU_USERQUOTA_SIZE);
   public static final VbzuDiffAttribute SYSPRIV_ADMIN = new VbzuDiffAttribute(VBZU_SYSPRIV_ADMIN);
   public static final VbzuDiffAttribute OBJPRIV_GRANTABLE = new VbzuDiffAttribute(VBZU_OBJPRIV_GRANTABLE);
   public static final VbzuDiffAttribute COLUMNPRIV_GRANTABLE = new VbzuDiffAttribute(VBZU_COLUMNPRIV_GRANTABLE);
   public static final VbzuDiffAttribute ROLE_ADMIN = new VbzuDiffAttribute(VBZU_ROLE_ADMIN);
   public static final VbzuDiffAttribute ROLE_DEFAULT = new VbzuDiffAttribute(VBZU_ROLE_DEFAULT);
   public static final VbzuDiffAttribute PROXY_USER = new VbzuDiffAttribute(VBZU_PROXY_USER);
   public static final VbzuDiffAttribute USER_PROXIED_FOR = new VbzuDiffAttribute(VBZU_USER_PROXIED_FOR);
   public static final VbzuDiffAttribute COMPOSITE_LIMIT = new VbzuDiffAttribute(VBZU_COMPOSITE_LIMIT);
   public static final VbzuDiffAttribute CONNECT_TIME = new VbzuDiffAttribute(VBZU_CONNECT_TIME);
   public static final VbzuDiffAttribute CPU_PER_CALL = new VbzuDiffAttribute(VBZU_CPU_PER_CALL);
   public static final VbzuDiffAttribute CPU_PER_SESS = new VbzuDiffAttribute(VBZU_CPU_PER_SESS);
   public static final VbzuDiffAttribute IDLE_TIME = new VbzuDiffAttribute(VBZU_IDLE_TIME);
   public static final VbzuDiffAttribute LOG_READ_P_CALL = new VbzuDiffAttribute(VBZU_LOG_READ_P_CALL);
   public static final VbzuDiffAttribute LOG_READ_P_SESS = new VbzuDiffAttribute(VBZU_LOG_READ_P_SESS);
   public static final VbzuDiffAttribute PRIVATE_SGA = new VbzuDiffAttribute(VBZU_PRIVATE_SGA);
   public static final VbzuDiffAttribute SESS_PER_USER = new VbzuDiffAttribute(VBZU_SESS_PER_USER);
   public static final VbzuDiffAttribute GRACE_TIME = new VbzuDiffAttribute(VBZU_GRACE_TIME);
   public static final VbzuDiffAttribute LOCK_TIME = new VbzuDiffAttribute(VBZU_LOCK_TIME);
   public static final VbzuDiffAttribute PWD_COMPLEX = new VbzuDiffAttribute(VBZU_PWD_COMPLEX);
   public static final VbzuDiffAttribute PWD_EXPIRE = new VbzuDiffAttribute(VBZU_PWD_EXPIRE);
   public static final VbzuDiffAttribute PWD_FAIL = new VbzuDiffAttribute(VBZU_PWD_FAIL);
   public static final VbzuDiffAttribute PWD_RMBR_FOR = new VbzuDiffAttribute(VBZU_PWD_RMBR_FOR);
   public static final VbzuDiffAttribute PWD_RMBR_NUM = new VbzuDiffAttribute(VBZU_PWD_RMBR_NUM);

   /**
    * Index 0 is ANY, and each later index i holds the constant with code i. readResolve scans the
    * whole array; attributeIntToString skips index 0 because NAMES has no entry for ANY.
    */
   private static final VbzuDiffAttribute[] ALL = {
      ANY, NAME, EXISTENCE, TABLESPACE, ONLINE, SIZE, CONSTRAINT_DEF, REUSE, AUTOEXTEND, INCREMENT, MAXSIZE, PUBLIC, INIEXTENT, NEXTEXTENT, OPTIMAL, MINEXTENT, MAXEXTENT, REDOLOGMEMBERNAME, REDOLOGMEMBERPATH, DEF_TABLESPACE, TEMP_TABLESPACE, PROFILE, IDENTIFIED_BY, USER_PASSWORD, ROLE_PASSWORD, NLS_GLOBAL_ID, ACCOUNT_LOCKED, PASSWORD_EXPIRED, USERQUOTA_SIZE, SYSPRIV_ADMIN, OBJPRIV_GRANTABLE, COLUMNPRIV_GRANTABLE, ROLE_ADMIN, ROLE_DEFAULT, PROXY_USER, USER_PROXIED_FOR, COMPOSITE_LIMIT, CONNECT_TIME, CPU_PER_CALL, CPU_PER_SESS, IDLE_TIME, LOG_READ_P_CALL, LOG_READ_P_SESS, PRIVATE_SGA, SESS_PER_USER, GRACE_TIME, LOCK_TIME, PWD_COMPLEX, PWD_EXPIRE, PWD_FAIL, PWD_RMBR_FOR, PWD_RMBR_NUM
   };

   /**
    * The only serialized state. readResolve matches on it to find the shared constant, and
    * compareTo, hashCode and toString all derive from it.
    */
   private int m_attributeType;        /* Attribute type. */

   /**
    * Private, so outside this class new attributes appear only through deserialization, which
    * readResolve then maps back to a constant.
    */
   private VbzuDiffAttribute(int attributeType)
   {
      m_attributeType = attributeType;
   }

   /**
    * Returns the attribute type code.
    */
   public int getAttributeType()
   {
      return m_attributeType;
   }

   /**
    * Orders attributes by code; ANY compares equal to every attribute, for searching.
    */
   public int compareTo(VbzuComparableObject input)
   {
      // The cast throws ClassCastException when input is another kind of VbzuComparableObject, so
      // only attributes can be compared.
      int other = ((VbzuDiffAttribute) input).m_attributeType;
      // ANY on either side yields 0, so a search keyed on ANY treats any attribute as a match.
      if (m_attributeType == VBZU_ANY || other == VBZU_ANY)
         return 0;
      // Codes lie between -1 and 51, so the subtraction cannot overflow. For example, SIZE (5)
      // against TABLESPACE (3) gives 2, which orders SIZE after TABLESPACE.
      return m_attributeType - other;
   }

   public int hashCode()
   {
      // The hash is the code itself, e.g. 6 for CONSTRAINT_DEF; ANY hashes to -1, so hashing does
      // not share the match-anything rule of compareTo.
      return m_attributeType;
   }

   /**
    * A deserialized attribute is replaced by the shared constant of its code, so attributes can be
    * compared with == after they crossed the wire.
    */
   private Object readResolve() throws ObjectStreamException
   {
      // A linear scan of the 52 constants that matches on the code, not on position. A code this
      // class does not define keeps the freshly read instance.
      for (int i = 0; i < ALL.length; i++)
         if (ALL[i].m_attributeType == m_attributeType)
            return ALL[i];
      return this;
   }

   public String toString()
   {
      // Delegates to the static lookup, so ANY prints as "MatchAny" and an undefined code prints
      // the unknown marker.
      return attributeIntToString(m_attributeType);
   }

   /**
    * Returns the printable name of an attribute type code.
    */
   public static String attributeIntToString(int attributeType)
   {
      // Starts at 1 because NAMES omits ANY, so ALL[i] pairs with NAMES[i - 1]. Example: code 6 is
      // found at ALL[6], CONSTRAINT_DEF, and returns NAMES[5], "CONSTRAINT_DEF".
      for (int i = 1; i < ALL.length; i++)
         if (ALL[i].m_attributeType == attributeType)
            return NAMES[i - 1];
      // -1 is handled after the loop because ANY lies outside the scanned range; any other
      // unmatched code, such as 0 or 52, falls through to the marker string.
      if (attributeType == VBZU_ANY)
         return "MatchAny";
      return "***UNKNOWN ATTRIBUTE TYPE***";
   }

   /**
    * Kept in the order of ALL without its first entry; a name inserted out of step shifts every
    * later name returned by attributeIntToString.
    */
   private static final String[] NAMES = {
      "NAME",
      "EXISTENCE",
      "TABLESPACE",
      "ONLINE",
      "SIZE",
      "CONSTRAINT_DEF",
      "REUSE",
      "AUTOEXTEND",
      "INCREMENT",
      "MAXSIZE",
      "PUBLIC",
      "INIEXTENT",
      "NEXTEXTENT",
      "OPTIMAL",
      "MINEXTENT",
      "MAXEXTENT",
      "REDOLOGMEMBERNAME",
      "REDOLOGMEMBERPATH",
      "DEF_TABLESPACE",
      "TEMP_TABLESPACE",
      "PROFILE",
      "IDENTIFIED_BY",
      "USER_PASSWORD",
      "ROLE_PASSWORD",
      "NLS_GLOBAL_ID",
      "ACCOUNT_LOCKED",
      "PASSWORD_EXPIRED",
      "USERQUOTA_SIZE",
      "SYSPRIV_ADMIN",
      "OBJPRIV_GRANTABLE",
      "COLUMNPRIV_GRANTABLE",
      "ROLE_ADMIN",
      "ROLE_DEFAULT",
      "PROXY_USER",
      "USER_PROXIED_FOR",
      "COMPOSITE_LIMIT",
      "CONNECT_TIME",
      "CPU_PER_CALL",
      "CPU_PER_SESS",
      "IDLE_TIME",
      "LOG_READ_P_CALL",
      "LOG_READ_P_SESS",
      "PRIVATE_SGA",
      "SESS_PER_USER",
      "GRACE_TIME",
      "LOCK_TIME",
      "PWD_COMPLEX",
      "PWD_EXPIRE",
      "PWD_FAIL",
      "PWD_RMBR_FOR",
      "PWD_RMBR_NUM"
   };
} // END VbzuDiffAttribute
