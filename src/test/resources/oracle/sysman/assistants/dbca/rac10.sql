-- The cluster part of the data dictionary of the 10.2 database orcl (after orcl10.sql): its instance
-- orcl1 runs on node1 with redo thread 1.
CREATE TABLE SYS.GV$INSTANCE (INST_ID NUMBER(38), INSTANCE_NAME VARCHAR2(16), HOST_NAME VARCHAR2(64));
INSERT INTO SYS.GV$INSTANCE VALUES (1, 'orcl1', 'node1');
CREATE TABLE SYS.GV$PARAMETER (INST_ID NUMBER(38), NAME VARCHAR2(80), VALUE VARCHAR2(512), ISDEFAULT VARCHAR2(9));
INSERT INTO SYS.GV$PARAMETER VALUES (1, 'instance_number', '1', 'FALSE'), (1, 'thread', '1', 'FALSE'),
  (1, 'undo_tablespace', 'UNDOTBS1', 'FALSE'), (1, 'instance_name', 'orcl1', 'FALSE');
CREATE TABLE SYS.V$THREAD ("THREAD#" NUMBER(38), STATUS VARCHAR2(6), ENABLED VARCHAR2(8), INSTANCE VARCHAR2(80));
INSERT INTO SYS.V$THREAD VALUES (1, 'OPEN', 'PUBLIC', 'orcl1');
