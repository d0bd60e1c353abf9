package oracle.sysman.vni;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.StringTokenizer;

import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
Holds information representing the path and result from executing an
event test on the dispatcher.
**/

public class VniEventTestResult implements Serializable  
{
   /**
      Set to an array comprised of [collection_name, job_type_name, job_name, test_name]
   **/
   public String[]  testNames = null;

   /**
      NLS name of the test.
   **/
   public String nlsTestName = "";

   /**
      Output from the test.
   **/
   public String[]  testOutputs = null;

   /**
      Severity of the test result.
   **/
   public int       severity = 0;

   /**
      Message associated with the test.
   **/
   public String    testMessage = null;

   /**
      Object associated with the test.
   **/
   public String    testObject = null;

   /**
      Date when this test occurred.
   **/
   public Timestamp occurDate = null;

   /**
      Timezone offset where this test is generated.
   **/
   public int timeZone = 0;

   static final long serialVersionUID = 1102270284688372408L;

   /**
      Create a VniEventTestResult.

      This constructor should generally not be invoked.
   **/
   public VniEventTestResult( )
   {
      // The default result carries four null name slots and no outputs, so toString prints "null,"
      // four times and an empty outputs list.
      testNames = new String[4];
      testOutputs = new String[0];
      // Starts at 15 rather than 0, so a default-built result never reads as the zero severity.
      severity = 15;
   }

   /**
      Create a VniEventTestResult.

      This constructor should generally not be invoked.
   **/
   public VniEventTestResult( String[] testNames,
              String[] testOutputs,
              int      severity )
   {
      // Both arrays are copied, so later changes to the caller's arrays do not reach this result;
      // a null argument throws NullPointerException here.
      this.testNames = new String[testNames.length]; 
      this.testOutputs = new String[testOutputs.length]; 
      System.arraycopy( testNames,   0, this.testNames,   0, testNames.length   );
      System.arraycopy( testOutputs, 0, this.testOutputs, 0, testOutputs.length );

      // The NLS name stays "", and the date and time zone stay null and 0.
      this.severity  = severity;
   }

   /**
      Create a VniEventTestResult.

      This constructor should generally not be invoked.
   **/
   public VniEventTestResult( String[] testNames,
              String   nlsTestName,
              String[] testOutputs,
              int      severity,
              Timestamp occurDate,
              int      timeZone )
   {
      this.testNames = new String[testNames.length];
      this.testOutputs = new String[testOutputs.length];

      System.arraycopy( testNames,   0, this.testNames,   0, testNames.length   );
      System.arraycopy( testOutputs, 0, this.testOutputs, 0, testOutputs.length );

      // Only the arrays are copied; nlsTestName and occurDate are stored as the caller's
      // references.
      this.nlsTestName = nlsTestName;
      this.occurDate = occurDate;
      this.timeZone = timeZone;
      this.severity  = severity;
   }
   
   /**
      Create a VniEventTestResult.

      This constructor should generally not be invoked.
   **/
   public VniEventTestResult( String[] testNames,
              String[] testOutputs,
              int      severity,
              Timestamp occurDate,
              int      timeZone )
   {
      this.testNames = new String[testNames.length]; 
      this.testOutputs = new String[testOutputs.length]; 

      System.arraycopy( testNames,   0, this.testNames,   0, testNames.length   );
      System.arraycopy( testOutputs, 0, this.testOutputs, 0, testOutputs.length );

      // nlsTestName keeps its "" default here.
      this.occurDate = occurDate;
      this.timeZone = timeZone;
      this.severity  = severity;
   }

   /**
      Create a VniEventTestResult.
      This constructor takes nlsTestName but not timezone/timegenerated date.
   **/
   public VniEventTestResult( String[] testNames,
                  String nlsTestName,
                  String[] testOutputs,
                  int      severity )
   {
      this.testNames = new String[testNames.length]; 
      this.testOutputs = new String[testOutputs.length]; 
      System.arraycopy( testNames,   0, this.testNames,   0, testNames.length   );
      System.arraycopy( testOutputs, 0, this.testOutputs, 0, testOutputs.length );

      // occurDate stays null and timeZone stays 0.
      this.nlsTestName = nlsTestName;

      this.severity  = severity;
   }

   /**
      Create a VniEventTestResult.

      @param testPath A string of the form "/collection/jobType/job/test" representing
             the path of this test.

      @param outputText A string consisting of tokens, where each 
             token is representing the string representation of a 
             GENERIC_TEST_DATA_VALUE.  Within the string
             tokens are of type String, and are separated by spaces.
             Some tokens are enclosed in { } braces or double quotes, and
             are kept intact as a single token.

             For example:

             "unsolicited_event \"/a/b/c/d\" \"localhost\" 0x0 \"This is a test\""

      @param outputCount The number of output tokens expected.
  
      @param severity A number respresenting the severity at which event test
             occurred.
   **/
   public VniEventTestResult( String testPath,
              String outputText,
              int outputCount,
              int severity )
   {
      testNames = new String[4]; 
      // StringTokenizer drops empty tokens, so "/a/b/c/d", "a/b/c/d" and "//a/b/c/d/" all give
      // four names.
      StringTokenizer st = new StringTokenizer( testPath, "/" );
      // Exactly four path parts are required; any other count throws Error, not an Exception, so
      // ordinary catch blocks miss it.
      if ( st.countTokens() != 4 )
        throw new Error( "bad # of tokens passed into VniEventTestResult" );

      testNames[0] = st.nextToken();
      testNames[1] = st.nextToken();
      testNames[2] = st.nextToken();
      testNames[3] = st.nextToken();

      this.severity = severity;
      // With a count of zero or less, outputText is never read and may be null.
      if ( outputCount > 0 )
          this.testOutputs = parseEventTestOutput( outputText, outputCount );
      else
          this.testOutputs = new String[0];
   }

   /**
      Create a VniEventTestResult with a single output string.
   **/
   public VniEventTestResult( String   testPath,
                              String   outputText,
                          int      severity )
   {
      // Same four-part rule as the previous constructor.
      testNames = new String[4]; 
      StringTokenizer st = new StringTokenizer( testPath, "/" );
      if ( st.countTokens() != 4 )
      {
         throw new Error( "bad # of tokens passed into VniEventTestResult" );
      }
      testNames[0] = st.nextToken();
      testNames[1] = st.nextToken();
      testNames[2] = st.nextToken();
      testNames[3] = st.nextToken();
      this.severity = severity;

      // The whole text is kept as one output without tokenizing, so spaces and quotes stay inside
      // it.
      this.testOutputs = new String[1];
      this.testOutputs[0] = outputText;
      
      return;
   }
   
   /**
      Create a VniEventTestResult for an unsolicited event.
   **/
   public VniEventTestResult( String   testPath,
                              String   outputText,
                              String   testObject,
                              int      severity,
                              String   testMessage )
   {
      // Unlike the other path constructors, any number of parts is accepted here.
      StringTokenizer st = new StringTokenizer( testPath, "/" );
      int len = st.countTokens();
      // An empty path, or one made only of slashes, becomes the single wildcard name "*".
      if( len == 0 )
      {
        testNames = new String[1]; 
        testNames[0] = "*";
      }
      else
      {
        testNames = new String[len];
        int i = 0;
        while( i < len )
        {
          testNames[i] = st.nextToken();
          i ++;
        }
      }
      
      // This assigns the field to itself; testNames was already set above.
      this.testNames = testNames;
      this.testObject = testObject;
      this.severity = severity;
      this.testMessage = testMessage;

      // The outputs are always four entries in this fixed order: text, object, severity as decimal
      // text, message. Null object or message stays null in its slot.
      this.testOutputs = new String[4];
      testOutputs[0] = outputText;
      testOutputs[1] = testObject;
      Integer severityValue = new Integer(severity);
      testOutputs[2] = severityValue.toString();
      testOutputs[3] = testMessage;
   }

   /**
      Return a string representation of this object.
   **/
   public String toString()
   {
      // Each name and each output is followed by a comma, including the last, e.g. "
      // names=(a,b,c,d,)".
      String result = "";
      String nameList = "";
      String outputList = "";


      // Null arrays and null object or message are left out of the text instead of printed.
      if ( testNames != null ) 
      {
        for ( int i = 0; i < testNames.length; i++ )
           nameList += testNames[i] + ","; 

        result += " names=(" +  nameList + ")\n";
      }
      
      if ( testOutputs != null ) 
      {
        for ( int i = 0; i < testOutputs.length; i++ )
           outputList += testOutputs[i] + ","; 

        result += " outputs=(" +  outputList + ")\n";
      }
      
      if ( testObject != null )
      {
                result += " object=(" +  testObject + ")\n";
      }

      if ( testMessage != null )
      {
                result += " message=(" +  testMessage + ")\n";
      }
            

      result += " severity is ";
      Integer severityValue = new Integer(severity);
      result += severityValue.toString();

      return( result );
   }


   /**
      Break the text string representation of the event test output into
      the separate GENERIC_TEST_DATA_VALUE tokens, and parse those tokens into
      strings stored in an array.

      @param text A string consisting of tokens, where each 
             token is representing the string representation of a 
             GENERIC_TEST_DATA_VALUE.  Within the string
             tokens are of type String, and are separated by spaces.
             Some tokens are enclosed in { } braces or double quotes, and
             are kept intact as a single token.

             For example:

             "13 3234 blah blah blah \"strings with spaces\" \"2000:01:23\" 0xbfa"
        
      @param count The number of recognized tokens.

      @return An array of string tokens, each representing on of the events
              items for this event test.
   **/
   public static String[] parseEventTestOutput( String text,
                            int    count )
   {
      // The result always has exactly count entries; a negative count throws
      // NegativeArraySizeException.
      String tokens[] = new String[count];

      VniEventTestResultTokenizer vni = new VniEventTestResultTokenizer( text );
      int index = 0;
      // Stops at count even when more tokens remain, so extra tokens are dropped.
      while( index < count && vni.hasMoreElements() ) 
      {
        tokens[index] = vni.nextElement();
        index++;
      }

      // Missing tokens are filled with "" so callers can index all count slots without null
      // checks.
      if ( index < count )
      {
        // we have fewer tokens than the count, set the remaining strings to empty strings
        for ( int i = index; i < count; i++ )
          tokens[i] = "";
      }

      // hasMoreElements here only looks ahead to detect surplus tokens for the warning; they are
      // not returned.
      if ( index < count || vni.hasMoreElements() )
      {
        VxxtTRACE.out( "***** WARNING: number of tokens does not match expected number",
           4 );
      }

      return( tokens );
   }
   
   /**
      Test method.
   **/
   public static void main( String[] args )
   {
      VniEventTestResult vni;
      String text = "13 69";
      // "13 69" with a count of 2 gives outputs ["13", "69"].
      vni = new VniEventTestResult( "/oracle/rdbms/resource/sesslmt", text, 2, 1 );

      System.out.println( "results are:\n" + vni + "" );


      // Path has four parts, so the names are oracle, host, unsolicited_event, unsolicited_event.
      vni = new VniEventTestResult( "/oracle/host/unsolicited_event/unsolicited_event", 
                         "/a/b/c/d", "workstation1.example", 5, "This is a test" );

      System.out.println( "results are:\n" + vni + "" );
   }
}
