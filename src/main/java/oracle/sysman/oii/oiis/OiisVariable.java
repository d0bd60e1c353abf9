package oracle.sysman.oii.oiis;

import java.util.HashMap;
import java.util.Locale;

import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiix.OiixJarResourceBundle;

/**
 * An installer variable: a named, typed value of a session or component (STRING 1, NUMBER 2,
 * BOOLEAN 3, STRINGLIST 4, -1 undefined), with where its value came from (the user, advice,
 * a response file, a clone file) and the flags the session reads about it.
 */
public class OiisVariable
{
   public static final int UNDEFINED = -1;
   public static final int STRING = 1;
   public static final int NUMBER = 2;
   public static final int BOOLEAN = 3;
   public static final int STRINGLIST = 4;

   private OiisVariableOwner m_owner;
   private String m_name;
   /**
    * The two-argument constructor leaves the type STRING.
    */
   private int m_type = STRING;
   private Object m_value;
   private boolean m_bValueSet;
   private boolean m_bSetByUser;
   private boolean m_bFromResponseFile;
   private boolean m_bFromCloneXML;
   private boolean m_bAdvice;
   private Object m_initialValue;
   private String m_descriptionID;
   private String m_description;
   private OiixJarResourceBundle m_bundle;
   private boolean m_bAllowAssignment = true;
   private boolean m_bHandleErrors;
   private boolean m_bPublish;
   private boolean m_bValueReqd;
   private boolean m_bShowInOSP;
   private boolean m_bSuppressedOnSilent;
   private boolean m_bGenerateRSP;
   private boolean m_bCalcMethodPresent;
   private boolean m_bExported;
   private boolean m_bComputeAtClone;
   private boolean m_bSecure;
   private String m_allValueList;
   private String m_extendsFrom;
   private final HashMap m_cloneDescs = new HashMap();

   public OiisVariable(OiisVariableOwner owner, String name)
   {
      m_owner = owner;
      m_name = name;
   }

   public OiisVariable(OiisVariableOwner owner, String name, int type)
   {
      this(owner, name);
      m_type = type;
   }

   public OiisVariableOwner getOwner()
   {
      return m_owner;
   }

   public String getName()
   {
      return m_name;
   }

   public int getType()
   {
      return m_type;
   }

   public void setType(int type)
   {
      m_type = type;
   }

   /** The type's name as variable files write it: STRING, NUMBER, BOOL, STRINGLIST, -1. */
   public static String getTypeString(int type)
   {
      switch (type)
      {
      case NUMBER:
         return "NUMBER";
      case BOOLEAN:
         return "BOOL";
      case STRINGLIST:
         return "STRINGLIST";
      case UNDEFINED:
         return "-1";
      default:
         return "STRING";
      }
   }

   public Object getValue()
   {
      // m_bValueSet tells a value set to null from no value: after setValue(null) this gives null,
      // not the initial value.
      return m_bValueSet ? m_value : m_initialValue;
   }

   /** The value as text; a string list as "a","b" (without braces); null when there is none. */
   public String getValueAsString()
   {
      Object v = getValue();
      if (v == null)
         return null;
      if (v instanceof String[])
      {
         String s = OiisDataTypes.getStringListString((String[]) v);
         // Drops the braces: {"a","b"} gives "a","b", and an empty list gives "".
         return s.substring(1, s.length() - 1);
      }
      return v.toString();
   }

   public boolean isValueSet()
   {
      return m_bValueSet;
   }

   public boolean isValueSetByUser()
   {
      // A user's setting counts only while the value is still set; unset clears it.
      return m_bValueSet && m_bSetByUser;
   }

   public boolean isValueFromCloneXML()
   {
      return m_bFromCloneXML;
   }

   public boolean isValueFromResponseFile()
   {
      return m_bFromResponseFile;
   }

   /** The value of a text for this variable's type. */
   private Object convert(String s) throws OiisVarSettingException
   {
      try
      {
         switch (m_type)
         {
         case NUMBER:
            return Integer.valueOf(s.trim());
         case BOOLEAN:
            // Never fails: any text but true or T gives false.
            return Boolean.valueOf(s.trim().equalsIgnoreCase("true") || s.trim().equalsIgnoreCase("T"));
         case STRINGLIST:
            return OiisDataTypes.getStringListObject(s);
         default:
            return s;
         }
      }
      catch (NumberFormatException e)
      {
         throw new OiisVarSettingException("\"" + s + "\" is not a valid value of the " + getTypeString(m_type)
                                           + " variable " + m_name);
      }
   }

   private void check(Object v) throws OiisVarSettingException
   {
      // The assignment lock is checked first, so a locked variable refuses even null.
      if (!m_bAllowAssignment)
         throw new OiisVarSettingException("The variable " + m_name + " cannot be assigned");
      // null passes for every type. UNDEFINED takes any value, and NUMBER takes any Number, a Long
      // as well as an Integer.
      boolean ok = v == null
         || (m_type == NUMBER && v instanceof Number) || (m_type == BOOLEAN && v instanceof Boolean)
         || (m_type == STRINGLIST && v instanceof String[]) || (m_type == STRING && v instanceof String)
         || m_type == UNDEFINED;
      if (!ok)
         throw new OiisVarSettingException("A " + v.getClass().getName() + " is not a valid value of the "
                                           + getTypeString(m_type) + " variable " + m_name);
   }

   private void store(Object v, boolean bByUser)
   {
      m_value = v;
      m_bValueSet = true;
      m_bSetByUser = bByUser;
      // Clears the response file mark, so callers setting it must do so after this call. The clone
      // file mark is left alone.
      m_bFromResponseFile = false;
   }

   /**
    * Sets the value (OiifbCancelException: the user canceled the setting): an OiisAdvisedValue (its advice flag telling whether the user set it), a
    * text (converted to the type) or a value of the type. A value set this way counts as the
    * user's unless it is advice.
    */
   public void setValue(Object v) throws OiisVarSettingException, OiifbCancelException
   {
      if (v instanceof OiisAdvisedValue)
      {
         // The advised value is unwrapped, and its own advice flag decides whether the value
         // counts as the user's.
         setValue(((OiisAdvisedValue) v).getValue(), ((OiisAdvisedValue) v).isAdvice());
         return;
      }
      setValue(v, false);
   }

   public void setValue(String s) throws OiisVarSettingException, OiifbCancelException
   {
      setValue((Object) s);
   }

   public void setValue(String[] s) throws OiisVarSettingException, OiifbCancelException
   {
      setValue((Object) s);
   }

   /** With bAdvice the value is advice only, not the user's setting. */
   public void setValue(Object v, boolean bAdvice) throws OiisVarSettingException, OiifbCancelException
   {
      setChecked(v, bAdvice);
   }

   /** Sets a value that no one is asked about. */
   private void setChecked(Object v, boolean bAdvice) throws OiisVarSettingException
   {
      if (v instanceof String && m_type != STRING)
         v = convert((String) v);
      check(v);
      store(v, !bAdvice);
      m_bAdvice = bAdvice;
   }

   public void setValue(String s, boolean bAdvice) throws OiisVarSettingException, OiifbCancelException
   {
      setValue((Object) s, bAdvice);
   }

   public void setValue(String[] s, boolean bAdvice) throws OiisVarSettingException, OiifbCancelException
   {
      setValue((Object) s, bAdvice);
   }

   /** Sets the value as given, without checks; it does not count as the user's. */
   public void setValueWithoutValidation(Object v)
   {
      // No conversion and no check, not even the assignment lock; the advice flag is left as it
      // was.
      store(v, false);
   }

   public void setValueWithoutValidation(String v)
   {
      setValueWithoutValidation((Object) v);
   }

   public void setValueWithoutValidation(String[] v)
   {
      setValueWithoutValidation((Object) v);
   }

   public void setValueWithoutValidation(Integer v)
   {
      setValueWithoutValidation((Object) v);
   }

   public void setValueWithoutValidation(Boolean v)
   {
      setValueWithoutValidation((Object) v);
   }

   /** Sets the value read from a response file (it counts as the user's). */
   public void setValueFromResponseFile(String s) throws OiisVarSettingException
   {
      setChecked(s, false);
      // Set after setChecked because store clears this flag.
      m_bFromResponseFile = true;
   }

   /** Sets the value read from a clone file. */
   public void setValueFromCloneXML(String s) throws OiisVarSettingException
   {
      setChecked(s, false);
      // Set after setChecked; unlike the response file mark, store never clears this one.
      m_bFromCloneXML = true;
   }

   /** The value taken while none is set. */
   public void setInitialValue(OiisAdvisedValue v)
   {
      m_initialValue = v == null ? null : v.getValue();
      if (v != null && v.getValue() instanceof String && m_type != STRING)
      {
         try
         {
            m_initialValue = convert((String) v.getValue());
         }
         catch (OiisVarSettingException e)
         {
            m_initialValue = v.getValue();
         }
      }
   }

   /** Forgets the value (the initial value holds again). */
   public void unset()
   {
      // The advice flag is not reset; getValue falls back to the initial value.
      m_value = null;
      m_bValueSet = false;
      m_bSetByUser = false;
      m_bFromResponseFile = false;
      m_bFromCloneXML = false;
   }

   public boolean getAdvice()
   {
      return m_bAdvice;
   }

   public void setAdvice(boolean b)
   {
      m_bAdvice = b;
   }

   public String getDescriptionID()
   {
      return m_descriptionID;
   }

   public void setDescriptionID(String id)
   {
      m_descriptionID = id;
   }

   public String getDescription()
   {
      return m_description;
   }

   public void setDescription(String desc)
   {
      m_description = desc;
   }

   public void setResourceBundle(OiixJarResourceBundle bundle)
   {
      m_bundle = bundle;
   }

   /** The description a clone file gives for the locale. */
   public void setCloneDescription(Locale l, String desc)
   {
      m_cloneDescs.put(l, desc);
   }

   /**
    * The description for the locale: the clone file's in that locale or its language, else the
    * variable's own.
    */
   public String getCloneDescription(Locale l)
   {
      String desc = (String) m_cloneDescs.get(l);
      if (desc == null)
         desc = (String) m_cloneDescs.get(new Locale(l.getLanguage()));
      if (desc == null)
         desc = (String) getAllDescriptionTranslations().get(Locale.getDefault());
      return desc;
   }

   /** The description in each locale there is one for: the clone file's, and the current locale's. */
   public HashMap getAllDescriptionTranslations()
   {
      HashMap m = new HashMap(m_cloneDescs);
      String desc = m_description;
      // An explicit description wins over the bundle lookup by description ID.
      if (desc == null && m_bundle != null && m_descriptionID != null)
         desc = m_bundle.getString(m_descriptionID);
      if (desc != null)
         m.put(Locale.getDefault(), desc);
      return m;
   }

   public void setAllowAssignment(boolean b)
   {
      m_bAllowAssignment = b;
   }

   public void setHandleErrors(boolean b)
   {
      m_bHandleErrors = b;
   }

   public void setPublish(boolean b)
   {
      m_bPublish = b;
   }

   public boolean isPublished()
   {
      return m_bPublish;
   }

   public void setValueReqd(boolean b)
   {
      m_bValueReqd = b;
   }

   public boolean isValueReqd()
   {
      return m_bValueReqd;
   }

   public void setShowInOSP(boolean b)
   {
      m_bShowInOSP = b;
   }

   public void setSuppressedOnSilent(boolean b)
   {
      m_bSuppressedOnSilent = b;
   }

   public void setGenerateRSP(boolean b)
   {
      m_bGenerateRSP = b;
   }

   public void setCalcMethodPresent(boolean b)
   {
      m_bCalcMethodPresent = b;
   }

   public void setExported(boolean b)
   {
      m_bExported = b;
   }

   /** An example of the variable's values, for response files. */
   public void setAllValueList(String s)
   {
      m_allValueList = s;
   }

   public String getAllValueList()
   {
      return m_allValueList;
   }

   /** The name of the variable this one takes its definition from. */
   public void setExtendsFrom(String name)
   {
      m_extendsFrom = name;
   }

   public String getExtendsFrom()
   {
      return m_extendsFrom;
   }

   public boolean isComputeAtClone()
   {
      return m_bComputeAtClone;
   }

   public void setComputeAtClone(boolean b)
   {
      m_bComputeAtClone = b;
   }

   /** A secure variable (a password) is never written out. */
   public boolean isSecure()
   {
      return m_bSecure;
   }

   public void setSecure(boolean b)
   {
      m_bSecure = b;
   }

   public String toString()
   {
      return m_name + "=" + getValueAsString();
   }
}
