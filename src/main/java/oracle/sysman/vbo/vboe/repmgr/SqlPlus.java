/*
 * Changes a database user's password through a SQL*Plus engine bound to one Oracle home and
 * instance identifier. The constructor creates the engine. connectPrivileged opens a sysdba
 * session, changePassword sends an ALTER USER ... IDENTIFIED BY statement, and close ends the
 * engine, which is the order main calls them in. Both the user name and the password pass through
 * quoteName before they reach the statement text.
 */
package oracle.sysman.vbo.vboe.repmgr;

import java.io.IOException;
import java.util.Locale;

import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.sqlEngine.SQLPlusEngine;

public class SqlPlus {

	private SQLPlusEngine m_engine;


	public SqlPlus(String oracleHomePath, String sid) throws IOException {
		OracleHome oracleHome = new OracleHome(oracleHomePath);
		m_engine = new SQLPlusEngine(sid, oracleHome);
	}


	public void connectPrivileged() throws InterruptedException, SQLFatalErrorException {
		m_engine.connect("", "", "sysdba");
	}


	public void changePassword(String userName, String userPassword) throws InterruptedException, SQLFatalErrorException {
		StringBuffer command = new StringBuffer();
		command.append("ALTER USER ").append(quoteName(userName, true));
		command.append(" IDENTIFIED BY ").append(quoteName(userPassword, false)).append(";");
		m_engine.executeSql(command.toString());
	}


	/**
	 * Returns the value as a double-quoted identifier. One surrounding pair of quotes is kept as
	 * given; otherwise names are upper-cased with English rules so the default locale's case
	 * mapping cannot change letters. For example scott gives "SCOTT", "Scott" stays "Scott", and
	 * the password tiger gives "tiger". A null value, a CR or LF, an empty result such as "" or
	 * any inner quote throws IllegalArgumentException.
	 */
	private static String quoteName(String value, boolean foldCase) {
		if (value == null || value.indexOf('\r') >= 0 || value.indexOf('\n') >= 0) {
			throw new IllegalArgumentException("Invalid name or password");
		}
		if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
			value = value.substring(1, value.length() - 1);
		} else if (foldCase) {
			value = value.toUpperCase(Locale.ENGLISH);
		}
		if (value.length() == 0 || value.indexOf('"') >= 0) {
			throw new IllegalArgumentException("Invalid name or password");
		}
		return "\"" + value + "\"";
	}


	public void close() throws IOException {
		m_engine.done();
	}


	/*
	 * Just for testing
	 */
	public static void main(String[] args) throws IOException, InterruptedException, SQLFatalErrorException {
		// Arguments are Oracle home, instance identifier, user name and new password, in that
		// order.
		SqlPlus sqlplus = new SqlPlus(args[0], args[1]);
		sqlplus.connectPrivileged();
		sqlplus.changePassword(args[2], args[3]);
		sqlplus.close();
	}
}
