Rem The server's component script (CEP) of the new Oracle home, as the upgrade assistant runs it
Rem against the old database: it prints the directives of the release 9.2 upgrade.
prompt ODMA_DIRECTIVE:VERSION:9.2.0.8.0:
prompt ODMA_DIRECTIVE:MIGRATE_SID:
prompt ODMA_DIRECTIVE:BOUNCE_DATABASE:UPGRADE:
prompt ODMA_DIRECTIVE:SCRIPT:UPGRADE:rdbms/admin/u0902000.sql:
