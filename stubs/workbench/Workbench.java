/* Stand-in for the Eclipse workbench: it runs the popup action on the file its argument names. */
package workbench;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.*;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.stp.im.ImPackage;
import org.obrinix.im.out.bpel.popup.actions.Im2BpelAction;

public class Workbench {

	public static void main(String[] args) {
		// The file system root is the workspace root.
		URIConverter.URI_MAP.put(URI.createURI("platform:/resource/"), URI.createURI("file:/"));
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("im", new XMIResourceFactoryImpl());
		ImPackage.eINSTANCE.getNsURI();
		Im2BpelAction action = new Im2BpelAction();
		IPath path = IPath.fromFile(new File(args[0]).getAbsoluteFile());
		action.selectionChanged(null, new StructuredSelection(resource(IFile.class, path)));
		action.run(null);
	}

	private static Object resource(Class<?> type, IPath path) {
		return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> switch (method.getName()) {
		case "getFullPath" -> path;
		case "getParent" -> resource(method.getReturnType(), path.removeLastSegments(1));
		case "getFolder", "getFile" -> resource(method.getReturnType(), path.append(args[0].toString()));
		case "exists" -> Files.exists(path.toPath());
		// Writes the bytes to disk and ignores the flag and monitor arguments that Eclipse's
		// IFile.write accepts.
		case "write" -> Files.write(path.toPath(), (byte[]) args[0]);
		default -> Files.createDirectory(path.toPath()); // create: fails without the parent, as in Eclipse
		});
	}
}
