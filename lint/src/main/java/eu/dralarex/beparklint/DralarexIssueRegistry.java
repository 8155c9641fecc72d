/*
 * Registers one custom lint issue, the id naming check from ResourcesRulesDetector, so lint runs
 * it over resource files.
 */
package eu.dralarex.beparklint;

import com.android.tools.lint.client.api.IssueRegistry;
import com.android.tools.lint.detector.api.ApiKt;
import com.android.tools.lint.detector.api.Issue;

import java.util.Collections;
import java.util.List;

public class DralarexIssueRegistry extends IssueRegistry {
    @Override
    public List<Issue> getIssues() {

        return Collections.singletonList(ResourcesRulesDetector.ISSUE);
    }

    @Override
    public int getApi() {
        // Reports the lint API level this registry was built against.
        return ApiKt.CURRENT_API;
    }
}
