package cyraria;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.filechooser.FileFilter;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Description: the dialog methods, each called on its own thread while the test finds the dialog
 * among the open windows and uses it as a user would. Needs a display (xvfb-run).
 */
class PFUtilDialogTest {

	@TempDir
	Path tmp;

	static final Object[][] DATA = { { "a", 1.5 }, { null, 22 } };
	static final String[] COLUMNS = { "term", "value" };

	@Test
	void chooseProximityFilesFiltersTheFolderAndReturnsTheSelectedFiles() throws Exception {
		for (String n : new String[] { "a.prx", "b.PRX.txt", "notes.txt" }) {
			Files.writeString(tmp.resolve(n), "0 1\n1 0\n");
		}
		Files.createDirectory(tmp.resolve("sub"));
		FutureTask<File[]> chosen = call(() -> PFUtil.chooseProximityFiles(null, tmp.toString()));
		JFileChooser chooser = showing(JFileChooser.class);
		waitFor(() -> !listed(chooser).isEmpty(), "the chooser to list the folder");
		assertEquals(List.of("a.prx", "b.PRX.txt", "sub"), edt(() -> listed(chooser)));

		edt(() -> {
			JComboBox<?> filters = first(chooser, JComboBox.class, c -> c.getItemAt(0) instanceof FileFilter);
			for (int i = 0; i < filters.getItemCount(); i++) {
				if (((FileFilter) filters.getItemAt(i)).getDescription().equals("Text Files")) {
					filters.setSelectedIndex(i);
				}
			}
			return null;
		});
		waitFor(() -> listed(chooser).contains("notes.txt"), "\"Text Files\" to list notes.txt");
		assertEquals(List.of("b.PRX.txt", "notes.txt", "sub"), edt(() -> listed(chooser)));

		select(chooser, n -> n.endsWith(".txt"));
		press(chooser, "Select");
		File[] files = chosen.get(10, SECONDS);
		List<String> names = new ArrayList<>();
		for (File f : files) {
			assertEquals(tmp.toFile(), f.getParentFile());
			names.add(f.getName());
		}
		Collections.sort(names);
		assertEquals(List.of("b.PRX.txt", "notes.txt"), names);
	}

	@Test
	void chooseProximityFilesCreatesTheFolderAndReturnsNullOnCancel() throws Exception {
		File dir = tmp.resolve("new/folder").toFile();
		FutureTask<File[]> chosen = call(() -> PFUtil.chooseProximityFiles(null, dir.getPath()));
		JFileChooser chooser = showing(JFileChooser.class);
		assertEquals(dir, edt(chooser::getCurrentDirectory));
		press(chooser, UIManager.getString("FileChooser.cancelButtonText"));
		assertNull(chosen.get(10, SECONDS));
		assertTrue(dir.isDirectory());
	}

	@Test
	void errorMessageShowsAWarningTitledNotification() throws Exception {
		FutureTask<Object> shown = call(() -> {
			PFUtil.errorMessage("No terms file found");
			return null;
		});
		JOptionPane pane = showing(JOptionPane.class);
		assertEquals("Notification", edt(() -> ((Dialog) SwingUtilities.getWindowAncestor(pane)).getTitle()));
		assertEquals("No terms file found", pane.getMessage());
		assertEquals(JOptionPane.WARNING_MESSAGE, pane.getMessageType());
		press(pane, UIManager.getString("OptionPane.okButtonText"));
		shown.get(10, SECONDS);
	}

	@Test
	void inputDialogReturnsTheOptionPickedAndNullOnCancel() throws Exception {
		Object[] options = { "minimum", "maximum", "mean" };
		Callable<String> ask = () -> PFUtil.inputDialog("Combine by?", "Options",
				JOptionPane.QUESTION_MESSAGE, options, options[0]);
		FutureTask<String> picked = call(ask);
		JOptionPane pane = showing(JOptionPane.class);
		edt(() -> {
			first(pane, JComboBox.class, c -> true).setSelectedItem("mean");
			return null;
		});
		press(pane, UIManager.getString("OptionPane.okButtonText"));
		assertEquals("mean", picked.get(10, SECONDS));

		picked = call(ask);
		press(showing(JOptionPane.class), UIManager.getString("OptionPane.cancelButtonText"));
		assertNull(picked.get(10, SECONDS));
	}

	@Test
	void table2csvFileAppendsTheTableToTheFileSaved() throws Exception {
		Path csv = tmp.resolve("scores.csv");
		Files.writeString(csv, "old\n");
		save(() -> PFUtil.table2csvFile("scores", DATA, COLUMNS), "scores.csv",
				"FileChooser.saveButtonText");
		assertEquals("old\nterm,value,\na,1.5,\n  ,22,\n", Files.readString(csv));
	}

	@Test
	void table2csvFileWritesNothingOnCancel() throws Exception {
		Files.writeString(tmp.resolve("scores.csv"), "old\n");
		save(() -> PFUtil.table2csvFile("scores", DATA, COLUMNS), "scores.csv",
				"FileChooser.cancelButtonText");
		assertEquals("old\n", Files.readString(tmp.resolve("scores.csv")));
	}

	@Test
	void table2txtFileWritesRightAlignedColumns() throws Exception {
		save(() -> PFUtil.table2txtFile("scores", DATA, COLUMNS), "scores.txt",
				"FileChooser.saveButtonText");
		assertEquals("  term  value\n-------------\n     a    1.5\n           22\n",
				Files.readString(tmp.resolve("scores.txt")));
	}

	/**
	 * Description: runs a save method with pf.project.dir at the temporary folder, checks that the
	 * chooser opens there proposing the file name, clicks that file in the list when it exists,
	 * and presses the button named by the UI key.
	 */
	void save(Runnable saving, String proposed, String buttonKey) throws Exception {
		System.setProperty("pf.project.dir", tmp.toString());
		FutureTask<Object> saved = call(() -> {
			saving.run();
			return null;
		});
		JFileChooser chooser = showing(JFileChooser.class);
		assertEquals(tmp.toFile(), edt(chooser::getCurrentDirectory));
		assertEquals(proposed, edt(() -> chooser.getSelectedFile().getName()));
		if (Files.exists(tmp.resolve(proposed))) {
			waitFor(() -> listed(chooser).contains(proposed), "the chooser to list " + proposed);
			select(chooser, proposed::equals);
		}
		press(chooser, UIManager.getString(buttonKey));
		saved.get(10, SECONDS);
	}

	/** Description: runs c on a thread of its own, as a caller of PFUtil would. */
	static <T> FutureTask<T> call(Callable<T> c) {
		FutureTask<T> task = new FutureTask<>(c);
		new Thread(task).start();
		return task;
	}

	/** Description: runs c on the Swing event thread and returns its result. */
	static <T> T edt(Callable<T> c) throws Exception {
		FutureTask<T> task = new FutureTask<>(c);
		SwingUtilities.invokeAndWait(task);
		return task.get();
	}

	/** Description: waits up to ten seconds, checking on the event thread, until done is true. */
	static void waitFor(Callable<Boolean> done, String what) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (!edt(done)) {
			if (System.currentTimeMillis() > end) {
				fail("waited 10 s for " + what);
			}
			Thread.sleep(50);
		}
	}

	/** Description: the first component of the type in a showing window, waiting for it. */
	static <T extends Component> T showing(Class<T> type) throws Exception {
		List<T> found = new ArrayList<>();
		waitFor(() -> {
			for (Window w : Window.getWindows()) {
				T t = w.isShowing() ? first(w, type, c -> true) : null;
				if (t != null) {
					found.add(t);
					return true;
				}
			}
			return false;
		}, "a window showing a " + type.getSimpleName());
		return found.get(0);
	}

	/** Description: the first component below root of the type that passes the test, else null. */
	static <T extends Component> T first(Container root, Class<T> type, Predicate<T> test) {
		for (Component c : root.getComponents()) {
			if (type.isInstance(c) && test.test(type.cast(c))) {
				return type.cast(c);
			}
			if (c instanceof Container) {
				T t = first((Container) c, type, test);
				if (t != null) {
					return t;
				}
			}
		}
		return null;
	}

	/** Description: clicks the button below root that carries the text. */
	static void press(Container root, String text) throws Exception {
		edt(() -> {
			AbstractButton b = first(root, AbstractButton.class, x -> text.equals(x.getText()));
			assertTrue(b != null, "no button \"" + text + "\"");
			b.doClick();
			return null;
		});
	}

	/** Description: selects in the chooser's list the files whose names pass the test. */
	static void select(JFileChooser chooser, Predicate<String> names) throws Exception {
		edt(() -> {
			JList<?> list = first(chooser, JList.class, l -> true);
			for (int i = 0; i < list.getModel().getSize(); i++) {
				if (names.test(((File) list.getModel().getElementAt(i)).getName())) {
					list.addSelectionInterval(i, i);
				}
			}
			return null;
		});
	}

	/** Description: the sorted names of the files the chooser lists. */
	static List<String> listed(JFileChooser chooser) {
		JList<?> list = first(chooser, JList.class, l -> true);
		List<String> names = new ArrayList<>();
		for (int i = 0; i < list.getModel().getSize(); i++) {
			names.add(((File) list.getModel().getElementAt(i)).getName());
		}
		Collections.sort(names);
		return names;
	}
}
