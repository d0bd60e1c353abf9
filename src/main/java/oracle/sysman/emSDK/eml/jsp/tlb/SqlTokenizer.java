/*
 * Splits SQL or PL/SQL text into typed tokens, one per nextToken call. Each call moves a cursor
 * over the text and writes the token's characters into the caller's one-element array. The first
 * unread character picks the token kind. A run of letters, digits and underscores becomes KEYWORD
 * only when its lowercased form is in the static keyword table, which is filled once when the
 * class loads. Every character read is appended to some token, so joining the token texts in order
 * rebuilds the input exactly, and once the cursor reaches the end each further call returns
 * NO_MORE_TOKENS with no way to reset.
 */
package oracle.sysman.emSDK.eml.jsp.tlb;

import java.util.Hashtable;

/*

SQL tokens

White spaces		whitspace chars grouped togther
String literals		anything from 'this' to 'that'
Comments		anything from -- to end of line
KEYWORDS/variable	
Hints			anything from  /* to the next * /
Quoted TEXT		anything from "this" to "that"
other characters (operators, etc)

*/

class SqlTokenizer
{

  /**
   *
   * Creates a tokenizer over the given SQL text.
   */
  SqlTokenizer(String s)
  {
    // A null argument fails with NullPointerException at s.length() below.
    sql = s;
    // index always stays within 0..length, and index == length means the text is used up.
    index = 0;
    // Cached once, which holds because a String never changes length.
    length = s.length();
  }


  /**
   *
   * Is the character white space?
   *
   */
  boolean iswhite(char c)
  {
    // Only these four characters count, so a form feed falls to the default branch and becomes a
    // one-character OTHER token.
    return ((c == ' ') || (c == '\t') || (c == '\r') || (c == '\n'));
  }

  /**
   *
   * Is the character alpha, numeric, or underscore?
   *
   */
  boolean isalnum(char c)
  {
    // The test is ASCII-only: an accented letter such as 'é' fails all four checks, so it ends a
    // word and becomes its own OTHER token.
    if ((c >= 'a') && (c <= 'z'))
      return true;
    if ((c >= 'A') && (c <= 'Z'))
      return true;
    if ((c >= '0') && (c <= '9'))
      return true;
    if (c == '_')
      return true;
    // Any other character, including '$', '#' and '%', ends a word, so "emp$id" tokenizes as
    // "emp", "$", "id".
    return false;
  }


  /**
   * Finds the next token.
   *
   * @param ts an array containing the the text of the token
   * @return the type of token found
   */
  int nextToken(String[] ts )
  {
    // Checked first so the charAt below never reads past the end; ts is left untouched here, so
    // ts[0] still holds the previous token's text.
    if (index == length)      // NO MORE TOKENS
      return  NO_MORE_TOKENS;

    // Every branch below appends at least one character and advances index, so a caller looping
    // until NO_MORE_TOKENS always stops.
    StringBuffer s = new StringBuffer();

    
    switch (sql.charAt(index))
    {
	      
      case ' ':
      case '\t':
      case '\n':
      case '\r':  // whitespace needs to be grouped

        // The first character is known to be whitespace, so it is taken without a check; "  \n x"
        // yields "  \n " as one WHITE_SPACE token, then "x".
        do
        {
          s.append(sql.charAt(index++));
        } while ((index < length) && iswhite(sql.charAt(index)));
        ts[0] = s.toString();
        return  WHITE_SPACE;

      case '\'':  // String literal
        s.append(sql.charAt(index++));
        // The literal runs to the next single quote with no escape handling, so 'it''s' yields two
        // STRING tokens, 'it' and 's'.
        while ((index < length) && (sql.charAt(index) != '\''))
          s.append(sql.charAt(index++));

        // An unterminated literal takes the rest of the text, without a closing quote, rather than
        // failing.
        if (index < length)
          s.append(sql.charAt(index++));
        ts[0] = s.toString();
        return  STRING;

      case '"':  // Quoted TEXT
        s.append(sql.charAt(index++));
        // Same rules as string literals but with double quotes, so "a""b" becomes the two tokens
        // "a" and "b".
        while ((index < length) && (sql.charAt(index) != '"'))
          s.append(sql.charAt(index++));

        if (index < length)
          s.append(sql.charAt(index++));
        ts[0] = s.toString();
        return  QUOTED_TEXT;

      case '/':  // Hints
        if (((index + 1) < length) && (sql.charAt(index + 1) == '*'))
        {
          s.append(sql.charAt(index++));
          s.append(sql.charAt(index++));
          while (index != length)
          {
            char temp_char = sql.charAt(index++);

            s.append(temp_char);


            if (temp_char == '*' && index < length && sql.charAt(index) == '/')
            {
              s.append(sql.charAt(index++));
              break;
            }
          }
          ts[0] = s.toString();
          return  HINT;
        }
        // A lone '/', such as a division sign, is a one-character OTHER token.
        s.append(sql.charAt(index++));
        ts[0] = s.toString();
        return  OTHER;

      case '-':  // COMMENT
        // A single '-', such as a minus sign, skips this branch and becomes OTHER.
        if (((index + 1) < length) && (sql.charAt(index + 1) == '-'))
        {
          // The comment runs to the end of the line; the line break is left for the next
          // whitespace token, so text on later lines is tokenized separately.
          while ((index < length) && (sql.charAt(index) != '\n') && (sql.charAt(index) != '\r'))
            s.append(sql.charAt(index++));
          ts[0] = s.toString();
          return  COMMENT;
        }
        s.append(sql.charAt(index++));
        ts[0] = s.toString();
        return  OTHER;

      default:
        if (isalnum(sql.charAt(index)))  // keyword
        {
          do
          {
            s.append(sql.charAt(index++));
          } while ((index < length) && isalnum(sql.charAt(index)));
          ts[0] = s.toString();
          // Numbers such as "123" and identifiers such as "emp_name" come out as OTHER, while
          // "Select" comes out as KEYWORD because the lookup ignores case.
          return  isKeyword(ts[0]) ? KEYWORD : OTHER;
        }

        // Any remaining character, for example '(' or '=', is its own token, so "<=" gives two
        // OTHER tokens.
        s.append(sql.charAt(index++));
        ts[0] = s.toString();
        return  OTHER;

    }  // end case

  }


  boolean isKeyword(String s)
  {
    // Lowercased because every table key is lowercase, so "VARCHAR2" matches "varchar2"; only the
    // keys matter, since the stored values are empty strings.
    return  keywords.containsKey(s.toLowerCase());
  }


  /**
   * Shared by all instances and written only by the static block below.
   */
  private static Hashtable keywords;
  private String sql;
  /**
   * Position of the next unread character.
   */
  private int index;
  private int length;

/* tokens */

  static final int NO_MORE_TOKENS = 100;
  /**
   * Token type codes returned by nextToken; callers compare against them, so the values must stay
   * distinct.
   */
  static final int WHITE_SPACE = 101;
  static final int STRING = 102;
  static final int COMMENT = 103;
  static final int KEYWORD = 104;
  static final int HINT = 105;
  static final int QUOTED_TEXT = 106;
  static final int OTHER = 999;  // catch all


/* supported keywords */

  static String[] sqlKeywords = { "access", "add", "all", "alter", "and", 
"any", "as", "asc", 
  "audit", "between", "by", "char", "check", "cluster", "column", "comment", 
"compress", 
  "connect", "create", "current", "date", "dbhigh", "dblow", "dbmac", 
"decimal", "default", 
  "delete", "desc", "distinct", "drop", "else", "exclusive", "exists", "file", 
"float", "for", 
  "from", "grant", "group", "having", "identified", "immediate", "in", 
"increment", 
  "index", "initial", "insert", "integer", "intersect", "into", "is", "label", 
"level", 
  "like", "lock", "long", "maxextents", "minus", "mlslabel", "mode", "modify", 
"noaudit", 
  "nocompress", "not", "nowait", "null", "number", "of", "offline", "on", 
"online", "option", 
  "or", "order", "oslabel", "pctfree", "prior", "privileges", "public", "raw", 
"readup", 
  "rename", "resource", "revoke", "row", "rowid", "rownum", "rows", "select", 
"session", 
  "set", "share", "size", "smallint", "start", "successful", "synonym", 
"sysdate", 
  "table", "then", "to", "trigger", "uid", "union", "unique", "update", "user", 
"validate", 
  "values", "varchar", "varchar2", "view", "whenever", "where", "with", 
"writedown", 
  "writeup",

"account", "activate", "admin", "advise", "after", "all_rows", "allocate", 
"analyze", "ancillary", "archive", "archivelog", "array", "associate", "at", 
"attribute", 
"attributes", "authenticated", "authid", "authorization", "autoallocate", 
"autoextend", 
"automatic", "backup", "become", "before", "begin", "behalf", "bfile", 
"binding", "bitmap", 
"blob", "block", "body", "both", "bound", "broadcast", "buffer_pool", "build", 
"cache", 
"cache_instances", "call", "cancel", "cascade", "cast", "category", "cfile", 
"chained", "change", 
"char_cs", "character", "checkpoint", "child", "choose", "chunk", "class", 
"clear", "clob", 
"clone", "close", "close_cached_open_cursors", "coalesce", "column_value", 
"columns", "commit", "committed", "compatibility", "compile", "complete", 
"composite_limit", "compute", "connect_time", "consistent", "constraint", 
"constraints", "container", "contents", "context", "continue", "controlfile", 
"convert", "cost", "cpu_per_call", "cpu_per_session", "create_stored_outlines", 
"current_date", "current_schema", "current_time", "current_timestamp", 
"current_user", "cursor", "cycle", "dangling", "data", "database", "datafile", 
"datafiles", "dataobjno", "day", "dba", "ddl", "deallocate", "debug", "dec", 
"declare", "deferrable", "deferred", "definer", "degree", "demand", "deref", 
"determines", "dictionary", "dimension", "directory", "disable", "disassociate", 
"disconnect", "dismount", "distributed", "dml", "double", "dump", "each", 
"enable", "end", "enforce", "entry", "escape", "estimate", "events", "except", 
"exceptions", "exchange", "excluding", "execute", "expire", "explain", "extends", 
"extent", "extents", "externally", "extract", "failed_login_attempts", "false", 
"fast", "first_rows", "flagger", "flob", "flush", "force", "foreign", "freelist", 
"freelists", "full", "function", "functions", "generated", "global", "globally", 
"global_name", "groups", "hash", "hashkeys", "header", "heap", "hierarchy", "id", 
"idgenerators", "idle_time", "if", "including", "incremental", "indexed", 
"indexes", "indextype", "indextypes", "indicator", "ind_partition", 
"ind_partition_set", "initially", "initrans", "instance", "instances", "instead", 
"int", "intermediate", "interval", "invalidate", "isolation", "isolation_level", 
"java", "join", "keep", "key", "kill", "layer", "leading", "less", "library", 
"limit", "link", "list", "lob", "local", "locator", "locked", "log", "logfile", 
"logging", "logical_reads_per_call", "logical_reads_per_session", "logoff", 
"logon", "manage", "managed", "management", "master", "materialized", "max", 
"maxarchlogs", "maxdatafiles", "maxinstances", "maxlogfiles", "maxloghistory", 
"maxlogmembers", "maxsize", "maxtrans", "maxvalue", "method", "min", "member", 
"merge", "minimize", "minimum", "minextents", "minute", "minvalue", "monitoring", 
"month", "mount", "move", "movement", "mts_dispatchers", "multiset", "named", 
"national", "nchar", "nchar_cs", "nclob", "needed", "nested", "nested_table_id", 
"network", "never", "new", "next", "nls_calendar", "nls_characterset", "nls_comp", 
"nls_currency", "nls_date_format", "nls_date_language", "nls_iso_currency", 
"nls_lang", "nls_language", "nls_numeric_characters", "nls_sort", 
"nls_special_chars", "nls_territory", "no", "noarchivelog", "nocache", "nocycle", 
"noforce", "nologging", "nomaxvalue", "nominimizing", "nominvalue", "nomonitoring", 
"none", "noorder", "nooverride", "noparallel", "norely", "noresetlogs", 
"noreverse", "normal", "nosort", "nothing", "novalidate", "numeric", "nvarchar2", 
"object", "objno", "objno_reuse", "off", "oid", "oidindex", "old", "only", 
"opcode", "open", "operator", "optimal", "optimizer_goal", "organization", 
"outline", "overflow", "overlaps", "own", "package", "packages", "parallel", 
"parameters", "parent", "partition", "partitions", "partition_set", "password", 
"password_grace_time", "password_life_time", "password_lock_time", 
"password_reuse_max", "password_reuse_time", "password_verify_function", 
"pctincrease", "pctthreshold", "pctused", "pctversion", "percent", "permanent", 
"plan", "plsql_debug", "post_transaction", "prebuilt", "precision", "prepare", 
"preserve", "primary", "private", "private_sga", "privilege", "procedure", 
"profile", "purge", "query", "queue", "quota", "random", "range", "rba", "read", 
"real", "rebuild", "records_per_block", "recover", "recoverable", "recovery", 
"recycle", "reduced", "ref", "references", "referencing", "refresh", "rely", 
"replace", "reset", "resetlogs", "resize", "resolve", "resolver", "restrict", 
"restricted", "resume", "return", "returning", "reuse", "reverse", "rewrite", 
"role", "roles", "rollback", "rule", "sample", "savepoint", "sb4", "scan", 
"scan_instances", "schema", "scn", "scope", "sd_all", "sd_inhibit", "sd_show", 
"second", "segment", "seg_block", "seg_file", "selectivity", "sequence", 
"serializable", "servererror", "session_cached_cursors", "sessions_per_user", 
"shared", "shared_pool", "shrink", "shutdown", "single", "skip", 
"skip_unusable_indexes", "snapshot", "some", "sort", "source", "specification", 
"split", "sql_trace", "standby", "startup", "statement_id", "statistics", "stop", 
"storage", "store", "structure", "subpartition", "subpartitions", 
"subpartition_rel", "subpartition_set", "summary", "suspend", "switch", 
"sys_op_enforce_not_null$", "sys_op_noexpand", "sys_op_ntcimg$", "sysdba", 
"sysoper", "system", "tables", "tablespace", "tablespace_no", "tabno", "tempfile", 
"temporary", "than", "the", "thread", "through", "timestamp", "time", "timeout", 
"timezone_hour", "timezone_minute", "time_zone", "toplevel", "trace", "tracing", 
"trailing", "transaction", "transitional", "triggers", "true", "truncate", "tx", 
"type", "types", "ub2", "uba", "unarchived", "undo", "uniform", "unlimited", 
"unlock", "unrecoverable", "until", "unusable", "unused", "upd_indexes", 
"updatable", "urowid", "usage", "use", "use_stored_outlines", "user_defined", 
"using", "validation", "value", "varray", "varying", "when", "without", "work", 
"write", "xid", "year", "zone",

"arraylen", "binary_integer", "boolean", "natural", "naturaln", "pls_integer", 
"positiven", "rowtype",

"abort", "accept", "assert", "assign", "base_table", "char_base", "clusters", 
"colauth", "constant", "crash", "currval", "data_base", "debugoff", "debugon", 
"definition", "delay", "delta", "digits", "dispose", "do", "exception_init", 
"exit", "%found", "form", "generic", "interface", "%isopen", "limited", 
"lock table", "mod", "nchar2", "nextval", "%notfound", "number_base", "others", 
"out", "positive", "pragma", "raise", "read only", "read write", "record", 
"release", "remr", "restrict_references", "%rowcount", "rowlabel", "%rowtype", 
"run", "separate", "set transaction", "space", "sql", "sqlcode", "sqlerrm", 
"statement", "stddev", "string", "subtype", "sum", "tabauth", "task", 
"terminate", "%type", "variance", "views", "while", "xor",

"loop", "elsif"

  };

  /**
   * Static initializers run in textual order, so sqlKeywords is already built when this block
   * runs; moving the block above the array would make it see null.
   */
  static
  {
    keywords = new Hashtable();
    // A word listed twice just overwrites its own entry, so duplicates do no harm.
    for (int i = 0; i < sqlKeywords.length; i++)
      keywords.put(sqlKeywords[i], "");
  }
}  // end sqlTokenizer
