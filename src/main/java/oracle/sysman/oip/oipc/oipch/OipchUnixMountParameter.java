package oracle.sysman.oip.oipc.oipch;

/**
 * A mount option of a Unix partition: its name and value (a Long, String or Boolean by kind).
 */
public abstract class OipchUnixMountParameter
{
   private String m_name;
   private Object m_value;

   protected OipchUnixMountParameter(String name, Object value)
   {
      m_name = name;
      m_value = value;
   }

   public String getName()
   {
      return m_name;
   }

   public Object getValue()
   {
      return m_value;
   }

   /** The option of a mount options entry: name=number, name=text or a bare flag. */
   public static OipchUnixMountParameter parse(String opt)
   {
      int eq = opt.indexOf('=');
      if (eq < 0)
         return new OipchUnixBooleanMountParameter(opt, true);
      // Split at the first '=': "context=a=b" gives name context and value a=b.
      String name = opt.substring(0, eq), val = opt.substring(eq + 1);
      try
      {
         // "rsize=8192" becomes a Number; "size=10g" or an empty value falls back to String.
         return new OipchUnixNumberMountParameter(name, Long.parseLong(val));
      }
      catch (NumberFormatException e)
      {
         return new OipchUnixStringMountParameter(name, val);
      }
   }
}
