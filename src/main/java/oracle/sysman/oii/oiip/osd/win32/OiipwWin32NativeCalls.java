/*
 * The registry, environment, service and memory calls each fail with one of two exception forms.
 * unavailable makes a checked OiilNativeException that names the call and the running system.
 * unsupported carries that same message in an unchecked UnsupportedOperationException, for
 * signatures that declare no checked exception. Only expandEnvironmentStrings does real work: it
 * replaces %NAME% references from this process's environment.
 */
package oracle.sysman.oii.oiip.osd.win32;

import oracle.sysman.oii.oiil.OiilNativeException;

/**
 * Windows registry, environment, service and memory calls of the installer. They need the
 * Windows system libraries: on any other platform each call fails with OiilNativeException, but
 * for the expansion of environment references, which is done here.
 */
public class OiipwWin32NativeCalls
{
   /** For the calls whose callers expect no checked failure. */
   private static UnsupportedOperationException unsupported(String call)
   {
      return new UnsupportedOperationException(unavailable(call).getMessage());
   }

   /**
    * This method is package-private so OiipwClusterWindowsOps can use its result as the cause of
    * its own exception.
    */
   static OiilNativeException unavailable(String call)
   {
      return new OiilNativeException(call + " needs Windows; this is " + System.getProperty("os.name"));
   }

   public static String RegGetValue(String key, String subKey, String value) throws OiilNativeException
   {
      throw unavailable("RegGetValue");
   }

   public static boolean RegKeyExists(String key, String subKey) throws OiilNativeException
   {
      throw unavailable("RegKeyExists");
   }

   public static void RegSetWideCharsetValue(String key, String subKey, String name, String value,
                                             boolean create, boolean expand, String node) throws OiilNativeException
   {
      throw unavailable("RegSetWideCharsetValue");
   }

   /**
    * getenv, PutEnv, SendIniChangeMessage and ssGetAvailableSwapMemoryw32 fail unchecked, so
    * callers get no checked exception to catch.
    */
   public static String getenv(String name)
   {
      throw unsupported("getenv");
   }

   public static void PutEnv(String name, String value)
   {
      throw unsupported("PutEnv");
   }

   public static void SendIniChangeMessage()
   {
      throw unsupported("SendIniChangeMessage");
   }

   /**
    * The value with each %NAME% that names an environment variable of this process (the name's
    * case ignored) replaced by the variable's value; other text stays as written.
    */
   public static String expandEnvironmentStrings(String value) throws OiilNativeException
   {
      // A null value passes through as null.
      if (value == null)
         return null;
      // The case-insensitive map lets %path% find PATH. If the environment holds names that differ
      // only in case, just one of their values is kept.
      java.util.Map env = new java.util.TreeMap(String.CASE_INSENSITIVE_ORDER);
      env.putAll(System.getenv());
      StringBuffer sb = new StringBuffer();
      int from = 0;
      while (true)
      {
         int start = value.indexOf('%', from);
         int end = start < 0 ? -1 : value.indexOf('%', start + 1);
         // With no closing % left, the rest is copied unchanged, so a lone % stays as written.
         if (end < 0)
            return sb.append(value.substring(from)).toString();
         Object v = env.get(value.substring(start + 1, end));
         if (v != null)
         {
            // The value is appended unscanned, so a %NAME% inside it stays literal.
            sb.append(value, from, start).append(v);
            from = end + 1;
         }
         else
         {
            sb.append(value, from, end);
            // For an unknown name the closing % is not consumed, so it can open the next
            // reference. Example: "a%X%b%HOME%" with X unset and HOME=/h becomes "a%X%b/h".
            from = end;
         }
      }
   }

   public static String getCurrentWorkingDir() throws OiilNativeException
   {
      throw unavailable("getCurrentWorkingDir");
   }

   public static int changeDir(String dir) throws OiilNativeException
   {
      throw unavailable("changeDir");
   }

   public static long ssGetAvailableSwapMemoryw32()
   {
      throw unsupported("ssGetAvailableSwapMemoryw32");
   }

   public static String[] ssntGetAllServicesw32() throws OiilNativeException
   {
      throw unavailable("ssntGetAllServicesw32");
   }

   public static String[] ssntGetAllOracleServicesw32() throws OiilNativeException
   {
      throw unavailable("ssntGetAllOracleServicesw32");
   }

   public static int ssntGetServiceErrorControlw32(String service) throws OiilNativeException
   {
      throw unavailable("ssntGetServiceErrorControlw32");
   }

   public static String ssntGetServiceExeNamew32(String service) throws OiilNativeException
   {
      throw unavailable("ssntGetServiceExeNamew32");
   }

   public static int ssntGetServiceStartTypew32(String service) throws OiilNativeException
   {
      throw unavailable("ssntGetServiceStartTypew32");
   }

   public static int ssntGetServiceTypew32(String service) throws OiilNativeException
   {
      throw unavailable("ssntGetServiceTypew32");
   }

   public static int ssntQueryServicew32(String service) throws OiilNativeException
   {
      throw unavailable("ssntQueryServicew32");
   }
}
