Rem The server's upgrade script from release 9.2 (the part the test reads back): the components
Rem are registered at the new release.
UPDATE DBA_REGISTRY SET VERSION = '10.2.0.1.0', STATUS = 'VALID';
COMMIT;
