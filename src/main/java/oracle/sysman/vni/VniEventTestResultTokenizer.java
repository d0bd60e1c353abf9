package oracle.sysman.vni;

import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
   This is a helper class for tokenizing test result output.
   It will independently return each of the GENERIC_TEST_DATA_VALUE
   tokens in the string that we passed to it's constructor.
   Some of these tokens will be enclosed in { } braces or 
   enclosed in " " double quotes, thus although these tokens
   contain spaces, this Tokenizer will treat them as single token.
**/

public class VniEventTestResultTokenizer 
{

   /**
      Text representation of the GENERIC_TEST_DATA_VALUES
   **/
   private String result = "";

   /**
      Offset of next char to be sent out.
   **/
   private int pos=0;

   /**
      Length of test result.
   **/
   private int len=0;

   /**
      Element fetched ahead by hasMoreElements().
   **/
   private String preFetch = null;

   /**
      Constructor.

      @param result String representation from GENERIC_TEST_DATA.VALUE
   **/
   public VniEventTestResultTokenizer( String result )
   {

      // A null input is treated as the empty string, so the tokenizer then yields no elements.
      if ( result != null )
         this.result = result;

      // GETS THE LENGTH OF THE THE RESULT
      len = this.result.length();

      
      // MOVES THE POSITION OF VARIABLE POS TO SKIP SPACES
      skipSpaces();
   }
   
  /**
     Checks to see if the result has more elements.

     @returns true if has more elements.
  **/
  public boolean hasMoreElements()
  {
     // Fetches and stores the next token, so calling this twice in a row skips one token; the
     // stored token is what the next nextElement call returns.
     preFetch = nextElement();
     return preFetch != null;
  }

   
   /**
    * Returns the token prefetched by hasMoreElements if there is one, otherwise reads a new token;
    * returns null at end of input.
    */
   public String nextElement()
   {
      String result = null;
      if ( preFetch != null )
      // GET THE NEXT ELEMENT IN THE TEST RESULT.
      {
         result = preFetch;
                 preFetch = null;
      }
      else
      {
         result = internalNextElement();
      }
      return result;
   }

  /**
    Retrieves the next element of the test string.

    Whitespace, double quotes, or braces will cause this Tokenizer to return successive 
    GENERIC_TEST_DATA_VALUE tokens in the test string.

    @returns The next element or null if there isn't one.
  **/
   private String internalNextElement()
   {
      boolean quotes = false;

      // KEEPS COUNT OF THE NUMBER OF BRACES ENCOUNTERED.
      int braceCount = 0;
      // begin and end are start and end offsets for substring; end is exclusive, so a closing
      // quote or brace is left out.
      int begin = pos;
      int end = pos;

      // IF LAST ELEMENT, SHOULD RETURN NULL, NO MORE ELEMENTS
      if ( pos >= len )
         return null;

      // IF LEFT BRACE FOUND, INCREMENT THE COUNT OF THE BRACES,
      // AND ALSO GO FORWARD ONE SPACE.
      char currentChar = result.charAt( pos );
      // Only a brace or quote at the very start of a token opens a group; one in the middle of a
      // word is an ordinary character.
      if ( currentChar == '{' )
      {
         braceCount++;
         pos++; begin++; 
      }
      else if ( currentChar == '"' )
      // IF DOUBLE QUOTE FOUND, GO FORWARD ONE SPACE AND TREAT THEN AS SINGLE TOKEN.
      {
         quotes = true;
         pos++; begin++;
      }

      // PROCEED BYTE BY BYTE UNLESS WE FOUND WHITESPACE:
      boolean found = false;
      // pos always moves one past the end character, so a closing quote or brace, or the
      // separating whitespace, is consumed.
      while ( !found && pos < len )
      {
         currentChar = result.charAt( pos );
         switch( currentChar )
         {
            case '"':
               // WHEN WE ENCOUNTER OTHER DOUBLE QUOTE, WE SHOULD MARK THE END OF THE STRING
               if ( quotes )
               {
                  quotes = false;
                  end = pos;
                  found = true;
               }
               
               break;
            // A nested "{" counts only inside a brace group, so "{a {b} c}" comes back whole as "a
            // {b} c".
            case '{':
               // INCREASE THE COUNT BY ONE WHENEVER A LEFT BRACE ENCOUNTERED.
               if ( braceCount > 0 )
               {
                  braceCount++;
               }

               break;
            case '}':
               if ( braceCount > 0 )
               {
                  // DETERMINE IF CURRENT RIGHT BRACE IS THE END OF THE TEST OUTPUT.
                  braceCount--;
                  if ( braceCount == 0 )
                  {
                     end = pos;
                     found = true;
                  }
               }
               break;
            default:
                  // Inside quotes or braces whitespace is part of the token; outside, it ends it.
                  if ( !quotes && (braceCount == 0) && Character.isWhitespace( currentChar ))
                  {
                    end = pos;
                    found = true;
                  }
               break;
         }
         pos++;
      }

      // MARK END AS THE LAST POSITION
      if ( !found )
      {
         // An unclosed group still yields the rest of the text, e.g. "\"abc" gives "abc", with
         // only a trace warning.
         if ( braceCount > 0 )
         {
            VxxtTRACE.out( "Braces not match", 4 );
         } 
         else if ( quotes )
         {
            VxxtTRACE.out( "Quotes not match", 4 );
         }
         else
         {
            VxxtTRACE.out( "End of string is reached", 3 );
         }
         end = pos;
      }

      // RETURN NULL IF END OF STRING IS EARLIER THAN BEGINNING OF STRING     
      String token = null;
      // begin never passes end at this point, so the token may be empty, e.g. "\"\"" gives "", but
      // is never null.
      if ( begin <= end )
      {
         token = result.substring( begin, end );
      }

      // Skipping trailing spaces here lets the pos >= len check return null on the next call
      // instead of an empty token.
      skipSpaces();

      return token;
   }
  
  /**
     Moves forward until whitespace is not found.
  **/ 
  private void skipSpaces()
  {
    while( pos < len && Character.isWhitespace(result.charAt(pos)) ) 
    {
         pos++;
    }
    return;
  }
   
  /**
     Test method.
  **/
   public static void main( String[] args )
   {
      
      // The shell removes outer quotes, so the whole test string arrives as args[0] only when
      // quoted.
      if ( args.length <= 0 )
      {
        System.out.println( "Usage: java VniEventResultTokenizer \"<string>\"" );
        System.out.println( "Please note that <string> should be enclosed by double quotes." );
        System.exit(1);
      }

      System.out.println( "args[0]=" + args[0] );
      VniEventTestResultTokenizer vni = new VniEventTestResultTokenizer( args[0] );
      int index=0;
      while( vni.hasMoreElements() ) 
      {
            String token = vni.nextElement();
            System.out.println( "token[" + index + "]=|" + token + "|" );
            index ++;
      }

      return;
   }
   
} // class VniEventTestResultTokenizer
