/*
 * Runs the popup action on a copied example model in a temporary project, then checks the
 * generated BPEL output.
 */
package org.obrinix.im.out.bpel.popup.actions;

import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.junit.Test;

import workbench.Workbench;

public class Im2BpelActionTest {

	@Test
	public void writesBpelProcesses() throws Exception {
		Path project = Files.createTempDirectory("im2bpel");
		Path model = Files.createDirectory(project.resolve("model"));
		String[] args = { Files.copy(Path.of("example/model/orders.im"), model.resolve("orders.im")).toString() };
		// Every window that opens is disposed asynchronously, so no dialog blocks the run.
		Display.getDefault().addFilter(SWT.Show, e -> e.display.asyncExec(e.widget::dispose));

		Workbench.main(args);

		// The second run has a Bpel folder to write into, unlike the first.
		Path bpel = Files.createDirectory(project.resolve("Bpel"));
		Workbench.main(args);
		// Exactly two entries are expected, one folder per process checked below.
		assertTrue(bpel.toFile().list().length == 2);
		for (String name : new String[] { "Order", "Invoice" }) {
			assertTrue(Files.readString(bpel.resolve(name + "/" + name + ".wsdl")).contains("obrinix.org/" + name)
					&& Files.readString(bpel.resolve(name + "/" + name + ".bpel")).contains("\"" + name + "\""));
		}
	}
}
