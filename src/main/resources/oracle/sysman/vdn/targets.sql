-- The target naming service's (vdn) node and target tables in the repository user's schema, in
-- their plainest form, the columns in the order of VdnSql's inserts (s_AddTargetType, s_AddNode,
-- s_AddTarget): target types, nodes (Agent null for a node configured by hand), targets
-- (WithAgent 1 when discovered by the node's agent), their properties, and the view the
-- statements read them through.
CREATE TABLE IF NOT EXISTS smp_vdn_target_type_defn (id NUMBER(10) PRIMARY KEY, name VARCHAR2(128),
  description VARCHAR2(256));
CREATE TABLE IF NOT EXISTS smp_vdn_node_list (id NUMBER(10) PRIMARY KEY, name VARCHAR2(256), agent VARCHAR2(256),
  status VARCHAR2(256), timezone NUMBER(10));
CREATE TABLE IF NOT EXISTS smp_vdn_target_list (id NUMBER(10) PRIMARY KEY, name VARCHAR2(256), typeid NUMBER(10),
  nodeid NUMBER(10), tnsaddr VARCHAR2(2000), userdata VARCHAR2(2000), description VARCHAR2(2000),
  withagent NUMBER(1), totalblackout NUMBER(1));
CREATE TABLE IF NOT EXISTS smp_vdn_target_properties (targetid NUMBER(10), name VARCHAR2(256), value VARCHAR2(2000));
CREATE SEQUENCE IF NOT EXISTS smp_vdn_target_list_seq;
CREATE SEQUENCE IF NOT EXISTS smp_vdn_target_type_defn_seq START WITH 7;
-- The built-in target types: those the agents discover (vdg.VdgV1DiscoveryAdapter's, and the
-- paging servers of services.ora).
MERGE INTO smp_vdn_target_type_defn t USING (VALUES (1, 'oracle_sysman_node', 'Node'),
  (2, 'oracle_sysman_database', 'Database'), (3, 'oracle_sysman_listener', 'Listener'),
  (4, 'oracle_sysman_ops', 'Parallel Server'), (5, 'oracle_sysman_opsinst', 'Parallel Server Instance'),
  (6, 'oracle_sysman_paging', 'Paging Server')) s(id, name, description)
  ON (t.id = s.id) WHEN NOT MATCHED THEN INSERT VALUES (s.id, s.name, s.description);
CREATE VIEW IF NOT EXISTS smp_vdn_view_target_list AS
  SELECT t.id, t.name, y.name type, n.name node, t.tnsaddr, t.userdata, n.agent, t.description
  FROM smp_vdn_target_list t JOIN smp_vdn_target_type_defn y ON y.id = t.typeid
  JOIN smp_vdn_node_list n ON n.id = t.nodeid;
-- The data gatherer's collection locations of targets (VdnCollectionService keeps a target with an
-- active collection, and deletes the locations of a removed target).
CREATE TABLE IF NOT EXISTS smp_vtd_dg_location (target_id NUMBER(10), collection_active NUMBER(1));
CREATE TABLE IF NOT EXISTS smp_vtd_historical_location (target_id NUMBER(10));
-- Blackout schedules of targets (VdnSql.s_insertSchedule's column order) and the view that reads
-- them with their targets.
CREATE TABLE IF NOT EXISTS smp_vdn_blackoutschedule (targetid NUMBER(10), schedulename VARCHAR2(256),
  schedulestate VARCHAR2(32), schedule VARCHAR2(2000), start_time DATE, end_time DATE, duration_length NUMBER(10),
  units VARCHAR2(32), duration_mode VARCHAR2(32));
CREATE VIEW IF NOT EXISTS smp_vdn_view_blackoutschedules AS
  SELECT s.targetid, t.name target_name, t.type target_type, s.schedulename, s.schedulestate, s.schedule,
         s.start_time, s.end_time, s.duration_length, s.units, s.duration_mode, l.totalblackout
  FROM smp_vdn_blackoutschedule s JOIN smp_vdn_view_target_list t ON t.id = s.targetid
  JOIN smp_vdn_target_list l ON l.id = s.targetid;
-- The targets each administrator sees (a super administrator all of them, the others those they
-- hold a privilege on: smp_vdu objects of type TARGET named by the target's id), groups with
-- their members and viewers, and the regions of nodes. The administrators are vdu's.
RUNSCRIPT FROM 'classpath:/oracle/sysman/vdu/repository.sql';
CREATE VIEW IF NOT EXISTS smp_vdn_view_priv_target_list AS
  SELECT a.principal_name, t.id, t.name, y.name type, t.typeid, n.name node, t.nodeid, t.tnsaddr,
         t.userdata, n.agent, t.withagent, t.description
  FROM smp_vdn_target_list t JOIN smp_vdn_target_type_defn y ON y.id = t.typeid
  JOIN smp_vdn_node_list n ON n.id = t.nodeid, smp_view_vdu_administrators a
  WHERE a.superuser > 0 OR EXISTS (SELECT 1 FROM smp_vdu_privilege_table v JOIN smp_vdu_objects_table o
    ON o.object_id = v.object_oid WHERE v.principal_oid = a.principal_id AND o.type = 'TARGET'
    AND o.object_name = CAST(t.id AS VARCHAR2(256)));
CREATE TABLE IF NOT EXISTS smp_vdn_group_list (id NUMBER(10) PRIMARY KEY, name VARCHAR2(256), owner VARCHAR2(256),
  description VARCHAR2(2000), backgroundfileurl VARCHAR2(2000), iconsize NUMBER(10));
CREATE SEQUENCE IF NOT EXISTS smp_vdn_group_list_seq;
CREATE TABLE IF NOT EXISTS smp_vdn_group_group (groupid NUMBER(10), membergroupid NUMBER(10), x NUMBER(10), y NUMBER(10));
CREATE TABLE IF NOT EXISTS smp_vdn_group_target (groupid NUMBER(10), targetid NUMBER(10), x NUMBER(10), y NUMBER(10));
CREATE VIEW IF NOT EXISTS smp_vdn_view_group_group AS
  SELECT p.name parentgrpname, p.owner parentgrpowner, m.name membergrpname, m.owner membergrpowner, gg.x, gg.y
  FROM smp_vdn_group_group gg JOIN smp_vdn_group_list p ON p.id = gg.groupid
  JOIN smp_vdn_group_list m ON m.id = gg.membergroupid;
CREATE VIEW IF NOT EXISTS smp_vdn_view_group_target AS
  SELECT p.name parentgrpname, p.owner parentgrpowner, t.name targetname, t.type targettype, gt.x, gt.y
  FROM smp_vdn_group_target gt JOIN smp_vdn_group_list p ON p.id = gt.groupid
  JOIN smp_vdn_view_target_list t ON t.id = gt.targetid;
CREATE VIEW IF NOT EXISTS smp_view_vdn_priv_group_list AS
  SELECT a.principal_name, g.id, g.name, g.owner, g.description, g.backgroundfileurl, g.iconsize
  FROM smp_vdn_group_list g, smp_view_vdu_administrators a
  WHERE a.superuser > 0 OR lower(g.owner) = lower(a.principal_name);
CREATE TABLE IF NOT EXISTS smp_vdn_node_region (node_name VARCHAR2(256), region_name VARCHAR2(256));
CREATE TABLE IF NOT EXISTS smp_vdn_region_list (region_name VARCHAR2(256));
CREATE TABLE IF NOT EXISTS smp_vdn_oms_region (oms_name VARCHAR2(256), region_name VARCHAR2(256));
