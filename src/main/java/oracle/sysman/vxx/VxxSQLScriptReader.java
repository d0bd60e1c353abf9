package oracle.sysman.vxx;

import java.io.EOFException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

/**
 * VxxSQLScriptReader class for reading files.
 */

public class VxxSQLScriptReader extends VxxNestedInputReader
{
   /**
    * The trace switch.
    */

   private static final boolean TRACING = false;

   /**
    * Chains the VxxSQLScriptReader with an existing file.
    */

   public VxxSQLScriptReader(String fileName) throws FileNotFoundException
   { // +
      super(fileName);
   } // -

   /**
    * Chains the VxxSQLScriptReader with an existing FileReader.
    */

   public VxxSQLScriptReader(FileReader fr)
   { // +
      super(fr);
   } // -

   /**
    * Chains the VxxSQLScriptReader with an existing VxxBufferedReader.
    */

   public VxxSQLScriptReader(VxxBufferedReader vbr)
   { // +
      super(vbr);
   } // -

   /**
    * Chains the VxxSQLScriptReader with an existing VxxLineNumberReader.
    */

   public VxxSQLScriptReader(VxxLineNumberReader lnr)
   { // +
      super(lnr);
   } // -

   /**
    * Tests for the occurrence of an 'include file' directive in the current SQL text. The new
    * file's canonical name is returned in the first member of a 3-member String array; the
    * other two members are set to null.
    */

   public boolean
   isIncludeFile(String sql, String[] tokens)
   { // +
      boolean rtn = false;

      // Text inside a block comment is never taken as an include.
      if (m_inBlockComment == false) {
         sql = sql.trim();

         int tokenLength = -1;
         // "@@" is checked before "@" since both start with '@'; both resolve against the current
         // directory.
         if (sql.startsWith("@@"))
            tokenLength = 2;
         else if (sql.startsWith("@"))
            tokenLength = 1;

         if (tokenLength > 0) {
            // Everything after the marker is the file name, so trailing words or a terminator
            // become part of it.
            String filename = sql.substring(tokenLength);

            // Handle file types.  By default, we add the .SQL filetype.
            if (new File(filename).getName().indexOf('.') == -1)
               filename += ".SQL";

            // Handle simple file names.  If the name is absolute, then no
            // processing is required.
            File newFile = new File(filename);
            // A relative name resolves against the directory of the file being read, not the
            // working directory.
            if (newFile.isAbsolute() == false) {
               // Handle file paths.
               String currentLocation = getCurrentDirectory();
               newFile = new File(currentLocation, filename);
            }
            try {
               // On failure the uncanonicalized path is kept.
               filename = newFile.getCanonicalPath();
            } catch (IOException e) {
            }

            rtn = true;

            // tokens must hold at least 3 elements.
            tokens[0] = filename;
            tokens[1] = null;
            tokens[2] = null;
         }
      }

      return (rtn);
   } // -

   /**
    * Reads a single character from the current position.  An EOFException is
    * thrown at the end of the input.
    */

   private char readChar() throws IOException
   { // +
      int nextChar = this.read();
      if (nextChar == -1) // EOF
         throw new EOFException();
      else
         return ((char)nextChar);
   } // -

   /**
    * Skips C-style block comments.
    *
    * @return int Returns the number of block commented blocks skipped.
    */

   public int
   skipBlockComments() throws IOException
   { // +
      int commentsSkipped = 0;
      char ch;
      final String COMMENT_MARKER = "/*";

      for (;;) {
         boolean skippedComment = false;

         // The 8192-char mark limits how far the lookahead can go before reset() fails.
         this.mark(8192);
         // Is this a block-commented string?
         while (skippedComment == false) {
            ch = readChar();
            if (Character.isWhitespace(ch))
               continue;
            else if ((ch == '/') && ((ch = readChar()) == '*'))
               skippedComment = true;
            // Only leading whitespace repeats the loop; any other character decides it.
            break;
         }

         // If so, then we skip the rest of the string.
         if (skippedComment) {
            // Skip the rest of the block.
            m_inBlockComment = true;
            try {
               boolean endOfComment = false;
               ch = readChar();
               while (endOfComment == false) {
                  if (ch == '*') {
                     // A '*' not followed by '/' may itself start the end marker.
                     ch = readChar();
                     if (ch == '/')
                        endOfComment = true;
                  } else {
                     // An unterminated comment ends with EOFException from readChar.
                     ch = readChar();
                  }
               }
            } finally {
               // Cleared in finally so EOF inside a comment does not leave the flag set.
               m_inBlockComment = false;
            }
            commentsSkipped++;
         } else {
            // Else we return the original buffer.
            this.reset();
            break;
         }
      }

      return (commentsSkipped);
   } // -

   /**
    * Skips single-line-comments that start with either 'REM' or '--'
    *
    * @return int Returns the number of line comments skipped.
    */

   public int
   skipLineComments() throws IOException
   { // +
      int commentsSkipped = 0;
      char ch = 0;
      String buf = "";

      for (;;) {
         boolean skippedComment = false;
         
         // The mark is set before the leading whitespace, so reset() also restores that
         // whitespace.
         this.mark(8192);
         // Is this a line-commented string?
         while (skippedComment == false) {
            ch = readChar();
            if (Character.isWhitespace(ch))
               continue;
            else if ((ch == 'R' || ch == 'r')) {
               if ((ch = readChar()) == 'E' || ch == 'e') {
                  if ((ch = readChar()) == 'M' || ch == 'm') {
                     // "REM" must be followed by whitespace, or by "ARK" as in REMARK; "REMX" is
                     // not a comment.
                     if (Character.isWhitespace(ch = readChar()))
                        skippedComment = true;
                     // Also reached after whitespace matched; ch is then whitespace and cannot be
                     // 'A'.
                     if ((ch == 'A' || ch == 'a') &&
                           ((ch = readChar()) == 'R' || ch == 'r') &&
                           ((ch = readChar()) == 'K' || ch == 'k'))
                        skippedComment = true;
                  }
               }
            } else if (
               ch == '-' && ((ch = readChar()) == '-')) {
               skippedComment = true;
            }
            // Any other leading character ends the check and reset() puts it back.
            break;
         }

         // If so, then we skip the rest of the string.
         if (skippedComment) {
            // Skip the rest of the line.
            while (ch != '\n')
               ch = readChar();

            commentsSkipped++;
         } else {
            // Else we return the original buffer.
            this.reset();
            break;
         }
      }

      return (commentsSkipped);
   } // -

   /**
    * Skips comments of any type until there are no more comments to skip.
    *
    * @return int Returns the number of comments skipped.
    */

   public int
   skipComments() throws IOException
   { // +
      int commentsSkipped = 0;
      
      for (;;) {
         int commentsSkippedThisRound = 0;
         
         // Repeats until neither kind is found, so mixed or alternating comments are all skipped.
         commentsSkippedThisRound = 
            this.skipBlockComments() + this.skipLineComments();
            
         if (commentsSkippedThisRound == 0)
            break;
            
         commentsSkipped += commentsSkippedThisRound;
      }

      return (commentsSkipped);
   } // -

   // Is the current line inside a block comment?

   private boolean m_inBlockComment = false;

   //===============================================================================
   // Simple test driver.
   //===============================================================================

   public static void
   main(String[] argv)
   { // +
      String filename = "L:/sysman/admin/OEM20CRE.SQL";
      VxxSQLScriptReader st = null;
      if (argv.length > 0) {
         filename = argv[0];
      }

      boolean safeExitFlag = false;
      try {
         st = new VxxSQLScriptReader(filename);

         while (true) {
            st.skipComments();
            String statement = st.readLine();
            if (null == statement) {
               safeExitFlag = true;
               break;
            }
            int invocationLevel = st.getInvocationLevel();
            for (int i = 0; i < invocationLevel; i++)
               System.out.print(" ");
            System.out.print(st.getCurrentFileName());
            System.out.print(":" + st.getLineNumber() + ": ");
            System.out.println("[" + statement + "]");
         }
      
      } catch (java.io.FileNotFoundException e) {
         System.err.println(">>>File not found!");
         System.err.println(">>>" + e.getMessage());
      
      } catch (java.io.EOFException e) {
         // EOF while skipping a trailing comment counts as a normal end of input.
         safeExitFlag = true;
        
      } catch (java.io.IOException e) {
         System.err.println(">>>I/O Exception!");
         System.err.println(">>>" + e.getMessage());
      }
      
   
      if ( safeExitFlag)
      {
         System.out.println("[EOF]");
      }
   } // -
}
