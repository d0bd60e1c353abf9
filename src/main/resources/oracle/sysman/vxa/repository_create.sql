-- Creates the management server's repository: the engine runs the schema script.
RUNSCRIPT FROM 'classpath:/oracle/sysman/vxa/repository.sql';
