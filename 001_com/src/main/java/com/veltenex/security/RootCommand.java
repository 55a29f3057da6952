/*
 * Enum of command arrays that ShellRunner passes to Runtime.exec.
 */
package com.veltenex.security;

public enum RootCommand {
	check_su_binary(new String[] { "/system/xbin/which", "su" });
	private RootCommand(String[]cmd)
	{
		this.command=cmd;
	}
	
	String[]command;

}
