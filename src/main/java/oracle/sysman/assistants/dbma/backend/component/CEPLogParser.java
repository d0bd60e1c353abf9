package oracle.sysman.assistants.dbma.backend.component;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.CompManager;
import oracle.sysman.assistants.dbma.backend.Database;

/**
 * Parses the CEP logfile.
 */
public class CEPLogParser
{

   // all directives are prepended with ODMA_DIRECTIVE string
   private final static String ODMA_DIRECTIVE_STRING = "ODMA_DIRECTIVE:";
   /**
    * Every directive keyword is matched at this offset, so it must stay equal to the prefix
    * length.
    */
   private final static int    ODMA_DIRECTIVE_LENGTH = ODMA_DIRECTIVE_STRING.length();

   private final static char   DIRECTIVE_SEPARATOR_CHAR = ':';

   private final static String EXIT_D                    = "EXIT:",
                               SCRIPT_D                  = "SCRIPT:",
                               CONNECT_AS_USER_D         = "CONNECT_AS_USER:",
                               COPY_FILE                 = "COPY_FILE:",
                               CONNECT_AS_SYSDBA_USER_D  = "CONNECT_AS_SYSDBA_USER:",
                               ORA_D                     = "ORA:",
                               PLS_D                     = "PLS:",
                               BOUNCE_DATABASE_D         = "BOUNCE_DATABASE:",
                               VERSION_D                 = "VERSION:",
                               MIGRATE_SID_D             = "MIGRATE_SID:",
                               SQL_D                     = "SQL:";

   // exit directives
   private final static String INSTALLED_D               = "INSTALLED:",
                               MANUAL_D                  = "MANUAL",
                               NOT_INSTALLED_D           = "NOT_INSTALLED:";

   // ora directives
   private final static String ACCEPT_D                  = "ACCEPT:",
                               IGNORE_D                  = "IGNORE:",
                               CLEAR_D                   = "CLEAR:",
                               FATAL_D                   = "FATAL:",
                               RECOVER_TBS_D             = "RECOVER_TBS:";

   // bounce database directives
   private final static String UPGRADE_D                 = "UPGRADE:";

   // the following is used to account for the fact that the CEP File may
   // run on both UNIX and Windoze give the fact that the I can run the CEP
   // on either platform depending on which I have an ORACLE_HOME set; compounding
   // this there is no way to determine the scripts path from the CEP file
   // short of interpreting the args and the scripts to be run as well
   private char CEP_PATH_SEP = '/';

   /**
    * handle to the database object that we are running CEPs for;
    * we keep a handle to this in the basic CEPLogParser since db
    * components share this data across all of there components---a
    * better right stuff
    */
   private Database m_database;

   /**
    * handle to the component that we are associated with
    */
   private SubComponent m_comp;

   /**
    * the CEP logfile; this variable is only initialized when we call
    * the CEPLogParser from CompManager 
    */
   private String m_logfile;

   /**
    * the CompManager in whose context we execute the directives when we are not running
    * CEPs from within SubComponent handlers
    */
   private CompManager m_compMgr;

   /**
    * Constructor
    */
   public CEPLogParser( SubComponent comp, Database database )
   {
      m_comp = comp;
      m_database = database;
   }

   /**
    * Constructor
    * @param compManager the handle to the Compmanager object
    * @param logfile the pathname of the CEP logfile that the constructor will use
    */
   public CEPLogParser( CompManager compManager, String logfile )
   {
      m_compMgr = compManager;
      m_logfile = logfile;
   }

   /**
    * Reads through the CEP logfile and adds each directive to the component's directive list
    * based upon the syntax of each CEP line read.
    * This function is instantiated by Component (SubComponent) after execution of the component
    */
   public void parseCEPLog() throws IOException
   {
      BufferedReader reader = null;
      String logfile = null;

      try
      {
         if (m_comp != null)
            logfile = m_comp.getCEPLogFile();
         else
            logfile = m_logfile;

         // Parsing stops at the first exit directive, so any directives after it in the log are
         // never queued.
         reader = new BufferedReader( new InputStreamReader( new FileInputStream(logfile) ) );

         String aLine;
         boolean exitDirected = false;

         // read through each line of cep file; if we find an odma directive then process
         while ( ( (aLine = reader.readLine()) != null ) && !exitDirected )
         {
            // Only lines beginning with the prefix are considered; all other log output is
            // skipped.
            if ( aLine.regionMatches(0, ODMA_DIRECTIVE_STRING, 0, ODMA_DIRECTIVE_LENGTH) )
               exitDirected = !handleDirective(aLine);
         } // end: while
      }

      finally
      {
         try
         {
            if (reader != null)
               reader.close();
         }
         catch (IOException ignore)
         {}
      }
   }

   /**
    * Processes a valid line in CEP logfile (one that starts with ODMA_DIRECTIVE) by
    * further defining the directive type and dispatching to the appropriate handler.
    * It will return "false" as soon as we find an exit directive
    * @param aLine the line to be parsed for the directive string and then further identified and processed
    * @return true if the directive being processed is not an exit directive
    */
   public final boolean handleDirective( String aLine )
   {
      try
      {
         // A line that is exactly the prefix makes charAt throw; the catch below turns that into
         // "keep reading".
         switch (aLine.charAt(ODMA_DIRECTIVE_LENGTH))
         {
            case 'E':
            {
               // Only this branch can return false, which is what ends the read loop in
               // parseCEPLog.
               if ( EXIT_D.regionMatches(0, aLine, ODMA_DIRECTIVE_LENGTH, EXIT_D.length()) )
               {
                  int len = ODMA_DIRECTIVE_LENGTH + EXIT_D.length();
                  return handleExitDirective(aLine.substring(len));
               }
               else
                  return true;
            }

            case 'V':
            {
               if ( VERSION_D.regionMatches(0, aLine, ODMA_DIRECTIVE_LENGTH, VERSION_D.length()) )
               {
                  int len = ODMA_DIRECTIVE_LENGTH + VERSION_D.length();
                  handleVersionDirective(aLine.substring(len));
               }
               return true;
            }

            case 'M':
            {
               if ( MIGRATE_SID_D.regionMatches(0, aLine, ODMA_DIRECTIVE_LENGTH, MIGRATE_SID_D.length()) )
               {
                  // Uses m_comp, so this and the other component directives need the SubComponent
                  // constructor; with the CompManager constructor m_comp is null and the call
                  // throws NullPointerException.
                  m_comp.addDirective( new MigrateSidDirective() );
                  // Same state 3 as after script and SQL directives, so the component and its
                  // directives run again on resume.
                  m_comp.setState(SubComponent.NEED_MIGRATION);
               }
               return true;
            }

            case 'B':
            {
               if ( BOUNCE_DATABASE_D.regionMatches(0, aLine, ODMA_DIRECTIVE_LENGTH, BOUNCE_DATABASE_D.length()) )
               {
                  // pass to further parsing
                  int len = ODMA_DIRECTIVE_LENGTH + BOUNCE_DATABASE_D.length();
                  handleBounceDatabaseDirective(aLine.substring(len));
               }
               return true;
            }

            case 'S':
            {
               if ( SCRIPT_D.regionMatches(0, aLine, ODMA_DIRECTIVE_LENGTH, SCRIPT_D.length()) )
               {
                  int len = ODMA_DIRECTIVE_LENGTH + SCRIPT_D.length();
                  handleScriptDirective(aLine.substring(len));
                  // SCRIPT and SQL share the first letter, so each keyword is tried in turn and a
                  // match returns at once.
                  return true;
               }
               if ( SQL_D.regionMatches(0, aLine, ODMA_DIRECTIVE_LENGTH, SQL_D.length()) )
               {
                  int len = ODMA_DIRECTIVE_LENGTH + SQL_D.length();
                  handleSqlDirective(aLine.substring(len));
               }
               return true;
            }

            case 'C':
            {
               if ( CONNECT_AS_USER_D.regionMatches(0, aLine, ODMA_DIRECTIVE_LENGTH, CONNECT_AS_USER_D.length()) )
               {
                  int len = ODMA_DIRECTIVE_LENGTH + CONNECT_AS_USER_D.length();
                  handleConnectAsUserDirective(aLine.substring(len));
                  return true;
               }
               if ( CONNECT_AS_SYSDBA_USER_D.regionMatches(0, aLine, ODMA_DIRECTIVE_LENGTH, CONNECT_AS_SYSDBA_USER_D.length()) )
               {
                  // Nothing after the keyword is read; the directive takes no arguments.
                  m_comp.addDirective( new SYSDBAUserDirective() );
                  return true;
               }
               if ( COPY_FILE.regionMatches(0, aLine, ODMA_DIRECTIVE_LENGTH, COPY_FILE.length()) )
               {
                  int len = ODMA_DIRECTIVE_LENGTH + COPY_FILE.length();
                  // Unlike the other handlers this one goes through m_compMgr, so it needs the
                  // CompManager constructor.
                  handleCopyFileDirective(aLine.substring(len));
               }
               return true;
            }

            case 'O':
            {
               if ( ORA_D.regionMatches(0, aLine, ODMA_DIRECTIVE_LENGTH, ORA_D.length()) )
               {
                  int len = ODMA_DIRECTIVE_LENGTH + ORA_D.length();
                  handleOraDirective(aLine.substring(len), ORA_D);
               }
               return true;
            }

            case 'P':
            {
               if ( PLS_D.regionMatches(0, aLine, ODMA_DIRECTIVE_LENGTH, PLS_D.length()) )
               {
                  int len = ODMA_DIRECTIVE_LENGTH + PLS_D.length();
                  handleOraDirective(aLine.substring(len), PLS_D);
               }
               return true;
            }

            default:
            {
               return true;
            }
         }
      }
      catch (StringIndexOutOfBoundsException ignore)
      {}
      // Reached only after a StringIndexOutOfBoundsException, so a truncated line never stops
      // parsing.
      return true;
   }


   /*
    * handles all exit directives---we return false which is a singal to exit out of processing
    * the mig logfile
    */
   private final boolean handleExitDirective( String aLine ) throws StringIndexOutOfBoundsException
   {
      // An empty remainder throws here, and handleDirective catches it and returns true.
      switch (aLine.charAt(0))
      {
        case 'I':
        {
           if ( INSTALLED_D.regionMatches(0, aLine, 0, INSTALLED_D.length()) )
           {
              // Exit states: 0 installed, 2 manual, 4 not installed. Any other text after EXIT:
              // leaves the state unchanged and parsing goes on.
              m_comp.setState(SubComponent.INSTALLED);
              return false;
           }
           break;
        }
        case 'M':
        {
           // MANUAL has no trailing colon, so "MANUALX" also matches.
           if ( MANUAL_D.regionMatches(0, aLine, 0, MANUAL_D.length()) )
           {
              m_comp.setState(SubComponent.MANUAL);
              return false;
           }
          break;
        }
        case 'N':
        {
           if ( NOT_INSTALLED_D.regionMatches(0, aLine, 0, NOT_INSTALLED_D.length()) )
           {
              m_comp.setState(SubComponent.NOT_INSTALLED);
              return false;
           }
          break;
        }
        default: break;
      }
      return true;
   }


   /**
    * handles the connect as user---we should really be storing the pasword too but this
    * is not a supported use anyways--just all for testing and it wont work if the username
    * is used elsewhere
    */
   private final void handleConnectAsUserDirective(String aLine) throws StringIndexOutOfBoundsException
   {
      // Only the text before the first colon is used, e.g. "scott:extra" gives "scott". A leading
      // colon or no colon keeps the whole remainder.
      int firstColon = aLine.indexOf(DIRECTIVE_SEPARATOR_CHAR); // lots of potential colons
      String username = null;
      if ( firstColon <= 0 )
         username = aLine;
      else
         username = aLine.substring(0, firstColon);
      m_comp.addDirective(new UserDirective(username));
   }

   /**
    * handles the execute command
    */
   private final void handleSqlDirective(String aLine) throws StringIndexOutOfBoundsException
   {
      // Uses the last colon, so SQL that contains colons stays whole as long as the line ends with
      // a separator, e.g. "a:b:" gives "a:b".
      int firstColon = aLine.lastIndexOf(DIRECTIVE_SEPARATOR_CHAR); // lots of potential colons
      String sql = null;
      if ( firstColon <= 0 )
         sql = aLine;
      else
         sql = aLine.substring(0, firstColon);
      m_comp.addDirective(new SqlDirective(sql));

      // we have executed some directives; whenever we have done this we save the state
      // as aborted so that we can re-execute not only the component but also all
      // directives we are a part of
      m_comp.setState(SubComponent.NEED_MIGRATION);
   }

   /**
    * handles the version directive
    */
   private final void handleVersionDirective(String aLine) throws StringIndexOutOfBoundsException
   {
      int firstColon = aLine.indexOf(DIRECTIVE_SEPARATOR_CHAR);
      String version = null;
      if ( firstColon <= 0 )
         version = aLine;
      else
         version = aLine.substring(0, firstColon);
      m_comp.setVersion(version);
   }

   /**
    * handles the bounce db directive---the only flavor we recognize here is the upgrade one
    */
   private final void handleBounceDatabaseDirective(String aLine) throws StringIndexOutOfBoundsException
   {
      // Only the UPGRADE: form is recognised; any other remainder adds no directive.
      int start = 0;
      switch (aLine.charAt(0))
      {
         case 'U':
         {
            if ( UPGRADE_D.regionMatches(0, aLine, 0, UPGRADE_D.length()) )
               start = UPGRADE_D.length();

            if ( 0 == start )
               return;

            // the last instance of the separator is what we are looking for
            int end = aLine.lastIndexOf(DIRECTIVE_SEPARATOR_CHAR);

            // read startup clause
            String startupClause = "";
            // The clause runs up to the last colon. For "UPGRADE:restrict:" start is 8, end is 16,
            // giving "restrict". With no further colon, end is start - 1, and the rest of the line
            // is used only if at least two characters follow.
            if (start < end)
               startupClause = aLine.substring(start, end);
            else if (start - 1 == end && aLine.length() - 1 > start)
            {
               // startupClause exists but last separator is missing
               end = aLine.length();
               startupClause = aLine.substring(start, end);
            }

            // Uses the one-argument constructor, so a bounce from the log always restarts, even
            // when the database is already up.
            m_comp.addDirective( new BounceDatabaseDirective(startupClause) );
            break;
         }

         default:
            break;
      }
   }

   /**
    * handles the ORA directive and tosses it upon resumption. The directives that we handle
    * here include ACCEPT, IGNORE, CLEAR, FATAL, and RECOVER_TBS
    * @ErrorTag ERROR String which provides the prefix i.e "ORA:" or "PLS:"
    */
   private final void handleOraDirective(String aLine, String errorTag) throws StringIndexOutOfBoundsException
   {
      int start = 0;
      int mode = 0;
      // Modes: IGNORE 0, ACCEPT 1, CLEAR 2, FATAL 3, RECOVER_TBS 4.
      switch (aLine.charAt(0))
      {
       case 'A':
        {
          if ( ACCEPT_D.regionMatches(0, aLine, 0, ACCEPT_D.length()) )
          {
              start = ACCEPT_D.length();
              mode = ORADirective.ACCEPT;
          }
          break;
        }

        // The CLEAR and FATAL cases have no break. CLEAR and FATAL fall through to
        // the IGNORE case, where a non-IGNORE line keeps the earlier start and mode.
        case 'C':
        {
          if ( CLEAR_D.regionMatches(0, aLine, 0, CLEAR_D.length()) )
          {
               start = CLEAR_D.length();
               mode = ORADirective.CLEAR;
          }
        }

        case 'F':
        {
          if ( FATAL_D.regionMatches(0, aLine, 0, FATAL_D.length()) )
          {
               start = FATAL_D.length();
               mode = ORADirective.FATAL;
          }
        }

        case 'I':
        {
          if ( IGNORE_D.regionMatches(0, aLine, 0, IGNORE_D.length()) )
          {
              start = IGNORE_D.length();
              mode = ORADirective.IGNORE;
          }
          break;
        }

        case 'R':
        {
          if ( RECOVER_TBS_D.regionMatches(0, aLine, 0, RECOVER_TBS_D.length()) )
          {
              start = RECOVER_TBS_D.length();
              mode = ORADirective.RECOVER_TBS;
          }
          break;
        }

        default: return;
      }

      if ( 0 == start )
         return;

      // isolate the ORA code
      int firstColon = aLine.lastIndexOf(DIRECTIVE_SEPARATOR_CHAR);
      String oraString = null;
      if (firstColon <= 0)
         oraString = aLine.substring(start);
      else
         oraString = aLine.substring(start, firstColon);

      // create the directive
      // "ORA-" and "PLS-" are used by the message translator to parse the errors and then translate them
      if (ORA_D.equalsIgnoreCase(errorTag))
         m_comp.addDirective( new ORADirective(oraString, mode, "ORA-") );
      else
         m_comp.addDirective( new ORADirective(oraString, mode, "PLS-") );
   }

   /**
    * Handle the RUN SCRIPT directive
    */
   private final void handleScriptDirective(String aLine) throws StringIndexOutOfBoundsException
   {
      int start = 0;
      switch (aLine.charAt(0))
      {
       case 'U':
        {
          if ( UPGRADE_D.regionMatches(0, aLine, 0, UPGRADE_D.length()) )
              start = UPGRADE_D.length();

          if ( 0 == start )
             return;

          aLine = aLine.substring(start);
          // Tokens split on every colon: the first is the script path and the rest are trimmed
          // arguments. A drive-letter colon in a path would split it too.
          StringTokenizer strTok = new StringTokenizer( aLine, DIRECTIVE_SEPARATOR_CHAR+"" );

          if ( strTok.countTokens() == 0 )
             return;

          String scriptPath = strTok.nextToken();
          Trace.out( "script path:=" + scriptPath );

          // since I can run the c&p on both platforms, we need to convert scripPath to be native to the platform on which we are running
          // we have noticed that when installing from unix to nt i have to use / and the opposite when running from nt to unix
          scriptPath = scriptPath.replace(CEP_PATH_SEP, File.separatorChar);
          Vector tokensVect = new Vector();
          while ( strTok.hasMoreTokens() )
             tokensVect.addElement( strTok.nextToken().trim() );

          if ( tokensVect.size() > 0 )
          {
              String[] args = new String[tokensVect.size()];
              tokensVect.copyInto(args);
              for (int i = 0; i < args.length; i++)
                 Trace.out( "args passed " + i + ":" + args[i] );
              m_comp.addDirective( new ScriptDirective( scriptPath, args ) );
          }
          else
              m_comp.addDirective( new ScriptDirective(scriptPath) );

          // we have executed some directives; whenever we have done this we save the state
          // as aborted so that we can re-execute not only the component but also all
          // directives we are a part of
          m_comp.setState(SubComponent.NEED_MIGRATION);
          break;
        }

        default: return;
      }
   }

   /**
    * Handle the COPY_FILE directive
    */
   private final void handleCopyFileDirective(String aLine) throws StringIndexOutOfBoundsException
   {
      int firstColon = aLine.indexOf(DIRECTIVE_SEPARATOR_CHAR);
      String fileName = null;

      // Like the username case: text before the first colon, or the whole remainder if there is
      // none.
      if (firstColon <= 0)
         fileName = aLine;
      else
         fileName = aLine.substring(0, firstColon);

      m_compMgr.storeContextFiles(fileName);
  }

}
