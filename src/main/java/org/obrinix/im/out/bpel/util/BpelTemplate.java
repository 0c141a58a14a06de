/*
 * Generates a process's WSDL and BPEL files in an Eclipse folder from templates next to this
 * class, each formatted with the namespace first and a name second.
 */
package org.obrinix.im.out.bpel.util;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.Path;
import org.eclipse.stp.im.Process;

public class BpelTemplate {

	private String namespace;

	private String processName;

	public BpelTemplate(String namespace, String processName) {
		this.namespace = namespace;
		this.processName = processName;
	}

	public void createWsdlFile(IFolder folder) throws Exception {
		write(folder, "wsdl", processName);
	}

	public void creatBpelFile(IFolder folder, Process process) throws Exception {
		write(folder, "bpel", process.getName());
	}

	private void write(IFolder folder, String extension, String name) throws Exception {
		try (var template = getClass().getResourceAsStream("template." + extension)) {
			byte[] text = String.format(new String(template.readAllBytes()), namespace, name).getBytes();
			// The file is always named after processName, so creatBpelFile writes processName.bpel
			// even though its template gets process.getName().
			folder.getFile(new Path(processName + "." + extension)).write(text, true, false, false, null);
		}
	}
}
