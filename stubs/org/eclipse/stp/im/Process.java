/* Stand-in for the STP intermediate model's process: its name and the runtimes it deploys on. */
package org.eclipse.stp.im;

import java.util.*;
import org.eclipse.emf.ecore.*;

public interface Process extends EObject {

	default String getName() {
		return (String) eGet(eClass().getEStructuralFeature("name"));
	}

	default List<String> getRuntimes() {
		return (List<String>) eGet(eClass().getEStructuralFeature("runtimes"));
	}
}
