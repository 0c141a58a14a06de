/* Stand-in for the STP intermediate model's EMF package, which no registry serves. */
package org.eclipse.stp.im;

import org.eclipse.emf.ecore.*;
import org.eclipse.emf.ecore.impl.*;

public interface ImPackage extends EPackage {

	ImPackage eINSTANCE = new Impl();

	class Impl extends EPackageImpl implements ImPackage {

		Impl() {
			super(new EFactoryImpl() {
				protected EObject basicCreate(EClass c) {
					// Every object created is an Element whatever its EClass, castable to any
					// model interface, unlike generated EMF factories, which create one class per
					// type.
					return new Element(c);
				}
			});
			setNsURI("http://www.eclipse.org/stp/im");
			EClass model = eClass("StpIntermediateModel");
			EClass collection = eClass("ProcessCollection");
			EClass process = eClass("Process");
			add(model, "processCollection", collection, 1);
			add(collection, "processes", process, -1);
			add(process, "name", EcorePackage.Literals.ESTRING, 1);
			add(process, "runtimes", EcorePackage.Literals.ESTRING, -1);
			EPackage.Registry.INSTANCE.put(getNsURI(), this);
		}

		private EClass eClass(String name) {
			EClass c = EcoreFactory.eINSTANCE.createEClass();
			c.setName(name);
			getEClassifiers().add(c);
			return c;
		}

		private void add(EClass owner, String name, EClassifier type, int upperBound) {
			EStructuralFeature feature = type instanceof EClass ? EcoreFactory.eINSTANCE.createEReference()
					: EcoreFactory.eINSTANCE.createEAttribute();
			if (feature instanceof EReference reference) {
				reference.setContainment(true);
			}
			feature.setName(name);
			feature.setEType(type);
			feature.setUpperBound(upperBound);
			owner.getEStructuralFeatures().add(feature);
		}
	}

	class Element extends DynamicEObjectImpl implements StpIntermediateModel, ProcessCollection, Process {

		Element(EClass eClass) {
			super(eClass);
		}
	}
}
