/*
 * Eclipse popup action that generates BPEL artifacts from an intermediate model file chosen in the
 * workspace. The selection callback stores the selected file, and run relies on that having
 * happened before it loads the file. run loads the file with EMF and passes each process
 * deployable for "runtime.bpel" to createBpelFromIntermediateModel, which writes a .wsdl and then
 * a .bpel file through BpelTemplate. The shell field is set in run and shared with
 * createBpelFromIntermediateModel for its error dialogs.
 */
package org.obrinix.im.out.bpel.popup.actions;

import java.util.List;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.stp.im.ImPackage;
import org.eclipse.stp.im.ProcessCollection;
import org.eclipse.stp.im.StpIntermediateModel;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;
import org.obrinix.im.out.bpel.util.BpelTemplate;
import org.obrinix.utils.ObrinixLogger;
import org.obrinix.utils.ObrinixUtils;

public class Im2BpelAction implements IObjectActionDelegate {

	private Shell shell = null;

	private IFile intermediateModelFile = null;

	public Im2BpelAction() {
		super();
	}

	/**
	 * @see IObjectActionDelegate#setActivePart(IAction, IWorkbenchPart)
	 */
	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
	}

	/**
	 * @see IActionDelegate#run(IAction)
	 */
	public void run(IAction action) {
		// A fresh shell is made on each run and kept in the field so the per-process error dialogs
		// have a parent.
		shell = new Shell();

		MessageDialog.openInformation(shell, "org.obrinix.im.out.bpel", "BPEL Generation starting.");

		try {
			ResourceSet resourceSet = new ResourceSetImpl();

			// Builds a platform resource URI from the file's workspace path, with encoding turned
			// on, so EMF can resolve it inside the workspace.
			URI uri = URI.createPlatformResourceURI(intermediateModelFile.getFullPath().toString(), true);
			Resource resourceIM = resourceSet.getResource(uri, true);

			// Takes the first root object as the model; an empty resource or a different root type
			// fails here and ends up in the catch below.
			StpIntermediateModel intermediateModel = (StpIntermediateModel) resourceIM.getContents().get(0);

			ProcessCollection processCollection = intermediateModel.getProcessCollection();

			List<org.eclipse.stp.im.Process> processList = processCollection.getProcesses();

			for (org.eclipse.stp.im.Process intermediateModelProcess : processList) {

				// Processes that are not deployable for the "runtime.bpel" runtime are skipped
				// without any output.
				if (ObrinixUtils.isProcessDeployableForRuntime(intermediateModelProcess,
						"runtime.bpel")) {

					createBpelFromIntermediateModel(intermediateModelProcess);
				}

			}

			MessageDialog.openInformation(shell, "org.obrinix.im.out.bpel", "BPEL Generation executed.");

		} catch (Exception e) {
			ObrinixLogger.error("Im2bpelAction: run ", e);
			MessageDialog.openInformation(shell, "org.obrinix.im.out.bpel", "Error during BPEL Generation.");

		}

	}

	public void createBpelFromIntermediateModel(org.eclipse.stp.im.Process intermediateModelProcess) throws Exception {
		ImPackage eINSTANCE = ImPackage.eINSTANCE;

		// define process namespace
		String namespace = ObrinixUtils.getNameSpaceForProcess(intermediateModelProcess);

		// define process name
		String processName = intermediateModelProcess.getName();

		// define process folder
		IContainer outputModelFolder = intermediateModelFile.getParent();
		// Example: for a model at /Proj/Models/a.im, this gives /Proj, and the output folder
		// becomes /Proj/Bpel/<processName>.
		IContainer outputFolder = outputModelFolder.getParent();
		IContainer outputBpelFolder = outputFolder.getFolder(new Path("Bpel"));
		IFolder outputFolderBpelProcess = outputBpelFolder.getFolder(new Path(processName));

		// An existing process folder is reused, so regenerating writes into the same folder.
		if (!outputFolderBpelProcess.exists()) {
			outputFolderBpelProcess.create(true, true, null);
		}

		BpelTemplate bpelTemplate = new BpelTemplate(namespace, processName);

		// create .wsdl file
		try {
			bpelTemplate.createWsdlFile(outputFolderBpelProcess);
		} catch (Exception ex) {
			ObrinixLogger.error("Im2BpelAction:: createBpelFromIntermediateModel: after createWsdlFile", ex);
			MessageDialog.openError(shell, "org.obrinix.im.out.bpel", "Error occurred during generation .wsdl file");
			// Rethrown after the dialog so that run aborts, and the user then also sees the
			// general error message.
			throw ex;
		}

		// create .bpel
		try {
			bpelTemplate.creatBpelFile(outputFolderBpelProcess, intermediateModelProcess);
		} catch (Exception ex) {
			ObrinixLogger.error("Im2BpelAction:: createBpelFromIntermediateModel: after creatBpelFile", ex);
			MessageDialog.openError(shell, "org.obrinix.im.out.bpel", "Error occurred during generation .bpel file");
			throw ex;
		}

	}

	/**
	 * @see IActionDelegate#selectionChanged(IAction, ISelection)
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		// Only the first selected element is used, and it is cast straight to IFile.
		setIntermediateModelFile((IFile) ((StructuredSelection) selection).getFirstElement());
	}

	public IFile getIntermediateModel() {
		return intermediateModelFile;
	}

	public void setIntermediateModelFile(IFile intermediateModelFile) {
		this.intermediateModelFile = intermediateModelFile;
	}

}
