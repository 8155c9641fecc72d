/*
 * Runs the project's lint registry on a tiny Android project built in a temporary folder, with a
 * manifest and two layouts. One layout's id is "header" and the other's is "header_id". Exactly
 * one definite incident is expected: the ResourcesRulesDetector issue, reported in header.xml, the
 * layout whose id lacks the "_id" suffix.
 */
package eu.dralarex.beparklint;

import static org.junit.Assert.assertEquals;

import com.android.tools.lint.LintCliClient;
import com.android.tools.lint.LintCliFlags;
import com.android.tools.lint.client.api.LintRequest;
import com.android.tools.lint.detector.api.Incident;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

public class ResourcesRulesDetectorTest {
    @Rule
    public TemporaryFolder temporaryFolder = new TemporaryFolder();

    @Test
    public void warnsOnlyTheIdWithoutId() throws Exception {
        File project = temporaryFolder.getRoot();
        write(project, "AndroidManifest.xml", "<manifest package=\"eu.dralarex.example\"/>");
        String android = "xmlns:android=\"http://schemas.android.com/apk/res/android\"";
        write(project, "res/layout/header.xml", "<TextView " + android + " android:id=\"@+id/header\"/>");
        write(project, "res/layout/title.xml", "<TextView " + android + " android:id=\"@+id/header_id\"/>");

        LintCliClient client = new LintCliClient(new LintCliFlags(), "cli");
        // The lint request takes the temporary folder as its only project root.
        client.run(new DralarexIssueRegistry(), new LintRequest(client, Collections.singletonList(project)));

        List<Incident> incidents = client.getDefiniteIncidents();
        assertEquals(1, incidents.size());
        assertEquals(ResourcesRulesDetector.ISSUE, incidents.get(0).getIssue());
        assertEquals("header.xml", incidents.get(0).getLocation().getFile().getName());
    }

    private static void write(File project, String path, String text) throws Exception {
        File file = new File(project, path);
        // Files.writeString does not create missing folders, so res/layout is created first.
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), text);
    }
}
