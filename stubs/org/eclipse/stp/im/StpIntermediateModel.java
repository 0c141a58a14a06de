/* Stand-in for the STP intermediate model's root object. */
package org.eclipse.stp.im;

import org.eclipse.emf.ecore.*;

public interface StpIntermediateModel extends EObject {

	default ProcessCollection getProcessCollection() {
		return (ProcessCollection) eGet(eClass().getEStructuralFeature("processCollection"));
	}
}
