/* Stand-in for the STP intermediate model's collection of processes. */
package org.eclipse.stp.im;

import java.util.*;
import org.eclipse.emf.ecore.*;

public interface ProcessCollection extends EObject {

	default List<Process> getProcesses() {
		return (List<Process>) eGet(eClass().getEStructuralFeature("processes"));
	}
}
