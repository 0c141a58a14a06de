/*
 * Static helpers that check whether a process lists a runtime and build a namespace URI from its
 * name.
 */
package org.obrinix.utils;

import org.eclipse.stp.im.Process;

public class ObrinixUtils {

	public static boolean isProcessDeployableForRuntime(Process process, String runtime) {
		// List.contains matches by equals, so the runtime string must exactly equal an entry.
		return process.getRuntimes().contains(runtime);
	}

	public static String getNameSpaceForProcess(Process process) {
		return "http://www.obrinix.org/" + process.getName();
	}
}
