package oracle.sysman.vdb;

import java.io.EOFException;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StreamTokenizer;

import oracle.sysman.vxx.VxxSQLScriptReader;

/**
 ** Base class from SQL statements.  This class provides methods for
 *  extracting a SQL statement from a <i>VxxSQLScriptReader</i>
 *  and for identifying the type of the SQL statement.
*/
abstract
class VdbSQLStatementType
{
	/**
	* Extracts a type-specific SQL statement
	* by reading the provided input
	* until an end of statement has been detected.
	*/
	abstract void extractSQLStatement(VxxSQLScriptReader input)
	throws IOException;
	
	/**
	* Executes a type-specific SQL statement.
	*/
	abstract void execute(VdbAutoCommitSession session)
	throws VdbSQLException, VdbLostConnectionException, VdbPLSQLException;
	
	/**
	* Gets the SQL statement as a string.
	*/
	String getSQLStatement() 
	{ return m_sqlStatement; }

	/**
	* Cancels current operations.
	*/
	public void
	cancel()
	{
		if (m_statement != null)
		{
			try 
			{ 
				m_statement.cancel(); 
			}
			catch (VdbSQLException e) 
			{
				// ignore
			}
			catch (VdbLostConnectionException e) 
			{
				// ignore
			}
		}
	}
	
	/**
	* Closes current operations.
	*/
	public void
	close()
	{
		if (m_statement != null)
		{
			try 
			{ 
				m_statement.close(); 
			}
			catch (VdbSQLException e) 
			{
				// ignore
			}
			catch (VdbLostConnectionException e) 
			{
				// ignore
			} 
		}
	}
	
	
	/**
	 ** Factory methods for creating a new SQL statement
	 *  type from an input character stream.
	 */
	static VdbSQLStatementType	getSQLStatementType(VxxSQLScriptReader input,
														  PrintWriter output)
		throws IOException
	{
		// A fresh tokenizer is built on every call. The caller resets the reader afterwards, so
		// whatever this tokenizer reads ahead is not consumed.
		StreamTokenizer tokenizer = new StreamTokenizer( input );
		tokenizer.slashStarComments(true);
		tokenizer.slashSlashComments(false);
		tokenizer.eolIsSignificant(false);
		
		// digits are word constituents rather than numbers
		tokenizer.ordinaryChars('0', '9');
		tokenizer.wordChars('0', '9');
		
		tokenizer.wordChars('.','.');  // parts of floating point numbers
		
		tokenizer.wordChars('@','@');  // for account names
		tokenizer.wordChars('_','_');  // underscore
		tokenizer.wordChars('#','#');  // hash
		tokenizer.wordChars('$','$');  // dollars
		tokenizer.wordChars('%','%');  // for PL/SQL attribute qualifier
		// Having '/' as a word character is undone by ordinaryChar('/') below, so '/' ends up an
		// ordinary single-character token.
		tokenizer.wordChars('/','/');  // SQL*Plus slashes
		
		tokenizer.ordinaryChars('(', ')');  // We need brackets for groups...
		tokenizer.ordinaryChar('=');
		tokenizer.ordinaryChar('+');
		tokenizer.ordinaryChar('-');
		tokenizer.ordinaryChar('*');
		tokenizer.ordinaryChar('/');
		tokenizer.ordinaryChar('|');
		tokenizer.ordinaryChar('<');
		tokenizer.ordinaryChar('>');
		tokenizer.ordinaryChar('!');
		tokenizer.ordinaryChar(';');
		
		boolean createFound = false;
		
		String keyWord = null;

		// phase Zero: nothing PL/SQL specific seen yet
		final int PHASE_ZERO = 0;
		// phase One: after CREATE, PACKAGE or TYPE;
		// expecting an object type, BODY or the object name
		final int PHASE_ONE = 1;
		// phase Two: expecting the object name
		final int PHASE_TWO = 2;
		
		int numTokens = 0;
		int phase = PHASE_ZERO;
		String objectType = null;
		String objectName = null;
		boolean finished = false;
		VdbSQLStatementType statementType = null;

		while (!finished)
		{
			++numTokens;
			// Give up after 15 tokens
			if (numTokens <= 15)
			{
				int tokenType = tokenizer.nextToken();
				switch (tokenType)
				{
				case StreamTokenizer.TT_WORD:
					{				
						keyWord = tokenizer.sval.toUpperCase();
						if (numTokens == 1) 
						{
	
							// Only the first token picks the basic type; every branch except
							// CREATE stops scanning at once.
							if (isStartDMLToken(keyWord)) 
							{
								statementType = new VdbDMLStatement();
								finished = true;
							}
							else if (keyWord.equals("BEGIN") || keyWord.equals("DECLARE"))
							{
								statementType = new VdbBeginBlockStatement();
								finished = true;
							}
							else if (keyWord.equals("DELETE"))
							{
								statementType = new VdbDeleteStatement(output);
								finished = true;
							}
							else if (keyWord.equals("COMMIT"))
							{
								statementType = new VdbCommitStatement();
								finished = true;
							}
							else if (keyWord.equals("ROLLBACK"))
							{
								statementType = new VdbRollbackStatement();
								finished = true;
							}
							else if (keyWord.equals("CREATE"))
							{
								createFound = true;
								// set the DDL statement and determine
								// later on whether package is found
								statementType = new VdbDDLStatement();
								phase = PHASE_ONE;
							}
							else if (keyWord.equals("DROP"))
							{
								statementType = new VdbDropStatement(output);
								finished = true;
							}
							else
							{
								statementType = new VdbDDLStatement();
								finished = true;
							}
						}
						else
						{
							// All tokens after the first are checked below
							if (keyWord.equals("FUNCTION") || keyWord.equals("PROCEDURE")
										|| keyWord.equals("TRIGGER") )
							{
								// FUNCTION, PROCEDURE and TRIGGER are taken as the object type
								// only after CREATE and only once, and the next word is expected
								// to be the name.
								if (createFound && objectType == null)
								{
									objectType = keyWord;
									phase = PHASE_TWO;
								}
							}
							else if (keyWord.equals("PACKAGE") || keyWord.equals("TYPE"))
							{
								if (createFound && objectType == null)
								{
									objectType = keyWord;
									phase = PHASE_ONE;
								}
							}
							else if (keyWord.equals("BODY"))
							{
								// BODY is accepted only right after PACKAGE or TYPE, so "CREATE
								// PACKAGE BODY x" gives the type "PACKAGE BODY".
								if (phase == PHASE_ONE &&
								    (objectType.equals("PACKAGE") || objectType.equals("TYPE")))
								{
									objectType += (" " + keyWord);
									phase = PHASE_TWO;
								}
							}
							else if (!(keyWord.equals("OR") || keyWord.equals("REPLACE")))
							{
								// A word that arrives while the object type is still expected is
								// taken as the object name. For "CREATE TYPE t", for example, t
								// becomes the name.
								if (phase == PHASE_ONE)
								{
									// otherwise probably the object name
									// so treat it as such in phase two
									phase = PHASE_TWO;
								}
								if (phase == PHASE_TWO)
								{
									objectName = keyWord;
									finished = true;
								}
							}
						}
					}
					break;
				
				case '"':  // quoted word
					{
						// A quoted identifier keeps its original case, unlike unquoted words,
						// which are uppercased.
						if (phase == PHASE_ONE)
						{
							// treat same as WORD...
							phase = PHASE_TWO;
						}
						if (phase == PHASE_TWO)
						{
							objectName = tokenizer.sval;
							finished = true;
						}
					}
					break;

				case StreamTokenizer.TT_EOF:
					// Input ending during lookahead surfaces as EOFException, which executeScript
					// treats as the end of the script.
					throw new EOFException();
				case StreamTokenizer.TT_NUMBER:
					{
						if (phase == PHASE_ONE)
						{
							phase = PHASE_TWO;
							finished = true;
						}
					}
					break;
				default:
					if (phase == PHASE_ONE)
					{
						phase = PHASE_TWO;
						finished = true;
					}
				}
			}
			else
			{
				// took over 15 tokens, stop looking
				finished = true;
			}
		}
					
		// A statement becomes PL/SQL only when an object type was found and the name phase was
		// reached; otherwise the type chosen earlier is used.
		if (objectType != null && phase == PHASE_TWO)
		{
			statementType = new VdbPLSQLStatement(objectName, objectType);
		}

		return statementType;
	}

	/**
	* Finds first semi-colon not within a comment
	*/
	protected void
	findTerminatingSemicolon(VxxSQLScriptReader input)
	throws IOException
	{
		findTerminator(input, ';');
	}

	/**
	* Finds terminating '/' not within a comment, quoted string
	* or inline double-hyphen comment
	*/
	protected void
	findTerminatingSlash(VxxSQLScriptReader input)
	throws IOException
	{
		// A slash terminates the statement only after a semicolon
		findTerminator(input, '/');
	}
	

	/**
	* This method reads the given character stream using
	* the capabilities of the <i>StreamTokenizer</i> class,
	* reading all of the characters up until
	* the provided terminator is found.  Occurrences of the
	* terminating character within comments is ignored.
	*/
	private void
	findTerminator(VxxSQLScriptReader input, char terminator)
	throws IOException
	{
		// resetSyntax makes every character ordinary, so only the characters configured below form
		// words or comments.
		StreamTokenizer tokenizer = new StreamTokenizer( input );
		tokenizer.resetSyntax();

		// Recognise multi-line C-style comments
		tokenizer.slashStarComments(true);
		tokenizer.slashSlashComments(false);
		
		// Detect end-of-line
		tokenizer.eolIsSignificant(true);
		
		// '-' needed to find SQL comments
		tokenizer.wordChars('-','-');  // so "--" comments form words
		
		// Ignore spaces and quotes except when within
		// their own twin
		tokenizer.ordinaryChar('\"');
		tokenizer.ordinaryChar('\'');
		tokenizer.ordinaryChar(' ');
		tokenizer.ordinaryChar('\t');
		
	    // recognise the following tokens, but just ignore them
		tokenizer.ordinaryChar(';'); // allow this to differ from terminator
		tokenizer.ordinaryChar('/');
		
		
		boolean insideSingleQuote = false;
		boolean insideDoubleQuote = false;
		boolean insideSQLComment  = false;
		boolean finished          = false;
		// With a '/' terminator, this flag is set by an unquoted ';' and cleared by any later
		// non-whitespace character. A '/' ends the statement only when the flag is still set, as
		// in "END;" followed by "/".
		boolean sawSlashLast      = false;
		
		int numTokens = 0;
		
		// note the unusual structure of this loop: 
		// the test for completion is inside
		// thus we check if finished _after_ processing the token.
		while (!finished) 
		{
			int tokenType = tokenizer.nextToken();
			++numTokens;
			switch (tokenType)
			{
			case StreamTokenizer.TT_WORD:
				sawSlashLast = false;
				
				if (!insideSingleQuote &&
				    !insideDoubleQuote &&
				    !insideSQLComment)
				{
					if (tokenizer.sval.startsWith("--"))
					{
						// An inline comment lasts until the next end of line, and any ';' or '/'
						// inside it is ignored.
						insideSQLComment = true;
					}
				}
				break;
				
			case StreamTokenizer.TT_EOF:
			   throw new EOFException();
				
			case StreamTokenizer.TT_EOL:
				
				insideSQLComment = false; // clear any inline comment flag
				break;
				
			case '\"':
				sawSlashLast = false;
				if (!insideSQLComment &&
				    !insideSingleQuote)
				{
					// A double quote is ignored inside a single-quoted string, and a single quote
					// inside a double-quoted one, so quotes do not need to pair across types.
					insideDoubleQuote = (insideDoubleQuote ? false : true);
				}
				break;
				
			case '\'':
				sawSlashLast = false;
				if (!insideSQLComment &&
					!insideDoubleQuote)
				{
					insideSingleQuote = (insideSingleQuote ? false : true);
				}
				break;

			case ';':
				if (!insideSQLComment &&
					!insideSingleQuote &&
					!insideDoubleQuote)
				{
					if (terminator == ';')
					{
						finished = true;
					}
					else if (terminator == '/')
					{
						// look for '/' elsewhere
						sawSlashLast = true;
					}
				}
				break;

			case '/':
				if (terminator == '/' &&
					!insideSQLComment &&
					sawSlashLast)
				{
					finished = true;
				}
				else
				{
					sawSlashLast = false;
				}
				break;

			default:
				char ch = (char)tokenType;
				if (!insideSQLComment &&
					!Character.isWhitespace((char)tokenType))
				{
					sawSlashLast = false;
				}
				break;
			}
		}

   
		return;
	}
	

	/**
	* Does given string represent the start of a DML statement?
	* At the moment this just check for INSERT or UPDATE
	*/
	private static boolean
	isStartDMLToken(String word)
	{
		return word.equalsIgnoreCase("INSERT") || word.equalsIgnoreCase("UPDATE");
	}
	

	/**
	 * Does the given string represent a PL/SQL entity?
	 */
	private static boolean
	isPLSQLToken(String word)
	{
		return word.equals("PROCEDURE") || word.equals("PACKAGE") || word.equals("FUNCTION") ||
		       word.equals("BODY") || word.equals("TRIGGER") || word.equals("TYPE"); 
	}

	/**
	* Cleans up SQL statement String by trimming it
	* and stripping off the trailing terminator character.
	* @param input the reader holding the saved SQL source
	*/
	protected void
	setCleanedSQLString(VxxSQLScriptReader input)
	{
		String rawSQL = input.getSavedString();
		// The text is trimmed first so that the last character removed is the terminator and not
		// trailing whitespace. An empty saved string would make substring throw.
		rawSQL = rawSQL.trim();
		// Strip off trailing terminator character
		setSQLStatement( rawSQL.substring( 0, rawSQL.length()-1 ) );
	}
	
	/**
	* Set an accessor property for the last found string.
	* @param theString the extracted SQL statement
	*/
	void setSQLStatement(String theString)
	{
		m_sqlStatement = theString;
	}
	
	/**
	* Trace statement extraction.
	*/
	protected static final boolean TRACE_EXECUTION = false;

	/**
	* Trace statement type detection.
	*/
	protected static final boolean TRACE_TYPES = false;
	
	/**
	* If we want to trace more token information turn me on.
	*/
	protected static final boolean TRACE_TOKENS = false;

	/**
	* The most recently extracted SQL statement (if any!)
	*/
	private String m_sqlStatement;
	
	/**
	 * cancel and close act only when this is non-null, and any errors they raise are ignored.
	 */
	protected VdbStatement m_statement;
	
} // end class VdbSQLStatementType
