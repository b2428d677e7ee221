package cyraria;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class ProximityFileFilter extends FileFilter {

	/**
	 * Description: accept folders, so the user can move between them,
	 * and proximity files named *.prx or *.prx.txt in any case.
	 * 
	 * @param f   file shown in the chooser
	 * @return true   folder or proximity file
	 */

	public boolean accept(File f) {
		if(f.isDirectory()) {
			return true;
		}
		String n = f.getName().toLowerCase();
		return n.endsWith(".prx") || n.endsWith(".prx.txt");
	}

	/**
	 * Description: name of the filter shown in the chooser.
	 * 
	 * @return description of proximity files
	 */

	public String getDescription() {
		return "Proximity Files (*.prx, *.prx.txt)";
	}
}
