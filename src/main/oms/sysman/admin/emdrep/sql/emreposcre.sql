-- The repository's creation (emca -repos create runs it through the SQL command-line tool as SYS,
-- with the arguments ORACLE_HOME, the owner, the owner's password, the temporary tablespace and the
-- echo setting): the owner becomes an engine administrator, then the console's repository script
-- runs, the one the engine runs as its INIT (src/main/resources/oracle/sysman/emdrep/sql/repository.sql,
-- found on the tool's class path, $SQLPLUS_CLASSPATH with target/classes).
CREATE USER IF NOT EXISTS &2 PASSWORD '&3' ADMIN;
RUNSCRIPT FROM 'classpath:/oracle/sysman/emdrep/sql/repository.sql';
