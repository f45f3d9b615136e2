/*
 * Checks AppUtils.moveFile with a real temporary file. When the target's parent folder is missing,
 * the source stays in place. A move into an existing folder deletes the source and leaves its
 * three bytes at the target.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void moveFileKeepsTheSourceWhenTheCopyFails() throws IOException {
        File source = folder.newFile("a.json");
        Files.write(source.toPath(), new byte[]{1, 2, 3});
        // The missing folder is never created, so the copy cannot succeed and the source must not
        // be deleted.
        AppUtils.moveFile(source, new File(folder.getRoot(), "missing/a.json"));
        assertTrue(source.exists());

        File target = new File(folder.getRoot(), "b.json");
        // The same source, still intact after the failed move, is moved again.
        AppUtils.moveFile(source, target);
        assertFalse(source.exists());
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(target.toPath()));
    }
}
