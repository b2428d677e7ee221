/*
 * Checks PFUtil's file helpers inside a JUnit temporary folder: finding a terms file for a network
 * name, creating and switching to a working folder, writing lines to a text file, and passing a
 * file to the desktop's default application.
 */
package cyraria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Description: the methods on folders and files.
 */
class PFUtilFilesTest {

	@TempDir
	Path tmp;

	@Test
	void getTermsFileFindsTheMatchingThenThePlainTermsFile() throws Exception {
		File dir = tmp.toFile();
		// With no candidate in the folder the lookup gives null.
		assertNull(PFUtil.getTermsFile("net", dir));
		Files.writeString(tmp.resolve("Terms"), "a\n");
		assertEquals(new File(dir, "Terms"), PFUtil.getTermsFile("net", dir));
		assertEquals(new File(dir, "Terms"), PFUtil.getTermsFile(null, dir));
		// A file named after the network wins over the plain Terms file, and its suffix is matched
		// in any case.
		Files.writeString(tmp.resolve("net.TRM.TXT"), "a\n");
		assertEquals(new File(dir, "net.TRM.TXT"), PFUtil.getTermsFile("net", dir));
		// With both present, net.trm is preferred to net.TRM.TXT.
		Files.writeString(tmp.resolve("net.trm"), "a\n");
		assertEquals(new File(dir, "net.trm"), PFUtil.getTermsFile("net", dir));
	}

	@Test
	void setCurrentDirectoryCreatesTheFolderAndSetsUserDir() {
		// setCurrentDirectory changes user.dir for the whole JVM, so the finally block puts the
		// old value back for the tests that run after this one.
		String userDir = System.getProperty("user.dir");
		try {
			File dir = tmp.resolve("a/b").toFile();
			assertEquals(dir, PFUtil.setCurrentDirectory(dir.getPath()));
			assertTrue(dir.isDirectory());
			assertEquals(dir.getPath(), System.getProperty("user.dir"));
		} finally {
			System.setProperty("user.dir", userDir);
		}
	}

	@Test
	void writeTextFileReplacesOrAppends() throws Exception {
		Path f = tmp.resolve("out.txt");
		PFUtil.writeTextFile(tmp.toString(), "out", new String[] { "a", "b" }, false);
		assertEquals("a\nb\n", Files.readString(f));
		PFUtil.writeTextFile(tmp.toString(), "out", new String[] { "c" }, true);
		assertEquals("a\nb\nc\n", Files.readString(f));
		// The third call, with append false, truncates the two earlier writes.
		PFUtil.writeTextFile(tmp.toString(), "out", new String[] { "d" }, false);
		assertEquals("d\n", Files.readString(f));
	}

	@Test
	void openHandsTheFileToTheDesktopApplication() throws Exception {
		// stubs/desktop, through XDG_DATA_HOME, stands in for the desktop's text editor
		File doc = tmp.resolve("notes.txt").toFile();
		Files.writeString(doc.toPath(), "to open\n");
		PFUtil.open(doc);
		// The marker appears only after the application has run, so the test polls for it for up
		// to ten seconds instead of checking once.
		File marker = new File(doc.getPath() + ".opened");
		PFUtilDialogTest.waitFor(marker::exists, "the desktop stand-in to open " + doc);
	}
}
