/*
 * Runs a RootCommand and collects its standard output line by line. Returns null if the process
 * cannot be started, and an empty list if it prints nothing.
 */
package com.veltenex.security;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

final class ShellRunner {

	public static ArrayList<String> run(RootCommand command) {
		Process process = null;
		BufferedWriter os;
		ArrayList<String> output = new ArrayList<String>();
		java.lang.Runtime runtime = java.lang.Runtime.getRuntime();
		try {
			process = runtime.exec(command.command);
		} catch (Exception e) {
			process = null;
		}

		if (process == null) {
			return null;
		}

		os = new BufferedWriter(new OutputStreamWriter(process.getOutputStream()));
		BufferedReader result = new BufferedReader(new InputStreamReader(process.getInputStream()));
		String s;
		try {
			// Reads until the process closes its output; a read error keeps the lines gathered so
			// far.
			while ((s = result.readLine()) != null) {
				output.add(s);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return output;
	}
	
}
